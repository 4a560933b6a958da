/*
 * Picks the import path for a parsed HL7 2.5.1 message by its message class. ORU_R01 and OUL_R22
 * messages go to their own processors, ORM_O01 and MDM_T02 are only logged, and any other class
 * throws a RuntimeException. The import object is returned in every case that does not throw.
 */
package com.dalmeto.laborimport.format.hl7;

import ca.uhn.hl7v2.HL7Exception;
import ca.uhn.hl7v2.model.Message;
import ca.uhn.hl7v2.model.v251.message.MDM_T02;
import ca.uhn.hl7v2.model.v251.message.ORM_O01;
import ca.uhn.hl7v2.model.v251.message.ORU_R01;
import ca.uhn.hl7v2.model.v251.message.OUL_R22;

import com.dalmeto.laborimport.format.hl7.messages.LabimHL7V251_ORU_R01_Processor;
import com.dalmeto.laborimport.format.hl7.messages.LabimHL7V251_OUL_R22_LabCubeProcessor;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.enums.LabimLabordatenImportTyp;

import java.lang.invoke.MethodHandles;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LabimHL7V251Processor extends LabimHL7Processor {

    private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());

    private Message message;
    /**
     * Package-private field that holds the import object this call resolved; it is separate from
     * the private field of the same name in LabimHL7Processor.
     */
    LabimLabordatenImportObjekt labordatenImportObjekt;

    public LabimLabordatenImportObjekt process(Message message, LabimLabordatenImportObjekt labordatenImportObjekt) throws HL7Exception {
        // Without an import object, a new one of type FEHLER collects the results and errors.
        if (labordatenImportObjekt == null) {
            this.labordatenImportObjekt = new LabimLabordatenImportObjekt(null, LabimLabordatenImportTyp.LABORDATENDATEI_FEHLER);
        } else {
            this.labordatenImportObjekt = labordatenImportObjekt;
        }
        // A null message is recorded as an error and returned without further processing.
        if (message == null) {
            this.labordatenImportObjekt.addFehler(" HL7 Import ohne message");
            return this.labordatenImportObjekt;
        } else {
            this.message = message;
        }
        if (message instanceof ORU_R01) {
            new LabimHL7V251_ORU_R01_Processor(labordatenImportObjekt).process(message);
        } else if (message instanceof OUL_R22) {
            new LabimHL7V251_OUL_R22_LabCubeProcessor(labordatenImportObjekt).process(message);
        } else if (message instanceof ORM_O01) {
            LOG.debug("ORM_O01 importieren");
        } else if (message instanceof MDM_T02) {
            LOG.debug("MDM_T02 importieren");
        } else {

            // This exception is not caught in importiereLabordatenObjekt, so it reaches that
            // method's caller.
            throw new RuntimeException("HL7-Medientyp " + message.getClass().getSimpleName() + " wird (noch) nicht unterstützt.");
        }
        return this.labordatenImportObjekt;
    }
}
