package com.dalmeto;

import java.util.ArrayList;
import java.util.List;

/**
 * Versionsnummer aus Ziffernfolgen, z.B. "3.0.1" oder der Inhalt von Feld 0001 ("LDT3.1.0"). Alles
 * ausser Ziffern trennt die Teile; Teile, die fehlen, zaehlen beim Vergleich als 0.
 */
public class Version {

	private final List<Integer> teile = new ArrayList<>();

	public Version(String version) {
		if (version != null) {
			// "LDT3.1.0" splits into "", "3", "1", "0"; the leading empty part is dropped here.
			for (String teil : version.split("\\D+")) {
				if (!teil.isEmpty()) {
					try {
						teile.add(Integer.valueOf(teil));
					} catch (NumberFormatException e) {
						// A digit run beyond int range counts as Integer.MAX_VALUE, so it compares
						// above any parsed part.
						teile.add(Integer.MAX_VALUE);
					}
				}
			}
		}
	}

	public String get() {
		StringBuilder sb = new StringBuilder();
		for (Integer teil : teile) {
			if (sb.length() > 0)
				sb.append('.');
			sb.append(teil);
		}
		return sb.toString();
	}

	public boolean newerOrEqualThan(Version andere) {
		// "3.1" against "3.1.0" finds no difference and returns true.
		for (int i = 0; i < Math.max(teile.size(), andere.teile.size()); i++) {
			int diff = Integer.compare(teil(i), andere.teil(i));
			if (diff != 0)
				return diff > 0;
		}
		return true;
	}

	private int teil(int i) {
		return i < teile.size() ? teile.get(i) : 0;
	}
}
