/*
import kotlin.coroutines.jvm.internal.ContinuationImpl;
 * Continuation for the owner's collect: on resumption it stores the result, marks label and calls
 * collect again with itself, so the suspended state machine carries on.
 */
package unnamed;

public final class SuspendWrapper extends ContinuationBase {
    public FlowSource pending;
    public Object result;
    public int label;
    public Object savedValue;
    public final FlowSource owner;

    public SuspendWrapper(FlowSource owner, ContinuationImpl continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells collect that this continuation is being resumed rather than
        // passed in fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
