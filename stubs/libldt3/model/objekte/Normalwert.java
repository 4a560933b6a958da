/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0042 Normalwert.
 */
package libldt3.model.objekte;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt3.model.enums.GrenzwertindikatorErweitert;

public class Normalwert extends LdtObjekt {

	public Normalwert(LdtKnoten k) {
		super(k);
	}

	public GrenzwertindikatorErweitert getGrenzwertindikator() { return als(k.gruppe("8422", "8126"), GrenzwertindikatorErweitert::new); }
	public List<String> getNormalwertText() { return k.werte("8460"); }
	public Grenze getNormalwertUntereGrenze() { return als(k.gruppe("8461"), Grenze::new); }
	public Grenze getNormalwertObereGrenze() { return als(k.gruppe("8462"), Grenze::new); }

	/** A lower (8461) or upper (8462) bound. */
	public static class Grenze extends LdtObjekt {
		Grenze(LdtKnoten k) {
			super(k);
		}

		public Float getValue() { return k.dezimal(k.getArt()); }
	}
}
