/*
 * Wraps one long in a ValueHolder. get boxes it, and equals and hashCode depend only on that
 * number, so two instances holding 7 are equal and hash alike.
 */
package unnamed;

public final class LongValue extends ValueHolder {

    public final long value;

    public LongValue(long longValue) {
        this.value = longValue;
    }

    @Override
    public final Object get() {
        return Long.valueOf(this.value);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LongValue)) {
            return false;
        }

        LongValue that = (LongValue) other;
        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }
}
