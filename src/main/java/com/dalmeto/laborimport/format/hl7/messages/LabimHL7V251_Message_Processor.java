package com.dalmeto.laborimport.format.hl7.messages;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.DataTypeException;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.v251.datatype.CE;
import ca.uhn.hl7v2.model.v251.datatype.DTM;
import ca.uhn.hl7v2.model.v251.segment.OBR;
import ca.uhn.hl7v2.model.v251.segment.PID;
import ca.uhn.hl7v2.parser.EncodingCharacters;

import com.dalmeto.laborimport.format.hl7.LabimHL7V251Processor;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundAnforderObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundGNRObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundGruppeObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLabortestObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLbTestElementObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundMaterialObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundZusatzlicheWerteHL7Objekt;
import com.dalmeto.laborimport.model.befund.LabimFavoritLabortest;
import com.dalmeto.laborimport.model.befund.LabimLaborObjekt;
import com.dalmeto.laborimport.model.befund.LabimPatientObjekt;
import com.dalmeto.laborimport.model.enums.LabimEinstellungenEnum;

import java.lang.invoke.MethodHandles;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Diese Klasse dient als Grundlage für den Import von Befunden im Format HL7. 
 */
public class LabimHL7V251_Message_Processor extends LabimHL7V251Processor {
	
