/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0063 Untersuchungsergebnis Zytologie. The object's own fields are read at
 * their first occurrence; 7429 and 3473 come from the processor's labels.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt31.model.enums.E062_Testergebnis;
import libldt31.model.klassen.ErgebnisStatusErweitert;
import libldt31.model.klassen.HpvBefund;
import libldt31.model.klassen.KatalogReferenz;
import libldt31.model.klassen.TestMitBezeichner;

public class UntersuchungsergebnisZytologie extends Untersuchungsergebnis {

	public UntersuchungsergebnisZytologie(LdtKnoten k) {
		super(k);
	}

	public E062_Testergebnis getChlamydien() { return als(k.wert("7422"), E062_Testergebnis::new); }
	public E062_Testergebnis getNeisseriaGonorrhoeae() { return als(k.wert("7426"), E062_Testergebnis::new); }
	public List<String> getProbengefaessIdent() { return k.werte("7364"); }
	public List<TestMitBezeichner> getTestIdent() { return alle(k.gruppen("8410", "8411"), TestMitBezeichner::new); }
	public List<KatalogReferenz> getKatalogIdAnforderbareLeistungen() { return alle(k.gruppen("7260", "7352", "7251", "7365", "7366"), KatalogReferenz::new); }
	public ErgebnisStatusErweitert getErgebnisStatus() { return als(k.gruppe("7301", "8422", "8126"), ErgebnisStatusErweitert::new); }
	public Fliesstext getErgebnistext() { return als(k.objekt("8237"), Fliesstext::new); }
	public Boolean getZellmaterialNichtVerwertbar() { return k.jaNein("7368"); }
	public HpvBefund getHpvBefund() { return als(k.gruppe("7400", "7401", "7402", "7403", "7404"), HpvBefund::new); }
	public Gruppe getGruppe() { return als(k.gruppe("7414", "7413"), Gruppe::new); }
	public E062_Testergebnis getP16Ki67() { return als(k.wert("7418"), E062_Testergebnis::new); }
	public E062_Testergebnis getL1() { return als(k.wert("7419"), E062_Testergebnis::new); }
	public LdtCode getExtragynaekologischeZytologie() { return als(k.wert("7425"), LdtCode::new); }
	public String getDrgHinweis() { return k.wert("7429"); }
	public String getUntersuchungsErgebnisDurchAuftragslaborErstellt() { return k.wert("3473"); }

	/** 7414 Gruppe with its 7413 Codierung. */
	public static class Gruppe extends LdtObjekt {

		public Gruppe(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("7414"); }
		public String getCodierungGruppe() { return k.wert("7413"); }
	}
}
