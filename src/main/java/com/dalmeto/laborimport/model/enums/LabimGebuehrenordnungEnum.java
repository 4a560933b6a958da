package com.dalmeto.laborimport.model.enums;

/**
 * Gebührenordnung eines Befunds. Die LDT-2-Codes aus Feld 8403 liefert fromCode; LDT 3.x und die
 * Schweizer HL7-Befunde setzen ihre Konstante direkt.
 */
public enum LabimGebuehrenordnungEnum {
    LABIM_GEBUEHRENORDNUNG_ENUM_BMAE,
    LABIM_GEBUEHRENORDNUNG_ENUM_EGO,
    LABIM_GEBUEHRENORDNUNG_ENUM_GOAE,
    LABIM_GEBUEHRENORDNUNG_ENUM_BG_TARIF,
    /**
     * LDT31 and SCHWEIZ have no LDT 2 code, so fromCode never returns them.
     */
    LABIM_GEBUEHRENORDNUNG_ENUM_LDT31,
    LABIM_GEBUEHRENORDNUNG_ENUM_SCHWEIZ;

    /**
     * LDT 2, Feld 8403: 1 = BMÄ, 2 = E-GO, 3 = GOÄ, 4 = BG-Tarif. Jeder andere Code gibt null.
     */
    public static LabimGebuehrenordnungEnum fromCode(int code) {
        // Maps by explicit case, not by ordinal, so adding a constant anywhere leaves codes 1 to 4
        // unchanged.
        switch (code) {
            case 1:
                return LABIM_GEBUEHRENORDNUNG_ENUM_BMAE;
            case 2:
                return LABIM_GEBUEHRENORDNUNG_ENUM_EGO;
            case 3:
                return LABIM_GEBUEHRENORDNUNG_ENUM_GOAE;
            case 4:
                return LABIM_GEBUEHRENORDNUNG_ENUM_BG_TARIF;
            default:
                return null;
        }
    }
}
