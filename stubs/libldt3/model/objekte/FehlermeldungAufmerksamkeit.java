/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0026 Fehlermeldung/Aufmerksamkeit.
 */
package libldt3.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class FehlermeldungAufmerksamkeit extends LdtObjekt {

	public FehlermeldungAufmerksamkeit(LdtKnoten k) {
		super(k);
	}

	public LdtCode getBenachrichtigungsgrund() { return als(k.wert("7280"), LdtCode::new); }
	public Timestamp getTimestamp() { return als(k.objekt("8154", "Obj_0054"), Timestamp::new); }
	public List<Fliesstext> getText() { return alle(k.objekte("8167", "Obj_0068"), Fliesstext::new); }
	public List<Anhang> getAnhang() { return alle(k.objekte("8110"), Anhang::new); }
}
