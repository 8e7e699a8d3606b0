/*
 * Coroutine body that applies a resource unlock only after a successful result for the matching
 * resource, and only when the ad type is neither RESOURCE_AD nor RESOURCE_PAY. create copies every
 * captured field into a new instance bound to the given continuation. invoke builds one and runs
 * invokeSuspend once, and the body never suspends.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResourceUnlockCoroutine extends im8 implements Function2 {
    public final ResultStatus status;
    public final long expectedId;
    public final GeniusResp.GeniusRespItem.BasicModule.Resource resource;
    public final ChargingButtonStatus adType;
    public final Function0 onDone;
    public final a66 extraCallbackA;
    public final Function1 onResult;
    public final a66 extraCallbackB;
    public final a66 extraCallbackC;

    public ResourceUnlockCoroutine(ResultStatus status, long expectedId, GeniusResp.GeniusRespItem.BasicModule.Resource resource, ChargingButtonStatus adType, Function0 onDone, a66 extraCallbackA, Function1 onResult, a66 extraCallbackB, a66 extraCallbackC, ej1 continuation) {
        super(2, continuation);
        this.status = status;
        this.expectedId = expectedId;
        this.resource = resource;
        this.adType = adType;
        this.onDone = onDone;
        this.extraCallbackA = extraCallbackA;
        this.onResult = onResult;
        this.extraCallbackB = extraCallbackB;
        this.extraCallbackC = extraCallbackC;
    }

    @Override
    public final ej1 create(Object obj, ej1 continuation) {
        a66 extraCallbackB = this.extraCallbackB;
        a66 extraCallbackC = this.extraCallbackC;
        return new ResourceUnlockCoroutine(this.status, this.expectedId, this.resource, this.adType, this.onDone, this.extraCallbackA, this.onResult, extraCallbackB, extraCallbackC, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast and passed to create, but the body reads only fields, never
        // that argument.
        return ((ResourceUnlockCoroutine) create((xr1) obj, (ej1) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        yr1 suspended = yr1.COROUTINE_SUSPENDED;
        z02.W(obj);
        if (this.status == ResultStatus.SUCCESS) {
            long expected = this.expectedId;
            GeniusResp.GeniusRespItem.BasicModule.Resource resource = this.resource;
            long id = resource.getId();
            ChargingButtonStatus resourceAd = ChargingButtonStatus.RESOURCE_AD;
            ChargingButtonStatus adType = this.adType;
            // For example, expectedId 42 with resource id 42 and any other ad type unlocks.
            // Resource id 41, or either excluded ad type, leaves everything untouched and skips
            // onDone.
            if (expected == id && adType != resourceAd && adType != ChargingButtonStatus.RESOURCE_PAY) {
                a66 extraCallbackB = this.extraCallbackB;
                a66 extraCallbackC = this.extraCallbackC;
                ResourceUnlocker.applyUnlock(resource, this.extraCallbackA, this.onResult, extraCallbackB, extraCallbackC);
                // onDone runs only after applyUnlock returns normally. If applyUnlock throws,
                // onDone is not called.
                this.onDone.invoke();
            }
        }
        // Returns Unit whether or not the unlock happened, so callers cannot tell from the result.
        return Unit.INSTANCE;
    }
}
