/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0045 Patient.
 */
package libldt31.model.objekte;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Patient extends LdtObjekt {

	public Patient(LdtKnoten k) {
		super(k);
	}

	public Person getPerson() { return als(k.objekt("8147"), Person::new); }
	public String getPatientNumber() { return k.wert("3000"); }
	public String getVersichertennummer() { return k.wert("3105"); }
	public String getVersichertenId() { return k.wert("3119"); }
}
