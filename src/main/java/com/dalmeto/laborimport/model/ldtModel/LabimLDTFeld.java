/*
 * Holds one LDT field: a four-character ID fixed at construction, its text content and optional
 * length bounds; each setter returns this so calls can be chained.
 */
package com.dalmeto.laborimport.model.ldtModel;

public class LabimLDTFeld {

	protected String feldKennung;
	protected Integer maxLaenge;
	protected Integer minLaenge;
	protected String feldInhalt;

	public LabimLDTFeld(String feldKennung) {
		if (feldKennung != null && feldKennung.length() == 4) {
			this.feldKennung = feldKennung;
		} else {
			throw new IllegalArgumentException("Feldkennung muss genau vier Zeichen lang sein");
		}
	}

	public String getKennung() {
		return feldKennung;
	}

	/**
	 * Keeps only an upper bound, because any earlier minimum is cleared.
	 */
	public LabimLDTFeld setMaxLaenge(int maxLaenge) {
		if (maxLaenge > 0) {
			minLaenge = null;
			this.maxLaenge = maxLaenge;
		} else {
			throw new IllegalArgumentException("L\u00e4nge muss echt positiv sein");
		}
		return this;
	}

	/**
	 * Both bounds must be positive and the minimum may equal the maximum: (2,5) and (3,3) pass,
	 * (5,2) throws.
	 */
	public LabimLDTFeld setLaenge(int minLaenge, int maxLaenge) {
		if (minLaenge > 0 && maxLaenge > 0) {
			if (minLaenge <= maxLaenge) {
				this.minLaenge = minLaenge;
				this.maxLaenge = maxLaenge;
			} else {
				throw new IllegalArgumentException("Minimale L\u00e4nge muss kleiner sein als maximale");
			}
		} else {
			throw new IllegalArgumentException("L\u00e4ngen m\u00fcssen echt positiv sein");
		}
		return this;
	}

	public LabimLDTFeld setInhalt(String inhalt) {
		feldInhalt = inhalt;
		return this;
	}

	public String getFeldInhalt() {
		return feldInhalt;
	}
}
