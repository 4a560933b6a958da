/*
 * Holds tumor details for one lab test: classification, grading, stage, diagnosis year, location,
 * size, colour, infiltration depth and therapy start and end. Each field name ends with a number
 * kept as part of the name, and the accessors repeat it, so renaming a field means renaming its
 * getter and setter too. Every setter returns this for chaining, and nothing is validated or
 * converted.
 */
package com.dalmeto.laborimport.model.befund;

import java.util.Date;

public class LabimLBTestLBObjektTumorObjekt {
    private String tumorklassifikation_7372;
    private String grading_7373;
    private String stadium_7374;
    /**
     * Integer, so a missing diagnosis year stays null; the year is kept exactly as given, with no
     * range check.
     */
    private Integer jahrDerTumorDiagnose_7375;
    private String lokalisationTumor_7376;
    /**
     * Size, colour and depth are free text, so units and formats are whatever the caller passes
     * in.
     */
    private String masse_7377;
    private String farbe_7378;
    private String infiltrationstiefe_7379;
    /**
     * Therapy dates keep the caller's Date objects; start and end are stored independently, and
     * neither setter compares them.
     */
    private Date therapiebeginn_3424;
    private Date therapieende_3425;


    public String getTumorklassifikation_7372() {
        return tumorklassifikation_7372;
    }

    public LabimLBTestLBObjektTumorObjekt setTumorklassifikation_7372(String tumorklassifikation_7372) {
        this.tumorklassifikation_7372 = tumorklassifikation_7372;
        return this;
    }

    public String getGrading_7373() {
        return grading_7373;
    }

    public LabimLBTestLBObjektTumorObjekt setGrading_7373(String grading_7373) {
        this.grading_7373 = grading_7373;
        return this;
    }

    public String getStadium_7374() {
        return stadium_7374;
    }

    public LabimLBTestLBObjektTumorObjekt setStadium_7374(String stadium_7374) {
        this.stadium_7374 = stadium_7374;
        return this;
    }

    public Integer getJahrDerTumorDiagnose_7375() {
        return jahrDerTumorDiagnose_7375;
    }

    public LabimLBTestLBObjektTumorObjekt setJahrDerTumorDiagnose_7375(Integer jahrDerTumorDiagnose_7375) {
        this.jahrDerTumorDiagnose_7375 = jahrDerTumorDiagnose_7375;
        return this;
    }

    public String getLokalisationTumor_7376() {
        return lokalisationTumor_7376;
    }

    public LabimLBTestLBObjektTumorObjekt setLokalisationTumor_7376(String lokalisationTumor_7376) {
        this.lokalisationTumor_7376 = lokalisationTumor_7376;
        return this;
    }

    public String getMasse_7377() {
        return masse_7377;
    }

    public LabimLBTestLBObjektTumorObjekt setMasse_7377(String masse_7377) {
        this.masse_7377 = masse_7377;
        return this;
    }

    public String getFarbe_7378() {
        return farbe_7378;
    }

    public LabimLBTestLBObjektTumorObjekt setFarbe_7378(String farbe_7378) {
        this.farbe_7378 = farbe_7378;
        return this;
    }

    public String getInfiltrationstiefe_7379() {
        return infiltrationstiefe_7379;
    }

    public LabimLBTestLBObjektTumorObjekt setInfiltrationstiefe_7379(String infiltrationstiefe_7379) {
        this.infiltrationstiefe_7379 = infiltrationstiefe_7379;
        return this;
    }

    public Date getTherapiebeginn_3424() {
        return therapiebeginn_3424;
    }

    /**
     * Returns this, so both dates can be set in one chain, e.g.
     * setTherapiebeginn_3424(a).setTherapieende_3425(b).
     */
    public LabimLBTestLBObjektTumorObjekt setTherapiebeginn_3424(Date therapiebeginn_3424) {
        this.therapiebeginn_3424 = therapiebeginn_3424;
        return this;
    }

    public Date getTherapieende_3425() {
        return therapieende_3425;
    }

    public LabimLBTestLBObjektTumorObjekt setTherapieende_3425(Date therapieende_3425) {
        this.therapieende_3425 = therapieende_3425;
        return this;
    }
}
