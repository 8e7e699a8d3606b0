/*
 * Wraps one long as an immutable value object. Equality, hash and string form all come only from
 * that long, so two instances holding the same value are interchangeable as map keys.
 */
package unnamed;

public final class IndirectPointerEventData {
    public final long packedValue;

    public IndirectPointerEventData(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IndirectPointerEventData && this.packedValue == ((IndirectPointerEventData) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        long value_local = this.packedValue;
        return "IndirectPointerEventData(packedValue=" + value_local + ")";
    }
}
