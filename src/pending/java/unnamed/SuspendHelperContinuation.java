/*
 * Holds the resume state for a SuspendHelper call: invokeSuspend stores the result, flags label
 * and calls SuspendHelper.resume again with this continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class SuspendHelperContinuation
extends BaseContinuation {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelper.resume(null, null, this);
    }

    public SuspendHelperContinuation(Continuation continuation) {
        super(continuation);
    }
}
