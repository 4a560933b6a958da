/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0037 Material.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Material extends LdtObjekt {

	public Material(LdtKnoten k) {
		super(k);
	}

	public String getProbengefaessIdent() { return k.wert("7364"); }
	public String getProbenmaterialIdent() { return k.wert("8428"); }
	public String getProbenmaterialIndex() { return k.wert("8429"); }
	public String getProbenmaterialBezeichnung() { return k.wert("8430"); }
	public String getProbenmaterialSpezifikation() { return k.wert("8431"); }
	public String getLokalisationProbenmaterial() { return k.wert("7292"); }
	public LdtCode getMaterialart() { return als(k.wert("7310"), LdtCode::new); }
	public LdtCode getOrganischesMaterial() { return als(k.wert("7311"), LdtCode::new); }
	public AnorganischesMaterial getAnorganischesMaterial() { return als(k.gruppe("7312"), AnorganischesMaterial::new); }
	public List<Medikamenteneinnahme> getMedikamenteneinnahme() { return alle(k.gruppen("8504", "8170"), Medikamenteneinnahme::new); }
	public List<String> getNahrungsaufnahmeZeitpunktMaterialentnahme() { return k.werte("7318"); }
	public String getMenge() { return k.wert("8520"); }
	public String getEinheit() { return k.wert("8421"); }
	public String getSammelzeit() { return k.wert("8522"); }
	public Timestamp getTimestampMaterialabnahmeEntnahme() { return als(k.objekt("8219"), Timestamp::new); }
	public List<Fliesstext> getZusaetzlicheInformationen() { return alle(k.objekte("8167"), Fliesstext::new); }
	public List<Anhang> getAnhang() { return alle(k.objekte("8110"), Anhang::new); }
	public FehlermeldungAufmerksamkeit getFehlermeldungAufmerksamkeit() { return als(k.objekt("8126"), FehlermeldungAufmerksamkeit::new); }

	/** 7312 Anorganisches Material. */
	public static class AnorganischesMaterial extends LdtObjekt {

		public AnorganischesMaterial(LdtKnoten k) {
			super(k);
		}

		public LdtCode getValue() { return als(k.wert("7312"), LdtCode::new); }
	}

	/** 8504 Medikamenteneinnahme with its 8170 Medikament. */
	public static class Medikamenteneinnahme extends LdtObjekt {

		public Medikamenteneinnahme(LdtKnoten k) {
			super(k);
		}

		public Medikament getMedication() { return als(k.objekt("8170"), Medikament::new); }
	}
}
