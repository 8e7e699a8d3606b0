/*
 * Every InheritMarker equals every other, and hashCode returns one constant derived from
 * FlagPolicy.Inherit's hash, so equal instances hash alike.
 */
package unnamed;

public final class InheritMarker {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InheritMarker)) {
            return false;
        }
        FlagPolicy policy = FlagPolicy.Inherit;
        return true;
    }

    @Override
    public final int hashCode() {
        int combined = BooleanHashUtils.combine(FlagPolicy.Inherit.hashCode() * 31, 29791, true);
        return Boolean.hashCode(true) + combined;
    }
}
