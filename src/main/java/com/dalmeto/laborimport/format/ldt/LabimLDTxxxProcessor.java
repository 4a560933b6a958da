/*
 * Holds what the LDT processors share. It fixes the candidate charsets that encoding detection
 * tries for .ldt files, and the fallback charset used when detection finds nothing. It also
 * provides two private string comparisons, an empty hook for field lists, and a helper that stores
 * a Base64-encoded attachment on an attachment object.
 */
package com.dalmeto.laborimport.format.ldt;

import com.dalmeto.laborimport.format.LabimFormatProcessor;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.befund.LabimLDTAnhangDateiObjekt;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class LabimLDTxxxProcessor extends LabimFormatProcessor {

  /**
   * guessFileEncoding replaces its choice only on a strictly higher count, so when counts tie, the
   * earlier charset in this list wins.
   */
  public static final List<Charset> AVAILABLE_CHARSETS = Arrays.asList(
      Charset.forName("IBM437"),
      Charset.forName("ISO8859-1"),
      Charset.forName("ISO8859-15"));
  public static final Charset DEFAULT_CHARSET = Charset.forName("ISO8859-1");

  private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());

  // true, wenn s1 nicht leer ist und die Aehnlichkeit zu s2 unter 0.8 liegt
  private static boolean differsTooMuch(String s1, String s2) {
    if (isNullOrEmpty(s1)) return false;
    double distanz = LabimLDTxxxProcessor.similarity(s1, s2);
    return distanz < 0.8;
  }

  // true, wenn keiner der beiden Strings mit " " + dem jeweils anderen endet
  private static boolean isNotSuffix(String s1, String s2) {
    boolean isNotSuffix = true;
    if (isNotSuffix) {
      String s1withLeadingSpace = " " + s1;
      isNotSuffix = !StringUtils.endsWith(s2, s1withLeadingSpace);
    }

    if (isNotSuffix) {
      String s2withLeadingSpace = " " + s2;
      isNotSuffix = !StringUtils.endsWith(s1, s2withLeadingSpace);
    }
    return isNotSuffix;

  }

  protected void importFeldListe(LabimLabordatenImportObjekt labordatenImportObjekt) {
  }

  protected void addDateiForBase64StringToAnhang(LabimLabordatenImportObjekt importObj, String base64string, LabimLDTAnhangDateiObjekt anhang) {
    // addieren der einzelnen Anhänge
    if (base64string.length() > 0) {
      anhang.setKarteiTypSubPath("LDT3-Anhaenge");
      // The creation date must be set before the filename, because the filename embeds its
      // millisecond value followed by an underscore.
      anhang.setCreationDate(new Date());
      anhang.setFilename("LDTAnhang_" + anhang.getCreationDate().getTime() + "_");
      try {
        anhang.writeBase64StringToDatei(base64string);
      } catch (IOException e) {
        // A write failure is recorded on the import object instead of being thrown, so the import
        // continues.
        importObj.addFehler(e);
      }
    }
  }

}
