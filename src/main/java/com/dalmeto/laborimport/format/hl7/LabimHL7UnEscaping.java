package com.dalmeto.laborimport.format.hl7;

import ca.uhn.hl7v2.parser.EncodingCharacters;
import ca.uhn.hl7v2.parser.Escape;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decodes the HL7 escape sequences of a text with the delimiters of its message: the delimiter
 * escapes \F\ \S\ \T\ \R\ \E\ (through HAPI), hex data \Xhh..\, \.br\ as a line break; \H\ and \N\
 * are dropped, other sequences stay as they are.
 */
public class LabimHL7UnEscaping {

	/**
	 * @param text the text, may be null
	 * @param encodingCharacters the delimiters of the message; null means the default |^~\&amp;
	 * @return the decoded text, null for a null text
	 */
	public String unescape(String text, EncodingCharacters encodingCharacters) {
		if (text == null) {
			return null;
		}
		EncodingCharacters enc = encodingCharacters != null ? encodingCharacters : EncodingCharacters.defaultInstance();
		// Quoted because the default escape character is the backslash, which a regex would read
		// as an escape of its own.
		String esc = Pattern.quote(String.valueOf(enc.getEscapeCharacter()));
		// The reluctant group pairs each escape character with the next one, so "\F\\S\" gives two
		// sequences; "." stops at line breaks, so no sequence spans lines.
		Matcher matcher = Pattern.compile(esc + "(.*?)" + esc).matcher(text);
		StringBuilder sb = new StringBuilder();
		while (matcher.find()) {
			// quoteReplacement keeps $ and \ in the decoded text literal instead of reading them
			// as group references.
			matcher.appendReplacement(sb, Matcher.quoteReplacement(sequenz(matcher.group(), matcher.group(1), enc)));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}

	private static String sequenz(String sequenz, String inhalt, EncodingCharacters enc) {
		if (inhalt.matches("[FSTRE]")) {
			return Escape.unescape(sequenz, enc);
		} else if (inhalt.equals(".br")) {
			return "\n";
		} else if (inhalt.equals("H") || inhalt.equals("N")) {
			return "";
		} else if (inhalt.matches("X([0-9A-Fa-f]{2})+")) {
			// the bytes are read as UTF-8, or as ISO-8859-1 where they are no valid UTF-8
			byte[] bytes = HexFormat.of().parseHex(inhalt.substring(1));
			String utf8 = new String(bytes, StandardCharsets.UTF_8);
			// A lone byte above 7F is not valid UTF-8 and decodes to U+FFFD, which sends it to
			// ISO-8859-1.
			return utf8.indexOf('\uFFFD') < 0 ? utf8 : new String(bytes, StandardCharsets.ISO_8859_1);
		}
		// Unknown sequences, and \X with an odd number of hex digits, come back unchanged with
		// their delimiters.
		return sequenz;
	}
}
