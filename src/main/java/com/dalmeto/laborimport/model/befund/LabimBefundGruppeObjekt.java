/*
 * Groups the tests of one HL7 result group under an identifier, a name, an alternate text and a
 * coding system. Only the name can be read back; the tests are added one at a time through
 * addLabortest.
 */
package com.dalmeto.laborimport.model.befund;

import java.util.ArrayList;
import java.util.List;

/**
 * Ergebnisgruppe eines HL7-Befunds. Die Tests bleiben zugleich im Befund selbst.
 */
public class LabimBefundGruppeObjekt {
    private String identifier;
    private String bezeichner;
    private String alternateText;
    private String codingSystem;
    /**
     * Holds the same test objects that the Befund holds, so a change to a test shows in both
     * places; the list has no getter here.
     */
    private List<LabimBefundLabortestObjekt> labortests = new ArrayList<>();

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getBezeichner() {
        return bezeichner;
    }

    public void setBezeichner(String bezeichner) {
        this.bezeichner = bezeichner;
    }

    public void setAlternateText(String alternateText) {
        this.alternateText = alternateText;
    }

    public void setCodingSystem(String codingSystem) {
        this.codingSystem = codingSystem;
    }

    public void addLabortest(LabimBefundLabortestObjekt labortest) {
        this.labortests.add(labortest);
    }
}
