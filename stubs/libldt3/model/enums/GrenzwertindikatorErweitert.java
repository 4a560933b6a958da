/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: a limit indicator
 * 8422 (table E005) with its message 8126.
 */
package libldt3.model.enums;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt3.model.objekte.FehlermeldungAufmerksamkeit;

public class GrenzwertindikatorErweitert extends LdtObjekt {

	public GrenzwertindikatorErweitert(LdtKnoten k) {
		super(k);
	}

	public LdtCode getValue() { return als(k.wert("8422"), LdtCode::new); }
	public FehlermeldungAufmerksamkeit getFehlermeldungAufmerksamkeit() { return als(k.objekt("8126"), FehlermeldungAufmerksamkeit::new); }
}
