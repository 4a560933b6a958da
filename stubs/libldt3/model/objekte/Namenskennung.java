/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0041 Namenskennung.
 */
package libldt3.model.objekte;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Namenskennung extends LdtObjekt {

	public Namenskennung(LdtKnoten k) {
		super(k);
	}

	public String getName() { return k.wert("7358"); }
	public LdtCode getStatus() { return als(k.wert("7420"), LdtCode::new); }
	public String getShorthand() { return k.wert("8990"); }
	public Anhang getAnhang() { return als(k.objekt("8110"), Anhang::new); }
}
