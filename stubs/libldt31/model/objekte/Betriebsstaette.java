/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0019 Betriebsstätte.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt31.model.enums.Betriebsstaettenstatus;

public class Betriebsstaette extends LdtObjekt {

	public Betriebsstaette(LdtKnoten k) {
		super(k);
	}

	public String getBsnr() { return k.wert("0201"); }
	public String getBsnrBezeichnung() { return k.wert("0203"); }
	public List<Betriebsstaettenstatus> getStatus() { return alle(k.werte("0204"), Betriebsstaettenstatus::new); }
	public Organisation getOrganisation() { return als(k.objekt("8143"), Organisation::new); }
}
