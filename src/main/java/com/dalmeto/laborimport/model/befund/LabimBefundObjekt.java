/*
 * Holds everything read for one lab result: order identifiers, report and receipt dates, pregnancy
 * and body values, the patient and lab, and lists of tests, materials, result groups, requesters,
 * attachments and parse errors. Other code fills it field by field; it does no parsing itself.
 * Setters store the given reference without copying, and some return this for chaining while
 * others return void. Each list starts empty, and the add methods append to whatever list is
 * current, so a list handed to a setter is the one later adds change. The patient exists from
 * construction and is recreated on read if set to null.
 */
package com.dalmeto.laborimport.model.befund;

import com.dalmeto.laborimport.model.enums.LabimGebuehrenordnungEnum;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LabimBefundObjekt {
    private String auftragsnummerLabor;
    private String anforderungsident;
    private String befundart;
    private String befundinformationen;
    private String rohDaten;
    /**
     * Starts empty so addAnforderer works without a prior set; setAlleAnforderer swaps in the
     * caller's list object, which later adds then modify.
     */
    private List<LabimBefundAnforderObjekt> alleAnforderer = new ArrayList<LabimBefundAnforderObjekt>();
    private String praxisBSNR;
    private String jokerfeld;
    private String diagnoseTexte;
    private String auftraggeber;
    /**
     * Primitive ints, so an unset record type or length reads as 0 rather than null, unlike the
     * Integer counts further down.
     */
    private int satzart;
    private int satzlaenge;
    private String auftragsbezogeneHinweise;
    private String abrechnungstyp;
    /**
     * Date fields keep the caller's mutable Date object, so changing that object outside later
     * changes the value seen here.
     */
    private Date eingangsdatumLabor;
    private Date eingangsdatumTomedo;
    private Date berichtsDatum;
    private String berichtsZeit;
    /**
     * Integer, so null means no value was given, while 0 is a real count.
     */
    private Integer anzahlSchwangerschaften;
    private String schwangerschaftsdauer;
    private Date ersterTagZyklus;
    private Date errechneterEntbindungstermin;
    private String ausnahmeindikation;
    private Integer anzahlGeburten;
    private Integer anzahlKinder;
    private String gewicht;
    private String groesse;
    private LabimPatientObjekt patient;
    private LabimLaborObjekt labor;
    private LabimGebuehrenordnungEnum gebuehrenordnung;
    private LabimBefundZusatzlicheWerteHL7Objekt zusaetzlichWerteHL7;
    /**
     * Filled by addLabortestObjekt or neuesLabortestObjekt, both appending to the end, so the
     * order of tests follows the order of calls.
     */
    private List<LabimBefundLabortestObjekt> labortestObjekts = new ArrayList<LabimBefundLabortestObjekt>();
    private List<LabimBefundMaterialObjekt> materialObjektList = new ArrayList<LabimBefundMaterialObjekt>();
    private List<LabimBefundGruppeObjekt> befundGruppe = new ArrayList<LabimBefundGruppeObjekt>();
    private List<LabimLDTAnhangDateiObjekt> anhaenge = new ArrayList<LabimLDTAnhangDateiObjekt>();
    /**
     * Parse errors collect here through addLdtFehler; a result with no errors has an empty list
     * rather than null.
     */
    private List<LabimLDTFehler> ldtFehler = new ArrayList<>();

    /**
     * Creates an empty patient so callers can set patient fields on a new result without a null
     * check.
     */
    public LabimBefundObjekt() {
        setPatient(new LabimPatientObjekt());
    }

    public List<LabimLDTFehler> getLdtFehler() {
        return ldtFehler;
    }

    public LabimBefundObjekt setLdtFehler(List<LabimLDTFehler> ldtFehler) {
        this.ldtFehler = ldtFehler;
        return this;
    }

    public String getAuftraggeber() {
        return auftraggeber;
    }

    public LabimBefundObjekt setAuftraggeber(String auftraggeber) {
        this.auftraggeber = auftraggeber;
        return this;
    }

    public int getSatzart() {
        return satzart;
    }

    public LabimBefundObjekt setSatzart(int satzart) {
        this.satzart = satzart;
        return this;
    }

    public int getSatzlaenge() {
        return satzlaenge;
    }

    public LabimBefundObjekt setSatzlaenge(int satzlaenge) {
        this.satzlaenge = satzlaenge;
        return this;
    }

    public String getDiagnoseTexte() {
        return diagnoseTexte;
    }

    public LabimBefundObjekt setDiagnoseTexte(String diagnoseTexte) {
        this.diagnoseTexte = diagnoseTexte;
        return this;
    }

    public String getPraxisBSNR() {
        return praxisBSNR;
    }

    public LabimBefundObjekt setPraxisBSNR(String praxisBSNR) {
        this.praxisBSNR = praxisBSNR;
        return this;
    }

    public List<LabimBefundAnforderObjekt> getAlleAnforderer() {
        return alleAnforderer;
    }

    public LabimBefundObjekt setAlleAnforderer(List<LabimBefundAnforderObjekt> alleAnforderer) {
        this.alleAnforderer = alleAnforderer;
        return this;
    }

    /**
     * Unlike addLdtFehler, addAnhang and the other add methods, this one ignores null instead of
     * appending it, so a missing requester leaves the list unchanged.
     */
    public LabimBefundObjekt addAnforderer(LabimBefundAnforderObjekt anforderer) {
        if (anforderer != null) {
            this.alleAnforderer.add(anforderer);
        }
        return this;
    }

    public String getAusnahmeindikation() {
        return ausnahmeindikation;
    }

    public LabimBefundObjekt setAusnahmeindikation(String ausnahmeindikation) {
        this.ausnahmeindikation = ausnahmeindikation;
        return this;
    }

    public String getBefundinformationen() {
        return befundinformationen;
    }

    public LabimBefundObjekt setBefundinformationen(String befundinformationen) {
        this.befundinformationen = befundinformationen;
        return this;
    }

    public List<LabimBefundGruppeObjekt> getBefundGruppe() {
        return befundGruppe;
    }

    public LabimBefundObjekt setBefundGruppe(List<LabimBefundGruppeObjekt> befundGruppe) {
        this.befundGruppe = befundGruppe;
        return this;
    }

    public String getBerichtsZeit() {
        return berichtsZeit;
    }

    public LabimBefundObjekt setBerichtsZeit(String berichtsZeit) {
        this.berichtsZeit = berichtsZeit;
        return this;
    }

    /**
     * Appends to the current error list without a null check, so a null argument becomes a list
     * entry.
     */
    public LabimBefundObjekt addLdtFehler(LabimLDTFehler ldtFehler) {
        this.ldtFehler.add(ldtFehler);
        return this;
    }

    public String getSchwangerschaftsdauer() {
        return schwangerschaftsdauer;
    }

    public LabimBefundObjekt setSchwangerschaftsdauer(String schwangerschaftsdauer) {
        this.schwangerschaftsdauer = schwangerschaftsdauer;
        return this;
    }

    public Date getErsterTagZyklus() {
        return ersterTagZyklus;
    }

    public LabimBefundObjekt setErsterTagZyklus(Date ersterTagZyklus) {
        this.ersterTagZyklus = ersterTagZyklus;
        return this;
    }

    public Date getErrechneterEntbindungstermin() {
        return errechneterEntbindungstermin;
    }

    public LabimBefundObjekt setErrechneterEntbindungstermin(Date errechneterEntbindungstermin) {
        this.errechneterEntbindungstermin = errechneterEntbindungstermin;
        return this;
    }

    public String getGewicht() {
        return gewicht;
    }

    public LabimBefundObjekt setGewicht(String gewicht) {
        this.gewicht = gewicht;
        return this;
    }

    public String getGroesse() {
        return groesse;
    }

    public LabimBefundObjekt setGroesse(String groesse) {
        this.groesse = groesse;
        return this;
    }

    public Integer getAnzahlSchwangerschaften() {
        return anzahlSchwangerschaften;
    }

    public LabimBefundObjekt setAnzahlSchwangerschaften(Integer anzahlSchwangerschaften) {
        this.anzahlSchwangerschaften = anzahlSchwangerschaften;
        return this;
    }

    public Integer getAnzahlGeburten() {
        return anzahlGeburten;
    }

    public LabimBefundObjekt setAnzahlGeburten(Integer anzahlGeburten) {
        this.anzahlGeburten = anzahlGeburten;
        return this;
    }

    public Integer getAnzahlKinder() {
        return anzahlKinder;
    }

    public LabimBefundObjekt setAnzahlKinder(Integer anzahlKinder) {
        this.anzahlKinder = anzahlKinder;
        return this;
    }

    public List<LabimLDTAnhangDateiObjekt> getAnhaenge() {
        return anhaenge;
    }

    public LabimBefundObjekt setAnhaenge(List<LabimLDTAnhangDateiObjekt> anhaenge) {
        this.anhaenge = anhaenge;
        return this;
    }

    public LabimBefundObjekt addAnhang(LabimLDTAnhangDateiObjekt anhang) {
        this.anhaenge.add(anhang);
        return this;
    }

    public String getAuftragsbezogeneHinweise() {
        return auftragsbezogeneHinweise;
    }

    /**
     * Several setters from here on return void, so they end a call chain and need their own
     * statement.
     */
    public void setAuftragsbezogeneHinweise(String auftragsbezogeneHinweise) {
        this.auftragsbezogeneHinweise = auftragsbezogeneHinweise;
    }

    public LabimLaborObjekt getLabor() {
        return labor;
    }

    public void setLabor(LabimLaborObjekt labor) {
        this.labor = labor;
    }

    public Date getBerichtsDatum() {
        return berichtsDatum;
    }

    public void setBerichtsDatum(Date berichtsDatum) {
        this.berichtsDatum = berichtsDatum;
    }

    public Date getEingangsdatumTomedo() {
        return eingangsdatumTomedo;
    }

    public void setEingangsdatumTomedo(Date eingangsdatumTomedo) {
        this.eingangsdatumTomedo = eingangsdatumTomedo;
    }

    public List<LabimBefundMaterialObjekt> getMaterialObjektList() {
        return materialObjektList;
    }

    /**
     * Returns this, while addMaterialObjekt returns void, so only the setter can be chained.
     */
    public LabimBefundObjekt setMaterialObjektList(List<LabimBefundMaterialObjekt> materialObjektList) {
        this.materialObjektList = materialObjektList;
        return this;
    }

    public void addMaterialObjekt(LabimBefundMaterialObjekt materialObjekt) {
        this.materialObjektList.add(materialObjekt);
    }

    public Date getEingangsdatumLabor() {
        return eingangsdatumLabor;
    }

    public void setEingangsdatumLabor(Date eingangsdatumLabor) {
        this.eingangsdatumLabor = eingangsdatumLabor;
    }

    public void addBefundGruppe(LabimBefundGruppeObjekt befundGruppe) {
        this.befundGruppe.add(befundGruppe);
    }

    public String getBefundart() {
        return befundart;
    }

    public void setBefundart(String befundart) {
        this.befundart = befundart;
    }

    public String getAbrechnungstyp() {
        return abrechnungstyp;
    }

    public void setAbrechnungstyp(String abrechnungstyp) {
        this.abrechnungstyp = abrechnungstyp;
    }

    public LabimGebuehrenordnungEnum getGebuehrenordnung() {
        return gebuehrenordnung;
    }

    public void setGebuehrenordnung(LabimGebuehrenordnungEnum gebuehrenordnung) {
        this.gebuehrenordnung = gebuehrenordnung;
    }

    public void addLabortestObjekt(LabimBefundLabortestObjekt labortestObjekt){
        this.labortestObjekts.add(labortestObjekt);
    }

    /**
     * Creates an empty test, appends it, then returns it, so the caller fills in the object
     * already held by the list. For example, two calls on a new result leave two entries, and
     * values set on the second returned object show up in the second entry.
     */
    public LabimBefundLabortestObjekt neuesLabortestObjekt(){
        LabimBefundLabortestObjekt labimBefundLabortestObjekt = new LabimBefundLabortestObjekt();
        this.labortestObjekts.add(labimBefundLabortestObjekt);
        return labimBefundLabortestObjekt;
    }

    public LabimBefundZusatzlicheWerteHL7Objekt getZusaetzlichWerteHL7() {
        return zusaetzlichWerteHL7;
    }

    public void setZusaetzlichWerteHL7(LabimBefundZusatzlicheWerteHL7Objekt zusaetzlichWerteHL7) {
        this.zusaetzlichWerteHL7 = zusaetzlichWerteHL7;
    }

    public String getJokerfeld() {
        return jokerfeld;
    }

    public void setJokerfeld(String jokerfeld) {
        this.jokerfeld = jokerfeld;
    }

    public String getAuftragsnummerLabor() {
        return auftragsnummerLabor;
    }

    public void setAuftragsnummerLabor(String auftragsnummerLabor) {
        this.auftragsnummerLabor = auftragsnummerLabor;
    }

    public String getAnforderungsident() {
        return anforderungsident;
    }

    public void setAnforderungsident(String anforderungsident) {
        this.anforderungsident = anforderungsident;
    }


    public String getRohDaten() {
        return rohDaten;
    }

    public void setRohDaten(String rohDaten) {
        this.rohDaten = rohDaten;
    }

    /**
     * Returns the live list, not a copy, so a caller's add or remove changes this result directly.
     */
    public List<LabimBefundLabortestObjekt> getLabortestObjekts() {
        return labortestObjekts;
    }

    public LabimBefundObjekt setLabortestObjekts(List<LabimBefundLabortestObjekt> labortestObjekts) {
        this.labortestObjekts = labortestObjekts;
        return this;
    }

    /**
     * Never returns null: if setPatient(null) was called, a fresh empty patient is created and
     * stored, so this getter can change state.
     */
    public LabimPatientObjekt getPatient() {
        if(patient == null){
            setPatient(new LabimPatientObjekt());
        }
        return patient;
    }

    /**
     * Accepts null; the field stays null until the next getPatient call replaces it.
     */
    public void setPatient(LabimPatientObjekt patient) {
        this.patient = patient;
    }
}
