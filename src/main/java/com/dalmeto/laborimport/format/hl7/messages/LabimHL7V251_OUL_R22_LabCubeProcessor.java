/*
 * Turns an HL7 v2.5.1 OUL^R22 laboratory message into import Befund objects, one per specimen,
 * each carrying the patient data, the specimen material and the lab tests built from its OBX
 * results. process first builds the abbreviation lookups used for billing codes, optionally
 * re-sorts the message's segment lines and reparses them, and then walks MSH, the patient and each
 * specimen with its container and orders. State passes between the methods through fields:
 * processMSH sets the sender and the extra HL7 values, processSPM sets the material that
 * processOulResult attaches to each test, and every OBX raises a status priority that is reset per
 * specimen and turned into the Befundart once the specimen is done. Named result groups are kept
 * in a map that is created once and then reused.
 */
package com.dalmeto.laborimport.format.hl7.messages;

import ca.uhn.hl7v2.DefaultHapiContext;
import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.HapiContext;
import ca.uhn.hl7v2.model.ExtraComponents;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.Type;
import ca.uhn.hl7v2.model.Variable;
import ca.uhn.hl7v2.model.Varies;
import ca.uhn.hl7v2.model.v251.datatype.EI;
import ca.uhn.hl7v2.model.v251.datatype.ST;
import ca.uhn.hl7v2.model.v251.group.OUL_R22_CONTAINER;
import ca.uhn.hl7v2.model.v251.group.OUL_R22_ORDER;
import ca.uhn.hl7v2.model.v251.group.OUL_R22_PATIENT;
import ca.uhn.hl7v2.model.v251.group.OUL_R22_RESULT;
import ca.uhn.hl7v2.model.v251.group.OUL_R22_SPECIMEN;
import ca.uhn.hl7v2.model.v251.message.OUL_R22;
import ca.uhn.hl7v2.model.v251.segment.INV;
import ca.uhn.hl7v2.model.v251.segment.MSH;
import ca.uhn.hl7v2.model.v251.segment.NTE;
import ca.uhn.hl7v2.model.v251.segment.OBR;
import ca.uhn.hl7v2.model.v251.segment.OBX;
import ca.uhn.hl7v2.model.v251.segment.PID;
import ca.uhn.hl7v2.model.v251.segment.SAC;
import ca.uhn.hl7v2.model.v251.segment.SPM;
import ca.uhn.hl7v2.parser.CanonicalModelClassFactory;
import ca.uhn.hl7v2.parser.EncodingCharacters;
import ca.uhn.hl7v2.parser.Parser;
import ca.uhn.hl7v2.validation.impl.ValidationContextFactory;

import com.dalmeto.laborimport.format.hl7.LabimHL7UnEscaping;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundGruppeObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLabortestObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundMaterialObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundZusatzlicheWerteHL7Objekt;
import com.dalmeto.laborimport.model.befund.LabimFavoritLabortest;
import com.dalmeto.laborimport.model.befund.LabimLaborObjekt;
import com.dalmeto.laborimport.model.befund.LabimLabortestGruppeObjekt;
import com.dalmeto.laborimport.model.befund.LabimPatientObjekt;
import com.dalmeto.laborimport.model.enums.LabimEinstellungenEnum;
import com.dalmeto.laborimport.model.enums.LabimGebuehrenordnungEnum;

import java.io.BufferedReader;
import java.io.Reader;
import java.io.StringReader;
import java.lang.invoke.MethodHandles;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Processor für "OUL_R22" Message
 * <p>
 * Description of a general Laboratory message (unsolicited or solicited), from any system
 */
public class LabimHL7V251_OUL_R22_LabCubeProcessor extends LabimHL7V251_Message_Processor {

