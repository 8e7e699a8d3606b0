/*
 * Pairs float x positions with int y values to form a piecewise-linear curve. interpolate
 * resamples it at new x positions into a new table, holding the end values outside the covered
 * range; copyFrom overwrites this table in place. Equality and hashing compare array contents.
 */
package unnamed;

import java.util.Arrays;

public final class CurveTable {

    public final float[] xs;
    public final int[] ys;

    public CurveTable(float[] xs, int[] ys) {
        this.xs = xs;
        this.ys = ys;
    }

    public final void copyFrom(CurveTable other) {
        // Copies other.ys.length entries, so both arrays of this table and other.xs must be at
        // least that long or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i != other.ys.length; i++) {
            xs[i] = other.xs[i];
            ys[i] = other.ys[i];
        }
    }

    // Samples the table at the given positions, interpolating between neighbouring entries.
    public final CurveTable interpolate(float[] targetXs) {
        int[] ys = new int[targetXs.length];

        for(int i = 0; i < targetXs.length; ++i) {
            float x = targetXs[i];
            // binarySearch needs xs sorted ascending; a miss returns -(insertion point) - 1.
            int index = Arrays.binarySearch(this.xs, x);
            if (index >= 0) {
                ys[i] = this.ys[index];
            } else {
                // Example: xs {0, 10}, ys {100, 200}, x = 2.5 gives -2, so index 1 and t = 2.5 /
                // 10 = 0.25, which is passed to lerp with 100 and 200.
                index = -(index + 1);
                if (index == 0) {
                    ys[i] = this.ys[0];
                } else if (index >= this.ys.length) {
                    // Past the last x the last y is held; this compares against ys.length, so xs
                    // and ys are expected to be the same length.
                    ys[i] = this.ys[this.ys.length - 1];
                } else {
                    float xLow = this.xs[index - 1];
                    float xHigh = this.xs[index];
                    float t = (x - xLow) / (xHigh - xLow);
                    int yLow = this.ys[index - 1];
                    int yHigh = this.ys[index];
                    ys[i] = MathUtils.lerp(t, yLow, yHigh);
                }
            }
        }

        // The new table keeps the caller's targetXs array itself, so later writes to that array
        // change the result.
        return new CurveTable(targetXs, ys);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CurveTable that = (CurveTable) o;
        return Arrays.equals(xs, that.xs) && Arrays.equals(ys, that.ys);
    }

    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(xs);
        result = 31 * result + Arrays.hashCode(ys);
        return result;
    }
}
