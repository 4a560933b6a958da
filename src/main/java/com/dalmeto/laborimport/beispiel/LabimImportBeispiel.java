/*
 * Imports every file named on the command line and prints what came back to standard output. main
 * creates one temporary directory for all files. For each path it builds an import object with
 * that folder for attachments and runs LabimLabordateienImportieren on it. It then prints the
 * file's format, charset and LDT version, each Befund, and each error. druckeBefund descends from
 * a Befund to its patient, lab, requesters and tests, and druckeTest descends from a test to its
 * fee numbers, elements, germs, antibiograms, HPV results and attachments. druckeAnhaenge and
 * datum are shared by both levels.
 */
package com.dalmeto.laborimport.beispiel;

import com.dalmeto.laborimport.importFile.LabimLabordateienImportieren;
import com.dalmeto.laborimport.model.LabimLabordatenImportObjekt;
import com.dalmeto.laborimport.model.befund.LabimAdresseObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundAnforderObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundGNRObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLBAntibiogrammObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLBKeimObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLBWirkstoffObejkt;
import com.dalmeto.laborimport.model.befund.LabimBefundLabortestObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundLbTestElementObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundObjekt;
import com.dalmeto.laborimport.model.befund.LabimBefundHpvRiskObjekt;
import com.dalmeto.laborimport.model.befund.LabimLBAntibiogrammErgebnisObjekt;
import com.dalmeto.laborimport.model.befund.LabimLBZytoHpvBefundObjekt;
import com.dalmeto.laborimport.model.befund.LabimLDTAnhangDateiObjekt;
import com.dalmeto.laborimport.model.befund.LabimLDTFehler;
import com.dalmeto.laborimport.model.befund.LabimLaborObjekt;
import com.dalmeto.laborimport.model.befund.LabimPatientObjekt;
import com.dalmeto.laborimport.model.enums.LabimLabordatenImportTyp;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Beispiel: macht den Teil des aufrufenden Programms. Jede Datei wird importiert, dann wird
 * ausgegeben, was zurueckkam.
 */
public class LabimImportBeispiel {

  public static void main(String[] args) throws IOException {
    // The directory is created once, before the loop, so the attachments of all files end up in
    // the same folder; it is not deleted here.
    File tempFolder = Files.createTempDirectory("laborimport").toFile();
    for (String pfad : args) {
      // setTempFolderForFiles returns the object itself, so the chained expression still yields
      // the import object assigned to obj.
      LabimLabordatenImportObjekt obj = new LabimLabordatenImportObjekt(new File(pfad), LabimLabordatenImportTyp.LABORDATENDATEI_LAB)
          .setTempFolderForFiles(tempFolder);
      // The import fills obj in place and returns nothing used here, so every line below must run
      // after this call to see format, charset, Befunde and errors.
      new LabimLabordateienImportieren(obj).importLaborDataToObj();
      // String concatenation prints "null" for any value the import left unset, for example the
      // LDT version of a file that is not LDT.
      System.out.println("Datei " + pfad + ": Format " + obj.getLaborFormat() + ", Zeichensatz " + obj.getCharset()
          + ", LDT-Version " + obj.getLdtVersion());
      for (LabimBefundObjekt befund : obj.getBefunde())
        druckeBefund(befund);
      // Errors are printed after all Befunde of the same file, so a Befund that was read before a
      // failure still appears above its error.
      for (LabimLDTFehler fehler : obj.getFehler())
        System.out.println("Fehler: " + fehler.getText());
    }
  }

