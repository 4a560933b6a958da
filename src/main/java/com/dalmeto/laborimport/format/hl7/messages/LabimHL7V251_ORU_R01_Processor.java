/*
 * Turns one HL7 v2.5.1 ORU^R01 lab result message into report objects of the import object. The
 * process method captures the encoding characters and raw text, then reads the MSH to build the
 * sender, the message type and the HL7 extra values, which every report of the message shares. For
 * each patient result it reads PID and patient notes into a scratch report. It then creates one
 * real report per order group and fills it from ORC, OBR, notes, OBX and SPM. Inherited fields
 * carry state across these steps, so processMSH must run first and the per-group fields are reset
 * at the start of each order group: the current material, the highest OBX status and the current
 * report used for test groups.
 */
package com.dalmeto.laborimport.format.hl7.messages;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.ExtraComponents;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Type;
import ca.uhn.hl7v2.model.Variable;
import ca.uhn.hl7v2.model.Varies;
import ca.uhn.hl7v2.model.v251.datatype.CWE;
import ca.uhn.hl7v2.model.v251.datatype.EI;
import ca.uhn.hl7v2.model.v251.datatype.ST;
import ca.uhn.hl7v2.model.v251.group.ORU_R01_OBSERVATION;
import ca.uhn.hl7v2.model.v251.group.ORU_R01_ORDER_OBSERVATION;
import ca.uhn.hl7v2.model.v251.group.ORU_R01_PATIENT;
import ca.uhn.hl7v2.model.v251.group.ORU_R01_PATIENT_RESULT;
import ca.uhn.hl7v2.model.v251.group.ORU_R01_SPECIMEN;
import ca.uhn.hl7v2.model.v251.group.OUL_R22_RESULT;
import ca.uhn.hl7v2.model.v251.message.ORU_R01;
import ca.uhn.hl7v2.model.v251.segment.INV;
import ca.uhn.hl7v2.model.v251.segment.MSH;
import ca.uhn.hl7v2.model.v251.segment.NTE;
import ca.uhn.hl7v2.model.v251.segment.OBR;
import ca.uhn.hl7v2.model.v251.segment.OBX;
import ca.uhn.hl7v2.model.v251.segment.ORC;
import ca.uhn.hl7v2.model.v251.segment.PID;
import ca.uhn.hl7v2.model.v251.segment.SAC;
import ca.uhn.hl7v2.model.v251.segment.SPM;
import ca.uhn.hl7v2.parser.EncodingCharacters;

import com.dalmeto.laborimport.format.hl7.LabimHL7UnEscaping;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundAnforderObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundGruppeObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLabortestObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundMaterialObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundZusatzlicheWerteHL7Objekt;
import com.dalmeto.laborimport.model.befund.LabimLaborObjekt;
import com.dalmeto.laborimport.model.befund.LabimPatientObjekt;
import com.dalmeto.laborimport.model.enums.LabimEinstellungenEnum;
import com.dalmeto.laborimport.model.enums.LabimGebuehrenordnungEnum;

