/*
 * Immutable timeout settings built from fixed durations. Instances are compared by the three
 * stored durations, and they are hashed and printed together with the DeviceStateManager
 * singleton.
 */
package unnamed;

public final class TimeoutOptions {
    public final long initialTimeout;
    public final long additionalTime;
    public final long idleTimeout;

    public TimeoutOptions() {
        TimeSource timeSource = TimeSources.COMPANION;
        DurationUnit unit = DurationUnit.SECONDS;
        // Durations come from BitmapSlotBinder.toDuration: 45 seconds for the initial timeout, and
        // 5 seconds each for additional and idle time.
        this.initialTimeout = BitmapSlotBinder.toDuration(45, unit);
        this.additionalTime = BitmapSlotBinder.toDuration(5, unit);
        this.idleTimeout = BitmapSlotBinder.toDuration(5, unit);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeoutOptions)) {
            return false;
        }
        TimeoutOptions timeoutOptions = (TimeoutOptions) obj;
        long otherInitial = timeoutOptions.initialTimeout;
        TimeSource timeSource = TimeSources.COMPANION;
        // Only the three durations are compared. The time-source part of hashCode and toString is
        // the fixed DeviceStateManager.INSTANCE, the same for every instance.
        if (this.initialTimeout != otherInitial || this.additionalTime != timeoutOptions.additionalTime || this.idleTimeout != timeoutOptions.idleTimeout) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        TimeSource timeSource = TimeSources.COMPANION;
        // Chains the three durations through HashHelper.combine with multiplier 31, initial
        // timeout first, and then adds the singleton's hash.
        int hash = HashHelper.combine(this.idleTimeout, HashHelper.combine(this.additionalTime, Long.hashCode(this.initialTimeout) * 31, 31), 31);
        return DeviceStateManager.INSTANCE.hashCode() + hash;
    }

    @Override
    public final String toString() {
        long initial = this.initialTimeout;
        return "TimeoutOptions(initialTimeout=" + TimeSources.format(initial) + ", additionalTime=" + TimeSources.format(this.additionalTime) + ", idleTimeout=" + TimeSources.format(this.idleTimeout) + ", timeSource=" + DeviceStateManager.INSTANCE + ')';
    }
}
