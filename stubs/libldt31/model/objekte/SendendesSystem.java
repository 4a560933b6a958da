/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0051 Sendendes System.
 */
package libldt31.model.objekte;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class SendendesSystem extends LdtObjekt {

	public SendendesSystem(LdtKnoten k) {
		super(k);
	}

	public String getKvbPruefnummer() { return k.wert("0105"); }
	public String getEmpfaengerId() { return k.wert("8315"); }
	public LdtCode getVersion() { return als(k.wert("0001"), LdtCode::new); }
}
