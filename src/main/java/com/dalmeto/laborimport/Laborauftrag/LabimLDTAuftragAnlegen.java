package com.dalmeto.laborimport.Laborauftrag;

import com.dalmeto.laborimport.format.ldt.LabimLDT2Processor;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundObjekt;
import com.dalmeto.laborimport.model.ldtModel.LabimLDTDatentraeger;
import com.dalmeto.laborimport.model.ldtModel.LabimLDTSatz;

/**
 * Legt aus einem LDT-2-Auftragssatz (8218/8219) einen Auftrag im Importobjekt an. Der Satz wird wie
 * ein Befundsatz gelesen: Satzart, Anforderungsident, Patient (Datums- und Geschlechtsformat nach
 * useNewFormat), die angeforderten Tests 8410 und Anforderungen 8434; Anforderer und BSNR kommen
 * aus dem Header des Praxis-Datenpakets (8230).
 */
public class LabimLDTAuftragAnlegen {
	private final LabimLDTSatz auftragsSatz;
	private final LabimLDTDatentraeger datentraeger;
	private final boolean useNewFormat;
	private final LabimLabordatenImportObjekt labordatenImportObjekt;

	/**
	 * The arguments are stored as given; nothing is checked or read until createAuftrag.
	 */
	public LabimLDTAuftragAnlegen(LabimLDTSatz auftragsSatz, LabimLDTDatentraeger datentraeger, boolean useNewFormat,
			LabimLabordatenImportObjekt labordatenImportObjekt) {
		this.auftragsSatz = auftragsSatz;
		this.datentraeger = datentraeger;
		this.useNewFormat = useNewFormat;
		this.labordatenImportObjekt = labordatenImportObjekt;
	}

	public void createAuftrag() {
		// A new processor for each call, bound to this import object.
		LabimLDT2Processor processor = new LabimLDT2Processor(labordatenImportObjekt);
		// createTeilbefund registriert den Auftrag mit addBefund
		LabimBefundObjekt auftrag = processor.createTeilbefund(auftragsSatz, useNewFormat);
		// Must follow createTeilbefund: it writes Anforderer and BSNR from the header into the
		// Befund that call returned.
		processor.setHeaderInfosTolb820X(auftrag, datentraeger);
	}
}
