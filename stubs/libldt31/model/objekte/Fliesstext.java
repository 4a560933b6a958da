/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0068 Fließtext.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Fliesstext extends LdtObjekt {

	public Fliesstext(LdtKnoten k) {
		super(k);
	}

	public List<String> getText() { return k.werte("3564"); }
	public List<String> getBase64text() { return k.werte("6329"); }
}
