/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0040 Mutterschaft.
 */
package libldt31.model.objekte;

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
