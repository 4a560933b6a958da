/*
 * Checks that format detection tells LDT 2, LDT 3.0, LDT 3.1 and HL7 apart on sample files. For
 * LDT 2 and LDT 3.0 it also checks the character set, and for LDT 3.0 the version string.
 * formatTypForImport is called directly, without the full import.
 */
package com.dalmeto.laborimport.importFile;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.enums.LabimLaborFormatTyp;
import com.dalmeto.laborimport.model.enums.LabimLabordatenImportTyp;

import java.io.File;
import java.nio.charset.Charset;

import org.junit.jupiter.api.Test;

class LabimBestimmeLaborFormatTypAndEncodingTest {

  /**
   * The path is relative, so it resolves only when the working directory is the project root.
   */
  private static LabimLabordatenImportObjekt erkenne(String datei) {
    return LabimBestimmeLaborFormatTypAndEncoding.formatTypForImport(
        new LabimLabordatenImportObjekt(new File("src/test/resources/start/" + datei), LabimLabordatenImportTyp.LABORDATENDATEI_LAB));
  }

  @Test
  void erkenntFormatVersionUndZeichensatz() {
    LabimLabordatenImportObjekt ldt2 = erkenne("ldt2.ldt");
    assertEquals(LabimLaborFormatTyp.LABIM_LABOR_FORMAT_TYP_LDT2, ldt2.getLaborFormat());
    // Charset equality goes by canonical name, so the alias ISO8859-1 matches the detected
    // ISO-8859-1.
    assertEquals(Charset.forName("ISO8859-1"), ldt2.getCharset());

    LabimLabordatenImportObjekt ldt30 = erkenne("ldt30.ldt");
    assertEquals(LabimLaborFormatTyp.LABIM_LABOR_FORMAT_TYP_LDT30, ldt30.getLaborFormat());
    assertEquals("LDT3.0.1", ldt30.getLdtVersion());
    // The LDT 3.0 sample must be detected as IBM437, not ISO-8859-1.
    assertEquals(Charset.forName("IBM437"), ldt30.getCharset());

    assertEquals(LabimLaborFormatTyp.LABIM_LABOR_FORMAT_TYP_LDT31, erkenne("ldt31.ldt").getLaborFormat());
    assertEquals(LabimLaborFormatTyp.LABIM_LABOR_FORMAT_TYP_HL7, erkenne("nachricht.hl7").getLaborFormat());
  }
}
