package unnamed;

/**
 * Holds one float, with equality and hash that follow the bit-level rules of Float.compare and
 * Float.hashCode.
 */
public final class FloatValue extends AbstractValue {
    public final float value;

    public FloatValue(float f) {
        this.value = f;
    }

    @Override
    public final Object getValue() {
        return Float.valueOf(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatValue)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        // hashCode uses the same rules, so equal values hash alike.
        return Float.compare(this.value, ((FloatValue) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }
}
