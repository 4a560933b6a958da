/*
 * Stand-in for the outside LDT 3 reader library libldt3: one field line of a record or object, with the object that
 * follows it when it names a role.
 */
package libldt3.core;

public class LdtFeld {
	final String kennung;
	final String inhalt;
	LdtKnoten objekt;

	LdtFeld(String kennung, String inhalt, LdtKnoten objekt) {
		this.kennung = kennung;
		this.inhalt = inhalt;
		this.objekt = objekt;
	}
}
