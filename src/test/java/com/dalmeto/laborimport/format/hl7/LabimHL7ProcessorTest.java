/*
 * Runs HL7 v2 lab messages from test resource files through the full import and compares each
 * result with a pipe-separated text rendering. importiere builds an import object for a file and
 * hands it to the importer. inhalt flattens a result's patient header and one line per lab test,
 * so a single string assertion covers many fields. The ORU constant is the expected rendering
 * shared by the 2.5.1 and 2.3 files. Other cases cover OUL^R22 specimens, preliminary versus final
 * status, ORC re-sorting, direct processing of text, and rejection of unsupported message types
 * and versions.
 */
package com.dalmeto.laborimport.format.hl7;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalmeto.laborimport.importFile.LabimLabordateienImportieren;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLabortestObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundMaterialObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundObjekt;
import com.dalmeto.laborimport.model.befund.LabimLDTFehler;
import com.dalmeto.laborimport.model.befund.LabimLaborObjekt;
import com.dalmeto.laborimport.model.enums.LabimEinstellungenEnum;
import com.dalmeto.laborimport.model.enums.LabimLabordatenImportTyp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class LabimHL7ProcessorTest {

	/**
	 * String.join writes "null" for a null getter result, while an empty field after the last pipe
	 * is an empty string (HB has no note). CREA's note ends in a newline, which produces the blank
	 * line before BEM. BEM's value itself spans two lines.
	 */
	private static final String ORU = "Müller|Anna|1970-05-12|2|G-3003|Musterlabor Berlin"
			+ "\nHB|13,2|g/dl|13.5-17.5|-|"
			+ "\nK|4.1|mmol/l|3.5-5.1|null|"
			+ "\nCREA|112|µmol/l|62-106|+|Kontrolle in 4 Wochen\n"
			+ "\nBEM|Probe hämolytisch\nWert unter Vorbehalt|null|null|null|";

	/**
	 * The path is relative to the working directory, so these tests must run from the project
	 * root.
	 */
	private static File datei(String name) {
		return new File("src/test/resources/hl7/" + name);
	}

	/** Through the start, with a configured lab and ORC-4 as Anforderungsident for sender MUSTERLAB. */
	private static LabimLabordatenImportObjekt importiere(String name) {
		LabimLabordatenImportObjekt obj = new LabimLabordatenImportObjekt(datei(name), LabimLabordatenImportTyp.LABORDATENDATEI_LAB);
		obj.getLabore().add(new LabimLaborObjekt("Musterlabor Berlin"));
		obj.getEinstellungen().put(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7AnforderungsIdentAusORC4, true);
		obj.getEinstellungen().put(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7AnforderungsIdentAusORC4SendAppl, List.of("MUSTERLAB"));
		// The importer returns the import object, and the tests read both errors and results from
		// that returned object.
		return new LabimLabordateienImportieren(obj).importLaborDataToObj();
	}

	private static String inhalt(LabimBefundObjekt b) {
		// The "" + concatenation turns the sex into text whatever its type. The birth date is
		// formatted with the default time zone.
		StringBuilder sb = new StringBuilder(String.join("|", b.getPatient().getName(), b.getPatient().getVorname(),
				new SimpleDateFormat("yyyy-MM-dd").format(b.getPatient().getGeburtsdatum()), "" + b.getPatient().getGeschlecht(),
				b.getAnforderungsident(), b.getLabor().getLaborName8320()));
		// Adds one line per lab test in list order, so the expected string also fixes the order of
		// the tests.
		for (LabimBefundLabortestObjekt t : b.getLabortestObjekts()) {
			sb.append("\n").append(String.join("|", t.getTestident(), t.getErgebniswertAsString(), t.getEinheit(),
					t.getNormwertTexte(), t.getGrenzwertindikator(), t.getTestbezogeneHinweise()));
		}
		return sb.toString();
	}

	@Test
	void oruR01() {
		LabimLabordatenImportObjekt obj = importiere("oru_r01_v251.hl7");
		assertEquals(List.of(), obj.getFehler());
		LabimBefundObjekt befund = obj.getBefunde().get(0);
		assertEquals(ORU, inhalt(befund));
		// The value sent as "13,2", with a decimal comma, still parses to 13.2f.
		assertEquals(13.2f, befund.getLabortestObjekts().get(0).getErgebniswert());
		assertEquals("L-2002", befund.getAuftragsnummerLabor());
		// In Java source "\\" is one backslash, so the raw text must begin with the standard
		// delimiters |^~\& of the MSH segment.
		assertTrue(befund.getRohDaten().startsWith("MSH|^~\\&|LABSYS|MUSTERLAB|"));
	}

	@Test
	void oruR01Version23WirdAls251Gelesen() {
		LabimLabordatenImportObjekt obj = importiere("oru_r01_v23.hl7");
		assertEquals(List.of(), obj.getFehler());
		assertEquals(ORU, inhalt(obj.getBefunde().get(0)));
		// The version is kept as sent, "2.3", even though the content matches the 2.5.1 rendering.
		assertEquals("2.3", obj.getBefunde().get(0).getZusaetzlichWerteHL7().getVersionID());
	}

	@Test
	void oulR22() {
		LabimLabordatenImportObjekt obj = importiere("oul_r22_v251.hl7");
		assertEquals(List.of(), obj.getFehler());
		LabimBefundObjekt befund = obj.getBefunde().get(0);
		// No lab name comes through for this message, so the last header field renders as "null".
		assertEquals("Schmidt|Peter|1958-11-03|1|A-2001|null"
				+ "\nCRP|12.5|mg/l|<5|+|"
				+ "\nGLU|95|mg/dl|70-100|null|", inhalt(befund));
		LabimBefundMaterialObjekt material = befund.getLabortestObjekts().get(1).getLdtMaterial();
		// Index 1 is GLU. assertSame checks that the test refers to the very first material object
		// of the result, not to an equal copy.
		assertSame(befund.getMaterialObjektList().get(0), material);
		assertEquals("SER Serum venös", material.getProbenmaterialIdent() + " " + material.getProbenmaterialBezeichnung());
	}

	/** Two order groups: the first preliminary with a blank note line, the second final. */
	@Test
	void oruR01ZweiAuftraege() {
		LabimLabordatenImportObjekt obj = importiere("oru_r01_zwei_auftraege.hl7");
		assertEquals(List.of(), obj.getFehler());
		List<LabimBefundObjekt> befunde = obj.getBefunde();
		// The blank note line survives as an empty line between Zeile 1 and Zeile 3, and every
		// line, including the last, ends in a newline.
		assertEquals("Zeile 1\n\nZeile 3\n", befunde.get(0).getLabortestObjekts().get(0).getTestbezogeneHinweise());
		// Gives one result per order group in file order: T for the preliminary group, E for the
		// final one.
		assertEquals(List.of("T", "E"), befunde.stream().map(LabimBefundObjekt::getBefundart).collect(Collectors.toList()));
	}

	/** Two specimens: the first preliminary, the second final. */
	@Test
	void oulR22BefundartJeProbe() {
		LabimLabordatenImportObjekt obj = importiere("oul_r22_zwei_proben.hl7");
		assertEquals(List.of(), obj.getFehler());
		// Here the split is per specimen rather than per order group, with the same T, E order.
		assertEquals(List.of("T", "E"), obj.getBefunde().stream().map(LabimBefundObjekt::getBefundart).collect(Collectors.toList()));
	}

	/** ORC before OBR in two specimens, re-sorted by the setting; a note under a result and a PV1. */
	@Test
	void oulR22MitOrcSortiert() {
		// Built directly instead of through importiere, so no lab and no ORC-4 setting are
		// configured, only the re-sorting switch.
		LabimLabordatenImportObjekt obj = new LabimLabordatenImportObjekt(datei("oul_r22_orc.hl7"), LabimLabordatenImportTyp.LABORDATENDATEI_LAB);
		obj.getEinstellungen().put(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7OULR22SortierenWegenORC, true);
		obj = new LabimLabordateienImportieren(obj).importLaborDataToObj();
		assertEquals(List.of(), obj.getFehler());
		// Gives one result per specimen after re-sorting.
		assertEquals(2, obj.getBefunde().size());
		assertEquals("Schmidt|Peter|1958-11-03|1|A-2004|null"
				+ "\nCRP|12.5|mg/l|<5|+|hämolytisch\n"
				+ "\nGLU|95|mg/dl|70-100|null|", inhalt(obj.getBefunde().get(0)));
		LabimBefundObjekt urin = obj.getBefunde().get(1);
		assertEquals("Schmidt|Peter|1958-11-03|1|A-2005|null"
				+ "\nPH|6|null|null|null|", inhalt(urin));
		// The urine result's only test carries its own material ident.
		assertEquals("URI", urin.getLabortestObjekts().get(0).getLdtMaterial().getProbenmaterialIdent());
	}

	@Test
	void processText() throws Exception {
		String text = Files.readString(datei("oru_r01_v251.hl7").toPath(), StandardCharsets.UTF_8);
		// Skips the file import: process takes the text and a name, with no settings at all.
		LabimLabordatenImportObjekt obj = new LabimHL7Processor().process(text, "oru_r01_v251.hl7");
		assertEquals(1, obj.getBefunde().size());
		LabimBefundObjekt befund = obj.getBefunde().get(0);
		// Without the ORC-4 setting that importiere applies, the same file yields A-1001 as the
		// order ident instead of G-3003.
		assertEquals("A-1001", befund.getAnforderungsident());
		assertEquals(4, befund.getLabortestObjekts().size());
		// The raw data equals the entire text read from the file.
		assertEquals(text, befund.getRohDaten());
	}

	@Test
	void nichtUnterstuetzterTypUndVersion() {
		LabimLabordatenImportObjekt typ = importiere("adt_a01_v251.hl7");
		LabimLabordatenImportObjekt version = importiere("oru_r01_v26.hl7");
		assertEquals(List.of(), typ.getBefunde());
		assertEquals(List.of(), version.getBefunde());
		// The joined error texts are also passed as the assertion message, so a failure shows what
		// was actually reported.
		assertTrue(texte(typ).contains("HL7-Medientyp ADT_A01 wird (noch) nicht unterstützt."), texte(typ));
		assertTrue(texte(version).contains("Labordaten mit HL7 Version 2.6 wird nicht unterstützt."), texte(version));
	}

	private static String texte(LabimLabordatenImportObjekt obj) {
		// Joins all error texts with newlines, so a single contains call searches every error.
		return obj.getFehler().stream().map(LabimLDTFehler::getText).collect(Collectors.joining("\n"));
	}
}
