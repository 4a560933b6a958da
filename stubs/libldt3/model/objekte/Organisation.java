/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0043 Organisation.
 */
package libldt3.model.objekte;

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
