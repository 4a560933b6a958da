/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: reads an LDT 3 file
 * into its records with the shared parsing core.
 */
package libldt3;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import libldt3.core.LdtKnoten;
import libldt3.core.LdtParser;
import libldt3.model.saetze.Befund;
import libldt3.model.saetze.LaborDatenpaketHeader;
import libldt3.model.saetze.PraxisDatenpaketHeader;
import libldt3.model.saetze.Satz;

public class LdtReader {

	public LdtReader(LdtConstants.Mode mode) {
	}

	/** The records 8220, 8205 and 8230 in file order; other record types are left out. */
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
			}
		}
		return saetze;
	}
}
