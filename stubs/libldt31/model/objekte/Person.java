/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0047 Person.
 */
package libldt31.model.objekte;

import java.util.List;

import org.joda.time.LocalDate;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Person extends LdtObjekt {

	public Person(LdtKnoten k) {
		super(k);
	}

	public List<String> getVorname() { return k.werte("3102"); }
	public String getNachname() { return k.wert("3101"); }
	public LdtCode getGeschlecht() { return als(k.wert("3110"), LdtCode::new); }
	public String getTitel() { return k.wert("3104"); }
	public String getNamenszusatz() { return k.wert("3100"); }
	public String getVorsatzwort() { return k.wert("3120"); }
	public LocalDate getGeburtsdatum() { return k.datum("3103"); }
}
