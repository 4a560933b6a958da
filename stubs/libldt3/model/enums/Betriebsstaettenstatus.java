/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: status of a
 * Betriebsstaette (0204, table E046), kept as its raw code.
 */
package libldt3.model.enums;

import libldt3.core.LdtCode;

public class Betriebsstaettenstatus extends LdtCode {

	public Betriebsstaettenstatus(String code) {
		super(code);
	}
}
