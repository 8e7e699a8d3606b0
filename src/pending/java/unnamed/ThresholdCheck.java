/*
 * Suspend lambda that reports whether its float argument is above zero. invoke builds a fresh
 * instance through create, which stores the number as value, and runs it at once. 0.5 gives true,
 * while 0.0, -0.0 and NaN give false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ThresholdCheck extends SuspendLambda implements Function2 {
    public float value;

    public ThresholdCheck(int i, ContinuationImpl continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThresholdCheck) create(Float.valueOf(((Number) obj).floatValue()), (ContinuationImpl) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the comparison.
        RuntimeChecks.throwOnFailure(obj);
        return Boolean.valueOf(this.value > 0.0f);
    }

    @Override
    public final ContinuationImpl create(Object obj, ContinuationImpl continuation2) {
        ThresholdCheck thresholdCheck = new ThresholdCheck(2, continuation2);
        thresholdCheck.value = ((Number) obj).floatValue();
        return thresholdCheck;
    }
}
