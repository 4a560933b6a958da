/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0069 Koerperkenngroessen.
 */
package libldt3.model.objekte;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Koerperkenngroessen extends LdtObjekt {

	public Koerperkenngroessen(LdtKnoten k) {
		super(k);
	}

	public Messwert getGroesse() { return als(k.gruppe("3622", "8421"), Messwert::new); }
	public Messwert getGewicht() { return als(k.gruppe("3623", "8421"), Messwert::new); }

	/** A size or weight with its unit 8421. */
	public static class Messwert extends LdtObjekt {
		Messwert(LdtKnoten k) {
			super(k);
		}

		public Float getValue() { return k.dezimal(k.getArt()); }
		public String getEinheit() { return k.wert("8421"); }
	}
}
