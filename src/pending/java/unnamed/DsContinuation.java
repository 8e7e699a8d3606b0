/*
 * Resume state for a suspending FlowOperations.await call, keeping its label, its last result and
 * the flow and collector it uses.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DsContinuation extends ContinuationBase {

    public int label;

    public DsContinuation(ContinuationImpl completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set and the low bits of label are kept, and await gets this same object.
        this.label |= Integer.MIN_VALUE;
        return FlowOperations.await(null, 0L, this);
    }
    public FlowSource flow;
    public ValueCollector collector;
    public Object result;
}
