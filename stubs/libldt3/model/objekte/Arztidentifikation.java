/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0014 Arztidentifikation.
 */
package libldt3.model.objekte;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Arztidentifikation extends LdtObjekt {

	public Arztidentifikation(LdtKnoten k) {
		super(k);
	}

	public List<String> getLanr() { return k.werte("0212"); }
}
