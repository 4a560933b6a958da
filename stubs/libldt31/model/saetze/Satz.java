/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: a record (8000 ... 8001).
 */
package libldt31.model.saetze;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Satz extends LdtObjekt {

	public Satz(LdtKnoten k) {
		super(k);
	}
}
