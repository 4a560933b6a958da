/*
 * Holds blood group and antibody test values for one lab test: a blood group code, antibody search
 * results and specificities, a direct Coombs result, a crossmatch result, a request flag and a
 * test ID. Field names carry numeric suffixes that the getters and setters repeat exactly,
 * spelling included, so callers must use those names as written. Every setter returns this for
 * chaining, and none validates or converts its value.
 */
package com.dalmeto.laborimport.model.befund;

public class LabimLBTestLBTransMutterschaftsvorObjekt {
    /**
     * Blood group kept as text exactly as supplied; no code list is checked here.
     */
    private String blutrguppeEuroCode_3412;
    /**
     * Integer, not String, so an unset result is null and the caller must supply an already parsed
     * number, since nothing here converts text.
     */
    private Integer antikoerpersuchtestGegenErythrozytenantigene_3413;
    private String spezifitaetWeitereErythrozyteantigene_3414;
    private String spezifitaetErythrozytensntikoerper_3415;
    /**
     * The two HLA/HPA/HNA specificities are kept apart, one for antigens and one for antibodies,
     * both as free text.
     */
    private String spezifitaetHLA_HPA_HNA_Antigene_3416;
    private String spezifitaetHLA_HPA_HNA_Antikoerper_3417;
    /**
     * Integer like the antibody search, so null means no value was reported.
     */
    private Integer direkterCoombstest_3418;
    private Integer anforderung_NHP_3420;
    /**
     * One field named with two numbers holds a single crossmatch result; setting it overwrites the
     * previous value rather than adding to it.
     */
    private String ergebnisKreuzsprobe_3419_7275;
    /**
     * Unlike the other fields, its name has no underscore before the number, and its accessors
     * follow the same spelling.
     */
    private String testID7263;

    public String getBlutrguppeEuroCode_3412() {
        return blutrguppeEuroCode_3412;
    }

    public LabimLBTestLBTransMutterschaftsvorObjekt setBlutrguppeEuroCode_3412(String blutrguppeEuroCode_3412) {
        this.blutrguppeEuroCode_3412 = blutrguppeEuroCode_3412;
        return this;
    }

    public Integer getAntikoerpersuchtestGegenErythrozytenantigene_3413() {
        return antikoerpersuchtestGegenErythrozytenantigene_3413;
    }

    public LabimLBTestLBTransMutterschaftsvorObjekt setAntikoerpersuchtestGegenErythrozytenantigene_3413(Integer antikoerpersuchtestGegenErythrozytenantigene_3413) {
        this.antikoerpersuchtestGegenErythrozytenantigene_3413 = antikoerpersuchtestGegenErythrozytenantigene_3413;
        return this;
    }

    public String getSpezifitaetWeitereErythrozyteantigene_3414() {
        return spezifitaetWeitereErythrozyteantigene_3414;
    }

    public LabimLBTestLBTransMutterschaftsvorObjekt setSpezifitaetWeitereErythrozyteantigene_3414(String spezifitaetWeitereErythrozyteantigene_3414) {
        this.spezifitaetWeitereErythrozyteantigene_3414 = spezifitaetWeitereErythrozyteantigene_3414;
        return this;
    }

    public String getSpezifitaetErythrozytensntikoerper_3415() {
        return spezifitaetErythrozytensntikoerper_3415;
    }

    public LabimLBTestLBTransMutterschaftsvorObjekt setSpezifitaetErythrozytensntikoerper_3415(String spezifitaetErythrozytensntikoerper_3415) {
        this.spezifitaetErythrozytensntikoerper_3415 = spezifitaetErythrozytensntikoerper_3415;
        return this;
    }

    public String getSpezifitaetHLA_HPA_HNA_Antigene_3416() {
        return spezifitaetHLA_HPA_HNA_Antigene_3416;
    }

    public LabimLBTestLBTransMutterschaftsvorObjekt setSpezifitaetHLA_HPA_HNA_Antigene_3416(String spezifitaetHLA_HPA_HNA_Antigene_3416) {
        this.spezifitaetHLA_HPA_HNA_Antigene_3416 = spezifitaetHLA_HPA_HNA_Antigene_3416;
        return this;
    }

    public String getSpezifitaetHLA_HPA_HNA_Antikoerper_3417() {
        return spezifitaetHLA_HPA_HNA_Antikoerper_3417;
    }

    public LabimLBTestLBTransMutterschaftsvorObjekt setSpezifitaetHLA_HPA_HNA_Antikoerper_3417(String spezifitaetHLA_HPA_HNA_Antikoerper_3417) {
        this.spezifitaetHLA_HPA_HNA_Antikoerper_3417 = spezifitaetHLA_HPA_HNA_Antikoerper_3417;
        return this;
    }

    public Integer getDirekterCoombstest_3418() {
        return direkterCoombstest_3418;
    }

    public LabimLBTestLBTransMutterschaftsvorObjekt setDirekterCoombstest_3418(Integer direkterCoombstest_3418) {
        this.direkterCoombstest_3418 = direkterCoombstest_3418;
        return this;
    }

    public Integer getAnforderung_NHP_3420() {
        return anforderung_NHP_3420;
    }

    /**
     * Returns this, so values can be chained, e.g.
     * setDirekterCoombstest_3418(x).setAnforderung_NHP_3420(y).
     */
    public LabimLBTestLBTransMutterschaftsvorObjekt setAnforderung_NHP_3420(Integer anforderung_NHP_3420) {
        this.anforderung_NHP_3420 = anforderung_NHP_3420;
        return this;
    }

    public String getErgebnisKreuzsprobe_3419_7275() {
        return ergebnisKreuzsprobe_3419_7275;
    }

    public LabimLBTestLBTransMutterschaftsvorObjekt setErgebnisKreuzsprobe_3419_7275(String ergebnisKreuzsprobe_3419_7275) {
        this.ergebnisKreuzsprobe_3419_7275 = ergebnisKreuzsprobe_3419_7275;
        return this;
    }

    public String getTestID7263() {
        return testID7263;
    }

    public LabimLBTestLBTransMutterschaftsvorObjekt setTestID7263(String testID7263) {
        this.testID7263 = testID7263;
        return this;
    }
}
