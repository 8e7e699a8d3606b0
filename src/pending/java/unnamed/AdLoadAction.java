/*
 * Callback run when a native ad arrives, deciding whether to keep it or discard it. It returns at
 * once if this same ad is already marked loaded and not destroyed. Otherwise it accepts the ad
 * only when nothing is destroyed, no load is in progress, the continuation is active and the
 * enabled check passes. Accepting marks loading, stores the ad, notifies the listener and hands
 * success and failure wrappers to the continuation. Rejecting destroys the ad and, when no load is
 * in progress, tears down the native ad and resumes the continuation as inactive.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdLoadAction implements Function0 {
	public final BooleanHolder loadingState;
	public final DecoderHolder loadedAdHolder;
	public final MaxAd ad;
	public final BooleanHolder destroyedState;
	public final LoadContinuation continuation;
	public final AdRequestParams adContext;
	public final MaxNativeAdLoader nativeAdLoader;
	public final AdCallback listener;
	public final AdModuleContext callbacks;
	public final MaxNativeAdView nativeAdView;

	public AdLoadAction(final BooleanHolder loadingState, final DecoderHolder loadedAdHolder, final MaxAd ad,
				 final BooleanHolder destroyedState, final LoadContinuation continuation,
				 final AdRequestParams adContext, final MaxNativeAdLoader nativeAdLoader, final AdCallback listener,
				 final AdModuleContext callbacks, final MaxNativeAdView nativeAdView) {
		super();
		this.loadingState = loadingState;
		this.loadedAdHolder = loadedAdHolder;
		this.ad = ad;
		this.destroyedState = destroyedState;
		this.continuation = continuation;
		this.adContext = adContext;
		this.nativeAdLoader = nativeAdLoader;
		this.listener = listener;
		this.callbacks = callbacks;
		this.nativeAdView = nativeAdView;
	}

	@Override
	public final Object invoke() {
		final BooleanHolder loadingState = this.loadingState;
		final boolean loadingStateValue = loadingState.value;
		final MaxAd ad = this.ad;
		final BooleanHolder destroyedState = this.destroyedState;
		final DecoderHolder loadedAdHolder = this.loadedAdHolder;
		// A repeat callback for the ad already held, while loading and not destroyed, is ignored
		// so the same ad is not handled twice.
		final boolean alreadyLoaded = loadingStateValue && loadedAdHolder.value == ad && !destroyedState.value;
		if (alreadyLoaded) {
			return Unit.INSTANCE;
		}
		final boolean destroyed = destroyedState.value;
		final MaxNativeAdLoader nativeAdLoader = this.nativeAdLoader;
		final MaxNativeAdView nativeAdView = this.nativeAdView;
		// All four conditions must hold; because of short-circuit evaluation the enabled check is
		// invoked only when the flag and state tests have passed.
		final boolean schedule =
			!destroyed && !loadingStateValue && this.continuation.getState() instanceof ActiveState &&
			((Boolean) this.adContext.enabledCheck.invoke()).booleanValue();
		if (!schedule) {
			nativeAdLoader.destroy(this.ad);
			// Only when no load is in progress are the slot and continuation torn down; otherwise
			// just this ad is destroyed and the loading ad is left alone.
			if (!loadingState.value) {
				MaxAdLoader.destroyNativeAd(destroyedState, nativeAdLoader, nativeAdView, loadedAdHolder);
				final LoadContinuation continuation = this.continuation;
				if (continuation.getState() instanceof ActiveState) {
					final var params = Result.Companion;
					continuation.resumeWith(
						new AdLoadedStateWrapper(AdSlotState.INACTIVE));
				}
			}
		} else {
			// Marking loading and storing this ad first means a later callback for the same ad
			// hits the early return above.
			loadingState.value = true;
			loadedAdHolder.value = ad;
			final AdCallback listener = this.listener;
			if (listener != null) {
				listener.onAdLoaded(
					AppContext.formatNetwork(ad.getNetworkName(), (Boolean) null),
					ad.getNetworkPlacement()
				);
			}
			final NativeAdType nativeAdType = this.adContext.info.type;
			final AdViewHolder viewHolder = new AdViewHolder(nativeAdView);
			final LoadCallback loadCallback = new LoadCallback(destroyedState, nativeAdLoader, nativeAdView, loadedAdHolder);
			final AdModuleContext callbacks = this.callbacks;
			final var listener1 = this.listener;
			final NativeAdHolder holder = new NativeAdHolder(callbacks, nativeAdType, listener1, viewHolder, loadCallback);
			this.continuation.onLoad(
				new AdLoadSuccessWrapper(holder),
				new AdLoadFailureWrapper(destroyedState, nativeAdLoader, nativeAdView, loadedAdHolder)
			);
		}
		return Unit.INSTANCE;
	}
}
