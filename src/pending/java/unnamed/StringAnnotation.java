/*
 * Wraps one string as a co value. Equality and hash depend only on that string, and equals throws
 * NullPointerException when the string is null.
 */
package unnamed;

public final class StringAnnotation implements co {
    public final String value;

    public StringAnnotation(final String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof StringAnnotation && this.value.equals(((StringAnnotation)o).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Passes the closing ')' and the prefix to HashUtils.enclose along with the value.
        return HashUtils.enclose(')', "StringAnnotation(value=", this.value);
    }
}
