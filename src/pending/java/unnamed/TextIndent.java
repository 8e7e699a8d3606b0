/*
 * Immutable pair of packed indent values, one for the first line and one for the following lines,
 * compared by value.
 */
package unnamed;

public final class TextIndent {

    public static final TextIndent NONE;

    public final long firstLine;

    public final long restLine;

    static {
        // NONE packs zero with FloatPacker.packUnit for both lines.
        NONE = new TextIndent(FloatPacker.packUnit(0), FloatPacker.packUnit(0));
    }

    public TextIndent(long j, long j2) {
        this.firstLine = j;
        this.restLine = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextIndent)) {
            return false;
        }
        TextIndent textIndent = (TextIndent) obj;
        // Equality goes through LongValue.isEqual on each field, not through ==.
        return LongValue.isEqual(this.firstLine, textIndent.firstLine) && LongValue.isEqual(this.restLine, textIndent.restLine);
    }

    @Override
    public final int hashCode() {
        PackedColor[] packedColorArr = LongValue.VALUES;
        // Combined as 31 * hash(firstLine) + hash(restLine).
        return Long.hashCode(this.restLine) + (Long.hashCode(this.firstLine) * 31);
    }

    @Override
    public final String toString() {
        // Each value is rendered through LongValue.asString inside the TextIndent(firstLine=...,
        // restLine=...) form.
        return "TextIndent(firstLine=" + LongValue.asString(this.firstLine) + ", restLine=" + LongValue.asString(this.restLine) + ')';
    }
}
