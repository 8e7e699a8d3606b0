/*
 * Converts between sp and dp through two equal-length lookup tables handed to Interpolation.
 * Instances compare, hash and print by the contents of those tables.
 */
package unnamed;

import java.util.Arrays;

public final class FontScaleConverter implements FontScaling {
    public final float[] fromSpValues;
    public final float[] toDpValues;

    public FontScaleConverter(float[] fromValues, float[] toValues) {
        // Inputs such as [1, 2] with [1], or two empty arrays, are rejected, because interpolation
        // needs at least one matching pair.
        if (fromValues.length != toValues.length || fromValues.length == 0) {
            CoroutineLog.throwIllegalArgument("Array lengths must match and be nonzero");
            throw null;
        }
        // The arrays are stored as given, so later changes by the caller alter conversions,
        // equality and the hash.
        this.fromSpValues = fromValues;
        this.toDpValues = toValues;
    }

    @Override
    public final float toDp(float sp) {
        // Both directions use the same two tables; only their order in the call differs.
        return Interpolation.interpolate(sp, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final float toSp(float dp) {
        return Interpolation.interpolate(dp, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || !(obj instanceof FontScaleConverter)) {
            return false;
        } else {
            FontScaleConverter fontScaleConverter = (FontScaleConverter) obj;
            // The comparison is element-wise, so separate arrays holding equal values count as
            // equal.
            return Arrays.equals(this.fromSpValues, fontScaleConverter.fromSpValues) && Arrays.equals(this.toDpValues, fontScaleConverter.toDpValues);
        }
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * hash(from) + hash(to), from the same contents equals compares, so equal
        // converters hash alike.
        int hash = Arrays.hashCode(this.fromSpValues) * 31;
        return Arrays.hashCode(this.toDpValues) + hash;
    }

    @Override
    public final String toString() {
        // Arrays.toString gives the bracketed form, such as "[1.0, 2.0]".
        String arrays = Arrays.toString(this.fromSpValues);
        arrays.getClass();
        String arrays2 = Arrays.toString(this.toDpValues);
        arrays2.getClass();
        return "FontScaleConverter{fromSpValues=" + arrays + ", toDpValues=" + arrays2 + "}";
    }
}
