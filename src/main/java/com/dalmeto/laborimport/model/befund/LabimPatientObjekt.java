/*
 * Holds the patient data of a lab report: names and name parts, sex as both a number and a text,
 * two separate insurance identifiers, a patient number, a birth date and free-text information.
 * Fields are only stored and returned, and setters return this for chaining. The two sex fields
 * and the two insurance fields are independent: setting one never updates the other.
 */
package com.dalmeto.laborimport.model.befund;

import java.util.Date;

public class LabimPatientObjekt {

    private String name;
    private String vorname;
    /**
     * Defaults to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int geschlecht;
    /**
     * Kept separately from the numeric value; nothing converts between the two.
     */
    private String geschlechtStr;
    /**
     * Unrelated in code to versichertenID: each has its own setter and neither is filled from the
     * other.
     */
    private String versichertennummer;
    private String patientenNummer;
    private String  titel;
    private String  namenszusatz;
    private String  vorsatzwort3120;
    /**
     * Kept as the given Date object, so later changes to that object also change the value here.
     */
    private Date geburtsdatum;

    private String patienteninformation;

    /**
     * Independent of versichertennummer; a patient can carry both, one or neither.
     */
    private String versichertenID;//ID-Nummer des Patienten

    public LabimPatientObjekt() {
    }

    /**
     * Fills only name, first name and birth date; every other reference field stays null and
     * geschlecht stays 0.
     */
    public LabimPatientObjekt(String name, String vorname, Date geburtsdatum) {
        this.name = name;
        this.vorname = vorname;
        this.geburtsdatum = geburtsdatum;
    }

    public String getVersichertenID() {
        return versichertenID;
    }

    public LabimPatientObjekt setVersichertenID(String versichertenID) {
        this.versichertenID = versichertenID;
        return this;
    }

    public String getName() {
        return name;
    }

    public LabimPatientObjekt setName(String name) {
        this.name = name;
        return this;
    }

    public String getVorname() {
        return vorname;
    }

    public LabimPatientObjekt setVorname(String vorname) {
        this.vorname = vorname;
        return this;
    }

    public int getGeschlecht() {
        return geschlecht;
    }

    /**
     * Changes only the numeric sex; geschlechtStr keeps its previous value.
     */
    public LabimPatientObjekt setGeschlecht(int geschlecht) {
        this.geschlecht = geschlecht;
        return this;
    }

    public String getGeschlechtStr() {
        return geschlechtStr;
    }

    public LabimPatientObjekt setGeschlechtStr(String geschlechtStr) {
        this.geschlechtStr = geschlechtStr;
        return this;
    }

    public String getVersichertennummer() {
        return versichertennummer;
    }

    public LabimPatientObjekt setVersichertennummer(String versichertennummer) {
        this.versichertennummer = versichertennummer;
        return this;
    }

    public String getPatientenNummer() {
        return patientenNummer;
    }

    public LabimPatientObjekt setPatientenNummer(String patientenNummer) {
        this.patientenNummer = patientenNummer;
        return this;
    }

    public String getTitel() {
        return titel;
    }

    public LabimPatientObjekt setTitel(String titel) {
        this.titel = titel;
        return this;
    }

    public String getNamenszusatz() {
        return namenszusatz;
    }

    public LabimPatientObjekt setNamenszusatz(String namenszusatz) {
        this.namenszusatz = namenszusatz;
        return this;
    }

    public Date getGeburtsdatum() {
        return geburtsdatum;
    }

    public LabimPatientObjekt setGeburtsdatum(Date geburtsdatum) {
        // The Date is stored by reference, not copied.
        this.geburtsdatum = geburtsdatum;
        return this;
    }

    public String getPatienteninformation() {
        return patienteninformation;
    }

    public LabimPatientObjekt setPatienteninformation(String patienteninformation) {
        this.patienteninformation = patienteninformation;
        return this;
    }

    public String getVorsatzwort3120() {
        return vorsatzwort3120;
    }

    public LabimPatientObjekt setVorsatzwort3120(String vorsatzwort3120) {
        this.vorsatzwort3120 = vorsatzwort3120;
        return this;
    }

}
