/*
 * Stand-in for the outside LDT 3 reader library libldt3: a parsed record, object or attribute group, with the typed
 * reads that the getter classes of libldt3 and libldt31 share.
 */
package libldt3.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Fields in file order. Lists are null when nothing is found, single values null when absent or unreadable.
 */
public class LdtKnoten {
	/** Satzart of a record, Obj_NNNN of an object, the leading key of a group. */
	final String art;
	final List<LdtFeld> felder = new ArrayList<>();
	final List<String> rohZeilen = new ArrayList<>();

	LdtKnoten(String art) {
		this.art = art;
	}

	public String getArt() {
		return art;
	}

	/** The record's original lines, joined with line breaks. */
	public String rohDaten() {
		return String.join("\n", rohZeilen);
	}

	LdtFeld letztesFeld() {
		return felder.isEmpty() ? null : felder.get(felder.size() - 1);
	}

	public String wert(String kennung) {
		List<String> werte = werte(kennung);
		return werte == null ? null : werte.get(0);
	}

	public List<String> werte(String kennung) {
		List<String> werte = new ArrayList<>();
		for (LdtFeld feld : felder)
			if (feld.kennung.equals(kennung))
				werte.add(feld.inhalt);
		return werte.isEmpty() ? null : werte;
	}

	/** The first object behind one of the keys: role keys, or Obj_NNNN for an object without a role. */
	public LdtKnoten objekt(String... kennungen) {
		List<LdtKnoten> objekte = objekte(kennungen);
		return objekte == null ? null : objekte.get(0);
	}

	public List<LdtKnoten> objekte(String... kennungen) {
		List<String> gesucht = Arrays.asList(kennungen);
		List<LdtKnoten> objekte = new ArrayList<>();
		for (LdtFeld feld : felder)
			if (feld.objekt != null && gesucht.contains(feld.kennung))
				objekte.add(feld.objekt);
		return objekte.isEmpty() ? null : objekte;
	}

	/**
	 * One group per occurrence of the leading key: the leading field and the attribute fields after it, up to the next
	 * leading key or a key that is no attribute. Nested groups need their keys among the attributes.
	 */
	public List<LdtKnoten> gruppen(String leitKennung, String... attribute) {
		List<String> attributKennungen = Arrays.asList(attribute);
		List<LdtKnoten> gruppen = new ArrayList<>();
		LdtKnoten gruppe = null;
		for (LdtFeld feld : felder) {
			if (feld.kennung.equals(leitKennung)) {
				gruppe = new LdtKnoten(leitKennung);
				gruppen.add(gruppe);
			} else if (gruppe != null && !attributKennungen.contains(feld.kennung)) {
				gruppe = null;
			}
			if (gruppe != null)
				gruppe.felder.add(feld);
		}
		return gruppen.isEmpty() ? null : gruppen;
	}

	public LdtKnoten gruppe(String leitKennung, String... attribute) {
		List<LdtKnoten> gruppen = gruppen(leitKennung, attribute);
		return gruppen == null ? null : gruppen.get(0);
	}

	/** Date as yyyyMMdd. */
	public LocalDate datum(String kennung) {
		try {
			String wert = wert(kennung);
			return wert == null ? null : LocalDate.parse(wert.trim(), DateTimeFormat.forPattern("yyyyMMdd"));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** Time as HHmmss or HHmmssSSS. */
	public LocalTime zeit(String kennung) {
		try {
			String wert = wert(kennung);
			return wert == null ? null : LocalTime.parse(wert.trim(), DateTimeFormat.forPattern(wert.trim().length() > 6 ? "HHmmssSSS" : "HHmmss"));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public Integer zahl(String kennung) {
		try {
			String wert = wert(kennung);
			return wert == null ? null : Integer.valueOf(wert.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Decimal with point or comma. */
	public Float dezimal(String kennung) {
		try {
			String wert = wert(kennung);
			return wert == null ? null : Float.valueOf(wert.trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Yes/no field: 1 is yes, 0 is no. */
	public Boolean jaNein(String kennung) {
		String wert = wert(kennung);
		return wert == null ? null : "1".equals(wert.trim()) ? Boolean.TRUE : "0".equals(wert.trim()) ? Boolean.FALSE : null;
	}
}
