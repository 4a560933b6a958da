/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0061 Untersuchungsergebnis Mikrobiologie. The object's own fields are read
 * at their first occurrence, so they stand before the germ groups (7354). Keim-Art (7353) and the BAK object
 * (Obj_0072, standing without a role key) are not in the project's field table; their numbers are chosen here.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt31.model.klassen.KatalogReferenz;

public class UntersuchungsergebnisMikrobiologie extends LdtObjekt {

	public UntersuchungsergebnisMikrobiologie(LdtKnoten k) {
		super(k);
	}

	public List<String> getProbengefaessIdent() { return k.werte("7364"); }
	public LdtCode getErgebnisStatus() { return als(k.wert("7301"), LdtCode::new); }
	public List<Bak> getBak() { return alle(k.objekte("Obj_0072"), Bak::new); }
	public List<String> getTestIdent() { return k.werte("8410"); }
	public List<KatalogReferenz> getAnforderbareLeistungenKatalogId() { return alle(k.gruppen("7260", "7352", "7251", "7365", "7366"), KatalogReferenz::new); }
	public String getAnforderung() { return k.wert("8434"); }
	public List<NachweisverfahrenErweitert> getNachweisverfahren() { return alle(k.gruppen("7281", "7302"), NachweisverfahrenErweitert::new); }
	public List<Keim> getKeime() { return alle(k.gruppen("7354", "7355", "7353", "7301", "7357", "7293", "7356", "7285", "7361", "7251", "8236", "8237"), Keim::new); }
	public List<ResistenzMethodeErweitert> getResistenzMethode() { return alle(k.gruppen("7286", "8111"), ResistenzMethodeErweitert::new); }
	public List<Normalwert> getNormalValue() { return alle(k.objekte("8142"), Normalwert::new); }
	public Fliesstext getErgebnistext() { return als(k.objekt("8237"), Fliesstext::new); }
	public List<Fliesstext> getZusaetzlicheInformationen() { return alle(k.objekte("8167"), Fliesstext::new); }
	public List<Anhang> getAnhang() { return alle(k.objekte("8110"), Anhang::new); }
	public Untersuchungsabrechnung getUntersuchungsabrechnung() { return als(k.objekt("8158"), Untersuchungsabrechnung::new); }

	/** 7281 Nachweisverfahren with its 7302 Testmethode. */
	public static class NachweisverfahrenErweitert extends LdtObjekt {

		public NachweisverfahrenErweitert(LdtKnoten k) {
			super(k);
		}

		public LdtCode getValue() { return als(k.wert("7281"), LdtCode::new); }
		public String getTestmethode() { return k.wert("7302"); }
	}

	/** 7354 Keim-Identifizierung with the germ's fields. */
	public static class Keim extends LdtObjekt {

		public Keim(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("7354"); }
		public String getKeimName() { return k.wert("7355"); }
		public LdtCode getArt() { return als(k.wert("7353"), LdtCode::new); }
		public LdtCode getErgebnisStatus() { return als(k.wert("7301"), LdtCode::new); }
		public LdtCode getWachstum() { return als(k.wert("7357"), LdtCode::new); }
		public List<String> getEinheit() { return k.werte("7293"); }
		public String getKeimOid() { return k.wert("7356"); }
		public String getKeimNummer() { return k.wert("7285"); }
		public String getKatalogId() { return k.wert("7361"); }
		public String getKatalogBezeichnung() { return k.wert("7251"); }
		public Fliesstext getTestbezogeneHinweise() { return als(k.objekt("8236"), Fliesstext::new); }
		public Fliesstext getErgebnistext() { return als(k.objekt("8237"), Fliesstext::new); }
	}

	/** 7286 Resistenz-Methode with its 8111 Antibiogramm. */
	public static class ResistenzMethodeErweitert extends LdtObjekt {

		public ResistenzMethodeErweitert(LdtKnoten k) {
			super(k);
		}

		public Antibiogramm getAntibiogramm() { return als(k.objekt("8111"), Antibiogramm::new); }
		public LdtCode getValue() { return als(k.wert("7286"), LdtCode::new); }
	}
}
