package com.dalmeto.laborimport.model.enums;

/**
 * LDT 2 record types that reach LabimLDT2Processor: the result records 8201 to 8205 and the order
 * records 8218 and 8219. Headers and footers of the data packages are read by the data carrier.
 */
public enum LabimLDTSatzArtEnum {
    /**
     * IDs are compared as exact strings, so "08201" or " 8201" finds nothing.
     */
    SATZART_8201("8201", "Labor-Facharzt-Bericht"),
    SATZART_8202("8202", "LG-Bericht"),
    SATZART_8203("8203", "Labor-Bericht Mikrobiologie"),
    SATZART_8204("8204", "Labor-Bericht sonstige Einsendepraxen"),
    SATZART_8205("8205", "Labor-Bericht Selbstzahler"),
    SATZART_8218("8218", "Elektronische Überweisung"),
    SATZART_8219("8219", "Auftrag an eine Laborgemeinschaft");

    private final String stzID;
    private final String satzBezeichnung;

    LabimLDTSatzArtEnum(String stzID, String satzBezeichnung) {
        this.stzID = stzID;
        this.satzBezeichnung = satzBezeichnung;
    }

    /**
     * The record type with this ID, or null for an unknown ID.
     */
    public static LabimLDTSatzArtEnum forStzID(String stzID) {
        for (LabimLDTSatzArtEnum satzArt : values()) {
            // stzID is never null, so a null argument ends in null rather than an exception.
            if (satzArt.stzID.equals(stzID))
                return satzArt;
        }
        return null;
    }

    public String getSatzBezeichnung() {
        return satzBezeichnung;
    }
}
