/*
 * Immutable pair of floats with value equality; it passes 3 to the FlagSet superclass constructor.
 */
package unnamed;

public final class FloatPair extends FlagSet {
    public final float x;
    public final float y;

    public FloatPair(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatPair)) {
            return false;
        }
        FloatPair floatPair = (FloatPair) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.x, floatPair.x) == 0 && Float.compare(this.y, floatPair.y) == 0;
    }

    @Override
    public final int hashCode() {
        // x is weighted by 31 and y's hash is added, so (1, 2) and (2, 1) usually hash
        // differently.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("");
        sb.append(this.x);
        sb.append("");
        return FlashModeMapper.appendAndClose(sb, this.y, ')');
    }
}
