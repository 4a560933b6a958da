/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0026 Fehlermeldung/Aufmerksamkeit.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt31.model.enums.Benachrichtigungsgrund;

public class FehlermeldungAufmerksamkeit extends LdtObjekt {

	public FehlermeldungAufmerksamkeit(LdtKnoten k) {
		super(k);
	}

	public List<Benachrichtigungsgrund> getBenachrichtigungsgrund() { return alle(k.werte("7280"), Benachrichtigungsgrund::new); }

	/** 8154 Timestamp. */
	public Timestamp getTimestamp() { return als(k.objekt("8154"), Timestamp::new); }

	/** 8167 Zusätzliche Informationen. */
	public List<Fliesstext> getText() { return alle(k.objekte("8167"), Fliesstext::new); }
	public List<Anhang> getAnhang() { return alle(k.objekte("8110"), Anhang::new); }
}
