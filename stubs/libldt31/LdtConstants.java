/*
 * Stand-in for the outside LDT 3.1 reader library libldt31, which no registry serves. Written from the project's
 * callers, not from the library.
 */
package libldt31;

public final class LdtConstants {

	private LdtConstants() {
	}

	/** How strictly a file is read; the stand-in reads leniently only. */
	public enum Mode {
		RELAXED
	}
}
