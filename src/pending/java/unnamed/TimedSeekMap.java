/*
 * Answers seek queries for media in one of three modes, chosen by mode, and mode decides how the
 * shared seekTable object is cast. Mode 0 asks every source of a segmented source and keeps the
 * answer with the smallest first byte position. Mode 1 looks up an index table by time and adds
 * durationUs to each stored offset. Any other mode returns a fixed SeekPoints pair and reports
 * itself unseekable. The constructors set mode and seekTable together, so changing the public mode
 * field afterward has to match the type of seekTable.
 */
package unnamed;

public class TimedSeekMap implements SeekMap {
    public int mode;
    public final Object seekTable;
    public final long durationUs;

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        switch (this.mode) {
            case 0:
                SegmentedSource segmentedSource = (SegmentedSource) this.seekTable;
                // sources must hold at least one element, because index 0 is read before the loop.
                SeekPoints seekPoints = segmentedSource.sources[0].getSeekPoints(timeUs);
                for (int i = 1; true; i++) {
                    SeekSource[] sources = segmentedSource.sources;
                    if (i < sources.length) {
                        SeekPoints candidate = sources[i].getSeekPoints(timeUs);
                        // A strictly smaller position is required to replace the current answer,
                        // so on a tie the earlier source wins.
                        if (candidate.first.position < seekPoints.first.position) {
                            seekPoints = candidate;
                        }
                    } else {
                        return seekPoints;
                    }
                }
            case 1:
                SeekTableSource seekTableSource = (SeekTableSource) this.seekTable;
                ((IndexTable) seekTableSource.table).getClass();
                IndexTable indexTable = (IndexTable) seekTableSource.table;
                long[] times = indexTable.times;
                long[] offsets = indexTable.offsets;
                // Converts microseconds to timescale ticks and clamps the result to 0 through
                // segmentCount minus 1. With a timescale of 1000, 2,500,000 us becomes 2500 ticks
                // before the search.
                int index = Names.search(times, Names.clamp((seekTableSource.timescale * timeUs) / 1000000, 0L, seekTableSource.segmentCount - 1), false);
                // An index of -1 falls back to time 0 and offset 0.
                long time = index == -1 ? 0L : times[index];
                long offset = index != -1 ? offsets[index] : 0L;
                int timescale = seekTableSource.timescale;
                long seekTimeUs = (time * 1000000) / timescale;
                // In this mode durationUs is added to every byte offset.
                SeekPoint seekPoint = new SeekPoint(seekTimeUs, offset + this.durationUs);
                // When the found time is an exact match, or it is the last entry, both points are
                // the same. Otherwise the second point is the next table entry.
                if (seekTimeUs != timeUs && index != times.length - 1) {
                    int next = index + 1;
                    return new SeekPoints(seekPoint, new SeekPoint((times[next] * 1000000) / timescale, this.durationUs + offsets[next]));
                }
                return new SeekPoints(seekPoint, seekPoint);
            default:
                return (SeekPoints) this.seekTable;
        }
    }

    @Override
    public final long getDurationUs() {
        switch (this.mode) {
        case 0:
            return durationUs;
        case 1:
            // Mode 1 asks the table source for its duration instead of using the stored value.
            return ((SeekTableSource) this.seekTable).getDurationUs();
        default:
            return durationUs;
        }
    }

    @Override
    public final boolean isSeekable() {
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return false;
        }
    }

    public TimedSeekMap(Object seekTable, long durationUs, int mode) {
        this.mode = mode;

        this.seekTable = seekTable;
        this.durationUs = durationUs;
    }

    public TimedSeekMap(long durationUs) {
        this(durationUs, 0L);
    }

    public TimedSeekMap(long durationUs, long startPosition) {
        mode = 2;

        this.durationUs = durationUs;
        // A start position of 0 reuses SeekPoint.START. Otherwise the point is at time 0 and the
        // given position.
        SeekPoint start = startPosition == 0 ? SeekPoint.START : new SeekPoint(0, startPosition);
        // Both entries of the pair are the same point. getSeekPoints returns this pair for any
        // requested time.
        seekTable = new SeekPoints(start, start);
    }
}
