/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0014 Arztidentifikation.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Arztidentifikation extends LdtObjekt {

	public Arztidentifikation(LdtKnoten k) {
		super(k);
	}

	public List<String> getLanr() { return k.werte("0212"); }
}
