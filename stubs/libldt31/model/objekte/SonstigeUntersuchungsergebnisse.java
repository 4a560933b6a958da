/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0073 Sonstige Untersuchungsergebnisse (the number from the processor's
 * label). The object's own fields are read at their first occurrence.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt31.model.klassen.GrenzwertindikatorErweitert;
import libldt31.model.klassen.KatalogReferenz;
import libldt31.model.klassen.TestMitBezeichner;

public class SonstigeUntersuchungsergebnisse extends Untersuchungsergebnis {

	public SonstigeUntersuchungsergebnisse(LdtKnoten k) {
		super(k);
	}

	public List<String> getProbengefaessIdent() { return k.werte("7364"); }
	public List<TestMitBezeichner> getTestIdent() { return alle(k.gruppen("8410", "8411"), TestMitBezeichner::new); }
	public List<KatalogReferenz> getKatalogIdAnforderbareLeistungen() { return alle(k.gruppen("7260", "7352", "7251", "7365", "7366"), KatalogReferenz::new); }
	public Ergebnisstatus getErgebnisstatus() { return als(k.gruppe("7301", "8422", "8126"), Ergebnisstatus::new); }
	public Fliesstext getErgebnistext() { return als(k.objekt("8237"), Fliesstext::new); }
	public Boolean getZellmaterialNichtVerwertbar() { return k.jaNein("7368"); }

	/** 7301 Ergebnisstatus with its 8422 Grenzwertindikatoren. */
	public static class Ergebnisstatus extends LdtObjekt {

		public Ergebnisstatus(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("7301"); }
		public List<GrenzwertindikatorErweitert> getGrenzwertindikatorLaborwert() { return alle(k.gruppen("8422", "8126"), GrenzwertindikatorErweitert::new); }
	}
}
