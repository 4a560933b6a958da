/*
 * Holds one lab test of a Befund. It keeps the numeric result, a text form of the result, the
 * reference range, the sampling date and time, and many cytology and microbiology values, which
 * are set one by one. The material object and all child lists exist from construction, so callers
 * can read or append to them at once. The getters return the live lists, so anything added to them
 * becomes part of the test. Sub-objects for maternity screening and tumour data stay null until
 * set.
 */
package com.dalmeto.laborimport.model.befund;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Ein Labortest eines Befunds. Das Material ist von Anfang an angelegt; die Texte bleiben null, bis
 * sie gesetzt werden, weil die Aufrufer daran erkennen, ob sie anhängen oder neu setzen.
 */
public class LabimBefundLabortestObjekt {
    private String testident;
    private String testbezeichnung;
    private String teststatus;
    /**
     * A primitive float, so an unset result reads as 0.0; ergebniswertAsString keeps the text form
     * next to it.
     */
    private float ergebniswert;
    /**
     * Holds the text form of the result. A result such as "<5" can be stored here but has no float
     * form in ergebniswert.
     */
    private String ergebniswertAsString;
    private String ergebnisTexte;
    private String einheit;
    private String grenzwertindikator;
    private String normwertTexte;
    /**
     * Both range limits default to 0.0, so a test without a range reads as "0.0 - 0.0";
     * normwertTexte holds a range given as text.
     */
    private float normalwertuntergrenze;
    private float normalwertobergrenze;
    private String testbezogeneHinweise;
    /**
     * The sampling date and the sampling time are stored separately, the time as a String, so a
     * date can exist without a time and the reverse.
     */
    private Date abnahmeDatum;
    private String abnahmeZeit;
    private String anforderungen;
    /**
     * Only a setter exists for this date.
     */
    private Date erstellt;
    private String testmethode;
    private String nachweisverfahren;
    private String antibiogrammErgebnistext;
    private String obj_Untersuchungsergebnis;
    /**
     * The Boolean wrappers from here to zytologischeKontrolle use null for "not reported", which
     * differs from false.
     */
    private Boolean zellmaterialNichtVerwertbar;
    private String endozervikaleZellen;
    private String proliferationsgrad;
    private Boolean doederleinflora;
    private Boolean mischflora;
    private Boolean kokkenflora;
    private Boolean trichomonaden;
    private Boolean candida;
    private Boolean gardnerella;
    private Boolean zytologischeKontrolle;
    private String gruppeZytologischeKrebsvorsorge;
    private String grundNachkontrolle;
    private String hpvbefund;
    private String papbefund;
    private String p16ki67;
    private String l1;
    private String chlamydien;
    private String neisseriaGonorrhoeae;
    private String extragynZytologie;
    /**
     * These two sub-objects stay null until their setters are called.
     */
    private LabimLBTestLBTransMutterschaftsvorObjekt lbTestLBTransMutterschaftsvor;
    private LabimLBTestLBObjektTumorObjekt lbTestLBObjektTumor;
    /**
     * Created for every new test, so callers can set material values without creating the object
     * first.
     */
    private LabimBefundMaterialObjekt ldtMaterial = new LabimBefundMaterialObjekt();
    /**
     * Each list starts empty and is never replaced, because no setter exists for it.
     */
    private List<LabimBefundGNRObjekt> labimBefundGNRObjekte = new ArrayList<>();
    private List<LabimBefundLbTestElementObjekt> labimBefundLbTestElementObjekte = new ArrayList<>();
    private List<LabimLDTAnhangDateiObjekt> anhaenge = new ArrayList<>();
    private List<LabimBefundLBKeimObjekt> keime = new ArrayList<>();
    private List<LabimBefundLBAntibiogrammObjekt> antibiogramme = new ArrayList<>();
    private List<LabimLBZytoHpvBefundObjekt> lbZytoHpvBefunde = new ArrayList<>();

    public String getTestident() {
        return testident;
    }

    public void setTestident(String testident) {
        this.testident = testident;
    }

    public String getTestbezeichnung() {
        return testbezeichnung;
    }

    public void setTestbezeichnung(String testbezeichnung) {
        this.testbezeichnung = testbezeichnung;
    }

    public void setTeststatus(String teststatus) {
        this.teststatus = teststatus;
    }

    public float getErgebniswert() {
        return ergebniswert;
    }

