/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: 7301 Ergebnisstatus with its 8422 Grenzwertindikatoren.
 */
package libldt31.model.klassen;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class ErgebnisStatusErweitert extends LdtObjekt {

	public ErgebnisStatusErweitert(LdtKnoten k) {
		super(k);
	}

	public LdtCode getErgebnisStatus() { return als(k.wert("7301"), LdtCode::new); }
	public List<GrenzwertindikatorErweitert> getGrenzwertindikator() { return alle(k.gruppen("8422", "8126"), GrenzwertindikatorErweitert::new); }
}
