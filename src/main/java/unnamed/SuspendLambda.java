package unnamed;

import kotlin.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda (the base of a compiled suspend lambda) for the
 * decompiled Kotlin coroutines that extend it: Kotlin sources cannot name the stdlib's internal
 * class, so they extend it through this one.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    @SuppressWarnings("unchecked")
    public SuspendLambda(int arity, Continuation completion) {
        super(arity, (Continuation<Object>) completion);
    }
}
