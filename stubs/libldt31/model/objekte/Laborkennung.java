/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0036 Laborkennung.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Laborkennung extends LdtObjekt {

	public Laborkennung(LdtKnoten k) {
		super(k);
	}

	public String getLaborStandortId() { return k.wert("8324"); }
	public List<String> getKatalogUrl() { return k.werte("7352"); }
	public Organisation getLaborbezeichnung() { return als(k.objekt("8239"), Organisation::new); }
	public LdtCode getLaborart() { return als(k.wert("7266"), LdtCode::new); }
}
