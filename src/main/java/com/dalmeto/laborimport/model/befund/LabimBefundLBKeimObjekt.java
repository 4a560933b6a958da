/*
 * Holds one germ of a microbiological result. All twelve values are Strings, and the setters store
 * them unchanged. Only the germ name has a getter, and that is the value the example program
 * prints.
 */
package com.dalmeto.laborimport.model.befund;

/**
 * Ein Keim eines mikrobiologischen Befunds. Codierte Werte werden als Code-Text gespeichert.
 */
public class LabimBefundLBKeimObjekt {
    private String keimKuerzel;
    private String keimName;
    private String art;
    private String ergebnisStatus;
    /**
     * Growth is stored as text, and its unit is kept separately in einheitderMengenangabe, so a
     * reader has to combine the two.
     */
    private String wachstum;
    private String einheitderMengenangabe;
    /**
     * The OID, number, ID and catalog name are separate fields; setting one does not fill or check
     * the others.
     */
    private String keimOID;
    private String keimNummer;
    private String keimID;
    private String bezeichnungKatalog;
    /**
     * The test-related notes and the result text for this germ are kept here, separately from the
     * texts of the lab test it belongs to.
     */
    private String testbezogeneHinweiseText;
    private String ergebnisText;

    public void setKeimKuerzel(String keimKuerzel) {
        this.keimKuerzel = keimKuerzel;
    }

    public String getKeimName() {
        return keimName;
    }

    public void setKeimName(String keimName) {
        this.keimName = keimName;
    }

    public void setArt(String art) {
        this.art = art;
    }

    public void setErgebnisStatus(String ergebnisStatus) {
        this.ergebnisStatus = ergebnisStatus;
    }

    public void setWachstum(String wachstum) {
        this.wachstum = wachstum;
    }

    public void setEinheitderMengenangabe(String einheitderMengenangabe) {
        this.einheitderMengenangabe = einheitderMengenangabe;
    }

    public void setKeimOID(String keimOID) {
        this.keimOID = keimOID;
    }

    public void setKeimNummer(String keimNummer) {
        this.keimNummer = keimNummer;
    }

    public void setKeimID(String keimID) {
        this.keimID = keimID;
    }

    public void setBezeichnungKatalog(String bezeichnungKatalog) {
        this.bezeichnungKatalog = bezeichnungKatalog;
    }

    public void setTestbezogeneHinweiseText(String testbezogeneHinweiseText) {
        this.testbezogeneHinweiseText = testbezogeneHinweiseText;
    }

    public void setErgebnisText(String ergebnisText) {
        this.ergebnisText = ergebnisText;
    }
}
