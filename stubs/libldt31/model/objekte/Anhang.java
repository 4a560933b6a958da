/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: Obj_0010 Anhang.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class Anhang extends LdtObjekt {

	public Anhang(LdtKnoten k) {
		super(k);
	}

	public String getDokumentTyp() { return k.wert("9970"); }
	public String getDateiformat() { return k.wert("6303"); }
	public LdtCode getKennzeichnungFremdbefund() { return als(k.wert("6221"), LdtCode::new); }
	public String getDateiVerweis() { return k.wert("6305"); }
	public String getDateicodierung() { return k.wert("6328"); }
	public String getBeschreibung() { return k.wert("6327"); }
	public String getOriginaldokumentPfad() { return k.wert("9908"); }
	public String getLangzeitArchivierungPfad() { return k.wert("9909"); }
	public List<String> getExterneDokumentIds() { return k.werte("9980"); }
	public Fliesstext getBase64Anlage() { return als(k.objekt("8242"), Fliesstext::new); }
}
