/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0034 Krebsfrüherkennung Frauen (Muster 39). Keys 3313, 3314, 3316, 3322,
 * 8629 and 8630 are not in the project's field table; they come from the processor's labels, as does 7384 for the
 * Klinischer Befund.
 */
package libldt31.model.objekte;

import java.util.List;

import org.joda.time.LocalDate;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;
import libldt31.model.enums.E169_HPVHRTestergbnis;

public class KrebsfrueherkennungZervixKarzinom extends LdtObjekt {

	public KrebsfrueherkennungZervixKarzinom(LdtKnoten k) {
		super(k);
	}

	public LdtCode getAlterkategorie_M39() { return als(k.wert("3322"), LdtCode::new); }
	public LdtCode getAuftragsart() { return als(k.wert("8630"), LdtCode::new); }
	public LdtCode getAuftrag() { return als(k.wert("8629"), LdtCode::new); }
	public Boolean getWiederholungsuntersuchung() { return k.jaNein("7296"); }
	public LocalDate getLetzteUntersuchung() { return k.datum("7297"); }
	public String getGruppe() { return k.wert("7414"); }
	public String getGynaekologischeOpStrahlenOderChemotherapie() { return k.wert("7336"); }
	public List<String> getArtGynaekologischeOpStrahlenOderChemotherapie() { return k.werte("7337"); }
	public LocalDate getDatumGynaekologischeOp() { return k.datum("7338"); }
	public LocalDate getLetztePeriode() { return k.datum("8512"); }
	public Boolean getGraviditaet() { return k.jaNein("7339"); }
	public Boolean getPathologischeGynaekologischeBlutungen() { return k.jaNein("7380"); }
	public Boolean getIup() { return k.jaNein("7382"); }
	public Boolean getOvulationshemmer() { return k.jaNein("7383"); }
	public LdtCode getKlinischerBefund() { return als(k.wert("7384"), LdtCode::new); }
	public LdtCode getHpvImpfung() { return als(k.wert("3313"), LdtCode::new); }
	public HpvHrTest getHpvHrTest() { return als(k.gruppe("3314", "3316"), HpvHrTest::new); }
	public List<Fliesstext> getZusaetzlicheInformationen() { return alle(k.objekte("8167"), Fliesstext::new); }

	/** 3314 HPV-HR-Test with its 3316 result. */
	public static class HpvHrTest extends LdtObjekt {

		public HpvHrTest(LdtKnoten k) {
			super(k);
		}

		public Boolean getValue() { return k.jaNein("3314"); }
		public E169_HPVHRTestergbnis getHpvHrTestergebnis() { return als(k.wert("3316"), E169_HPVHRTestergbnis::new); }
	}
}
