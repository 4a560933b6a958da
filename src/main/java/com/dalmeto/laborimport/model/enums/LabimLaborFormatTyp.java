/*
 * Identifies which lab file format an import was read as, with an unknown fallback.
 */
package com.dalmeto.laborimport.model.enums;

public enum LabimLaborFormatTyp {
    LABIM_LABOR_FORMAT_TYP_LDT2,
    LABIM_LABOR_FORMAT_TYP_LDT30,
    LABIM_LABOR_FORMAT_TYP_LDT31,
    LABIM_LABOR_FORMAT_TYP_HL7,
    LABIM_LABOR_FORMAT_TYP_unknown
}
