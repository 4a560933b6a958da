/*
 * Stand-in for the outside LDT 3.1 reader library libldt31: a coded test result of code table E062 (High-/Low-Risk,
 * p16/Ki67, L1, Chlamydien, Neisseria). The code table is not known here, so the text is the raw code as well.
 */
package libldt31.model.enums;

import libldt3.core.LdtCode;

public class E062_Testergebnis extends LdtCode {

	public E062_Testergebnis(String code) {
		super(code);
	}

	public String getString() { return getCode(); }
}
