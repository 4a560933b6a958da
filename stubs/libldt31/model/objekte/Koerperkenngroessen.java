/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0069 Körperkenngrößen.
 */
package libldt31.model.objekte;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Koerperkenngroessen extends LdtObjekt {

	public Koerperkenngroessen(LdtKnoten k) {
		super(k);
	}

	public Messwert getGewicht() { return als(k.gruppe("3623", "8421"), Messwert::new); }
	public Messwert getGroesse() { return als(k.gruppe("3622", "8421"), Messwert::new); }

	/** 3622/3623 with its 8421 Einheit. */
	public static class Messwert extends LdtObjekt {

		public Messwert(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert(k.getArt()); }
		public String getEinheit() { return k.wert("8421"); }
	}
}
