/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0011 Antibiogramm.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Antibiogramm extends LdtObjekt {

	public Antibiogramm(LdtKnoten k) {
		super(k);
	}

	public Fliesstext getErgebnistext() { return als(k.objekt("8237"), Fliesstext::new); }
	public List<WirkstoffIdent> getWirkstoffIdent() { return alle(k.gruppen("7287", "7288", "7370", "7354", "7289", "7369", "7290", "7424", "7367"), WirkstoffIdent::new); }

	/** 7287 Wirkstoff-Ident with its names and results per germ. */
	public static class WirkstoffIdent extends LdtObjekt {

		public WirkstoffIdent(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("7287"); }
		public List<String> getWirkstoffGenericNummer() { return k.werte("7288"); }
		public List<String> getWirkstoffname() { return k.werte("7370"); }
		public List<KeimIdentifizierung> getKeimIdentifizierung() { return alle(k.gruppen("7354", "7289", "7369", "7290", "7424", "7367"), KeimIdentifizierung::new); }
	}

	/** 7354 Keim-Identifizierung with MHK, interpretation and sensitivity. */
	public static class KeimIdentifizierung extends LdtObjekt {

		public KeimIdentifizierung(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("7354"); }
		public String getMhk() { return k.wert("7289"); }
		public String getMhkEinheit() { return k.wert("7369"); }
		public List<ResistenzInterpretationErweitert> getResistenzInterpretation() { return alle(k.gruppen("7290", "7424"), ResistenzInterpretationErweitert::new); }
		public LdtCode getSensitivitaet() { return als(k.wert("7367"), LdtCode::new); }
	}

	/** 7290 Resistenz-Interpretation with its 7424 Resistenz erstellt nach. */
	public static class ResistenzInterpretationErweitert extends LdtObjekt {

		public ResistenzInterpretationErweitert(LdtKnoten k) {
			super(k);
		}

		public LdtCode getValue() { return als(k.wert("7290"), LdtCode::new); }
		public LdtCode getResistenzNach() { return als(k.wert("7424"), LdtCode::new); }
	}
}
