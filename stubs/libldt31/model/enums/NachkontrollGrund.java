/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: the coded value of 7416 Grund der Nachkontrolle (E061). The code table is not
 * known here, so the value keeps its raw code (see LdtCode).
 */
package libldt31.model.enums;

import libldt3.core.LdtCode;

public class NachkontrollGrund extends LdtCode {

	public NachkontrollGrund(String code) {
		super(code);
	}
}
