/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: Obj_0055 Transfusionsmedizin/Mutterschaftsvorsorge.
 */
package libldt3.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class TransfusionsmedizinMutterschaftsvorsorge extends LdtObjekt {

	public TransfusionsmedizinMutterschaftsvorsorge(LdtKnoten k) {
		super(k);
	}

	public List<String> getProbengefaessIdent() { return k.werte("7364"); }
	public LdtCode getTeststatus() { return als(k.wert("8418"), LdtCode::new); }
	public String getBlutgruppeEurocode() { return k.wert("3412"); }
	public LdtCode getAntikoerpersuchtest() { return als(k.wert("3413"), LdtCode::new); }
	public String getSpezifitaetWeitereErythrozytenantigene() { return k.wert("3414"); }
	public String getSpezifitaetErythrozytenantikoerper() { return k.wert("3415"); }
	public String getSpezifitaetHlaHpaHnaAntigene() { return k.wert("3416"); }
	public String getSpezifitaetHlaHpaHnaAntikoerper() { return k.wert("3417"); }
	public LdtCode getDirekterCoombstest() { return als(k.wert("3418"), LdtCode::new); }
	public List<String> getErgebnisKreuzprobe() { return k.werte("3419"); }
	public LdtCode getAnforderungNothilfepass() { return als(k.wert("3420"), LdtCode::new); }
	public String getTestId() { return k.wert("7263"); }
	public List<String> getTerminologieId() { return k.werte("7275"); }
	public Untersuchungsabrechnung getUntersuchungsabrechnung() { return als(k.objekt("8158"), Untersuchungsabrechnung::new); }
}
