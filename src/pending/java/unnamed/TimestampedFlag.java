/*
 * Immutable event pairing a boolean flag with the timestamp given at construction.
 */
package unnamed;

public final class TimestampedFlag extends EventBase {

    public final boolean enabled;
    public final long timestampMillis;

    public TimestampedFlag(long timestampMillis, boolean enabled) {
        this.timestampMillis = timestampMillis;
        this.enabled = enabled;
    }

}
