/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: 8410 Test-Ident with 8411 Testbezeichnung, 8418 Teststatus
 * and 7264 Test-Gerät-UID.
 */
package libldt31.model.klassen;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class TestMitGeraet extends LdtObjekt {

	public TestMitGeraet(LdtKnoten k) {
		super(k);
	}

	public String getValue() { return k.wert("8410"); }
	public String getTestbezeichnung() { return k.wert("8411"); }
	public LdtCode getErgebnisStatus() { return als(k.wert("8418"), LdtCode::new); }
	public String getTestGeraetUid() { return k.wert("7264"); }
}
