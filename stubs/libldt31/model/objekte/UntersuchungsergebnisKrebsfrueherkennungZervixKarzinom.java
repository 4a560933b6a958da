/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0062 Untersuchungsergebnis Krebsfrüherkennung Zervix-Karzinom. The HPV
 * keys 3316 to 3321, 7429 and 3473 are not in the project's field table; they come from the processor's labels. The
 * object's own fields are read at their first occurrence, so they stand before the test ident group (8410).
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt31.model.enums.E169_HPVHRTestergbnis;
import libldt31.model.enums.NachkontrollGrund;
import libldt31.model.klassen.GrenzwertindikatorErweitert;

public class UntersuchungsergebnisKrebsfrueherkennungZervixKarzinom extends Untersuchungsergebnis {

	public UntersuchungsergebnisKrebsfrueherkennungZervixKarzinom(LdtKnoten k) {
		super(k);
	}

	public List<String> getProbengefaessIdent() { return k.werte("7364"); }
	public LdtCode getErgebnisStatus() { return als(k.wert("7301"), LdtCode::new); }
	public TestIdent getTestIdent() { return als(k.gruppe("8410", "8411", "8237", "8422", "8126"), TestIdent::new); }
	public Boolean getZellmaterialNichtVerwertbar() { return k.jaNein("7368"); }
	public LdtCode getEndozervikaleZellen() { return als(k.wert("7405"), LdtCode::new); }
	public String getProliferationsgrad() { return k.wert("7406"); }
	public Boolean getDoederleinflora() { return k.jaNein("7407"); }
	public Boolean getMischflora() { return k.jaNein("7408"); }
	public Boolean getKokkenflora() { return k.jaNein("7409"); }
	public Boolean getTrichomonaden() { return k.jaNein("7410"); }
	public Boolean getCandida() { return k.jaNein("7411"); }
	public Boolean getGardnerella() { return k.jaNein("7412"); }
	public String getGruppe() { return k.wert("7414"); }
	public String getCodierungGruppe() { return k.wert("7413"); }
	public Boolean getZytologischeKontrolle() { return k.jaNein("7415"); }
	public List<NachkontrollGrund> getNachkontrollGruende() { return alle(k.werte("7416"), NachkontrollGrund::new); }
	public Fliesstext getErgebnistext() { return als(k.objekt("8237"), Fliesstext::new); }
	public HpvHrTestergebnis getHpvHrTestergebnis() { return als(k.gruppe("3316", "3317"), HpvHrTestergebnis::new); }
	public Boolean getHpvTest() { return k.jaNein("3318"); }
	public Boolean getKoTest() { return k.jaNein("3319"); }
	public Boolean getZeitraumSofort() { return k.jaNein("3320"); }
	public String getZeitraumInMonaten() { return k.wert("3321"); }
	public Boolean getAbklaerungskoloskopie() { return k.jaNein("7417"); }
	public KrebsfrueherkennungZervixKarzinom getKrebsfrueherkennungFrauen() { return als(k.objekt("8134"), KrebsfrueherkennungZervixKarzinom::new); }
	public String getDrgHinweis() { return k.wert("7429"); }
	public String getUntersuchungsErgebnisDurchAuftragslaborErstellt() { return k.wert("3473"); }

	/** 8410 Test-Ident with 8411, its 8237 Ergebnistext and 8422 Grenzwertindikatoren. */
	public static class TestIdent extends LdtObjekt {

		public TestIdent(LdtKnoten k) {
			super(k);
		}

		public String getValue() { return k.wert("8410"); }
		public String getTestbezeichnung() { return k.wert("8411"); }
		public Fliesstext getErgebnistextVerweis() { return als(k.objekt("8237"), Fliesstext::new); }
		public List<GrenzwertindikatorErweitert> getGrenzwertindikator() { return alle(k.gruppen("8422", "8126"), GrenzwertindikatorErweitert::new); }
	}

	/** 3316 HPV-HR-Testergebnis with 3317 HPV-Typ 16/18. */
	public static class HpvHrTestergebnis extends LdtObjekt {

		public HpvHrTestergebnis(LdtKnoten k) {
			super(k);
		}

		public E169_HPVHRTestergbnis getValue() { return als(k.wert("3316"), E169_HPVHRTestergbnis::new); }
		public LdtCode getHpvTyp16o18() { return als(k.wert("3317"), LdtCode::new); }
	}
}
