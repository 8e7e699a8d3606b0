/*
 * Re-enters UiEventHandler.savePath after a suspension and passes itself back as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation2 extends ContinuationImpl {
    public final UiEventHandler owner;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before calling savePath, with the resumed value stored in
        // result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.savePath(null, this);
    }

    public ResumeContinuation2(UiEventHandler navControllerViewModel, Continuation continuation) {
        super(continuation);
        this.owner = navControllerViewModel;
    }
}
