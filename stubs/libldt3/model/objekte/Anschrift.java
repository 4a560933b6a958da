/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0007 Anschrift.
 */
package libldt3.model.objekte;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Anschrift extends LdtObjekt {

	public Anschrift(LdtKnoten k) {
		super(k);
	}

	public String getStrasse() { return k.wert("3107"); }
	public String getHausnummer() { return k.wert("3109"); }
	public String getPlz() { return k.wert("3112"); }
	public String getOrt() { return k.wert("3113"); }
	public String getWohnsitzlaendercode() { return k.wert("3114"); }
	public String getPostfach() { return k.wert("3123"); }
}
