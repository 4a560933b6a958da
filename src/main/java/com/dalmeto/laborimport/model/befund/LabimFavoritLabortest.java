/*
 * Stores one favourite lab test as three strings: billing codes, a short code and a device name.
 */
package com.dalmeto.laborimport.model.befund;

public class LabimFavoritLabortest {
    private String abrechnungsziffern;
    private String kuerzel;
    private String laborgeraetName;

    /**
     * Turns a null device name into an empty string, so this constructor always leaves it
     * non-null; the other two values are stored as given, null included.
     */
    public LabimFavoritLabortest(String abrechnungsziffern, String kuerzel, String laborgeraetName) {
        this.abrechnungsziffern = abrechnungsziffern;
        this.kuerzel = kuerzel;
        if(laborgeraetName == null) this.laborgeraetName = "";
        else this.laborgeraetName  =  laborgeraetName;
    }

    /**
     * Leaves all three fields null; setLaborgeraetName also stores null unchanged, unlike the
     * three-argument constructor.
     */
    public LabimFavoritLabortest(){
        super();
    }

    public String getLaborgeraetName() {
        return laborgeraetName;
    }

    public void setLaborgeraetName(String laborgeraetName) {
        this.laborgeraetName = laborgeraetName;
    }

    public String getAbrechnungsziffern() {
        return abrechnungsziffern;
    }

    public void setAbrechnungsziffern(String abrechnungsziffern) {
        this.abrechnungsziffern = abrechnungsziffern;
    }

    public String getKuerzel() {
        return kuerzel;
    }

    public void setKuerzel(String kuerzel) {
        this.kuerzel = kuerzel;
    }
}
