/*
 * Wraps one loaded ad with the callbacks that display it, and records its creation time so that
 * expiry can be judged through getCreationTime. show is the single entry point: it claims the ad,
 * removes it from AdLoader.loadedAds, builds an AdRewardListener for the placement, and passes
 * that listener first to onLoaded and then to onShow. isShowing and isDestroyed together ensure an
 * ad is shown at most once, and every refusal destroys the ad before reporting through the
 * caller's onNotShown.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdPresenter implements AdHolder {
    public final AdModuleContext adUnit;
    public final NativeAdType adType;
    public final AdCallback adConfig;
    public final Function2 onShow;
    public final Function0 onError;
    public final Function1 onLoaded;
    /**
     * Taken from SystemClock.elapsedRealtime, so it keeps counting through deep sleep and ignores
     * wall-clock changes.
     */
    public final long createdAt;
    public boolean isShowing;
    public boolean isDestroyed;

    public AdPresenter(AdModuleContext adUnit, NativeAdType adType, AdCallback adConfig, Function1 onLoaded, Function2 onShow, Function0 onError) {
        super();
        this.adUnit = adUnit;
        this.adType = adType;
        this.adConfig = adConfig;
        this.onLoaded = onLoaded;
        this.onShow = onShow;
        this.onError = onError;
        this.createdAt = SystemClock.elapsedRealtime();
    }

    @Override
    public final long getCreationTime() {
        return this.createdAt;
    }

    @Override
    public final AdModuleContext getAdUnit() {
        return this.adUnit;
    }

    public final void show(Activity activity, String placement, String adSrc, ShowCallback callback) {
        if (!isDestroyed && !isShowing && !isExpired()) {
            isShowing = true;
            // Removed before anything is displayed, so a later search of the shared list no longer
            // finds this ad.
            AdLoader.loadedAds.remove(this);
            // App-open ads are not counted by AdShowTracker; every other type is.
            if (this.adType != NativeAdType.APP_OPEN) {
                AdShowTracker tracker = AdShowTracker.INSTANCE;
                AdShowTracker.markShown();
            }

            AdRewardListener reward = new AdRewardListener(
                    this,
                    placement,
                    adSrc,
                    callback
            );

            try {
                this.onLoaded.invoke(reward);
                this.onShow.invoke(activity, new w(1, reward, AdRewardListener.class, "reward", "reward(Lcom/dalsaren/worldroid/utils/ad/AdReward;)V", 0, 3));
            } catch (Exception e) {
                Handler mainHandler = MainThread.handler;
                AdStringUtil.runOnMainThread(new ub(reward, 2));
            }

        } else {
            // A destroyed, already showing or expired ad lands here and is torn down before the
            // caller hears it was not shown.
            this.destroy();
            callback.onNotShown.invoke();
        }
    }

    @Override
    public final void destroy() {
        Handler mainHandler = MainThread.handler;
        // Teardown always runs through the main-thread helper, never directly on the calling
        // thread.
        AdStringUtil.runOnMainThread(new ek(7, this));
    }
}
