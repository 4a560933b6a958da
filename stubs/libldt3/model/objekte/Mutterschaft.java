/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0040 Mutterschaft.
 */
package libldt3.model.objekte;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Mutterschaft extends LdtObjekt {

	public Mutterschaft(LdtKnoten k) {
		super(k);
	}

	public Integer getAnzahlGeburten() { return k.zahl("3664"); }
	public Integer getAnzahlKinder() { return k.zahl("3666"); }
	public Integer getAnzahlSchwangerschaften() { return k.zahl("3668"); }
}
