/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0060 Untersuchungsergebnis Klinische Chemie.
 */
package libldt3.model.objekte;

import java.util.List;
import java.util.Objects;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class UntersuchungsergebnisKlinischeChemie extends LdtObjekt {

	public UntersuchungsergebnisKlinischeChemie(LdtKnoten k) {
		super(k);
	}

	public List<String> getProbengefaessIdent() { return k.werte("7364"); }
	public TestIdent getTestIdent() { return als(k.gruppe("8410", "8411", "8418", "7302", "7264"), TestIdent::new); }
	public KatalogId getAnforderbareLeistungenKatalogId() { return als(k.gruppe("7260", "7365"), KatalogId::new); }
	public List<DarstellungErgebniswerteErweitert> getDarstellungErgebniswerte() { return alle(k.gruppen("7306", "8236", "8420", "8421", "8142", "8237"), DarstellungErgebniswerteErweitert::new); }
	public List<Fliesstext> getZusaetzlicheInformationen() { return alle(k.objekte("8167"), Fliesstext::new); }
	public List<Anhang> getAnhang() { return alle(k.objekte("8110"), Anhang::new); }
	public Untersuchungsabrechnung getUntersuchungsabrechnung() { return als(k.objekt("8158"), Untersuchungsabrechnung::new); }

	/** Test-Ident 8410 with name 8411, status 8418, methods 7302 and device 7264. */
	public static class TestIdent extends LdtObjekt {
		TestIdent(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("8410"); }
		public String getTestbezeichnung() { return k.wert("8411"); }
		public LdtCode getTeststatus() { return als(k.wert("8418"), LdtCode::new); }
		public List<String> getTestmethode() { return k.werte("7302"); }
		public String getTestGeraetUid() { return k.wert("7264"); }
	}

	/** ID Katalog anforderbare Leistungen 7260 with the Analysen-ID 7365 ("" when absent). */
	public static class KatalogId extends LdtObjekt {
		KatalogId(LdtKnoten k) {
			super(k);
		}

		public String getAnalysenId() { return Objects.toString(k.wert("7365"), ""); }
	}

	/** Darstellung Ergebniswerte 7306 (table E058) with the values that follow it. */
	public static class DarstellungErgebniswerteErweitert extends LdtObjekt {
		DarstellungErgebniswerteErweitert(LdtKnoten k) {
			super(k);
		}

		public Fliesstext getTestbezogeneHinweise() { return als(k.objekt("8236"), Fliesstext::new); }
		public List<ErgebnisWert> getErgebnisWert() { return alle(k.gruppen("8420", "8421", "8142", "8237"), ErgebnisWert::new); }
	}

	/** Ergebnis-Wert 8420 with unit 8421, normal values 8142 and text 8237. */
	public static class ErgebnisWert extends LdtObjekt {
		ErgebnisWert(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("8420"); }
		public String getEinheit() { return k.wert("8421"); }
		public List<Normalwert> getNormalValue() { return alle(k.objekte("8142"), Normalwert::new); }
		public Fliesstext getErgebnistext() { return als(k.objekt("8237"), Fliesstext::new); }
	}
}
