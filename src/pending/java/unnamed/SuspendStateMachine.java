/*
 * Continuation for a suspended call to MutexValueCollector.emit: on resume it stores the result,
 * sets the top bit of resumeFlags and calls emit again, passing itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateMachine extends ContinuationImpl {
    public Object result;
    public int resumeFlags;
    public final MutexValueCollector owner;
    public Function1 transform;


    public SuspendStateMachine(MutexValueCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object obj) {
        this.result = obj;
        int tmp = this.resumeFlags | 0x80000000;
        this.resumeFlags = tmp;
        return this.owner.emit(null, this);
    }

}
