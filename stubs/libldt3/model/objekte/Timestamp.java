/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0054 Timestamp.
 */
package libldt3.model.objekte;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Timestamp extends LdtObjekt {

	public Timestamp(LdtKnoten k) {
		super(k);
	}

	public LocalDate getDatum() { return k.datum("7278"); }
	public LocalTime getUhrzeit() { return k.zeit("7279"); }
}
