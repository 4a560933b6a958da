/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0017 Befundinformationen.
 */
package libldt3.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Befundinformationen extends LdtObjekt {

	public Befundinformationen(LdtKnoten k) {
		super(k);
	}

	public OrderNumber getOrderNumber() { return als(k.gruppe("8310", "8214", "8215"), OrderNumber::new); }
	public String getOrderId() { return k.wert("8311"); }
	public LdtCode getType() { return als(k.wert("8401"), LdtCode::new); }
	public List<String> getAusnahmeindikation() { return k.werte("4229"); }
	public Timestamp getTimestampBefunderstellung() { return als(k.objekt("8216"), Timestamp::new); }
	public List<Fliesstext> getZusaetzlicheInformationen() { return alle(k.objekte("8167"), Fliesstext::new); }
	public List<Anhang> getAnhang() { return alle(k.objekte("8110"), Anhang::new); }
	public List<FehlermeldungAufmerksamkeit> getFehlermeldungAufmerksamkeit() { return alle(k.objekte("8126"), FehlermeldungAufmerksamkeit::new); }

	/** Auftragsnummer des Einsenders 8310 with its timestamps. */
	public static class OrderNumber extends LdtObjekt {
		OrderNumber(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("8310"); }
		public Timestamp getOrderRequestTimestamp() { return als(k.objekt("8214"), Timestamp::new); }
		public Timestamp getTimestampAuftragseingang() { return als(k.objekt("8215"), Timestamp::new); }
	}
}
