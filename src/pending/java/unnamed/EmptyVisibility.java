/*
 * Singleton EffectiveLevel in which any EmptyVisibility equals any other, the hash comes from the
 * class, and intern always returns the shared INSTANCE.
 */
package unnamed;

public final class EmptyVisibility extends EffectiveLevel {
    public static final EmptyVisibility INSTANCE = new EmptyVisibility();

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof EmptyVisibility;
    }

    @Override
    public final int hashCode() {
        return EmptyVisibility.class.hashCode();
    }

    @Override // unnamed.EffectiveLevel
    public final EffectiveLevel intern() {
        return INSTANCE;
    }
}
