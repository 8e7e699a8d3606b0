package unnamed;

import com.dalsaren.worldroid.ui.splash.entity.StyleConfig;

public final class SplashContinuation extends Continuation2 {
    public Object result;
    public int label;
    public StyleConfig styleConfig;
    public SplashState state;
    public final SubscriptionViewModel owner;

    public SplashContinuation(SubscriptionViewModel owner, Continuation2 completion) {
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
