/*
 * Runs the whole import on LDT 3.1 files and checks what lands in the result object. One test
 * reads a sample resource file and checks laboratory, patient, order number, numeric and flagged
 * results, germ, antibiogram, HPV types, the labelled raw-data table and an extracted attachment.
 * The other tests write small LDT files with ldtDatei into the temp folder. Those cases cover
 * mapping special objects onto lab tests, a Befund without a Laborergebnisbericht, and timestamps
 * without a date. Every import goes through importiere, so generated files and extracted
 * attachments share the same temp folder.
 */
package com.dalmeto.laborimport.format.ldt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalmeto.laborimport.importFile.LabimLabordateienImportieren;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundHpvRiskObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLabortestObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLbTestElementObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundObjekt;
import com.dalmeto.laborimport.model.enums.LabimLaborFormatTyp;
import com.dalmeto.laborimport.model.enums.LabimLabordatenImportTyp;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LabimLDT31ProcessorTest {

	/**
	 * LDT 3 text is ISO-8859-15, one byte per character. It is used both to write the generated
	 * files and to read the sample file back, so umlauts such as ü stay the same bytes the
	 * importer sees.
	 */
	private static final Charset ISO_8859_15 = Charset.forName("ISO-8859-15");

	/**
	 * JUnit creates a fresh directory for each test method and removes it afterwards. Generated
	 * files and extracted attachments both go here, and the attachment check relies on that.
	 */
	@TempDir
	Path temp;

	/**
	 * Wraps the file as a LABORDATENDATEI_LAB import, sets the attachment output folder to the
	 * test's temp directory and runs the import. Format detection happens inside the import, so
	 * the caller only passes a path.
	 */
	private LabimLabordatenImportObjekt importiere(Path datei) {
		LabimLabordatenImportObjekt obj = new LabimLabordatenImportObjekt(datei.toFile(), LabimLabordatenImportTyp.LABORDATENDATEI_LAB)
				.setTempFolderForFiles(temp.toFile());
		return new LabimLabordateienImportieren(obj).importLaborDataToObj();
	}

	/**
	 * Returns the first lab test matching the predicate. orElseThrow throws
	 * NoSuchElementException, so a missing test fails the test there rather than with a null
	 * pointer later.
	 */
	private static LabimBefundLabortestObjekt test(LabimBefundObjekt befund, Predicate<LabimBefundLabortestObjekt> welcher) {
		return befund.getLabortestObjekts().stream().filter(welcher).findFirst().orElseThrow();
	}

	/**
	 * Gives the value of the first element with that Bezeichner, or null if there is none, so
	 * assertEquals reports the mismatch against null. equals is called on the argument, so
	 * elements whose Bezeichner is null are simply skipped.
	 */
	private static String element(LabimBefundLabortestObjekt test, String bezeichner) {
		return test.getLabimBefundLbTestElementObjekte().stream().filter(e -> bezeichner.equals(e.getBezeichner()))
				.map(LabimBefundLbTestElementObjekt::getWert).findFirst().orElse(null);
	}

	@Test
	void importiertBefundMitLaborPatientErgebnissenRohdatenUndAnhang() throws Exception {
		// The resource is turned into a Path because the same file is read again line by line
		// below to check the raw data.
		Path datei = Paths.get(getClass().getResource("/ldt31/labor_ldt31.ldt").toURI());
		LabimLabordatenImportObjekt obj = importiere(datei);

		assertEquals(LabimLaborFormatTyp.LABIM_LABOR_FORMAT_TYP_LDT31, obj.getLaborFormat());
		assertTrue(obj.getFehler().isEmpty());
		assertEquals(1, obj.getBefunde().size());
		LabimBefundObjekt befund = obj.getBefunde().get(0);
		assertEquals("Labor Dr. Muster", befund.getLabor().getLaborName8320());
		assertEquals("Münster", befund.getLabor().getAdresse().getOrt());
		assertEquals("Müller", befund.getPatient().getName());
		assertEquals("E-2024-1234", befund.getAnforderungsident());

		LabimBefundLabortestObjekt natrium = test(befund, t -> "NA".equals(t.getTestident()));
		// Result, unit and both normal-range bounds are compared as one string, so a mismatch
		// shows all four at once.
		assertEquals("140 mmol/l 135.0-145.0", natrium.getErgebniswertAsString() + " " + natrium.getEinheit() + " "
				+ natrium.getNormalwertuntergrenze() + "-" + natrium.getNormalwertobergrenze());
		// The numeric result must read exactly as the float 4.6f.
		assertEquals(4.6f, test(befund, t -> "K".equals(t.getTestident())).getErgebniswert());
		assertEquals("H", test(befund, t -> "CRP".equals(t.getTestident())).getGrenzwertindikator());
		// The bacterial-count test is picked by its unit KBE/ml rather than by its test ident.
		LabimBefundLabortestObjekt bak = test(befund, t -> "KBE/ml".equals(t.getEinheit()));
		assertEquals("100000", bak.getErgebniswertAsString());
		LabimBefundLabortestObjekt kultur = test(befund, t -> "URIN-KULTUR".equals(t.getTestident()));
		assertEquals("Escherichia coli", kultur.getKeime().get(0).getKeimName());
		// Checks the first active substance of the first antibiogram together with its first
		// sensitivity result.
		assertEquals("Ampicillin R", kultur.getAntibiogramme().get(0).getWirkstoffe().get(0).getName() + " "
				+ kultur.getAntibiogramme().get(0).getWirkstoffe().get(0).getAntibiogrammErgebnisse().get(0).getSensitivity());
		// Only the high-risk HPV entries are kept, in list order, and the printed list must be
		// exactly [16, 18].
		List<LabimBefundHpvRiskObjekt> hpv = test(befund, t -> "ZYTO".equals(t.getTestident())).getLbZytoHpvBefunde().get(0).getHpvRiskObjekts();
		assertEquals("[16, 18]", hpv.stream().filter(LabimBefundHpvRiskObjekt::isHighRisk).map(LabimBefundHpvRiskObjekt::getHpvVirusTyp)
				.collect(Collectors.toList()).toString());

		// every line of the Befund record gets a labelled row of the raw-data table
		boolean imBefund = false;
		// The flag turns on at the line ending in 80008205 and off only after the line ending in
		// 80018205, so both marker lines are checked. Each checked line must appear in the raw
		// data as a row "8205", two spaces, its 4-character field key (characters 3 to 6), two
		// spaces. The line itself is the failure message.
		for (String zeile : Files.readAllLines(datei, ISO_8859_15)) {
			imBefund |= zeile.endsWith("80008205");
			if (imBefund)
				assertTrue(befund.getRohDaten().contains("8205  " + zeile.substring(3, 7) + "  "), zeile);
			imBefund &= !zeile.endsWith("80018205");
		}
		// Field 8420 is labelled with its readable name, not only its key.
		assertTrue(befund.getRohDaten().contains("8420  Ergebnis-Wert"));

		assertEquals(1, befund.getAnhaenge().size());
		Path anhang = Paths.get(befund.getAnhaenge().get(0).getLocalAbsolutDokumentPfad());
		// The attachment must have been written under the temp folder set in importiere.
		assertTrue(anhang.startsWith(temp));
		// The attachment bytes are decoded as ISO-8859-15 so the umlaut in the expected text
		// matches.
		assertTrue(new String(Files.readAllBytes(anhang), ISO_8859_15).contains("Patientin: Anna Müller"));
	}

	/**
	 * Writes each argument (4-digit key plus content) as one LDT line with CR LF. The 3-digit
	 * prefix is the content length plus 5: 3 for the prefix itself and 2 for CR LF. For example
	 * "80008220" (8 characters) becomes "01380008220", 13 bytes with CR LF. Each call overwrites
	 * ergebnisse.ldt.
	 */
	private Path ldtDatei(String... felder) throws IOException {
		StringBuilder zeilen = new StringBuilder();
		for (String feld : felder)
			zeilen.append(String.format("%03d", feld.length() + 5)).append(feld).append("\r\n");
		return Files.write(temp.resolve("ergebnisse.ldt"), zeilen.toString().getBytes(ISO_8859_15));
	}

	@Test
	void uebernimmtNachkontrollgruendeNormalwertlisteNamenskennungUndTumorProbengefaess() throws Exception {
		// One Befund whose Laborergebnisbericht holds four items: a chemistry test with a
		// Normalwert object holding two 7317 lines, a cytology test with two 7416 values, an
		// Obj_0073 test carrying a Namenskennung object, and a Tumor object with a 7364
		// sample-vessel ident.
		LabimLabordatenImportObjekt obj = importiere(ldtDatei("80008220", "0001LDT3.1.0", "80018220", "80008205",
				"8135Laborergebnisbericht", "8002Obj_0035",
				"8160UE_Klinische_Chemie", "8002Obj_0060", "8410GLU", "73061", "842090", "8142Normalwert", "8002Obj_0042",
				"7316Glukose", "7317nüchtern 70 - 99", "7317postprandial < 140", "8003Obj_0042", "8003Obj_0060",
				"8162UE_Zytologie_Krebsvorsorge", "8002Obj_0062", "74161", "74163", "8003Obj_0062",
				"8002Obj_0073", "8410SONST", "8141Namenskennung", "8002Obj_0041", "7358Dr. Befunder", "8003Obj_0041", "8003Obj_0073",
				"8156Tumor", "8002Obj_0056", "7364T-01", "8003Obj_0056",
				"8003Obj_0035", "80018205"));

		// The indexes below assume the tests keep file order.
		List<LabimBefundLabortestObjekt> tests = obj.getBefunde().get(0).getLabortestObjekts();
		assertEquals(4, tests.size());
		// The two 7317 lines are joined with a line break into the element normalwertListe.
		assertEquals("nüchtern 70 - 99\npostprandial < 140", element(tests.get(0), "normalwertListe"));
		// Both 7416 values are kept, joined with a line break.
		assertEquals("1\n3", tests.get(1).getGrundNachkontrolle());
		// The element name carries the object number of the Namenskennung object.
		assertEquals("Dr. Befunder", element(tests.get(2), "Namenskennung_0041"));
		assertEquals("T-01", tests.get(3).getLdtMaterial().getProbengefaessIdent());
	}

	@Test
	void befundOhneLaborergebnisberichtBrichtDieFolgendenBefundeNichtAb() throws Exception {
		// Two Befund records: the first has only Befundinformationen and no Laborergebnisbericht,
		// the second has both. The second must still be imported with its NA test.
		LabimLabordatenImportObjekt obj = importiere(ldtDatei("80008220", "0001LDT3.1.0", "80018220",
				"80008205", "8117Befundinformationen", "8002Obj_0017", "8310E-1", "8003Obj_0017", "80018205",
				"80008205", "8117Befundinformationen", "8002Obj_0017", "8310E-2", "8003Obj_0017",
				"8135Laborergebnisbericht", "8002Obj_0035", "8160UE_Klinische_Chemie", "8002Obj_0060", "8410NA", "73061", "8420140",
				"8003Obj_0060", "8003Obj_0035", "80018205"));

		assertTrue(obj.getFehler().isEmpty());
		assertEquals(2, obj.getBefunde().size());
		assertEquals("NA", obj.getBefunde().get(1).getLabortestObjekts().get(0).getTestident());
	}

	@Test
	void befundzeitpunkteOhneDatumUebergehenWederMeldungenNochErgebnisse() throws Exception {
		// Both timestamp objects (Obj_0054) hold only a 7279 field and no date. The
		// Befundinformationen also carry a Fehlermeldung object with code 1.
		LabimLabordatenImportObjekt obj = importiere(ldtDatei("80008220", "0001LDT3.1.0", "80018220", "80008205",
				"8117Befundinformationen", "8002Obj_0017", "8216Timestamp_Befunderstellung", "8002Obj_0054", "7279143000",
				"8003Obj_0054", "8126Fehlermeldung_Aufmerksamkeit", "8002Obj_0026", "72801", "8003Obj_0026", "8003Obj_0017",
				"8135Laborergebnisbericht", "8002Obj_0035", "8221Timestamp_Erstellung_Laborergebnisbericht", "8002Obj_0054",
				"7279150000", "8003Obj_0054", "8160UE_Klinische_Chemie", "8002Obj_0060", "8410NA", "73061", "8420140", "8003Obj_0060",
				"8003Obj_0035", "80018205"));

		assertTrue(obj.getFehler().isEmpty());
		LabimBefundObjekt befund = obj.getBefunde().get(0);
		// The message from the Fehlermeldung object survives the dateless timestamp before it.
		assertEquals(1, befund.getLdtFehler().get(0).getCode());
		assertEquals("NA", befund.getLabortestObjekts().get(0).getTestident());
	}
}
