/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: the coded HPV-HR test result (code table E169). The code
 * table is not known here, so the value keeps its raw code (see LdtCode).
 */
package libldt31.model.enums;

import libldt3.core.LdtCode;

public class E169_HPVHRTestergbnis extends LdtCode {

	public E169_HPVHRTestergbnis(String code) {
		super(code);
	}

	/** The name of the value with this code, as name() gives it; null without a code. */
	public static String nameForCode(String code) { return code == null || code.trim().isEmpty() ? null : new E169_HPVHRTestergbnis(code.trim()).name(); }
}
