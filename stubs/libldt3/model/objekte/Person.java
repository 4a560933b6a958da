/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0047 Person.
 */
package libldt3.model.objekte;

import java.util.List;

import org.joda.time.LocalDate;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Person extends LdtObjekt {

	public Person(LdtKnoten k) {
		super(k);
	}

	public String getNamenszusatz() { return k.wert("3100"); }
	public String getNachname() { return k.wert("3101"); }
	public List<String> getVorname() { return k.werte("3102"); }
	public LocalDate getGeburtsdatum() { return k.datum("3103"); }
	public String getTitel() { return k.wert("3104"); }
	public LdtCode getGeschlecht() { return als(k.wert("3110"), LdtCode::new); }
	public String getVorsatzwort() { return k.wert("3120"); }
}
