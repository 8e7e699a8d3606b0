package unnamed;

/** Defines a time range in microseconds. */
public final class TimeRange {
  /** A constant that indicates the start and end time are unset. */
  public static final TimeRange UNSET =
      new TimeRange(-9223372036854775807L, -9223372036854775807L);

  /** The start of the range in microseconds. */
  public final long startUs;

  /** The end of the range in microseconds. */
  public final long endUs;

  public TimeRange(long startUs, long endUs) {
    this.startUs = startUs;
    this.endUs = endUs;
  }
}
