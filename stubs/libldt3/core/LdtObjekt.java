/*
 * Stand-in for the outside LDT 3 reader library libldt3: base of every record, object and value holder class of the
 * stand-ins libldt3 and libldt31; each getter reads its value from the parsed node.
 */
package libldt3.core;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public abstract class LdtObjekt {
	protected final LdtKnoten k;

	protected LdtObjekt(LdtKnoten k) {
		this.k = k;
	}

	/** null stays null, anything else is wrapped. */
	protected static <A, T> T als(A a, Function<A, T> neu) {
		return a == null ? null : neu.apply(a);
	}

	/** null stays null, anything else is wrapped element by element. */
	protected static <A, T> List<T> alle(List<A> liste, Function<A, T> neu) {
		if (liste == null)
			return null;
		List<T> ergebnis = new ArrayList<>();
		for (A a : liste)
			ergebnis.add(neu.apply(a));
		return ergebnis;
	}
}
