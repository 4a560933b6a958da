/*
 * Splits a flat LDT field list into records, sorts them by record ID into data-carrier and packet
 * headers and footers, order records and finding records, and copies sender and lab details from
 * the packet headers into its own fields. readBefundSaetze drives the whole path:
 * splitFelderArrayIntoSaetze cuts records at each 8000 field, readBefundSaetzeFromCompleteSatzlist
 * routes them, and fillDatensatzInformation copies header fields into state that getLabor and
 * isNewFormat read afterwards. Until readBefundSaetze has run, getLabor returns nulls and the
 * default addresses.
 */
package com.dalmeto.laborimport.model.ldtModel;

import com.dalmeto.laborimport.model.befund.LabimAdresseObjekt;
import com.dalmeto.laborimport.model.befund.LabimLaborObjekt;

import java.lang.invoke.MethodHandles;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LabimLDTDatentraeger {
    /**
     * Matched case-insensitively as a prefix of field 9212, so a version starting with "ldt1014"
     * also counts as the new format.
     */
    private static final String NEW_LDTVERSION_PREFIX              = "LDT1014";

    private static final Logger LOG                                = LoggerFactory
                                                                           .getLogger( MethodHandles.lookup().lookupClass() );
    
    private boolean alreadyInitiated = false;
    /**
     * Header and footer records start as empty instances, so their getters return an empty
     * LabimLDTSatz rather than null when the input lacks that record; a parsed record replaces the
     * instance instead of filling it.
     */
    private LabimLDTSatz datentraegerheader = new LabimLDTSatz();
    private LabimLDTSatz datentraegerfooter = new LabimLDTSatz();
    private LabimLDTSatz ldatenpaketheader = new LabimLDTSatz();
    private LabimLDTSatz ldatenpaketfooter = new LabimLDTSatz();
    private LabimLDTSatz pdatenpaketheader = new LabimLDTSatz();
    private LabimLDTSatz pdatenpaketfooter = new LabimLDTSatz();
    /**
     * Replaced as a whole on each readBefundSaetze call.
     */
    private List<LabimLDTSatz> befundsaetze = new ArrayList<LabimLDTSatz>();
    /**
     * Only appended to in this class, so order records from repeated readBefundSaetze calls add
     * up.
     */
    private List<LabimLDTSatz> auftragSaetze = new ArrayList<LabimLDTSatz>();
    
    private String versionDerSatzbeschreibung;
    private String bsnr;
    private String bsnrBezeichnung;
    private String lanr;
    private String arztName;
    private LabimAdresseObjekt bsnrAdresse = new LabimAdresseObjekt();
    private String laborName;
    private String labor8300;
    private LabimAdresseObjekt laboradresse = new LabimAdresseObjekt();
    private String kbvPruefnummer;
    private String zeichensatz;
    private String kundenNummer;
    /**
     * Holds the object's construction time and keeps it unless a 9103 field parses.
     */
    private Date erstellungsDatum = new Date();
    private String allgemeineInformationen;
    
    public LabimLDTDatentraeger() {
        // No header field sets the country, so both addresses keep "D".
        this.bsnrAdresse.setLand("D");
        this.laboradresse.setLand("D");
    }
    
    public LabimLDTSatz getDatenTraegerHeader() {
        return this.datentraegerheader;
    }
    
    public LabimLDTSatz getDatenTraegerFooter() {
        return this.datentraegerfooter;
    }
    
    public LabimLDTSatz getLDatenPaketHeader() {
        return this.ldatenpaketheader;
    }
    
    public LabimLDTSatz getLDatenPaketFooter() {
        return this.ldatenpaketfooter;
    }
    
    public List<LabimLDTSatz> getBefundsaetze() {
        return this.befundsaetze;
    }
    
    public List<LabimLDTSatz> getAuftragSaetze() {
        return this.auftragSaetze;
    }
    
    public LabimLDTSatz getPdatenpaketheader() {
        return pdatenpaketheader;
    }
    
    public LabimLDTSatz getPdatenpaketfooter() {
        return pdatenpaketfooter;
    }
    
    /**
     * Builds a new result on each call from the state filled by fillDatensatzInformation. lanr and
     * arztName keep a newline after each joined entry: two 0212 fields "A" and "B" give "A\nB\n".
     */
    public LabimLaborObjekt getLabor() {
        LabimLaborObjekt result = new LabimLaborObjekt();
        result.setAdresse( this.laboradresse );
        result.setSatzVersion9212( this.versionDerSatzbeschreibung );
        result.setBsnr0201( this.bsnr );
        result.setBsnrBezeichnung0203( this.bsnrBezeichnung );
        result.setLanr0212( this.lanr );
        result.setLanrArztName0211( this.arztName );
        result.setLaborName8320( this.laborName );
        result.setLabor8300( this.labor8300 );
        result.setKbvPruefnummer0101( this.kbvPruefnummer );
        result.setZeichenSatz9106( this.zeichensatz );
        result.setKundenNummer8312( this.kundenNummer );
        result.setErstellungsDatum9103( this.erstellungsDatum );
        result.setAllgInformationen9472( this.allgemeineInformationen );
        return result;
    }
    
    /**
     * Must run before getLabor and isNewFormat can return header data. Returns the same list it
     * stores as befundsaetze.
     */
    public List<LabimLDTSatz> readBefundSaetze(List<LabimLDTFeld> gesamteFeldListe) {
        List<LabimLDTSatz> gesamteDatenSatzListe = this.splitFelderArrayIntoSaetze( gesamteFeldListe );
        this.befundsaetze = this.readBefundSaetzeFromCompleteSatzlist( gesamteDatenSatzListe );
        return this.befundsaetze;
    }
    
    /**
     * Splits the flat field list into records, starting a new record before each field 8000. An
     * empty list gives no records.
     */
    private List<LabimLDTSatz> splitFelderArrayIntoSaetze(List<LabimLDTFeld> gesamteFeldListe) {
        List<LabimLDTSatz> alleSaetze = new ArrayList<LabimLDTSatz>();
        
        int index = 0;
        LabimLDTSatz aktuellerSatz = new LabimLDTSatz();
        // index is advanced before the add, so get(index) below already looks at the next field.
        // For fields 8000, 9212, 8000, 3101 the cut falls after 9212, giving two records of two
        // fields each.
        while (index < gesamteFeldListe.size()) {
            index++;
            aktuellerSatz.addFeld( gesamteFeldListe.get( index - 1 ) );
            // Checked before the look-ahead so get(index) never reads past the end; this is also
            // where the last record is stored.
            if (gesamteFeldListe.size() == index) {
                // Ende der Liste erreicht
                alleSaetze.add( aktuellerSatz );
                break;
            }
            if (gesamteFeldListe.get( index ).feldKennung.compareTo( "8000" ) == 0) {
                // neuer Satz erreicht
                alleSaetze.add( aktuellerSatz );
                aktuellerSatz = new LabimLDTSatz();
            }
        }
        LOG.debug( alleSaetze.toString() );
        return alleSaetze;
    }
    
    /**
     * Routes records by getSatzKennung, which for records built by addFeld falls back to the first
     * field's content. For every record after the first, that is the value of the 8000 field that
     * opened it.
     */
    private List<LabimLDTSatz> readBefundSaetzeFromCompleteSatzlist(List<LabimLDTSatz> alleSaetze) {
        List<LabimLDTSatz> befundSaetze = new ArrayList<LabimLDTSatz>();
        
        for (int i = 0; i < alleSaetze.size(); i++) {
            LabimLDTSatz labimLdtSatz = alleSaetze.get( i );
            String satzKennung = labimLdtSatz.getSatzKennung();
            
            if (satzKennung != null && satzKennung.length() > 0) {
                
                if (satzKennung.compareTo( "0020" ) == 0) {
                    // A later record with the same header ID replaces an earlier one.
                    this.datentraegerheader = labimLdtSatz;
                } else if (satzKennung.compareTo( "0021" ) == 0) {
                    this.datentraegerfooter = labimLdtSatz;
                } else if (satzKennung.compareTo( "8220" ) == 0) {
                    this.ldatenpaketheader = labimLdtSatz;
                    // Both packet headers feed the same state, so an 8230 header that comes later
                    // overwrites single-value fields already taken from an 8220 header.
                    this.fillDatensatzInformation( this.ldatenpaketheader );
                } else if (satzKennung.compareTo( "8221" ) == 0) {
                    this.ldatenpaketfooter = labimLdtSatz;
                } else if (satzKennung.compareTo( "8230" ) == 0) {
                    this.pdatenpaketheader = labimLdtSatz;
                    this.fillDatensatzInformation( this.pdatenpaketheader );
                } else if (satzKennung.compareTo( "8231" ) == 0) {
                    this.pdatenpaketfooter = labimLdtSatz;
                } else if (satzKennung.equals( "8218" ) || satzKennung.equals( "8219" )) {
                    // Order records go to auftragSaetze and are left out of the returned list.
                    this.auftragSaetze.add( labimLdtSatz );
                } else {
                    // Every record with any other ID counts as a finding.
                    befundSaetze.add( labimLdtSatz );
                }
            } else {
                // A record without an ID is logged and dropped.
                LOG.error( "keine Satzkennung gefunden" );
            }
        }
        return befundSaetze;
    }
    
    /**
     * Single-value fields keep the last value seen. Fields 0211, 0212 and 9472 append each value
     * plus a newline across all headers read.
     */
    private void fillDatensatzInformation(LabimLDTSatz labimLdtSatzHeader) {
        int satzlaenge = labimLdtSatzHeader.getSatzInhalt().size();
        for (int i = 0; i < satzlaenge; i++) {
            LabimLDTFeld aktuellesFeld = labimLdtSatzHeader.getSatzInhalt().get( i );
            
            // IDs are parsed as integers, so "0201" matches case 201. A non-numeric ID throws
            // NumberFormatException out of readBefundSaetze.
            switch (Integer.parseInt( aktuellesFeld.getKennung() )) {
                case 101:
                    this.kbvPruefnummer = aktuellesFeld.getFeldInhalt();
                    break;
                case 201:
                    this.bsnr = aktuellesFeld.getFeldInhalt();
                    break;
                case 203:
                    this.bsnrBezeichnung = aktuellesFeld.getFeldInhalt();
                    break;
                case 205:
                    this.bsnrAdresse.setStrasse( aktuellesFeld.getFeldInhalt() );
                    break;
                case 211:
                    if (this.arztName == null) {
                        this.arztName = "";
                    }
                    this.arztName = this.arztName + aktuellesFeld.getFeldInhalt() + "\n";
                    break;
                case 212:
                    if (this.lanr == null) {
                        this.lanr = "";
                    }
                    this.lanr = this.lanr + aktuellesFeld.getFeldInhalt() + "\n";
                    break;
                case 215:
                    this.bsnrAdresse.setPlz( aktuellesFeld.getFeldInhalt() );
                    break;
                case 216:
                    this.bsnrAdresse.setOrt( aktuellesFeld.getFeldInhalt() );
                    break;
                case 8300:
                    this.labor8300 = aktuellesFeld.getFeldInhalt();
                    break;
                case 8312:
                    this.kundenNummer = aktuellesFeld.getFeldInhalt();
                    break;
                case 8320:
                    this.laborName = aktuellesFeld.getFeldInhalt();
                    break;
                case 8321:
                    this.laboradresse.setStrasse( aktuellesFeld.getFeldInhalt() );
                    break;
                case 8322:
                    this.laboradresse.setPlz( aktuellesFeld.getFeldInhalt() );
                    break;
                case 8323:
                    this.laboradresse.setOrt( aktuellesFeld.getFeldInhalt() );
                    break;
                case 9103:
                    // The pattern depends on the 9212 value read so far, so 9212 must come before
                    // 9103 in this header or come from an earlier header; otherwise the
                    // day-month-year pattern is used.
                    DateFormat df = this.isNewFormat() ? new SimpleDateFormat( "yyyyMMdd" ) : new SimpleDateFormat( "ddMMyyyy" );
                    try {
                        this.erstellungsDatum = df.parse( aktuellesFeld.getFeldInhalt() );
                    }
                    catch (ParseException pe) {
                        LOG.error( "Fehler im Datentraeger-Datum: ", pe );
                        pe.printStackTrace();
                    }
                    
                    break;
                case 9106:
                    this.zeichensatz = aktuellesFeld.getFeldInhalt();
                    break;
                case 9212:
                    this.versionDerSatzbeschreibung = aktuellesFeld.getFeldInhalt();
                    break;
                case 9472:
                    if (this.allgemeineInformationen == null) {
                        this.allgemeineInformationen = "";
                    }
                    this.allgemeineInformationen = this.allgemeineInformationen + aktuellesFeld.getFeldInhalt() + "\n";
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Returns false while no 9212 value has been read.
     */
    public boolean isNewFormat() {
        if ((this.versionDerSatzbeschreibung != null) && this.versionDerSatzbeschreibung.toLowerCase().startsWith( NEW_LDTVERSION_PREFIX.toLowerCase() )) {
            return true;
        }
        return false;
    }
    
    /**
     * Takes the record ID from the first field's content and keeps feldList itself as the record's
     * field list. An empty list throws IndexOutOfBoundsException, and an ID that is not exactly
     * four characters makes setSatzKennung throw IllegalArgumentException.
     */
    public LabimLDTSatz initiateXDTSatzFromFeldList(List<LabimLDTFeld> feldList) {
        LabimLDTSatz newXDTSatz = new LabimLDTSatz();
        newXDTSatz.setSatzKennung( feldList.get( 0 ).feldInhalt );
        newXDTSatz.setSatzInhalt( feldList );
        
        return newXDTSatz;
    }
    
    public String getVersionDerSatzbeschreibung() {
        return this.versionDerSatzbeschreibung;
    }
}
