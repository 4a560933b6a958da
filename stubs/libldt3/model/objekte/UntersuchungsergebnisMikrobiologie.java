/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0061 Untersuchungsergebnis Mikrobiologie.
 */
package libldt3.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class UntersuchungsergebnisMikrobiologie extends LdtObjekt {

	public UntersuchungsergebnisMikrobiologie(LdtKnoten k) {
		super(k);
	}

	public List<String> getProbengefaessIdent() { return k.werte("7364"); }
	public String getTestIdent() { return k.wert("8410"); }
	public String getTestbezeichnung() { return k.wert("8411"); }
	public LdtCode getTeststatus() { return als(k.wert("8418"), LdtCode::new); }
	public String getAnforderung() { return k.wert("8434"); }
	public List<NachweisverfahrenErweitert> getNachweisverfahren() { return alle(k.gruppen("7281", "7302"), NachweisverfahrenErweitert::new); }
	public List<Keim> getKeime() { return alle(k.gruppen("7354", "7355", "7356", "7285", "7361", "7251", "7301", "7357", "7293", "8236", "8237"), Keim::new); }
	public List<ResistenzMethodeErweitert> getResistenzMethode() { return alle(k.gruppen("7286", "8111"), ResistenzMethodeErweitert::new); }
	public List<Normalwert> getNormalValue() { return alle(k.objekte("8142"), Normalwert::new); }
	public Fliesstext getErgebnistext() { return als(k.objekt("8237"), Fliesstext::new); }
	public List<Fliesstext> getZusaetzlicheInformationen() { return alle(k.objekte("8167"), Fliesstext::new); }
	public List<Anhang> getAnhang() { return alle(k.objekte("8110"), Anhang::new); }
	public Untersuchungsabrechnung getUntersuchungsabrechnung() { return als(k.objekt("8158"), Untersuchungsabrechnung::new); }

	/** Nachweisverfahren 7281 (table E069) with its Testmethode 7302. */
	public static class NachweisverfahrenErweitert extends LdtObjekt {
		NachweisverfahrenErweitert(LdtKnoten k) {
			super(k);
		}

		public LdtCode getValue() { return als(k.wert("7281"), LdtCode::new); }
		public String getTestmethode() { return k.wert("7302"); }
	}

	/** Keim-Identifizierung 7354 with the fields that describe the germ. */
	public static class Keim extends LdtObjekt {
		Keim(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("7354"); }
		public String getKeimName() { return k.wert("7355"); }
		public String getKeimOid() { return k.wert("7356"); }
		public String getKeimNummer() { return k.wert("7285"); }
		public String getKatalogId() { return k.wert("7361"); }
		public String getKatalogBezeichnung() { return k.wert("7251"); }
		public LdtCode getErgebnisStatus() { return als(k.wert("7301"), LdtCode::new); }
		public LdtCode getWachstum() { return als(k.wert("7357"), LdtCode::new); }
		public List<String> getEinheit() { return k.werte("7293"); }
		public Fliesstext getTestbezogeneHinweise() { return als(k.objekt("8236"), Fliesstext::new); }
		public Fliesstext getErgebnistext() { return als(k.objekt("8237"), Fliesstext::new); }
	}

	/** Resistenz-Methode 7286 (table E059) with its Antibiogramm 8111. */
	public static class ResistenzMethodeErweitert extends LdtObjekt {
		ResistenzMethodeErweitert(LdtKnoten k) {
			super(k);
		}

		public LdtCode getValue() { return als(k.wert("7286"), LdtCode::new); }
		public Antibiogramm getAntibiogramm() { return als(k.objekt("8111"), Antibiogramm::new); }
	}
}
