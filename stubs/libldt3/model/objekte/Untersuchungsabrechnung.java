/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0058 Untersuchungsabrechnung.
 */
package libldt3.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Untersuchungsabrechnung extends LdtObjekt {

	public Untersuchungsabrechnung(LdtKnoten k) {
		super(k);
	}

	public LdtCode getGebuehrenordnung() { return als(k.wert("4121"), LdtCode::new); }
	public LdtCode getAbrechnungsinfo() { return als(k.wert("7303"), LdtCode::new); }
	public List<Gebuehrennummer> getGebuehrennummer() { return alle(k.gruppen("5001", "5005", "5009", "8406", "8614"), Gebuehrennummer::new); }

	/** Gebuehrennummer 5001 with its multiplier, reasons, costs and billed flag. */
	public static class Gebuehrennummer extends LdtObjekt {
		Gebuehrennummer(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("5001"); }
		public Integer getMultiplikator() { return k.zahl("5005"); }
		public List<String> getBegruendungstext() { return k.werte("5009"); }
		public String getKosten() { return k.wert("8406"); }
		public Boolean getAbgerechnet() { return k.jaNein("8614"); }
	}
}
