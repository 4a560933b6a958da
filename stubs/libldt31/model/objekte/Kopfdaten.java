/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0032 Kopfdaten.
 */
package libldt31.model.objekte;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Kopfdaten extends LdtObjekt {

	public Kopfdaten(LdtKnoten k) {
		super(k);
	}

	public SendendesSystem getSendendesSystem() { return als(k.objekt("8151", "Obj_0051"), SendendesSystem::new); }
}
