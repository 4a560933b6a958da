package com.dalmeto.laborimport.model.enums;

import com.dalmeto.laborimport.model.ldtModel.LabimLDTFeldElement;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The LDT 2 field list of the record types in LabimLDTSatzArtEnum, in record order. The result and
 * order records share it: LabimLDT2Processor skips a listed field that a record lacks. Vorkommen
 * gives level and count: "11" once and "1n" repeating on the record level, "2x"/"3x" inside the
 * 8410 and 8434 groups (read by the processor from the group) and inside a 5001 fee number.
 */
public enum LabimLDTFeldListElementEnum {
    /**
     * values() returns the constants in declaration order, so moving a constant here changes the
     * order in which the processor looks for fields.
     */
    FELD_8000("8000", "11", "Satzart"),
    FELD_8100("8100", "11", "Satzlänge"),
    FELD_8310("8310", "11", "Anforderungs-Ident"),
    FELD_8311("8311", "11", "Auftragsnummer des Labors"),
    FELD_8301("8301", "11", "Eingangsdatum im Labor"),
    FELD_8302("8302", "11", "Berichtsdatum"),
    FELD_8303("8303", "11", "Berichtszeit"),
    FELD_8401("8401", "11", "Befundart"),
    FELD_8403("8403", "11", "Gebührenordnung"),
    FELD_3104("3104", "11", "Titel des Patienten"),
    FELD_3120("3120", "11", "Vorsatzwort"),
    FELD_3101("3101", "11", "Name des Patienten"),
    FELD_3102("3102", "11", "Vorname des Patienten"),
    FELD_3100("3100", "11", "Namenszusatz"),
    FELD_3103("3103", "11", "Geburtsdatum des Patienten"),
    /**
     * In the new format the processor reads the sex from 3110 instead, which LabimLDTSatz labels
     * itself.
     */
    FELD_8407("8407", "11", "Geschlecht des Patienten"),
    FELD_8405("8405", "11", "Patienteninformation"),
    FELD_8609("8609", "11", "Abrechnungstyp"),
    FELD_8615("8615", "11", "Auftraggeber"),
    FELD_8622("8622", "11", "Zusätzliche Werte HL7"),
    FELD_4207("4207", "1n", "Diagnose/Verdachtsdiagnose"),
    FELD_8490("8490", "1n", "Auftragsbezogene Hinweise"),
    /**
     * Opens a test group. The "2x" fields after it belong to that test.
     */
    FELD_8410("8410", "1n", "Test-Ident"),
    FELD_8411("8411", "21", "Testbezeichnung"),
    FELD_8418("8418", "21", "Teststatus"),
    FELD_8428("8428", "21", "Probenmaterial-Ident"),
    FELD_8429("8429", "21", "Probenmaterial-Nummer"),
    FELD_8430("8430", "21", "Probenmaterial-Bezeichnung"),
    /**
     * May repeat. LabimBefundMaterialObjekt keeps the repeats as one appended text.
     */
    FELD_8431("8431", "2n", "Probenmaterial-Spezifikation"),
    FELD_8432("8432", "21", "Abnahme-Datum"),
    FELD_8433("8433", "21", "Abnahme-Zeit"),
    FELD_8420("8420", "21", "Ergebnis-Wert"),
    FELD_8421("8421", "21", "Einheit"),
    FELD_8422("8422", "21", "Grenzwert-Indikator"),
    FELD_8460("8460", "2n", "Normalwert-Text"),
    FELD_8461("8461", "21", "Normalwert untere Grenze"),
    FELD_8462("8462", "21", "Normalwert obere Grenze"),
    FELD_8470("8470", "2n", "Testbezogene Hinweise"),
    FELD_8480("8480", "2n", "Ergebnis-Text"),
    /**
     * Opens a nested fee group inside the test. The "3x" fields after it belong to this fee
     * number.
     */
    FELD_5001("5001", "2n", "Gebührennummer"),
    FELD_5002("5002", "31", "Art der Untersuchung"),
    FELD_5005("5005", "31", "Multiplikator"),
    FELD_5009("5009", "3n", "Freier Begründungstext"),
    FELD_8406("8406", "31", "Kosten in Cent"),
    FELD_8614("8614", "31", "Abrechnung durch"),
    /**
     * A record-level group listed after the test fields. Its members are read from the group, not
     * from this list.
     */
    FELD_8434("8434", "1n", "Anforderungen");

    private final LabimLDTFeldElement feld;

    LabimLDTFeldListElementEnum(String feldID, String vorkommen, String feldBezeichnung) {
        this.feld = new LabimLDTFeldElement().setFeldID(feldID).setVorkommen(vorkommen).setFeldBezeichnung(feldBezeichnung);
    }

    /**
     * The ordered field list of the record type, empty for a record type that is not listed.
     */
    public static List<LabimLDTFeldListElementEnum> allValuesForSatzart(String satzKennung) {
        // Every known record type gets the same list. An unknown or null ID gives the empty list,
        // since stzID.equals(null) is false.
        if (LabimLDTSatzArtEnum.forStzID(satzKennung) == null)
            return Collections.emptyList();
        // Fixed-size list: add or remove throws UnsupportedOperationException.
        return Arrays.asList(values());
    }

    public String getFeldID() {
        return feld.getFeldID();
    }

    /**
     * Returns the same value as getFeldID.
     */
    public String getFeldkennung() {
        return feld.getFeldID();
    }

    public String getVorkommen() {
        return feld.getVorkommen();
    }

    public String getFeldBezeichnung() {
        return feld.getFeldBezeichnung();
    }
}
