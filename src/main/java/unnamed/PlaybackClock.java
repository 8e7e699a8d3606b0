/*
 * Keeps a microsecond target and a current offset that starts at it, with -9223372036854775807
 * (Long.MIN_VALUE + 1) marking any unset value. updateTarget derives the target from the raw
 * value, an override and the min and max bounds. On each change it restarts the offset at the
 * target and clears the speed-change, correction and pending marks. advanceOffset then raises the
 * offset by a fixed step, held at the max.
 */
package unnamed;

public final class PlaybackClock {
    public final long minLiveOffset;
    public final long adjustStepUs;
    public long rawTargetUs;
    public long overrideTargetUs;
    public long minTargetUs;
    public long maxTargetUs;
    public float speed;
    public long pendingAdjustUs;
    public long currentTargetUs;
    public long currentOffsetUs;
    public long lastSpeedChangeUs;
    public long lastCorrectionUs;

    public PlaybackClock(long minLiveOffset, long adjustStepUs) {
        this.minLiveOffset = minLiveOffset;
        this.adjustStepUs = adjustStepUs;
        this.rawTargetUs = -9223372036854775807L;
        this.overrideTargetUs = -9223372036854775807L;
        this.minTargetUs = -9223372036854775807L;
        this.maxTargetUs = -9223372036854775807L;
        this.speed = 1.0F;
        this.pendingAdjustUs = -9223372036854775807L;
        this.currentTargetUs = -9223372036854775807L;
        this.currentOffsetUs = -9223372036854775807L;
        this.lastSpeedChangeUs = -9223372036854775807L;
        this.lastCorrectionUs = -9223372036854775807L;
    }

    /**
     * Does nothing while the offset is unset. Example: offset 2000, step 500 and max 2300 give
     * 2300, not 2500.
     */
    public final void advanceOffset() {
        long current = this.currentOffsetUs;
        if (current != -9223372036854775807L) {
            long advanced = current + this.adjustStepUs;
            this.currentOffsetUs = advanced;
            long max = this.maxTargetUs;
            if (max != -9223372036854775807L && advanced > max) {
                this.currentOffsetUs = max;
            }
            this.pendingAdjustUs = -9223372036854775807L;
        }
    }

    public final void updateTarget() {
        long raw = this.rawTargetUs;
        long target;
        if (raw != -9223372036854775807L) {
            // A set override is taken as it is, outside the min and max bounds.
            target = this.overrideTargetUs;
            if (target == -9223372036854775807L) {
                // Raise to the minimum first, then cap at the maximum.
                long min = this.minTargetUs;
                if (min != -9223372036854775807L && raw < min) {
                    raw = min;
                }
                // target now holds max and is kept only when raw exceeds it: with min 1000 and max
                // 3000, raw 500 becomes 1000 and raw 5000 becomes 3000.
                target = this.maxTargetUs;
                if (target == -9223372036854775807L || raw <= target) {
                    target = raw;
                }
            }
        } else {
            // An unset raw value yields an unset target even when an override is set.
            target = -9223372036854775807L;
        }
        // Only a changed target resets the offset, so repeat calls with the same inputs keep
        // advanceOffset's progress.
        if (this.currentTargetUs != target) {
            this.currentTargetUs = target;
            this.currentOffsetUs = target;
            this.lastSpeedChangeUs = -9223372036854775807L;
            this.lastCorrectionUs = -9223372036854775807L;
            this.pendingAdjustUs = -9223372036854775807L;
        }
    }
}
