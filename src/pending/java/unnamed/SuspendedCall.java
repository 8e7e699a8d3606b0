/*
 * Continuation frame that stores its resumption result and label, and re-enters
 * GlanceWidgets.provideContent with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class SuspendedCall extends ContinuationImpl {
    public Object result;
    public int label;

    public SuspendedCall(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit while keeping the lower bits. Whatever provideContent returns is
        // dropped, and COROUTINE_SUSPENDED is always reported.
        this.label |= Integer.MIN_VALUE;
        GlanceWidgets.provideContent(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
