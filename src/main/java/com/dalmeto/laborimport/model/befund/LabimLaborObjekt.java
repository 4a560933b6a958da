/*
 * Holds the header and sender data of a lab report as plain values: identifiers, version and
 * character-set details, customer and site numbers, an address object and the lab name. Values are
 * only stored and returned; nothing is checked or derived. Every setter returns this for chaining
 * except setLaborName8320, which returns void and so cannot sit inside a chain. The numeric
 * suffixes are part of the field names and carry no logic here.
 */
package com.dalmeto.laborimport.model.befund;

import java.util.Date;

public class LabimLaborObjekt {

    /**
     * Like the other fields, null until a setter is called; the no-argument constructor fills
     * nothing.
     */
    private String allgInformationen9472;
    private String lanr0212;// lanr zum Satz (z.B. Pathologe)
    private String lanrArztName0211;// Name des Arztes zur LANR (0212)
    private String labor8300;

    private String zeichenSatz9106;// Zeichensatznummer
    /**
     * The only date field; it is kept as the given Date object, so changing that object later also
     * changes the value held here.
     */
    private Date erstellungsDatum9103;
    private String satzVersion9212;
    private String kbvPruefnummer0101;

    private String kundenNummer8312;
    private String bsnr0201;// Betriebsstättennummer
    private String bsnrBezeichnung0203;// Bezeichnung BSNR
    private String laborart7266;
    private String fachrichtung7268;
    private String laborstandortID8324;// Laborstandort-ID
    private String urlKataloge7352;


    /**
     * Held by reference: changes made through getAdresse() show up in this object, and the value
     * stays null until set.
     */
    private LabimAdresseObjekt adresse;

    /**
     * The only field the one-argument constructor fills.
     */
    private String laborName8320;


    public LabimLaborObjekt(String laborName8320) {
        this.laborName8320 = laborName8320;
    }

    /**
     * Leaves every field null, including the lab name.
     */
    public LabimLaborObjekt() {
    }

    public String getAllgInformationen9472() {
        return allgInformationen9472;
    }

    public LabimLaborObjekt setAllgInformationen9472(String allgInformationen9472) {
        this.allgInformationen9472 = allgInformationen9472;
        return this;
    }

    public String getLanr0212() {
        return lanr0212;
    }

    public LabimLaborObjekt setLanr0212(String lanr0212) {
        this.lanr0212 = lanr0212;
        return this;
    }

    public String getLanrArztName0211() {
        return lanrArztName0211;
    }

    public LabimLaborObjekt setLanrArztName0211(String lanrArztName0211) {
        this.lanrArztName0211 = lanrArztName0211;
        return this;
    }

    public String getLabor8300() {
        return labor8300;
    }

    public LabimLaborObjekt setLabor8300(String labor8300) {
        this.labor8300 = labor8300;
        return this;
    }

    public String getZeichenSatz9106() {
        return zeichenSatz9106;
    }

    public LabimLaborObjekt setZeichenSatz9106(String zeichenSatz9106) {
        this.zeichenSatz9106 = zeichenSatz9106;
        return this;
    }

    public Date getErstellungsDatum9103() {
        return erstellungsDatum9103;
    }

    /**
     * Stores the caller's Date reference without copying it.
     */
    public LabimLaborObjekt setErstellungsDatum9103(Date erstellungsDatum9103) {
        this.erstellungsDatum9103 = erstellungsDatum9103;
        return this;
    }

    public String getSatzVersion9212() {
        return satzVersion9212;
    }

    public LabimLaborObjekt setSatzVersion9212(String satzVersion9212) {
        this.satzVersion9212 = satzVersion9212;
        return this;
    }

    public String getKbvPruefnummer0101() {
        return kbvPruefnummer0101;
    }

    public LabimLaborObjekt setKbvPruefnummer0101(String kbvPruefnummer0101) {
        this.kbvPruefnummer0101 = kbvPruefnummer0101;
        return this;
    }

    public String getKundenNummer8312() {
        return kundenNummer8312;
    }

    public LabimLaborObjekt setKundenNummer8312(String kundenNummer8312) {
        this.kundenNummer8312 = kundenNummer8312;
        return this;
    }

    public String getBsnr0201() {
        return bsnr0201;
    }

    public LabimLaborObjekt setBsnr0201(String bsnr0201) {
        this.bsnr0201 = bsnr0201;
        return this;
    }

    public String getBsnrBezeichnung0203() {
        return bsnrBezeichnung0203;
    }

    public LabimLaborObjekt setBsnrBezeichnung0203(String bsnrBezeichnung0203) {
        this.bsnrBezeichnung0203 = bsnrBezeichnung0203;
        return this;
    }

    public String getLaborart7266() {
        return laborart7266;
    }

    public LabimLaborObjekt setLaborart7266(String laborart7266) {
        this.laborart7266 = laborart7266;
        return this;
    }

    public String getFachrichtung7268() {
        return fachrichtung7268;
    }

    public LabimLaborObjekt setFachrichtung7268(String fachrichtung7268) {
        this.fachrichtung7268 = fachrichtung7268;
        return this;
    }

    public String getLaborstandortID8324() {
        return laborstandortID8324;
    }

    public LabimLaborObjekt setLaborstandortID8324(String laborstandortID8324) {
        this.laborstandortID8324 = laborstandortID8324;
        return this;
    }

    public String getUrlKataloge7352() {
        return urlKataloge7352;
    }

    public LabimLaborObjekt setUrlKataloge7352(String urlKataloge7352) {
        this.urlKataloge7352 = urlKataloge7352;
        return this;
    }

    public LabimAdresseObjekt getAdresse() {
        return adresse;
    }

    public LabimLaborObjekt setAdresse(LabimAdresseObjekt adresse) {
        // Stores the address object as given, so the caller and this object share it.
        this.adresse = adresse;
        return this;
    }

    public String getLaborName8320() {
        return laborName8320;
    }

    /**
     * Returns void, unlike the other setters, so a chained call must end before this one.
     */
    public void setLaborName8320(String laborName8320) {
        this.laborName8320 = laborName8320;
    }
}
