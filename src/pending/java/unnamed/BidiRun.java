/*
 * Value holding a start index, an end index and a right-to-left flag, with equality, hashing and
 * text built from all three.
 */
package unnamed;

public final class BidiRun {
    public final int start;
    public final int end;
    public final boolean isRtl;

    /**
     * Arguments come as isRtl, start, end, while the fields and toString list start, end, isRtl;
     * swapping start and end at a call site still compiles.
     */
    public BidiRun(boolean isRtl, int start, int end) {
        this.start = start;
        this.end = end;
        this.isRtl = isRtl;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise another BidiRun must match on start,
        // end and direction.
        if (this != obj) {
            if (!(obj instanceof BidiRun)) {
                return false;
            }
            BidiRun bidiRun = (BidiRun) obj;
            if (this.start != bidiRun.start) {
                return false;
            }
            if (this.end != bidiRun.end) {
                return false;
            }
            return this.isRtl == bidiRun.isRtl;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Only the three compared fields feed the hash, so equal runs hash alike.
        return Boolean.hashCode(this.isRtl) + HashUtils.combine(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        // For start 2, end 7, left-to-right, this gives BidiRun(start=2, end=7, isRtl=false).
        StringBuilder sb = new StringBuilder("BidiRun(start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", isRtl=");
        sb.append(this.isRtl);
        sb.append(')');
        return sb.toString();
    }
}
