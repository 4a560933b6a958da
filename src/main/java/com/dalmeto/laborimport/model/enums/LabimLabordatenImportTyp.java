/*
 * Kind of import file; the tests shown only use LABORDATENDATEI_LAB.
 */
package com.dalmeto.laborimport.model.enums;

public enum LabimLabordatenImportTyp {
    LABORDATENDATEI_LAB,
    LABORDATENDATEI_FEHLER
}
