package unnamed;

/** A {@link SeekMap} that delegates all calls to a wrapped {@link SeekMap}. */
public abstract class DelegatingSeekMap implements SeekMap {

  public final SeekMap delegate;

  public DelegatingSeekMap(SeekMap delegate) {
    this.delegate = delegate;
  }

  /**
   * Final, so a subclass can override seek points and duration but not seekability.
   */
  @Override
  public final boolean isSeekable() {
    return delegate.isSeekable();
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    return delegate.getSeekPoints(timeUs);
  }

  @Override
  public long getDurationUs() {
    return delegate.getDurationUs();
  }
}
