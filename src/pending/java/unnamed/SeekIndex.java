/*
 * Builds a per-stream index for seek queries. The parallel arrays sampleIndex and timesUs hold
 * entry sample numbers and their paired values. seekPoints converts a query into a sample number,
 * floor-searches sampleIndex, and returns the matching entry or the entries on either side. Until
 * seekState is nonzero it answers with a single point at 0 and lastPosition.
 */
package unnamed;

import java.math.RoundingMode;

public final class SeekIndex {
    public final long framePeriod;
    public final int identifier;
    public long lastPosition;
    public int lastKeyIndex;
    public final int frameSize;
    public int lastOffset;
    public final StreamInfo header;
    public long[] timesUs;
    public int seekState;
    public int[] sampleIndex;
    public int sampleCount;
    public int timescale;
    public final DataSource dataSource;
    public int maxSampleSize;

    public SeekIndex(int channels, StreamInfo streamInfo, DataSource flacDecoderJni) {
        int bitsPerSample = streamInfo.length;
        this.header = streamInfo;
        int a = streamInfo.trackType();
        // Only track types 1 and 2 are accepted; any other type fails the argument check.
        ZeroCheck.checkArgument((a == 1) || (a == 2));
        int identifier = (a == 2) ? 0x63640000 : 0x62770000;
        // two ASCII digits of the stream number, low digit in the high byte
        int digits = (((channels % 10) + 48) << 8) | ((channels / 10) + 48);
        this.identifier = identifier | digits;
        long j3 = streamInfo.scale;
        long j4 = streamInfo.rate;
        String str = TimeUtil.TAG;
        // The time conversion rounds down.
        this.framePeriod = TimeUtil.scale(bitsPerSample, j3 * 1000000, j4, RoundingMode.DOWN);
        this.dataSource = flacDecoderJni;
        // Only type 2 gets a frame-size tag; every other type stores -1.
        this.frameSize = (a == 2) ? digits | 0x62640000 : -1;
        this.lastPosition = -1L;
        // Both arrays start with 512 entries.
        this.timesUs = new long[512];
        this.sampleIndex = new int[512];
        this.timescale = bitsPerSample;
    }

    public final SeekPoint seekPointAt(int codeSequence) {
        // framePeriod / timescale is integer division done first. For example, 1000 / 3 = 333, so
        // entry sample 2 maps to 666, not 666.67.
        return new SeekPoint(this.framePeriod / this.timescale * this.sampleIndex[codeSequence], this.timesUs[codeSequence]);
    }

    public final SeekPoints seekPoints(long fileOffset) {
        if (this.seekState == 0) {
            SeekPoint seekPoint = new SeekPoint(0L, this.lastPosition);
            return new SeekPoints(seekPoint, seekPoint);
        }
        // The cast to int truncates, so a query between two samples maps to the lower one.
        int sampleRate = (int) (fileOffset / (this.framePeriod / this.timescale));
        // Floor search gives the last entry whose sample number is not above the target.
        int i = TimeUtil.binarySearchFloor(this.sampleIndex, sampleRate, true, true);
        if (this.sampleIndex[i] == sampleRate) {
            SeekPoint seekPoint2 = seekPointAt(i);
            return new SeekPoints(seekPoint2, seekPoint2);
        }
        SeekPoint seekPoint3 = seekPointAt(i);
        // The next entry is used as the upper bound only when i + 1 is inside the array; otherwise
        // both bounds are the same entry.
        return (i + 1 < this.timesUs.length) ? new SeekPoints(seekPoint3, seekPointAt(i + 1)) : new SeekPoints(seekPoint3, seekPoint3);
    }
}
