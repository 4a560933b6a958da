/*
 * Holds one fee number of a lab test with its billing details. Only the fee number can be read
 * back. The setters return nothing, so unlike the address setters they cannot be chained.
 */
package com.dalmeto.laborimport.model.befund;

/**
 * Eine Gebührennummer eines Labortests mit ihren Abrechnungsangaben.
 */
public class LabimBefundGNRObjekt {
    private String gebuehrennummer;
    /**
     * The three int fields default to 0 when never set, so an unset value cannot be told apart
     * from a delivered 0.
     */
    private int multiplikator;
    /**
     * Costs are held as whole cents in an int, so no rounding happens in this object.
     */
    private int kostenInCent;
    private int abrechnungDurch;
    /**
     * Boolean rather than boolean, so null marks a value that was not supplied, as opposed to
     * false.
     */
    private Boolean abgerechnet;
    private String artDerUntersuchung;
    private String freierBegruendungstext;
    private String abrechnungsInfo;
    private String gebuehrenOrdnung;
    private Boolean gruppenziffer;

    public String getGebuehrennummer() {
        return gebuehrennummer;
    }

    public void setGebuehrennummer(String gebuehrennummer) {
        this.gebuehrennummer = gebuehrennummer;
    }

    public void setMultiplikator(int multiplikator) {
        this.multiplikator = multiplikator;
    }

    public void setKostenInCent(int kostenInCent) {
        this.kostenInCent = kostenInCent;
    }

    public void setAbrechnungDurch(int abrechnungDurch) {
        this.abrechnungDurch = abrechnungDurch;
    }

    public void setAbgerechnet(Boolean abgerechnet) {
        this.abgerechnet = abgerechnet;
    }

    public void setArtDerUntersuchung(String artDerUntersuchung) {
        this.artDerUntersuchung = artDerUntersuchung;
    }

    public void setFreierBegruendungstext(String freierBegruendungstext) {
        this.freierBegruendungstext = freierBegruendungstext;
    }

    public void setAbrechnungsInfo(String abrechnungsInfo) {
        this.abrechnungsInfo = abrechnungsInfo;
    }

    public void setGebuehrenOrdnung(String gebuehrenOrdnung) {
        this.gebuehrenOrdnung = gebuehrenOrdnung;
    }

    public void setGruppenziffer(Boolean gruppenziffer) {
        this.gruppenziffer = gruppenziffer;
    }
}
