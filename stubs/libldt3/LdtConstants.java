/*
 * Stand-in for the outside LDT 3 reader library libldt3, written from its callers in this project: the reader modes.
 */
package libldt3;

public final class LdtConstants {

	private LdtConstants() {
	}

	/** RELAXED: unknown keys and objects are skipped, wrong length prefixes and missing end markers tolerated. */
	public enum Mode {
		RELAXED
	}
}
