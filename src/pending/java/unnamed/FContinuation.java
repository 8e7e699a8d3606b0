/*
 * Continuation for Channel3.fetch that records the resume value and re-enters fetch with
 * placeholder arguments.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final Channel3 owner;

    public FContinuation(Channel3 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetched = this.owner.fetch(null, 0, 0L, this);
        // The suspension marker passes through unwrapped so callers still see the suspension; any
        // other value is wrapped in a SuspendResult.
        return fetched == CoroutineState.COROUTINE_SUSPENDED ? fetched : new SuspendResult(fetched);
    }
}
