/*
 * Wraps a NavigationCallback as a coroutine body that checks the incoming result for failure and
 * then calls the callback once with a Boolean. The variant field picks the value: variant 3 passes
 * true, and every other variant passes false. invoke builds a fresh copy through create and runs
 * its invokeSuspend at once. Because no branch suspends, the call finishes synchronously and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BooleanCallbackCoroutine extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in create, invokeSuspend and invoke; values outside 0 to 3 behave like 4.
     */
    public final int variant;
    public final NavigationCallback callback;

    public BooleanCallbackCoroutine(NavigationCallback navigationCallback, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.callback = navigationCallback;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.variant;
        NavigationCallback navigationCallback = this.callback;
        switch (i) {
            case 0: return new BooleanCallbackCoroutine(navigationCallback, continuation, 0);
            case 1: return new BooleanCallbackCoroutine(navigationCallback, continuation, 1);
            case 2: return new BooleanCallbackCoroutine(navigationCallback, continuation, 2);
            case 3: return new BooleanCallbackCoroutine(navigationCallback, continuation, 3);
            default: return new BooleanCallbackCoroutine(navigationCallback, continuation, 4);
        }
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        Boolean bool = Boolean.FALSE;
        int i = this.variant;
        NavigationCallback navigationCallback = this.callback;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed result is rethrown here before the callback is reached, so the callback
                // never sees an error.
                ResultKt.throwIfFailure(obj);
                navigationCallback.invoke(bool);
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                navigationCallback.invoke(bool);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                navigationCallback.invoke(bool);
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                // The only branch that passes true to the callback.
                navigationCallback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwIfFailure(obj);
                navigationCallback.invoke(bool);
                return Unit.INSTANCE;
        }
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0: return ((BooleanCallbackCoroutine) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1: return ((BooleanCallbackCoroutine) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            case 2: return ((BooleanCallbackCoroutine) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            case 3: return ((BooleanCallbackCoroutine) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
            default: return ((BooleanCallbackCoroutine) create(coroutineScope2, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }
}
