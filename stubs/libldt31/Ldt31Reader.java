/*
 * Stand-in for the outside LDT 3.1 reader library libldt31, which no registry serves: reads a file with the parsing
 * core that the stand-ins share (libldt3.core). Written from the project's callers, not from the library.
 */
package libldt31;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtParser;
import libldt31.model.saetze.Befund;
import libldt31.model.saetze.LaborDatenpaketHeader;
import libldt31.model.saetze.PraxisDatenpaketHeader;
import libldt31.model.saetze.Satz;

public class Ldt31Reader {

	/** The core parser is lenient, so RELAXED is the only mode. */
	public Ldt31Reader(LdtConstants.Mode mode) {
	}

	/** The records in file order: 8220, 8205 and 8230 by their type, any other Satzart as a plain Satz. */
	public List<Satz> read(Path pfad) throws IOException {
		List<Satz> saetze = new ArrayList<>();
		for (LdtKnoten k : LdtParser.lese(pfad)) {
			switch (k.getArt()) {
				case "8220":
					saetze.add(new LaborDatenpaketHeader(k));
					break;
				case "8205":
					saetze.add(new Befund(k));
					break;
				case "8230":
					saetze.add(new PraxisDatenpaketHeader(k));
					break;
				default:
					saetze.add(new Satz(k));
			}
		}
		return saetze;
	}
}
