/*
 * Holds one antibiogram of a lab test: its resistance method and its active substances, in the
 * order they are added.
 */
package com.dalmeto.laborimport.model.befund;

import java.util.ArrayList;
import java.util.List;

/**
 * Ein Antibiogramm eines Labortests mit seinen Wirkstoffen.
 */
public class LabimBefundLBAntibiogrammObjekt {
    private String resistenzmethode;
    private List<LabimBefundLBWirkstoffObejkt> wirkstoffe = new ArrayList<>();

    public void setResistenzmethode(String resistenzmethode) {
        this.resistenzmethode = resistenzmethode;
    }

    public List<LabimBefundLBWirkstoffObejkt> getWirkstoffe() {
        return wirkstoffe;
    }

    public void addWirkstoff(LabimBefundLBWirkstoffObejkt wirkstoff) {
        // Appends without a duplicate check; the getter returns this same list.
        this.wirkstoffe.add(wirkstoff);
    }
}
