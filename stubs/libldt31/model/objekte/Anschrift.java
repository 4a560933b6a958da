/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0007 Anschrift.
 */
package libldt31.model.objekte;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Anschrift extends LdtObjekt {

	public Anschrift(LdtKnoten k) {
		super(k);
	}

	public String getOrt() { return k.wert("3113"); }
	public String getHausnummer() { return k.wert("3109"); }
	public String getStrasse() { return k.wert("3107"); }
	public String getPlz() { return k.wert("3112"); }
	public String getPostfach() { return k.wert("3123"); }
	public String getWohnsitzlaendercode() { return k.wert("3114"); }
}
