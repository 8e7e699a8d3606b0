/*
 * A continuation frame for CoroutineLock.withLock. Resuming it stores the result, sets the top bit
 * of returnIndex and calls withLock again with this frame.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public final CoroutineLock owner;
    /**
     * spilledValue and getterName are not touched in this class.
     */
    public Object spilledValue;
    public Mutex getterName;
    public Object returnValue;
    public int returnIndex;

    public SuspendingContinuation(CoroutineLock coroutineLock, ContinuationImpl continuation) {
        super(continuation);
        this.owner = coroutineLock;
    }

    @Override
    public final Object invokeSuspend(Object primaryValue) {
        this.returnValue = primaryValue;
        this.returnIndex |= 0x80000000;
        return this.owner.withLock(null, this);
    }
}
