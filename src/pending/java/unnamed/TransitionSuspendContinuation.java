/*
 * Holds the start and end times and the resumed result while owner.B is suspended. On resume it
 * sets the sign bit of suspendFlags and re-enters B on the same owner.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransitionSuspendContinuation extends ContinuationImpl {
    public long endTime;
    public final s26 owner;
    public Object result;
    public long startTime;
    public int suspendFlags;

    public TransitionSuspendContinuation(s26 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.B(0L, 0L, this);
    }
}
