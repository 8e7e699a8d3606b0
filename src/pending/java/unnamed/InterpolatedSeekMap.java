/*
 * Seek map that converts between two parallel arrays, timesUs and values, by linear interpolation.
 * getTimeUsAt goes from timesUs to values. getSeekPoints goes the other way after clamping the
 * request to [0, durationUs], and returns the same point as both neighbours.
 */
package unnamed;

import android.util.Pair;

public final class InterpolatedSeekMap implements SeekMap {
    public final long durationUs;
    public final long[] timesUs;
    public final long[] values;

    @Override
    public final long getStartPositionUs() {
        return -1L;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    public InterpolatedSeekMap(long j, long[] jArr, long[] jArr2) {
        this.timesUs = jArr;
        this.values = jArr2;
        // When the duration passed in equals Long.MIN_VALUE + 1, the duration is derived instead
        // from the last entry of values through Names.usToMs.
        this.durationUs = j == -9223372036854775807L ? Names.usToMs(jArr2[jArr2.length - 1]) : j;
    }

    @Override
    public final long getTimeUsAt(long j) {
        return Names.usToMs(((Long) interpolate(j, this.timesUs, this.values).second).longValue());
    }

    @Override
    public final SeekPoints getSeekPoints(long j) {
        long j2 = this.durationUs;
        long[] jArr = this.timesUs;
        long[] jArr2 = this.values;
        long j3 = j;
        // The arrays are passed in swapped order here, so the lookup runs over values and maps
        // onto timesUs.
        Pair interpolate = interpolate(Names.msToUs(Names.clamp(j3, 0L, j2)), jArr2, jArr);
        long usToMs = Names.usToMs(((Long) interpolate.first).longValue());
        long longValue = ((Long) interpolate.second).longValue();
        SeekPoint seekPoint = new SeekPoint(usToMs, longValue);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final int getSeekPointLimit() {
        return -2147483647;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    // linear interpolation between the two neighbouring entries of jArr, mapped onto jArr2
    public static Pair interpolate(long j, long[] jArr, long[] jArr2) {
        int binarySearchFloor = Names.binarySearchFloor(jArr, j, true);
        long j2 = jArr[binarySearchFloor];
        long j3 = jArr2[binarySearchFloor];
        int i = binarySearchFloor + 1;
        // When the floor is the last entry there is no next entry to interpolate toward, so that
        // entry's own pair is returned instead of j.
        if (i == jArr.length) {
            return Pair.create(Long.valueOf(j2), Long.valueOf(j3));
        }
        long j4 = jArr[i];
        // With jArr {0, 1000}, jArr2 {0, 5000} and j = 400, this gives 0.4 × 5000 = 2000 and
        // returns (400, 2000). Equal neighbours give a fraction of 0 and the floor's value, and
        // the cast truncates toward zero.
        long interpolated = ((long) ((j4 == j2 ? 0.0 : ((double) j - j2) / (j4 - j2)) * (jArr2[i] - j3))) + j3;
        return Pair.create(Long.valueOf(j), Long.valueOf(interpolated));
    }
}
