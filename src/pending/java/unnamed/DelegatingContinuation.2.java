package unnamed;

import kotlin.coroutines.Continuation;

public final class DelegatingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ListLoader owner;

    public DelegatingContinuation(ListLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit of label marks a resumed call before load is re-entered with this
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
