/*
 * A three-argument callback that takes a throwable, a load wrapper and a coroutine context, hands
 * an AdViewRunnable for the held flag holder and ad view to the main thread, then returns Unit.
 */
package unnamed;

import android.os.Handler;

import com.applovin.mediation.ads.MaxAdView;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class AdViewErrorHandler implements ThreeArgFunction {
    public final BooleanHolder scope;
    public final MaxAdView adView;

    public AdViewErrorHandler(BooleanHolder booleanHolder, MaxAdView maxAdView) {
        this.scope = booleanHolder;
        this.adView = maxAdView;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj;
        AdLoadSuccessWrapper wrapper = (AdLoadSuccessWrapper) obj2;
        CoroutineContext coroutineContext = (CoroutineContext) obj3;
        // These getClass calls only force a NullPointerException when an argument is null; the
        // values are not otherwise used.
        th.getClass();
        wrapper.getClass();
        coroutineContext.getClass();
        Handler handler = MainThread.handler;
        // The runnable is built with the held holder, the ad view and mode 0, and is passed to
        // ThreadUtils.runOnMain.
        ThreadUtils.runOnMain(new AdViewRunnable(this.scope, this.adView, 0));
        return Unit.INSTANCE;
    }
}
