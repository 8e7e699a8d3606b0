/*
 * Wraps a float as a comparable value with equality, hashing and a string form. Static helpers
 * compare, test and format raw floats, and NaN stands for an unspecified value.
 */
package unnamed;

public final class DpValue implements Comparable {
    public final float value;

    @Override
    public final int compareTo(Object obj) {
        return compareDp(this.value, ((DpValue) obj).value);
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality goes through Float.compare, so two NaN values are equal and 0.0f differs from
        // -0.0f.
        if (!(obj instanceof DpValue) || Float.compare(this.value, ((DpValue) obj).value) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return formatDp(this.value);
    }

    public DpValue(float value) {
        this.value = value;
    }

    public static int compareDp(float a, float b) {
        // Any NaN makes the pair compare as 0, so an unspecified value sorts neither before nor
        // after another; Float.compare alone would put NaN above every number.
        if (Float.isNaN(a) || Float.isNaN(b)) {
            return 0;
        }
        return Float.compare(a, b);
    }

    public static final boolean isEqualTo(float a, float b) {
        if (Float.compare(a, b) != 0) {
            return false;
        }
        return true;
    }

    public static String formatDp(float f) {
        if (Float.isNaN(f)) {
            return "Dp.Unspecified";
        }
        // Other values use Java's float text, e.g. 4.0f gives "4.0".
        return f + "";
    }
}
