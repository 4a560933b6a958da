/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: a record (8000 to
 * 8001).
 */
package libldt3.model.saetze;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public abstract class Satz extends LdtObjekt {

	protected Satz(LdtKnoten k) {
		super(k);
	}
}
