/*
 * Value-style key made of three ints and two int arrays, with equality and hashing based on array
 * contents rather than array identity.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayKey extends NamedValue {
    public final int depth;
    public final int height;
    public final int[] primaryIds;
    public final int[] secondaryIds;
    public final int width;

    public IntArrayKey(int width, int height, int depth, int[] primaryIds, int[] secondaryIds) {
        super("");
        this.width = width;
        this.height = height;
        this.depth = depth;
        // The arrays are stored as given, not copied. Changing their contents while the key sits
        // in a hash-based collection changes its hash, and the key can no longer be found.
        this.primaryIds = primaryIds;
        this.secondaryIds = secondaryIds;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntArrayKey.class != obj.getClass()) {
            return false;
        }
        IntArrayKey intArrayKey = (IntArrayKey) obj;
        return this.width == intArrayKey.width && this.height == intArrayKey.height && this.depth == intArrayKey.depth && Arrays.equals(this.primaryIds, intArrayKey.primaryIds) && Arrays.equals(this.secondaryIds, intArrayKey.secondaryIds);
    }

    public final int hashCode() {
        // Hashes by repeated multiply-by-31: width, height, depth, then the two array hashes. For
        // example, width 1, height 2, depth 3 with both arrays null gives 487681553. Large values
        // wrap silently on overflow.
        return Arrays.hashCode(this.secondaryIds) + ((Arrays.hashCode(this.primaryIds) + (((((this.width + 527) * 31) + this.height) * 31) + this.depth) * 31) * 31);
    }
}
