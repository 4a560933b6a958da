/*
 * Holds one antibiogram result line as six strings: sensitivity, breakpoint, unit, resistance
 * interpretation and its basis, and an organism short code. Every setter returns this, so a result
 * can be built in one chained expression, e.g. new
 * LabimLBAntibiogrammErgebnisObjekt().setSensitivity(s).setEinheit(e).
 */
package com.dalmeto.laborimport.model.befund;

public class LabimLBAntibiogrammErgebnisObjekt {
    /**
     * No field has a default or validation; values stay raw text, so a numeric breakpoint is not
     * parsed here.
     */
    private String sensitivity;
    private String breakpoint;
    private String einheit;
    private String resistenzInterpretation;
    private String resistenzNach;
    private String keimKuerzel;

    public String getSensitivity() {
        return sensitivity;
    }

    public LabimLBAntibiogrammErgebnisObjekt setSensitivity(String sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    public String getBreakpoint() {
        return breakpoint;
    }

    public LabimLBAntibiogrammErgebnisObjekt setBreakpoint(String breakpoint) {
        this.breakpoint = breakpoint;
        return this;
    }

    public String getEinheit() {
        return einheit;
    }

    public LabimLBAntibiogrammErgebnisObjekt setEinheit(String einheit) {
        this.einheit = einheit;
        return this;
    }

    public String getResistenzInterpretation() {
        return resistenzInterpretation;
    }

    public LabimLBAntibiogrammErgebnisObjekt setResistenzInterpretation(String resistenzInterpretation) {
        this.resistenzInterpretation = resistenzInterpretation;
        return this;
    }

    public String getResistenzNach() {
        return resistenzNach;
    }

    public LabimLBAntibiogrammErgebnisObjekt setResistenzNach(String resistenzNach) {
        this.resistenzNach = resistenzNach;
        return this;
    }

    public String getKeimKuerzel() {
        return keimKuerzel;
    }

    /**
     * Like the other setters, stores null unchanged and returns the same instance, not a copy.
     */
    public LabimLBAntibiogrammErgebnisObjekt setKeimKuerzel(String keimKuerzel) {
        this.keimKuerzel = keimKuerzel;
        return this;
    }
}
