package unnamed;

/**
 * A remembered time stamp: when the last event of its screen happened (the feedback mail sent, for
 * one). It starts at the time it is made with.
 */
public final class AnalyticsLogger {
    public long timestamp;

    public AnalyticsLogger(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void recordTimestamp(long time) {
        this.timestamp = time;
    }
}
