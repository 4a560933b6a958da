/*
 * Decides the format and charset of an import file from its file-name suffix, and for LDT files
 * also parses every field line and works out the LDT version. formatTypForImport is the entry
 * point. For both HL7 and LDT it guesses the charset by counting umlauts, ß, € and % in each
 * candidate decoding. For LDT it then stores the parsed LabimLDTFeld list on the import object,
 * and findLDTVersion reads field 0001 or 9212 through that object. Failures are recorded on the
 * import object rather than thrown.
 */
package com.dalmeto.laborimport.importFile;

import com.dalmeto.Version;
import com.dalmeto.laborimport.format.hl7.LabimHL7Processor;
import com.dalmeto.laborimport.format.ldt.LabimLDTxxxProcessor;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.enums.LabimLaborFormatTyp;
import com.dalmeto.laborimport.model.ldtModel.LabimLDTFeld;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.lang.invoke.MethodHandles;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LabimBestimmeLaborFormatTypAndEncoding {

  private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());

  private static final Set<Character> SONDERZEICHEN = new HashSet<>(Arrays.asList(
      'Ö',
      'ö',
      'Ü',
      'ü',
      'Ä',
      'ä',
      'ß',
      '€',
      '%'));

  private static final List<Charset> AVAILABLE_CHARSETS = Arrays.asList(
      Charset.forName("IBM437"),
      Charset.forName("ISO8859-1"),
      Charset.forName("ISO8859-15"));

  public static LabimLabordatenImportObjekt formatTypForImport(LabimLabordatenImportObjekt labordatenImportObjekt) {
    // A null object is returned as null, and an object without a file is marked as unknown.
    if (labordatenImportObjekt == null || labordatenImportObjekt.getFile() == null) {
      if (labordatenImportObjekt != null) {
        labordatenImportObjekt.setLaborFormat(LabimLaborFormatTyp.LABIM_LABOR_FORMAT_TYP_unknown);
      }
    } else {
      File file = labordatenImportObjekt.getFile();
      try {
        if (file.getPath() != null && !file.getPath().isEmpty()) {
          // The suffix check ignores case, so "X.HL7" matches; a non-empty path with any other
          // suffix leaves the format as it was.
          if (file.getPath().toLowerCase().endsWith("hl7")) {

            Charset charset = guessFileEncoding(file, LabimHL7Processor.AVAILABLE_CHARSETS);
            if (charset == null) {
              charset = LabimHL7Processor.DEFAULT_CHARSET;
            }
            labordatenImportObjekt
                .setLaborFormat(LabimLaborFormatTyp.LABIM_LABOR_FORMAT_TYP_HL7)
                .setCharset(charset);
          } else if (file.getPath().toLowerCase().endsWith("ldt")) {
            Charset charset = guessFileEncoding(file, LabimLDTxxxProcessor.AVAILABLE_CHARSETS);
            if (charset == null) {
              charset = LabimLDTxxxProcessor.DEFAULT_CHARSET;
            }
            // The field list is stored before the version lookup, which queries the import object
            // for identifiers 0001 and 9212.
            labordatenImportObjekt
                .setDateiInhaltGesamteFeldListe(getFelderFromFile(file, charset));
            labordatenImportObjekt
                .setLaborFormat(findLDTVersion(labordatenImportObjekt))
                .setCharset(charset);

          }
        } else {
          labordatenImportObjekt.setLaborFormat(LabimLaborFormatTyp.LABIM_LABOR_FORMAT_TYP_unknown);
        }
      } catch (IOException e) {
        // IOException comes from reading the file; other exceptions, such as a
        // NumberFormatException from a non-numeric length prefix, land in the second handler.
        labordatenImportObjekt.addFehler(e, "fileEncoding bestimmen");
      } catch (Exception e) {
        labordatenImportObjekt.addFehler(e, "getFelderFromFile bestimmen");
      }
    }
    return labordatenImportObjekt;
  }

  /**
   * Reads the whole file once per charset and keeps the charset whose decoding contains the most
   * special characters. It returns null when no decoding contains any, so callers fall back to a
   * default. For example, counts of 0, 5 and 5 pick the second charset.
   */
  public static Charset guessFileEncoding(File file, List<Charset> charsets) throws IOException {
    Charset result = null;
    long currentMax = 0L;
    for (Charset charset : charsets) {
      String ldtContent = FileUtils.readFileToString(file, charset);
      long sonderzeichenCount = countSonderzeichen(ldtContent);
      if (sonderzeichenCount > currentMax) {
        result = charset;
        currentMax = sonderzeichenCount;
      }
    }
    return result;
  }

  public static List<LabimLDTFeld> getFelderFromFile(File file, Charset charset) throws Exception {
    List<LabimLDTFeld> feldListe = new ArrayList<>();
    InputStream in = new FileInputStream(file);
    try {
      Reader reader = new InputStreamReader(in, charset);
      LineNumberReader linereader = new LineNumberReader(reader);
      String strLine;
      while ((strLine = linereader.readLine()) != null) {
        if (strLine != null) {
          // Lines of 999 characters or more are logged and dropped; lines of seven characters or
          // fewer are skipped inside createAndAddLDTFELD.
          if (strLine.length() < 999) {
            LOG.trace(strLine);
            createAndAddLDTFELD(feldListe, strLine);
          } else {
            LOG.error("Zeile zu lang, hat  {} Zeichen", strLine.length());
          }
        }
      }
      linereader.close();
    } finally {
      // Runs even when parsing throws, so the file handle is released.
      in.close();
    }
    return feldListe;
  }

  /**
   * Field 0001 takes precedence; without it, a non-empty 9212 means LDT2 with number 2, and with
   * neither the result is unknown with number 0.
   */
  private static LabimLaborFormatTyp findLDTVersion(LabimLabordatenImportObjekt labordatenImportObjekt) {
    LOG.debug("LDT noch Version bestimmen");
    LabimLaborFormatTyp laborFormatTyp = LabimLaborFormatTyp.LABIM_LABOR_FORMAT_TYP_unknown;
    LabimLDTFeld ldtVersionFeld;
    int ldtVersionNumber = 0;
    String ldtVersion;
    String ldtVersionShort;

    ldtVersionFeld = labordatenImportObjekt.inhaltFirstFeldMitKennung("0001");
    if (ldtVersionFeld != null && ldtVersionFeld.getFeldInhalt() != null && !ldtVersionFeld.getFeldInhalt().isEmpty()) {
      ldtVersion = ldtVersionFeld.getFeldInhalt();

      // Versionsnummer generell parsen
      Version version = new Version(ldtVersion);
      LOG.debug("LDT Version {} -> Version {}", ldtVersion, version.get());


      if (ldtVersion != null && !ldtVersion.isEmpty()) {
        LOG.debug("LDT 3 VErsion {}", ldtVersion);
        labordatenImportObjekt.setLdtVersion(ldtVersion);
        // z.B. 3.0.1 -> 3.0.01 -> 3001
        ldtVersionShort = ldtVersion
            .replaceFirst("LDT", "")
            .replaceAll("([3]{1}).([012]{1}).([1-9]{1})$", "$1.$2.0$3")
            .replaceAll("\\.", "");


        try {
          ldtVersionNumber = Integer.parseInt(ldtVersionShort);
        } catch (Exception e) {
          LOG.error(" {}->{}  -> als Inhalt des Feldes 0001 konnte nicht als LDTVersion geparst werden, daher wird Version auf 311 gesetzt.", ldtVersion, ldtVersionShort);
          // A short form that cannot be parsed falls back to 3101.
          ldtVersionNumber = 3101;
        }
        // The format is chosen from the parsed Version object, not from ldtVersionNumber: 3.1.0 or
        // newer is LDT31, anything older is LDT30.
        if (version.newerOrEqualThan(new Version("3.1.0"))) {
          laborFormatTyp = LabimLaborFormatTyp.LABIM_LABOR_FORMAT_TYP_LDT31;
        } else {
          laborFormatTyp = LabimLaborFormatTyp.LABIM_LABOR_FORMAT_TYP_LDT30;
        }
      }

    } else {
      ldtVersionFeld = labordatenImportObjekt.inhaltFirstFeldMitKennung("9212");
      if (ldtVersionFeld != null && ldtVersionFeld.getFeldInhalt() != null && !ldtVersionFeld.getFeldInhalt().isEmpty()) {
        ldtVersionNumber = 2;
        laborFormatTyp = LabimLaborFormatTyp.LABIM_LABOR_FORMAT_TYP_LDT2;
      }
    }

    labordatenImportObjekt
        .setLaborFormat(laborFormatTyp)
        .setLdtVersionNumber(ldtVersionNumber)
        .setLdtVersion(ldtVersionFeld != null ? ldtVersionFeld.getFeldInhalt() : null);
    return laborFormatTyp;
  }

  /**
   * For example, "Größe 5%" counts ö, ß and % to give 3.
   */
  private static long countSonderzeichen(String string) {
    long result = 0;
    for (int i = 0; i < string.length(); i++) {
      if (SONDERZEICHEN.contains(string.charAt(i))) {
        result += 1;
      }
    }
    return result;
  }

  public static void createAndAddLDTFELD(List<LabimLDTFeld> feldListe, String strLine) {
    if (strLine.length() <= 7) {
      LOG.warn("Überspringe ungültige oder leere Zeile: '{}'", strLine);
      return;
    }
    int feldLaenge;
    String feldKennung;
    String feldInhalt;
    // A non-numeric prefix throws NumberFormatException, which propagates out of
    // getFelderFromFile.
    feldLaenge = Integer.parseInt(strLine.substring(0, 3));
    feldKennung = strLine.substring(3, 7);
    feldInhalt = strLine.substring(7, strLine.length());
    LabimLDTFeld currentField = new LabimLDTFeld(feldKennung);
    currentField.setLaenge(feldLaenge, feldLaenge);
    currentField.setInhalt(feldInhalt);
    feldListe.add(
        currentField);

  }

}
