/*
 * Suspension state for SuspendCaller.call; the public fields keep values across resumptions, and
 * resuming stores the result, sets label's sign bit and re-enters call with a null first argument.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationBase {
    public final SuspendCaller owner;
    public SuspendCaller arg;
    public CallState env;
    public Object obj;
    public Object result;
    public int label;

    public SuspendCallContinuation(SuspendCaller suspendCaller, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = suspendCaller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
