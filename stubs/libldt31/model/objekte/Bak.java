/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: the BAK object (bakteriologische Untersuchung) inside Obj_0061, standing as
 * Obj_0072 (number chosen here; the project's field table does not name it). Its own texts stand before its values.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Bak extends LdtObjekt {

	public Bak(LdtKnoten k) {
		super(k);
	}

	public List<Dartsellungsergebniswerte> getDarstellungergeniswerte() { return alle(k.gruppen("7306", "8420", "8421", "8237", "8142"), Dartsellungsergebniswerte::new); }
	public Fliesstext getBakErgebniswertbezogeneHinweise() { return als(k.objekt("8236"), Fliesstext::new); }
	public Fliesstext getBakErgebnis() { return als(k.objekt("8237"), Fliesstext::new); }

	/** 7306 Darstellung Ergebniswerte with its values. */
	public static class Dartsellungsergebniswerte extends LdtObjekt {

		public Dartsellungsergebniswerte(LdtKnoten k) {
			super(k);
		}

		public List<ErgebnisWert> getErgebniswert() { return alle(k.gruppen("8420", "8421", "8237", "8142"), ErgebnisWert::new); }
	}

	/** 8420 Ergebnis-Wert with 8421 Einheit, 8237 Ergebnistext and 8142 Normalwerte. */
	public static class ErgebnisWert extends LdtObjekt {

		public ErgebnisWert(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("8420"); }
		public Fliesstext getErgebnistext() { return als(k.objekt("8237"), Fliesstext::new); }
		public EinheitNorm getEinheitNorm() { return als(k.gruppe("8421"), EinheitNorm::new); }
		public List<Normalwert> getNormalValue() { return alle(k.objekte("8142"), Normalwert::new); }
	}

	/** 8421 Einheit. */
	public static class EinheitNorm extends LdtObjekt {

		public EinheitNorm(LdtKnoten k) {
			super(k);
		}

		public String getEinheit() { return k.wert("8421"); }
	}
}
