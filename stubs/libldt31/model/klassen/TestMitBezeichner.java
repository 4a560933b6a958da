/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: 8410 Test-Ident with its 8411 Testbezeichnung.
 */
package libldt31.model.klassen;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class TestMitBezeichner extends LdtObjekt {

	public TestMitBezeichner(LdtKnoten k) {
		super(k);
	}

	public String getValue() { return k.wert("8410"); }
	public String getTestbezeichnung() { return k.wert("8411"); }
}
