/*
 * Holds one named element of a lab test as a plain bean: a name with its raw text value, plus a
 * parsed date, a type number, a field code, an explanation and a version, each set on its own.
 */
package com.dalmeto.laborimport.model.befund;

import java.util.Date;

/**
 * Ein frei benanntes Element eines Labortests (Bezeichner und Wert). typ nennt die Nummer der
 * LDT-Regeltabelle des Werts, 4 steht für ein Datum.
 */
public class LabimBefundLbTestElementObjekt {
    private String bezeichner;
    private String wert;
    /**
     * Nothing here ties this date to typ or to wert, so a caller has to keep the three consistent
     * itself.
     */
    private Date wertAsDatum;
    /**
     * Stays 0 until setTyp is called, because it is a primitive int.
     */
    private int typ;
    private String feldkennung;
    private String erlaeuterung;
    /**
     * Also a primitive, so it reads 0 until set.
     */
    private int version;

    public String getBezeichner() {
        return bezeichner;
    }

    public void setBezeichner(String bezeichner) {
        this.bezeichner = bezeichner;
    }

    public String getWert() {
        return wert;
    }

    public void setWert(String wert) {
        this.wert = wert;
    }

    public void setWertAsDatum(Date wertAsDatum) {
        this.wertAsDatum = wertAsDatum;
    }

    public void setTyp(int typ) {
        this.typ = typ;
    }

    public void setFeldkennung(String feldkennung) {
        this.feldkennung = feldkennung;
    }

    public void setErlaeuterung(String erlaeuterung) {
        this.erlaeuterung = erlaeuterung;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
