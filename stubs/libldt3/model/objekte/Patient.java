/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0045 Patient.
 */
package libldt3.model.objekte;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Patient extends LdtObjekt {

	public Patient(LdtKnoten k) {
		super(k);
	}

	public Person getPerson() { return als(k.objekt("8147", "Obj_0047"), Person::new); }
	public String getPatientNumber() { return k.wert("3000"); }
	public String getVersichertennummer() { return k.wert("3105"); }
	public String getVersichertenId() { return k.wert("3119"); }
}
