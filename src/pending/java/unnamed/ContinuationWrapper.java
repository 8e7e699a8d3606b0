/*
 * Continuation for a suspending Callbacks.process call that stores the resume value and re-enters
 * process with itself.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public int label;
    public Object state;
    public Object result;
    public final Callbacks owner;

    public ContinuationWrapper(Callbacks owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells process it is being resumed rather than entered fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
