/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0051 Sendendes System.
 */
package libldt3.model.objekte;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class SendendesSystem extends LdtObjekt {

	public SendendesSystem(LdtKnoten k) {
		super(k);
	}

	public LdtCode getVersion() { return als(k.wert("0001"), LdtCode::new); }
	public String getKvbPruefnummer() { return k.wert("0105"); }
	public String getEmpfaengerId() { return k.wert("8315"); }
}