    public void setErgebniswert(float ergebniswert) {
        // Storing a float keeps about seven significant decimal digits, so a result with more
        // digits is rounded here; the exact text survives only in ergebniswertAsString.
        this.ergebniswert = ergebniswert;
    }

    public String getErgebniswertAsString() {
        return ergebniswertAsString;
    }

    public void setErgebniswertAsString(String ergebniswertAsString) {
        this.ergebniswertAsString = ergebniswertAsString;
    }

    public String getErgebnisTexte() {
        return ergebnisTexte;
    }

    public void setErgebnisTexte(String ergebnisTexte) {
        // Callers that append a text read this value first and, while it is still null, set it
        // instead of concatenating.
        this.ergebnisTexte = ergebnisTexte;
    }

    public String getEinheit() {
        return einheit;
    }

    public void setEinheit(String einheit) {
        this.einheit = einheit;
    }

    public String getGrenzwertindikator() {
        return grenzwertindikator;
    }

    public void setGrenzwertindikator(String grenzwertindikator) {
        this.grenzwertindikator = grenzwertindikator;
    }

    public String getNormwertTexte() {
        return normwertTexte;
    }

    public void setNormwertTexte(String normwertTexte) {
        this.normwertTexte = normwertTexte;
    }

    public float getNormalwertuntergrenze() {
        return normalwertuntergrenze;
    }

    public void setNormalwertuntergrenze(float normalwertuntergrenze) {
        this.normalwertuntergrenze = normalwertuntergrenze;
    }

    public float getNormalwertobergrenze() {
        return normalwertobergrenze;
    }

    public void setNormalwertobergrenze(float normalwertobergrenze) {
        this.normalwertobergrenze = normalwertobergrenze;
    }

    public String getTestbezogeneHinweise() {
        return testbezogeneHinweise;
    }

    public void setTestbezogeneHinweise(String testbezogeneHinweise) {
        this.testbezogeneHinweise = testbezogeneHinweise;
    }

    public Date getAbnahmeDatum() {
        return abnahmeDatum;
    }

    public void setAbnahmeDatum(Date abnahmeDatum) {
        this.abnahmeDatum = abnahmeDatum;
    }

    public String getAbnahmeZeit() {
        return abnahmeZeit;
    }

    public void setAbnahmeZeit(String abnahmeZeit) {
        // Any format is accepted; nothing here checks or parses the time.
        this.abnahmeZeit = abnahmeZeit;
    }

    public String getAnforderungen() {
        return anforderungen;
    }

    public void setAnforderungen(String anforderungen) {
        this.anforderungen = anforderungen;
    }

    public void setErstellt(Date erstellt) {
        this.erstellt = erstellt;
    }

    public void setTestmethode(String testmethode) {
        this.testmethode = testmethode;
    }

    public void setNachweisverfahren(String nachweisverfahren) {
        this.nachweisverfahren = nachweisverfahren;
    }

    public void setAntibiogrammErgebnistext(String antibiogrammErgebnistext) {
        this.antibiogrammErgebnistext = antibiogrammErgebnistext;
    }

    public void setObj_Untersuchungsergebnis(String obj_Untersuchungsergebnis) {
        this.obj_Untersuchungsergebnis = obj_Untersuchungsergebnis;
    }

    public void setZellmaterialNichtVerwertbar(Boolean zellmaterialNichtVerwertbar) {
        this.zellmaterialNichtVerwertbar = zellmaterialNichtVerwertbar;
    }

    public void setEndozervikaleZellen(String endozervikaleZellen) {
        this.endozervikaleZellen = endozervikaleZellen;
    }

    public void setProliferationsgrad(String proliferationsgrad) {
        this.proliferationsgrad = proliferationsgrad;
    }

    public void setDoederleinflora(Boolean doederleinflora) {
        this.doederleinflora = doederleinflora;
    }

    public void setMischflora(Boolean mischflora) {
        this.mischflora = mischflora;
    }

    public void setKokkenflora(Boolean kokkenflora) {
        this.kokkenflora = kokkenflora;
    }

    public void setTrichomonaden(Boolean trichomonaden) {
        this.trichomonaden = trichomonaden;
    }

    public void setCandida(Boolean candida) {
        this.candida = candida;
    }

    public void setGardnerella(Boolean gardnerella) {
        this.gardnerella = gardnerella;
    }

