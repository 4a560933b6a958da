/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0058 Untersuchungsabrechnung.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Untersuchungsabrechnung extends LdtObjekt {

	public Untersuchungsabrechnung(LdtKnoten k) {
		super(k);
	}

	public List<Gebuehrennummer> getGebuehrennummer() { return alle(k.gruppen("5001", "8406", "8614", "5009", "5005"), Gebuehrennummer::new); }
	public LdtCode getAbrechnungsinfo() { return als(k.wert("7303"), LdtCode::new); }
	public LdtCode getGebuehrenordnung() { return als(k.wert("4121"), LdtCode::new); }

	/** 5001 Gebührennummer with Kosten, abgerechnet, Begründungstext and Multiplikator. */
	public static class Gebuehrennummer extends LdtObjekt {

		public Gebuehrennummer(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("5001"); }
		public String getKosten() { return k.wert("8406"); }
		public Boolean getAbgerechnet() { return k.jaNein("8614"); }
		public List<String> getBegruendungstext() { return k.werte("5009"); }
		public Integer getMultiplikator() { return k.zahl("5005"); }
	}
}
