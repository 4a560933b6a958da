/*
 * Holds the six parts of an address as Strings that stay null until set. The setters return this,
 * so a whole address can be built in one chained expression.
 */
package com.dalmeto.laborimport.model.befund;

/**
 * Anschrift, z. B. eines Labors. Die Setter geben this zurück, damit sie verkettet werden können.
 */
public class LabimAdresseObjekt {
    private String strasse;
    private String hausnummer;
    /**
     * Kept as a String, so a postcode with a leading zero keeps it, which an int would lose.
     */
    private String plz;
    private String ort;
    private String postfach;
    private String land;

    public String getStrasse() {
        return strasse;
    }

    public LabimAdresseObjekt setStrasse(String strasse) {
        this.strasse = strasse;
        return this;
    }

    public String getHausnummer() {
        return hausnummer;
    }

    public LabimAdresseObjekt setHausnummer(String hausnummer) {
        this.hausnummer = hausnummer;
        return this;
    }

    public String getPlz() {
        return plz;
    }

    public LabimAdresseObjekt setPlz(String plz) {
        this.plz = plz;
        return this;
    }

    public String getOrt() {
        return ort;
    }

    public LabimAdresseObjekt setOrt(String ort) {
        this.ort = ort;
        return this;
    }

    public String getPostfach() {
        return postfach;
    }

    public LabimAdresseObjekt setPostfach(String postfach) {
        this.postfach = postfach;
        return this;
    }

    public String getLand() {
        return land;
    }

    public LabimAdresseObjekt setLand(String land) {
        this.land = land;
        return this;
    }
}
