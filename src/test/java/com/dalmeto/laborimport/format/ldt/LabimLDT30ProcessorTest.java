/*
 * Imports LDT 3.0 files from src/test/resources/ldt30, with a JUnit temporary folder as the target
 * for extracted attachments, then checks the mapped results. One large file covers lab, patient,
 * numeric and text values, a germ with an antibiogram, the labelled raw data and an attachment.
 * Smaller files cover base64 spread over several text fields, a result without a result report or
 * person that must not block the next one, and a file without records. inhalt reads an attachment
 * back after asserting that it lies inside the temporary folder.
 */
package com.dalmeto.laborimport.format.ldt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalmeto.laborimport.importFile.LabimLabordateienImportieren;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLBWirkstoffObejkt;
import com.dalmeto.laborimport.model.befund.LabimBefundLabortestObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundObjekt;
import com.dalmeto.laborimport.model.befund.LabimLDTAnhangDateiObjekt;
import com.dalmeto.laborimport.model.enums.LabimLaborFormatTyp;
import com.dalmeto.laborimport.model.enums.LabimLabordatenImportTyp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LabimLDT30ProcessorTest {

	/**
	 * JUnit supplies a fresh folder for each test and removes it afterwards, so attachments from
	 * one test never meet another.
	 */
	@TempDir
	File temp;

	private LabimLabordatenImportObjekt importiere(String datei) {
		LabimLabordatenImportObjekt obj = new LabimLabordatenImportObjekt(new File("src/test/resources/ldt30/" + datei),
				LabimLabordatenImportTyp.LABORDATENDATEI_LAB).setTempFolderForFiles(temp);
		return new LabimLabordateienImportieren(obj).importLaborDataToObj();
	}

	private String inhalt(LabimLDTAnhangDateiObjekt anhang) throws Exception {
		Path pfad = Path.of(anhang.getLocalAbsolutDokumentPfad());
		// Path.startsWith compares whole path elements, not text prefixes.
		assertTrue(pfad.startsWith(temp.toPath()));
		return Files.readString(pfad, StandardCharsets.UTF_8);
	}

	@Test
	void befundMitLaborPatientTestsKeimRohdatenUndAnhang() throws Exception {
		LabimLabordatenImportObjekt obj = importiere("befund_ldt30.ldt");
		assertEquals(LabimLaborFormatTyp.LABIM_LABOR_FORMAT_TYP_LDT30, obj.getLaborFormat());
		assertTrue(obj.getFehler().isEmpty());
		assertEquals(1, obj.getBefunde().size());
		LabimBefundObjekt b = obj.getBefunde().get(0);

		assertEquals("Labor Dr. Muster", b.getLabor().getLaborName8320());
		assertEquals("987654300", b.getLabor().getBsnr0201());
		assertEquals("Musterstadt", b.getLabor().getAdresse().getOrt());
		assertEquals("Müller", b.getPatient().getName());
		assertEquals("Anna Maria", b.getPatient().getVorname());
		assertEquals("W", b.getPatient().getGeschlechtStr());
		assertEquals("21.05.1980", new SimpleDateFormat("dd.MM.yyyy").format(b.getPatient().getGeburtsdatum()));
		assertEquals("A-2024-001", b.getAnforderungsident());
		assertEquals("111111100", b.getPraxisBSNR());

		List<LabimBefundLabortestObjekt> tests = b.getLabortestObjekts();
		// The tests follow file order: NA, K, CRP, URIK.
		assertEquals(List.of("NA", "K", "CRP", "URIK"), tests.stream().map(LabimBefundLabortestObjekt::getTestident).toList());
		LabimBefundLabortestObjekt kalium = tests.get(1);
		assertEquals("5.8", kalium.getErgebniswertAsString());
		// The same value is kept both as the text "5.8" and as the float 5.8f.
		assertEquals(5.8f, kalium.getErgebniswert());
		assertEquals("mmol/l", kalium.getEinheit());
		assertEquals(3.5f, kalium.getNormalwertuntergrenze());
		assertEquals(5.1f, kalium.getNormalwertobergrenze());
		assertEquals("+", kalium.getGrenzwertindikator());
		// Unlike the LDT 2 result texts, this CRP text has no trailing newline.
		assertEquals("Entzündungszeichen, Kontrolle empfohlen", tests.get(2).getErgebnisTexte());

		// The last test, URIK, carries the germ and the antibiogram. The check covers the first
		// agent of the first antibiogram, with sensitivity R and short code 01.
		LabimBefundLabortestObjekt kultur = tests.get(3);
		assertEquals("Escherichia coli", kultur.getKeime().get(0).getKeimName());
		LabimBefundLBWirkstoffObejkt ampicillin = kultur.getAntibiogramme().get(0).getWirkstoffe().get(0);
		assertEquals("Ampicillin", ampicillin.getName());
		assertEquals("R", ampicillin.getAntibiogrammErgebnisse().get(0).getSensitivity());
		assertEquals("01", ampicillin.getAntibiogrammErgebnisse().get(0).getKeimKuerzel());

		// fields of 1-2 characters (here 3110 "W") are rows of the labelled table
		assertTrue(b.getRohDaten().matches("(?s).*\\n8205\\s+3110\\s+Geschlecht\\s+W\\s*\\n.*"));

		// Exactly one attachment, whose decoded text starts with the report heading and patient
		// line.
		assertEquals(1, b.getAnhaenge().size());
		assertTrue(inhalt(b.getAnhaenge().get(0)).startsWith("Befundbericht Labor Dr. Muster\nPatientin: Anna Maria Müller"));
	}

	@Test
	void base64UeberMehrereTextfelderWirdDekodiert() throws Exception {
		LabimLabordatenImportObjekt obj = importiere("fliesstext_base64_ldt30.ldt");
		List<LabimLDTAnhangDateiObjekt> anhaenge = obj.getBefunde().get(0).getAnhaenge();
		assertEquals(1, anhaenge.size());
		// The parts from several text fields are joined before decoding, and the decoded text ends
		// in a newline.
		assertEquals("Nachbefund: Kalium nach Kontrolle 4.6 mmol/l, im Normbereich.\nGez. Dr. Muster\n", inhalt(anhaenge.get(0)));
	}

	@Test
	void befundOhneErgebnisberichtHaeltDieFolgendenNichtAuf() {
		LabimLabordatenImportObjekt obj = importiere("ohne_ergebnisbericht_und_person_ldt30.ldt");
		assertTrue(obj.getFehler().isEmpty());
		// Both records give results: the first has its patient name, and the second still has its
		// tests.
		assertEquals(2, obj.getBefunde().size());
		assertEquals("Erst", obj.getBefunde().get(0).getPatient().getName());
		assertEquals("NA", obj.getBefunde().get(1).getLabortestObjekts().get(0).getTestident());
	}

	@Test
	void patientOhnePersonBehaeltNummern() {
		// The second result of the same file keeps its patient number and insurance ID.
		LabimBefundObjekt b = importiere("ohne_ergebnisbericht_und_person_ldt30.ldt").getBefunde().get(1);
		assertEquals("P-2002", b.getPatient().getPatientenNummer());
		assertEquals("A123456789", b.getPatient().getVersichertenID());
	}

	@Test
	void dateiOhneSaetzeGibtFehler() {
		LabimLabordatenImportObjekt obj = importiere("ohne_saetze_ldt30.ldt");
		// The format is still detected as LDT 3.0, but having no records means no results and this
		// German error as the first entry.
		assertEquals(LabimLaborFormatTyp.LABIM_LABOR_FORMAT_TYP_LDT30, obj.getLaborFormat());
		assertTrue(obj.getBefunde().isEmpty());
		assertEquals("keine Satz Objekte vorhanden", obj.getFehler().get(0).getText());
	}
}
