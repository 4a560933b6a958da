/*
 * Reads an LDT 3 lab data file with the libldt3 reader in relaxed mode and maps its records into
 * the import model. Each lab data-package header writes into one lab object, which every imported
 * report then shares. Each Befund record becomes a LabimBefundObjekt: patient, sender, pregnancy,
 * report information, materials and the result sections go through the add* helpers, which create
 * per-test objects with texts, attachments, reference ranges and fee numbers. process() must run
 * first, because it stores the import object whose temp folder and error list the attachment and
 * error helpers use. Free text and Base64 content become attachment objects on the report or on a
 * single test.
 */
package com.dalmeto.laborimport.format.ldt;

import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.befund.LabimAdresseObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundAnforderObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundGNRObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLBAntibiogrammObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLBKeimObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLBWirkstoffObejkt;
import com.dalmeto.laborimport.model.befund.LabimBefundLabortestObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundMaterialObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundObjekt;
import com.dalmeto.laborimport.model.befund.LabimLBAntibiogrammErgebnisObjekt;
import com.dalmeto.laborimport.model.befund.LabimLBTestLBObjektTumorObjekt;
import com.dalmeto.laborimport.model.befund.LabimLBTestLBTransMutterschaftsvorObjekt;
import com.dalmeto.laborimport.model.befund.LabimLDTAnhangDateiObjekt;
import com.dalmeto.laborimport.model.befund.LabimLDTFehler;
import com.dalmeto.laborimport.model.befund.LabimLaborObjekt;
import com.dalmeto.laborimport.model.enums.LabimFeldtabelleLDT30Enum;
import com.dalmeto.laborimport.model.enums.LabimGebuehrenordnungEnum;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import libldt3.LdtConstants;
import libldt3.LdtReader;
import libldt3.model.enums.Betriebsstaettenstatus;
import libldt3.model.enums.GrenzwertindikatorErweitert;
import libldt3.model.objekte.Anhang;
import libldt3.model.objekte.Anschrift;
import libldt3.model.objekte.Antibiogramm;
import libldt3.model.objekte.Arztidentifikation;
import libldt3.model.objekte.Befundinformationen;
import libldt3.model.objekte.Betriebsstaette;
import libldt3.model.objekte.FehlermeldungAufmerksamkeit;
import libldt3.model.objekte.Fliesstext;
import libldt3.model.objekte.Koerperkenngroessen;
import libldt3.model.objekte.Kopfdaten;
import libldt3.model.objekte.Laborergebnisbericht;
import libldt3.model.objekte.Laborkennung;
import libldt3.model.objekte.Material;
import libldt3.model.objekte.Mutterschaft;
import libldt3.model.objekte.Namenskennung;
import libldt3.model.objekte.Normalwert;
import libldt3.model.objekte.Organisation;
import libldt3.model.objekte.Patient;
import libldt3.model.objekte.Schwangerschaft;
import libldt3.model.objekte.Timestamp;
import libldt3.model.objekte.TransfusionsmedizinMutterschaftsvorsorge;
import libldt3.model.objekte.Tumor;
import libldt3.model.objekte.Untersuchungsabrechnung;
import libldt3.model.objekte.UntersuchungsergebnisKlinischeChemie;
import libldt3.model.objekte.UntersuchungsergebnisMikrobiologie;
import libldt3.model.objekte.UntersuchungsergebnisZytologie;
import libldt3.model.objekte.UntersuchungsergebnisZytologieKrebsvorsorge;
import libldt3.model.saetze.Befund;
import libldt3.model.saetze.LaborDatenpaketHeader;
import libldt3.model.saetze.PraxisDatenpaketHeader;
import libldt3.model.saetze.Satz;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.joda.time.LocalTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LabimLDT30Processor extends LabimLDT3XProcessor {

	private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());

	/**
	 * Records read by the latest process() call; importLDT3DataToObjekts walks them in file order.
	 */
	protected List<Satz> ldt3Saetze;

	/**
	 * Copies the Chlamydien and Neisseria gonorrhoeae codes only when both the field and its code
	 * are present, so a missing value never sets null on the test.
	 */
	private static void addAndereVirenBakterien(UntersuchungsergebnisZytologie ue, LabimBefundLabortestObjekt lbtest) {
        if (ue.getChlamydien() != null && ue.getChlamydien().getCode() != null) {
            lbtest.setChlamydien(ue.getChlamydien().getCode());
        }
        if (ue.getNeisseriaGonorrhoeae() != null && ue.getNeisseriaGonorrhoeae().getCode() != null) {
            lbtest.setNeisseriaGonorrhoeae(ue.getNeisseriaGonorrhoeae().getCode());
        }
    }

	/**
	 * Maps every field id of the LDT 3.0 field table enum to all of that entry's fields. If the
	 * enum held a field id twice, HashMap.put would keep only the later entry.
	 */
	@Override
	protected HashMap<String, String[]> csvFeldList() {
		HashMap<String, String[]> csvContent = new HashMap<>();
		for (LabimFeldtabelleLDT30Enum feldEintrag : LabimFeldtabelleLDT30Enum.values()) {
			csvContent.put(feldEintrag.getFeldkennung(), feldEintrag.getAlleFelder());
		}
		return csvContent;
	}

	/**
	 * Stores the import object in the inherited field before reading, because every mapping helper
	 * later reads its temp folder and adds errors to it. An IOException from the reader
	 * propagates. A null or empty record list adds a single error text instead of mapping
	 * anything. The same import object is returned in both cases.
	 */
	@Override
	public LabimLabordatenImportObjekt process(LabimLabordatenImportObjekt labordatenImportObjekt) throws IOException {
		LOG.info("LDT30 einlesen");
		this.labordatenImportObjekt = labordatenImportObjekt;

		Path src = labordatenImportObjekt.getFile().toPath();

		final LdtReader reader = new LdtReader(LdtConstants.Mode.RELAXED);
        ldt3Saetze = reader.read(src);

		if (ldt3Saetze != null  && !ldt3Saetze.isEmpty()) {
			importLDT3DataToObjekts();
		} else {

			labordatenImportObjekt.addFehler("keine Satz Objekte vorhanden");
		}

		LOG.info("LDT {} Datei eingelesen", labordatenImportObjekt.getLdtVersion());
		return labordatenImportObjekt;
	}

	/**
	 * Walks the records in order and uses exact class equality, so subclasses of these record
	 * types are not matched. One LabimLaborObjekt is created per call and set on every Befund.
	 * Each header writes into that same object, so values from a later header also show on reports
	 * added before it, and fields a header leaves out keep earlier values. Praxis headers are only
	 * logged.
	 */
	private void importLDT3DataToObjekts() {
		LabimLaborObjekt aktuellesLabor = new LabimLaborObjekt();
		for (Satz aktuellerBefundDatenSatz : emptyIfNull(ldt3Saetze)) {

			// Labordatenpaket-Header:
			if (aktuellerBefundDatenSatz.getClass() == LaborDatenpaketHeader.class) {
				LaborDatenpaketHeader header = (LaborDatenpaketHeader)aktuellerBefundDatenSatz;
				if (header.getLaborkennung() != null) {

					Laborkennung lk = header.getLaborkennung();

					// Catalog URLs are joined one per line, for example two URLs give
					// "url1\nurl2".
					aktuellesLabor.setLaborstandortID8324(lk.getLaborStandortId());
					aktuellesLabor.setUrlKataloge7352(StringUtils.join(lk.getKatalogUrl(), "\n"));
					if (lk.getLaborbezeichnung() != null) {
						aktuellesLabor.setLaborName8320(lk.getLaborbezeichnung().getOrganisationFirma());

						if(lk.getLaborbezeichnung().getAnschriftArbeitsstelle() != null) {
							// Only the first workplace address of the lab name entry is used.
							Anschrift anschrift = lk.getLaborbezeichnung().getAnschriftArbeitsstelle().get(0);
							LabimAdresseObjekt adr = new LabimAdresseObjekt();

							adr.setOrt(anschrift.getOrt())
							.setHausnummer(anschrift.getHausnummer())
							.setStrasse(anschrift.getStrasse())
							.setPlz(anschrift.getPlz())
							.setPostfach(anschrift.getPostfach())
							.setLand(anschrift.getWohnsitzlaendercode());
							aktuellesLabor.setAdresse(adr);
						}
					}

					// The Laborart enum name is stored as Fachrichtung here. If the header also
					// has a Betriebsstaette, the block below replaces this value with the joined
					// status names.
					if (lk.getLaborart() != null) {
						aktuellesLabor.setLaborart7266(lk.getLaborart().getCode());
						aktuellesLabor.setFachrichtung7268(lk.getLaborart().name());
					}
				}

				// The Betriebsstaette block runs after the Laborkennung block. Its organisation
				// name and address therefore replace the ones taken from the Laborkennung when
				// both are present.
				if(header.getBetriebsstaette() != null) {
					Betriebsstaette bs = header.getBetriebsstaette();
					aktuellesLabor.setBsnr0201(bs.getBsnr());
					aktuellesLabor.setBsnrBezeichnung0203(bs.getBsnrBezeichnung());

					// Status names are joined by newlines, for example two statuses give
					// "NAME1\nNAME2". A null or empty status list gives an empty string, which
					// still replaces the Fachrichtung set from the Laborart.
					List<String> bsEnums = new ArrayList<String>();
					for(Betriebsstaettenstatus s : emptyIfNull(bs.getStatus())) {
						bsEnums.add(s.name());
					}
					aktuellesLabor.setFachrichtung7268(StringUtils.join(bsEnums,"\n"));

					if(bs.getOrganisation()!= null) {
						Organisation orga = bs.getOrganisation();
						aktuellesLabor.setLaborName8320(orga.getOrganisationFirma());

						if(orga.getAnschriftArbeitsstelle() != null) {
							Anschrift anschrift = orga.getAnschriftArbeitsstelle().get(0);
							LabimAdresseObjekt adr = new LabimAdresseObjekt();
							adr.setOrt(anschrift.getOrt());
							adr.setHausnummer(anschrift.getHausnummer());
							adr.setStrasse(anschrift.getStrasse());
							adr.setPlz(anschrift.getPlz());
							adr.setPostfach(anschrift.getPostfach());
							adr.setLand(anschrift.getWohnsitzlaendercode());

							aktuellesLabor.setAdresse(adr);
						}

					}
				}

				// Header data of the sending system: its check number, the receiver id stored as
				// customer number, and the version code.
				if (header.getKopfdaten() != null) {
					Kopfdaten kd = header.getKopfdaten();
					if (kd.getSendendesSystem() != null) {
						aktuellesLabor.setKbvPruefnummer0101(kd.getSendendesSystem().getKvbPruefnummer());
						aktuellesLabor.setKundenNummer8312(kd.getSendendesSystem().getEmpfaengerId());

						if (kd.getSendendesSystem().getVersion() != null) {
							aktuellesLabor.setSatzVersion9212(kd.getSendendesSystem().getVersion().getCode());
						}
					}
				}
			}

			// The Tomedo receipt date is the import time. The fee schedule and billing type are
			// fixed constants for every LDT 3 report, whatever the record contains.
			if (aktuellerBefundDatenSatz.getClass() == Befund.class ) {
				Befund bef = (Befund) aktuellerBefundDatenSatz;
	            LabimBefundObjekt neu820X = new LabimBefundObjekt();

	            neu820X.setEingangsdatumTomedo(new Date());

				// mapSatzlistToLB820x fills and returns the object it is given, so this assignment
				// keeps the same instance.
				neu820X = mapSatzlistToLB820x(neu820X, bef);

				// Raw record data goes through the inherited changeRohdatenFormat before it is
				// stored.
				neu820X.setRohDaten(changeRohdatenFormat(bef.getRohDaten()));

				neu820X.setGebuehrenordnung(LabimGebuehrenordnungEnum.LABIM_GEBUEHRENORDNUNG_ENUM_LDT31);
				neu820X.setAbrechnungstyp("LDT3");

				neu820X.setLabor(aktuellesLabor);
				labordatenImportObjekt.addBefund(neu820X);
			} 

            // A practice data-package header is only logged. It adds no error to the import object
            // and creates no report.
            if (aktuellerBefundDatenSatz.getClass() == PraxisDatenpaketHeader.class) {
            	LOG.error("Fehler beim Verarbeiten des Datensatzes, dies Ist ein Praxis-Datenpaket-Header Satz"
            			+ "8230 "
            			+ " und kein Befund: \n");
            }
		} 
	}

	/**
	 * Fills the report section by section. Most sections run in their own try block, so an
	 * exception in one is logged and the rest still map. Only the body-measurement section also
	 * records the failure on the import object. Materials and results are mapped outside any try
	 * block here, so their exceptions reach the caller. The request id is first set from the order
	 * id and is later replaced by the order number value when that is present.
	 */
	protected LabimBefundObjekt mapSatzlistToLB820x(LabimBefundObjekt neu820X, Befund aktuellerBefundDatenSatz) {

		LOG.debug("importiere LDT3 mapped Data");
		try {
			if(aktuellerBefundDatenSatz.getBefundinformationen() != null) {
				neu820X.setAnforderungsident(aktuellerBefundDatenSatz.getBefundinformationen().getOrderId());
			}
			// Free texts and attachments of the Befund itself become attachments of the whole
			// report.
			addFliesstextListAnhangToLB820X(neu820X, aktuellerBefundDatenSatz.getText());
			addAnhaengeToLB820X(neu820X, aktuellerBefundDatenSatz.getAnhang());
		} catch(Exception e) {
			LOG.error("Fehler beim Verarbeiten des Obj_Befund: \n", e);
		}

		try {
			if (aktuellerBefundDatenSatz.getSenderIdentification() != null) {
				Arztidentifikation arztidentifikation = aktuellerBefundDatenSatz.getSenderIdentification()
						.getArztidentifikation();

				// Each LANR becomes one requester entry. A LANR that appears twice gives two
				// entries.
				List<String> lanrs = new ArrayList<>();
				if(arztidentifikation != null && arztidentifikation.getLanr() != null) {
					lanrs = arztidentifikation.getLanr();
				}

				if(!lanrs.isEmpty()) {
					for(String lanr : lanrs) {
						neu820X.addAnforderer(new LabimBefundAnforderObjekt(lanr));
					}
				}

				// The practice BSNR comes from the sender's permanent establishment and is set
				// only when a BSNR is given.
				Betriebsstaette betriebsstaette = aktuellerBefundDatenSatz.getSenderIdentification().getPermanentEstablishment();

				if(betriebsstaette != null && betriebsstaette.getBsnr() != null) {
					neu820X.setPraxisBSNR(betriebsstaette.getBsnr());
				}
			}
		} catch(Exception e) {
			LOG.error("Fehler beim Verarbeiten des Obj_0022_Einsenderidendifikation : \n", e);
		}

		Patient p = aktuellerBefundDatenSatz.getPatient();
		if (p != null) {
			try {
				if (p.getPerson() != null) {
					// First names are joined with single spaces, for example ["Anna", "Maria"]
					// gives "Anna Maria".
					neu820X.getPatient().setVorname(StringUtils.join(p.getPerson().getVorname(), " "));
					neu820X.getPatient().setName(p.getPerson().getNachname());
					if(p.getPerson().getGeschlecht() != null) {
						neu820X.getPatient().setGeschlechtStr(p.getPerson().getGeschlecht().getCode());
					}
					neu820X.getPatient().setTitel(p.getPerson().getTitel())
					.setNamenszusatz(p.getPerson().getNamenszusatz())
					.setVorsatzwort3120(p.getPerson().getVorsatzwort());
					if (p.getPerson().getGeburtsdatum() != null) {
						neu820X.getPatient().setGeburtsdatum(p.getPerson().getGeburtsdatum().toDate());
					}
				}

				// Patient number, insurance number and insurance id are copied even when no person
				// block is present.
				neu820X.getPatient().setPatientenNummer(p.getPatientNumber())
				.setVersichertennummer(p.getVersichertennummer())
				.setVersichertenID(p.getVersichertenId());
			} catch(Exception e) {
				LOG.error("Fehler beim Verarbeiten der Patientendaten: \n", e);
			}
		}

		Koerperkenngroessen kg = aktuellerBefundDatenSatz.getKoerperkenngroessen();
		if (kg != null) {
			try {
				// Weight is stored only when both value and unit are non-empty, as value, a space
				// and the unit. For example 72.5 with "kg" gives "72.5 kg". A value without a unit
				// is dropped.
				if (    (kg.getGewicht() != null)
						&& (kg.getGewicht().getValue() != null)
						&& (!isNullOrEmpty(kg.getGewicht().getValue().toString()))
						&& (!isNullOrEmpty(kg.getGewicht().getEinheit()))) {
					neu820X.setGewicht(kg.getGewicht().getValue().toString() + " " + kg.getGewicht().getEinheit());
				}
				Koerperkenngroessen.Messwert groesse = kg.getGroesse();
				// Height follows the same rule as weight, for example 180 with "cm" gives "180
				// cm".
				if (groesse != null
						&& (groesse.getValue() != null)
						&& !isNullOrEmpty(groesse.getValue().toString())
						&& !isNullOrEmpty(groesse.getEinheit())) {
					neu820X.setGroesse(groesse.getValue().toString() + " " + groesse.getEinheit());
				}
			} catch (Exception e) {
				// This is the only section whose failure is also recorded on the import object,
				// not only logged.
				labordatenImportObjekt.addFehler(e, " Körperkenngrößen einlesen");
				LOG.error("Fehler beim Verarbeiten der Körperkenngrößen: \n", e);
			}
		}

		Schwangerschaft ss = aktuellerBefundDatenSatz.getSchwangerschaft();
		if (ss != null) {
			try {
				// Pregnancy duration is copied as given. The due date and the first day of the
				// last cycle are set only when present.
				neu820X.setSchwangerschaftsdauer(ss.getSchwangerschaftsdauer());
				if (ss.getEntbindungstermin() != null) {
					neu820X.setErrechneterEntbindungstermin(ss.getEntbindungstermin().toDate());
				}
				if (ss.getErsterTagLetzterZyklus() != null) {
					neu820X.setErsterTagZyklus(ss.getErsterTagLetzterZyklus().toDate());
				}
			} catch(Exception e) {
				LOG.error("Fehler beim Verarbeiten der Schwangerschaftsangaben: \n", e);
			}
		}

		Mutterschaft ms = aktuellerBefundDatenSatz.getMutterschaft();
		if (ms != null) {
			try {
				// Birth, child and pregnancy counts are copied as given.
				neu820X.setAnzahlGeburten(ms.getAnzahlGeburten())
				.setAnzahlKinder(ms.getAnzahlKinder())
				.setAnzahlSchwangerschaften(ms.getAnzahlSchwangerschaften());
			} catch(Exception e) {
				LOG.error("Fehler beim Verarbeiten der Mutterschaftsangaben: \n", e);
			}
		}

		Befundinformationen bi = aktuellerBefundDatenSatz.getBefundinformationen();
		if (bi != null) {
			try {
				// The order number value replaces the request id set from the order id in the
				// first block. The lab receipt date prefers the order-receipt timestamp and falls
				// back to the order-request timestamp.
				if (bi.getOrderNumber() != null) {
					if (bi.getOrderNumber().getValue() != null) {
						neu820X.setAnforderungsident(bi.getOrderNumber().getValue());
					}

					if (bi.getOrderNumber().getTimestampAuftragseingang() != null) {
						neu820X.setEingangsdatumLabor(makeDatefromDateObject(bi.getOrderNumber().getTimestampAuftragseingang()));
					} else if (bi.getOrderNumber().getOrderRequestTimestamp() != null) {
						neu820X.setEingangsdatumLabor(makeDatefromDateObject(bi.getOrderNumber().getOrderRequestTimestamp()));
					}
				}

				// The lab's order number is the order id from the report information.
				if (bi.getOrderId() != null) {
					neu820X.setAuftragsnummerLabor(bi.getOrderId());
				}

				if(bi.getType() != null) {
					neu820X.setBefundart(bi.getType().getCode());
				}

				// Exception indications are joined with ";", for example ["A", "B"] gives "A;B".
				neu820X.setAusnahmeindikation(StringUtils.join(bi.getAusnahmeindikation(), ";"));

				// The report date comes from the creation timestamp. A time is stored, as the
				// time's string form, only together with a date.
				if (bi.getTimestampBefunderstellung() != null && bi.getTimestampBefunderstellung().getDatum() != null) {
					Date berichtsdatum = bi.getTimestampBefunderstellung().getDatum().toDate();
					if (berichtsdatum != null) {
						neu820X.setBerichtsDatum(berichtsdatum);

						if(bi.getTimestampBefunderstellung().getUhrzeit() != null) {
							neu820X.setBerichtsZeit(bi.getTimestampBefunderstellung().getUhrzeit().toString());
						}
					}
				}

				// Additional information, attachments and notices of the report information all go
				// onto the report itself.
				addFliesstextListAnhangToLB820X(neu820X, bi.getZusaetzlicheInformationen());
				addAnhaengeToLB820X(neu820X, bi.getAnhang());
				addFehlerListToLB820X(neu820X, bi.getFehlermeldungAufmerksamkeit());
			} catch(Exception e) {
				LOG.error("Fehler beim Verarbeiten der Befundinformationen: \n", e);
			}
		}

		// Results are mapped after the report information because addErgebnisseToBefund fills the
		// report date only when it is still unset, so the date from the report information wins.
		addMaterialToBefund(neu820X, aktuellerBefundDatenSatz.getMaterial());
		addErgebnisseToBefund(neu820X, aktuellerBefundDatenSatz.getLaborergebnisbericht());

		return neu820X;
	}

	/**
	 * A null list is treated as empty, so nothing is added.
	 */
	protected void addFehlerListToLB820X(LabimBefundObjekt neu820X, List<FehlermeldungAufmerksamkeit> fehlerToAdd) {
		for (FehlermeldungAufmerksamkeit f : emptyIfNull(fehlerToAdd)) {
			addFehlerToLB820X(neu820X, f);
		}
	}

	/**
	 * A null timestamp gives null. A timestamp without a date gives the current time. With a date
	 * and a time, hour, minute and second are set on that day in the default time zone, for
	 * example time 14:05:30 gives that day at 14:05:30. Milliseconds stay as the date conversion
	 * left them.
	 */
	protected Date makeDatefromDateObject(Timestamp timestamp) {
		if(timestamp != null) {
			Date date = new Date();    // fallback, wenn im Datenpaket kein Datum steht.
			if (timestamp.getDatum() != null && timestamp.getDatum().toDate() != null) {
				date = timestamp.getDatum().toDate();
				if (timestamp.getUhrzeit() != null && date != null) {
					LocalTime localTime = timestamp.getUhrzeit();
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					calendar.set(Calendar.HOUR_OF_DAY, localTime.getHourOfDay());
					calendar.set(Calendar.MINUTE, localTime.getMinuteOfHour());
					calendar.set(Calendar.SECOND, localTime.getSecondOfMinute());
					date = calendar.getTime();
				}
			}
			return date;
		} else {
			return null;
		}

	}

	/**
	 * A Befund without a Laborergebnisbericht adds no results.
	 */
	private void addErgebnisseToBefund(LabimBefundObjekt neu820X, Laborergebnisbericht le) {
		if (le == null) {
			return;
		}
		// Texts and attachments of the result report become attachments of the whole report.
		addFliesstextListAnhangToLB820X(neu820X, le.getText());
		addAnhaengeToLB820X(neu820X, le.getAnhang());

		// The report creation timestamp is only a fallback for when the report information gave no
		// date. Its time is taken only together with its date.
		if (neu820X.getBerichtsDatum() == null && le.getTimestampErstellungLaborergebnisbericht() != null
				&& le.getTimestampErstellungLaborergebnisbericht().getDatum() != null) {
				Date berichtsdatum = le.getTimestampErstellungLaborergebnisbericht().getDatum().toDate();
				neu820X.setBerichtsDatum(berichtsdatum);
			if(le.getTimestampErstellungLaborergebnisbericht().getUhrzeit() != null) {
				neu820X.setBerichtsZeit(le.getTimestampErstellungLaborergebnisbericht().getUhrzeit().toString());
			}
		}

		// Each result category is appended in this fixed order, so the report's test list holds
		// clinical chemistry, then microbiology, cancer-screening cytology, cytology, transfusion
		// and maternity care, and tumor entries.
		addUEKlinischeChemie(neu820X, le.getKlinischeChemie());
		addUEMikrobiologie(neu820X, le.getMikrobiologie());
		addUEZytologieKrebsvorsorge(neu820X, le.getZytologieKrebsvorsorge());
		addUEZytologie(neu820X, le.getZytologie());
		addTransfusionMutterschaftsvorsorge(neu820X, le.getTransfusionsmedizinMutterschaftsvorsorge());
		addTumor(neu820X, le.getTumor());
	}

	/**
	 * Creates one test object per result value, not per result. A result with two representations
	 * of three values each gives six tests, and each test repeats the result's test id, material,
	 * additional texts, attachments and fee numbers. A result without values adds no test.
	 */
	private void addUEKlinischeChemie(LabimBefundObjekt neu820X, List<UntersuchungsergebnisKlinischeChemie> ues) {
		LabimBefundLabortestObjekt t;
		for (UntersuchungsergebnisKlinischeChemie ue : emptyIfNull(ues)) {

			for (UntersuchungsergebnisKlinischeChemie.DarstellungErgebniswerteErweitert dee : emptyIfNull(ue.getDarstellungErgebniswerte())) {
				for (UntersuchungsergebnisKlinischeChemie.ErgebnisWert ew : emptyIfNull(dee.getErgebnisWert())) {
					t = new LabimBefundLabortestObjekt();
					t.setObj_Untersuchungsergebnis("Obj_UntersuchungsergebnisKlinischeChemie");

					// Sample container ids are joined one per line, for example ["A1", "A2"] gives
					// "A1\nA2".
					t.getLdtMaterial().setProbengefaessIdent(StringUtils.join(ue.getProbengefaessIdent(), "\n"));

					if (ue.getTestIdent() != null) {
						if (ue.getTestIdent().getTeststatus() != null && ue.getTestIdent().getTeststatus().getCode() != null) {
							t.setTeststatus(ue.getTestIdent().getTeststatus().getCode());
						}
						t.setTestbezeichnung(ue.getTestIdent().getTestbezeichnung());
						t.setTestident(ue.getTestIdent().getValue());

						if(ue.getTestIdent() != null && ue.getTestIdent().getTeststatus() != null
								&& ue.getTestIdent().getTeststatus().getCode() != null) {
							t.setTeststatus(ue.getTestIdent().getTeststatus().getCode());
						}

						// Test methods are joined one per line. The test device UID is stored on
						// the test's material part.
						t.setTestmethode(StringUtils.join(ue.getTestIdent().getTestmethode(), "\n"));
						t.getLdtMaterial().setTestgeraetUID(ue.getTestIdent().getTestGeraetUid());
					}

					// When the catalog id has analysis ids, the test id and test name are also
					// added as test elements under field ids 8410 and 8411 through the inherited
					// helper.
					if(    (ue.getAnforderbareLeistungenKatalogId() != null)
							&& !ue.getAnforderbareLeistungenKatalogId().getAnalysenId().isEmpty() ) {
						lbTestElementNewWithString("KlinischeChemie_TestIdent", t.getTestident(), 1, "8410", t.getTestident(), t);
						lbTestElementNewWithString("KlinischeChemie_TestBezeichnung_8411", t.getTestbezeichnung(), 1, "8411", t.getTestbezeichnung(), t);
					}
					try {
						// A number such as "140", "4.5" or "-1" also gets the float value. Other
						// values, and the empty string, keep only the string form.
						if (NumberUtils.isParsable(ew.getValue())) {
							t.setErgebniswert(Float.parseFloat(ew.getValue()));
						}
					} catch (NumberFormatException e) {
						LOG.warn("Ergebniswert '" + ew.getValue() + "' nicht mehr als Float", e);
					}
					// The string form is stored for every value, including values that also got a
					// float.
					t.setErgebniswertAsString(ew.getValue());

					if (ew.getErgebnistext() != null) {
						// Result texts are joined one per line.
						t.setErgebnisTexte(StringUtils.join(ew.getErgebnistext().getText(), "\n"));
					}

					t.setEinheit(ew.getEinheit());

					// Reference ranges and the limit indicator are set as described at
					// addNormwertObjectToTest.
					addNormwertObjectToTest(t, ew.getNormalValue());

					// Test-related hints belong to the representation, so all values of one
					// representation share them.
					if (dee.getTestbezogeneHinweise() != null) {
						t.setTestbezogeneHinweise(StringUtils.join(dee.getTestbezogeneHinweise().getText(), "\n"));
					}

					// The value's result text, the result's additional information and the
					// result's attachments become attachments of this test, not of the report.
					addFliesstextAnhangToLBTest(t, ew.getErgebnistext());
					addFliesstextlistAnhangToLBTest(t, ue.getZusaetzlicheInformationen());
					addAnhaengeToLBTest(t, ue.getAnhang());
					addAbrechnung(t, ue.getUntersuchungsabrechnung());

					neu820X.addLabortestObjekt(t);
				}
			}
		}
	}
	
	/**
	 * Creates one test object per microbiology result. The result's germs and antibiograms are
	 * collected as child objects of that single test.
	 */
	private void addUEMikrobiologie(LabimBefundObjekt neu820X, List<UntersuchungsergebnisMikrobiologie> ues) {
		LabimBefundLabortestObjekt lbtest;
		for (UntersuchungsergebnisMikrobiologie ue : emptyIfNull(ues)) {
			lbtest = new LabimBefundLabortestObjekt();
			lbtest.setObj_Untersuchungsergebnis("Obj_UntersuchungsergebnisMikrobiologie");

			lbtest.getLdtMaterial().setProbengefaessIdent(StringUtils.join(ue.getProbengefaessIdent(), "\n"));
			if (ue.getTeststatus() != null && ue.getTeststatus() != null
					&& ue.getTeststatus().getCode() != null) {
				lbtest.setTeststatus(ue.getTeststatus().getCode());
			}
			lbtest.setTestbezeichnung(ue.getTestbezeichnung());
			lbtest.setTestident(ue.getTestIdent());
			lbtest.setAnforderungen(ue.getAnforderung());

			// Detection methods and test methods are joined in parallel, one per line, so line n
			// of both strings comes from the same entry. StringUtils.join renders a null test
			// method as an empty line.
			if(ue.getNachweisverfahren() != null) {
				List<String> nachweisverfahrenList = new ArrayList<>();
				List<String> testmethodeList = new ArrayList<>();
				for(UntersuchungsergebnisMikrobiologie.NachweisverfahrenErweitert nachweisverfahren : ue.getNachweisverfahren()) {
					nachweisverfahrenList.add(nachweisverfahren.getValue().getCode());
					testmethodeList.add(nachweisverfahren.getTestmethode());
				}
				lbtest.setNachweisverfahren(StringUtils.join(nachweisverfahrenList, "\n"));
				lbtest.setTestmethode(StringUtils.join(testmethodeList, "\n"));
			}

			// Keime
			for (UntersuchungsergebnisMikrobiologie.Keim keim : emptyIfNull(ue.getKeime())) {
				LabimBefundLBKeimObjekt lbkeim = new LabimBefundLBKeimObjekt();
				lbkeim.setKeimKuerzel(keim.getValue());
				lbkeim.setKeimName(keim.getKeimName());

				if (keim.getErgebnisStatus() != null
						&& keim.getErgebnisStatus().getCode() != null) {
					lbkeim.setErgebnisStatus(keim.getErgebnisStatus().getCode());
				}

				if (keim.getWachstum() != null
						&& keim.getWachstum().getCode() != null) {
					lbkeim.setWachstum(keim.getWachstum().getCode());
				}

				// Units of the amount are joined one per line.
				lbkeim.setEinheitderMengenangabe(StringUtils.join(keim.getEinheit(), "\n"));
				lbkeim.setKeimOID(keim.getKeimOid());
				lbkeim.setKeimNummer(keim.getKeimNummer());
				lbkeim.setKeimID(keim.getKatalogId());
				lbkeim.setBezeichnungKatalog(keim.getKatalogBezeichnung());

				if(keim.getTestbezogeneHinweise() != null) {
					lbkeim.setTestbezogeneHinweiseText(StringUtils.join(keim.getTestbezogeneHinweise().getText(),"\n"));
				}
				if(keim.getErgebnistext() != null) {
					lbkeim.setErgebnisText(StringUtils.join(keim.getErgebnistext().getText(),"\n"));
				}

				addFliesstextAnhangToLBTest(lbtest, keim.getTestbezogeneHinweise());
				addFliesstextAnhangToLBTest(lbtest, keim.getErgebnistext());

				lbtest.addKeime(lbkeim);
			}

			// Antibiogramme
			for (UntersuchungsergebnisMikrobiologie.ResistenzMethodeErweitert resistenz : emptyIfNull(ue.getResistenzMethode())) {
				Antibiogramm ldtbio = resistenz.getAntibiogramm();

				if (ldtbio != null) {
					if (ldtbio.getErgebnistext() != null) {
						lbtest.setAntibiogrammErgebnistext(StringUtils.join(ldtbio.getErgebnistext().getText(),
								"\n"));
					}

					// The antibiogram object is added to the test first and then filled. Each drug
					// adds one drug object, and each germ id under that drug adds one result
					// object.
					LabimBefundLBAntibiogrammObjekt lbAntibiogramm = new LabimBefundLBAntibiogrammObjekt();
					lbtest.addAntibiogramme(lbAntibiogramm);
					if (resistenz.getValue() != null) {
						lbAntibiogramm.setResistenzmethode(resistenz.getValue().getCode());
					}

					// Wirkstoffe
					for (Antibiogramm.WirkstoffIdent wid : emptyIfNull(ldtbio.getWirkstoffIdent())) {
						LabimBefundLBWirkstoffObejkt lbwirk = new LabimBefundLBWirkstoffObejkt();
						lbAntibiogramm.addWirkstoff(lbwirk);

						// Generic numbers and drug names are joined one per line.
						lbwirk.setGenericNumber(StringUtils.join(wid.getWirkstoffGenericNummer(), "\n"));
						lbwirk.setKuerzel(wid.getValue());
						lbwirk.setName(StringUtils.join(wid.getWirkstoffname(), "\n"));

						// Keim-Ids
						for (Antibiogramm.KeimIdentifizierung kid : emptyIfNull(wid.getKeimIdentifizierung())) {
							LabimLBAntibiogrammErgebnisObjekt lbAntiErgebnis = new LabimLBAntibiogrammErgebnisObjekt();
							lbwirk.addAntibiogrammErgebnis(lbAntiErgebnis);

							lbAntiErgebnis.setKeimKuerzel(kid.getValue());
							lbAntiErgebnis.setBreakpoint(kid.getMhk());
							lbAntiErgebnis.setEinheit(kid.getMhkEinheit());

							List<Antibiogramm.ResistenzInterpretationErweitert> listResistenzInterpretationen = kid.getResistenzInterpretation();
							// Each interpretation is appended after a newline, so values S and R
							// give "\nS\nR" and no entries give an empty string. Resistance-source
							// codes are appended only when non-empty, so the two strings can have
							// different line counts.
							final StringBuilder resistenzinterpret = new StringBuilder();
							final StringBuilder resistenzNach = new StringBuilder();

							for (Antibiogramm.ResistenzInterpretationErweitert re : emptyIfNull(listResistenzInterpretationen)) {
								resistenzinterpret.append("\n").append(re.getValue());

								if (re.getResistenzNach() != null && !isNullOrEmpty(re.getResistenzNach().getCode())) {
									resistenzNach.append("\n").append(re.getResistenzNach().getCode());
								}
							}

							lbAntiErgebnis.setResistenzInterpretation(resistenzinterpret.toString());
							lbAntiErgebnis.setResistenzNach(resistenzNach.toString());

							// Sensitivity is set only when its code is present.
							if (kid.getSensitivitaet() != null
									&& kid.getSensitivitaet().getCode() != null) {
								lbAntiErgebnis.setSensitivity(kid.getSensitivitaet().getCode());
							}
						}
					}
				}
			}

			// Reference ranges, result text, additional information, attachments and fee numbers
			// of the whole microbiology result go onto the single test.
			addNormwertObjectToTest(lbtest, ue.getNormalValue());

			if(ue.getErgebnistext() != null) {
				lbtest.setErgebnisTexte(StringUtils.join(ue.getErgebnistext().getText(),"\n"));
			}

			addFliesstextlistAnhangToLBTest(lbtest, ue.getZusaetzlicheInformationen());
			addAnhaengeToLBTest(lbtest, ue.getAnhang());
			addAbrechnung(lbtest, ue.getUntersuchungsabrechnung());

			neu820X.addLabortestObjekt(lbtest);
		}
	}

	/**
	 * Each reference entry in turn overwrites the indicator, the bounds and the reference text, so
	 * the last entry's text wins. A bound that fails to parse is logged, and the other fields
	 * still map. With more than one entry, the text starts with the test's current bounds, for
	 * example 3.5 and 5.1 with text ["mmol/l"] give "3.5 - 5.1\nmmol/l". A bound missing from the
	 * current entry shows the value left by an earlier entry.
	 */
	private void addNormwertObjectToTest(LabimBefundLabortestObjekt t, List<Normalwert> normalValues) {
		for (Normalwert nw : emptyIfNull(normalValues)) {
			if (nw.getGrenzwertindikator() != null) {
				t.setGrenzwertindikator(nw.getGrenzwertindikator().getValue().getCode());
			}

			if(nw.getNormalwertObereGrenze() != null) {
				try {
					t.setNormalwertobergrenze(nw.getNormalwertObereGrenze().getValue());
				} catch (NumberFormatException e) {
					LOG.warn("Ungültige angabe für Kosten Normwertobergrenze." ,e);
				}
			}
			if(nw.getNormalwertUntereGrenze() != null) {
				try {
					t.setNormalwertuntergrenze(nw.getNormalwertUntereGrenze().getValue());
				} catch (NumberFormatException e) {
					LOG.warn("Ungültige angabe für Kosten Normwertuntergrenze." ,e);
				}
			}

			if (normalValues.size() > 1) {
				String derivedNormwerte = Float.toString(t.getNormalwertuntergrenze()) + " - " + Float
						.toString(t.getNormalwertobergrenze()) + "\n" +
						StringUtils.join(nw.getNormalwertText(), "\n");

				t.setNormwertTexte(derivedNormwerte);
			} else {
				t.setNormwertTexte(StringUtils.join(nw.getNormalwertText(), "\n"));
			}
		}
	}

	/**
	 * A null text yields no attachment, because the parser returns null for it.
	 */
	private void addFliesstextAnhangToLBTest(LabimBefundLabortestObjekt lbtest, Fliesstext ft) {
		LabimLDTAnhangDateiObjekt neuerAnhang = parseLDTAnhangFromFliesstext(ft);
		if(neuerAnhang != null) {
			lbtest.addAnhang(neuerAnhang);
		}
	}

	/**
	 * Adds one attachment to the test for each non-null text in the list. A null list adds
	 * nothing.
	 */
	private void addFliesstextlistAnhangToLBTest(LabimBefundLabortestObjekt lbtest, List<Fliesstext> infosToAdd) {
		for (Fliesstext ft : emptyIfNull(infosToAdd)) {
			addFliesstextAnhangToLBTest(lbtest, ft);
			
		}
	}

	/**
	 * Creates one test object per cancer-screening cytology result, with the flora and findings
	 * fields copied directly from the result.
	 */
	private void addUEZytologieKrebsvorsorge(LabimBefundObjekt neu820X, List<UntersuchungsergebnisZytologieKrebsvorsorge> ues) {
		LabimBefundLabortestObjekt lbtest;
		for (UntersuchungsergebnisZytologieKrebsvorsorge ue : emptyIfNull(ues)) {
			lbtest = new LabimBefundLabortestObjekt();
			lbtest.setObj_Untersuchungsergebnis("Obj_UntersuchungsergebnisZytologieKrebsvorsorge");
			lbtest.getLdtMaterial().setProbengefaessIdent(StringUtils.join(ue.getProbengefaessIdent(), "\n"));
			if (ue.getTeststatus() != null
					&& ue.getTeststatus().getCode() != null) {
				lbtest.setTeststatus(ue.getTeststatus().getCode());
			}

			if (ue.getTestIdent() != null) {
				lbtest.setTestbezeichnung(ue.getTestIdent().getTestbezeichnung());
				lbtest.setTestident(ue.getTestIdent().getValue());
				// The result value string is the referenced result texts, joined one per line.
				lbtest.setErgebniswertAsString(
						StringUtils.join(ue.getTestIdent().getErgebnistextVerweis().getText(), "\n"));

				// Limit indicators are joined by newlines with no leading newline, for example A
				// and B give "A\nB". With none, the indicator stays unset. The notice attached to
				// each indicator goes onto the report.
				StringBuilder grenzwert = new StringBuilder();
				for (GrenzwertindikatorErweitert gwe : emptyIfNull(ue.getTestIdent().getGrenzwertindikator())) {
					if (grenzwert.length() > 0) {
						grenzwert.append("\n").append(gwe.getValue().toString());
					} else {
						grenzwert = new StringBuilder(gwe.getValue().toString());
					}

					addFehlerToLB820X(neu820X, gwe.getFehlermeldungAufmerksamkeit());
				}

				if (grenzwert.length() > 0) {
					lbtest.setGrenzwertindikator(grenzwert.toString());
				}
			}

			lbtest.setZellmaterialNichtVerwertbar(ue.getZellmaterialNichtVerwertbar());
			if (ue.getEndozervikaleZellen() != null 
					&& ue.getEndozervikaleZellen().getCode() != null) {
				lbtest.setEndozervikaleZellen(ue.getEndozervikaleZellen().getCode());
			}
			lbtest.setProliferationsgrad(ue.getProliferationsgrad());
			lbtest.setDoederleinflora(ue.getDoederleinflora());
			lbtest.setMischflora(ue.getMischflora());
			lbtest.setKokkenflora(ue.getKokkenflora());
			lbtest.setTrichomonaden(ue.getTrichomonaden());
			lbtest.setCandida(ue.getCandida());
			lbtest.setGardnerella(ue.getGardnerella());
			// Built as "Gruppe(Codierung)". A missing part is left out, and without both the
			// group stays unset.
			if (ue.getGruppe() != null || ue.getCodierungGruppe() != null) {
				// With only the coding, for example 12, the value becomes "(12)", because
				// defaultString turns a missing group into an empty string.
				lbtest.setGruppeZytologischeKrebsvorsorge(StringUtils.defaultString(ue.getGruppe())
						+ (ue.getCodierungGruppe() != null ? "("+ue.getCodierungGruppe()+")" : ""));
			}
			lbtest.setZytologischeKontrolle(ue.getZytologischeKontrolle());
			// The follow-up reason is set only when its code is present.
			if (ue.getNachkontrollGrund() != null && ue.getNachkontrollGrund().getCode() != null) {
				lbtest.setGrundNachkontrolle(ue.getNachkontrollGrund().getCode());
			}
			if(ue.getErgebnistext() != null) {
				lbtest.setErgebnisTexte(StringUtils.join(ue.getErgebnistext().getText(), "\n"));
			}

			// The result-level notice goes onto the report, not onto the test.
			addFehlerToLB820X(neu820X, ue.getFehlermeldungAufmerksamkeit());

			neu820X.addLabortestObjekt(lbtest);
		}
	}

	/**
	 * Creates one test object per test id inside each cytology result. Result-level data such as
	 * material, result-text attachment, HPV findings and fee numbers is repeated on each of these
	 * tests. The result's attachments, notice and additional information go onto the report once,
	 * after its tests. A result without test ids still adds those.
	 */
	private void addUEZytologie(LabimBefundObjekt neu820X, List<UntersuchungsergebnisZytologie> ues) {
		LabimBefundLabortestObjekt lbtest;
		for (UntersuchungsergebnisZytologie ue : emptyIfNull(ues)) {
			for (UntersuchungsergebnisZytologie.Test t : emptyIfNull(ue.getTestIdent())) {
				lbtest = new LabimBefundLabortestObjekt();
				lbtest.setObj_Untersuchungsergebnis("Obj_UntersuchungsergebnisZytologie");

				lbtest.getLdtMaterial().setProbengefaessIdent(StringUtils.join(ue.getProbengefaessIdent(), "\n"));

				lbtest.setTestbezeichnung(t.getTestbezeichnung());
				lbtest.setTestident(t.getValue());

				addFliesstextAnhangToLBTest(lbtest, ue.getErgebnistext());

				// Each indicator is appended after a newline, so A and B give "\nA\nB". The notice
				// attached to each indicator goes onto the report.
				String grenzwert = "";
				for (UntersuchungsergebnisZytologie.GrenzwertindikatorLaborwert gwe : emptyIfNull(t.getGrenzwertindikatorLaborwert())) {
					grenzwert += "\n" + gwe.getValue();

					addFehlerToLB820X(neu820X, gwe.getFehlermeldungAufmerksamkeit());
				}
				if(grenzwert.length() > 0) {
					lbtest.setGrenzwertindikator(grenzwert);
				}
				if (t.getTeststatus() != null 
						&& t.getTeststatus().getCode() != null) {
					lbtest.setTeststatus(t.getTeststatus().getCode());
				}
				lbtest.setZellmaterialNichtVerwertbar(ue.getZellmaterialNichtVerwertbar());

				// The summary is built from the parts that apply, and each part is also added as a
				// typed test element under field ids 7400 to 7404. The HPV part applies only when
				// the value is exactly "1". Risk types are joined with " ,", for example ["16",
				// "18"] gives "16 ,18".
				String hpvBefund = "";

				if (!isNullOrEmpty(ue.getHpvBefund()) && ue.getHpvBefund().equals("1")) {
					hpvBefund = "HPV-Befund: ja ";
					lbTestElementNewWithStringTyp("HPV-Befund", ue.getHpvBefund(), "7400", "ja", lbtest);
				}

				if (ue.getHighRisk() != null && !isNullOrEmpty(ue.getHighRisk().getCode())) {
					hpvBefund = hpvBefund.concat(" High Risk: ");
					hpvBefund = hpvBefund.concat(ue.getHighRisk().toString());
					lbTestElementNewWithStringTyp("High Risk", ue.getHighRisk().getCode(), "7401", ue.getHighRisk().toString(), lbtest);
				}

				if(!isNullOrEmpty(ue.getHighRiskTyp())) {
					hpvBefund = hpvBefund.concat(", ");
					String hrt = StringUtils.join(ue.getHighRiskTyp(), " ,");
					hpvBefund = hpvBefund.concat(hrt);
					lbTestElementNewWithStringTyp("High Risk Typ", hrt, "7402",hrt, lbtest);
				}
				if (ue.getLowRisk() != null && !isNullOrEmpty(ue.getLowRisk().getCode())) {
					hpvBefund = hpvBefund.concat(" Low Risk: ");
					lbTestElementNewWithStringTyp("Low Risk",  ue.getLowRisk().getCode(), "7403",ue.getLowRisk().toString(), lbtest);
					hpvBefund = hpvBefund.concat(ue.getLowRisk().toString());
				}
				if(!isNullOrEmpty(ue.getLowRiskTyp())) {
					hpvBefund = hpvBefund.concat(", ");
					String lrt = StringUtils.join(ue.getLowRiskTyp(), " ,");
					hpvBefund = hpvBefund.concat(lrt);
					lbTestElementNewWithStringTyp("Low Risk Typ", lrt, "7404", lrt,lbtest);
				}

				// When no part applied but an HPV value is given, the fallback concatenates the raw
				// fields, with missing values left empty. Without an HPV value nothing is set.
				if (!isNullOrEmpty(hpvBefund)) {
					lbtest.setHpvbefund(hpvBefund);
				} else if (!isNullOrEmpty(ue.getHpvBefund())) {
					// For example, HPV value "0" with no risk data gives "0 High Risk:  , Low
					// Risk:  ,". This branch runs only when the HPV value is neither empty nor "1"
					// and no risk part applied.
					lbtest.setHpvbefund(ue.getHpvBefund()
							+ " High Risk: "
							+ Objects.toString(ue.getHighRisk(), "")
							+ " ,"
							+ StringUtils.defaultString(StringUtils.join(ue.getHighRiskTyp(), " ,"))
							+ " Low Risk: "
							+ Objects.toString(ue.getLowRisk(), "")
							+ " ,"
							+ StringUtils.defaultString(StringUtils.join(ue.getLowRiskTyp(), " ,")));
				}

				// p16/Ki-67 and L1 are set only when their codes are present.
				if(ue.getP16Ki67() != null 
						&& ue.getP16Ki67().getCode() != null) {
					lbtest.setP16ki67(ue.getP16Ki67().getCode());
				}
				if(ue.getL1() != null 
						&& ue.getL1().getCode() != null) {
					lbtest.setL1(ue.getL1().getCode());
				}

				addAndereVirenBakterien(ue, lbtest);
				if (ue.getExtragynaekologischeZytologie() != null
						&& ue.getExtragynaekologischeZytologie().getCode() != null) {
					lbtest.setExtragynZytologie(ue.getExtragynaekologischeZytologie().getCode());
				}

				// Fee numbers of the result are added to each test created from it.
				addAbrechnung(lbtest, ue.getUntersuchungsabrechnung());

				neu820X.addLabortestObjekt(lbtest);
			}
			// These run once per result, after all of its tests.
			addAnhaengeToLB820X(neu820X, ue.getAnhang());
			addFehlerToLB820X(neu820X, ue.getFehlermeldungAufmerksamkeit());
			addFliesstextListAnhangToLB820X(neu820X, ue.getZusaetzlicheInformationen());
		}
	}

	/**
	 * Creates one material object per Material. Each material's additional information,
	 * attachments and notice go onto the report, not onto the material object.
	 */
	protected void addMaterialToBefund(LabimBefundObjekt neu820X, List<Material> mats) {
		for (Material m : emptyIfNull(mats)) {
			LabimBefundMaterialObjekt neuesMaterial = new LabimBefundMaterialObjekt();
			neuesMaterial.setProbengefaessIdent(m.getProbengefaessIdent());
			neuesMaterial.setProbenmaterialIdent(m.getProbenmaterialIdent());
			neuesMaterial.setProbenmaterialIndex(m.getProbenmaterialIndex());
			neuesMaterial.setProbenmaterialBezeichnung(m.getProbenmaterialBezeichnung());
			neuesMaterial.setProbenmaterialSpezifikation(m.getProbenmaterialSpezifikation());
			neuesMaterial.setProbenmaterialLokalisation(m.getLokalisationProbenmaterial());

			if(m.getMaterialart() != null) {
				neuesMaterial.setMaterialArt(m.getMaterialart().getCode());
			}

			// The organic material name is preferred, then the name of the inorganic value. With
			// neither, an empty string is stored.
			String organischAnorganisch = "";
			if(m.getOrganischesMaterial() != null) {
				organischAnorganisch = m.getOrganischesMaterial().name();
			} else if (m.getAnorganischesMaterial() != null) {
				organischAnorganisch = m.getAnorganischesMaterial().getValue().name();
			}
			neuesMaterial.setOrganischAnorganisch(organischAnorganisch);
			if(m.getMedikamenteneinnahme() != null) {
				List<String> medikamenteList = new ArrayList<>();
				// Trade names of the medications taken at sampling are joined one per line.
				for(Material.Medikamenteneinnahme medik : m.getMedikamenteneinnahme()) {
					medikamenteList.add(medik.getMedication().getHandelsname());
				}
				neuesMaterial.setMedikamenteWaehrendEntnahme(StringUtils.join(medikamenteList, "\n"));
			}
			neuesMaterial.setNahrungsaufnahme(StringUtils.join(m.getNahrungsaufnahmeZeitpunktMaterialentnahme(), "\n"));
			// Unit and collection time are appended only when an amount is present, for example
			// "10", "ml" and "24h" give "10 ml; 24h".
			if(m.getMenge() != null && m.getMenge().length() > 0) {
				String s = m.getMenge();
				if(m.getEinheit() != null && m.getEinheit().length() > 0) {
					s = s + " " + m.getEinheit();
				}
				if(m.getSammelzeit() != null && m.getSammelzeit().length() > 0 ) {
					s = s + "; " + m.getSammelzeit();
				}
				if(s.length()>0)
					neuesMaterial.setMaterialMenge(s);
			}
			// Only the date part of the sampling timestamp is stored. Its time is not used.
			if(m.getTimestampMaterialabnahmeEntnahme() != null) {
				neuesMaterial.setMaterialAbnahme(m.getTimestampMaterialabnahmeEntnahme().getDatum().toDate());
			}

			addFliesstextListAnhangToLB820X(neu820X, m.getZusaetzlicheInformationen());
			addAnhaengeToLB820X(neu820X, m.getAnhang());
			addFehlerToLB820X(neu820X, m.getFehlermeldungAufmerksamkeit());

			neu820X.addMaterialObjekt(neuesMaterial);
		}
	}

	/**
	 * A null notice adds nothing, because the parser returns null for it.
	 */
	protected void addFehlerToLB820X(LabimBefundObjekt neu820X, FehlermeldungAufmerksamkeit f) {
		LabimLDTFehler ldtf = parseLDTFehlerFromFehlermeldung(neu820X, f);

		if(ldtf != null) {
			neu820X.addLdtFehler(ldtf);
		}
	}

	/**
	 * Builds an error entry from a notice. Its texts and attachments are added directly to the
	 * report as attachments, not to the entry. The reason code is parsed before the text and kind
	 * are set, so a non-numeric code logs a warning and leaves code, text and kind unset. The
	 * entry is still returned. Only the date part of the timestamp is stored.
	 */
	protected LabimLDTFehler parseLDTFehlerFromFehlermeldung(LabimBefundObjekt neu820X, FehlermeldungAufmerksamkeit f) {
		if (f != null) {
			LabimLDTFehler ldtFehler = new LabimLDTFehler();

			if (f.getBenachrichtigungsgrund() != null) {
				try {
					ldtFehler.setCode(Integer.parseInt(f.getBenachrichtigungsgrund().getCode()));
					ldtFehler.setText(f.getBenachrichtigungsgrund().name());
					ldtFehler.setArt("Hinweis/Fehler Labor");
				} catch (NumberFormatException e) {
					LOG.warn("Ungültige Angabe für Fehler-Benachrichtigungsgrund.", e);
				}

			}

			if (f.getTimestamp() != null) {
				ldtFehler.setErstellt(f.getTimestamp().getDatum().toDate());
			}

			for (Fliesstext ft : emptyIfNull(f.getText())) {
				LabimLDTAnhangDateiObjekt neuerAnhang = parseLDTAnhangFromFliesstext(ft);
				if(neuerAnhang != null) {
					neu820X.addAnhang(neuerAnhang);
				}
			}
			for (Anhang a : emptyIfNull(f.getAnhang())) {
				LabimLDTAnhangDateiObjekt neuerAnhang = parseLDTAnhangFromAnhang(a);
				if(neuerAnhang != null)
					neu820X.addAnhang(neuerAnhang);
			}
			return ldtFehler;
		}
		return null;
	}

	/**
	 * Adds one report attachment for each non-null text in the list. A null list adds nothing.
	 */
	private void addFliesstextListAnhangToLB820X(LabimBefundObjekt neu820X, List<Fliesstext> infosToAdd) {
		for (Fliesstext ft : emptyIfNull(infosToAdd)) {
			LabimLDTAnhangDateiObjekt neuerAnhang = parseLDTAnhangFromFliesstext(ft);
			if(neuerAnhang != null) {
				neu820X.addAnhang(neuerAnhang);
			}
		}
	}

	/**
	 * Adds one report attachment for each non-null attachment in the list. A null list adds
	 * nothing.
	 */
	protected void addAnhaengeToLB820X(LabimBefundObjekt neu820X, List<Anhang> anhaengeToAdd) {
		for (Anhang a : emptyIfNull(anhaengeToAdd)) {
			LabimLDTAnhangDateiObjekt neuerAnhang = parseLDTAnhangFromAnhang(a);
			if(neuerAnhang != null) {
				neu820X.addAnhang(neuerAnhang);
			}
		}
	}

	/**
	 * Uses the temp folder of the current import object, so process() must have run first. Base64
	 * parts are joined with newlines, while parseLDTAnhangFromAnhang joins them with nothing; both
	 * decode the same.
	 */
	protected LabimLDTAnhangDateiObjekt parseLDTAnhangFromFliesstext(Fliesstext ft) {
		// Every non-null text yields an attachment, even one with neither Base64 nor plain text.
		if (ft != null) {
			LabimLDTAnhangDateiObjekt neuerAnhang = new LabimLDTAnhangDateiObjekt(labordatenImportObjekt.getTempFolderForFiles());
			if (ft.getBase64text() != null) {
				addDateiForBase64StringToAnhang(labordatenImportObjekt, StringUtils.join(ft.getBase64text(), "\n"), neuerAnhang);
			}
			if (ft.getText() != null) {
				neuerAnhang.setZusaetzlicheInformationen(StringUtils.join(ft.getText(), "\n"));
			}
			return neuerAnhang;
		}
		return null;
	}

	/**
	 * Builds a label of name, shorthand and status, for example name "Lab", shorthand "L" and
	 * status X give "Lab (L)  - X", with two spaces because the shorthand part ends in a space.
	 * The label is added as a test element only when non-empty. The name entry's attachment goes
	 * onto the test.
	 */
	protected void addNamenskennung(LabimBefundLabortestObjekt lbtest, Namenskennung namenskennung) {
		if(namenskennung != null) {
			String kennung = "";
			if(!isNullOrEmpty(namenskennung.getName())) {
				kennung = kennung + namenskennung.getName();
			}
			if(!isNullOrEmpty(namenskennung.getShorthand())) {
				kennung = kennung + " (" + namenskennung.getShorthand() + ") ";
			}
			if(namenskennung.getStatus() != null && !isNullOrEmpty(namenskennung.getStatus().toString())) {
				kennung = kennung + " - " + namenskennung.getStatus().toString();
			}

			if(namenskennung.getAnhang() != null) {
				List<Anhang> list = new ArrayList<>();
				list.add(namenskennung.getAnhang());
				addAnhaengeToLBTest(lbtest, list);
			}

			if(!isNullOrEmpty(kennung)) {
				lbTestElementNewWithString("Namenskennung_0041", kennung, 1, lbtest);
			}
		}
	}

	/**
	 * Adds one test attachment for each non-null attachment in the list. A null list adds nothing.
	 */
	protected void addAnhaengeToLBTest(LabimBefundLabortestObjekt lbtest, List<Anhang> anhaengeToAdd) {
		for (Anhang a : emptyIfNull(anhaengeToAdd)) {
			LabimLDTAnhangDateiObjekt neuerAnhang = parseLDTAnhangFromAnhang(a);
			if(neuerAnhang != null) {
				lbtest.addAnhang(neuerAnhang);
			}
		}
	}

	/**
	 * Maps an attachment's metadata one to one. The Base64 parts are joined with no separator and
	 * decoded into the import's temp folder by the inherited helper. Its text parts are also
	 * joined with no separator, for example ["ab", "cd"] gives "abcd". External document ids are
	 * joined with ";".
	 */
	protected LabimLDTAnhangDateiObjekt parseLDTAnhangFromAnhang(Anhang a) {
		if (a != null) {
			LabimLDTAnhangDateiObjekt neuerAnhang = new LabimLDTAnhangDateiObjekt(labordatenImportObjekt.getTempFolderForFiles());
			neuerAnhang.setDokumententyp(a.getDokumentTyp());
			neuerAnhang.setDateiformat(a.getDateiformat());

			if (a.getKennzeichnungFremdbefund() != null) {
				neuerAnhang.setFremdbefund(a.getKennzeichnungFremdbefund().toString());
			}

			neuerAnhang.setVerweisAufDatei(a.getDateiVerweis());

			if (a.getBase64Anlage() != null) {
				addDateiForBase64StringToAnhang(labordatenImportObjekt, StringUtils.join(a.getBase64Anlage().getBase64text(), ""), neuerAnhang);
				neuerAnhang.setZusaetzlicheInformationen(StringUtils.join(a.getBase64Anlage().getText(), ""));
			}

			neuerAnhang.setDateicodierung(a.getDateicodierung());
			neuerAnhang.setBeschreibung(a.getBeschreibung());
			neuerAnhang.setOriginaldokumentPfad(a.getOriginaldokumentPfad());
			neuerAnhang.setLangzeitArchivPfad(a.getLangzeitArchivierungPfad());
			neuerAnhang.setExterneDokID(StringUtils.join(a.getExterneDokumentIds(), ";"));

			return neuerAnhang;
		}
		return null;
	}

	/**
	 * Creates one test object per transfusion or maternity-care entry, and the field values go
	 * into a nested object named for their field ids. Enum codes for the antibody screen, the
	 * direct Coombs test and the emergency-pass request are stored as integers through
	 * Integer.valueOf.
	 */
	private void addTransfusionMutterschaftsvorsorge(LabimBefundObjekt neu820X, List<TransfusionsmedizinMutterschaftsvorsorge> ues) {
		LabimBefundLabortestObjekt lbtest;
		for (TransfusionsmedizinMutterschaftsvorsorge ue : emptyIfNull(ues)) {
			lbtest = new LabimBefundLabortestObjekt();
			lbtest.setObj_Untersuchungsergebnis("Obj_TransfusionsmedizinMutterschaftsvorsorge_0055");

			lbtest.getLdtMaterial().setProbengefaessIdent(StringUtils.join(ue.getProbengefaessIdent(),"\n"));
			if (ue.getTeststatus() != null && ue.getTeststatus().getCode() != null) {
				lbtest.setTeststatus(ue.getTeststatus().getCode());
			}

			LabimLBTestLBTransMutterschaftsvorObjekt lbTransMutter = new LabimLBTestLBTransMutterschaftsvorObjekt();

			if (ue.getBlutgruppeEurocode() != null) {
				lbTransMutter.setBlutrguppeEuroCode_3412(ue.getBlutgruppeEurocode());
			}
			if (ue.getAntikoerpersuchtest() != null) {
				try {
					lbTransMutter.setAntikoerpersuchtestGegenErythrozytenantigene_3413(Integer.valueOf(ue.getAntikoerpersuchtest().getCode()));
				} catch (AssertionError e) {
					LOG.warn("Im Mutterschaftsvorsorge Obj_0055, enthält der Antikörpersuchtest" +
								" 3414 keinen Integer!", e);
				}
			}
			if(ue.getSpezifitaetWeitereErythrozytenantigene() != null) {
				lbTransMutter.setSpezifitaetWeitereErythrozyteantigene_3414(ue.getSpezifitaetWeitereErythrozytenantigene());
			}
			if(ue.getSpezifitaetErythrozytenantikoerper() != null) {
				lbTransMutter.setSpezifitaetErythrozytensntikoerper_3415(ue.getSpezifitaetErythrozytenantikoerper());
			}
			if(ue.getSpezifitaetHlaHpaHnaAntigene() != null) {
				lbTransMutter.setSpezifitaetHLA_HPA_HNA_Antigene_3416(ue.getSpezifitaetHlaHpaHnaAntigene());
			}
			if(ue.getSpezifitaetHlaHpaHnaAntikoerper() != null) {
				lbTransMutter.setSpezifitaetHLA_HPA_HNA_Antikoerper_3417(ue.getSpezifitaetHlaHpaHnaAntikoerper());
			}
			if(ue.getTestId() != null) {
				LOG.error("Im Mutterschaftsvorsorge Obj_0055, Feld 7263 nicht implementiert!");
			}
			if(ue.getDirekterCoombstest() != null) {
				try {
					lbTransMutter.setDirekterCoombstest_3418(Integer.valueOf(ue.getDirekterCoombstest().getCode()));
				} catch (AssertionError e) {
					LOG.error("Im Mutterschaftsvorsorge Obj_0055, enthält der Coombstest 3418 " +
							"keinen Integer!", e);
				}
			}
			if(ue.getTestId() != null) {
				lbTransMutter.setTestID7263(ue.getTestId());
			}
			if(ue.getErgebnisKreuzprobe() != null) {
				String kreuz = "";
				try {
					// Cross-match results are joined one per line, and the terminology ids follow
					// with no separator, for example ["pos"] and ["T1"] give "posT1".
					kreuz = kreuz + StringUtils.join(ue.getErgebnisKreuzprobe(),"\n") + StringUtils.join(ue.getTerminologieId(), "\n");
					lbTransMutter.setErgebnisKreuzsprobe_3419_7275(kreuz);
				} catch (AssertionError e) {
					LOG.error("Im Mutterschaftsvorsorge Obj_0055, Fehler bei Kreuzprobe FK 1419!" + kreuz, e);
				}
			}
			if (ue.getAnforderungNothilfepass() != null) {
				try {
					lbTransMutter.setAnforderung_NHP_3420(Integer.valueOf(ue.getAnforderungNothilfepass().getCode()));
				} catch (AssertionError e) {
					LOG.error("Im Mutterschaftsvorsorge Obj_0055, Fehler bei Nothilfepass 3420, kein Integer", e);
				}
			}

			// The nested object is attached even when no field was set. Fee numbers of the entry
			// go onto the test.
			lbtest.setLbTestLBTransMutterschaftsvor(lbTransMutter);
			addAbrechnung(lbtest, ue.getUntersuchungsabrechnung());

			neu820X.addLabortestObjekt(lbtest);
		}
	}

	/**
	 * Creates one test object per tumor entry, and its fields go into a nested tumor object. The
	 * diagnosis year is parsed with Integer.valueOf, for example "2015" gives 2015. A value that
	 * fails to parse is logged and left unset, as are therapy dates that fail to convert.
	 */
	private void addTumor(LabimBefundObjekt neu820X, List<Tumor> ues) {
		LabimBefundLabortestObjekt lbtest;
		for (Tumor ue : emptyIfNull(ues)) {
			lbtest = new LabimBefundLabortestObjekt();
			lbtest.setObj_Untersuchungsergebnis("Obj_Tumor_0056");
			lbtest.getLdtMaterial().setProbengefaessIdent(StringUtils.join(ue.getProbengefaessIdent(), "\n"));

			LabimLBTestLBObjektTumorObjekt lbObjektTumor = new LabimLBTestLBObjektTumorObjekt();

			if(ue.getTumorklassifikation() != null) {
				lbObjektTumor.setTumorklassifikation_7372(ue.getTumorklassifikation());
			}
			if(ue.getGrading() != null) {
				lbObjektTumor.setGrading_7373(ue.getGrading());
			}
			if(ue.getStadium() != null) {
				lbObjektTumor.setStadium_7374(ue.getStadium());
			}
			if(ue.getJahrTumordiagnose() != null) {
				try {
					lbObjektTumor.setJahrDerTumorDiagnose_7375(Integer.valueOf(ue.getJahrTumordiagnose()));
				} catch (Exception e) {
					LOG.error("Im Tumorobjekt 0056, konnte Jahr der Diagnose nicht als Zahl interpretiert werden!",e);
				}
			}
			if(ue.getLokalisationTumor() != null) {
				lbObjektTumor.setLokalisationTumor_7376(ue.getLokalisationTumor());
			}
			if(ue.getMasse() != null) {
				lbObjektTumor.setMasse_7377(StringUtils.join(ue.getMasse(),"\n"));
			}
			if(ue.getFarbe() != null) {
				lbObjektTumor.setFarbe_7378(ue.getFarbe());
			}
			if(ue.getInfiltrationstiefe() != null) {
				lbObjektTumor.setInfiltrationstiefe_7379(ue.getInfiltrationstiefe());
			}
			if(ue.getTherapiebeginn() != null) {
				try {
					lbObjektTumor.setTherapiebeginn_3424(ue.getTherapiebeginn().toDate());
				} catch (Exception e) {
					LOG.error("Im Tumorobjekt 0056, konnte Therapiebeginn nicht als Date interpretiert werden!",e);
				}
			}
			if(ue.getTherapieende() != null) {
				try {
					lbObjektTumor.setTherapieende_3425(ue.getTherapieende().toDate());
				} catch (Exception e) {
					LOG.error("Im Tumorobjekt 0056, konnte Therapieende nicht als Date interpretiert werden!",e);
				}
			}

			lbtest.setLbTestLBObjektTumor(lbObjektTumor);

			// The tumor's additional information becomes attachments of the test.
			addFliesstextlistAnhangToLBTest(lbtest, ue.getZusaetzlicheInformationen());

			neu820X.addLabortestObjekt(lbtest);
		}
	}

	/**
	 * Creates one fee object per fee number. The billing info and fee schedule of the enclosing
	 * billing block are repeated on each, as name, " - " and code. Costs are parsed as whole
	 * cents, for example "1250" gives 1250. A value such as "12.50" logs a warning and leaves the
	 * cost unset, while the other fields still map. A null billing block adds nothing.
	 */
	private void addAbrechnung(LabimBefundLabortestObjekt t, Untersuchungsabrechnung ua) {
		if (ua != null) {
			LabimBefundGNRObjekt gnr;
			for (Untersuchungsabrechnung.Gebuehrennummer g : emptyIfNull(ua.getGebuehrennummer())) {
				gnr = new LabimBefundGNRObjekt();
				gnr.setGebuehrennummer(g.getValue());

				try {
					if (g.getKosten() !=null) {
						gnr.setKostenInCent(Integer.parseInt(g.getKosten()));
					}
				} catch (NumberFormatException e) {
					LOG.warn("Ungültige Angabe für Kosten in Cent." ,e);
				}

				if (g.getAbgerechnet() != null) {
					gnr.setAbgerechnet(g.getAbgerechnet());
				}
				// Free reason texts are joined one per line.
				gnr.setFreierBegruendungstext(StringUtils.join(g.getBegruendungstext(), "\n"));
				if(g.getMultiplikator() != null) {
					gnr.setMultiplikator(g.getMultiplikator());
				}
				if(ua.getAbrechnungsinfo() != null) {
					gnr.setAbrechnungsInfo(ua.getAbrechnungsinfo().name()
							+ " - " + ua.getAbrechnungsinfo().getCode());
				}
				if(ua.getGebuehrenordnung() != null) {
					gnr.setGebuehrenOrdnung(ua.getGebuehrenordnung().name()
							+ " - " + ua.getGebuehrenordnung().getCode());
				}
				t.addLabimBefundGNRObjekt(gnr);
			}
		}
	}
}
