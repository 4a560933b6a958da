/*
 * Checks that a file that does not exist and a file in no recognised format both end without any
 * Befund. In both cases the last recorded error is the missing-format message.
 */
package com.dalmeto.laborimport.importFile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.enums.LabimLabordatenImportTyp;

import java.io.File;

import org.junit.jupiter.api.Test;

class LabimLabordateienImportierenTest {

  @Test
  void fehlendeOderUnbekannteDateiWirdAlsFehlerVermerkt() {
    // Only the last error is compared, so errors recorded before it do not affect the test.
    for (String datei : new String[] {"gibtEsNicht.ldt", "src/test/resources/start/ldt2.txt"}) {
      LabimLabordatenImportObjekt obj = new LabimLabordateienImportieren(
          new LabimLabordatenImportObjekt(new File(datei), LabimLabordatenImportTyp.LABORDATENDATEI_LAB)).importLaborDataToObj();
      assertTrue(obj.getBefunde().isEmpty());
      assertEquals("kein FormatTyp (HL7 LDT) gesetzt", obj.getFehler().get(obj.getFehler().size() - 1).getText());
    }
  }
}
