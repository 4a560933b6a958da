/*
 * Holds one active substance of an antibiogram: its abbreviation, generic number, name and
 * results. The example program reads the name and walks the results.
 */
package com.dalmeto.laborimport.model.befund;

import java.util.ArrayList;
import java.util.List;

/**
 * Ein Wirkstoff eines Antibiogramms mit seinen Ergebnissen. Der Klassenname ist so geschrieben, wie
 * die Formate ihn aufrufen.
 */
public class LabimBefundLBWirkstoffObejkt {
    private String kuerzel;
    private String genericNumber;
    private String name;
    /**
     * Starts empty; getAntibiogrammErgebnisse returns this live list, so results can be added
     * through the getter as well as through addAntibiogrammErgebnis.
     */
    private List<LabimLBAntibiogrammErgebnisObjekt> antibiogrammErgebnisse = new ArrayList<>();

    public void setKuerzel(String kuerzel) {
        this.kuerzel = kuerzel;
    }

    public void setGenericNumber(String genericNumber) {
        this.genericNumber = genericNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LabimLBAntibiogrammErgebnisObjekt> getAntibiogrammErgebnisse() {
        return antibiogrammErgebnisse;
    }

    public void addAntibiogrammErgebnis(LabimLBAntibiogrammErgebnisObjekt antibiogrammErgebnis) {
        this.antibiogrammErgebnisse.add(antibiogrammErgebnis);
    }
}
