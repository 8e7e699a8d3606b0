/*
 * Immutable value key pairing an int with a boolean. It equals only another instance of exactly
 * this class that holds the same pair.
 */
package unnamed;

public final class IntBooleanKey {
    public final int value;
    public final boolean flag;

    public IntBooleanKey(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntBooleanKey.class != obj.getClass()) {
            return false;
        }
        IntBooleanKey other = (IntBooleanKey) obj;
        if (this.value == other.value && this.flag == other.flag) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: value 3 with flag true hashes to 94, and with flag false to 93. The multiply
        // wraps around for large values.
        return (this.value * 31) + (this.flag ? 1 : 0);
    }
}
