/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Satzart 8220 L-Datenpaket-Header.
 */
package libldt31.model.saetze;

import libldt3.core.LdtKnoten;
import libldt31.model.objekte.Betriebsstaette;
import libldt31.model.objekte.Kopfdaten;
import libldt31.model.objekte.Laborkennung;

public class LaborDatenpaketHeader extends Satz {

	public LaborDatenpaketHeader(LdtKnoten k) {
		super(k);
	}

	public Laborkennung getLaborkennung() { return als(k.objekt("8136", "Obj_0036"), Laborkennung::new); }
	public Betriebsstaette getBetriebsstaette() { return als(k.objekt("8119", "Obj_0019"), Betriebsstaette::new); }
	public Kopfdaten getKopfdaten() { return als(k.objekt("8132", "Obj_0032"), Kopfdaten::new); }
}
