/*
 * Singleton ordering that compares values through their own compareTo method and reverses to
 * ReversedNaturalOrdering.INSTANCE. It keeps a single instance even through serialization.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends BaseOrdering implements Serializable {
    private static final long serialVersionUID = 0;
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    /**
     * Deserialization returns the shared INSTANCE, so a deserialized ordering is the same object
     * as the singleton.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final BaseOrdering reverse() {
        return ReversedNaturalOrdering.INSTANCE;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable) obj;
        Comparable comparable2 = (Comparable) obj2;
        // These calls throw NullPointerException for null arguments, so nulls are rejected before
        // compareTo runs, even where compareTo itself would accept them.
        comparable.getClass();
        comparable2.getClass();
        return comparable.compareTo(comparable2);
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }

    public NaturalOrdering() {
        super(0);
    }
}
