/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Satzart 8230 P-Datenpaket-Header.
 */
package libldt31.model.saetze;

import libldt3.core.LdtKnoten;

public class PraxisDatenpaketHeader extends Satz {

	public PraxisDatenpaketHeader(LdtKnoten k) {
		super(k);
	}
}
