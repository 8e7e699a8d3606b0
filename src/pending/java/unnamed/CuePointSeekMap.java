package unnamed;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.List;

/**
 * A {@link SeekMap} that uses cue points.
 */
public final class CuePointSeekMap implements SeekMap {

    public final SparseArray<List<CuePoint>> cuePointsByTrack;
    public final long durationUs;
    public final int trackId;

    public final CueTable cueTable;

    /**
     * Creates a CuePointSeekMap from the cue points of each track.
     *
     * @param cuePointsByTrack The cue points, keyed by track ID.
     * @param durationUs       Duration of the stream in microseconds.
     * @param trackId          Track identifier of the track on which the CuePoints are present.
     * @param moviStart        Added to {@code moviEnd} to give the end offset of the last cue point's data.
     * @param moviEnd          Added to {@code moviStart} to give the end offset of the last cue point's data.
     */
    public CuePointSeekMap(SparseArray<List<CuePoint>> cuePointsByTrack, long durationUs,
                           int trackId, long moviStart, long moviEnd) {
        this.cuePointsByTrack = cuePointsByTrack;
        this.durationUs = durationUs;
        this.trackId = trackId;
        this.cueTable = buildCueTable(cuePointsByTrack.get(trackId), durationUs, moviStart,
                moviEnd);
    }

    @Override
    public boolean hasCuePoints() {
        List<CuePoint> cuePoints = cuePointsByTrack.get(trackId);
        return !(cuePoints == null || cuePoints.isEmpty());
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        return cueTable != null ? cueTable.getSeekPoints(timeUs)
                : new SeekPoints(SeekPoint.START, SeekPoint.START);
    }

    private static CueTable buildCueTable(List<CuePoint> rawCuePoints, long durationUs,
                                          long moviStart, long moviEnd) {
        if (rawCuePoints == null || rawCuePoints.isEmpty()) {
            return null;
        }

        int count = rawCuePoints.size();
        int[] sizes = new int[count];
        long[] offsets = new long[count];
        long[] durationsUs = new long[count];
        long[] timesUs = new long[count];
        for (int i = 0; i < count; i++) {
            CuePoint cuePoint = rawCuePoints.get(i);
            timesUs[i] = cuePoint.timeUs;
            offsets[i] = cuePoint.position;
        }
        for (int i = 0; i < count - 1; i++) {
            sizes[i] = (int) (offsets[i + 1] - offsets[i]);
            durationsUs[i] = timesUs[i + 1] - timesUs[i];
        }
        // Drop trailing cue points at or past the total duration, always keeping the first one.
        for (int i = count - 1; i > 0; i--) {
            if (timesUs[i] < durationUs) {
                break;
            }
            count--;
        }
        sizes[count - 1] = (int) (moviEnd + moviStart - offsets[count - 1]);
        durationsUs[count - 1] = durationUs - timesUs[count - 1];
        if (count < sizes.length) {
            MediaLog.warn("Discarding trailing cue points with timestamps greater than total duration.");
            sizes = Arrays.copyOf(sizes, count);
            offsets = Arrays.copyOf(offsets, count);
            durationsUs = Arrays.copyOf(durationsUs, count);
            timesUs = Arrays.copyOf(timesUs, count);
        }
        return new CueTable(sizes, offsets, durationsUs, timesUs);
    }
}
