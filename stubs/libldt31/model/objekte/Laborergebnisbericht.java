/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0035 Laborergebnisbericht. The Sonstige Untersuchungsergebnisse stand as
 * bare objects Obj_0073 (the number from the processor's label).
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Laborergebnisbericht extends LdtObjekt {

	public Laborergebnisbericht(LdtKnoten k) {
		super(k);
	}

	/** 8167 Zusätzliche Informationen. */
	public List<Fliesstext> getText() { return alle(k.objekte("8167"), Fliesstext::new); }
	public List<Anhang> getAnhang() { return alle(k.objekte("8110"), Anhang::new); }
	public Timestamp getTimestampErstellungLaborergebnisbericht() { return als(k.objekt("8221"), Timestamp::new); }
	public List<UntersuchungsergebnisKlinischeChemie> getKlinischeChemie() { return alle(k.objekte("8160", "Obj_0060"), UntersuchungsergebnisKlinischeChemie::new); }
	public List<UntersuchungsergebnisMikrobiologie> getMikrobiologie() { return alle(k.objekte("8161", "Obj_0061"), UntersuchungsergebnisMikrobiologie::new); }
	public List<UntersuchungsergebnisKrebsfrueherkennungZervixKarzinom> getZytologieKrebsvorsorge() { return alle(k.objekte("8162", "Obj_0062"), UntersuchungsergebnisKrebsfrueherkennungZervixKarzinom::new); }
	public List<UntersuchungsergebnisZytologie> getZytologie() { return alle(k.objekte("8163", "Obj_0063"), UntersuchungsergebnisZytologie::new); }
	public List<Blutgruppenzugehoerigkeit> getTransfusionsmedizinMutterschaftsvorsorge() { return alle(k.objekte("8155", "Obj_0055"), Blutgruppenzugehoerigkeit::new); }
	public List<SonstigeUntersuchungsergebnisse> getUeSonstigeUntersuchungsergebnisse() { return alle(k.objekte("Obj_0073"), SonstigeUntersuchungsergebnisse::new); }
	public List<Tumor> getTumor() { return alle(k.objekte("8156", "Obj_0056"), Tumor::new); }
}
