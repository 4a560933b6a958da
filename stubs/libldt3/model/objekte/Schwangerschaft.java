/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0050 Schwangerschaft.
 */
package libldt3.model.objekte;

import org.joda.time.LocalDate;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Schwangerschaft extends LdtObjekt {

	public Schwangerschaft(LdtKnoten k) {
		super(k);
	}

	public LocalDate getEntbindungstermin() { return k.datum("3471"); }
	public String getSchwangerschaftsdauer() { return k.wert("8511"); }
	public LocalDate getErsterTagLetzterZyklus() { return k.datum("8512"); }
}
