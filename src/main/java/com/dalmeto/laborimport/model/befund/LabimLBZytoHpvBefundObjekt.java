/*
 * Holds one cytology/HPV finding: a PAP group, descriptive strings for the HPV test, and an
 * ordered list of HPV risk entries. Every add method ends in addHpvRiskObjekts, which appends to
 * the current list and returns this, so calls can be chained. The overload taking a status string
 * first converts it through LabimHpvRiskErgebnisStatusEnum.fromStatusAsString and then follows the
 * same path as the enum overload. All setters also return this.
 */
package com.dalmeto.laborimport.model.befund;

import com.dalmeto.laborimport.model.enums.LabimHpvRiskErgebnisStatusEnum;

import java.util.ArrayList;
import java.util.List;

// Zytologische Untersuchung – Krebsvorsorge (LSt)
public class LabimLBZytoHpvBefundObjekt {

    /**
     * Stays null when the no-argument constructor is used and setPapGruppe is never called.
     */
    private String papGruppe;

    private String getesteteHPVTypen_8410;//: Info zu HPV-Risikotypen

    private String testbezeichnung_8411;// Name des Tests

    private String produktName_7302;// Produktname

    private String testergebnisWert;//: Wert des Testergebnis

    private String testergebnisString;//: Wert des Testergebnis als Text

    /**
     * Starts empty and keeps insertion order; nothing checks for duplicates, so adding the same
     * virus type twice gives two entries.
     */
    private List<LabimBefundHpvRiskObjekt> hpvRiskObjekts = new ArrayList<>();

    public LabimLBZytoHpvBefundObjekt() {}

    public LabimLBZytoHpvBefundObjekt(String papGruppe) {
        this.papGruppe = papGruppe;
    }

    // zum schnellen Befüllen, ohne das LabimBefundHpvRiskObjekt
    public LabimLBZytoHpvBefundObjekt addHpvRiskTyp(boolean highRisk, String hpvVirusTyp, String riskTypStatusCode) {
        // The status code string is resolved to the enum here, so both addHpvRiskTyp overloads
        // build the entry the same way.
        return addHpvRiskTyp(highRisk, hpvVirusTyp, LabimHpvRiskErgebnisStatusEnum.fromStatusAsString(riskTypStatusCode));
    }
    public LabimLBZytoHpvBefundObjekt addHpvRiskTyp(boolean highRisk, String hpvVirusTyp, LabimHpvRiskErgebnisStatusEnum status) {
        // Each call creates a new risk entry; existing entries are never merged or replaced.
        return this.addHpvRiskObjekts(new LabimBefundHpvRiskObjekt(highRisk,hpvVirusTyp, status));
    }
    public LabimLBZytoHpvBefundObjekt addHpvRiskObjekts(LabimBefundHpvRiskObjekt hpvRiskObjekt) {
        // Appends to whichever list is current, including a list handed in through
        // setHpvRiskObjekts, so that caller's list is changed too.
        this.hpvRiskObjekts.add(hpvRiskObjekt);
        return this;
    }

    public LabimLBZytoHpvBefundObjekt addHpvHighRiskTyp(String hpvVirusTyp, LabimHpvRiskErgebnisStatusEnum status) {
        // The result of addHpvRiskTyp is ignored, but it is this same object, so the return value
        // matches.
        addHpvRiskTyp(true,hpvVirusTyp,status);
        return this;
    }

    public LabimLBZytoHpvBefundObjekt addHpvLowRiskTyp(String hpvVirusTyp, LabimHpvRiskErgebnisStatusEnum status) {
        addHpvRiskTyp(false,hpvVirusTyp,status);
        return this;
    }

    public List<LabimBefundHpvRiskObjekt> getHpvRiskObjekts() {
        // Returns the live list rather than a copy, so callers that change it change this finding.
        return hpvRiskObjekts;
    }

    public LabimLBZytoHpvBefundObjekt setHpvRiskObjekts(List<LabimBefundHpvRiskObjekt> hpvRiskObjekts) {
        // Stores the reference as given; if it is null, later add calls throw a
        // NullPointerException when they reach the list.
        this.hpvRiskObjekts = hpvRiskObjekts;
        return this;
    }

    public String getPapGruppe() {
        return papGruppe;
    }

    public LabimLBZytoHpvBefundObjekt setPapGruppe(String papGruppe) {
        this.papGruppe = papGruppe;
        return this;
    }

    public String getGetesteteHPVTypen_8410() {
        return getesteteHPVTypen_8410;
    }

    public LabimLBZytoHpvBefundObjekt setGetesteteHPVTypen_8410(String getesteteHPVTypen_8410) {
        this.getesteteHPVTypen_8410 = getesteteHPVTypen_8410;
        return this;
    }

    public String getTestbezeichnung_8411() {
        return testbezeichnung_8411;
    }

    public LabimLBZytoHpvBefundObjekt setTestbezeichnung_8411(String testbezeichnung_8411) {
        this.testbezeichnung_8411 = testbezeichnung_8411;
        return this;
    }

    public String getProduktName_7302() {
        return produktName_7302;
    }

    public LabimLBZytoHpvBefundObjekt setProduktName_7302(String produktName_7302) {
        this.produktName_7302 = produktName_7302;
        return this;
    }

    public String getTestergebnisWert() {
        return testergebnisWert;
    }

    public LabimLBZytoHpvBefundObjekt setTestergebnisWert(String testergebnisWert) {
        this.testergebnisWert = testergebnisWert;
        return this;
    }

    public String getTestergebnisString() {
        return testergebnisString;
    }

    public LabimLBZytoHpvBefundObjekt setTestergebnisString(String testergebnisString) {
        this.testergebnisString = testergebnisString;
        return this;
    }
}
