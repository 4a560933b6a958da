/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: record 8230.
 */
package libldt3.model.saetze;

import libldt3.core.LdtKnoten;

public class PraxisDatenpaketHeader extends Satz {

	public PraxisDatenpaketHeader(LdtKnoten k) {
		super(k);
	}
}
