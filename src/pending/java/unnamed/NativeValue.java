/*
 * Immutable holder for a NativeHandle. equals compares the handles by reference, and hashCode
 * delegates to the handle, which stays consistent because identical references hash alike; a null
 * handle makes hashCode throw NullPointerException.
 */
package unnamed;

public final class NativeValue implements ValueKind {
    public final NativeHandle value;

    public NativeValue(NativeHandle value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NativeValue)) {
            return false;
        }
        return this.value == ((NativeValue) other).value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Native(value=" + this.value + ')';
    }
}
