/*
 * Wraps a text range packed into one long, with the start in the high 32 bits and the end in the
 * low 32 bits. Static helpers work directly on the raw long, and equals, hashCode and toString
 * delegate to them.
 */
package unnamed;

public final class TextRange {
    public static final int STABILITY;
    public static final long Zero;
    public final long packedValue;

    static {
        STABILITY = 0;
        Zero = RangePacking.packRange(0, 0);
    }

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean equalsImpl(long packed, Object other) {
        if (!(other instanceof TextRange)) {
            return false;
        }
        return packed == ((TextRange) other).packedValue;
    }

    public static final boolean equalsImpl0(long first, long second) {
        return first == second;
    }

    public static final boolean isCollapsed(long packed) {
        // A range is collapsed when its start equals its end, for example start 4 and end 4.
        return (int) (packed >> 32) == (int) (packed & 0xFFFFFFFFL);
    }

    public static final int getLength(long packed) {
        // Length is max minus min, so it is never negative: start 5 and end 2 give 5 - 2 = 3.
        return TextRange.getMax(packed) - TextRange.getMin(packed);
    }

    public static final int getMax(long packed) {
        return Math.max((int) (packed >> 32), (int) (packed & 0xFFFFFFFFL));
    }

    public static final int getMin(long packed) {
        return Math.min((int) (packed >> 32), (int) (packed & 0xFFFFFFFFL));
    }

    public static final boolean getReversed(long packed) {
        // A range is reversed when its start lies after its end, as in start 5 and end 2; equal
        // halves are not reversed.
        return (int) (packed >> 32) > (int) (packed & 0xFFFFFFFFL);
    }

    public static String toStringImpl(long packed) {
        return StringBuilders.appendEnd(new StringBuilder("TextRange(").append((int) (packed >> 32)).append(", "), (int) (packed & 0xFFFFFFFFL), ')');
    }

    @Override
    public final boolean equals(Object other) {
        return TextRange.equalsImpl(this.packedValue, other);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return TextRange.toStringImpl(this.packedValue);
    }
}
