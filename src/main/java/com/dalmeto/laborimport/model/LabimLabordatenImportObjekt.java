/*
 * Holds one lab file being imported, together with the results the import writes into it and the
 * caller's settings. The constructor fixes only the file and the import type. Format, charset,
 * field list and LDT version are filled later through setters that return this, so calls can be
 * chained. Befunde and errors accumulate in final lists that the getters hand out directly, so
 * callers see and can change the live contents. Settings live in an EnumMap keyed by
 * LabimEinstellungenEnum and are read through typed accessors that cast the stored value.
 */
package com.dalmeto.laborimport.model;

import com.dalmeto.laborimport.model.befund.LabimBefundObjekt;
import com.dalmeto.laborimport.model.befund.LabimFavoritLabortest;
import com.dalmeto.laborimport.model.befund.LabimLDTFehler;
import com.dalmeto.laborimport.model.befund.LabimLaborObjekt;
import com.dalmeto.laborimport.model.befund.LabimLabortestGruppeObjekt;
import com.dalmeto.laborimport.model.enums.LabimEinstellungenEnum;
import com.dalmeto.laborimport.model.enums.LabimLaborFormatTyp;
import com.dalmeto.laborimport.model.enums.LabimLabordatenImportTyp;
import com.dalmeto.laborimport.model.ldtModel.LabimLDTFeld;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Eine zu importierende Labordatei und alles, was der Import daraus macht: Format, Zeichensatz,
 * Befunde und Fehler. Einstellungen, Favoriten, Testgruppen, Labore und den Ordner fuer Anhaenge
 * gibt das aufrufende Programm mit.
 */
public class LabimLabordatenImportObjekt {
    private final File file;
    private final LabimLabordatenImportTyp importTyp;
    private LabimLaborFormatTyp laborFormat;
    private Charset charset;
    /**
     * Starts as an empty list rather than null, but the setter can replace it with any list,
     * including null.
     */
    private List<LabimLDTFeld> dateiInhaltGesamteFeldListe = new ArrayList<>();
    private String ldtVersion;
    private int ldtVersionNumber;
    private File tempFolderForFiles;
    /**
     * Final and exposed through getBefunde; addBefund and neuerBefund both append to this same
     * list.
     */
    private final List<LabimBefundObjekt> befunde = new ArrayList<>();
    private final List<LabimLDTFehler> fehler = new ArrayList<>();
    /**
     * Werte je Einstellung: Boolean, String oder List&lt;String&gt;.
     */
    private final Map<LabimEinstellungenEnum, Object> einstellungen = new EnumMap<>(LabimEinstellungenEnum.class);
    /**
     * These three lists have no setters, so the caller fills them through their getters before the
     * import runs.
     */
    private final List<LabimFavoritLabortest> favoritLabortests = new ArrayList<>();
    private final List<LabimLabortestGruppeObjekt> labortestGruppen = new ArrayList<>();
    private final List<LabimLaborObjekt> labore = new ArrayList<>();

    /**
     * Only stores the two values; the file is not opened or checked here.
     */
    public LabimLabordatenImportObjekt(File file, LabimLabordatenImportTyp importTyp) {
        this.file = file;
        this.importTyp = importTyp;
    }

    public File getFile() {
        return file;
    }

    public LabimLaborFormatTyp getLaborFormat() {
        return laborFormat;
    }

    public LabimLabordatenImportObjekt setLaborFormat(LabimLaborFormatTyp laborFormat) {
        this.laborFormat = laborFormat;
        return this;
    }

    public Charset getCharset() {
        return charset;
    }

    public LabimLabordatenImportObjekt setCharset(Charset charset) {
        this.charset = charset;
        return this;
    }

    public List<LabimLDTFeld> getDateiInhaltGesamteFeldListe() {
        return dateiInhaltGesamteFeldListe;
    }

    /**
     * Replaces the reference; the list passed in is kept as is, so later changes to it are seen
     * through this object.
     */
    public LabimLabordatenImportObjekt setDateiInhaltGesamteFeldListe(List<LabimLDTFeld> dateiInhaltGesamteFeldListe) {
        this.dateiInhaltGesamteFeldListe = dateiInhaltGesamteFeldListe;
        return this;
    }

