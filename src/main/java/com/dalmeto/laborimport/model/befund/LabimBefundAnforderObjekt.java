package com.dalmeto.laborimport.model.befund;

/**
 * Anforderer eines Befunds: aus LDT mit seiner Kennung (LANR oder Auftraggeber), aus HL7 mit dem
 * Namen. Was nicht geliefert wird, bleibt null.
 */
public class LabimBefundAnforderObjekt {
    /**
     * Fixed at construction; there are no setters.
     */
    private String identifier;
    private String nachname;
    private String vorname;

    /**
     * LDT form: both names stay null.
     */
    public LabimBefundAnforderObjekt(String identifier) {
        this.identifier = identifier;
    }

    /**
     * HL7 form: the identifier stays null.
     */
    public LabimBefundAnforderObjekt(String nachname, String vorname) {
        this.nachname = nachname;
        this.vorname = vorname;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNachname() {
        return nachname;
    }

    public String getVorname() {
        return vorname;
    }
}
