/*
 * Wraps one import run. formatTypForImport first detects the format and charset and fills in the
 * object, then a LabimFormatProcessor processes it. Any exception is logged and recorded on the
 * same object, which is returned either way, so callers inspect its errors instead of catching.
 */
package com.dalmeto.laborimport.importFile;

import com.dalmeto.laborimport.format.LabimFormatProcessor;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;

import java.lang.invoke.MethodHandles;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LabimLabordateienImportieren {

  private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());
  /**
   * The caller's object is changed in place and returned; no copy is made.
   */
  private final LabimLabordatenImportObjekt labordatenImportObjekt;

  public LabimLabordateienImportieren(LabimLabordatenImportObjekt labordatenImportObjekt) {
    this.labordatenImportObjekt = labordatenImportObjekt;
  }

  public LabimLabordatenImportObjekt importLaborDataToObj() {
    try {
      // Runs first, so the object already carries its format, its charset and, for LDT, the parsed
      // fields when the processor receives it.
      LabimBestimmeLaborFormatTypAndEncoding.formatTypForImport(labordatenImportObjekt);
      LabimFormatProcessor processor = new LabimFormatProcessor();
      // jetzt die einzelnen Formate verarbeiten
      processor.importiereLabordatenObjekt(labordatenImportObjekt);
    } catch (Exception e) {

      LOG.error("{}\n{}", e.getLocalizedMessage(), e.getStackTrace());
      // "keinFile" is used when no file is set; otherwise the message names the absolute path of
      // the file that was not imported.
      String zusatztext = "keinFile";
      if (labordatenImportObjekt.getFile() != null && labordatenImportObjekt.getFile().getAbsoluteFile() != null)
        zusatztext = "Datei " + labordatenImportObjekt.getFile().getAbsolutePath() + " wurde nicht importiert. Fehler: ";

      labordatenImportObjekt.addFehler(e, zusatztext + e.getLocalizedMessage(), "Labor Import");
    }
    return labordatenImportObjekt;
  }

}
