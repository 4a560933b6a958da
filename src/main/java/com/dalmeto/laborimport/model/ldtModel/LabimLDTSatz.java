package com.dalmeto.laborimport.model.ldtModel;

import com.dalmeto.laborimport.model.enums.LabimLDTFeldListElementEnum;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One LDT record: an ordered field list, plus a working copy that getObjekt shrinks as it extracts
 * objects.
 */
public class LabimLDTSatz {

	private static final Logger LOG = LoggerFactory.getLogger(LabimLDTSatz.class);

	private String satzKennung;

	private List<LabimLDTFeld> feldList = new ArrayList<LabimLDTFeld>();
	private List<LabimLDTFeld> arbeitsfeldList = new ArrayList<LabimLDTFeld>();

	public int getSatzLaenge() {
		int satzLaenge = 0;
		for (int i = 0; i < feldList.size(); i++) {
			// Throws a NullPointerException for any field whose maximum length was never set,
			// because it unboxes null.
			satzLaenge += feldList.get(i).maxLaenge;
		}
		return satzLaenge;
	}

	public boolean setSatzKennung(String satzkennung) {
		if (satzkennung != null && satzkennung.length() == 4) {
			this.satzKennung = satzkennung;
			return true;
		} else {
			throw new IllegalArgumentException("Satzkennung muss genau vier Zeichen lang sein");
		}

	}

	/* Der Rückgabewert ist die Satzkennung des Satzes. */
	public String getSatzKennung() {
		if (satzKennung == null || satzKennung.compareTo("") == 0) {
			try {
				// Falls back to the first field's content, normally the 8000 field, and caches it.
				// An empty record logs the error and returns null.
				satzKennung = feldList.get(0).feldInhalt;
			} catch (Exception e) {
				LOG.error("[LDTSatz] error: ", e);
			}
		}
		return satzKennung;
	}

	/*
	 * Der Rückgabewert ist die Anzahl der Felder, die die übergebene
	 * Feldkennung haben.
	 */
	public int getFeldCountForID(String feldID) {
		int zaehler = 0;
		for (int i = 0; i < feldList.size(); i++) {
			if (feldList.get(i).feldKennung.compareTo(feldID) == 0) {
				zaehler++;
			}
		}
		return zaehler;
	}

	public boolean addFeld(LabimLDTFeld feld) {
		// The field is added to both lists so that getObjekt sees it.
		arbeitsfeldList.add(feld);
		return feldList.add(feld);
	}

	public boolean setSatzInhalt(List<LabimLDTFeld> neuefeldliste) {
		// The working list is a copy, so getObjekt's removals leave getSatzInhalt and the caller's
		// list intact.
		feldList = neuefeldliste;
		arbeitsfeldList = new ArrayList<LabimLDTFeld>(neuefeldliste);
		return true;
	}

	/**
	 * Collects the spans from an 8002 marker with the given ID up to, but not including, the
	 * matching 8003. Each span is then removed from the working list. A span whose end is not
	 * after its start is skipped.
	 */
	public List<List<LabimLDTFeld>> getObjekt(String objektkennung) {
		int start = -1, end = 0;
		LabimLDTFeld feld;
		List<List<LabimLDTFeld>> objekte = new ArrayList<List<LabimLDTFeld>>();
		for (int i = 0; i < arbeitsfeldList.size(); i++) {
			feld = arbeitsfeldList.get(i);
			if (feld.feldKennung.compareTo("8002") == 0 && feld.feldInhalt.compareTo(objektkennung) == 0) {
				start = i;
			}
			if (feld.feldKennung.compareTo("8003") == 0 && feld.feldInhalt.compareTo(objektkennung) == 0) {
				end = i;
				// start is reset after each span, so an 8003 without a fresh 8002 is skipped.
				if (!(start < end && start >= 0 && end > 0)) {
					continue;
				}
				// Copied, because subList is only a view that removeAll below would invalidate.
				objekte.add(new ArrayList<LabimLDTFeld>(arbeitsfeldList.subList(start, end)));
				start = -1;
			}
		}
		if (objekte.size() > 0) {
			for (List<LabimLDTFeld> list : objekte) {
				arbeitsfeldList.removeAll(list);
			}
		}
		return objekte;
	}

	public List<LabimLDTFeld> getSatzInhalt() {
		return feldList;
	}

	/*
	 * Der Rückgabewert ist der Inhalt des Feldes mit der übergebenen
	 * Feldkennung an der übergebenen Listenposition. Die Zählung beginnt
	 * dabei bei 1; ohne Treffer wird ein leerer String zurückgegeben.
	 */
	public String getFeldinhaltForKennungAndOccurance(String feldKennung, int listenposition) {
		int zaehler = 0;
		for (int i = 0; i < feldList.size(); i++) {
			if (feldList.get(i).feldKennung.compareTo(feldKennung) == 0) {
				zaehler++;
				if (zaehler == listenposition) {
					return feldList.get(i).feldInhalt;
				}
			}
		}
		return "";
	}

