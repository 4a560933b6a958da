/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0056 Tumor.
 */
package libldt31.model.objekte;

import java.util.List;

import org.joda.time.LocalDate;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Tumor extends LdtObjekt {

	public Tumor(LdtKnoten k) {
		super(k);
	}

	public String getProbengefaessIdent() { return k.wert("7364"); }
	public String getTumorklassifikation() { return k.wert("7372"); }
	public String getGrading() { return k.wert("7373"); }
	public String getStadium() { return k.wert("7374"); }
	public String getJahrTumordiagnose() { return k.wert("7375"); }
	public String getLokalisationTumor() { return k.wert("7376"); }
	public List<String> getMasse() { return k.werte("7377"); }
	public String getFarbe() { return k.wert("7378"); }
	public String getInfiltrationstiefe() { return k.wert("7379"); }
	public LocalDate getTherapiebeginn() { return k.datum("3424"); }
	public LocalDate getTherapieende() { return k.datum("3425"); }
	public List<Fliesstext> getZusaetzlicheInformationen() { return alle(k.objekte("8167"), Fliesstext::new); }
}
