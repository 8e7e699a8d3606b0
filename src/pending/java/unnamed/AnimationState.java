/*
 * Holds one animated value in observable Compose state, together with its velocity as a vector,
 * two timestamps and a running flag. The converter maps between the value type and vectors in both
 * directions: the constructor uses it to turn a value into a vector, and getVelocity and toString
 * use it to turn the stored vector back.
 */
package unnamed;
import androidx.compose.runtime.State;

public final class AnimationState implements State {
    public final VectorConverter converter;
    public AnimationVector velocityVector;
    public final MutableValueState valueState;
    public long lastFrameTimeNanos;
    public boolean isRunning;
    public long finishedTimeNanos;

    public AnimationState(VectorConverter converter, Object initialValue, AnimationVector initialVelocity, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        AnimationVector velocity;
        this.converter = converter;
        this.valueState = StateFactory.mutableStateOf(initialValue);
        // A given velocity goes through deepCopy; without one, the converter builds a vector from
        // initialValue and it is then reset, so it matches the value's dimensions.
        if (initialVelocity != null) {
            velocity = WidgetUiUtils2.deepCopy(initialVelocity);
        } else {
            velocity = (AnimationVector) converter.toVector.invoke(initialValue);
            velocity.reset();
        }
        this.velocityVector = velocity;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    public final Object getVelocity() {
        return this.converter.fromVector.invoke(this.velocityVector);
    }

    @Override
    public final Object getValue() {
        return this.valueState.getValue();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnimationState(value=");
        sb.append(this.valueState.getValue());
        sb.append(", velocity=");
        sb.append(getVelocity());
        sb.append(", isRunning=");
        sb.append(this.isRunning);
        sb.append(", lastFrameTimeNanos=");
        sb.append(this.lastFrameTimeNanos);
        sb.append(", finishedTimeNanos=");
        return FlashModeMapper.appendAndClose(sb, this.finishedTimeNanos, ')');
    }

    public AnimationState(VectorConverter converter, Object initialValue, AnimationVector initialVelocity, int mask) {
        // Bit 4 of mask discards initialVelocity, so mask 4 or 5 builds the velocity from
        // initialValue; both timestamps start at Long.MIN_VALUE and isRunning starts false.
        this(converter, initialValue, (mask & 4) != 0 ? null : initialVelocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }
}