    /**
     * Das erste Feld der Feldliste mit dieser Kennung, sonst null.
     */
    public LabimLDTFeld inhaltFirstFeldMitKennung(String kennung) {
        // A null list is treated like an empty one. Fields are checked in list order, so with two
        // fields of the same kennung the earlier one is returned.
        if (dateiInhaltGesamteFeldListe != null) {
            for (LabimLDTFeld feld : dateiInhaltGesamteFeldListe) {
                if (feld.getKennung().equals(kennung))
                    return feld;
            }
        }
        return null;
    }

    public String getLdtVersion() {
        return ldtVersion;
    }

    public LabimLabordatenImportObjekt setLdtVersion(String ldtVersion) {
        this.ldtVersion = ldtVersion;
        return this;
    }

    public LabimLabordatenImportObjekt setLdtVersionNumber(int ldtVersionNumber) {
        this.ldtVersionNumber = ldtVersionNumber;
        return this;
    }

    public File getTempFolderForFiles() {
        return tempFolderForFiles;
    }

    public LabimLabordatenImportObjekt setTempFolderForFiles(File tempFolderForFiles) {
        this.tempFolderForFiles = tempFolderForFiles;
        return this;
    }

    public List<LabimBefundObjekt> getBefunde() {
        return befunde;
    }

    public LabimLabordatenImportObjekt addBefund(LabimBefundObjekt befund) {
        // No duplicate check: adding the same Befund twice lists it twice.
        befunde.add(befund);
        return this;
    }

    /**
     * Legt einen Befund an und nimmt ihn in die Befundliste auf.
     */
    public LabimBefundObjekt neuerBefund() {
        LabimBefundObjekt befund = new LabimBefundObjekt();
        // The Befund is listed before it is filled, so the caller completes an object that is
        // already in getBefunde.
        befunde.add(befund);
        return befund;
    }

    public List<LabimLDTFehler> getFehler() {
        return fehler;
    }

    public LabimLabordatenImportObjekt addFehler(String text) {
        fehler.add(new LabimLDTFehler(text));
        return this;
    }

    public LabimLabordatenImportObjekt addFehler(Exception e) {
        fehler.add(new LabimLDTFehler(e));
        return this;
    }

    public LabimLabordatenImportObjekt addFehler(Exception e, String text) {
        // The text is followed by the exception's message, e.g. text "Datei lesen" and message "x"
        // give "Datei lesen: x".
        fehler.add(new LabimLDTFehler(e).setText(text + ": " + e.getLocalizedMessage()));
        return this;
    }

    public LabimLabordatenImportObjekt addFehler(Exception e, String text, String art) {
        // Unlike the two-argument variant, the text is stored without the exception's message, and
        // an art is added.
        fehler.add(new LabimLDTFehler(e).setText(text).setArt(art));
        return this;
    }

    public LabimLabordatenImportObjekt setFehlerUnbekannteVersion(String text) {
        // Adds an ordinary text error; no separate state records an unknown version.
        return addFehler(text);
    }

    public Map<LabimEinstellungenEnum, Object> getEinstellungen() {
        return einstellungen;
    }

    public boolean einstellungBoolFor(LabimEinstellungenEnum einstellung) {
        // True only for a stored Boolean.TRUE; a missing key, false, or a String "true" all give
        // false.
        return Boolean.TRUE.equals(einstellungen.get(einstellung));
    }

    public String einstellungStringFor(LabimEinstellungenEnum einstellung) {
        // A missing key gives null; a stored value of another type throws ClassCastException here.
        return (String) einstellungen.get(einstellung);
    }

    @SuppressWarnings("unchecked")
    public List<String> einstellungStringListFor(LabimEinstellungenEnum einstellung) {
        // The cast is unchecked, so a list with non-String elements only fails when an element is
        // read as a String.
        return (List<String>) einstellungen.get(einstellung);
    }

    public List<LabimFavoritLabortest> getFavoritLabortests() {
        return favoritLabortests;
    }

    public List<LabimLabortestGruppeObjekt> getLabortestGruppen() {
        return labortestGruppen;
    }

    public List<LabimLaborObjekt> getLabore() {
        return labore;
    }
}