	private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());


	/**
	 * Stored as the Jokerfeld of the patient holder and of every specimen Befund.
	 */
	private String dateiNameHl7;
	/**
	 * Overwritten by processMSH with the MSH-9 code and trigger joined by an underscore, e.g.
	 * "OUL_R22".
	 */
	private String messageType;
	/**
	 * Rebuilt by processMSH for every message, so a value set through the setter does not survive
	 * process.
	 */
	private String sender;
	/**
	 * Starts false, but generateLBGNRMapping sets it to true at the start of every process call,
	 * so billing codes are looked up for results unless the POCT setting in processOBX blocks
	 * them.
	 */
	private boolean createLBGNR;
	private Boolean nachforderungBoolean = false;


	public LabimHL7V251_OUL_R22_LabCubeProcessor(LabimLabordatenImportObjekt labordatenImportObjekt) {
		super(labordatenImportObjekt);
		this.createLBGNR = false;
	}

	public String getDateiNameHl7() {
		return dateiNameHl7;
	}

	public LabimHL7V251_OUL_R22_LabCubeProcessor setDateiNameHl7(String dateiNameHl7) {
		this.dateiNameHl7 = dateiNameHl7;
		return this;
	}

	public String getMessageType() {
		return messageType;
	}

	public LabimHL7V251_OUL_R22_LabCubeProcessor setMessageType(String messageType) {
		this.messageType = messageType;
		return this;
	}

	public String getSender() {
		return sender;
	}

	public LabimHL7V251_OUL_R22_LabCubeProcessor setSender(String sender) {
		this.sender = sender;
		return this;
	}

	public boolean isCreateLBGNR() {
		return createLBGNR;
	}

	public LabimHL7V251_OUL_R22_LabCubeProcessor setCreateLBGNR(boolean createLBGNR) {
		this.createLBGNR = createLBGNR;
		return this;
	}

	public Boolean getNachforderungBoolean() {
		return nachforderungBoolean;
	}

	public LabimHL7V251_OUL_R22_LabCubeProcessor setNachforderungBoolean(Boolean nachforderungBoolean) {
		this.nachforderungBoolean = nachforderungBoolean;
		return this;
	}

	@Override
	public void process(Message message) throws HL7Exception {
		super.process(message);

		// Kept so that processOBX can unescape OBX-6 units with the delimiters this message
		// actually uses.
		this.encodingCharacters = EncodingCharacters.getInstance(message);
		// Encoded before any re-sorting, so every Befund stores the message in the segment order
		// in which it was received.
		this.rohdaten = message.encode();
		this.isLabCube = true;

		// Must run before any result is read: it fills the abbreviation maps and switches
		// createLBGNR on for findZifferAndAddLBGNR.
		this.generateLBGNRMapping();

		OUL_R22 oul = (OUL_R22) message;

		// Re-sorting is attempted only when ORC is among the message's structure names and the
		// matching setting is on; otherwise the message is processed as received.
		String[] segments = oul.getNames();
		List<String> liste = Arrays.asList(segments);
		if (liste.contains("ORC") && labordatenImportObjekt.einstellungBoolFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7OULR22SortierenWegenORC)) {
			try {
				String hl7String = message.toString();
				Reader stringReader = new StringReader(hl7String);
				BufferedReader bReader = new BufferedReader(stringReader);
				String hl7NewMessageString = "";
				String headerString = ""; //MSH, PID, NTE, SPM
				String mitte = ""; //SAC,INV,OBR
				String teString = ""; //ORC, OBX
				String line;
				int fach = 0; // bucket of the line before: 0 headerString, 1 mitte, 2 teString
				// Each line is placed by its first three letters into one of three buckets, so
				// within each specimen and order the output order is MSH/PID/SPM, then SAC/INV/OBR,
				// then ORC/OBX. NTE and segments with any other name go into the bucket of the line
				// before them.
				while ((line = bReader.readLine()) != null)
				{
					// An SPM, OBR or ORC after results starts the next specimen or order, so the
					// buckets so far are written out first.
					if ((line.startsWith("SPM") || line.startsWith("OBR") || line.startsWith("ORC")) && ("\r" + teString).contains("\rOBX")) {
						// Example: MSH, PID, SPM, ORC, OBR, OBX, ORC, OBR, OBX. The second ORC
						// meets an OBX in teString and flushes MSH PID SPM OBR ORC OBX; the final
						// flush adds OBR ORC OBX, so each OBR now comes before its ORC.
						hl7NewMessageString += headerString+mitte+teString;
						headerString = "";
						mitte = "";
						teString = "";
					}
					if (line.startsWith("MSH") || line.startsWith("PID") || line.startsWith("SPM")) {
						fach = 0;
					}
					if (line.startsWith("SAC") || line.startsWith("INV") || line.startsWith("OBR")) {
						fach = 1;
					}
					if (line.startsWith("ORC") || line.startsWith("OBX")) {
						fach = 2;
					}
					if (fach == 0) {
						headerString += line + "\r";
					} else if (fach == 1) {
						mitte += line + "\r";
					} else {
						teString += line + "\r";
					}
				}
				// The last buckets are written here, since no further SPM, OBR or ORC triggers a
				// flush for them.
				hl7NewMessageString += headerString+mitte+teString;

				if (!isNullOrEmpty(hl7NewMessageString))
				{
					HapiContext context = new DefaultHapiContext();
					// Validation is switched off so that the re-sorted text is parsed even where
					// it does not meet HAPI's default rules.
					context.setValidationContext(ValidationContextFactory.noValidation());


					Parser parser = context.getPipeParser();
					// The canonical 2.5.1 factory makes the parser build v2.5.1 model classes
					// whatever version MSH-12 names, which the cast to OUL_R22 below relies on.
					CanonicalModelClassFactory mcf = new CanonicalModelClassFactory("2.5.1");
					context.setModelClassFactory(mcf);

					// The parser is fetched again after the factory is set, and this second parser
					// is the one used for parsing.
					parser = context.getPipeParser();

					oul = (OUL_R22) parser.parse(hl7NewMessageString);
					context.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure while splitting, sorting or reparsing ends process with this
				// exception, and processOUL_R22 is not reached.
				throw new HL7Exception("neu sortieren der OUL_R22 hat nicht geklappt");
			}
		}

		// Works on the reparsed message when re-sorting happened, else on the cast original.
		processOUL_R22(oul);

	}

	/**
	 * Builds three lookups keyed by abbreviation from the import settings; with duplicate
	 * abbreviations the later entry overwrites the earlier one in each map.
	 */
	private void generateLBGNRMapping(){
		this.createLBGNR = true;
		this.favoritLaborTestKuerzelMap = new HashMap<>();
		this.allFavoritLaborTestKuerzelMap = new HashMap<>();
		this.lbTestGruppeKuerzelMap = new HashMap<>();
		for (LabimFavoritLabortest favoritLaborTest : labordatenImportObjekt.getFavoritLabortests()) {
			if(!isNullOrEmpty(favoritLaborTest.getKuerzel())){
				// Only favourite tests with billing codes or, failing those, a non-empty device
				// name enter this map; the device name is read only when the codes are empty.
				if(!isNullOrEmpty(favoritLaborTest.getAbrechnungsziffern()) || favoritLaborTest.getLaborgeraetName().length() > 0) {
					favoritLaborTestKuerzelMap.put(favoritLaborTest.getKuerzel(), favoritLaborTest);
				}
				// Every favourite test with an abbreviation goes here, whether or not it has
				// codes.
				allFavoritLaborTestKuerzelMap.put(favoritLaborTest.getKuerzel(), favoritLaborTest);
			}
		}
		for (LabimLabortestGruppeObjekt lbTestGruppe : labordatenImportObjekt.getLabortestGruppen()) {
			if(!isNullOrEmpty(lbTestGruppe.getAbrechnungsziffern()) && !isNullOrEmpty(lbTestGruppe.getKuerzelListe())){
				// Split on bare commas without trimming, so a list "A, B" yields the keys "A" and
				// " B".
				for (String kuerzel : lbTestGruppe.getKuerzelListe().split(",")) {
					lbTestGruppeKuerzelMap.put(kuerzel, lbTestGruppe.getAbrechnungsziffern());
				}
			}
		}
	}

	private void processOUL_R22(OUL_R22 oul) throws HL7Exception {
		// MSH goes first because it creates befundZusaetzlichWerteHL7 and sets sender and
		// berichtsDatum, and each specimen Befund below receives befundZusaetzlichWerteHL7.
		MSH msh = oul.getMSH();
		processMSH(msh);

		// Patient
		LabimBefundObjekt lbPat = new LabimBefundObjekt();
		lbPat.setJokerfeld(this.dateiNameHl7);
		lbPat.setRohDaten(this.rohdaten);
		// lbPat only holds the PID data; its name, birth date, sex and patient number are copied
		// into each specimen Befund.
		OUL_R22_PATIENT patient = oul.getPATIENT();
		processOulPatient(patient, lbPat);

		// One LabimLaborObjekt per message, shared by all of its specimen Befunde.
		this.laborObj = new LabimLaborObjekt();

		for (OUL_R22_SPECIMEN specimen : oul.getSPECIMENAll()) {
			// one Befund per specimen
			LabimBefundObjekt lb = labordatenImportObjekt.neuerBefund();
			// processOBX attaches newly named result groups to this Befund and checks it before
			// adding billing codes.
			this.lastLb820x = lb;
			lb.setJokerfeld(this.dateiNameHl7);
			lb.setZusaetzlichWerteHL7(befundZusaetzlichWerteHL7);
			lb.getPatient().setVorname(lbPat.getPatient().getVorname());
			lb.getPatient().setName(lbPat.getPatient().getName());
			lb.getPatient().setGeburtsdatum(lbPat.getPatient().getGeburtsdatum());
			lb.getPatient().setGeschlecht(lbPat.getPatient().getGeschlecht());
			lb.getPatient().setGeschlechtStr(lbPat.getPatient().getGeschlechtStr());
			lb.getPatient().setPatientenNummer(lbPat.getPatient().getPatientenNummer());

			lb.setRohDaten(this.rohdaten);
			// Every Befund from this processor gets the Swiss fee schedule and Abrechnungstyp "P".
			lb.setGebuehrenordnung(LabimGebuehrenordnungEnum.LABIM_GEBUEHRENORDNUNG_ENUM_SCHWEIZ);
			lb.setAbrechnungstyp("P");

			// Reset per specimen so that one specimen's OBX statuses cannot raise the next one's
			// Befundart.
			testStatusPriorityInteger = 0;
			processOulSpecimen(specimen, lb);

			// The highest OBX status of this specimen decides the Befundart. If no status was
			// mapped, the Befundart falls back to "B".
			if (isNullOrEmpty(lb.getBefundart()) && observationResultStatusForBefund().length() > 0) {
				// Example: OBX statuses F and P give priorities 10 and 20; the maximum 20 maps to
				// "T".
				lb.setBefundart(observationResultStatusForBefund());
			}
			if (isNullOrEmpty(lb.getBefundart())) {
				lb.setBefundart("B");
			}
			lb.setLabor(this.laborObj);
		}

	}

	protected void processMSH(MSH msh) {
		String sendingApplication = msh.getMsh3_SendingApplication().getHd1_NamespaceID().getValue();
		String sendingFacility =  msh.getMsh4_SendingFacility().getHd1_NamespaceID().getValue();
		String receivingApplication =  msh.getMsh5_ReceivingApplication().getHd1_NamespaceID().getValue();
		Date dateTimeOfMessage = getDateFromDTM(msh.getMsh7_DateTimeOfMessage().getTime());
		String type =  msh.getMsh9_MessageType().getMsg1_MessageCode().getValue();
		String triggerEvent = msh.getMsh9_MessageType().getMsg2_TriggerEvent().getValue();

		this.befundZusaetzlichWerteHL7 = new LabimBefundZusatzlicheWerteHL7Objekt();

		// sender is rebuilt from scratch: application "LIS" and facility "LAB1" give "LIS LAB1"
		// once the trailing space is trimmed.
		this.sender = "";

		if (!isNullOrEmpty(sendingApplication)) {
			this.sender += sendingApplication + " ";
			this.befundZusaetzlichWerteHL7.setSendingApplication(sendingApplication);
		}
		if (!isNullOrEmpty(sendingFacility)) {
			this.sender += sendingFacility + " ";
			this.befundZusaetzlichWerteHL7.setSendingFacility(sendingFacility);
		}
		// When the receiving application is exactly "Analytica", it replaces whatever sender was
		// built.
		if (receivingApplication != null && receivingApplication.equals("Analytica")) {
			this.sender = receivingApplication;
		}
		this.sender = this.sender.trim();

		this.berichtsDatum = dateTimeOfMessage;

		// A missing code or trigger shows up as "null" in the joined text, since plain
		// concatenation is used.
		this.messageType = type + "_" + triggerEvent;
		// Each field is encoded whole, with its delimiters, and only the first MSH-18 repetition
		// is stored. An encoding failure is only logged, and the values set before it are kept.
		try {
			if (!isNullOrEmpty(msh.getMsh12_VersionID().encode())) {
				this.befundZusaetzlichWerteHL7.setVersionID(msh.getMsh12_VersionID().encode());
			}
			if (!isNullOrEmpty(msh.getMsh18_CharacterSet(0).encode())) {
				this.befundZusaetzlichWerteHL7.setEncoding(msh.getMsh18_CharacterSet(0).encode());
			}
			if (!isNullOrEmpty(msh.getMsh9_MessageType().encode())) {
				this.befundZusaetzlichWerteHL7.setHl7messageType(msh.getMsh9_MessageType().encode());
			}
		} catch (HL7Exception e) {
			LOG.error("Fehler beim Einlesen und Anfügen eines MSH: " + e.getMessage());
		}
	}


	private void processOulPatient(OUL_R22_PATIENT patient, LabimBefundObjekt lb) throws HL7Exception {
		PID pid = patient.getPID();
		LabimPatientObjekt labimPatientObjekt = lb.getPatient();
		processPID(pid, labimPatientObjekt);
	}

	private void processOulSpecimen(OUL_R22_SPECIMEN specimen, LabimBefundObjekt lb) throws HL7Exception {
		// SPM
		SPM spm = specimen.getSPM();
		// Must run before the orders because it replaces ldtMaterial, which processOulResult
		// attaches to every test of this specimen.
		processSPM(spm);
		lb.addMaterialObjekt(ldtMaterial);
		//CONTAINER
		OUL_R22_CONTAINER container = specimen.getCONTAINER();
		processOulContainer(container);
		// ORDER
		for (OUL_R22_ORDER order : specimen.getORDERAll()) {
			processOulOrder(order, lb);
		}
	}

	/**
	 * Maps the running maximum priority to a status letter: 30 or more gives "C", 20 to 29 gives
	 * "T" and 10 to 19 gives "E"; zero gives an empty string, which callers treat as no status.
	 */
	private String observationResultStatusForBefund() {
		if (testStatusPriorityInteger > 0) {
			if (testStatusPriorityInteger >= 30) { //cor wird fuer neu fuer das ganze Befund gespeichert
				return "C";
			} else if (testStatusPriorityInteger >= 20) {
				return "T";  //nicht endbefundete Labore
			} else if (testStatusPriorityInteger >= 10) {
				return "E";
			} else {
				return "B";
			}
		}
		return "";
	}

	// -----------------------
	// SPM
	// -----------------------

	private void processSPM(SPM spm) {
		// Each specimen gets its own material: type SPM-4.1, description SPM-14, collection time SPM-17.
		ldtMaterial = new LabimBefundMaterialObjekt();
		ldtMaterial.setProbenmaterialIdent(spm.getSpm4_SpecimenType().getCwe1_Identifier().getValue());
		ldtMaterial.setProbenmaterialBezeichnung(spm.getSpm14_SpecimenDescription(0).getValue());
		ldtMaterial.setMaterialAbnahme(getDateFromDTM(spm.getSpm17_SpecimenCollectionDateTime().getDr1_RangeStartDateTime().getTime()));
	}

	// -----------------------
	// CONTAINER
	// -----------------------
	private void processOulContainer(OUL_R22_CONTAINER container) {
		SAC sac = container.getSAC();
		processSAC(sac);
		INV inv = container.getINV();
		processINV(inv);
	}

	// -----------------------
	// ORDER
	// -----------------------
	private void processOulOrder(OUL_R22_ORDER order, LabimBefundObjekt lb) throws HL7Exception {
		OBR obr = order.getOBR();
		// The OBR of an order is handled before its results.
		processOBR(obr, lb);
		for (OUL_R22_RESULT result : order.getRESULTAll()) {
			// A failing result is recorded on the import object and logged, and the remaining
			// results of the order are still read.
			try {
				LabimBefundLabortestObjekt testLBAnforderung = processOulResult(result);
				if (testLBAnforderung != null)
					lb.addLabortestObjekt(testLBAnforderung);
			} catch (HL7Exception e) {
				this.labordatenImportObjekt.addFehler(e, "Fehler beim Einlesen und Anfügen eines Labor-Tests");
				LOG.error("Fehler beim Einlesen und Anfügen eines Labor-Tests: " + e.getMessage());
			}
		}

	}

	// -----------------------
	// SACs
	// -----------------------

	private void processSAC(SAC sac) {
	}

	// -----------------------
	// INVs
	// -----------------------

	private void processINV(INV inv) {
	}


	// -----------------------
	// RESULT
	// -----------------------

	private LabimBefundLabortestObjekt processOulResult(OUL_R22_RESULT result) throws HL7Exception {
		OBX obx = result.getOBX();
		LabimBefundLabortestObjekt test = processOBX(obx);
		if (test != null) {
			// Set after processOBX returns, from the ldtMaterial that processSPM created for the
			// current specimen.
			test.setLdtMaterial(ldtMaterial);
			//NTEs
			String hinweise = "";
			for (NTE nte : result.getNTEAll()) {
				// Each NTE comment is followed by a newline, so the last note also ends with one.
				// An empty comment adds an empty line.
				hinweise += processNTE(nte) + "\n";
			}
			// Set even when there is no NTE, in which case it is an empty string.
			test.setTestbezogeneHinweise(hinweise);
		}

		return test;
	}

	// -----------------------
	// OBX
	// -----------------------
	private LabimBefundLabortestObjekt processOBX(OBX obx) {
		LabimBefundLabortestObjekt test = new LabimBefundLabortestObjekt();

		// CE-1 becomes the test ident and is also the key for the billing-code lookup at the end;
		// CE-2 becomes the test name.
		String observationIdentifier = obx.getObx3_ObservationIdentifier().getCe1_Identifier().getValue();
		String observationIdentifierText = obx.getObx3_ObservationIdentifier().getCe2_Text().getValue();

		String observationValue = "";
		// With several OBX-5 repetitions, only the last one that encodes is kept; a repetition
		// that fails to encode is logged and leaves the previous value in place.
		for (Varies varies : obx.getObx5_ObservationValue()) {
			try {
				observationValue = varies.encode();
			} catch (HL7Exception e) {
				LOG.info(e.toString());
			}
		}

		String unitIdentifier = obx.getObx6_Units().getCe1_Identifier().getValue();
		unitIdentifier = new LabimHL7UnEscaping().unescape(unitIdentifier, this.encodingCharacters);
		String referencesRange = obx.getObx7_ReferencesRange().getValue();
		// Only the first OBX-8 repetition is considered.
		String abnormalFlag = obx.getObx8_AbnormalFlags(0).getValue();
		String observationResultStatus = obx.getObx11_ObservationResultStatus().getValue();
		Date dateTimeOfObservation = getDateFromDTM(obx.getObx14_DateTimeOfTheObservation().getTs1_Time());

		test.setTestident(observationIdentifier);
		test.setTestbezeichnung(observationIdentifierText);

		Date testAbnahmeDatum = dateTimeOfObservation;
		// Without an OBX-14 time the inherited abnahmeDatum is used; if both are null, no date is
		// set.
		if (testAbnahmeDatum == null) {
			testAbnahmeDatum = abnahmeDatum;
		}
		if (testAbnahmeDatum != null) {
			test.setAbnahmeDatum(testAbnahmeDatum);
		}

		if (observationValue != null) {
			// The HL7 line-break escape \.br\ becomes a newline before the value is stored as
			// text.
			observationValue = observationValue.replaceAll("\\\\\\.br\\\\", "\n");
			test.setErgebniswertAsString(observationValue);
			test.setErgebnisTexte(observationValue);
			// The comma replacement only serves the numeric check: "4,56" becomes "4.56" and is
			// stored as 4.56, while values such as "<5", "-1.2" or "pos" keep only their text.
			observationValue = observationValue.replace(",", ".");
			if (observationValue.matches("(\\d+[.]\\d+|\\d+)")) {
				test.setErgebniswert(Float.parseFloat(observationValue));
			}
		}

		test.setEinheit(unitIdentifier);
		test.setNormwertTexte(referencesRange);
		// Flags other than L, LL, H, HH and A leave the indicator unset.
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

		// Teststatus
		if (observationResultStatus != null) {
			// Status "f", for example, is stored as "F-HL7" and gives priority 10; the
			// per-specimen maximum only rises, never falls.
			test.setTeststatus(observationResultStatus.toUpperCase() + "-HL7");
			Integer statusPrio = teststatusPriorityForStatus(observationResultStatus.toUpperCase());
			if (statusPrio > testStatusPriorityInteger) {
				testStatusPriorityInteger = statusPrio;
			}

		}

		if (!isNullOrEmpty(probenmaterialBezeichnung)) {
			test.getLdtMaterial().setProbenmaterialident(probenmaterialBezeichnung);
		}

		Boolean addToGruppeBoolean = false;
		String gruppeNameString = null;
		// When this setting is on, the group name comes from OBX-13: the second extra component of
		// the first repetition when there are at least two extra components, else the whole
		// encoded field if it is non-empty.
		if (labordatenImportObjekt.einstellungBoolFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7befundGruppeAusOBX13)) {
			try {

				if (this.befundGruppenMap == null) {
					this.befundGruppenMap = new HashMap<String, LabimBefundGruppeObjekt>();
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
					if (var != null && var.encode() != null)
						gruppeNameString = var.encode();
				} else if (st != null && st.encode() != null && st.encode().length() > 0) {
					gruppeNameString = st.encode();
				}
			} catch (HL7Exception e) {
				e.printStackTrace();
			}
		}

		// When this setting is on, each OBX-29 repetition overwrites the name in turn, so the last
		// one wins and replaces any OBX-13 name; with no repetition the OBX-13 name stays.
		if (labordatenImportObjekt.einstellungBoolFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_hl7befundGruppeAusOBX29)) {
			try {

				if (this.befundGruppenMap == null) {
					this.befundGruppenMap = new HashMap<String, LabimBefundGruppeObjekt>();
				}

				Type[] types = obx.getField(29);
				for (Type type : types) {
					gruppeNameString = type.encode();
				}
			} catch (HL7Exception e) {
				e.printStackTrace();
			}
		}

		LabimBefundGruppeObjekt gruppeTest = null;
		if (gruppeNameString != null && gruppeNameString.length() > 0) {
			// befundGruppenMap is only created when one of the two settings is on, which is the
			// only way gruppeNameString can be set. Groups are shared by name across specimens,
			// but a new group is attached only to the Befund that is current when the name is
			// first seen.
			gruppeTest = this.befundGruppenMap.get(gruppeNameString);

			if (gruppeTest == null) {
				gruppeTest = new LabimBefundGruppeObjekt();
				gruppeTest.setBezeichner(gruppeNameString);
				LOG.debug("Neue LDTBefundGruppe für Bezeichner (" + gruppeNameString + " angelegt.");
				if (lastLb820x != null) {
					lastLb820x.addBefundGruppe(gruppeTest);
				}
				this.befundGruppenMap.put(gruppeNameString, gruppeTest);
			}
			if (gruppeTest != null) {
				gruppeTest.addLabortest(test);
				addToGruppeBoolean = true;
			}
		}
		// A test not placed in a named group falls back to befundGruppe when that is set.
		if (befundGruppe != null && !addToGruppeBoolean) {
			befundGruppe.addLabortest(test);
		}

		//LaborGerät Feld18
		String laborgeraet1 = "";
		String laborgeraet2 = "";
		try {
			// Only the first OBX-18 repetition is read, and its EI-1 and EI-2 are stored as
			// separate test elements under their own keys. Any exception is only logged, and the
			// test is still returned.
			EI[] laborgeraetEI = obx.getObx18_EquipmentInstanceIdentifier();
			if (laborgeraetEI.length > 0) {
				EI ei = laborgeraetEI[0];

				laborgeraet1 = ei.getEi1_EntityIdentifier().encode();
				if (laborgeraet1 != null && laborgeraet1.length() > 0) {
					this.lbTestElementNewWithString("laborgeraet_OBX18", laborgeraet1, 1, test);
				}
				laborgeraet2 = ei.getEi2_NamespaceID().encode();
				if (laborgeraet2 != null && laborgeraet2.length() > 0) {
					this.lbTestElementNewWithString("laborgeraet_OBX18_feld2", laborgeraet2, 1, test);
				}
			}
		} catch (Exception e) {
			LOG.info("Laborgeraet:" + laborgeraet1 + " LAb2:" + laborgeraet2 + "Fedhler:" + e.getLocalizedMessage());
		}

		//OBX SubID Feld4
		try {
			// The OBX-4 sub-ID is kept as a test element when non-empty; an encoding failure is
			// only logged.
			String observationSubIDString = obx.getObx4_ObservationSubID().encode();
			if (!isNullOrEmpty(observationSubIDString)) {
				this.lbTestElementNewWithString("_oberservation_SubID", observationSubIDString, 1, test);
			}
		} catch (HL7Exception e) {
			LOG.info(
					"OBX4 SubID " + test.getTestident() + " - " + test.getTestbezeichnung() +
							"Fehler:" + e.getLocalizedMessage());
		}

		// Ziffern anhängen
		if (createLBGNR && this.lastLb820x != null && !(this.labordatenImportObjekt.einstellungBoolFor(LabimEinstellungenEnum.LABIM_EINSTELLUNGEN_ENUM_LaborZifferFuerPOCTNichtBeiTeilbefunden) &&
				observationResultStatusForBefund().equalsIgnoreCase("T"))) {
			// Codes are skipped only when the POCT setting is on and the specimen's running status
			// is "T". That status is a running maximum that already includes this OBX, so order
			// matters: F then P gives the F test its codes, while P then F skips both.
			this.findZifferAndAddLBGNR(test, observationIdentifier);
		}

		return test;
	}

	// -----------------------
	// NTE
	// -----------------------
	private String processNTE(NTE nte) {
		// Only the first NTE-3 repetition is returned, and a missing comment gives an empty
		// string.
		return nte.getNte3_Comment(0).getValueOrEmpty();
	}

	/**
	 * Unknown status letters give 0, which never raises the running maximum.
	 */
	private Integer teststatusPriorityForStatus(String status) {
		//x == Rohdaten, ohne Bewertung
		if (status.equalsIgnoreCase("F") || status.equalsIgnoreCase("N") || status.equalsIgnoreCase("D") ||
				status.equalsIgnoreCase("X") || status.equalsIgnoreCase("V")) {
			return 10;
		} else if (status.equalsIgnoreCase("P") || status.equalsIgnoreCase("I") || status.equalsIgnoreCase("S")) {
			return 20;
		} else if (status.equalsIgnoreCase("C") || status.equalsIgnoreCase("W")) {
			return 30;
		}
		return 0;

	}
}
