/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: 7260 ID Katalog anforderbare Leistungen with URL,
 * Katalogbezeichnung, Analysen-ID and Leistungsbezeichnung.
 */
package libldt31.model.klassen;

import libldt3.core.LdtCode;
import libldt3.core.LdtKnoten;
import libldt3.core.LdtObjekt;

public class KatalogReferenz extends LdtObjekt {

	public KatalogReferenz(LdtKnoten k) {
		super(k);
	}

	public LdtCode getValue() { return als(k.wert("7260"), LdtCode::new); }
	public String getKatalogUrl() { return k.wert("7352"); }
	public String getKatalogBezeichnung() { return k.wert("7251"); }
	public String getAnalysenId() { return k.wert("7365"); }
	public String getLeistungsbezeichnung() { return k.wert("7366"); }
}
