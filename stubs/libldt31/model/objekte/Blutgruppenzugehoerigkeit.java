/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0055 Transfusionsmedizin/Mutterschaftsvorsorge.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Blutgruppenzugehoerigkeit extends LdtObjekt {

	public Blutgruppenzugehoerigkeit(LdtKnoten k) {
		super(k);
	}

	public List<String> getProbengefaessIdent() { return k.werte("7364"); }
	public LdtCode getErgebnisStatus() { return als(k.wert("7301"), LdtCode::new); }
	public String getBlutgruppeEurocode() { return k.wert("3412"); }
	public LdtCode getAntikoerpersuchtest() { return als(k.wert("3413"), LdtCode::new); }
	public String getSpezifitaetWeitereErythrozytenantigene() { return k.wert("3414"); }
	public String getSpezifitaetErythrozytenantikoerper() { return k.wert("3415"); }
	public String getSpezifitaetHlaHpaHnaAntigene() { return k.wert("3416"); }
	public String getSpezifitaetHlaHpaHnaAntikoerper() { return k.wert("3417"); }
	public String getTestId() { return k.wert("7263"); }
	public LdtCode getDirekterCoombstest() { return als(k.wert("3418"), LdtCode::new); }
	public List<String> getErgebnisKreuzprobe() { return k.werte("3419"); }
	public List<String> getTerminologieId() { return k.werte("7275"); }
	public LdtCode getAnforderungNothilfepass() { return als(k.wert("3420"), LdtCode::new); }
	public Untersuchungsabrechnung getUntersuchungsabrechnung() { return als(k.objekt("8158"), Untersuchungsabrechnung::new); }
}
