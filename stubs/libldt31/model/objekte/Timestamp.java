/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0054 Timestamp.
 */
package libldt31.model.objekte;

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
	public String getFreitext() { return k.wert("7272"); }
	public Person getPerson() { return als(k.objekt("8235"), Person::new); }
}
