/*
 * Holds the state of one running operation: the visible value and an active flag as mutable state
 * cells, a motion vector built from the input, timing values and a completion callback. finish
 * marks the operation inactive and then runs onFinish.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.Owner;

public final class RetryableOperation {
    public final StateCell isActive;
    public final StateCell visibleState;
    public final Function0 onFinish;
    public final Owner owner;
    public final Object key;
    public final long timestamp;
    public MotionVector animationSpec;
    public long lastFrameTime;
    public long startTime;

    public RetryableOperation(Object initialValue, Owner owner, MotionVector vector,
                       long startTime, Object key, long timestamp, Function0 onFinish) {
        this.owner = owner;
        this.key = key;
        this.timestamp = timestamp;
        this.onFinish = onFinish;
        visibleState = WidgetUtils7.createMutableState(initialValue);
        animationSpec = WidgetUiUtils2.deepCopy(vector);
        this.startTime = startTime;
        // Long.MIN_VALUE sits below any real time value, which marks that no frame time has been
        // recorded yet.
        this.lastFrameTime = Long.MIN_VALUE;
        isActive = WidgetUtils7.createMutableState(Boolean.TRUE);
    }

    public final void finish() {
        // The flag is cleared before onFinish runs, so the callback already sees the operation as
        // inactive.
        this.isActive.setValue(Boolean.FALSE);
        this.onFinish.invoke();
    }
}