	/*
	 * Liefert ab dem Vorkommen Nr. listenposition (Zählung ab 0) der
	 * übergebenen Feldkennung alle folgenden Felder bis vor die nächste
	 * Kennung 8490, 8410, 8434 oder 8000.
	 */
	public List<LabimLDTFeld> getFeldListForMultipleFeld(String feldKennung, int listenposition) {
		List<LabimLDTFeld> neueListeFuerFeld = new ArrayList<LabimLDTFeld>();
		int zaehler = 0;
		for (int i = 0; i < feldList.size(); i++) {
			if (feldList.get(i).feldKennung.compareTo(feldKennung) == 0) {
				if (zaehler == listenposition) {
					// Condition j == i always keeps the starting field itself, even if its own ID
					// is one of the stop IDs.
					for (int j = i; j < feldList.size()
							&& ((feldList.get(j).feldKennung.compareTo("8490") != 0
									&& feldList.get(j).feldKennung.compareTo("8410") != 0
									&& feldList.get(j).feldKennung.compareTo("8434") != 0
									&& feldList.get(j).feldKennung.compareTo("8000") != 0) || j == i); j++) {
						neueListeFuerFeld.add(feldList.get(j));
					}
				}
				// Counts from 0 here, unlike getFeldinhaltForKennungAndOccurance, which counts
				// from 1.
				zaehler++;
			}
		}
		return neueListeFuerFeld;
	}

	/*
	 * Der Rückgabewert ist der Inhalt des ersten Feldes 8310
	 * (Anforderungsident) dieses Satzes.
	 */
	public String getAnforderungsIdent() {
		return getFeldinhaltForKennung("8310");
	}

	/*
	 * Gibt den Inhalt des ersten Feldes mit der übergebenen Feldkennung
	 * innerhalb dieses Satzes als String zurück, sonst einen leeren String.
	 */
	public String getFeldinhaltForKennung(String feldKennung) {
		String feldInhalt = "";
		for (int i = 0; i < feldList.size(); i++) {
			if (feldList.get(i).feldKennung.compareTo(feldKennung) == 0) {
				feldInhalt = feldList.get(i).feldInhalt;
				break;
			}
		}
		return feldInhalt;
	}

	/*
	 * Gibt die im Satz vorhandenen Felder mit Inhalt zurück.
	 */
	public String getSatzinhaltToString(List<LabimLDTFeldListElementEnum> satzartFelderList) {
		String satzinhalt = "";
		LabimLDTFeld currentFeld;
		String feldbezeichnung = "";
		// Widths start at 1, because a format width of 0 makes String.format throw.
		int laengsteFeldBezeichnung = 1;
		int laengsterInhalt = 1;

		for (int i = 0; i < feldList.size(); i++) {
			currentFeld = feldList.get(i);
			if ("3110".equals(currentFeld.getKennung())) {
				feldbezeichnung = "Geschlecht";
			} else {
				for (int j = 0; j < satzartFelderList.size(); j++) {
					if (satzartFelderList.get(j).getFeldID().compareTo(currentFeld.getKennung()) == 0) {
						feldbezeichnung = satzartFelderList.get(j).getFeldBezeichnung();
					}
					// The label column width only grows as records are seen. Field 3110 skips this
					// scan and always gets the label "Geschlecht".
					if (laengsteFeldBezeichnung < satzartFelderList.get(j).getFeldBezeichnung().length()) {
						laengsteFeldBezeichnung = satzartFelderList.get(j).getFeldBezeichnung().length();
					}
				}
			}
			if (laengsterInhalt < currentFeld.feldInhalt.length()) {
				laengsterInhalt = currentFeld.feldInhalt.length();
			}
			// The format is rebuilt for each field, so column widths grow as rows are added and
			// earlier rows keep their narrower widths.
			String format = "%1$-5s %2$-5s %3$-" + Integer.toString(laengsteFeldBezeichnung) + "s %4$-" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					+ Integer.toString(laengsterInhalt) + "s\n"; //$NON-NLS-1$
			if (i == 0) {
				satzinhalt = String.format(format, "Satz", "Feld", "FeldBezeichnung", "Inhalt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			// An unmatched field keeps the label from the previous field. Printing uses the raw
			// satzKennung field, which may still be null.
			satzinhalt += String.format(format, satzKennung, currentFeld.feldKennung, feldbezeichnung,
					currentFeld.feldInhalt);
		}
		return satzinhalt;
	}

	public void printSatz() {
		for (int i = 0; i < feldList.size(); i++) {
			LOG.debug("Satz: " + satzKennung + " Feld: " + feldList.get(i).feldKennung + " Inhalt: " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					+ feldList.get(i).feldInhalt);
		}
	}
}
