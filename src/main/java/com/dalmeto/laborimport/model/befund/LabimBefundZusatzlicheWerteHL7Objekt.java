/*
 * Plain holder for values taken from an HL7 message header that belongs to a lab result;
 * LabimBefundObjekt keeps one in its zusaetzlichWerteHL7 field, which stays null unless set.
 */
package com.dalmeto.laborimport.model.befund;

public class LabimBefundZusatzlicheWerteHL7Objekt {
    private static final long serialVersionUID = 1931296447L;
    /**
     * All six are strings with no checks or defaults, so anything never set reads as null.
     */
    private String sendingApplication;
    private String sendingFacility;
    private String hl7messageType;
    private String versionID;
    private String encoding;
    /**
     * File name stored as given by the caller; nothing here reads or opens the file.
     */
    private String hl7Dateiname;

    public String getSendingApplication() {
        return sendingApplication;
    }

    public void setSendingApplication(String sendingApplication) {
        this.sendingApplication = sendingApplication;
    }

    public String getSendingFacility() {
        return sendingFacility;
    }

    public void setSendingFacility(String sendingFacility) {
        this.sendingFacility = sendingFacility;
    }

    public String getHl7messageType() {
        return hl7messageType;
    }

    public void setHl7messageType(String hl7messageType) {
        this.hl7messageType = hl7messageType;
    }

    public String getVersionID() {
        return versionID;
    }

    public void setVersionID(String versionID) {
        this.versionID = versionID;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getHl7Dateiname() {
        return hl7Dateiname;
    }

    public void setHl7Dateiname(String hl7Dateiname) {
        this.hl7Dateiname = hl7Dateiname;
    }
}
