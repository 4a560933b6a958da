/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0050 Schwangerschaft.
 */
package libldt31.model.objekte;

import org.joda.time.LocalDate;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Schwangerschaft extends LdtObjekt {

	public Schwangerschaft(LdtKnoten k) {
		super(k);
	}

	public String getSchwangerschaftsdauer() { return k.wert("8511"); }
	public LocalDate getEntbindungstermin() { return k.datum("3471"); }
	public LocalDate getErsterTagLetzterZyklus() { return k.datum("8512"); }
}
