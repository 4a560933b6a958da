/*
 * Stand-in for the outside LDT 3 reader library libldt3, which no registry serves: the parsing core that
 * libldt3.LdtReader and libldt31.Ldt31Reader share. Written from the project's callers, not from the library.
 */
package libldt3.core;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Reads LDT 3 text (ISO-8859-15) into records: lines of 3-digit length, 4-digit key and content; a record from each
 * 8000 to 8001, objects from 8002 Obj_NNNN to 8003, nested. An object hangs on the role field (81xx/82xx) right before
 * its 8002, else it stands as a field of its own named by its object number. Lenient: the length prefix is not checked,
 * short lines are skipped, a missing 8001 or 8003 closes at the next 8000 or at the end.
 */
public final class LdtParser {

	private static final Charset LDT3_CHARSET = Charset.forName("ISO-8859-15");

	private LdtParser() {
	}

	public static List<LdtKnoten> lese(Path pfad) throws IOException {
		List<LdtKnoten> saetze = new ArrayList<>();
		Deque<LdtKnoten> stapel = new ArrayDeque<>();
		LdtKnoten satz = null;
		for (String zeile : new String(Files.readAllBytes(pfad), LDT3_CHARSET).split("\r?\n")) {
			if (zeile.length() <= 7)
				continue;
			String kennung = zeile.substring(3, 7);
			String inhalt = zeile.substring(7);
			if (kennung.equals("8000")) {
				satz = new LdtKnoten(inhalt.trim());
				saetze.add(satz);
				stapel.clear();
				stapel.push(satz);
			}
			if (satz == null)
				continue;
			satz.rohZeilen.add(zeile);
			switch (kennung) {
				case "8000":
					break;
				case "8001":
					satz = null;
					break;
				case "8002":
					LdtKnoten objekt = new LdtKnoten(inhalt.trim());
					LdtFeld rolle = stapel.peek().letztesFeld();
					if (rolle != null && rolle.objekt == null && (rolle.kennung.startsWith("81") || rolle.kennung.startsWith("82")))
						rolle.objekt = objekt;
					else
						stapel.peek().felder.add(new LdtFeld(objekt.art, objekt.art, objekt));
					stapel.push(objekt);
					break;
				case "8003":
					if (stapel.stream().anyMatch(k -> k != stapel.peekLast() && k.art.equals(inhalt.trim())))
						while (!stapel.pop().art.equals(inhalt.trim()))
							;
					break;
				default:
					stapel.peek().felder.add(new LdtFeld(kennung, inhalt, null));
			}
		}
		return saetze;
	}
}
