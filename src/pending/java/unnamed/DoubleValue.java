package unnamed;

/**
 * Wraps a double as a NumericValue, boxing it in getValue.
 */
public final class DoubleValue extends NumericValue {
    public final double value;

    public DoubleValue(final double value) {
        this.value = value;
    }

    @Override public final Object getValue() {
        return value;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DoubleValue)) return false;
        DoubleValue that = (DoubleValue) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode.
        return Double.compare(value, that.value) == 0;
    }

    @Override public final int hashCode() {
        return Double.hashCode(value);
    }
}
