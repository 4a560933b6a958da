/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0063 Untersuchungsergebnis Zytologie.
 */
package libldt3.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt3.model.enums.GrenzwertindikatorErweitert;

public class UntersuchungsergebnisZytologie extends LdtObjekt {

	public UntersuchungsergebnisZytologie(LdtKnoten k) {
		super(k);
	}

	public List<String> getProbengefaessIdent() { return k.werte("7364"); }
	public List<Test> getTestIdent() { return alle(k.gruppen("8410", "8411", "8418", "8422", "8126"), Test::new); }
	public Boolean getZellmaterialNichtVerwertbar() { return k.jaNein("7368"); }
	public String getHpvBefund() { return k.wert("7400"); }
	public LdtCode getHighRisk() { return als(k.wert("7401"), LdtCode::new); }
	public List<String> getHighRiskTyp() { return k.werte("7402"); }
	public LdtCode getLowRisk() { return als(k.wert("7403"), LdtCode::new); }
	public List<String> getLowRiskTyp() { return k.werte("7404"); }
	public LdtCode getP16Ki67() { return als(k.wert("7418"), LdtCode::new); }
	public LdtCode getL1() { return als(k.wert("7419"), LdtCode::new); }
	public LdtCode getChlamydien() { return als(k.wert("7422"), LdtCode::new); }
	public LdtCode getExtragynaekologischeZytologie() { return als(k.wert("7425"), LdtCode::new); }
	public LdtCode getNeisseriaGonorrhoeae() { return als(k.wert("7426"), LdtCode::new); }
	public Fliesstext getErgebnistext() { return als(k.objekt("8237"), Fliesstext::new); }
	public List<Fliesstext> getZusaetzlicheInformationen() { return alle(k.objekte("8167"), Fliesstext::new); }
	public List<Anhang> getAnhang() { return alle(k.objekte("8110"), Anhang::new); }
	public FehlermeldungAufmerksamkeit getFehlermeldungAufmerksamkeit() { return als(k.objekt("8126"), FehlermeldungAufmerksamkeit::new); }
	public Untersuchungsabrechnung getUntersuchungsabrechnung() { return als(k.objekt("8158"), Untersuchungsabrechnung::new); }

	/** Test-Ident 8410 with name 8411, status 8418 and limit indicators 8422. */
	public static class Test extends LdtObjekt {
		Test(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("8410"); }
		public String getTestbezeichnung() { return k.wert("8411"); }
		public LdtCode getTeststatus() { return als(k.wert("8418"), LdtCode::new); }
		public List<GrenzwertindikatorLaborwert> getGrenzwertindikatorLaborwert() { return alle(k.gruppen("8422", "8126"), GrenzwertindikatorLaborwert::new); }
	}

	/** Grenzwertindikator des Laborwerts 8422 with its message 8126. */
	public static class GrenzwertindikatorLaborwert extends GrenzwertindikatorErweitert {
		GrenzwertindikatorLaborwert(LdtKnoten k) {
			super(k);
		}
	}
}
