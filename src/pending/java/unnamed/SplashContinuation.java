/*
 * Continuation for SubscriptionViewModel.buildPlanConfig that also holds a label, a style config
 * and a splash state between calls. Resuming stores the result, sets the sign bit of label, and
 * calls buildPlanConfig again with null and this object.
 */
package unnamed;

import com.dalsaren.worldroid.ui.splash.entity.StyleConfig;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SplashContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public StyleConfig styleConfig;
    public SplashState state;
    public final SubscriptionViewModel owner;

    public SplashContinuation(SubscriptionViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildPlanConfig(null, this);
    }
}
