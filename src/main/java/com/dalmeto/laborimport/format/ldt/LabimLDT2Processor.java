/*
 * Turns the field list of an LDT lab data import into result objects. When the file holds no
 * result records, it hands each order record to LabimLDTAuftragAnlegen instead. process reads the
 * records once through LabimLDTDatentraeger. It builds one LabimBefundObjekt per result record
 * with createTeilbefund, then adds lab header data from the carrier. createTeilbefund walks the
 * field list cached for the record's type in a static map, filling repeated groups (tests,
 * requests, texts) and single fields. Results collect on the import object held in the instance
 * field, which must be set before createTeilbefund runs.
 */
package com.dalmeto.laborimport.format.ldt;

import com.dalmeto.laborimport.Laborauftrag.LabimLDTAuftragAnlegen;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundAnforderObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundGNRObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLabortestObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundZusatzlicheWerteHL7Objekt;
import com.dalmeto.laborimport.model.enums.LabimGebuehrenordnungEnum;
import com.dalmeto.laborimport.model.enums.LabimLDTFeldListElementEnum;
import com.dalmeto.laborimport.model.enums.LabimLDTSatzArtEnum;
import com.dalmeto.laborimport.model.ldtModel.LabimLDTDatentraeger;
import com.dalmeto.laborimport.model.ldtModel.LabimLDTFeld;
import com.dalmeto.laborimport.model.ldtModel.LabimLDTSatz;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Uses importFeldListe and isNullOrEmpty from LabimLDTxxxProcessor; process overwrites the
 * instance field on every call, so concurrent calls on one instance would share the same target
 * object.
 */
