/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0022 Einsenderidentifikation.
 */
package libldt3.model.objekte;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Einsenderidentifikation extends LdtObjekt {

	public Einsenderidentifikation(LdtKnoten k) {
		super(k);
	}

	public Arztidentifikation getArztidentifikation() { return als(k.objekt("8114", "Obj_0014"), Arztidentifikation::new); }
	public Betriebsstaette getPermanentEstablishment() { return als(k.objekt("8119", "Obj_0019"), Betriebsstaette::new); }
}
