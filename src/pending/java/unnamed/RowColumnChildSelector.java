/*
 * Immutable value pairing a SizeMode with width and height expand flags, with equals, hashCode and
 * toString built on all three.
 */
package unnamed;

public final class RowColumnChildSelector {
    public final boolean expandHeight;
    public final boolean expandWidth;
    public final SizeMode type;

    public RowColumnChildSelector(SizeMode sizeMode, boolean z, boolean z2) {
        this.type = sizeMode;
        this.expandWidth = z;
        this.expandHeight = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowColumnChildSelector)) {
            return false;
        }
        RowColumnChildSelector rowColumnChildSelector = (RowColumnChildSelector) obj;
        // type is compared by reference with !=, so two selectors match only when they hold the
        // same SizeMode instance and equal flags.
        if (this.type != rowColumnChildSelector.type || this.expandWidth != rowColumnChildSelector.expandWidth || this.expandHeight != rowColumnChildSelector.expandHeight) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the same three fields as equals, so equal selectors produce equal hashes.
        return Boolean.hashCode(this.expandHeight) + ObjectHelpers.combineHash(this.expandWidth, this.type.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RowColumnChildSelector(type=");
        sb.append(this.type);
        sb.append(", expandWidth=");
        sb.append(this.expandWidth);
        sb.append(", expandHeight=");
        return ObjectHelpers.finishToString(sb, this.expandHeight, ')');
    }
}
