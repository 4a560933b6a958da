/*
 * Holds one field entry's ID, occurrence, name, type, condition code, explanation and position,
 * with no validation or other logic. Every setter returns this so calls can be chained.
 */
package com.dalmeto.laborimport.model.ldtModel;

public class LabimLDTFeldElement {

    private String feldID;
    private String vorkommen;
    private String feldBezeichnung;
    private String feldart;
    /**
     * The int fields bedingung and position read 0 until set, while the String fields stay null.
     */
    private int bedingung;
    private String erlaeuterung;
    private int position;

    /**
     * Creates an empty entry; values come only through the setters.
     */
    public LabimLDTFeldElement() {
    }

    public String getFeldID() {
        return this.feldID;
    }
    
    public LabimLDTFeldElement setFeldID(String feldID) {
        this.feldID = feldID;
        return this;
    }

    public String getVorkommen() {
        return this.vorkommen;
    }
    
    public LabimLDTFeldElement setVorkommen(String vorkommen) {
        this.vorkommen = vorkommen;
        return this;
    }

    public String getFeldBezeichnung() {
        return this.feldBezeichnung;
    }
    
    public LabimLDTFeldElement setFeldBezeichnung(String feldBezeichnung) {
        this.feldBezeichnung = feldBezeichnung;
        return this;
    }

    public String getFeldart() {
        return this.feldart;
    }
    
    public LabimLDTFeldElement setFeldart(String feldart) {
        this.feldart = feldart;
        return this;
    }

    public int getBedingung() {
        return this.bedingung;
    }
    
    public LabimLDTFeldElement setBedingung(int bedingung) {
        this.bedingung = bedingung;
        return this;
    }

    public String getErlaeuterung() {
        return this.erlaeuterung;
    }
    
    public LabimLDTFeldElement setErlaeuterung(String erlaeuterung) {
        this.erlaeuterung = erlaeuterung;
        return this;
    }
    
    public int getPosition() {
		return position;
	}

	/**
	 * The position is stored as given; no range is enforced.
	 */
	public LabimLDTFeldElement setPosition(int position) {
		this.position = position;
		return this;
	}
}
