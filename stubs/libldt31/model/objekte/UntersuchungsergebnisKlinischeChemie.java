/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0060 Untersuchungsergebnis Klinische Chemie. A value with its unit, text and
 * normal values stands in a 7306 Darstellung group.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt31.model.klassen.KatalogReferenz;
import libldt31.model.klassen.TestMitGeraet;

public class UntersuchungsergebnisKlinischeChemie extends LdtObjekt {

	public UntersuchungsergebnisKlinischeChemie(LdtKnoten k) {
		super(k);
	}

	public List<DarstellungErgebniswerteErweitert> getDarstellungErgebniswerte() { return alle(k.gruppen("7306", "8420", "8421", "8237", "8142", "8236"), DarstellungErgebniswerteErweitert::new); }
	public List<String> getProbengefaessIdent() { return k.werte("7364"); }
	public TestMitGeraet getTestIdent() { return als(k.gruppe("8410", "8411", "8418", "7264"), TestMitGeraet::new); }
	public ErgebnisStatusMitTestmethode getErgebniStatusMitTestmethode() { return als(k.gruppe("7301", "7302"), ErgebnisStatusMitTestmethode::new); }
	public KatalogReferenz getAnforderbareLeistungenKatalogId() { return als(k.gruppe("7260", "7352", "7251", "7365", "7366"), KatalogReferenz::new); }
	public List<Fliesstext> getZusaetzlicheInformationen() { return alle(k.objekte("8167"), Fliesstext::new); }
	public List<Anhang> getAnhang() { return alle(k.objekte("8110"), Anhang::new); }
	public Untersuchungsabrechnung getUntersuchungsabrechnung() { return als(k.objekt("8158"), Untersuchungsabrechnung::new); }

	/** 7306 Darstellung Ergebniswerte with its values and 8236 Testbezogene Hinweise. */
	public static class DarstellungErgebniswerteErweitert extends LdtObjekt {

		public DarstellungErgebniswerteErweitert(LdtKnoten k) {
			super(k);
		}

		public List<ErgebnisWert> getErgebnisWert() { return alle(k.gruppen("8420", "8421", "8237", "8142"), ErgebnisWert::new); }
		public Fliesstext getTestbezogeneHinweise() { return als(k.objekt("8236"), Fliesstext::new); }
	}

	/** 8420 Ergebnis-Wert with 8421 Einheit, 8237 Ergebnistext and 8142 Normalwerte. */
	public static class ErgebnisWert extends LdtObjekt {

		public ErgebnisWert(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("8420"); }
		public Fliesstext getErgebnistext() { return als(k.objekt("8237"), Fliesstext::new); }
		public String getEinheit() { return k.wert("8421"); }
		public List<Normalwert> getNormalValue() { return alle(k.objekte("8142"), Normalwert::new); }
	}

	/** 7301 Ergebnisstatus with its 7302 Testmethoden. */
	public static class ErgebnisStatusMitTestmethode extends LdtObjekt {

		public ErgebnisStatusMitTestmethode(LdtKnoten k) {
			super(k);
		}

		public List<String> getTestMethoden() { return k.werte("7302"); }
	}
}
