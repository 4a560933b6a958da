/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0062 Untersuchungsergebnis Zytologie/Krebsvorsorge.
 */
package libldt3.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt3.model.enums.GrenzwertindikatorErweitert;

public class UntersuchungsergebnisZytologieKrebsvorsorge extends LdtObjekt {

	public UntersuchungsergebnisZytologieKrebsvorsorge(LdtKnoten k) {
		super(k);
	}

	public List<String> getProbengefaessIdent() { return k.werte("7364"); }
	public TestIdent getTestIdent() { return als(k.gruppe("8410", "8411", "8237", "8422", "8126"), TestIdent::new); }
	public LdtCode getTeststatus() { return als(k.wert("8418"), LdtCode::new); }
	public Boolean getZellmaterialNichtVerwertbar() { return k.jaNein("7368"); }
	public LdtCode getEndozervikaleZellen() { return als(k.wert("7405"), LdtCode::new); }
	public String getProliferationsgrad() { return k.wert("7406"); }
	public Boolean getDoederleinflora() { return k.jaNein("7407"); }
	public Boolean getMischflora() { return k.jaNein("7408"); }
	public Boolean getKokkenflora() { return k.jaNein("7409"); }
	public Boolean getTrichomonaden() { return k.jaNein("7410"); }
	public Boolean getCandida() { return k.jaNein("7411"); }
	public Boolean getGardnerella() { return k.jaNein("7412"); }
	public String getCodierungGruppe() { return k.wert("7413"); }
	public String getGruppe() { return k.wert("7414"); }
	public Boolean getZytologischeKontrolle() { return k.jaNein("7415"); }
	public LdtCode getNachkontrollGrund() { return als(k.wert("7416"), LdtCode::new); }
	public Fliesstext getErgebnistext() { return als(k.objekt("8237"), Fliesstext::new); }
	public FehlermeldungAufmerksamkeit getFehlermeldungAufmerksamkeit() { return als(k.objekt("8126"), FehlermeldungAufmerksamkeit::new); }

	/** Test-Ident 8410 with name 8411, result text 8237 and limit indicators 8422. */
	public static class TestIdent extends LdtObjekt {
		TestIdent(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("8410"); }
		public String getTestbezeichnung() { return k.wert("8411"); }
		public Fliesstext getErgebnistextVerweis() { return als(k.objekt("8237"), Fliesstext::new); }
		public List<GrenzwertindikatorErweitert> getGrenzwertindikator() { return alle(k.gruppen("8422", "8126"), GrenzwertindikatorErweitert::new); }
	}
}
