/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0070 Medikament.
 */
package libldt31.model.objekte;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Medikament extends LdtObjekt {

	public Medikament(LdtKnoten k) {
		super(k);
	}

	public String getHandelsname() { return k.wert("6208"); }
}
