/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0019 Betriebsstaette.
 */
package libldt3.model.objekte;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt3.model.enums.Betriebsstaettenstatus;

public class Betriebsstaette extends LdtObjekt {

	public Betriebsstaette(LdtKnoten k) {
		super(k);
	}

	public String getBsnr() { return k.wert("0201"); }
	public String getBsnrBezeichnung() { return k.wert("0203"); }
	public List<Betriebsstaettenstatus> getStatus() { return alle(k.werte("0204"), Betriebsstaettenstatus::new); }
	public Organisation getOrganisation() { return als(k.objekt("8143", "Obj_0043"), Organisation::new); }
}
