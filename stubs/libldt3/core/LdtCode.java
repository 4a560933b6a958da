/*
 * Stand-in for the outside LDT 3 reader library libldt3: a coded value (LDT rule tables E001 ... E169). The tables
 * themselves are not known here, so the value keeps its raw code: getCode(), name() and toString() all give it.
 */
package libldt3.core;

public class LdtCode {
	private final String code;

	public LdtCode(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public String name() {
		return code;
	}

	@Override
	public String toString() {
		return code;
	}
}
