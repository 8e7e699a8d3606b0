/*
 * Resumption state for FriendManager.downloadFile: on resume it stores the result, sets the sign
 * bit of label, and calls downloadFile again with itself as the continuation.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FriendManager this$0;

    public SuspendContinuation(FriendManager owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        this.this$0.downloadFile(0, null, this);
        return SuspendMarkers.COROUTINE_SUSPENDED;
    }
}
