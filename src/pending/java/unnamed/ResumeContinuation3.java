/*
 * Continuation frame whose invokeSuspend stores the resume value in result and calls
 * ResumeFunctions.resume again with this frame and two null arguments.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only bit 31 and keeps the low bits, so label 1 becomes Integer.MIN_VALUE | 1.
        this.label |= Integer.MIN_VALUE;
        return ResumeFunctions.resume(null, null, this);
    }

    public ResumeContinuation3(Continuation continuation) {
        super(continuation);
    }
}
