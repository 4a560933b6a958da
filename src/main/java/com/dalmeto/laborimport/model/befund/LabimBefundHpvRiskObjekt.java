package com.dalmeto.laborimport.model.befund;

import com.dalmeto.laborimport.model.enums.LabimHpvRiskErgebnisStatusEnum;

/**
 * Ein HPV-Typ eines Zytologie-Befunds: High- oder Low-Risk, der Virustyp und sein Ergebnis (null,
 * wenn der Code unbekannt war).
 */
public class LabimBefundHpvRiskObjekt {
    /**
     * All fields are final and set only in the constructor.
     */
    private final boolean highRisk;
    private final String hpvVirusTyp;
    private final LabimHpvRiskErgebnisStatusEnum status;

    public LabimBefundHpvRiskObjekt(boolean highRisk, String hpvVirusTyp, LabimHpvRiskErgebnisStatusEnum status) {
        this.highRisk = highRisk;
        this.hpvVirusTyp = hpvVirusTyp;
        this.status = status;
    }

    public boolean isHighRisk() {
        return highRisk;
    }

    public String getHpvVirusTyp() {
        return hpvVirusTyp;
    }

    /**
     * Null when the code was unknown; the example then prints "null".
     */
    public LabimHpvRiskErgebnisStatusEnum getStatus() {
        return status;
    }
}
