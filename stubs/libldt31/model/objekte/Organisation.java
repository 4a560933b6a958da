/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0043 Organisation.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Organisation extends LdtObjekt {

	public Organisation(LdtKnoten k) {
		super(k);
	}

	public String getOrganisationFirma() { return k.wert("1250"); }
	public List<Anschrift> getAnschriftArbeitsstelle() { return alle(k.objekte("8229"), Anschrift::new); }
}
