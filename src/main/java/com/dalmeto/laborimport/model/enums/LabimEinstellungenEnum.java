/*
 * Names the switches the calling program puts into the import settings map. Nine of the eleven
 * begin with hl7 and govern how HL7 segment fields are mapped, and two concern POCT lab numbers.
 * The tests store a Boolean, or a list of strings for ORC4SendAppl.
 */
package com.dalmeto.laborimport.model.enums;

/**
 * Einstellungen, die das aufrufende Programm dem Import mitgibt.
 */
public enum LabimEinstellungenEnum {
    LABIM_EINSTELLUNGEN_ENUM_LaborZifferFuerPOCTNichtBeiTeilbefunden,
    LABIM_EINSTELLUNGEN_ENUM_LaborZifferFuerPOCTamClientEintragen,
    LABIM_EINSTELLUNGEN_ENUM_hl7AnforderungsIdentAusORC4,
    LABIM_EINSTELLUNGEN_ENUM_hl7AnforderungsIdentAusORC4SendAppl,
    LABIM_EINSTELLUNGEN_ENUM_hl7BefundGruppeAusOBR4,
    LABIM_EINSTELLUNGEN_ENUM_hl7MaterialAusOBR4,
    LABIM_EINSTELLUNGEN_ENUM_hl7OULR22SortierenWegenORC,
    LABIM_EINSTELLUNGEN_ENUM_hl7TestIdentAlsMaterial,
    LABIM_EINSTELLUNGEN_ENUM_hl7befundGruppeAusOBX13,
    LABIM_EINSTELLUNGEN_ENUM_hl7befundGruppeAusOBX29,
    LABIM_EINSTELLUNGEN_ENUM_hl7IgnoredSuffixesInAnforderungsIdent
}
