/*
 * Keeps the state of a suspended Yielder.load call. On resume it stores the incoming value in
 * result and re-enters load with itself as the continuation. It has LoadSource and LoadTarget
 * slots for the load's working values.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryLoadContinuation extends ContinuationImpl {
    public LoadSource L$0;
    public LoadTarget L$1;
    public int label;
    public Object result;

    public RepositoryLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return Yielder.load(null, null, this);
    }
}
