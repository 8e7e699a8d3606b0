/*
 * A coroutine body tied to a SwitchingContentLambda that applies flags once and completes without
 * suspending. stateIndex picks the values: 1 applies (TRUE, null, FALSE), while 0 and any other
 * index apply (FALSE, null, FALSE). invoke builds a fresh instance through create and runs its
 * invokeSuspend directly with Unit, so the result is always Unit. create keeps indexes 0 and 1 and
 * turns any other index into 2.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ToggleCoroutine extends SuspendLambda implements Function2 {
    public final int stateIndex;
    public final SwitchingContentLambda owner;

    public ToggleCoroutine(SwitchingContentLambda switchingContentLambda, Continuation continuation, int stateIndex) {
        super(2, continuation);
        this.stateIndex = stateIndex;
        this.owner = switchingContentLambda;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SwitchingContentLambda switchingContentLambda = this.owner;
        switch (stateIndex) {
            default: {
                // Any index other than 0 or 1 becomes 2, which invokeSuspend treats the same as 0.
                return new ToggleCoroutine(switchingContentLambda, continuation, 2);
            }
            case 1: {
                return new ToggleCoroutine(switchingContentLambda, continuation, 1);
            }
            case 0: 
        }
        return new ToggleCoroutine(switchingContentLambda, continuation, 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (stateIndex) {
            default: {
                // Every branch runs a fresh copy from create, so state in this instance is never
                // resumed directly by invoke.
                return ((ToggleCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((ToggleCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            }
            case 0: 
        }
        return ((ToggleCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        switch (stateIndex) {
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwIfFailure raises a failed resume value before any flag is changed.
                ResultKt.throwIfFailure(object);
                Boolean off = Boolean.FALSE;
                // FALSE, null, FALSE: the same values the index-0 path applies.
                this.owner.applyFlags(off, null, off);
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(object);
                // Index 1 is the only path that passes TRUE as the first flag.
                this.owner.applyFlags(Boolean.TRUE, null, Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Index 0 reaches this shared tail because its case label falls through.
        ResultKt.throwIfFailure(object);
        Boolean off = Boolean.FALSE;
        this.owner.applyFlags(off, null, off);
        return Unit.INSTANCE;
    }
}
