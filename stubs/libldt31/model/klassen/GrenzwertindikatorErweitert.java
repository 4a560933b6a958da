/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: 8422 Grenzwertindikator with its 8126 Fehlermeldung.
 */
package libldt31.model.klassen;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt31.model.objekte.FehlermeldungAufmerksamkeit;

public class GrenzwertindikatorErweitert extends LdtObjekt {

	public GrenzwertindikatorErweitert(LdtKnoten k) {
		super(k);
	}

	public LdtCode getValue() { return als(k.wert("8422"), LdtCode::new); }
	public FehlermeldungAufmerksamkeit getFehlermeldungAufmerksamkeit() { return als(k.objekt("8126"), FehlermeldungAufmerksamkeit::new); }
}
