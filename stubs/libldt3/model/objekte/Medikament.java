/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0070 Medikament.
 */
package libldt3.model.objekte;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Medikament extends LdtObjekt {

	public Medikament(LdtKnoten k) {
		super(k);
	}

	public String getHandelsname() { return k.wert("6208"); }
}