	private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());
	
	/**
	 * Eine Referenz zurück auf das aktuelle Gesamtobjekt.
	 */
	protected final LabimLabordatenImportObjekt labordatenImportObjekt;
	
	/**
	 * Diese Variable gibt an, ob es sich um einen Befund handelt, der von einem Labor über LabCube abgeschickt worden ist. 
	 */
	protected boolean isLabCube = false;
	
	/**
	 * Referenz auf den zuletzt verarbeiteten Befund.
	 */
	protected LabimBefundObjekt lastLb820x = null;
	
	/**
	 * In diesem Objekt (kann auch null sein) werden die Laborinformationen aus dem HL7-Nachricht 
	 * zwischengespeichert.
	 */
	protected LabimLaborObjekt laborObj;

	/**
	 * Die Anforderungsident aus PLACER ORDER NUMBER OBR-2.1.
	 */
	protected String anforderungsIdent = "";
	
	/**
	 * In diesem Wert wird die interne Labornummer aus FILLER ORDER NUMBER OBR-3.1 gespeichert.
	 */
	protected String interneLaborNummer = "";
	
	/**
	 * Berichtsdatum, das verwendet wird, wenn im OBR-Segment kein eigenes Berichtsdatum angegeben ist.
	 */
	protected Date berichtsDatum = null;
	
	/**
	 * Das Probenentnahme-Datum aus OBR-7 des zuletzt verarbeiteten OBR-Segments.
	 */
	protected Date abnahmeDatum = null;
	
	/**
	 * Eine Variable, die die Rohdaten speichert
	 */
	protected String rohdaten;
	
	/**
	 * Der Name des Probenmaterials aus OBR-4.
	 */
	protected String probenmaterialBezeichnung = "";
	
	/**
	 * Dieser globale Wert speichert eine Referenz zu eine Objekt, in dem die verschiedenen Charakteren, 
	 * die für die Erkundung der unterschiedlichen Stellen des Nachrichtes gebraucht werden, enthalten sind.
	 */
	protected EncodingCharacters encodingCharacters;
	
	/**
	 * Dieser globale Wert speichert eine Referenz zum letzten erstellten {@link LabimBefundAnforderObjekt}.
	 */
	protected LabimBefundAnforderObjekt einsender = null;

	
	/* zusätzliche Variablen */

	/**
	 * Priorisierungswert für unterschiedliche Testergebnisse.
	 */
	protected Integer testStatusPriorityInteger = 0;
	
	/**
	 * Diese Variable speichert die zuletzt aus OBR-4 erstellte {@link LabimBefundGruppeObjekt}.
	 */
	protected LabimBefundGruppeObjekt befundGruppe = null;
	
	/**
	 * Eine Variable, die eine Referenz zur letzten erstellten {@link LabimBefundMaterialObjekt} speichert.
	 * Diese Variable gibt an, dass weitere Informationen zu dem letzten erstellten Materialobjekt angefügt werden.
	 */
	protected LabimBefundMaterialObjekt ldtMaterial = null;
	
	/**
	 * Speichert die sonstigen Werte in einem {@link LabimBefundZusatzlicheWerteHL7Objekt}.
	 */
	protected LabimBefundZusatzlicheWerteHL7Objekt befundZusaetzlichWerteHL7;

	/* zur Ermittlung der GNR für einen Test */
	
	/**
	 * In dieser HashMap werden Favoritenlabortests über das Kürzel gefunden.
	 */
	protected HashMap<String, LabimFavoritLabortest> favoritLaborTestKuerzelMap;
	
	/**
	 * In dieser HashMap werden alle Favoritenlabortests über das Kürzel gefunden.
	 */
	protected HashMap<String, LabimFavoritLabortest> allFavoritLaborTestKuerzelMap;
	
	/**
	 * In dieser HashMap werden die Gruppenziffern über das Kürzel des Tests gefunden.
	 */
	protected HashMap<String, String> lbTestGruppeKuerzelMap;
		
	protected HashMap<String, LabimBefundGruppeObjekt> befundGruppenMap;
	
	/**
	 * Gibt an, ob die Anforderungsident nicht aus OBR-2 übernommen werden soll.
	 */
	protected Boolean orc4AsAnfIdentBoolean = false;
	
	
	public LabimHL7V251_Message_Processor(LabimLabordatenImportObjekt labordatenImportObjekt) {
		this.labordatenImportObjekt = labordatenImportObjekt; 
	}	
	
	/**
	 * Mit dieser Methode wird die Anzahl der vollen Jahre zwischen zwei Daten berechnet.
	 * @param first
	 *            - an older date
	 * @param last
	 *            - a newer date
	 * @return the number of years between the two dates
	 */
	public static int getDiffYears(Date first, Date last) {

	    Calendar a = getCalendar(first);
	    Calendar b = getCalendar(last);

	    int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);

	    // The full-year count is reduced by one while the later date has not yet reached the month
	    // and day of the earlier one. For example, 15.06.1990 to 14.06.2020 gives 29, and to
	    // 15.06.2020 gives 30.
	    if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) || a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE)) {
	        --diff;
	    }

	    return diff;
	}
	
	public static Calendar getCalendar(Date date) {
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(date);
	    return cal;
	}
	
	public LabimLabordatenImportObjekt getLabordatenImportObjekt() {
		return labordatenImportObjekt;
	}
	
	public void process(Message message) throws HL7Exception {
		// The order identifier and the lab number are carried from one OBR to the next and must be
		// cleared for each new message.
		anforderungsIdent = "";
		interneLaborNummer = "";
		
	}

	protected void findZifferAndAddLBGNR(LabimBefundLabortestObjekt lbTestLBAnforderung, String testident) {
		
		String abrechnungsziffern = "";
		String abrechnungsZiffernGruppe = lbTestGruppeKuerzelMap.get(testident);
		Boolean isGruppenziffer = true;
		boolean isPOCT = false;

		LabimFavoritLabortest favoritLaborTest = favoritLaborTestKuerzelMap.get(testident);
		
		// Without a favourite entry and without a group number there is nothing to bill, so no GNR
		// is added.
		if (favoritLaborTest == null && isNullOrEmpty(abrechnungsZiffernGruppe)) {
			return;
		}

		// When this setting is on, every test counts as POCT and the device comparison below is
		// skipped.
		if(labordatenImportObjekt.einstellungBoolFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_LaborZifferFuerPOCTNichtBeiTeilbefunden)) {
			
			isPOCT = true;
			
		} else if (favoritLaborTest != null && !isNullOrEmpty(favoritLaborTest.getLaborgeraetName())) {
		
			// A test counts as POCT when the device name of the favourite entry equals the value
			// from OBX-18, or else the value from its second component.
			LabimBefundLbTestElementObjekt lbTestElement = lbTestElementWithBezeichner(
					lbTestLBAnforderung, "laborgeraet_OBX18");

			if (lbTestElement != null) {
				if (!isNullOrEmpty(lbTestElement.getWert())) {
					String laborImHL7 = lbTestElement.getWert();
					if (laborImHL7.equals(favoritLaborTest.getLaborgeraetName())) {
						isPOCT = true;
					}
				}
			}
			
			if (!isPOCT) {
				lbTestElement = lbTestElementWithBezeichner(lbTestLBAnforderung, "laborgeraet_OBX18_feld2");
				if (lbTestElement != null) {
					if (!isNullOrEmpty(lbTestElement.getWert())) {
						String laborImHL7 = lbTestElement.getWert();
						if (laborImHL7.equals(favoritLaborTest.getLaborgeraetName())) {
							isPOCT = true;
						}
					}
				}
			}		
		}

		// Under POCT the group number takes precedence. The favourite's own numbers are used only
		// when there is no group number, and they are then marked as not being a group number.
		if (isPOCT) {
			if (isNullOrEmpty(abrechnungsZiffernGruppe) && !isNullOrEmpty(favoritLaborTest.getAbrechnungsziffern())) {
				abrechnungsziffern = favoritLaborTest.getAbrechnungsziffern();
				isGruppenziffer = false;
			} else {
				if (!isNullOrEmpty(abrechnungsZiffernGruppe)) {
					abrechnungsziffern = abrechnungsZiffernGruppe;
					isGruppenziffer = true;
				}
			}
		}
				
		// For LabCube, the group number again takes precedence, and the favourite's numbers fill
		// in only if nothing has been found yet.
		if (isLabCube) {
			if (!isNullOrEmpty(abrechnungsZiffernGruppe)) {
				abrechnungsziffern = abrechnungsZiffernGruppe;
				isGruppenziffer = true;
			}
			if (isNullOrEmpty(abrechnungsziffern) && (favoritLaborTest != null)
					&& (!isNullOrEmpty(favoritLaborTest.getAbrechnungsziffern()))) {
				abrechnungsziffern = favoritLaborTest.getAbrechnungsziffern();
				isGruppenziffer = false;
			}
				
		}
		
		if (!isNullOrEmpty(abrechnungsziffern)) {
			// Numbers found through neither the LabCube path nor the POCT path are dropped.
			if (!isLabCube && !isPOCT) {
				return;
			}
			// The numbers are separated by commas. Empty pieces, as in "1,,2" or a trailing comma,
			// are skipped, so one GNR object is created per non-empty number.
			for (String abrechnungsziffer : abrechnungsziffern.split(",")) {
				if (!abrechnungsziffer.isEmpty()) {
					lbTestLBAnforderung.addLabimBefundGNRObjekt(createLBGNR(abrechnungsziffer, testident, isGruppenziffer));
				}
			}
			
		}

	}
	
	public static boolean isNullOrEmpty(String string) {
		return (string == null) || string.isEmpty();
	}
	
	protected LabimBefundLbTestElementObjekt lbTestElementWithBezeichner(LabimBefundLabortestObjekt test, String bezeichner) {
		// Returns the first element with the given name. Later elements with the same name are
		// ignored, and the method returns null when there is no match.
		for (LabimBefundLbTestElementObjekt lbTestElement : test.getLabimBefundLbTestElementObjekte()) {
			if (lbTestElement != null) {
				if (!isNullOrEmpty(lbTestElement.getBezeichner())) {
					if (lbTestElement.getBezeichner().equals(bezeichner)) {
						return lbTestElement;
					}
				}
			}
		}
		
		return null;
	}
		
	/**
	 * Mit dieser Methode kann ein Abrechnungsziffer-Objekt von den entsprechenden Werten erstellt werden.
	 * @param gebuehrennummer
	 * @param testident
	 * @param isGruppenziffer
	 * @return ein {@link LabimBefundGNRObjekt} mit den entsprechenden Werten
	 */
	protected LabimBefundGNRObjekt createLBGNR(String gebuehrennummer, String testident, Boolean isGruppenziffer) {

		LabimBefundGNRObjekt lbgnr = new LabimBefundGNRObjekt();
		lbgnr.setGebuehrennummer(gebuehrennummer);
		lbgnr.setAbrechnungsInfo("Schweiz_" + testident);
		// The billing info is prefixed with "Schweiz_" and the test identifier, so the origin of
		// each fee number stays traceable.
		lbgnr.setAbrechnungDurch(2);
		lbgnr.setGruppenziffer(isGruppenziffer);

		return lbgnr;
	}

	@Override
	protected LabimBefundLbTestElementObjekt lbTestElementNewWithString(String bezeichner, String wert, Integer typ,
			LabimBefundLabortestObjekt test) {
		
		
		if (typ == null) {
			typ = 0;
		}
		
		// An element is created and attached only with a non-empty name, a non-null value and a
		// test. Otherwise null is returned and the test stays unchanged. An empty value is
		// accepted.
		if (bezeichner != null && bezeichner.length() > 0 && wert != null && test != null) {
			LabimBefundLbTestElementObjekt lbTestElement = new LabimBefundLbTestElementObjekt();
			lbTestElement.setBezeichner(bezeichner);
			lbTestElement.setWert(wert);
			lbTestElement.setTyp(typ);
			test.addLabimBefundLbTestElementObjekte(lbTestElement);
			return lbTestElement;
		}
		
		return null;
	}
	
	protected void processPID(PID pid, LabimPatientObjekt lb) {

		String patientID = pid.getPid2_PatientID().getCx1_IDNumber().getValue();

		// Only the first repetition of PID-5 is read.
		String familyName = pid.getPid5_PatientName(0).getXpn1_FamilyName().getFn1_Surname().getValue();
		
		String givenName = pid.getPid5_PatientName(0).getXpn2_GivenName().getValue();
		
		Date dateOfBirth = getDateFromDTM(pid.getPid7_DateTimeOfBirth().getTime());
		String sex = pid.getPid8_AdministrativeSex().getValue();
		
		lb.setPatientenNummer(patientID);
		lb.setName(familyName);
		lb.setVorname(givenName);
		lb.setGeburtsdatum(dateOfBirth);
		lb.setGeschlechtStr(sex);
		
		// 0 = unbekannt, 1 = männlich, 2 = weiblich
		if (sex == null) {
			lb.setGeschlecht(0);
		} else if (sex.equalsIgnoreCase("F")) {
			lb.setGeschlecht(2);
		} else if (sex.equalsIgnoreCase("M")) {
			lb.setGeschlecht(1);
		} else {
			lb.setGeschlecht(0);
		}
	}
	
	protected Date getDateFromDTM(DTM dtm) {

		try {
			// An unparsable timestamp is logged and yields null instead of an exception, so
			// callers must handle a missing date.
			return dtm.getValueAsDate();
		} catch (DataTypeException e) {
			LOG.info(dtm.getValue() + " ist kein gültiges Date-Format.");
			return null;
		}
		
	}
		
	protected void processOBR(OBR obr, LabimBefundObjekt lb) {

		// This is reset for every OBR, so an OBR without an OBR-4 text does not inherit the
		// previous material name.
		probenmaterialBezeichnung = ""; 
		/* Feldinhalte holen */
		String uniquePlacerId = obr.getObr2_PlacerOrderNumber().getEi1_EntityIdentifier().getValue();
		String uniqueFillerId = obr.getObr3_FillerOrderNumber().getEi1_EntityIdentifier().getValue();
		String fillerApplicationID = obr.getObr3_FillerOrderNumber().getEi2_NamespaceID().getValue();
		CE universalServiceID = obr.getObr4_UniversalServiceIdentifier();
		
		/* Befundgruppe aus dem OBR-4 */
		if(labordatenImportObjekt.einstellungBoolFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7BefundGruppeAusOBR4)){

			try {
				if (universalServiceID.getCe2_Text() != null
						&& !universalServiceID.getCe2_Text().isEmpty()) {
					
					// A new group is created and attached for every OBR that has a text in
					// OBR-4.2. The field keeps the most recent one.
					befundGruppe = new LabimBefundGruppeObjekt();
					
					// TODO hier checken ob es für den Identifier eine einstellung gibt. So auch für alle weiteren Einträge
					if (!isNullOrEmpty(universalServiceID.getCe1_Identifier().toString())) {
						befundGruppe.setIdentifier(universalServiceID.getCe1_Identifier().toString());
					}
					
					befundGruppe.setBezeichner(universalServiceID.getCe2_Text().toString());
					
					if (!isNullOrEmpty(universalServiceID.getCe5_AlternateText().toString())) {
						befundGruppe.setAlternateText(universalServiceID.getCe5_AlternateText().toString());
					}
					if (!isNullOrEmpty(universalServiceID.getCe3_NameOfCodingSystem().toString())) {
						 befundGruppe.setCodingSystem(universalServiceID.getCe3_NameOfCodingSystem().toString());
					}

					lb.addBefundGruppe(befundGruppe);
				}
			} catch (HL7Exception e) {
				e.printStackTrace();
			}
		}
		
		/* Material aus dem OBR-4 */
		if(labordatenImportObjekt.einstellungBoolFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7MaterialAusOBR4)) {
			try {
				if (universalServiceID != null) {
					
					// The material object is created only once and then reused. Later OBRs
					// overwrite its fields only if they carry a text in OBR-4.2.
					if (ldtMaterial == null) {
						ldtMaterial = new LabimBefundMaterialObjekt();
					}
									
					if (universalServiceID.getCe2_Text() != null && !universalServiceID.getCe2_Text().isEmpty()) {
						 ldtMaterial.setProbenmaterialBezeichnung(universalServiceID.getCe2_Text().toString());
						 probenmaterialBezeichnung = universalServiceID.getCe2_Text().toString();
						 
						 if (!isNullOrEmpty(universalServiceID.getCe3_NameOfCodingSystem().toString())) {
							 ldtMaterial.setProbenmaterialSpezifikation(universalServiceID.getCe3_NameOfCodingSystem().toString());
						 }
						 
						 if (!isNullOrEmpty(universalServiceID.getCe1_Identifier().toString())) {
							 ldtMaterial.setProbenmaterialIndex(universalServiceID.getCe1_Identifier().toString());
						 }
					}
						
				}				
			} catch (Exception e) {
				LOG.error(e.toString());
			}
		}
		
		
		
		Date requestedDateTime = getDateFromDTM(obr.getObr6_RequestedDateTime().getTs1_Time());
		Date observationDateTime = getDateFromDTM(obr.getObr7_ObservationDateTime().getTs1_Time());
		Date specimenReceivedDateTime = getDateFromDTM(obr.getObr14_SpecimenReceivedDateTime().getTs1_Time());
		// Only the first ordering provider from OBR-16 is used.
		String orderingProviderFamilyName = obr.getObr16_OrderingProvider(0).getXcn2_FamilyName().getFn1_Surname().getValue();
		String orderingProviderGivenName = obr.getObr16_OrderingProvider(0).getXcn3_GivenName().getValue();
		LabimBefundAnforderObjekt anforderer = new LabimBefundAnforderObjekt(orderingProviderFamilyName, orderingProviderGivenName); 
		Date resultsReportStatusChangeDateTime =  getDateFromDTM(obr.getObr22_ResultsRptStatusChngDateTime().getTs1_Time());
		
		/* Objekt befüllen */
		// dies sind alle zusätzliche Angaben zum Befund
		abnahmeDatum = observationDateTime;
	
		// Sollte keine neue Anforderungsident ermittelt worden sein, die nun schon 
		// ermittelten Werte berücksichtigen
		if(!isNullOrEmpty(uniquePlacerId) && !uniquePlacerId.matches("[?].*[?]")) {
			anforderungsIdent = uniquePlacerId;
		}
		
		// When orc4AsAnfIdentBoolean is true, OBR-2 is never written into the report, even though
		// anforderungsIdent is still updated above.
		if(!isNullOrEmpty(anforderungsIdent) && !orc4AsAnfIdentBoolean) {
			lb.setAnforderungsident(removeSuffixeInAnForderungsIdent(anforderungsIdent));			
		}
		
		if(!isNullOrEmpty(uniqueFillerId)) {
			interneLaborNummer = uniqueFillerId;
		} 
		
		if(!isNullOrEmpty(interneLaborNummer)) {
			lb.setAuftragsnummerLabor(interneLaborNummer);
		}
		
		/* Labor anhand der FILLER ORDER NUMBER finden */
		if( !isNullOrEmpty(fillerApplicationID)) {

			fillerApplicationID = fillerApplicationID.toLowerCase();
			
			/* TODO vektorisieren */
			List<LabimLaborObjekt> labore = labordatenImportObjekt.getLabore();
			// Every lab whose name contains the lower-cased filler application (OBR-3.2) is checked,
			// so the last match in the list wins. If nothing matches, laborObj keeps the lab from an
			// earlier OBR.
			for (LabimLaborObjekt l : labore) {
				String name = l.getLaborName8320();
				if(name != null && name.toLowerCase().contains(fillerApplicationID)) {
					laborObj = l; 					
				}
			}
		}
		
		// The import time is taken from the system clock, not from the message.
		lb.setEingangsdatumTomedo(new Date(System.currentTimeMillis()));
		
		// das spätere von REQUESTED DATE/TIME und SPECIMEN RECEIVED DATE/TIME, sonst OBSERVATION DATE/TIME
		Date eingangsDatum = null;
		// For example, with a requested date of 02.03. and a specimen received date of 01.03., the
		// entry date is 02.03. The observation date is used only when both are missing.
		if(requestedDateTime != null && specimenReceivedDateTime != null) {
			if(requestedDateTime.after(specimenReceivedDateTime)) {
				eingangsDatum = requestedDateTime;
			} else {
				eingangsDatum = specimenReceivedDateTime;
			}
		} else if(requestedDateTime != null) {
			eingangsDatum = requestedDateTime;	
		} else if(specimenReceivedDateTime != null) {
			eingangsDatum = specimenReceivedDateTime;		
		} else if(observationDateTime != null) {
			eingangsDatum = observationDateTime;
		}

		lb.setEingangsdatumLabor(eingangsDatum);
		 
		Date obrBerichtsDatum = resultsReportStatusChangeDateTime;
		// OBR-22 takes precedence. The report-wide date is used only when OBR-22 is missing or
		// cannot be parsed.
		if(obrBerichtsDatum == null && berichtsDatum != null ) {
			obrBerichtsDatum = berichtsDatum;
		}

		if(obrBerichtsDatum != null) {
			lb.setBerichtsDatum(obrBerichtsDatum);
		}
		
		/* Arbeitet direkt mit dem Einsender */
		if (anforderer != null) {
			// The provider created here replaces any earlier one and is added to every report
			// passing through this method.
			einsender = anforderer;
		}
		
		/* Setzt den Anforderer in den Befund */
		if(einsender != null) {
			lb.addAnforderer(einsender);
		}	
	}
	
			
	/**
	 * Entfernt die Suffixe der AnforderungsIdent, 
	 * die in einstellung lab LABIM_EINSTELLUNGEN_ENUM_hl7IgnoredSuffixesInAnforderungsIdent aufgelistet sind.
	 * @param anfIdent
	 * @return anfIdent mit entferntem Suffix
	 */
	private String removeSuffixeInAnForderungsIdent(String anfIdent) {
		if(!isNullOrEmpty(anfIdent)) {
			List<String> liste = labordatenImportObjekt.einstellungStringListFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7IgnoredSuffixesInAnforderungsIdent);
			if(liste != null && !liste.isEmpty()) {
				for (String suffix : liste) {
					// Only the first matching suffix in list order is removed, and only once. For
					// example, "4711-A" with the suffixes "-A" and "A" becomes "4711"; "4711-A-A"
					// also loses only one "-A".
					if (anfIdent.endsWith(suffix)) {
						anfIdent = anfIdent.substring(0, anfIdent.length() - suffix.length());
						return anfIdent;
					}
				}
			}
		}
		
		return anfIdent;
	}

}
