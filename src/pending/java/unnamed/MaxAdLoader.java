/*
 * Loads ads through the AppLovin MAX SDK as a suspending call. load picks a banner, native or
 * fullscreen path from the ad type ordinal. Each path wraps the caller's continuation in a
 * CancellableCall, gives it to listeners, registers a cancel handler, fires onLoadStarted and
 * starts the SDK load. An exception during setup or loading tears the ad down and resumes the call
 * with an AdLoadError if it is still incomplete. Teardown goes through BooleanHolder guards shared
 * by listeners, cancel handlers and error paths, so the first to arrive does it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.dalsaren.worldroid.R;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MaxAdLoader implements AdLoader2 {

    /**
     * Ad unit ids with a rewarded load in flight, shared by every loader instance: load adds the
     * id before building the ad and runOnceAndRelease removes it, so a second rewarded request for
     * that unit is rejected until the first is released.
     */
    public static final LinkedHashSet<String> loadingAdUnitIds = new LinkedHashSet<>();

    /**
     * One-time banner teardown: the listeners are cleared first so no later callback can touch the
     * finished call, auto refresh is stopped, and the last step is posted to the view.
     */
    public static final void destroyBanner(BooleanHolder guard, MaxAdView view) {
        if (guard.value) return;
        guard.value = true;
        view.setListener(null);
        view.setRevenueListener(null);
        view.stopAutoRefresh();
        EnumEntriesFactory.post(view, new LazyValueSupplier(8, view));
    }

    /**
     * One-time native teardown: the loader's listeners are detached, then a NativeDestroyTask
     * holding the loader and destroyHolder is posted to the view.
     */
    public static final void destroyNativeAd(BooleanHolder guard, MaxNativeAdLoader loader, MaxNativeAdView view, DecoderHolder destroyHolder) {
        if (guard.value) return;
        guard.value = true;
        loader.setNativeAdListener(null);
        loader.setRevenueListener(null);
        EnumEntriesFactory.post(view, new NativeDestroyTask(destroyHolder, loader, 23, false));
    }

    /**
     * Returns null when tracking is off, so every caller null-checks it; otherwise builds the
     * callback from the placement, the descriptor id of the ad type and the unit id.
     */
    public static AdCallback createAdCallback(AdModuleContext networkConfig, AdRequestParams request) {
        if (!request.trackingEnabled) return null;

        String placement = request.placement;
        String descriptorId = request.spec.adType.descriptor.id;
        String adUnitId = networkConfig.adUnitId;
        AdNetwork network = AdNetwork.ADMOB;
        return new AdCallback(placement, descriptorId, adUnitId, 16);
    }

    /**
     * The callback is optional, but the click is logged through AppEventHelper in every case, with
     * placement, unit id, descriptor name and label.
     */
    public static void reportAdClick(AdModuleContext networkConfig, AdRequestParams request, AdCallback callback) {
        if (callback != null) {
            callback.onAdClicked();
        }

        String placement = request.placement;
        String adUnitId = networkConfig.adUnitId;
        String descriptorName = request.spec.adType.descriptor.name;
        String label = request.label;
        AdNetwork network = AdNetwork.ADMOB;

        AppEventHelper.logAdClick(placement, adUnitId, descriptorName, label, "5");
    }

    /**
     * Same as reportAdClick, but for impressions: onAdDisplayed if a callback exists, then
     * logAdDisplay.
     */
    public static void reportAdImpression(AdModuleContext networkConfig, AdRequestParams request, AdCallback callback) {
        if (callback != null) {
            callback.onAdDisplayed();
        }

        String placement = request.placement;
        String adUnitId = networkConfig.adUnitId;
        String descriptorName = request.spec.adType.descriptor.name;
        String label = request.label;
        AdNetwork network = AdNetwork.ADMOB;

        AppEventHelper.logAdDisplay(placement, adUnitId, descriptorName, label, "5");
    }

    /**
     * Runs the function in destroyHolder only on the first call for a given guard, and the finally
     * block frees the rewarded unit id even if that function throws. If the guard is already set
     * nothing runs, so only the call that did the teardown removes the id.
     */
    public static final void runOnceAndRelease(BooleanHolder guard, DecoderHolder destroyHolder, boolean rewarded, AdModuleContext networkConfig) {
        Set<String> set = loadingAdUnitIds;

        if (!guard.value) {
            guard.value = true;
            try {
                ((Function0) destroyHolder.value).invoke();
            } finally {
                if (rewarded) {
                    set.remove(networkConfig.adUnitId);
                }
            }

        }
    }

    @Override
    public final Object load(AdModuleContext networkConfig, AdRequestParams adRequestParams, LoadCompletion $completion) {
        AdSize spec = adRequestParams.spec;
        String placement = adRequestParams.placement;
        Context context = adRequestParams.context;
        int ordinal = spec.adType.ordinal();

        // 3: banner, 4: native, anything else: fullscreen
        if (ordinal != 3) {
            if (ordinal != 4) {
                Activity activity = adRequestParams.activity;
                // Rewarded is decided by enum identity, apart from the ordinal switch below that
                // picks the SDK ad class.
                boolean rewarded = spec.adType == NativeAdType.REWARDED;
                // Only one rewarded load per ad unit at a time
                if (rewarded && !loadingAdUnitIds.add(networkConfig.adUnitId)) {
                    // Returned without suspending, so the caller sees the rejection at once and
                    // the set keeps the earlier load's entry.
                    RejectReason reason = RejectReason.INITIALIZATION;
                    return new AdLoadRejected(reason);
                }

                CancellableCall cancellable = new CancellableCall(1, CoroutineIntrinsics.intercepted($completion));
                cancellable.initCancellability();
                AdCallback callback = createAdCallback(networkConfig, adRequestParams);
                DecoderHolder loadedAdHolder = new DecoderHolder(0);
                AtomicReference reference = new AtomicReference<>();
                BooleanHolder guard = new BooleanHolder(0);
                BooleanHolder listenerGuard = new BooleanHolder(0);
                DecoderHolder destroyHolder = new DecoderHolder(0);
                // A no-op until an ad object exists, so a release triggered before that, e.g. when
                // the SDK constructor throws, only frees the rewarded unit id.
                destroyHolder.value = EmptyFunctions.NOOP;

                FullscreenAdListener listener = new FullscreenAdListener(listenerGuard, guard, cancellable, adRequestParams, callback, loadedAdHolder, destroyHolder, rewarded, networkConfig, reference);
                FullscreenRevenueListener revenueListener = new FullscreenRevenueListener(reference, networkConfig, adRequestParams, callback, 26);

                // Cancellation releases through the same guard and destroyHolder as the error
                // path, so the ad is destroyed at most once.
                cancellable.invokeOnCancellation(new FullscreenCancelHandler(guard, destroyHolder, rewarded, networkConfig));

                try {
                    int typeOrdinal = spec.adType.ordinal();
                    AdShowAction showAction;
                    Function0 loadAction;
                    // Ordinal 0 builds an app-open ad, 1 an interstitial, 2 a rewarded ad; any
                    // other value throws, and the catch below turns that into an AdLoadError
                    // result.
                    if (typeOrdinal != 0) {
                        if (typeOrdinal != 1) {
                            if (typeOrdinal != 2) {
                                throw new IllegalStateException("Expected fullscreen");
                            }
                            MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(networkConfig.adUnitId,
                                    AppLovinSdk.getInstance(context.getApplicationContext()), activity);
                            rewardedAd.setListener(listener);
                            rewardedAd.setRevenueListener(revenueListener);
                            // Each branch stores the ad's destroy action in destroyHolder, builds
                            // a separate load action, and gives its show action the same
                            // AtomicReference that the revenue listener holds.
                            destroyHolder.value = new RewardedAdAction(rewardedAd, 0);
                            loadAction = new RewardedAdAction(rewardedAd, 1);
                            showAction = new AdShowAction(6, rewardedAd, reference);
                        } else {
                            MaxInterstitialAd interstitialAd = new MaxInterstitialAd(networkConfig.adUnitId,
                                    AppLovinSdk.getInstance(context.getApplicationContext()), activity);
                            interstitialAd.setListener(listener);
                            interstitialAd.setRevenueListener(revenueListener);
                            destroyHolder.value = new InterstitialAdAction(interstitialAd, 0);
                            loadAction = new InterstitialAdAction(interstitialAd, 1);
                            showAction = new AdShowAction(8, interstitialAd, reference);
                        }
                    } else {
                        String adUnitId = networkConfig.adUnitId;
                        AppLovinSdk sdk = AppLovinSdk.getInstance(context.getApplicationContext());
                        MaxAppOpenAd appOpenAd = new MaxAppOpenAd(adUnitId, sdk);
                        appOpenAd.setListener(listener);
                        appOpenAd.setRevenueListener(revenueListener);
                        destroyHolder.value = new AppOpenAdAction(appOpenAd, 0);
                        loadAction = new AppOpenAdAction(appOpenAd, 1);
                        showAction = new AdShowAction(7, appOpenAd, reference);
                    }

                    NativeAdType adType = spec.adType;
                    ReferenceAction referenceAction = new ReferenceAction(22, reference);
                    FullscreenReleaseAction releaseAction = new FullscreenReleaseAction(guard, destroyHolder, rewarded, networkConfig);
                    // The loaded-ad wrapper is stored before loadAction runs, so it is already
                    // there when the listener reads loadedAdHolder.
                    loadedAdHolder.value = new LoadedFullscreenAd(networkConfig, adType, callback, referenceAction, showAction, releaseAction);

                    if (callback != null) {
                        callback.onLoadStarted();
                    }

                    loadAction.invoke();
                } catch (Exception exception) {
                    // Release comes before the state check, so the ad is destroyed and a rewarded
                    // id freed unless an earlier teardown already set the guard.
                    runOnceAndRelease(guard, destroyHolder, rewarded, networkConfig);

                    // Resumes only if no listener or cancellation has completed the call.
                    if (cancellable.getState() instanceof IncompleteState) {
                        ResultCompanion companion = Result2.Companion;
                        AdErrorType errorType = AdErrorType.OTHER;
                        AdLoadError error = new AdLoadError(errorType, "MAX load exception", "sdk_load");
                        cancellable.resumeWith(new AdLoadFailureWrapper(error));
                    }
                }

                Object result = cancellable.getResult();
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return result;
            }

            CancellableCall cancellable = new CancellableCall(1, CoroutineIntrinsics.intercepted($completion));
            cancellable.initCancellability();
            AdCallback callback = createAdCallback(networkConfig, adRequestParams);
            String adUnitId = networkConfig.adUnitId;
            // The binder maps the layout's headline, body, icon, media, options and call-to-action
            // views, and the view built from it is passed to loadAd for the SDK to fill.
            MaxNativeAdLoader loader = new MaxNativeAdLoader(adUnitId, context);
            loader.setPlacement(placement);

            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.view_feed_max_native_ad)
                    .setTitleTextViewId(R.id.max_native_headline)
                    .setBodyTextViewId(R.id.max_native_body)
                    .setIconImageViewId(R.id.max_native_icon)
                    .setMediaContentViewGroupId(R.id.max_native_media)
                    .setOptionsContentViewGroupId(R.id.max_native_options)
                    .setCallToActionButtonId(R.id.max_native_cta)
                    .build();


            MaxNativeAdView view = new MaxNativeAdView(binder, context);

            DecoderHolder decoder = new DecoderHolder(0);
            BooleanHolder guard = new BooleanHolder(0);
            BooleanHolder listenerGuard = new BooleanHolder(0);
            BooleanHolder revenueGuard = new BooleanHolder(0);

            NativeLoadListener listener = new NativeLoadListener(listenerGuard, decoder, guard, cancellable, adRequestParams, loader, callback, networkConfig, view, this);

            loader.setNativeAdListener(listener);
            loader.setRevenueListener(new NativeRevenueListener(networkConfig, adRequestParams, guard, revenueGuard, this, callback));

            // Cancellation tears down with the same guard, loader, view and decoder that
            // destroyNativeAd uses on the error path.
            cancellable.invokeOnCancellation(new NativeCancelHandler(guard, loader, view, decoder));

            try {
                if (callback != null) {
                    callback.onLoadStarted();
                }

                loader.loadAd(view);
            } catch (Exception exception) {
                destroyNativeAd(guard, loader, view, decoder);

                if (cancellable.getState() instanceof IncompleteState) {
                    ResultCompanion companion = Result2.Companion;
                    AdErrorType errorType = AdErrorType.OTHER;

                    AdLoadError error = new AdLoadError(errorType, "MAX native exception", "sdk_load");
                    cancellable.resumeWith(new AdLoadFailureWrapper(error));
                }
            }

            Object result = cancellable.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        }

        CancellableCall cancellable = new CancellableCall(1, CoroutineIntrinsics.intercepted($completion));
        cancellable.initCancellability();
        AdCallback callback = createAdCallback(networkConfig, adRequestParams);
        String adUnitId = networkConfig.adUnitId;
        // Banner path: a new MaxAdView is made for each load and handed to both listeners along
        // with the shared guard.
        MaxAdView view = new MaxAdView(adUnitId, context);

        BooleanHolder guard = new BooleanHolder(0);
        BooleanHolder listenerGuard = new BooleanHolder(0);
        BooleanHolder eligibilityGuard = new BooleanHolder(0);

        view.setListener(new BannerLoadListener(view, guard, cancellable, adRequestParams, listenerGuard, callback, networkConfig, this));
        view.setRevenueListener(new BannerRevenueListener(networkConfig, adRequestParams, guard, eligibilityGuard, this, callback));

        view.setPlacement(placement);
        // Auto refresh is stopped before the first request, so loadAd below starts the load that
        // fills this view.
        view.setExtraParameter("allow_pause_auto_refresh_immediately", "true");
        view.stopAutoRefresh();
        cancellable.invokeOnCancellation(new BannerCancelHandler(15, guard, view));

        try {
            if (callback != null) {
                callback.onLoadStarted();
            }
            view.loadAd();
        } catch (Exception exception) {
            destroyBanner(guard, view);

            if (cancellable.getState() instanceof IncompleteState) {
                ResultCompanion companion = Result2.Companion;
                AdErrorType errorType = AdErrorType.OTHER;
                AdLoadError error = new AdLoadError(errorType, "MAX banner exception", "sdk_load");
                cancellable.resumeWith(new AdLoadFailureWrapper(error));
            }
        }

        Object result = cancellable.getResult();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