import java.lang.invoke.MethodHandles;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LabimHL7V251_ORU_R01_Processor extends LabimHL7V251_Message_Processor {
	private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());

	/**
	 * Copied into the Jokerfeld of the scratch patient report and of every order report.
	 */
	private String dateiNameHl7;
	
	/**
	 * Built by processMSH as message code plus trigger event, for example "ORU" and "R01" give
	 * "ORU_R01". process only walks the patient results when this equals "ORU_R01", ignoring case.
	 */
	private String messageType;
	/**
	 * Built from MSH-3 and MSH-4 separated by a space. It is replaced entirely by MSH-5 when that
	 * value is exactly "Analytica".
	 */
	private String sender;
	/**
	 * Gates the findZifferAndAddLBGNR call at the end of processOBX. The constructor sets it to
	 * false.
	 */
	private boolean createLBGNR;
	
	public LabimHL7V251_ORU_R01_Processor(LabimLabordatenImportObjekt labordatenImportObjekt) {
		super(labordatenImportObjekt);
		createLBGNR = false;
	}

	/**
	 * Counts whole years from first to last: the year difference, less one when last has not yet
	 * reached first's month and day. Example: a year gap of 10, both in month 6, first on day 15
	 * and last on day 14, gives 9. Both dates must be non-null, and the calendars use the default
	 * time zone.
	 */
	public static int getDiffYears(Date first, Date last) {
		Calendar firstCalendar = getCalendar(first);
		Calendar lastCalendar = getCalendar(last);
		int diff = lastCalendar.get(Calendar.YEAR) - firstCalendar.get(Calendar.YEAR);
		if (firstCalendar.get(Calendar.MONTH) > lastCalendar.get(Calendar.MONTH)
				|| (firstCalendar.get(Calendar.MONTH) == lastCalendar.get(Calendar.MONTH)
						&& firstCalendar.get(Calendar.DATE) > lastCalendar.get(Calendar.DATE))) {
			diff--;
		}
		return diff;
	}

	/**
	 * Returns a new Calendar in the default time zone and locale, set to the given instant.
	 */
	public static Calendar getCalendar(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal;
	}

	@Override
	public void process(Message message) throws HL7Exception {
		this.encodingCharacters = EncodingCharacters.getInstance(message);
		this.rohdaten = message.encode();
		ORU_R01 oru = (ORU_R01) message;
		MSH msh = oru.getMSH();
		processMSH(msh);

		if (messageType.equalsIgnoreCase("ORU_R01")) {
			for (ORU_R01_PATIENT_RESULT result : oru.getPATIENT_RESULTAll()) {
				processOruPatientResult(result);
			}
		} 
	}

	/**
	 * Replaces befundZusaetzlichWerteHL7 with a new object for each message, and every report of
	 * the message receives that same object. Example: application "LAB" and facility "SITE" give
	 * "LAB SITE " before the trim and "LAB SITE" after it. MSH-7 becomes the report date.
	 */
	protected void processMSH(MSH msh) {
		String sendingApplication = msh.getMsh3_SendingApplication().getHd1_NamespaceID().getValue();
		String sendingFacility = msh.getMsh4_SendingFacility().getHd1_NamespaceID().getValue();

		String receivingApplication = msh.getMsh5_ReceivingApplication().getHd1_NamespaceID().getValue();

		Date dateTimeOfMessage = getDateFromDTM(msh.getMsh7_DateTimeOfMessage().getTime());

		String type = msh.getMsh9_MessageType().getMsg1_MessageCode().getValue();
		String triggerEvent = msh.getMsh9_MessageType().getMsg2_TriggerEvent().getValue();
		befundZusaetzlichWerteHL7 = new LabimBefundZusatzlicheWerteHL7Objekt();
		sender = "";
		if (!isNullOrEmpty(sendingApplication)) {
			sender += sendingApplication + " ";
			befundZusaetzlichWerteHL7.setSendingApplication(sendingApplication);
		}
		if (!isNullOrEmpty(sendingFacility)) {
			sender += sendingFacility  + " ";
			befundZusaetzlichWerteHL7.setSendingFacility(sendingFacility);
		}
		
		if (receivingApplication != null) {
			
			if (receivingApplication.equals("Analytica")) {
				sender = receivingApplication;
			}
		}

		sender = sender.trim();
		
		berichtsDatum = dateTimeOfMessage;
		messageType = type + "_" + triggerEvent;
		
		// All three encoded fields share one try block, so an HL7Exception on one of them is
		// logged and the later fields are not stored.
		try {
			if (!isNullOrEmpty(msh.getMsh12_VersionID().encode())) {				
				befundZusaetzlichWerteHL7.setVersionID(msh.getMsh12_VersionID().encode());
			}
			if (!isNullOrEmpty(msh.getMsh18_CharacterSet(0).encode())) {
				befundZusaetzlichWerteHL7.setEncoding(msh.getMsh18_CharacterSet(0).encode());
			}
			if (!isNullOrEmpty(msh.getMsh9_MessageType().encode())) {
				befundZusaetzlichWerteHL7.setHl7messageType(msh.getMsh9_MessageType().encode());
			}
		} catch (HL7Exception e) {
			LOG.error("Fehler beim Einlesen und Anfügen eines MSH: " + e.getMessage());
		}
	}

	private void processOruPatientResult(ORU_R01_PATIENT_RESULT result) throws HL7Exception {
		// lbPat only collects patient data and patient notes; it is not registered as a report,
		// and each order group gets its own report with copies of these values.
		LabimBefundObjekt lbPat = new LabimBefundObjekt();
		lbPat.setJokerfeld(dateiNameHl7);
		ORU_R01_PATIENT patient = result.getPATIENT();
		processOruPatient(patient, lbPat);

		// One lab object per patient result, shared by all order reports of that result.
		laborObj = new LabimLaborObjekt();
		for (ORU_R01_ORDER_OBSERVATION order_observation : result.getORDER_OBSERVATIONAll()) {

			LabimBefundObjekt lb = labordatenImportObjekt.neuerBefund();
			// processORC reads the sending facility through lastLb820x, and processOBX attaches
			// new test groups to it, so it must point at the current report before the order group
			// is processed.
			lastLb820x = lb;
			// Fresh material and status priority per order group, so neither carries over from one
			// group to the next.
			ldtMaterial = new LabimBefundMaterialObjekt();
			testStatusPriorityInteger = 0;
			lb.setJokerfeld(dateiNameHl7);
			lb.setRohDaten(rohdaten);
			lb.setZusaetzlichWerteHL7(befundZusaetzlichWerteHL7);
			lb.getPatient().setVorname(lbPat.getPatient().getVorname());
			lb.getPatient().setName(lbPat.getPatient().getName());
			lb.getPatient().setGeburtsdatum(lbPat.getPatient().getGeburtsdatum());
			lb.getPatient().setGeschlecht(lbPat.getPatient().getGeschlecht());
			lb.getPatient().setGeschlechtStr(lbPat.getPatient().getGeschlechtStr());
			lb.getPatient().setPatientenNummer(lbPat.getPatient().getPatientenNummer());
			lb.setRohDaten(rohdaten);
			lb.setGebuehrenordnung(LabimGebuehrenordnungEnum.LABIM_GEBUEHRENORDNUNG_ENUM_SCHWEIZ);
			lb.setAbrechnungstyp("P"); // Standard auf Privat
			// Patient notes are copied first so that processOruOrderObservation appends the order
			// notes after them.
			lb.setAuftragsbezogeneHinweise(lbPat.getAuftragsbezogeneHinweise());
			processOruOrderObservation(order_observation, lb);
			lb.setLabor(laborObj);
			
			// testStatusPriorityInteger holds the highest status seen in this order group.
			if (isNullOrEmpty(lb.getBefundart()) && this.observationResultStatusForBefund().length() > 0) {
				lb.setBefundart(this.observationResultStatusForBefund());
			}
			
			if (isNullOrEmpty(lb.getBefundart())) {
				lb.setBefundart("B"); // Standard setzen auf Befund, wenn Befundart noch nicht gesetzt wurde
			}
			
			// ldtMaterial can be null here if a material OBX had an empty value and no SPM
			// recreated it. The description from processORUSpecimen is then written as
			// Probenmaterialident into each test's material.
			if (ldtMaterial != null) {
				lb.addMaterialObjekt(ldtMaterial);
				if (!isNullOrEmpty(probenmaterialBezeichnung)) {
					if (lb.getLabortestObjekts() != null && lb.getLabortestObjekts().size() > 0) {
						for (LabimBefundLabortestObjekt test : lb.getLabortestObjekts()) {
							test.getLdtMaterial().setProbenmaterialident(probenmaterialBezeichnung);
							if (ldtMaterial != null && test.getLdtMaterial() == null) {
								test.setLdtMaterial(ldtMaterial);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Each note comes from NTE-3 and is followed by a newline, so notes "a" and "b" give "a\nb\n".
	 * Any text already present on the report is kept in front.
	 */
	private void processOruPatient(ORU_R01_PATIENT patient, LabimBefundObjekt lb) throws HL7Exception {
		// Befund Patient
		PID pid = patient.getPID();
		LabimPatientObjekt labimPatientObjekt = lb.getPatient();
		processPID(pid, labimPatientObjekt);

		String text = "";
		if (lb.getAuftragsbezogeneHinweise() != null && !lb.getAuftragsbezogeneHinweise().isEmpty()) {
			text = lb.getAuftragsbezogeneHinweise();
		} 
		
		for (NTE nte : patient.getNTEAll()) {
			text = text + processNTE(nte) + "\n";
		}
		
		lb.setAuftragsbezogeneHinweise(text);
	}

	/**
	 * ORC is handled before OBR, and the order notes are appended to the patient notes copied in
	 * earlier. Observations come next, and specimens last.
	 */
	private void processOruOrderObservation(ORU_R01_ORDER_OBSERVATION order_observation, LabimBefundObjekt lb)
			throws HL7Exception {
		// Anforderung
		ORC orc = order_observation.getORC();
		processORC(orc, lb);

		OBR obr = order_observation.getOBR();
		processOBR(obr, lb);

		String text = "";
		if (lb.getAuftragsbezogeneHinweise() != null && !lb.getAuftragsbezogeneHinweise().isEmpty()) {
			text = lb.getAuftragsbezogeneHinweise();
		} 
		
		for (NTE nte : order_observation.getNTEAll()) {
			text = text + processNTE(nte) + "\n";
		}
		
		lb.setAuftragsbezogeneHinweise(text);

		// When both settings are on, all OBX-11 statuses are pre-scanned to raise
		// testStatusPriorityInteger to the group maximum before any test is built. The
		// partial-report check in processOBX therefore sees the status of the whole group, not
		// just of the tests read so far. Errors are logged per observation and the scan continues.
		if (labordatenImportObjekt.einstellungBoolFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_LaborZifferFuerPOCTamClientEintragen)
				&& labordatenImportObjekt.einstellungBoolFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_LaborZifferFuerPOCTNichtBeiTeilbefunden)) {
			for (ORU_R01_OBSERVATION observation : order_observation.getOBSERVATIONAll()) {
				try {
					if (observation.getOBX() != null) {
						String observationResultStatus = observation.getOBX().getObx11_ObservationResultStatus().getValue();
						if (observationResultStatus != null) {
							Integer status_prio = this.teststatusPriorityForStatus(observationResultStatus.toUpperCase());
							if (status_prio > testStatusPriorityInteger) {
								testStatusPriorityInteger = status_prio;
							}
						} 
					}
				} catch (Exception e) {
					LOG.error("Fehler beim Einlesen und Anfügen eines Labor-Tests: Befundart suchen" + e.getMessage());
				}
			}
		}

		// An OBX whose OBX-3 identifier equals the configured material identifier fills the
		// group's material instead of becoming a test. An HL7Exception skips only that
		// observation.
		for (ORU_R01_OBSERVATION observation : order_observation.getOBSERVATIONAll()) {
			try {
				String observationIdentifier = observation.getOBX().getObx3_ObservationIdentifier().getCe1_Identifier().getValue();
				if (!isNullOrEmpty(observationIdentifier)
						&& !isNullOrEmpty(labordatenImportObjekt.einstellungStringFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7TestIdentAlsMaterial))
						&& observationIdentifier.equals(labordatenImportObjekt.einstellungStringFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7TestIdentAlsMaterial))) {
					// Material statt normaler Befunde
					processOBXAsLdtMaterial(observation.getOBX());
				} else {
					// Normaler Befund
					LabimBefundLabortestObjekt testLBAnforderung = processOruObservation(observation);
					if (testLBAnforderung != null) {
						lb.addLabortestObjekt(testLBAnforderung);
					}
				}
			} catch (HL7Exception e) {
				LOG.error("Fehler beim Einlesen und Anfügen eines Labor-Tests: " + e.getMessage());
			}
		}

		processORUSpecimen(order_observation, lb);

	}
	
	/**
	 * Maps the group's highest status priority to a report type: 30 or more gives "C", 20 or more
	 * "T", 10 or more "E", 1 to 9 "B", and 0 an empty string. Example: statuses F and P give
	 * priorities 10 and 20, so the maximum is 20 and the result is "T".
	 */
	private String observationResultStatusForBefund() {
		if (testStatusPriorityInteger > 0) {
			if (testStatusPriorityInteger >= 30) {
				return "C";
			} else if (testStatusPriorityInteger >= 20) {
				return "T";
			} else if (testStatusPriorityInteger >= 10) {
				return "E";
			} else {
				return "B";
			}
		} 
		return "";
	}

	/**
	 * Only the first repetition of NTE-3 is read. An empty comment yields "", and callers still
	 * append a newline for it.
	 */
	private String processNTE(NTE nte) {
		return nte.getNte3_Comment(0).getValueOrEmpty();
	}

	/**
	 * ORC-5 "A", in any case, is stored as report type "Av", and any other non-empty status is
	 * stored unchanged. The ordering provider comes from the first repetition of ORC-12 and
	 * becomes the inherited einsender added to this report.
	 */
	private void processORC(ORC orc, LabimBefundObjekt lb) {
		String uniquePlacerId = orc.getOrc2_PlacerOrderNumber().getEi1_EntityIdentifier().getValue();
		String uniqueFillerId = orc.getOrc3_FillerOrderNumber().getEi1_EntityIdentifier().getValue();

		String placerOrderGroupNumberORC4 = orc.getOrc4_PlacerGroupNumber().getEi1_EntityIdentifier().getValueOrEmpty();
		
		String orderingProviderFamilyNameORC = orc.getOrc12_OrderingProvider(0).getXcn2_FamilyName().getFn1_Surname()
				.getValue();
		String orderingProviderGivenNameORC = orc.getOrc12_OrderingProvider(0).getXcn3_GivenName().getValue();
		LabimBefundAnforderObjekt anforderer;

		String orderingstatus = orc.getOrc5_OrderStatus().getValue();
		if (!isNullOrEmpty(orderingstatus)) {
			if (orderingstatus.toLowerCase().equals("a")) {
				lb.setBefundart("Av");
			} else {
				lb.setBefundart(orderingstatus);
			}
		}
		anforderer = new LabimBefundAnforderObjekt(orderingProviderFamilyNameORC, orderingProviderGivenNameORC);

		if (anforderer != null) {
			einsender = anforderer;
		}

		if (einsender != null) {
			lb.addAnforderer(einsender);
		}
		
		// Reset for each ORC so that an ORC-4 decision from the previous order group does not
		// carry over.
		orc4AsAnfIdentBoolean = false;
		
		// ORC-4 is used as the request ident only when the setting is on, ORC-4 is non-empty, the
		// configured application list is non-empty and the message's MSH-4 sending facility is in
		// that list.
		if (labordatenImportObjekt.einstellungBoolFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7AnforderungsIdentAusORC4)) {
			List<String> orc4SendingAppStrings = labordatenImportObjekt.einstellungStringListFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7AnforderungsIdentAusORC4SendAppl);
			if (!isNullOrEmpty(placerOrderGroupNumberORC4) && orc4SendingAppStrings != null && !orc4SendingAppStrings.isEmpty()) {
				String sendingFacility = this.lastLb820x.getZusaetzlichWerteHL7().getSendingFacility();
				if (!isNullOrEmpty(sendingFacility) && orc4SendingAppStrings.contains(sendingFacility)) {
					orc4AsAnfIdentBoolean = true;
				}
			}
		}
		
		if (orc4AsAnfIdentBoolean) {
			// A value that as a whole starts and ends with a question mark, such as "?123?", is
			// not stored. "?123" does not match the pattern and is stored.
			if (!isNullOrEmpty(placerOrderGroupNumberORC4) && !placerOrderGroupNumberORC4.matches("[?].*[?]")) {
				lb.setAnforderungsident(placerOrderGroupNumberORC4);
				anforderungsIdent = placerOrderGroupNumberORC4;
			}
		} else {
			if (!isNullOrEmpty(uniquePlacerId) && !uniquePlacerId.matches("[?].*[?]")) {
				lb.setAnforderungsident(uniquePlacerId);
				anforderungsIdent = uniquePlacerId;
			}
		}

		// A non-empty ORC-3 becomes both the lab order number of the report and the inherited
		// interneLaborNummer.
		if (!isNullOrEmpty(uniqueFillerId)) {
			lb.setAuftragsnummerLabor(uniqueFillerId);
			interneLaborNummer = uniqueFillerId;
		}
	}

	private Integer teststatusPriorityForStatus(String status) {
		if (status.equalsIgnoreCase("F") || status.equalsIgnoreCase("N") || status.equalsIgnoreCase("D") ||
				status.equalsIgnoreCase("X") || status.equalsIgnoreCase("V")) {
			return 10;
		
		} else if (status.equalsIgnoreCase("P") || status.equalsIgnoreCase("I") || status.equalsIgnoreCase("S"))
		{
			return 20;
		} else if (status.equalsIgnoreCase("C") || status.equalsIgnoreCase("W"))
		{
			return 30;		
		} else {
			return 0;		
		}
	}

	/**
	 * The value of the last OBX-5 repetition is used, since each repetition overwrites the
	 * previous one. An empty value sets ldtMaterial to null, which drops the group's material
	 * unless an SPM later creates a new one. OBX-4 becomes the material index only while a
	 * material exists.
	 */
	private void processOBXAsLdtMaterial(OBX obx) {
		if (ldtMaterial == null) {
			ldtMaterial = new LabimBefundMaterialObjekt();
		}

		String observationValue = "";
		for (Varies varies : obx.getObx5_ObservationValue()) {
			try {
				observationValue = varies.encode();
			} catch (HL7Exception e) {
				LOG.info(e.toString());
			}
		}
		if (!isNullOrEmpty(observationValue)) {
			ldtMaterial.setProbenmaterialBezeichnung(observationValue);
		} else {
			ldtMaterial = null;
		}
		try {
			String obsSubID = obx.getObx4_ObservationSubID().encode();
			if (ldtMaterial != null && !isNullOrEmpty(obsSubID)) {
				ldtMaterial.setProbenmaterialIndex(obsSubID);
			}
		} catch (HL7Exception e) {
			LOG.error(e.toString());
		}
	}

	/**
	 * Wraps processOBX and sets the observation's notes, each followed by a newline, as test
	 * notes.
	 */
	private LabimBefundLabortestObjekt processOruObservation(ORU_R01_OBSERVATION observation) throws HL7Exception {
		OBX obx = observation.getOBX();
		LabimBefundLabortestObjekt test = processOBX(obx);
		if (test != null) {
			String hinweise = "";
			for (NTE nte : observation.getNTEAll()) {
				hinweise = hinweise + processNTE(nte) + "\n";
			}
			test.setTestbezogeneHinweise(hinweise);
		}
		return test;
	}

	/**
	 * Every SPM of the group writes into the same ldtMaterial, so later specimens overwrite the
	 * collection time, description and type of earlier ones. The inner catch skips one SPM; the
	 * outer catch covers a failure while reading the specimen list.
	 */
	private void processORUSpecimen(ORU_R01_ORDER_OBSERVATION order_observation, LabimBefundObjekt lb) {
		try {
			for (ORU_R01_SPECIMEN specimen : order_observation.getSPECIMENAll()) {
				if (ldtMaterial == null) {
					ldtMaterial = new LabimBefundMaterialObjekt();
				}
				SPM spm = specimen.getSPM();
				try {
					Date observationDate = getDateFromDTM(
							spm.getSpecimenCollectionDateTime().getDr1_RangeStartDateTime().getTime());
					if (observationDate != null) {
						ldtMaterial.setMaterialAbnahme(observationDate);
					}
					// Each SPM-14 repetition is followed by a space, so "Serum" and "EDTA" give
					// "Serum EDTA " with the trailing space kept. A non-empty result also sets
					// probenmaterialBezeichnung, which processOBX and processOruPatientResult copy
					// into test materials.
					StringBuilder bezeichnungBuilder = new StringBuilder();
					for (ST desc : spm.getSpecimenDescription()) {
						bezeichnungBuilder.append(desc.encode()).append(" ");
					}

					String bezeichnung = bezeichnungBuilder.toString();
					if (!isNullOrEmpty(bezeichnung)) {
						probenmaterialBezeichnung = bezeichnung;
					}

					ldtMaterial.setProbenmaterialBezeichnung(bezeichnung);

					CWE type = spm.getSpecimenType();
					if (type.getIdentifier().encode() != null) {
						ldtMaterial.setProbenmaterialIdent(type.getIdentifier().encode());
					}

				} catch (Exception e) {
					LOG.error("Fehler beim Einlesen und Anfügen eines SPM: " + e.getMessage());
				}

			}
		} catch (HL7Exception e) {
			LOG.error("Fehler beim Einlesen und Anfügen eines SPM: " + e.getMessage());
		}
	}

	/**
	 * Builds a test from one OBX and always returns a non-null test. As a side effect it raises
	 * the group status priority, files the test into a group and adds device and sub-ID elements.
	 */
	private LabimBefundLabortestObjekt processOBX(OBX obx) {
		LabimBefundLabortestObjekt test = new LabimBefundLabortestObjekt();

		String observationIdentifier = obx.getObx3_ObservationIdentifier().getCe1_Identifier().getValue();
		String observationIdentifierText = obx.getObx3_ObservationIdentifier().getCe2_Text().getValue();
		
		String observationValue = "";
		// Only the last OBX-5 repetition is kept.
		for (Varies varies : obx.getObx5_ObservationValue()) {
			try {
				observationValue = varies.encode();
			} catch (HL7Exception e) {
				LOG.info(e.toString());
			}
		}

		String unitIdentifier = obx.getObx6_Units().getCe1_Identifier().getValue();

		LabimHL7UnEscaping hl7UnEscaping = new LabimHL7UnEscaping();
		unitIdentifier = hl7UnEscaping.unescape(unitIdentifier, encodingCharacters);

		String referencesRange = obx.getObx7_ReferencesRange().getValue();
		String abnormalFlag = obx.getObx8_AbnormalFlags(0).getValue();
		String observationResultStatus = obx.getObx11_ObservationResultStatus().getValue();
		Date dateTimeOfObservation = getDateFromDTM(obx.getObx14_DateTimeOfTheObservation().getTs1_Time());

		test.setTestident(observationIdentifier);
		test.setTestbezeichnung(observationIdentifierText);
		
		// When OBX-14 is missing or unparsable, the inherited abnahmeDatum is used. The same date
		// is also the creation date of the test.
		Date testAbnahmeDatum = dateTimeOfObservation;
		if (testAbnahmeDatum == null) {
			testAbnahmeDatum = abnahmeDatum;
		}

		if (testAbnahmeDatum != null) {
			test.setAbnahmeDatum(testAbnahmeDatum);
		}

		if (observationValue != null) {
			// The pattern matches the literal HL7 line break \.br\ and replaces it with a newline
			// before the text is stored.
			observationValue = observationValue.replaceAll("\\\\\\.br\\\\", "\n");
			test.setErgebniswertAsString(observationValue);
			test.setErgebnisTexte(observationValue);
			// The comma is replaced only for the numeric check, after the text values have already
			// been stored with commas. Example: "4,2" becomes "4.2" and is parsed as 4.2. "-1",
			// "<5" and "1e3" do not match, so no numeric value is set.
			observationValue = observationValue.replace(",", "."); // Alle Komma-Zahlen durch Punkt-Zahlen ersetzen
			// wenn Ergebniswert nur Zahlen enthaelt, als Ergebniswert speichern
			if (observationValue.matches("([\\d]+[.][\\d]+|[\\d]+)")) { //Beispiele 42 42.3
				test.setErgebniswert(Float.parseFloat(observationValue)); 
			} 
	
		}
		test.setEinheit(unitIdentifier);
		test.setNormwertTexte(referencesRange);

		this.importGrenzwertindikatoren(test, abnormalFlag);

		// Example: status "f" is stored as "F-HL7" and raises the group priority to at least 10.
		if (observationResultStatus != null) {
			test.setTeststatus(observationResultStatus.toUpperCase() + "-HL7");
			Integer status_prio = this.teststatusPriorityForStatus(observationResultStatus.toUpperCase());
			if (status_prio > testStatusPriorityInteger) {
				testStatusPriorityInteger = status_prio;
			}
		}

		test.setErstellt(testAbnahmeDatum);

		// MaterialIdent kann erst gefuellt werden, wenn material hier angekommen ist

		if (!isNullOrEmpty(probenmaterialBezeichnung)) {
			test.getLdtMaterial().setProbenmaterialident(probenmaterialBezeichnung);
		}

		// opt. Teste nach Gruppen sortieren

		Boolean addToGruppeBoolean = false;
		String gruppeNameString = null;
		if (labordatenImportObjekt.einstellungBoolFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7befundGruppeAusOBX13)) {
			try {
				if (befundGruppenMap == null) {
					befundGruppenMap = new HashMap<String, LabimBefundGruppeObjekt>();
				}
				
				ST st = obx.getObx13_UserDefinedAccessChecks();
				ExtraComponents extraComponents = null;
				Type[] types = obx.getField(13);
				
				if (types != null && types.length > 0) {
					Type inhalt = types[0];
					extraComponents = inhalt.getExtraComponents();
				}
				
				if (extraComponents != null && extraComponents.numComponents() >= 2) {
					Variable var = extraComponents.getComponent(1);
					if (var != null && var.encode() != null) {
						gruppeNameString = var.encode();
					}
				} else if (st != null && st.encode() != null && st.encode().length() > 0) {
					gruppeNameString = st.encode();
				}				
			} catch (HL7Exception e) {
				e.printStackTrace();
			}
		}
		
		// With the OBX-29 setting on, its last repetition overrides any name taken from OBX-13.
		if (labordatenImportObjekt.einstellungBoolFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7befundGruppeAusOBX29)) {
			try {
				if (befundGruppenMap == null) {
					befundGruppenMap = new HashMap<String, LabimBefundGruppeObjekt>();
				}
				
				Type[] types = obx.getField(29);
				
				for (Type type : types) {
					gruppeNameString = type.encode();
				}					
								
			} catch (HL7Exception e) {
				e.printStackTrace();
			}
		}		
		
        // Groups are looked up by name in the inherited map, and a group found there is reused.
        // Only a newly created group is attached to the current report, so each name is added
        // once.
        LabimBefundGruppeObjekt gruppeTest = null;
		if (gruppeNameString != null && gruppeNameString.length() > 0) {		
			gruppeTest = befundGruppenMap.get(gruppeNameString);
            if (gruppeTest == null) {
            	gruppeTest = new LabimBefundGruppeObjekt();
            	gruppeTest.setBezeichner(gruppeNameString);
        		LOG.debug("Neue LabimBefundGruppeObjekt für Bezeichner ("+gruppeNameString+" angelegt.");
            	if (lastLb820x != null) {
            		lastLb820x.addBefundGruppe(gruppeTest);
            	}
            	befundGruppenMap.put(gruppeNameString, gruppeTest);
            }
       		if (gruppeTest != null) {
       			gruppeTest.addLabortest(test);
       			addToGruppeBoolean = true;
       		}
		} 
		
		// A test that was not placed in a named group goes into the inherited befundGruppe, if one
		// is set.
		if (befundGruppe != null && addToGruppeBoolean == false) {			
			befundGruppe.addLabortest(test);
		}

		// The first OBX-18 repetition supplies up to two extra test elements: EI-1 and EI-2. Any
		// exception is only logged at info level, so the test is still returned.
		String laborgeraet1 = "";
		String laborgeraet2 = "";
		try {
			EI[] laborgeraetEI = obx.getObx18_EquipmentInstanceIdentifier();
			if (laborgeraetEI.length > 0) {				
				EI ei = laborgeraetEI[0];
				laborgeraet1 = ei.getEi1_EntityIdentifier().encode();
				if (laborgeraet1 != null && laborgeraet1.length() > 0) {
					this.lbTestElementNewWithString("laborgeraet_OBX18", laborgeraet1,1, test);
				}
				
				laborgeraet2 = ei.getEi2_NamespaceID().encode();
				if (laborgeraet2 != null && laborgeraet2.length() > 0) {
					this.lbTestElementNewWithString("laborgeraet_OBX18_feld2", laborgeraet2,1, test);
				}
				
				
			}
		} catch (Exception e) {
			LOG.info("Laborgeraet:"+laborgeraet1 + " LAb2:"+ laborgeraet2 +"Fedhler:"+ e.getLocalizedMessage());
		}
		
		// A non-empty OBX-4 sub-ID is stored as an extra test element.
		try {
			String observationSubIDString = obx.getObx4_ObservationSubID().encode();
			if (!isNullOrEmpty(observationSubIDString)) {
				this.lbTestElementNewWithString("_oberservation_SubID", observationSubIDString,1, test);
			}
		} catch (HL7Exception e) {
			LOG.info("OBX4 SubID "+ test.getTestident() + " - " + test.getTestbezeichnung()  +"Fehler:"+ e.getLocalizedMessage());
		}	
		
		// When LaborZifferFuerPOCTNichtBeiTeilbefunden is on and the group status so far maps to
		// "T", the fee number lookup is skipped for this test.
		if (createLBGNR && lastLb820x != null) {
			if (!(labordatenImportObjekt.einstellungBoolFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_LaborZifferFuerPOCTNichtBeiTeilbefunden) && observationResultStatusForBefund().equalsIgnoreCase("T"))) {
				findZifferAndAddLBGNR(test, observationIdentifier);
			}
			
		}

		return test;
	}

	/**
	 * Maps OBX-8 flags, ignoring case: L to "-", LL to "--", H to "+", HH to "++" and A to "!".
	 * Any other flag, or null, leaves the indicator unset.
	 */
	private static void importGrenzwertindikatoren(LabimBefundLabortestObjekt test, String abnormalFlag) {
		if (abnormalFlag != null) {
			if (abnormalFlag.equalsIgnoreCase("L")) {
				test.setGrenzwertindikator("-");
			} else if (abnormalFlag.equalsIgnoreCase("LL")) {
				test.setGrenzwertindikator("--");
			} else if (abnormalFlag.equalsIgnoreCase("H")) {
				test.setGrenzwertindikator("+");
			} else if (abnormalFlag.equalsIgnoreCase("HH")) {
				test.setGrenzwertindikator("++");
			} else if (abnormalFlag.equalsIgnoreCase("A")) {
				test.setGrenzwertindikator("!");
			}
		}
	}

	private String removeSuffixeInAnForderungsIdent(String anfIdent) {
		if (!isNullOrEmpty(anfIdent)) {
			List<String> liste = labordatenImportObjekt
					.einstellungStringListFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7IgnoredSuffixesInAnforderungsIdent);
			if (liste != null && !liste.isEmpty()) {
				for (String suffix : liste) {
					if (anfIdent.endsWith(suffix)) {
						String suffixAbgeschnitten = anfIdent.substring(0, (anfIdent.length() - suffix.length()));
						return suffixAbgeschnitten;
					}
				}
			}
		}

		return anfIdent;
	}

	private void processSPM(SPM spm) {
	}

	private void processSAC(SAC sac) {
	}
	
	private void processINV(INV inv) {
	}

	private LabimBefundLabortestObjekt processOulResult(OUL_R22_RESULT result) throws HL7Exception {
		OBX obx = result.getOBX();
		LabimBefundLabortestObjekt test = processOBX(obx);
		if (test != null) {
			String hinweise = "";
			for (NTE nte : result.getNTEAll()) {
				hinweise = hinweise + processNTE(nte) + "\n";
			}
			test.setTestbezogeneHinweise(hinweise);
		}
		return test;
	}
}
