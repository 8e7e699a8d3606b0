/*
 * Holds resume state for CacheUpdateAction.process. On resume it stores the incoming value in L$0
 * and re-enters process with itself as the continuation. L$1 and label are the fields process can
 * use to carry a FontEntry and its position across a suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ItemLoadContinuation extends ContinuationImpl {
    public final CacheUpdateAction this$0;
    public Object L$0;
    public FontEntry L$1;
    public int label;

    public ItemLoadContinuation(CacheUpdateAction cacheUpdateAction, Continuation continuation) {
        super(continuation);
        this.this$0 = cacheUpdateAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
