/*
 * Saved state for a resumable call of owner.execute: its fields keep values across suspension, and
 * resuming re-enters execute with this object.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRetryState extends ContinuationImpl {
    public int labelBits;
    public final Flow2 owner;
    public Flow2 currentTarget;
    public ScopedFileWriter sharedState;
    public Object lastValue;
    public Object result;
    public Object savedReceiver;

    public SuspendRetryState(Flow2 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastValue = obj;
        // Setting the sign bit marks the state as resumed before execute is re-entered with a null
        // first argument.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
