/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0017 Befundinformationen. Keys the project's field table does not name
 * come from the processor's comments (3631, 9219) or are chosen here (7427, 7428).
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Befundinformationen extends LdtObjekt {

	public Befundinformationen(LdtKnoten k) {
		super(k);
	}

	public String getOrderId() { return k.wert("8311"); }
	public OrderNumber getOrderNumber() { return als(k.gruppe("8310", "8215", "8213"), OrderNumber::new); }
	public Timestamp getTimestampAuftragseingang() { return als(k.objekt("8215"), Timestamp::new); }
	public Timestamp getOrderRequestTimestamp() { return als(k.objekt("8213"), Timestamp::new); }
	public String getBestaedigungsdiagnostik() { return k.wert("7427"); }
	public String getVirusvariantendiagnostik() { return k.wert("7428"); }
	public String getCoronaGUID() { return k.wert("9219"); }
	public LdtCode getType() { return als(k.wert("8401"), LdtCode::new); }
	public List<String> getKnappschaftskennziffer() { return k.werte("3631"); }
	public Timestamp getTimestampBefunderstellung() { return als(k.objekt("8216"), Timestamp::new); }
	public List<Fliesstext> getZusaetzlicheInformationen() { return alle(k.objekte("8167"), Fliesstext::new); }
	public List<Anhang> getAnhang() { return alle(k.objekte("8110"), Anhang::new); }
	public List<FehlermeldungAufmerksamkeit> getFehlermeldungAufmerksamkeit() { return alle(k.objekte("8126"), FehlermeldungAufmerksamkeit::new); }

	/** 8310 Auftragsnummer des Einsenders with its timestamps. */
	public static class OrderNumber extends LdtObjekt {

		public OrderNumber(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("8310"); }
		public Timestamp getTimestampAuftragseingang() { return als(k.objekt("8215"), Timestamp::new); }
		public Timestamp getOrderRequestTimestamp() { return als(k.objekt("8213"), Timestamp::new); }
	}
}
