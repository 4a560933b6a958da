/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0041 Namenskennung.
 */
package libldt31.model.objekte;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Namenskennung extends LdtObjekt {

	public Namenskennung(LdtKnoten k) {
		super(k);
	}

	public String getName() { return k.wert("7358"); }
	public String getShorthand() { return k.wert("8990"); }
	public LdtCode getStatus() { return als(k.wert("7420"), LdtCode::new); }
	public Anhang getAnhang() { return als(k.objekt("8110"), Anhang::new); }
}
