/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: what the Zytologie, Krebsfrüherkennung and Sonstige result
 * objects share, their error message, timestamps, texts, attachments, Namenskennung and billing.
 */
package libldt31.model.objekte;

import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public abstract class Untersuchungsergebnis extends LdtObjekt {

	protected Untersuchungsergebnis(LdtKnoten k) {
		super(k);
	}

	public FehlermeldungAufmerksamkeit getFehlermeldungAufmerksamkeit() { return als(k.objekt("8126"), FehlermeldungAufmerksamkeit::new); }
	public Timestamp getTimestampEingangserfassungMaterial() { return als(k.objekt("8220"), Timestamp::new); }
	public Timestamp getTimestampBeginnAnalytik() { return als(k.objekt("8222"), Timestamp::new); }
	public Timestamp getTimestampErgebniserstellung() { return als(k.objekt("8223"), Timestamp::new); }
	public Timestamp getTimestampQmErfassung() { return als(k.objekt("8224"), Timestamp::new); }
	public Timestamp getTimestampMessung() { return als(k.objekt("8225"), Timestamp::new); }
	public List<Fliesstext> getZusaetzlicheInformationen() { return alle(k.objekte("8167"), Fliesstext::new); }
	public List<Anhang> getAnhang() { return alle(k.objekte("8110"), Anhang::new); }
	public Namenskennung getNamenskennung() { return als(k.objekt("8141"), Namenskennung::new); }
	public Untersuchungsabrechnung getUntersuchungsabrechnung() { return als(k.objekt("8158"), Untersuchungsabrechnung::new); }
}
