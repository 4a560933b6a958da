/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: the coded value of 0204 Status der Betriebsstätte (E046). The code table is not
 * known here, so the value keeps its raw code (see LdtCode).
 */
package libldt31.model.enums;

import libldt3.core.LdtCode;

public class Betriebsstaettenstatus extends LdtCode {

	public Betriebsstaettenstatus(String code) {
		super(code);
	}
}
