/*
 * Immutable record of a start and end time, an enabled flag and the EventMessage it came from. The
 * constructor does not check that startTime comes before endTime.
 */
package unnamed;

public final class TimedFlagRecord {
    public final long startTime;
    public final long endTime;
    public final boolean enabled;
    public final EventMessage source;

    public TimedFlagRecord(long startTime, long endTime, boolean enabled, EventMessage source) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
        this.source = source;
    }
}
