/*
 * Suspend lambda of three arguments that turns its second argument into a float and passes it to a
 * stored one-argument callback, finishing without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FloatCallbackLambda extends SuspendLambda implements ThreeArgFunction {
    public final Function1 callback;
    public float value;

    public FloatCallbackLambda(Function1 function1, ContinuationImpl continuation2) {
        super(3, continuation2);
        this.callback = function1;
    }

    @Override
    public final Object apply(Object coroutineScope3, Object obj, Object continuation2) {
        float fFloatValue = ((Number) obj).floatValue();
        Function1 function1 = this.callback;
        // A fresh instance per call holds the value, so calls never share the value field; the
        // first argument is ignored.
        FloatCallbackLambda floatCallbackLambda = new FloatCallbackLambda(function1, (ContinuationImpl) continuation2);
        floatCallbackLambda.value = fFloatValue;
        Unit unit = Unit.INSTANCE;
        return floatCallbackLambda.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Float fValueOf = new Float(this.value);
        // The callback's return value is discarded; Unit is always returned.
        this.callback.invoke(fValueOf);
        return Unit.INSTANCE;
    }
}