  private static void druckeBefund(LabimBefundObjekt b) {
    System.out.println("Befund: Satzart " + b.getSatzart() + ", Anforderungsident " + b.getAnforderungsident()
        + ", Auftragsnummer Labor " + b.getAuftragsnummerLabor() + ", Befundart " + b.getBefundart());
    LabimPatientObjekt p = b.getPatient();
    // datum returns null for a missing date, which the concatenation prints as "geb. null".
    System.out.println("  Patient: " + p.getName() + ", " + p.getVorname() + ", geb. " + datum(p.getGeburtsdatum())
        + ", Geschlecht " + p.getGeschlechtStr());
    LabimLaborObjekt l = b.getLabor();
    // A Befund without a lab skips the whole lab line; a lab without an address prints only its
    // name and BSNR.
    if (l != null) {
      LabimAdresseObjekt a = l.getAdresse();
      System.out.println("  Labor: " + l.getLaborName8320() + ", BSNR " + l.getBsnr0201() + (a == null ? ""
          : ", " + a.getStrasse() + " " + a.getHausnummer() + ", " + a.getPlz() + " " + a.getOrt()));
    }
    // The HL7 sender line appears only when the Befund carries HL7 extra values, which is checked
    // before the two getter calls.
    if (b.getZusaetzlichWerteHL7() != null)
      System.out.println("  Absender (HL7): " + b.getZusaetzlichWerteHL7().getSendingApplication() + " / "
          + b.getZusaetzlichWerteHL7().getSendingFacility());
    for (LabimBefundAnforderObjekt anf : b.getAlleAnforderer())
      System.out.println("  Anforderer: " + anf.getIdentifier() + " " + anf.getNachname() + " " + anf.getVorname());
    for (LabimBefundLabortestObjekt t : b.getLabortestObjekts())
      druckeTest(t);
    druckeAnhaenge(b.getAnhaenge());
    // The raw data come last and start on their own line, so the parsed values above can be
    // compared with them.
    System.out.println("  Rohdaten:\n" + b.getRohDaten());
  }

  private static void druckeTest(LabimBefundLabortestObjekt t) {
    // Both forms of the result are printed: the string as stored and the float, which stays 0.0
    // when the import never set it.
    System.out.println("  Test " + t.getTestident() + " \"" + t.getTestbezeichnung() + "\": " + t.getErgebniswertAsString()
        + " (" + t.getErgebniswert() + ") " + t.getEinheit() + ", Normbereich " + t.getNormalwertuntergrenze() + " - "
        + t.getNormalwertobergrenze() + " " + t.getNormwertTexte() + ", Indikator " + t.getGrenzwertindikator()
        + ", Abnahme " + datum(t.getAbnahmeDatum()));
    // The material object is created with every test, so it is read here without a null check.
    System.out.println("    Texte: " + t.getErgebnisTexte() + "; Hinweise: " + t.getTestbezogeneHinweise() + "; Anforderung: "
        + t.getAnforderungen() + "; Material: "
        + t.getLdtMaterial().getProbenmaterialIdent() + " " + t.getLdtMaterial().getProbenmaterialBezeichnung());
    for (LabimBefundGNRObjekt gnr : t.getLabimBefundGNRObjekte())
      System.out.println("    Gebuehrennummer " + gnr.getGebuehrennummer());
    for (LabimBefundLbTestElementObjekt e : t.getLabimBefundLbTestElementObjekte())
      System.out.println("    " + e.getBezeichner() + " = " + e.getWert());
    for (LabimBefundLBKeimObjekt k : t.getKeime())
      System.out.println("    Keim " + k.getKeimName());
    // One line is printed per result, per active substance, per antibiogram; an antibiogram
    // without substances prints nothing.
    for (LabimBefundLBAntibiogrammObjekt ab : t.getAntibiogramme())
      for (LabimBefundLBWirkstoffObejkt w : ab.getWirkstoffe())
        for (LabimLBAntibiogrammErgebnisObjekt e : w.getAntibiogrammErgebnisse())
          System.out.println("    Antibiogramm " + w.getName() + ": " + e.getSensitivity() + " " + e.getResistenzInterpretation());
    // Each HPV type is printed with "high risk " or "low risk " from isHighRisk, followed by its
    // type and its status; a null status prints as "null".
    for (LabimLBZytoHpvBefundObjekt hpv : t.getLbZytoHpvBefunde())
      for (LabimBefundHpvRiskObjekt r : hpv.getHpvRiskObjekts())
        System.out.println("    HPV " + (r.isHighRisk() ? "high risk " : "low risk ") + r.getHpvVirusTyp() + ": " + r.getStatus());
    // Test attachments use the same helper and the same two-space indent as Befund attachments.
    druckeAnhaenge(t.getAnhaenge());
  }

  private static void druckeAnhaenge(List<LabimLDTAnhangDateiObjekt> anhaenge) {
    // An empty list prints nothing; each attachment prints the local absolute path it was written
    // to.
    for (LabimLDTAnhangDateiObjekt anhang : anhaenge)
      System.out.println("  Anhang geschrieben: " + anhang.getLocalAbsolutDokumentPfad());
  }

  private static String datum(Date datum) {
    // A new SimpleDateFormat is built on every call; a null date is passed through as null instead
    // of being formatted.
    return datum == null ? null : new SimpleDateFormat("dd.MM.yyyy").format(datum);
  }
}
