/*
 * Collects the specimen details that a lab test refers to, as a mutable bean that the format
 * readers fill field by field. Paired setters accept the spellings the different readers use and
 * lead into one field, so a value set through either spelling is read back through the same
 * getter. setProbenmaterialindex also turns an int into its decimal string. Both specification
 * setters replace the whole text, so adding a further specification means reading the getter and
 * passing back the joined string.
 */
package com.dalmeto.laborimport.model.befund;

import java.util.Date;

/**
 * Probenmaterial eines Labortests. Die Formate rufen einige Setter in zwei Schreibweisen auf; jede
 * Schreibweise schreibt in dasselbe Feld.
 */
public class LabimBefundMaterialObjekt {
    private String probengefaessIdent;
    private String probenmaterialIdent;
    /**
     * Kept as text: setProbenmaterialIndex("07") stores "07", but setProbenmaterialindex(7) stores
     * "7", and the two strings are not equal.
     */
    private String probenmaterialIndex;
    private String probenmaterialBezeichnung;
    /**
     * Startet leer, weil LDT 2 jede Spezifikation an den bisherigen Text anhängt.
     */
    private String probenMaterialSpezifikationen = "";
    private String probenmaterialLokalisation;
    private String materialArt;
    private String organischAnorganisch;
    private String medikamenteWaehrendEntnahme;
    private String nahrungsaufnahme;
    private String materialMenge;
    private Date materialAbnahme;
    private String testgeraetUID;
    private String testmethode;

    public String getProbengefaessIdent() {
        return probengefaessIdent;
    }

    public void setProbengefaessIdent(String probengefaessIdent) {
        this.probengefaessIdent = probengefaessIdent;
    }

    public String getProbenmaterialIdent() {
        return probenmaterialIdent;
    }

    public void setProbenmaterialIdent(String probenmaterialIdent) {
        this.probenmaterialIdent = probenmaterialIdent;
    }

    public void setProbenmaterialident(String probenmaterialident) {
        // Delegates instead of assigning, so both spellings stay bound to the same field and to
        // any logic added to the main setter.
        setProbenmaterialIdent(probenmaterialident);
    }

    public void setProbenmaterialIndex(String probenmaterialIndex) {
        this.probenmaterialIndex = probenmaterialIndex;
    }

    public void setProbenmaterialindex(int probenmaterialindex) {
        // String.valueOf gives the plain decimal form, for example 3 becomes "3" and -1 becomes
        // "-1".
        setProbenmaterialIndex(String.valueOf(probenmaterialindex));
    }

    public String getProbenmaterialBezeichnung() {
        return probenmaterialBezeichnung;
    }

    public void setProbenmaterialBezeichnung(String probenmaterialBezeichnung) {
        this.probenmaterialBezeichnung = probenmaterialBezeichnung;
    }

    public String getProbenMaterialSpezifikationen() {
        return probenMaterialSpezifikationen;
    }

    /**
     * Overwrites the whole accumulated text. To append, a caller concatenates
     * getProbenMaterialSpezifikationen() with the new part and passes the result back.
     */
    public void setProbenMaterialSpezifikationen(String probenMaterialSpezifikationen) {
        this.probenMaterialSpezifikationen = probenMaterialSpezifikationen;
    }

    public void setProbenmaterialSpezifikation(String probenmaterialSpezifikation) {
        // Despite the singular name, this still replaces the complete text: setting "nüchtern"
        // after "Serum" leaves only "nüchtern".
        setProbenMaterialSpezifikationen(probenmaterialSpezifikation);
    }

    public void setProbenmaterialLokalisation(String probenmaterialLokalisation) {
        this.probenmaterialLokalisation = probenmaterialLokalisation;
    }

    public void setMaterialArt(String materialArt) {
        this.materialArt = materialArt;
    }

    public void setOrganischAnorganisch(String organischAnorganisch) {
        this.organischAnorganisch = organischAnorganisch;
    }

    public void setMedikamenteWaehrendEntnahme(String medikamenteWaehrendEntnahme) {
        this.medikamenteWaehrendEntnahme = medikamenteWaehrendEntnahme;
    }

    public void setNahrungsaufnahme(String nahrungsaufnahme) {
        this.nahrungsaufnahme = nahrungsaufnahme;
    }

    public void setMaterialMenge(String materialMenge) {
        this.materialMenge = materialMenge;
    }

    public void setMaterialAbnahme(Date materialAbnahme) {
        this.materialAbnahme = materialAbnahme;
    }

    public void setTestgeraetUID(String testgeraetUID) {
        this.testgeraetUID = testgeraetUID;
    }

    public void setTestmethode(String testmethode) {
        this.testmethode = testmethode;
    }
}
