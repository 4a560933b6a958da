/*
 * Turns raw LDT field lines into a fixed-width text table, looking up each four-character field
 * identifier in a map of field definitions that subclasses supply by overriding csvFeldList.
 * changeRohdatenFormat makes two passes over the same lines. The first pass measures the longest
 * label and the longest content among known fields and collects the unknown identifiers. The
 * second pass formats each known field using column widths taken from those two maxima.
 */
package com.dalmeto.laborimport.format.ldt;

import java.lang.invoke.MethodHandles;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class LabimLDT3XProcessor extends LabimLDTxxxProcessor {

  private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());
  /**
   * Filled by a field initializer during construction, so an overriding csvFeldList runs before
   * any subclass field initializer and sees those fields at their default values.
   */
  private HashMap<String, String[]> kbvFeldlist = csvFeldList();

  public LabimLDT3XProcessor() {
  }

  /**
   * The base version returns an empty map, so every identifier is unknown and changeRohdatenFormat
   * returns an empty string; the error log marks that a subclass should be used instead.
   */
  protected HashMap<String, String[]> csvFeldList() {
    HashMap<String, String[]> csvContent =
        new HashMap<>();
    LOG.error("Es sollten nur die sub Klassen verwendetwerden ! ");
    return csvContent;
  }

  /**
   * Formatiert die Rohdaten als Tabelle (Satz, Feld, Feldbezeichnung, Inhalt) mit den Bezeichnungen aus der Feldliste.
   *
   * @param rohDaten Rohdaten, eine Feldzeile pro Zeile
   * @return tabellarisch formatierte Rohdaten
   */
  protected String changeRohdatenFormat(String rohDaten) {
    Date startTime = new Date();
    Date endTime = new Date();
    // Splits on both LF and CRLF, so CR characters do not end up in the content.
    String[] lines = rohDaten.split("\\r?\\n");
    String feldKennung;
    String feldInhalt;
    String[] feld;
    String satzinhalt = "";
    String feldbezeichnung = "";
    int laengsteFeldBezeichnung = 0;
    int laengsterInhalt = 0;
    int i = 0;
    Set<String> fehlendeFelder = new HashSet<>();

    for (String line : lines) {
      // Lines of 7 characters or fewer are skipped; longer lines hold a 3-character length, then a
      // 4-character identifier from offset 3 to 7, then the content.
      if (line.length() > 7) {
        // For example, "0118410XYZ" gives identifier "8410" and content "XYZ"; the three-character
        // length prefix is ignored here.
        feldKennung = line.substring(3, 7);
        feldInhalt = line.substring(7, line.length());
        feld = kbvFeldlist.get(feldKennung);
        if (feld != null && feld.length > 0) {
          // Only known fields widen the columns, so unknown identifiers never affect the table
          // layout.
          feldbezeichnung = feld[1];
          if (laengsteFeldBezeichnung < feldbezeichnung.length()) {
            laengsteFeldBezeichnung = feldbezeichnung.length();
          }
          if (laengsterInhalt < feldInhalt.length()) {
            laengsterInhalt = feldInhalt.length();
          }
        } else {
          LOG.error("+++ Feld mit Kennung (" + feldKennung + ") nicht in kbvFeldListLDT31 gefunden.");
          // The set keeps each unknown identifier once, while the error is logged on every
          // occurrence.
          fehlendeFelder.add(feldKennung);
        }
      }
    }

    for (String line : lines) {
      if (line.length() > 7) {
        feldKennung = line.substring(3, 7);
        feldInhalt = line.substring(7, line.length());
        feld = kbvFeldlist.get(feldKennung);
        if (feld != null && feld.length > 0) {
          feldbezeichnung = feld[1];
          // @formatter:off
          String format = "%1$-5s %2$-5s %3$-" + Integer.toString(laengsteFeldBezeichnung) + "s %4$-" + Integer.toString(
              laengsterInhalt) + "s\n";
          // @formatter:on

          if (i == 0) {
            satzinhalt = String.format(format, "Satz", "Feld", "FeldBezeichnung", "Inhalt");
            i = 1;
          }
          // The Satz column always receives the fixed text "8205", whatever record the line came
          // from.
          satzinhalt += String.format(format, "8205", feldKennung, feldbezeichnung, feldInhalt);
        }
      }
    }
    endTime = new Date();
    LOG.debug("Time change Rohdatenformat:{}", Long.toString(endTime.getTime() - startTime.getTime()));

    if (fehlendeFelder != null && fehlendeFelder.size() > 0) {
    }
    return satzinhalt;
  }

}
