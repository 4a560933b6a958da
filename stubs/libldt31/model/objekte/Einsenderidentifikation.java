/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0022 Einsenderidentifikation.
 */
package libldt31.model.objekte;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Einsenderidentifikation extends LdtObjekt {

	public Einsenderidentifikation(LdtKnoten k) {
		super(k);
	}

	public Arztidentifikation getArztidentifikation() { return als(k.objekt("8114"), Arztidentifikation::new); }
	public Betriebsstaette getPermanentEstablishment() { return als(k.objekt("8119"), Betriebsstaette::new); }
}
