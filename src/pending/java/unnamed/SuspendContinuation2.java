/*
 * Saves the state of a suspended getChargingResources call on a GeniusResourceRepo. On resume it
 * stores the result, sets bit 31 of label and calls that method again with itself.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final GeniusResourceRepo owner;

    public SuspendContinuation2(GeniusResourceRepo repo, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting bit 31 turns label 1 into 0x80000001 when getChargingResources reads it back.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getChargingResources(this);
    }
}
