/*
 * Imports LDT 2 files from the classpath under /ldt2 and checks the mapped result or order
 * objects. importiere resolves a resource to a File, runs the importer, and asserts that there are
 * no errors and exactly one result before returning it. The cases cover lab, patient, tests and
 * fee numbers, the old and new layouts giving the same data, an order record, non-numeric values,
 * a record type without a field table, and an empty field list passed straight to the format
 * processor.
 */
package com.dalmeto.laborimport.format.ldt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalmeto.laborimport.format.LabimFormatProcessor;
import com.dalmeto.laborimport.importFile.LabimLabordateienImportieren;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLabortestObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundObjekt;
import com.dalmeto.laborimport.model.enums.LabimLaborFormatTyp;
import com.dalmeto.laborimport.model.enums.LabimLabordatenImportTyp;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class LabimLDT2ProcessorTest {

	private static LabimBefundObjekt importiere(String datei) throws Exception {
		// Turning the URL into a URI first lets File decode escaped characters such as spaces. A
		// missing resource makes getResource return null and throws here.
		LabimLabordatenImportObjekt obj = new LabimLabordatenImportObjekt(
				new File(LabimLDT2ProcessorTest.class.getResource("/ldt2/" + datei).toURI()), LabimLabordatenImportTyp.LABORDATENDATEI_LAB);
		// The return value is ignored: the assertions read obj itself, which the import fills in
		// place.
		new LabimLabordateienImportieren(obj).importLaborDataToObj();
		assertTrue(obj.getFehler().isEmpty());
		assertEquals(1, obj.getBefunde().size());
		return obj.getBefunde().get(0);
	}

	@Test
	void befundMitLaborPatientTestsUndRohdaten() throws Exception {
		LabimBefundObjekt befund = importiere("befund_alt.ldt");
		// The record type is compared as the number 8201.
		assertEquals(8201, befund.getSatzart());
		assertEquals("Labor Dr. Müller MVZ", befund.getLabor().getLaborName8320());
		assertEquals("Laborstraße 12, 12345 Musterstadt", befund.getLabor().getAdresse().getStrasse() + ", "
				+ befund.getLabor().getAdresse().getPlz() + " " + befund.getLabor().getAdresse().getOrt());
		assertEquals("Mustermann Erika", befund.getPatient().getName() + " " + befund.getPatient().getVorname());
		List<LabimBefundLabortestObjekt> tests = befund.getLabortestObjekts();
		assertEquals(3, tests.size());
		LabimBefundLabortestObjekt krea = tests.get(1);
		// One string pins seven fields: the float value 1.4, the range built from the lower and
		// upper limits, the indicator "+", and 32066 as the test's first fee number.
		assertEquals("KREA Kreatinin 1.4 mg/dl 0.5-1.0 + 32066", krea.getTestident() + " " + krea.getTestbezeichnung() + " "
				+ krea.getErgebniswert() + " " + krea.getEinheit() + " " + krea.getNormalwertuntergrenze() + "-"
				+ krea.getNormalwertobergrenze() + " " + krea.getGrenzwertindikator() + " "
				+ krea.getLabimBefundGNRObjekte().get(0).getGebuehrennummer());
		// Each result text line ends in a newline, even when there is only one.
		assertEquals("Wert oberhalb des Referenzbereichs\n", krea.getErgebnisTexte());
		// The raw data is a labelled table, with the field name written after the field id.
		assertTrue(befund.getRohDaten().contains("8480  Ergebnis-Text"));
	}

	@Test
	void altesUndNeuesFormatGebenDieselbenDatenUndDasGeschlecht() throws Exception {
		// SimpleDateFormat uses the default time zone, and only the day is compared.
		SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy");
		for (String datei : new String[] { "befund_alt.ldt", "befund_neu.ldt" }) {
			LabimBefundObjekt befund = importiere(datei);
			// Both files must give this same string. "2 W" is the numeric sex code followed by its
			// letter, and the fifth date is the lab's creation date 9103.
			assertEquals("12.08.1964 03.01.2024 04.01.2024 03.01.2024 05.01.2024 2 W",
					df.format(befund.getPatient().getGeburtsdatum()) + " " + df.format(befund.getEingangsdatumLabor()) + " "
							+ df.format(befund.getBerichtsDatum()) + " " + df.format(befund.getLabortestObjekts().get(0).getAbnahmeDatum())
							+ " " + df.format(befund.getLabor().getErstellungsDatum9103()) + " " + befund.getPatient().getGeschlecht()
							+ " " + befund.getPatient().getGeschlechtStr(), datei);
		}
	}

	@Test
	void auftragssatzWirdAuftrag() throws Exception {
		LabimBefundObjekt auftrag = importiere("auftrag.ldt");
		// An order record of type 8218 still ends up as a LabimBefundObjekt.
		assertEquals(8218, auftrag.getSatzart());
		assertEquals("A654321", auftrag.getAnforderungsident());
		assertEquals("987654301", auftrag.getAlleAnforderer().get(0).getIdentifier());
		assertEquals("Schmidt Jürgen M", auftrag.getPatient().getName() + " " + auftrag.getPatient().getVorname() + " "
				+ auftrag.getPatient().getGeschlechtStr());
		List<LabimBefundLabortestObjekt> tests = auftrag.getLabortestObjekts();
		// The third test is checked only through its request text, not through its ident and name.
		assertEquals("BB Kleines Blutbild, CRP C-reaktives Protein, TSH bitte nachfordern", tests.get(0).getTestident() + " "
				+ tests.get(0).getTestbezeichnung() + ", " + tests.get(1).getTestident() + " " + tests.get(1).getTestbezeichnung()
				+ ", " + tests.get(2).getAnforderungen());
	}

	@Test
	void nichtNumerischerWertWirdErgebnistext() throws Exception {
		LabimBefundObjekt befund = importiere("befund_text.ldt");
		// "negativ" becomes the first result text line, ahead of the following line, while 140 in
		// the next test stays numeric.
		assertEquals("negativ\nkein Hinweis auf Infektion\n", befund.getLabortestObjekts().get(0).getErgebnisTexte());
		assertEquals(140f, befund.getLabortestObjekts().get(1).getErgebniswert());
	}

	@Test
	void satzOhneSatzartTabelleBrichtDenImportNichtAb() throws Exception {
		// Built by hand so the test can check the error list and the count of two, which
		// importiere's single-result assertion would reject.
		LabimLabordatenImportObjekt obj = new LabimLabordatenImportObjekt(new File(
				LabimLDT2ProcessorTest.class.getResource("/ldt2/befund_unbekannte_satzart.ldt").toURI()), LabimLabordatenImportTyp.LABORDATENDATEI_LAB);
		new LabimLabordateienImportieren(obj).importLaborDataToObj();
		// The record type without a field table adds no error and does not stop the import; both
		// records yield results.
		assertTrue(obj.getFehler().isEmpty());
		assertEquals(2, obj.getBefunde().size());
		assertTrue(obj.getBefunde().get(0).getRohDaten().contains("8310    A111111"));
		assertEquals("Natrium", obj.getBefunde().get(1).getLabortestObjekts().get(0).getTestbezeichnung());
	}

	@Test
	void leereFeldlisteGibtKeineBefunde() {
		// No file at all: the format and field list are set directly and the format processor is
		// called without the importer.
		LabimLabordatenImportObjekt obj = new LabimLabordatenImportObjekt(null, LabimLabordatenImportTyp.LABORDATENDATEI_LAB);
		obj.setLaborFormat(LabimLaborFormatTyp.LABIM_LABOR_FORMAT_TYP_LDT2).setDateiInhaltGesamteFeldListe(new ArrayList<>());
		new LabimFormatProcessor().importiereLabordatenObjekt(obj);
		// An empty field list must give no results rather than an exception.
		assertTrue(obj.getBefunde().isEmpty());
	}
}