    public void setZytologischeKontrolle(Boolean zytologischeKontrolle) {
        this.zytologischeKontrolle = zytologischeKontrolle;
    }

    public void setGruppeZytologischeKrebsvorsorge(String gruppeZytologischeKrebsvorsorge) {
        this.gruppeZytologischeKrebsvorsorge = gruppeZytologischeKrebsvorsorge;
    }

    public String getGrundNachkontrolle() {
        return grundNachkontrolle;
    }

    public void setGrundNachkontrolle(String grundNachkontrolle) {
        this.grundNachkontrolle = grundNachkontrolle;
    }

    public void setHpvbefund(String hpvbefund) {
        this.hpvbefund = hpvbefund;
    }

    public void setPapbefund(String papbefund) {
        this.papbefund = papbefund;
    }

    public void setP16ki67(String p16ki67) {
        this.p16ki67 = p16ki67;
    }

    public void setL1(String l1) {
        this.l1 = l1;
    }

    public void setChlamydien(String chlamydien) {
        this.chlamydien = chlamydien;
    }

    public void setNeisseriaGonorrhoeae(String neisseriaGonorrhoeae) {
        this.neisseriaGonorrhoeae = neisseriaGonorrhoeae;
    }

    public void setExtragynZytologie(String extragynZytologie) {
        this.extragynZytologie = extragynZytologie;
    }

    public void setLbTestLBTransMutterschaftsvor(LabimLBTestLBTransMutterschaftsvorObjekt lbTestLBTransMutterschaftsvor) {
        this.lbTestLBTransMutterschaftsvor = lbTestLBTransMutterschaftsvor;
    }

    public void setLbTestLBObjektTumor(LabimLBTestLBObjektTumorObjekt lbTestLBObjektTumor) {
        this.lbTestLBObjektTumor = lbTestLBObjektTumor;
    }

    public LabimBefundMaterialObjekt getLdtMaterial() {
        return ldtMaterial;
    }

    public void setLdtMaterial(LabimBefundMaterialObjekt ldtMaterial) {
        // Replaces the material created at construction; passing null makes getLdtMaterial return
        // null, which callers that read the material without a check depend on not happening.
        this.ldtMaterial = ldtMaterial;
    }

    public List<LabimBefundGNRObjekt> getLabimBefundGNRObjekte() {
        // Returns the live list, so entries added through it count the same as those from
        // addLabimBefundGNRObjekt.
        return labimBefundGNRObjekte;
    }

    public void addLabimBefundGNRObjekt(LabimBefundGNRObjekt gnr) {
        this.labimBefundGNRObjekte.add(gnr);
    }

    public List<LabimBefundLbTestElementObjekt> getLabimBefundLbTestElementObjekte() {
        return labimBefundLbTestElementObjekte;
    }

    /**
     * Hängt ein einzelnes Element an, trotz des Plurals im Namen.
     */
    public void addLabimBefundLbTestElementObjekte(LabimBefundLbTestElementObjekt lbTestElement) {
        this.labimBefundLbTestElementObjekte.add(lbTestElement);
    }

    public List<LabimLDTAnhangDateiObjekt> getAnhaenge() {
        return anhaenge;
    }

    public void addAnhang(LabimLDTAnhangDateiObjekt anhang) {
        // Attachments keep their insertion order, which is the order the example program prints
        // them in.
        this.anhaenge.add(anhang);
    }

    public List<LabimBefundLBKeimObjekt> getKeime() {
        return keime;
    }

    public void addKeime(LabimBefundLBKeimObjekt keim) {
        // Adds a single germ despite the plural in the name; no duplicate check is made.
        this.keime.add(keim);
    }

    public List<LabimBefundLBAntibiogrammObjekt> getAntibiogramme() {
        return antibiogramme;
    }

    public void addAntibiogramme(LabimBefundLBAntibiogrammObjekt antibiogramm) {
        // Adds a single antibiogram; the getter returns this same list.
        this.antibiogramme.add(antibiogramm);
    }

    public List<LabimLBZytoHpvBefundObjekt> getLbZytoHpvBefunde() {
        return lbZytoHpvBefunde;
    }

    public void addLbZytoHpvBefund(LabimLBZytoHpvBefundObjekt lbZytoHpvBefund) {
        // Adds a single HPV result; each result carries its own list of risk types.
        this.lbZytoHpvBefunde.add(lbZytoHpvBefund);
    }
}
