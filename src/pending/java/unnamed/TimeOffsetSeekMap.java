/*
 * Shifts the positions of a seek map's results by a fixed offset and leaves their times unchanged.
 * Lookups go to the third constructor argument, not the one given to the superclass.
 */
package unnamed;

public final class TimeOffsetSeekMap extends ForwardingPositionMap {
    public final PositionMap delegate;
    public final StreamOffset offset;

    public TimeOffsetSeekMap(StreamOffset offset, PositionMap delegate, PositionMap delegate2) {
        super(delegate);
        this.delegate = delegate2;
        this.offset = offset;
    }

    @Override
    public SeekPointPair getSeekPoints(long timeUs) {
        SeekPointPair seekPoints = this.delegate.getSeekPoints(timeUs);
        SeekPosition seekPoint2 = seekPoints.first;
        SeekPosition seekPoint = seekPoints.second;
        // Example: a position of 1000 with positionOffset 44 becomes 1044.
        return new SeekPointPair(new SeekPosition(seekPoint2.timeUs, seekPoint2.position + this.offset.positionOffset), new SeekPosition(seekPoint.timeUs, seekPoint.position + this.offset.positionOffset));
    }
}
