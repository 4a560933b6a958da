/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0042 Normalwert.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt31.model.klassen.GrenzwertindikatorErweitert;

public class Normalwert extends LdtObjekt {

	public Normalwert(LdtKnoten k) {
		super(k);
	}

	public GrenzwertindikatorErweitert getGrenzwertindikator() { return als(k.gruppe("8422", "8126"), GrenzwertindikatorErweitert::new); }
	public Grenze getNormalwertObereGrenze() { return als(k.gruppe("8462"), Grenze::new); }
	public Grenze getNormalwertUntereGrenze() { return als(k.gruppe("8461"), Grenze::new); }
	public List<String> getNormalwertText() { return k.werte("8460"); }
	public String getNormalwertListenbezeichnung() { return k.wert("7316"); }
	public List<String> getNormalwertListenzeile() { return k.werte("7317"); }

	/** 8461/8462, a decimal with point or comma. */
	public static class Grenze extends LdtObjekt {

		public Grenze(LdtKnoten k) {
			super(k);
		}

		/** @throws NumberFormatException when the field holds no number */
		public Float getValue() { return Float.valueOf(k.wert(k.getArt()).trim().replace(',', '.')); }
	}
}
