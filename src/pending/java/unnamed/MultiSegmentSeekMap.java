/*
 * Maps a time to one or two seek points across several indexed segments. If there is a primary
 * segment, its index chooses the point's time, and possibly a second, later point. Every other
 * segment then lowers each point's position to the smallest position its own index gives for that
 * time. With no primary segment, the requested time is kept and only the other segments supply a
 * position.
 */
package unnamed;

/**
 * A {@link PositionMap} over several {@link MediaSegment segments}; the segment at
 * {@code primaryIndex}, if any, decides the seek time.
 */
public final class MultiSegmentSeekMap implements PositionMap {

  public final long durationUs;
  public final MediaSegment[] segments;
  /**
   * A value of -1 means there is no primary segment. Any other value must be a valid index into
   * segments.
   */
  public final int primaryIndex;

  public MultiSegmentSeekMap(long durationUs, MediaSegment[] segments, int primaryIndex) {
    this.durationUs = durationUs;
    this.segments = segments;
    this.primaryIndex = primaryIndex;
  }

  /** Duration of the media being played back. */
  @Override
  public final long totalDurationUs() {
    return durationUs;
  }

  @Override
  public final SeekRange pointsAt(long timeUs) {
    MediaSegment[] segments = this.segments;
    PositionPoint start = PositionPoint.START;
    // With no segments, both ends are PositionPoint.START.
    if (segments.length == 0) {
      return new SeekRange(start, start);
    }

    int primaryIndex = this.primaryIndex;
    long primaryEndGlobal;
    long secondaryTimeGlobal;
    long secondaryEndGlobal;

    // Find the primary segment's point and, if it lies before timeUs, the following one.
    if (primaryIndex != -1) {
      SegmentIndex seekMap = segments[primaryIndex].index;
      int floorIndex = seekMap.indexAtOrBefore(timeUs);
      // If indexAtOrBefore finds nothing, the lookup falls back to indexAfter. If both return -1,
      // the range collapses to START.
      if (floorIndex == -1) {
        floorIndex = seekMap.indexAfter(timeUs);
      }
      if (floorIndex == -1) {
        return new SeekRange(start, start);
      }

      long[] times = seekMap.times;
      long primaryTimeUs = times[floorIndex];
      long[] positions = seekMap.positions;
      primaryEndGlobal = positions[floorIndex];

      int ceilingIndex;
      // A second point is taken only when the primary point lies strictly before timeUs, is not
      // the last entry, and indexAfter returns a different entry. For example, with times {0,
      // 1000, 2000} and timeUs 1500, floor index 1 is at 1000, and the second point is at 2000 if
      // indexAfter returns 2. A timeUs of exactly 1000 gives a single point.
      if (primaryTimeUs < timeUs
          && floorIndex < seekMap.count - 1
          && (ceilingIndex = seekMap.indexAfter(timeUs)) != -1
          && ceilingIndex != floorIndex) {
        secondaryTimeGlobal = times[ceilingIndex];
        secondaryEndGlobal = positions[ceilingIndex];
      } else {
        // The value Long.MIN_VALUE + 1 marks that there is no second point. The loop and the
        // return both test for it.
        secondaryTimeGlobal = -9223372036854775807L;
        secondaryEndGlobal = -1L;
      }
      // From here on, timeUs is the primary point's time, so the other segments are matched
      // against that time rather than the requested one.
      timeUs = primaryTimeUs;
    } else {
      // Long.MAX_VALUE lets the first real position win in Math.min. If no other segment has an
      // entry, Long.MAX_VALUE is returned as the position.
      primaryEndGlobal = Long.MAX_VALUE;
      secondaryTimeGlobal = -9223372036854775807L;
      secondaryEndGlobal = -1L;
    }

    // Take the smallest matching position of the other segments.
    for (int i = 0; i < segments.length; i++) {
      if (i == primaryIndex) {
        continue;
      }

      SegmentIndex otherSeekMap = segments[i].index;
      long[] startPositions = otherSeekMap.positions;

      // Fall back to the next point if there is none at or before timeUs.
      int floorIndex = otherSeekMap.indexAtOrBefore(timeUs);
      if (floorIndex == -1) {
        floorIndex = otherSeekMap.indexAfter(timeUs);
      }

      if (floorIndex != -1) {
        // The smallest position is kept. For example, a primary position of 5000 and another
        // segment's 3200 give 3200.
        primaryEndGlobal = Math.min(startPositions[floorIndex], primaryEndGlobal);
      }
      if (secondaryTimeGlobal != -9223372036854775807L) {
        int ceilingIndex = otherSeekMap.indexAtOrBefore(secondaryTimeGlobal);
        if (ceilingIndex == -1) {
          ceilingIndex = otherSeekMap.indexAfter(secondaryTimeGlobal);
        }

        if (ceilingIndex != -1) {
          // The second point's position starts from the primary's own second position and can only
          // move lower.
          secondaryEndGlobal = Math.min(startPositions[ceilingIndex], secondaryEndGlobal);
        }
      }
    }

    PositionPoint primaryEnd = new PositionPoint(timeUs, primaryEndGlobal);
    return secondaryTimeGlobal == -9223372036854775807L
        ? new SeekRange(primaryEnd, primaryEnd)
        : new SeekRange(
            primaryEnd, new PositionPoint(secondaryTimeGlobal, secondaryEndGlobal));
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }
}
