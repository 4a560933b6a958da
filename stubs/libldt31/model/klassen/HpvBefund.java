/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: 7400 HPV-Befund with its high-risk types (7402 Typ, 7401
 * Ergebnis) and low-risk types (7404 Typ, 7403 Ergebnis).
 */
package libldt31.model.klassen;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt31.model.enums.E062_Testergebnis;

public class HpvBefund extends LdtObjekt {

	public HpvBefund(LdtKnoten k) {
		super(k);
	}

	public String getValue() { return k.wert("7400"); }
	public List<HighRiskTyp> getHighRiskTyps() { return alle(k.gruppen("7402", "7401"), HighRiskTyp::new); }
	public List<LowRiskTyp> getLowRiskTyps() { return alle(k.gruppen("7404", "7403"), LowRiskTyp::new); }

	public static class HighRiskTyp extends LdtObjekt {

		public HighRiskTyp(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("7402"); }
		public E062_Testergebnis getHighRisk() { return als(k.wert("7401"), E062_Testergebnis::new); }
	}

	public static class LowRiskTyp extends LdtObjekt {

		public LowRiskTyp(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("7404"); }
		public E062_Testergebnis getLowRisk() { return als(k.wert("7403"), E062_Testergebnis::new); }
	}
}
