/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0035 Laborergebnisbericht.
 */
package libldt3.model.objekte;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Laborergebnisbericht extends LdtObjekt {

	public Laborergebnisbericht(LdtKnoten k) {
		super(k);
	}

	public List<Fliesstext> getText() { return alle(k.objekte("8167", "Obj_0068"), Fliesstext::new); }
	public List<Anhang> getAnhang() { return alle(k.objekte("8110"), Anhang::new); }
	public Timestamp getTimestampErstellungLaborergebnisbericht() { return als(k.objekt("8221"), Timestamp::new); }
	public List<TransfusionsmedizinMutterschaftsvorsorge> getTransfusionsmedizinMutterschaftsvorsorge() { return alle(k.objekte("8155", "Obj_0055"), TransfusionsmedizinMutterschaftsvorsorge::new); }
	public List<Tumor> getTumor() { return alle(k.objekte("8156", "Obj_0056"), Tumor::new); }
	public List<UntersuchungsergebnisKlinischeChemie> getKlinischeChemie() { return alle(k.objekte("8160", "Obj_0060"), UntersuchungsergebnisKlinischeChemie::new); }
	public List<UntersuchungsergebnisMikrobiologie> getMikrobiologie() { return alle(k.objekte("8161", "Obj_0061"), UntersuchungsergebnisMikrobiologie::new); }
	public List<UntersuchungsergebnisZytologieKrebsvorsorge> getZytologieKrebsvorsorge() { return alle(k.objekte("8162", "Obj_0062"), UntersuchungsergebnisZytologieKrebsvorsorge::new); }
	public List<UntersuchungsergebnisZytologie> getZytologie() { return alle(k.objekte("8163", "Obj_0063"), UntersuchungsergebnisZytologie::new); }
}
