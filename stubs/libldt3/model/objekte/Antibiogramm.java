/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0011 Antibiogramm.
 */
package libldt3.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Antibiogramm extends LdtObjekt {

	public Antibiogramm(LdtKnoten k) {
		super(k);
	}

	public List<WirkstoffIdent> getWirkstoffIdent() { return alle(k.gruppen("7287", "7288", "7370", "7354", "7289", "7369", "7290", "7424", "7367"), WirkstoffIdent::new); }
	public Fliesstext getErgebnistext() { return als(k.objekt("8237"), Fliesstext::new); }

	/** Wirkstoff-Ident 7287 with its names and the germs tested against it. */
	public static class WirkstoffIdent extends LdtObjekt {
		WirkstoffIdent(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("7287"); }
		public List<String> getWirkstoffGenericNummer() { return k.werte("7288"); }
		public List<String> getWirkstoffname() { return k.werte("7370"); }
		public List<KeimIdentifizierung> getKeimIdentifizierung() { return alle(k.gruppen("7354", "7289", "7369", "7290", "7424", "7367"), KeimIdentifizierung::new); }
	}

	/** Keim-Identifizierung 7354 with MHK 7289/7369, interpretation 7290 and sensitivity 7367. */
	public static class KeimIdentifizierung extends LdtObjekt {
		KeimIdentifizierung(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("7354"); }
		public String getMhk() { return k.wert("7289"); }
		public String getMhkEinheit() { return k.wert("7369"); }
		public List<ResistenzInterpretationErweitert> getResistenzInterpretation() { return alle(k.gruppen("7290", "7424"), ResistenzInterpretationErweitert::new); }
		public LdtCode getSensitivitaet() { return als(k.wert("7367"), LdtCode::new); }
	}

	/** Resistenz-Interpretation 7290 (table E030) with "Resistenz erstellt nach" 7424 (table E065). */
	public static class ResistenzInterpretationErweitert extends LdtObjekt {
		ResistenzInterpretationErweitert(LdtKnoten k) {
			super(k);
		}

		public LdtCode getValue() { return als(k.wert("7290"), LdtCode::new); }
		public LdtCode getResistenzNach() { return als(k.wert("7424"), LdtCode::new); }
	}
}
