/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Satzart 8205 Befund.
 */
package libldt31.model.saetze;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt31.model.objekte.Anhang;
import libldt31.model.objekte.Befundinformationen;
import libldt31.model.objekte.Einsenderidentifikation;
import libldt31.model.objekte.Fliesstext;
import libldt31.model.objekte.Koerperkenngroessen;
import libldt31.model.objekte.Laborergebnisbericht;
import libldt31.model.objekte.Material;
import libldt31.model.objekte.Mutterschaft;
import libldt31.model.objekte.Patient;
import libldt31.model.objekte.Schwangerschaft;

public class Befund extends Satz {

	public Befund(LdtKnoten k) {
		super(k);
	}

	public Befundinformationen getBefundinformationen() { return als(k.objekt("8117", "Obj_0017"), Befundinformationen::new); }

	/** 8238 Auftragsbezogene Hinweise. */
	public List<Fliesstext> getText() { return alle(k.objekte("8238"), Fliesstext::new); }
	public List<Anhang> getAnhang() { return alle(k.objekte("8110", "Obj_0010"), Anhang::new); }
	public Einsenderidentifikation getSenderIdentification() { return als(k.objekt("8122", "Obj_0022"), Einsenderidentifikation::new); }
	public Patient getPatient() { return als(k.objekt("8145", "Obj_0045"), Patient::new); }
	public Koerperkenngroessen getKoerperkenngroessen() { return als(k.objekt("8169", "Obj_0069"), Koerperkenngroessen::new); }
	public Schwangerschaft getSchwangerschaft() { return als(k.objekt("8150", "Obj_0050"), Schwangerschaft::new); }
	public Mutterschaft getMutterschaft() { return als(k.objekt("8140", "Obj_0040"), Mutterschaft::new); }
	public List<Material> getMaterial() { return alle(k.objekte("8137", "Obj_0037"), Material::new); }
	public Laborergebnisbericht getLaborergebnisbericht() { return als(k.objekt("8135", "Obj_0035"), Laborergebnisbericht::new); }

	/** The record's original lines. */
	public String getRohDaten() { return k.rohDaten(); }
}
