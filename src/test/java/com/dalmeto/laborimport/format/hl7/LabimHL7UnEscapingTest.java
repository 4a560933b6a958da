package com.dalmeto.laborimport.format.hl7;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import ca.uhn.hl7v2.parser.EncodingCharacters;

import org.junit.jupiter.api.Test;

class LabimHL7UnEscapingTest {

	@Test
	void unescapeRules() {
		// The cases share one instance, so each must hold regardless of the earlier calls.
		LabimHL7UnEscaping u = new LabimHL7UnEscaping();
		assertNull(u.unescape(null, null));
		// null encoding characters mean |^~\&
		assertEquals("a|b^c&d~e\\f", u.unescape("a\\F\\b\\S\\c\\T\\d\\R\\e\\E\\f", null));
		// the message's own delimiters: component !, escape #
		assertEquals("a!b\nc", u.unescape("a#S#b#.br#c", new EncodingCharacters('|', "!~#$")));
		// hex data: Latin-1 byte and UTF-8 bytes
		assertEquals("µmol/l ä", u.unescape("\\XB5\\mol/l \\XC3A4\\", EncodingCharacters.defaultInstance()));
		// \H\ and \N\ dropped, unknown sequences kept, an escaped escape character decoded once
		assertEquals("fett \\Zxy\\ \\X41\\", u.unescape("\\H\\fett\\N\\ \\Zxy\\ \\E\\X41\\E\\", null));
	}
}