public class LabimLDT2Processor extends LabimLDTxxxProcessor {
	private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());

	/**
	 * Cache of field lists per record ID, shared by every instance through the static map, which
	 * processors running in parallel threads may fill at the same time.
	 */
	private static Map<String, List<LabimLDTFeldListElementEnum>> satzartFelderMap = new ConcurrentHashMap<String, List<LabimLDTFeldListElementEnum>>();

	/**
	 * Shared log text for every failed date parse: sampling date 8432, birth date 3103 and the lab
	 * dates 8301 and 8302.
	 */
	public static final String FEHLER_BEIM_VERARBEITEN_DES_DATUMS = "Fehler beim Verarbeiten des Datums:";
	/**
	 * Logged for every failed integer parse inside the 5001 block of the 8410 branch, so it also
	 * covers multiplier 5005 and field 8614, not only costs 8406.
	 */
	public static final String UNGÜLTIGE_ANGABE_FÜR_KOSTEN_IN_CENT = "Ungültige angabe für Kosten in Cent.";

	/**
	 * Receives each new result; it stays null after the no-argument constructor until process
	 * assigns it, and createTeilbefund called earlier would throw a NullPointerException at
	 * addBefund.
	 */
	private LabimLabordatenImportObjekt labordatenImportObjekt;

	/**
	 * Leaves labordatenImportObjekt unset; process supplies it.
	 */
	public LabimLDT2Processor() {
	}

	/**
	 * For createTeilbefund outside process, as LabimLDTAuftragAnlegen does for order records.
	 */
	public LabimLDT2Processor(LabimLabordatenImportObjekt labordatenImportObjekt) {
		this.labordatenImportObjekt = labordatenImportObjekt;
	}

	/**
	 * Processes given input
	 * 
	 * @param labordatenImportObjekt
	 * @return resulting data-structure
	 * @throws IOException
	 */
	@Override
	public LabimLabordatenImportObjekt process(LabimLabordatenImportObjekt labordatenImportObjekt) throws IOException {

		// Stored in a field because createTeilbefund adds each new result to this object; process
		// or the constructor taking the object must set it before createTeilbefund is called.
		this.labordatenImportObjekt = labordatenImportObjekt;

		/* Feldliste als String einlesen und global speichern */
		importFeldListe(this.labordatenImportObjekt);

		// Carrier that parses the records and also exposes header state (lab, format flag,
		// version) used later by createAuftrag and setHeaderInfosTolb820X.
		LabimLDTDatentraeger dt = new LabimLDTDatentraeger();

		// DT Objekt füllen
		List<LabimLDTSatz> aktuelleBefundDatenSatzListe = dt.readBefundSaetze(this.labordatenImportObjekt.getDateiInhaltGesamteFeldListe());
		// Queried after readBefundSaetze has run; the flag selects yyyyMMdd over ddMMyyyy dates
		// and makes the sex be read from 3110 instead of 8407.
		boolean useNewFormat = dt.isNewFormat();
		// The version is stored on the import object whichever branch follows.
		labordatenImportObjekt.setLdtVersion(dt.getVersionDerSatzbeschreibung());

		// Order records are processed only when the file yields no result records at all; a file
		// with both gets only its results handled.
		if (isNullOrEmpty(aktuelleBefundDatenSatzListe)) {
			// Keine Befundsätze vorhanden, Auftragssätze verarbeiten
			LOG.debug("Keine BEfunde, daher nach Aufträgen suchen");

			List<LabimLDTSatz> aktuelleAuftragsDatenSatzListe = dt.getAuftragSaetze();

			LOG.debug("Es sind {} Auftragsdatensätze zum verarbeiten da", aktuelleAuftragsDatenSatzListe.size());

			// Auftragssätze durchlaufen
			for (LabimLDTSatz auftragsDatensatz : aktuelleAuftragsDatenSatzListe) {
				// Auftrag aus dem Datensatz anlegen
				createAuftrag(auftragsDatensatz, dt, useNewFormat, labordatenImportObjekt);
			}

		} else {

			// Anzahl der zu lesenden Befundsätze anzeigen
			LOG.debug("Es sind {} Befundsätze zum verarbeiten da", aktuelleBefundDatenSatzListe.size());

			// Each result record becomes its own result object, which createTeilbefund has already
			// added to the import object before the header data are set here.
			for (LabimLDTSatz aktuellerBefundDatenSatz : aktuelleBefundDatenSatzListe) {

				// Teilbefund aus dem Datensatz erzeugen
				LabimBefundObjekt neu820X = createTeilbefund(aktuellerBefundDatenSatz, useNewFormat);

				/* Grundlegende Infos auf neues Befundobjekt setzen */
				setHeaderInfosTolb820X(neu820X, dt);
				// Set after setHeaderInfosTolb820X, which reads the lab from the carrier rather
				// than from the result, so swapping these two calls would not change the
				// requesters or BSNR.
				neu820X.setLabor(dt.getLabor());
			}
		}

		LOG.debug("Befunddatensätze eingelesen");
		// Returns the same object that was passed in, now holding the added results or the orders
		// created from it.
		return this.labordatenImportObjekt;
	}

	/**
	 * Creates request from OrderEntry
	 * 
	 * @param aktuellerBefundDatenSatz
	 * @param labordatenImportObjekt
	 */
	public static void createAuftrag(LabimLDTSatz aktuellerBefundDatenSatz, LabimLDTDatentraeger datentraeger, boolean useNewFormat, LabimLabordatenImportObjekt labordatenImportObjekt) {

		LOG.debug("createAuftrag -> OrderEntry Server");
		// Static and free of instance state; everything order creation needs is passed to
		// LabimLDTAuftragAnlegen.
		new LabimLDTAuftragAnlegen(aktuellerBefundDatenSatz, datentraeger, useNewFormat, labordatenImportObjekt).createAuftrag();

	}

	/**
	 * Creates Result for a request
	 * 
	 * @param aktuellerBefundDatenSatz
	 * @return
	 */
	public LabimBefundObjekt createTeilbefund(LabimLDTSatz aktuellerBefundDatenSatz, boolean useNewFormat) {

		// Erzeugen von möglichen Objekten
		LabimBefundObjekt teilbefund = new LabimBefundObjekt();
		// Registered before any field is parsed, so the result stays in the import object even if
		// a later parse throws out of this method.
		labordatenImportObjekt.addBefund(teilbefund);

		// The receipt time in the practice system is the moment of parsing, not a field of the
		// record.
		teilbefund.setEingangsdatumTomedo(new Date());

		// Satzspezifische Feldlist laden
		List<LabimLDTFeldListElementEnum> satzartFelderList = loadSatzartFelder(aktuellerBefundDatenSatz.getSatzKennung());

		// Datum Format anhand Definition in Datensatzbeschreibung
		DateFormat df = useNewFormat ? new SimpleDateFormat("yyyyMMdd") : new SimpleDateFormat("ddMMyyyy");

		// Variable zum Merken, in welchem Feld der Befundsatz aktuell arbeitet
		LabimLDTFeldListElementEnum aktuellesFeldElement = null;

		// Variable zum merken des Abnahme Datums, welches für mehrere Ergebniswerte gelten kann, bis ein neues vom Datensatz gegeben wird
		Date abnahmeDatum = null;
		// Sampling date and time carry over from one 8410 test to the next within this record;
		// they are local, so nothing leaks between records.
		String abnahmeZeit = "";

		// Iterieren über satzartspezifische Feldliste
		for (int i = 0; i < satzartFelderList.size(); i++) {

			// Das aktuelle Feldelement speichern
			aktuellesFeldElement = satzartFelderList.get(i);

			// Wenn satzartspezifisches Feld mehrmals vorkommen kann, parsen
			if (aktuellesFeldElement.getVorkommen().compareTo("1n") == 0) {

				int feldAnzahl = 0;
				// Field identifiers from the list must be numeric strings; only 4207, 8410, 8434
				// and 8490 are handled as repeatable groups, and any other repeatable field is
				// ignored.
				switch (Integer.parseInt(aktuellesFeldElement.getFeldkennung())) {

				// Parse zugehörige Diagnose Klartext Felder
				case 4207:
					feldAnzahl = aktuellerBefundDatenSatz.getFeldCountForID(aktuellesFeldElement.getFeldkennung());

					for (int j = 0; j < feldAnzahl; j++) {
						// Occurrences are counted from 1 here, hence j + 1, while
						// getFeldListForMultipleFeld below takes the zero-based j.
						String feldinhalt = aktuellerBefundDatenSatz.getFeldinhaltForKennungAndOccurance(aktuellesFeldElement.getFeldkennung(), j + 1);

						// Wenn DiagnosenText leer, initalisieren
						if (teilbefund.getDiagnoseTexte() == null)
							teilbefund.setDiagnoseTexte("");

						// Each diagnosis line ends with a newline: occurrences "A" and "B" give
						// "A\nB\n".
						teilbefund.setDiagnoseTexte(teilbefund.getDiagnoseTexte() + feldinhalt + "\n");
					}

					break;

				// Ergebnisobjekt erzeugen
				case 8410:

					// Wieviele Test gibt es in dem Datensatz
					feldAnzahl = aktuellerBefundDatenSatz.getFeldCountForID(aktuellesFeldElement.getFeldkennung());

					// Anfuegen
					for (int j = 0; j < feldAnzahl; j++) {
						// One test object per 8410 occurrence, filled from the field group that
						// getFeldListForMultipleFeld returns for occurrence j.
						LabimBefundLabortestObjekt nTest = new LabimBefundLabortestObjekt();

						// Wenn vor dieser Feldkennung ein Abnahmedatum gefunden wurde, dieses setzen
						if (abnahmeDatum != null)
							nTest.setAbnahmeDatum(abnahmeDatum);

						// Example: a first test with 8432 and two later tests without it all get
						// the first test's date; a later test with its own 8432 overrides the
						// carried value for itself and the tests after it.
						if (!abnahmeZeit.isEmpty())
							nTest.setAbnahmeZeit(abnahmeZeit);

						// Speichern der aktuellen und folgenden Felder
						String feldinhalt = "";

						// Jedes Vorkommen von 8410 enthält Informationen über ein Ergebnis
						List<LabimLDTFeld> testFeldList = aktuellerBefundDatenSatz.getFeldListForMultipleFeld("8410", j);

						// Iterieren über Testfeldliste
						for (int k = 0; k < testFeldList.size(); k++) {

							// Every identifier in the group must be numeric or parseInt throws;
							// identifiers without a case, such as the fee details read ahead under
							// 5001, fall to default.
							switch (Integer.parseInt(testFeldList.get(k).getKennung())) {

							case 8410:
								// Testidentifikator setzen
								nTest.setTestident(testFeldList.get(k).getFeldInhalt());
								break;
							// Baustein anfügen in Labortestobjekt
							case 5001:
								// 5001 opens a fee item whose details are read ahead from the
								// following fields; the outer loop still visits those fields
								// afterwards and drops them in default.
								LabimBefundGNRObjekt neuGNR = new LabimBefundGNRObjekt();

								// Wert setzen
								neuGNR.setGebuehrennummer(testFeldList.get(k).getFeldInhalt());

								// Folgefelder durchlaufen bis ein neues Element gefunden ist
								for (int l = k + 1; l < testFeldList.size()
										&& testFeldList.get(l).getKennung().compareTo("8418") != 0
										&& testFeldList.get(l).getKennung().compareTo("8428") != 0
										&& testFeldList.get(l).getKennung().compareTo("8429") != 0
										&& testFeldList.get(l).getKennung().compareTo("8431") != 0
										&& testFeldList.get(l).getKennung().compareTo("8420") != 0
										&& testFeldList.get(l).getKennung().compareTo("8421") != 0
										&& testFeldList.get(l).getKennung().compareTo("5001") != 0; l++) {

									// The look-ahead stops at the next 5001 or at 8418, 8420,
									// 8421, 8428, 8429 or 8431. Example: 5001, 5005 "2", 8406
									// "150", 8420 gives multiplier 2 and 150 cents, then stops at
									// 8420.
									switch (Integer.parseInt(testFeldList.get(l).getKennung())) {
									case 5002: // Art der Untersuchung
										neuGNR.setArtDerUntersuchung(testFeldList.get(l).getFeldInhalt());
										break;
									case 5005:
										feldinhalt = testFeldList.get(l).getFeldInhalt();
										try {
											// A non-numeric multiplier is only logged and left
											// unset; the fee item is still added to the test.
											neuGNR.setMultiplikator(Integer.parseInt(feldinhalt));
										} catch (NumberFormatException e) {
											LOG.warn(UNGÜLTIGE_ANGABE_FÜR_KOSTEN_IN_CENT, e);
										}
										break;
									case 5009:
										neuGNR.setFreierBegruendungstext(testFeldList.get(l).getFeldInhalt());
										break;
									case 8406:
										feldinhalt = testFeldList.get(l).getFeldInhalt();

										try {
											// Costs are whole cents, so "150" is stored as 150,
											// while "1,50" fails and is only logged.
											neuGNR.setKostenInCent(Integer.parseInt(feldinhalt));
										} catch (NumberFormatException e) {
											LOG.warn(UNGÜLTIGE_ANGABE_FÜR_KOSTEN_IN_CENT, e);
										}
										break;
									case 8614:
										feldinhalt = testFeldList.get(l).getFeldInhalt();

										try {
											// The billing party is stored as its numeric code;
											// failures are logged like the other fee details.
											neuGNR.setAbrechnungDurch(Integer.parseInt(feldinhalt));
										} catch (NumberFormatException e) {
											LOG.warn(UNGÜLTIGE_ANGABE_FÜR_KOSTEN_IN_CENT, e);
										}
										break;
									default:
										break;
									}
								}

								// hinzufügen
								nTest.addLabimBefundGNRObjekt(neuGNR);
								break;

							case 8411:
								nTest.setTestbezeichnung(testFeldList.get(k).getFeldInhalt());
								break;

							case 8418:

								nTest.setTeststatus(testFeldList.get(k).getFeldInhalt());
								break;

							case 8420:
								// A decimal comma becomes a point, so "5,3" parses as 5.3; text
								// that still fails, such as "negativ", is kept as result text
								// instead of a value.
								String ergebnisWert = testFeldList.get(k).getFeldInhalt();
								if(ergebnisWert!=null) {
									ergebnisWert = ergebnisWert.replace(",", ".");
									try {
										nTest.setErgebniswert(Float.parseFloat(ergebnisWert));
									}catch(NumberFormatException e) {	
										LOG.debug("Kann Ergebniswert nicht parsen: '{}'. Angabe wird als Ergebnistext gespeichert.", ergebnisWert);
										if(nTest.getErgebnisTexte()==null) {
											nTest.setErgebnisTexte(ergebnisWert+"\n");
										}else {
											// A failed value goes in front of result text already
											// gathered from an earlier 8480, whereas 8480 itself
											// appends at the end.
											nTest.setErgebnisTexte(ergebnisWert+"\n"+nTest.getErgebnisTexte());
										}
									}	
								}
								break;
							case 8421:

								nTest.setEinheit(testFeldList.get(k).getFeldInhalt());
								break;

							case 8422:

								nTest.setGrenzwertindikator(testFeldList.get(k).getFeldInhalt());
								break;

							case 8428:
								nTest.getLdtMaterial().setProbenmaterialident(testFeldList.get(k).getFeldInhalt());
								break;

							case 8429:
								try {
									// A non-numeric material index is logged and left unset.
									nTest.getLdtMaterial().setProbenmaterialindex(Integer.parseInt(testFeldList.get(k).getFeldInhalt()));
								} catch (NumberFormatException e) {
									LOG.warn("Ungültige Angabe für Probenmaterial.", e);
								}
								break;

							case 8430:
								nTest.getLdtMaterial().setProbenmaterialBezeichnung(testFeldList.get(k).getFeldInhalt());
								break;

							case 8431:
								// Each specification is appended with a trailing newline to the
								// text the material object already holds.
								nTest.getLdtMaterial().setProbenMaterialSpezifikationen(nTest.getLdtMaterial().getProbenMaterialSpezifikationen()
										+ testFeldList.get(k).getFeldInhalt() + "\n");
								break;

							case 8432:
								try {
									// Parsed with the format chosen from useNewFormat; a
									// successful date also becomes the carried sampling date,
									// while a failure only logs and keeps the previous carried
									// value.
									nTest.setAbnahmeDatum(df.parse(testFeldList.get(k).getFeldInhalt()));
									abnahmeDatum = nTest.getAbnahmeDatum();
								} catch (ParseException pe) {
									LOG.error(FEHLER_BEIM_VERARBEITEN_DES_DATUMS, pe);
								}
								break;
							case 8433:
								nTest.setAbnahmeZeit(testFeldList.get(k).getFeldInhalt());
								// The time is kept as the raw string and carried over to later
								// tests like the date.
								abnahmeZeit = nTest.getAbnahmeZeit();
								break;

							case 8460:
								// Wenn Objekt noch nicht existiert, anlegen
								if (nTest.getNormwertTexte() == null)
									nTest.setNormwertTexte("");
								// Reference texts, test hints and result texts each collect every
								// occurrence, one per line, starting from an empty string when
								// still null.
								nTest.setNormwertTexte(nTest.getNormwertTexte() + testFeldList.get(k).getFeldInhalt() + "\n");
								break;

							case 8461:

								try {
									// Unlike 8420, no comma conversion happens here, so "3,5"
									// fails, is logged and leaves the lower limit unset; the upper
									// limit below behaves the same.
									nTest.setNormalwertuntergrenze(Float.parseFloat(testFeldList.get(k).getFeldInhalt()));
								} catch (NumberFormatException e) {
									LOG.warn("Ungültige Angabe für Normalwert-Untergrenze.", e);
								}
								break;

							case 8462:
								try {
									nTest.setNormalwertobergrenze(Float.parseFloat(testFeldList.get(k).getFeldInhalt()));
								} catch (NumberFormatException e) {
									LOG.warn("Ungültige Angabe für Normalwert-Obergrenze.", e);
								}
								break;
							case 8470:
								// Wenn Objekt noch nicht existiert, anlegen
								if (nTest.getTestbezogeneHinweise() == null)
									nTest.setTestbezogeneHinweise("");

								nTest.setTestbezogeneHinweise(nTest.getTestbezogeneHinweise() + testFeldList.get(k).getFeldInhalt() + "\n");

								break;

							case 8480:
								// Wenn Objekt noch nicht existiert, anlegen
								if (nTest.getErgebnisTexte() == null)
									nTest.setErgebnisTexte("");

								nTest.setErgebnisTexte(nTest.getErgebnisTexte() + testFeldList.get(k).getFeldInhalt() + "\n");

								break;

							default:
								break;

							}

						}

						// Test in TeilbefundObjekt hinzufügen
						teilbefund.addLabortestObjekt(nTest);

					}

					break;

				case 8434:

					// Wieviele Test gibt es in dem Datensatz
					feldAnzahl = aktuellerBefundDatenSatz.getFeldCountForID(aktuellesFeldElement.getFeldkennung());

					// Anfuegen
					for (int j = 0; j < feldAnzahl; j++) {
						// Each 8434 occurrence also becomes a LabimBefundLabortestObjekt in the
						// same test list as the 8410 tests, but without the carried sampling date
						// and time.
						LabimBefundLabortestObjekt nAnf = new LabimBefundLabortestObjekt();

						// Speichern der aktuellen und folgenden Felder
						String feldinhalt = "";

						// Jedes Vorkommen von 8434 enthält Informationen über eine Anforderung
						List<LabimLDTFeld> anforderungsFeldList = aktuellerBefundDatenSatz.getFeldListForMultipleFeld("8434", j);

						// Iterieren über Testfeldliste
						for (int k = 0; k < anforderungsFeldList.size(); k++) {

							switch (Integer.parseInt(anforderungsFeldList.get(k).getKennung())) {

							// Baustein anfügen in Labortestobjekt
							case 5001:
								LabimBefundGNRObjekt neuGNR = new LabimBefundGNRObjekt();

								// Wert setzen
								neuGNR.setGebuehrennummer(anforderungsFeldList.get(k).getFeldInhalt());

								// Folgefelder durchlaufen bis ein neues Element gefunden ist
								for (int l = k + 1; l < anforderungsFeldList.size()
										&& anforderungsFeldList.get(l).getKennung().compareTo("8418") != 0
										&& anforderungsFeldList.get(l).getKennung().compareTo("8428") != 0
										&& anforderungsFeldList.get(l).getKennung().compareTo("8429") != 0
										&& anforderungsFeldList.get(l).getKennung().compareTo("8431") != 0
										&& anforderungsFeldList.get(l).getKennung().compareTo("8420") != 0
										&& anforderungsFeldList.get(l).getKennung().compareTo("8421") != 0
										&& anforderungsFeldList.get(l).getKennung().compareTo("5001") != 0; l++) {

									switch (Integer.parseInt(anforderungsFeldList.get(l).getKennung())) {
									case 5005:
										feldinhalt = anforderungsFeldList.get(l).getFeldInhalt();
										// Unlike the 8410 branch, these integer parses have no
										// catch, so a non-numeric multiplier, cost or 8614 value
										// ends createTeilbefund with a NumberFormatException after
										// the result was already added.
										neuGNR.setMultiplikator(Integer.parseInt(feldinhalt));
										break;
									case 8406:
										feldinhalt = anforderungsFeldList.get(l).getFeldInhalt();
										neuGNR.setKostenInCent(Integer.parseInt(feldinhalt));
										break;
									case 8614:
										feldinhalt = anforderungsFeldList.get(l).getFeldInhalt();
										neuGNR.setAbrechnungDurch(Integer.parseInt(feldinhalt));
										break;
									default:
										break;
									}
								}

								// hinzufügen
								nAnf.addLabimBefundGNRObjekt(neuGNR);
								break;

							case 8418:

								nAnf.setTeststatus(anforderungsFeldList.get(k).getFeldInhalt());
								break;

							case 8420:
									String ergebnisWert = anforderungsFeldList.get(k).getFeldInhalt();
									if(ergebnisWert!=null) {
										ergebnisWert = ergebnisWert.replace(",", ".");
										try {
											nAnf.setErgebniswert(Float.parseFloat(ergebnisWert));
										}catch(NumberFormatException e) {	
											LOG.debug("Kann Ergebniswert nicht parsen: '{}'. Angabe wird als Ergebnistext gespeichert.", ergebnisWert);
											if(nAnf.getErgebnisTexte()==null) {
												nAnf.setErgebnisTexte(ergebnisWert+"\n");
											}else {
												nAnf.setErgebnisTexte(ergebnisWert+"\n"+nAnf.getErgebnisTexte());
											}
										}	
									}
								break;
							case 8421:

								nAnf.setEinheit(anforderungsFeldList.get(k).getFeldInhalt());
								break;

							case 8422:

								nAnf.setGrenzwertindikator(anforderungsFeldList.get(k).getFeldInhalt());
								break;

							case 8428:
								nAnf.getLdtMaterial().setProbenmaterialident(anforderungsFeldList.get(k).getFeldInhalt());
								break;

							case 8429:
								// The material index here and the limits 8461 and 8462 are also
								// parsed without a catch, and the limits get no comma conversion.
								nAnf.getLdtMaterial().setProbenmaterialindex(Integer.parseInt(anforderungsFeldList.get(k).getFeldInhalt()));
								break;

							case 8430:
								nAnf.getLdtMaterial().setProbenmaterialBezeichnung(anforderungsFeldList.get(k).getFeldInhalt());
								break;

							case 8431:
								nAnf.getLdtMaterial().setProbenMaterialSpezifikationen(
										nAnf.getLdtMaterial().getProbenMaterialSpezifikationen() + anforderungsFeldList.get(k).getFeldInhalt() + "\n");
								break;

							case 8432:
								try {
									// This sampling date applies to the request only and does not
									// update the value carried between 8410 tests.
									nAnf.setAbnahmeDatum(df.parse(anforderungsFeldList.get(k).getFeldInhalt()));
								} catch (ParseException pe) {
									LOG.error(FEHLER_BEIM_VERARBEITEN_DES_DATUMS, pe);
								}
								break;
							case 8433:
								nAnf.setAbnahmeZeit(anforderungsFeldList.get(k).getFeldInhalt());
								break;

							case 8434:
								// The content of the 8434 field itself becomes the request text.
								nAnf.setAnforderungen(anforderungsFeldList.get(k).getFeldInhalt());

								break;
							case 8460:
								// Wenn Objekt noch nicht existiert, anlegen
								if (nAnf.getNormwertTexte() == null)
									nAnf.setNormwertTexte("");
								nAnf.setNormwertTexte(nAnf.getNormwertTexte() + anforderungsFeldList.get(k).getFeldInhalt() + "\n");
								break;

							case 8461:

								nAnf.setNormalwertuntergrenze(Float.parseFloat(anforderungsFeldList.get(k).getFeldInhalt()));
								break;

							case 8462:

								nAnf.setNormalwertobergrenze(Float.parseFloat(anforderungsFeldList.get(k).getFeldInhalt()));
								break;
							case 8470:
								// Wenn Objekt noch nicht existiert, anlegen
								if (nAnf.getTestbezogeneHinweise() == null)
									nAnf.setTestbezogeneHinweise("");

								nAnf.setTestbezogeneHinweise(nAnf.getTestbezogeneHinweise() + anforderungsFeldList.get(k).getFeldInhalt() + "\n");

								break;

							case 8480:
								// Wenn Objekt noch nicht existiert, anlegen
								if (nAnf.getErgebnisTexte() == null)
									nAnf.setErgebnisTexte("");

								nAnf.setErgebnisTexte(nAnf.getErgebnisTexte() + anforderungsFeldList.get(k).getFeldInhalt() + "\n");

								break;


							default:
								break;

							}

						}

						// Test in TeilbefundObjekt hinzufügen
						teilbefund.addLabortestObjekt(nAnf);

					}

					break;
				case 8490: // Feld Kommentar
					feldAnzahl = aktuellerBefundDatenSatz.getFeldCountForID(aktuellesFeldElement.getFeldkennung());

					for (int j = 0; j < feldAnzahl; j++) {
						// Comment occurrences are also counted from 1.
						String feldinhalt = aktuellerBefundDatenSatz.getFeldinhaltForKennungAndOccurance(aktuellesFeldElement.getFeldkennung(), j + 1);

						// Wenn auftragsbezogeneHinweise leer, initialisieren
						if (teilbefund.getAuftragsbezogeneHinweise() == null)
							teilbefund.setAuftragsbezogeneHinweise("");

						// Comments from 8490 go to the order-related hints, one line per
						// occurrence.
						teilbefund.setAuftragsbezogeneHinweise(teilbefund.getAuftragsbezogeneHinweise() + feldinhalt + "\n");
					}
					break;

				default:
					break;

				}

			}

			// Vorkommen des Feldes = 11
			else if (aktuellesFeldElement.getVorkommen().compareTo("11") == 0) {
				// Das aktuelle Feldelement parsen und mit den enthaltenen Informatinen das aktuelle Objekt füllen

				String aktuelleId = aktuellesFeldElement.getFeldkennung();
				// In the new format the list's 8407 entry is read from field 3110 instead, and the
				// switch below then takes the 3110 case.
				if (useNewFormat && "8407".equals(aktuelleId)) { // Im neuen Format wird das Geschlecht in 3110 als String übertragen
					aktuelleId = "3110";
				}
				String feldinhalt = aktuellerBefundDatenSatz.getFeldinhaltForKennung(aktuelleId);

				// A missing or empty field is only logged, leaving any value already on the result
				// untouched.
				if (feldinhalt != null && feldinhalt.compareTo("") != 0) {
					switch (Integer.parseInt(aktuelleId)) {

					case 8000: // Satzart

						// The record type comes from the record identifier, not from the field
						// content; a non-numeric identifier throws.
						teilbefund.setSatzart(Integer.parseInt(aktuellerBefundDatenSatz.getSatzKennung()));

						break;

					case 8100: // Feld Satzlänge

						// The length comes from the record itself, not from the field content.
						teilbefund.setSatzlaenge(aktuellerBefundDatenSatz.getSatzLaenge());
						break;

					case 3100: // Nachgestellte akademische Grade
						teilbefund.getPatient().setNamenszusatz(feldinhalt);
						break;

					case 3101: // Nachname
						teilbefund.getPatient().setName(feldinhalt);
						break;

					case 3102: // Vorname
						teilbefund.getPatient().setVorname(feldinhalt);
						break;

					case 3103:// Geburtsdatum
						try {
							// Catches any exception, so a failed birth date only logs and the
							// patient keeps no birth date.
							teilbefund.getPatient().setGeburtsdatum(df.parse(feldinhalt));
						} catch (Exception pe) {
							LOG.error(FEHLER_BEIM_VERARBEITEN_DES_DATUMS, pe);
						}
						break;

					case 3104: // Vorangestellte akademische Grade
						teilbefund.getPatient().setTitel(feldinhalt);
						break;

					case 3110:
						int geschlecht = 0;
						// "m" or "M" maps to 1, "w" or "W" to 2 and anything else to 0; the raw
						// text is kept as the string form.
						if ("m".equalsIgnoreCase(feldinhalt)) {
							geschlecht = 1;
						} else if ("w".equalsIgnoreCase(feldinhalt)) {
							geschlecht = 2;
						}
						teilbefund.getPatient().setGeschlecht(geschlecht);
						teilbefund.getPatient().setGeschlechtStr(feldinhalt);
						break;

					case 3120: // Vorsatzwort 3120
						teilbefund.getPatient().setVorsatzwort3120(feldinhalt);
						break;

					case 8301: // Eingangsdatum Labor
						try {
							teilbefund.setEingangsdatumLabor(df.parse(feldinhalt));
						} catch (ParseException pe) {
							LOG.error(FEHLER_BEIM_VERARBEITEN_DES_DATUMS, pe);
						}
						break;

					case 8302: // Berichtsdatum
						try {
							teilbefund.setBerichtsDatum(df.parse(feldinhalt));
						} catch (ParseException pe) {
							LOG.error(FEHLER_BEIM_VERARBEITEN_DES_DATUMS, pe);
						}
						break;

					case 8303: // Berichtszeit
						teilbefund.setBerichtsZeit(feldinhalt);
						break;

					case 8310: // Anforderungsident
						teilbefund.setAnforderungsident(feldinhalt);
						break;

					case 8311: // Auftragsnummer (Befundnummer)
						teilbefund.setAuftragsnummerLabor(feldinhalt);
						break;

					case 8401: // Befundart
						// Line breaks are removed, so "E\r\n" is stored as "E".
						String befundartString = feldinhalt.replace("\n", "");
						befundartString = befundartString.replace("\r", "");
						teilbefund.setBefundart(befundartString);
						break;

					case 8403: // Gebührenordnung
						// A non-numeric code throws out of createTeilbefund.
						teilbefund.setGebuehrenordnung(LabimGebuehrenordnungEnum.fromCode(Integer.parseInt(feldinhalt)));
						break;

					case 8405: // Patienteninformation
						teilbefund.getPatient().setPatienteninformation(feldinhalt);
						break;

					case 8407:
						try {
							Integer geschlechtInteger = Integer.parseInt(feldinhalt);
							teilbefund.getPatient().setGeschlecht(geschlechtInteger);
							// 1 and 4 give "M", 2 and 5 give "W", and any other number, such as 3,
							// gives "U"; the number itself is stored unchanged.
							switch (geschlechtInteger) {
							case 1:
							case 4:
								teilbefund.getPatient().setGeschlechtStr("M");
								break;
							case 2:
							case 5:
								teilbefund.getPatient().setGeschlechtStr("W");
								break;
							default:
								teilbefund.getPatient().setGeschlechtStr("U");
								break;
							}
						} catch (Exception e) {
							// Non-numeric content is logged and leaves the sex unchanged.
							LOG.error("Im Feld 8407 -LDT1 wurde das Geschlecht nicht als Zahl übertragen {} Fehler {}", feldinhalt, e.getLocalizedMessage());
						}
						break;

					case 8609:

						teilbefund.setAbrechnungstyp(feldinhalt);
						break;
					case 8615:
						// setHeaderInfosTolb820X later adds this client as a requester.
						teilbefund.setAuftraggeber(feldinhalt);
						break;
					case 8622: // Zusaetzliche Werte HL7
						LabimBefundZusatzlicheWerteHL7Objekt zusatzHl7 = new LabimBefundZusatzlicheWerteHL7Objekt();
						// Only the version ID is filled on the new HL7 object.
						zusatzHl7.setVersionID(feldinhalt);
						teilbefund.setZusaetzlichWerteHL7(zusatzHl7);
						break;

					default:
						break;
					}
				} else {
					LOG.debug("Feld mit Kennung {} nicht vorhanden bzw leer", aktuelleId);
				}

			}

		}

		// Die Befundsätze Rohdaten setten
		teilbefund.setRohDaten(aktuellerBefundDatenSatz.getSatzinhaltToString(satzartFelderList));
		// The raw record text is logged at debug level for every result.
		LOG.debug(teilbefund.getRohDaten());
		return teilbefund;

	}

	/**
	 * Infos an 820X setzen, die vor ersten 804 Satz gelesen wurden
	 * 
	 * @param neu820x
	 * @param dt
	 */
	public void setHeaderInfosTolb820X(LabimBefundObjekt neu820x, LabimLDTDatentraeger dt) {

		/* Laborarzt setzen(Anforderer) */
		String lanr = "";
		// Requesters are added in order: first the client from 8615 if present and non-empty, then
		// the lab's LANR, so a result can get two requesters.
		if (neu820x != null && neu820x.getAuftraggeber() != null && !neu820x.getAuftraggeber().isEmpty()) {
			lanr = neu820x.getAuftraggeber();
			neu820x.addAnforderer(new LabimBefundAnforderObjekt(lanr));
		}
		if (dt != null && neu820x != null && dt.getLabor() != null && dt.getLabor().getLanr0212() != null) {
			lanr = dt.getLabor().getLanr0212();
			// CR and LF are stripped, so a LANR read with a trailing line break is stored without
			// it.
			lanr = lanr.replace("\n", "");
			lanr = lanr.replace("\r", "");
			neu820x.addAnforderer(new LabimBefundAnforderObjekt(lanr));
		}

		/* Bsnr setzen */
		if (dt != null && neu820x != null && dt.getLabor() != null && dt.getLabor().getBsnr0201() != null) {
			// The BSNR is copied as is, without line-break removal.
			neu820x.setPraxisBSNR(dt.getLabor().getBsnr0201());
		}

	}

	/**
	 * Lesen der Felder für Satzart
	 * 
	 * @param satzKennung
	 * @return List mit Satzartspezifischen Feldern, leer ohne SatzartTabelle
	 */
	private static List<LabimLDTFeldListElementEnum> loadSatzartFelder(String satzKennung) {

		// Prüfen ob Satzkennung gueltig
		if (satzKennung == null || satzKennung.isEmpty())
			return new ArrayList<LabimLDTFeldListElementEnum>();

		// Aktuelles Element in der SatzartTabelle Enumeration
		LabimLDTSatzArtEnum satzArt = LabimLDTSatzArtEnum.forStzID(satzKennung);

		// Wenn noch keine Felder in HashMap suchen und anhängen
		if (!satzartFelderMap.containsKey(satzKennung)) {

			// Falls die Satzartbezeichnung nicht gefunden wurde (kein gefunden Fall)
			if (satzArt == null) {
				// Unknown types are not cached, so each such record repeats the lookup and this
				// warning, and createTeilbefund then fills no fields beyond the receipt time and
				// raw data.
				LOG.warn("Keine SatzartTabelle " + "für Satzkennung '{}' gefunden", satzKennung);
				return new ArrayList<LabimLDTFeldListElementEnum>();
			}

			// Reached only on the first use of a type. containsKey and put are separate steps, so
			// two threads may both build the list for one type, and the later put replaces the
			// earlier.
			LOG.debug("SatzartTabelle für Satzkennung '{}' gefunden: '{}'", satzKennung, satzArt.getSatzBezeichnung());

			// Feldliste importieren
			List<LabimLDTFeldListElementEnum> satzartFelderList = LabimLDTFeldListElementEnum.allValuesForSatzart(satzKennung);

			// Feldliste der zugehörigen SatzBezeichnung anhängens
			satzartFelderMap.put(satzKennung, satzartFelderList);
		}

		// Satzartspezifische Felder zurückgeben
		return satzartFelderMap.get(satzKennung);

	}

}
