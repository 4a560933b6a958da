/*
 * Maps result codes to constants by exact, case-sensitive string comparison: "1" gives positive
 * and "2" negative. A padded code such as " 1" matches neither constant.
 */
package com.dalmeto.laborimport.model.enums;

/**
 * Ergebnis eines HPV-Risikotyps (LDT-Felder 7401/7403, Regel E062).
 */
public enum LabimHpvRiskErgebnisStatusEnum {
    LABIM_HPV_RISK_ERGEBNIS_STATUS_ENUM_POSITIV("1"),
    LABIM_HPV_RISK_ERGEBNIS_STATUS_ENUM_NEGATIV("2");

    private final String status;

    LabimHpvRiskErgebnisStatusEnum(String status) {
        this.status = status;
    }

    /**
     * Ein unbekannter Code oder null gibt null.
     */
    public static LabimHpvRiskErgebnisStatusEnum fromStatusAsString(String status) {
        for (LabimHpvRiskErgebnisStatusEnum e : values()) {
            if (e.status.equals(status)) {
                return e;
            }
        }
        return null;
    }
}
