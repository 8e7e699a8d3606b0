/*
 * Builds the wallpaper detail screen as a set of Jetpack Compose functions, plus plain helpers for
 * ads, subscription navigation and analytics that act on the wallpaper at the pager's current
 * page. WallpaperContent gets a Hilt view model and collects its flows as State. It starts the
 * load and event effects, then lays out a horizontal pager with a top bar, a bottom set-wallpaper
 * bar, overlays, a preview panel, a loading dialog and a back handler. SwipeGuide is the entry
 * that fixes the modifier and forwards everything to WallpaperContent. Several callbacks share the
 * same remembered isLoading state, pager state, coroutine scope and ConcurrentHashMap cache. Each
 * composable opens a restart group, packs its parameters' change bits into one int, then either
 * emits UI or skips. It then closes the group and registers a lambda that re-invokes it with the
 * same arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.billing.BillingState;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Holds only static functions, and being abstract it cannot be instantiated directly.
 */
public abstract class WallpaperScreens {

	/**
	 * Writes a boolean into a MutableState, so any composable reading that state recomposes. The
	 * reward-ad helper uses it to raise the shared loading flag.
	 */
	public static final void setStateValue(MutableState state, boolean newValue) {
		state.setValue(newValue);
	}

	/**
	 * Raises the loading flag first so the loading dialog covers the wait, then requests a
	 * rewarded ad. Clearing the flag is left to the callbacks, and both of them receive
	 * loadingState. The success callback also receives the pager state, the wallpaper list and the
	 * view model, so it can act on the page that was current when the ad was requested.
	 */
	public static final void trackJiliClick(boolean isLiveWallpaper, MutableState loadingState, PagerState pagerState, State wallpapers, WallpaperViewModel2 viewModel) {
		setStateValue(loadingState, true);

		// The placement string depends only on the live flag: true gives "livephoto_jili", false
		// gives "wall_jili". The same string is passed to the callback so it can report which
		// placement finished.
		String adPosition = isLiveWallpaper ? "livephoto_jili" : "wall_jili";
		RewardAdCallback rewardedVideoAdCallbacks = new RewardAdCallback(pagerState, adPosition, loadingState, wallpapers, viewModel, 9);
		ListSection onLoadFailureCallback = new ListSection(5, loadingState);
		// The failure callback is a ListSection built with variant 5 around loadingState, while
		// the success callback is a RewardAdCallback built with variant 9.
		RewardAds.showRewardAd(adPosition, rewardedVideoAdCallbacks, onLoadFailureCallback);
	}

	/**
	 * Leaves the detail screen, possibly through an interstitial ad. Nothing is shown when
	 * entryType is null or the view model reports an active subscription, and then the back stack
	 * is popped at once.
	 */
	public static final void navigateBack(EntryType entryType, WallpaperViewModel2 viewModel, PagerState pagerState, boolean isSearch, NavHostController navController, State wallpapers) {
		// Non-subscribers may see an interstitial ad before leaving the screen
		if (entryType != null && viewModel.subscribeState != BillingState.InSubscribe) {
			AdPolicy policy = AdPolicy.INSTANCE;
			if (AdPolicy.shouldShowAd(entryType)) {
				List value = (List) wallpapers.getValue();
				// getOrNull returns null instead of throwing when the current page index is past
				// the end of the list, for example page 3 of a two-item list, so the ad is then
				// shown with a null detail id.
				WallPaperResp.Content.Detail detail = (WallPaperResp.Content.Detail) CollectionsKt.getOrNull(value, pagerState.getCurrentPage());
				String detailId = detail != null ? String.valueOf(detail.getTheme_detail_id()) : null;
				InterstitialAdManager adManager = InterstitialAdManager.INSTANCE;
				// Search entries use placement "search_cp" and all others "wall_cp". Navigation is
				// handed to the ad-closed callback built around navController, and the early
				// return keeps the stack from being popped twice.
				InterstitialAdManager.show(isSearch ? "search_cp" : "wall_cp", detailId, new AdClosedLambda(navController, 26));
				return;
			}
		}
		// Reached when no ad is due, either because the policy declines or because the user is
		// subscribed or entryType is null.
		navController.popBackStack();
	}

	/**
	 * Opens the subscribe route for the wallpaper at the current page, choosing a pair of product
	 * ids and a purchase-type label from two flags. If the current page has no item, the request
	 * carries a null detail id.
	 */
	public static final void navigateToSubscribe(PagerState pagerState, boolean isLiveWallpaper, NavHostController navController, State wallpapers, boolean select) {
		WallPaperResp.Content.Detail zeroElementOrNull = (WallPaperResp.Content.Detail) CollectionsKt.getOrNull((List) wallpapers.getValue(),
				pagerState.getCurrentPage());
		String detailId = zeroElementOrNull != null ? String.valueOf(zeroElementOrNull.getTheme_detail_id()) : null;

		String purchaseType;
		List list;
		// select picks the first pair of product ids, with label "livephoto" or "wall". Otherwise
		// the second pair is used, with label "livephoto_trial_sub" or "wall_trial_sub". For
		// example, select=false with a live wallpaper yields "livephoto_trial_sub".
		if (select) {
			list = CollectionsKt.listOf(new String[]{"com.dalsaren.worldroid.yearlytrial", "com.dalsaren.worldroid.weeklydis"});
			purchaseType = isLiveWallpaper ? "livephoto" : "wall";
		} else {
			list = CollectionsKt.listOf(new String[]{"com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.yearly"});
			purchaseType = isLiveWallpaper ? "livephoto_trial_sub" : "wall_trial_sub";
		}

		FirstNotStartRequest subscriptionRequest = new FirstNotStartRequest(false, purchaseType, list, detailId);
		// The route is built by string concatenation, so it relies on the request object's
		// toString to encode its fields after "subscribe/".
		navController.navigate("subscribe/" + subscriptionRequest, null, null);
	}

	/**
	 * Logs analytics for a tap on the detail screen, but only when an item exists at the current
	 * page. Otherwise nothing is logged at all.
	 */
	public static final void trackWallpaperAction(PagerState pagerState, boolean isLiveWallpaper, String wallpaperUiRenewalLocation, String itemEventName, State wallpapers, String actionType) {
		List value = (List) wallpapers.getValue();
		WallPaperResp.Content.Detail zeroElementOrNull = (WallPaperResp.Content.Detail) CollectionsKt.getOrNull(value, pagerState.getCurrentPage());

		if (zeroElementOrNull != null) {
			AnalyticsHolder holder = AnalyticsEventLogger.holder;
			String liveLabel = "livephoto";
			// The first event always fires for an existing item and carries the action type, a
			// "livephoto" or "phone" label, the item id and the renewal location.
			AnalyticsEventLogger.logEvent("c000_walldetail_cli", actionType, isLiveWallpaper ? "livephoto" : "phone",
					zeroElementOrNull.getTheme_detail_id(), null, wallpaperUiRenewalLocation, null, null, null, 464);

			// A save additionally logs a material event with a "wall" or "livephoto" label, the
			// lock-type label, the item event name and the thumbnail. actionType must be non-null
			// here, since equals is called on it.
			if (actionType.equals("save")) {
				AnalyticsEventLogger.logEvent("c000_material_savecli", !isLiveWallpaper ? "wall" : liveLabel,
						AnalyticsEventLogger.lockTypeLabel(zeroElementOrNull.getLockType()),
						zeroElementOrNull.getTheme_detail_id(), itemEventName, zeroElementOrNull.getThumbnail(),
						wallpaperUiRenewalLocation, null, null, 384);
			}
		}
	}

	/**
	 * Draws the top row: a back button on the left, a weighted spacer pushing the rest right, a
	 * download box that may carry a small badge, and an info button. All three taps go straight to
	 * the passed callbacks.
	 */
	public static final void WallpaperTopBar(ResourceStatus status, Function0 onBackPressed, Function0 onDownloadPressed, Function0 onExclaimPressed, Composer composer, int changed) {
		Alignment badgeAlignment = Alignment.Companion.getTopEnd();
		// Calling getClass on each argument throws NullPointerException at once if any of them is
		// null, before any composition work starts.
		status.getClass();
		onBackPressed.getClass();
		onDownloadPressed.getClass();
		onExclaimPressed.getClass();
		Composer composerImpl = composer;
		composerImpl.startRestartGroup(-1352832724);

		// Each parameter gets a 3-bit slot after the lowest bit: 4, 32, 256 and 2048 mean changed,
		// while 2, 16, 128 and 1024 mean unchanged. Here the slots are filled unconditionally,
		// without checking what the caller already passed in changed.
		int dirty = changed | (composerImpl.changed(status.ordinal()) ? 4 : 2) | (composerImpl.changedInstance(onBackPressed) ? 32 : 16)
				| (composerImpl.changedInstance(onDownloadPressed) ? 256 : 128) | (composerImpl.changedInstance(onExclaimPressed) ? 2048 : 1024);

		// 0x493 keeps the lowest bit plus the low bit of each slot. The body is skipped only when
		// the result equals 1170 (2+16+128+1024), meaning all four parameters are unchanged and no
		// recomposition is forced.
		if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
			// The row fills the available size and is pushed below the status bar, so the buttons
			// never sit under system icons.
			Modifier rowModifier = WindowInsetsPadding_androidKt.statusBarsPadding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
			Alignment.Vertical verticalCenter = Alignment.Companion.getTop();
			MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalCenter, composerImpl, 48);
			int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
			CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
			Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
			ComposeUiNode.Companion.getClass();
			Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();

			// A layout node is created on first insertion and reused afterwards. The measure
			// policy, composition locals, key hash and modifier are then applied in that order to
			// the node now being built.
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}

			Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
			Updaters.set(composerImpl, rowPolicy, setMeasurePolicy);
			Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
			Updaters.set(composerImpl, localMap, setLocalMap);
			Integer integerTag = keyHash;
			Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
			Updaters.set(composerImpl, integerTag, setKeyHash);
			Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
			Updaters.set(composerImpl, rowMaterialized, setModifier);

			Modifier.Companion modifierCompanion = Modifier.Companion;
			// The back image is padded 11 left and 6 top, sized 39 by 46, and its tap runs
			// onBackPressed.
			Modifier backModifier = ComposeCalls.clickable(ComposeNodes.size(PaddingModifiers.padding(modifierCompanion, 11.0F, 6.0F, 0.0F, 0.0F, 12), 39.0F, 46.0F), onBackPressed, 6);
			ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_wallpaper_back, composerImpl, 0), "back", backModifier, null, null, 0.0F, null, composerImpl, 56, 120);
			// The weight-1 spacer takes all free width, so the download box and info button end up
			// at the right edge.
			SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composerImpl, 0);

			// The download area is a wrap-content box with its own click handler around
			// onDownloadPressed. The badge drawn inside it can be aligned to the box's top end.
			Modifier downloadBoxModifier = ComposeCalls.clickable(SizeKt.wrapContentSize(PaddingModifiers.padding(modifierCompanion, 0.0F, 3.0F, 0.0F, 0.0F, 13), Alignment.Companion.getCenter(), false), onDownloadPressed, 6);
			MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
			int boxKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
			CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
			Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, downloadBoxModifier);
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}
			Updaters.set(composerImpl, boxPolicy, setMeasurePolicy);
			Updaters.set(composerImpl, boxLocalMap, setLocalMap);
			Updaters.set(composerImpl, boxKeyHash, setKeyHash);
			Updaters.set(composerImpl, boxMaterialized, setModifier);

			Modifier downloadModifier = ComposeCalls.clickable(ComposeNodes.size(PaddingModifiers.padding(modifierCompanion, 0.0F, 3.0F, 3.0F, 0.0F, 9), 39.0F, 46.0F), onDownloadPressed, 6);
			ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_wallpaper_download, composerImpl, 0), "download", downloadModifier, null, null, 0.0F, null, composerImpl, 56, 120);

			// The status ordinal picks the badge: ordinal 1 draws ic_vip_badge and ordinal 2 draws
			// ic_btn_ad, both 19 in size at the top end. Any other ordinal draws nothing but still
			// opens and closes an empty group, so the group structure stays stable.
			int ordinal = status.ordinal();
			BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
			if (ordinal == 1) {
				composerImpl.startReplaceGroup(593881941);
				Modifier badgeModifier = SizeModifiers.size(boxScope.align(modifierCompanion, badgeAlignment), 19.0F);
				ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_vip_badge, composerImpl, 0), null, badgeModifier, null, null, 0.0F, null, composerImpl, 56, 120);
				composerImpl.endReplaceGroup();
			} else if (ordinal == 2) {
				composerImpl.startReplaceGroup(594263768);
				Modifier badgeModifier = SizeModifiers.size(boxScope.align(modifierCompanion, badgeAlignment), 19.0F);
				ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_btn_ad, composerImpl, 0), null, badgeModifier, null, null, 0.0F, null, composerImpl, 56, 120);
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(594592492);
				composerImpl.endReplaceGroup();
			}

			// Closes the download box. The second endNode below closes the outer row, so the two
			// calls must stay in this order.
			composerImpl.endNode();
			SpacerKt.Spacer(SizeModifiers.width(modifierCompanion, 2.0F), composerImpl, 0);
			Modifier tipsModifier = ComposeCalls.clickable(ComposeNodes.size(PaddingModifiers.padding(modifierCompanion, 0.0F, 6.0F, 11.0F, 0.0F, 9), 39.0F, 46.0F), onExclaimPressed, 6);
			ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_wallpaper_exclaim, composerImpl, 0), "tips", tipsModifier, null, null, 0.0F, null, composerImpl, 56, 120);
			composerImpl.endNode();
		} else {
			composerImpl.skipToGroupEnd();
		}

		// endRestartGroup returns a scope only when this call can be recomposed alone. The lambda
		// re-runs the top bar with the same arguments and the original changed bits.
		ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new WallpaperTopBarRestart(status, onBackPressed, onDownloadPressed, onExclaimPressed, changed));
		}
	}

	/**
	 * Shows a platform Dialog with default properties. Both its dismiss request and its content
	 * are wired to onDismiss.
	 */
	public static final void RewardAdDialog(Function0 onDismiss, Composer composer, int changed) {
		onDismiss.getClass();
		Composer composerImpl = composer;
		composerImpl.startRestartGroup(-1617920278);

		int dirty;
		// The caller's bits are trusted when slot 0 is already set. Otherwise the slot is filled
		// from whether onDismiss is a new instance (4) or the same one (2).
		if ((changed & 6) == 0) {
			dirty = (composerImpl.changedInstance(onDismiss) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
			DialogProperties properties = new DialogProperties();
			// invalid is 1 only when slot 0 equals 4, meaning onDismiss changed. The remembered
			// dismiss wrapper is then rebuilt so it never holds a stale callback.
			int invalid = (dirty & 0xe) == 4 ? 1 : 0;

			Object onClick = composerImpl.rememberedValue();
			if (invalid != 0 || onClick == Composer.Companion.getEmpty()) {
				onClick = new WallpaperDismissLambda(7, onDismiss);
				composerImpl.updateRememberedValue(onClick);
			}

			// The content lambda is remembered under a fixed key and captures onDismiss, so
			// controls inside the dialog can close it too.
			AndroidDialog_androidKt.Dialog((Function0) onClick, properties, (Function2) ComposableLambdas.rememberComposableLambda(1058561345, new ComposableContentLambda(1, onDismiss), composerImpl), composerImpl, 432, 0);
		} else {
			composerImpl.skipToGroupEnd();
		}

		ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new RewardAdDialogLambda(onDismiss, changed, 4));
		}
	}

	/**
	 * Shows the preview panel with a vertical slide animation, visible only while the first
	 * argument is true. WallpaperContent passes isPreviewVisible here, not a live-wallpaper flag.
	 */
	public static final void WallpaperPager(boolean isLiveWallpaper, Modifier fillMaxSize, Function0 onPhoneTabClick, Function1 onPadScroll, Composer composer, int changed) {
		onPhoneTabClick.getClass();
		onPadScroll.getClass();
		Composer composerImpl = composer;
		composerImpl.startRestartGroup(-2087024370);

		int dirty;
		// Each slot is computed only when the caller left it at 0, so bits the caller already
		// knows are kept as they are.
		if ((changed & 6) == 0) {
			dirty = (composerImpl.changed(isLiveWallpaper) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		if ((changed & 0x30) == 0) {
			dirty |= composerImpl.changed(fillMaxSize) ? 32 : 16;
		}

		if ((changed & 0x180) == 0) {
			dirty |= composerImpl.changedInstance(onPhoneTabClick) ? 256 : 128;
		}

		if ((changed & 0xc00) == 0) {
			dirty |= composerImpl.changedInstance(onPadScroll) ? 2048 : 1024;
		}

		if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
			// Enter and exit both use a 300 ms fast-out-slow-in tween with no delay.
			TweenSpec enterSpec = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
			Object enterOffset = composerImpl.rememberedValue();
			Object empty = Composer.Companion.getEmpty();
			// The offset function is created once and remembered, so recompositions do not rebuild
			// the transition with a new lambda.
			if (enterOffset == empty) {
				enterOffset = new SlideOffsetLambda(9);
				composerImpl.updateRememberedValue(enterOffset);
			}
			EnterTransition enterTransition = EnterExitTransitionKt.slideInVertically(enterSpec, (Function1) enterOffset);

			TweenSpec exitSpec = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
			// This reads the next remembered slot, not the one used for the enter offset, so each
			// offset lambda has its own slot and is created once.
			Object exitOffset = composerImpl.rememberedValue();
			if (exitOffset == empty) {
				exitOffset = new SlideOffsetLambda(9);
				composerImpl.updateRememberedValue(exitOffset);
			}

			// The visibility flag's own change bits (dirty & 0xe) are passed through, so
			// AnimatedVisibility can skip when visibility is unchanged. The panel content receives
			// both callbacks and the alignment modifier.
			AnimatedVisibilityKt.AnimatedVisibility(isLiveWallpaper, null, enterTransition, EnterExitTransitionKt.slideOutVertically(exitSpec, (Function1) exitOffset), null,
					(Function3) ComposableLambdas.rememberComposableLambda(1014060518, new PreviewContentLambda(onPhoneTabClick, fillMaxSize, onPadScroll, 1), composerImpl),
					composerImpl, dirty & 0xe | 0x30000, 18);
		} else {
			composerImpl.skipToGroupEnd();
		}

		ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new WallpaperPagerLambda(isLiveWallpaper, fillMaxSize, onPhoneTabClick, onPadScroll, changed));
		}
	}

	/**
	 * Main detail screen. It resolves the view model, starts loading, and shows blank boxes during
	 * a search load, for an empty search result or for an empty list. Otherwise it renders the
	 * pager with every overlay and hooks the system back button.
	 */
	public static final void WallpaperContent(NavHostController navController, Modifier modifier, String from, String wallpaperUiRenewalLocation, boolean canGuide, EntryType entryType, String deepLink, Composer composer, int changed) {
		Composer composerImpl = composer;
		composerImpl.startRestartGroup(1360239786);

		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composerImpl.changedInstance(navController) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		if ((changed & 0x30) == 0) {
			dirty |= composerImpl.changed(modifier) ? 32 : 16;
		}

		if ((changed & 0x180) == 0) {
			dirty |= composerImpl.changed(from) ? 256 : 128;
		}

		if ((changed & 0xc00) == 0) {
			dirty |= composerImpl.changed(wallpaperUiRenewalLocation) ? 2048 : 1024;
		}

		if ((changed & 0x6000) == 0) {
			dirty |= composerImpl.changed(canGuide) ? 16384 : 8192;
		}

		if ((0x30000 & changed) == 0) {
			dirty |= composerImpl.changed(entryType.ordinal()) ? 131072 : 65536;
		}

		if ((0x180000 & changed) == 0) {
			dirty |= composerImpl.changed(deepLink) ? 1048576 : 524288;
		}

		// 0x92493 keeps the lowest bit plus the low bit of all seven slots, and 599186 is the
		// all-unchanged pattern (2+16+128+1024+8192+65536+524288). Any changed or uncertain
		// parameter, or a forced recomposition, runs the body.
		if (composerImpl.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
			Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());

			// The coroutine scope is created once and tied to this composition, so the save, apply
			// and preview actions share it and it is cancelled when the screen leaves composition.
			Object scopeValue = composerImpl.rememberedValue();
			Object empty = Composer.Companion.getEmpty();
			if (scopeValue == empty) {
				scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
				composerImpl.updateRememberedValue(scopeValue);
			}

			CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
			composerImpl.startReplaceableGroup(1890788296);

			// The view model needs a store owner from the composition. Without one, the code
			// throws IllegalStateException rather than building a view model with no owner.
			ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, LocalViewModelStoreOwner.$stable);
			if (owner == null) {
				throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
			}

			ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 0);
			composerImpl.startReplaceableGroup(1729797275);

			// Uses the owner's default creation extras when it offers them, otherwise empty
			// extras, and hands both to the Hilt factory.
			CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;

			ViewModel created = ViewModelKt.viewModel(WallpaperViewModel2.class, owner, null, factory, extras, composerImpl, 0, 0);
			composerImpl.endReplaceGroup();
			composerImpl.endReplaceGroup();
			WallpaperViewModel2 wallpaperViewModel2 = (WallpaperViewModel2) created;

			// Each view-model flow becomes Compose State, so a new emission recomposes this
			// function. The four states hold the list, the starting index, the UI flags and the
			// search-loading flag.
			State wallpapers = SnapshotStateKt.collectAsState(wallpaperViewModel2.wallpapers, null, composerImpl, 0, 1);
			State currentIndex = SnapshotStateKt.collectAsState(wallpaperViewModel2.currentIndex, null, composerImpl, 0, 1);
			State uiState = SnapshotStateKt.collectAsState(wallpaperViewModel2.uiState, null, composerImpl, 0, 1);
			State searchLoading = SnapshotStateKt.collectAsState(wallpaperViewModel2.isSearchLoading, null, composerImpl, 0, 1);

			// isLoading starts false, is remembered across recompositions and drives LoadingDialog
			// at the end. Several actions receive it and can toggle it.
			Object loadingValue = composerImpl.rememberedValue();
			if (loadingValue == empty) {
				loadingValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
				composerImpl.updateRememberedValue(loadingValue);
			}

			MutableState isLoading = (MutableState) loadingValue;
			boolean isSearch = entryType == EntryType.ENTER_SEARCH;

			EntryType convertedType = IntConverter.convert(entryType);
			// In search mode actionId is null, so the pager, back, save and apply handlers report
			// no origin. Otherwise they get the from argument.
			String actionId = from;
			if (isSearch) {
				actionId = null;
			}

			// source is "widget_tab" for entry ordinal 3, "search" for ordinal 6 and "wall_tab"
			// for everything else. For example, an entry at ordinal 0 reports "wall_tab".
			int entryOrdinal = entryType.ordinal();
			String source;
			if (entryOrdinal != 3) {
				if (entryOrdinal != 6) {
					source = "wall_tab";
				} else {
					source = "search";
				}
			} else {
				source = "widget_tab";
			}

			Unit unit = Unit.INSTANCE;
			boolean viewModelChanged = composerImpl.changedInstance(wallpaperViewModel2);
			int canGuideBits = dirty & 0xe000;
			// The load block is rebuilt when the location (0x1c00 slot equals 2048), from (0x380
			// equals 256), canGuide (0xe000 equals 16384) or deepLink (0x380000 equals 1048576)
			// changed, or when the view model instance changed.
			boolean loadJobInvalid = (dirty & 0x1c00) == 2048 | (viewModelChanged | (dirty & 0x380) == 256)
					| canGuideBits == 16384 | (dirty & 0x380000) == 1048576;

			Object loadJob = composerImpl.rememberedValue();
			if (loadJobInvalid || loadJob == empty) {
				WallpaperDetailLoadJob job = new WallpaperDetailLoadJob(wallpaperViewModel2, from, wallpaperUiRenewalLocation, canGuide, deepLink, null);
				composerImpl.updateRememberedValue(job);
				loadJob = job;
			}

			// Keyed on Unit, so the load starts when the screen enters composition and is not
			// restarted by later recompositions, even if the remembered block was replaced.
			EffectsKt.LaunchedEffect(unit, (Function2) loadJob, composerImpl, 0);

			// While a search is still loading, only a full-size empty box is drawn, and a
			// navController-keyed effect runs. The function then returns early.
			if (isSearch && (Boolean) searchLoading.getValue()) {
				composerImpl.startReplaceGroup(-111682037);

				boolean navChanged = composerImpl.changedInstance(navController);
				Object navEffect = composerImpl.rememberedValue();
				if (navChanged || navEffect == empty) {
					navEffect = new NavControllerEffect(navController, null, 1);
					composerImpl.updateRememberedValue(navEffect);
				}

				EffectsKt.LaunchedEffect(navController, (Function2) navEffect, composerImpl, 0);
				BoxKt.Box(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), composerImpl, 6);

				composerImpl.endReplaceGroup();
				// The restart group has to be closed before this early return. The registered
				// lambda, variant 3, recomposes the whole screen once the search-loading flag
				// changes.
				ScopeUpdateScope scope = composerImpl.endRestartGroup();
				if (scope != null) {
					scope.updateScope(new WallpaperContentLambda(navController, modifier, from, wallpaperUiRenewalLocation, canGuide, entryType, deepLink, changed, 3));
					return;
				}
				return;
			}

			composerImpl.startReplaceGroup(-111485032);
			composerImpl.endReplaceGroup();

			// A finished search with no results draws only an empty box and returns after closing
			// the restart group, using restart variant 1.
			if (isSearch && ((List) wallpapers.getValue()).isEmpty()) {
				composerImpl.startReplaceGroup(-111432642);
				BoxKt.Box(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), composerImpl, 6);
				composerImpl.endReplaceGroup();

				ScopeUpdateScope scope = composerImpl.endRestartGroup();
				if (scope != null) {
					scope.updateScope(new WallpaperContentLambda(navController, modifier, from, wallpaperUiRenewalLocation, canGuide, entryType, deepLink, changed, 1));
					return;
				}
				return;
			}

			composerImpl.startReplaceGroup(-111376904);
			composerImpl.endReplaceGroup();
			// The shifts move parameter bits into SpinnerSection's slots. entryType's bits at
			// 0x70000 shifted right by 12 land at 0x70, its second slot. The location's bits at
			// 0x1c00 shifted right by 3 land at 0x380, its third slot.
			SpinnerSection.render(false, entryType, wallpaperUiRenewalLocation, composerImpl, dirty >> 12 & 0x70 | dirty >> 3 & 0x380);

			// The launcher starts an activity and delivers the result to a remembered handler
			// capturing the view model and context. The handler is rebuilt if either of them
			// changes.
			ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
			boolean launcherInvalid = composerImpl.changedInstance(wallpaperViewModel2) | composerImpl.changedInstance(context);

			Object onResult = composerImpl.rememberedValue();
			if (launcherInvalid || onResult == empty) {
				onResult = new LiveWallpaperResultLambda(17, wallpaperViewModel2, context);
				composerImpl.updateRememberedValue(onResult);
			}

			ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) onResult, composerImpl, 0);
			boolean warmupInvalid = composerImpl.changedInstance(wallpaperViewModel2);

			Object warmup = composerImpl.rememberedValue();
			if (warmupInvalid || warmup == empty) {
				warmup = new WallpaperEventsEffect(wallpaperViewModel2, isLoading, null, 24);
				composerImpl.updateRememberedValue(warmup);
			}

			// Runs once per entry into composition with the view model and isLoading. Because it
			// is registered before the empty-list check, it is already active while the list is
			// still empty.
			EffectsKt.LaunchedEffect(unit, (Function2) warmup, composerImpl, 0);

			// A non-search empty list draws a blank box and returns, using restart variant 2. The
			// pager below therefore always has at least one page.
			if (((List) wallpapers.getValue()).isEmpty()) {
				composerImpl.startReplaceGroup(-110175220);
				BoxKt.Box(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), composerImpl, 6);
				composerImpl.endReplaceGroup();

				ScopeUpdateScope scope = composerImpl.endRestartGroup();
				if (scope != null) {
					scope.updateScope(new WallpaperContentLambda(navController, modifier, from, wallpaperUiRenewalLocation, canGuide, entryType, deepLink, changed, 2));
					return;
				}
				return;
			}

			composerImpl.startReplaceGroup(-110071432);
			composerImpl.endReplaceGroup();

			// currentIndex is read as the starting page, but a remembered pager state takes it
			// only when first created. Later emissions do not move the pager.
			int initialPage = ((Number) currentIndex.getValue()).intValue();
			boolean changedWallpapers = composerImpl.changed(wallpapers);
			Object pageCount = composerImpl.rememberedValue();
			if (changedWallpapers || pageCount == empty) {
				// The page-count function is rebuilt whenever the wallpapers State object changes,
				// so the pager reads its count from the current list.
				pageCount = new ListSection(4, wallpapers);
				composerImpl.updateRememberedValue(pageCount);
			}

			PagerState pagerState = PagerStateKt.rememberPagerState(initialPage, 0.0F, (Function0) pageCount, composerImpl, 0, 2);

			// The page effect is keyed on pagerState and rebuilt when the pager, view model, list,
			// canGuide, actionId or source changes.
			boolean pageEffectInvalid = composerImpl.changed(pagerState) | composerImpl.changedInstance(wallpaperViewModel2) | composerImpl.changed(wallpapers)
					| canGuideBits == 16384 | composerImpl.changed(actionId) | composerImpl.changed(source);
			Object pageEffect = composerImpl.rememberedValue();
			if (pageEffectInvalid || pageEffect == empty) {
				pageEffect = new PagerPageEffect(pagerState, wallpaperViewModel2, wallpapers, canGuide, actionId, source, null);
				composerImpl.updateRememberedValue(pageEffect);
			}
			EffectsKt.LaunchedEffect(pagerState, (Function2) pageEffect, composerImpl, 0);

			// A single ConcurrentHashMap is created once and shared by the page renderer and the
			// save, apply and preview actions, so it acts as a cache that lives as long as the
			// screen.
			Object mapValue = composerImpl.rememberedValue();
			if (mapValue == empty) {
				mapValue = new ConcurrentHashMap<>();
				composerImpl.updateRememberedValue(mapValue);
			}

			ConcurrentHashMap map = (ConcurrentHashMap) mapValue;

			Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
			MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
			int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
			CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
			Modifier boxModifier = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);
			ComposeUiNode.Companion.getClass();
			Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
			composerImpl.startReusableNode();

			if (composerImpl.getInserting()) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}

			Updaters.set(composerImpl, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
			Updaters.set(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
			Updaters.set(composerImpl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
			Updaters.set(composerImpl, boxModifier, ComposeUiNode.Companion.getSetModifier());

			// The pager uses the caller's modifier, while the surrounding box always fills the
			// screen. Each page is drawn by a renderer that receives canGuide, the shared map and
			// the wallpapers state.
			ComposeCalls.horizontalPager(pagerState, modifier,
					(Function4) ComposableLambdas.rememberComposableLambda(309519153, new WallpaperDetailRenderer(canGuide, map, wallpapers), composerImpl), composerImpl, 0);

			ResourceStatus resourceStatus = ((WallpaperUiState) uiState.getValue()).resourceStatus;
			boolean backChanged = composerImpl.changed(wallpapers) | composerImpl.changed(pagerState) | canGuideBits == 16384
					| composerImpl.changed(actionId) | composerImpl.changed(source);
			int noOrdinal = -1;
			// A null converted type is keyed as -1, so the change check still gets an int when
			// IntConverter returns null.
			boolean backInvalid = backChanged | composerImpl.changed(convertedType == null ? -1 : convertedType.ordinal())
					| composerImpl.changedInstance(wallpaperViewModel2) | composerImpl.changed(isSearch) | composerImpl.changedInstance(navController);
			Object backValue = composerImpl.rememberedValue();
			if (backInvalid || backValue == empty) {
				// The top-bar back button uses variant 1 of WallpaperBackLambda; the system back
				// handler below uses variant 0 with the same captures.
				backValue = new WallpaperBackLambda(pagerState, canGuide, actionId, source, wallpapers, convertedType, wallpaperViewModel2, isSearch, navController, 1);
				composerImpl.updateRememberedValue(backValue);
			}
			Function0 onBack = (Function0) backValue;

			boolean downloadInvalid = composerImpl.changed(wallpapers) | composerImpl.changed(pagerState) | canGuideBits == 16384
					| composerImpl.changed(actionId) | composerImpl.changed(source) | composerImpl.changed(uiState) | composerImpl.changedInstance(navController)
					| composerImpl.changedInstance(wallpaperViewModel2) | composerImpl.changedInstance(map) | composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(context);
			Object downloadValue = composerImpl.rememberedValue();
			if (downloadInvalid || downloadValue == empty) {
				// The save action captures every shared piece: the cache, pager, list, UI state,
				// navigation, loading flag, view model, scope and context. Its invalidation list
				// covers all of them.
				downloadValue = new WallpaperSaveAction(map, pagerState, canGuide, actionId, source, wallpapers, uiState, navController,
						isLoading, wallpaperViewModel2, coroutineScope, context);
				composerImpl.updateRememberedValue(downloadValue);
			}
			Function0 onDownload = (Function0) downloadValue;

			boolean tipsInvalid = composerImpl.changedInstance(wallpaperViewModel2);
			Object tipsValue = composerImpl.rememberedValue();
			if (tipsInvalid || tipsValue == empty) {
				tipsValue = new AdRewardAction(wallpaperViewModel2, 2);
				composerImpl.updateRememberedValue(tipsValue);
			}

			// The top bar's badge follows the current resourceStatus from uiState. Its info button
			// runs kind 2 of AdRewardAction on the view model.
			WallpaperTopBar(resourceStatus, onBack, onDownload, (Function0) tipsValue, composerImpl, 0);

			Alignment bottomCenter = Alignment.Companion.getBottomCenter();
			BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
			Modifier.Companion modifierCompanion = Modifier.Companion;
			// The bottom bar is aligned to the bottom centre and padded above the navigation bar.
			Modifier barModifier = WindowInsetsPadding_androidKt.navigationBarsPadding(boxScope.align(modifierCompanion, bottomCenter));
			ResourceStatus barStatus = ((WallpaperUiState) uiState.getValue()).resourceStatus;

			boolean applyInvalid = canGuideBits == 16384 | (composerImpl.changed(wallpapers) | composerImpl.changed(pagerState))
					| composerImpl.changed(actionId) | composerImpl.changed(source) | composerImpl.changedInstance(map) | composerImpl.changedInstance(coroutineScope)
					| composerImpl.changedInstance(wallpaperViewModel2) | composerImpl.changedInstance(context) | composerImpl.changedInstance(launcher);
			Object applyValue = composerImpl.rememberedValue();
			if (applyInvalid || applyValue == empty) {
				applyValue = new ApplyWallpaperLambda(map, pagerState, canGuide, actionId, source, wallpapers, coroutineScope,
						wallpaperViewModel2, isLoading, context, launcher);
				composerImpl.updateRememberedValue(applyValue);
			}
			Function0 onApply = (Function0) applyValue;

			boolean sheetInvalid = composerImpl.changed(pagerState) | composerImpl.changed(wallpapers) | canGuideBits == 16384 | composerImpl.changedInstance(navController);
			Object sheetValue = composerImpl.rememberedValue();
			if (sheetInvalid || sheetValue == empty) {
				WallpaperSubscribeAction sheetLambda = new WallpaperSubscribeAction(pagerState, canGuide, navController, wallpapers, 4);
				composerImpl.updateRememberedValue(sheetLambda);
				sheetValue = sheetLambda;
			}
			// The subscribe action takes one argument, matching navigateToSubscribe's select flag.
			Function1 onSubscribe = (Function1) sheetValue;

			boolean rewardInvalid = canGuideBits == 16384 | composerImpl.changed(wallpapers) | composerImpl.changed(pagerState) | composerImpl.changedInstance(wallpaperViewModel2);
			Object rewardValue = composerImpl.rememberedValue();
			if (rewardInvalid || rewardValue == empty) {
				RewardAdClickLambda rewardLambda = new RewardAdClickLambda(1, isLoading, pagerState, wallpapers, wallpaperViewModel2, canGuide);
				composerImpl.updateRememberedValue(rewardLambda);
				rewardValue = rewardLambda;
			}

			// Both label arguments use the same set_wallpaper string. The bar receives the apply
			// action, the one-argument subscribe action and the reward-ad action that shares
			// isLoading.
			SetWallpaperBar.Content(barModifier, barStatus, R.string.set_wallpaper, R.string.set_wallpaper, onApply, onSubscribe,
					(Function0) rewardValue, composerImpl, 0);

			// The guide overlay is shown only while isLoadingServer is true; its callback is
			// kind 5 of AdRewardAction.
			if (((WallpaperUiState) uiState.getValue()).isLoadingServer) {
				composerImpl.startReplaceGroup(-946622666);

				boolean guideInvalid = composerImpl.changedInstance(wallpaperViewModel2);
				Object guideValue = composerImpl.rememberedValue();
				if (guideInvalid || guideValue == empty) {
					guideValue = new AdRewardAction(wallpaperViewModel2, 5);
					composerImpl.updateRememberedValue(guideValue);
				}

				logView((Function0) guideValue, composerImpl, 0);
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(-946534254);
				composerImpl.endReplaceGroup();
			}

			// The reward dialog is composed only while isShowRewardAd is true. Its dismiss runs
			// kind 6 of AdRewardAction.
			if (((WallpaperUiState) uiState.getValue()).isShowRewardAd) {
				composerImpl.startReplaceGroup(-946490792);

				boolean dialogInvalid = composerImpl.changedInstance(wallpaperViewModel2);
				Object dialogValue = composerImpl.rememberedValue();
				if (dialogInvalid || dialogValue == empty) {
					dialogValue = new AdRewardAction(wallpaperViewModel2, 6);
					composerImpl.updateRememberedValue(dialogValue);
				}

				RewardAdDialog((Function0) dialogValue, composerImpl, 0);
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(-946404302);
				composerImpl.endReplaceGroup();
			}

			boolean isPreviewVisible = ((WallpaperUiState) uiState.getValue()).isPreviewVisible;
			Modifier previewModifier = boxScope.align(modifierCompanion, bottomCenter);

			boolean hideInvalid = composerImpl.changedInstance(wallpaperViewModel2);
			Object hideValue = composerImpl.rememberedValue();
			if (hideInvalid || hideValue == empty) {
				hideValue = new AdRewardAction(wallpaperViewModel2, 0);
				composerImpl.updateRememberedValue(hideValue);
			}
			Function0 onPreviewHide = (Function0) hideValue;

			boolean previewInvalid = composerImpl.changedInstance(wallpaperViewModel2) | composerImpl.changedInstance(map) | composerImpl.changed(pagerState)
					| composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(context);
			Object previewValue = composerImpl.rememberedValue();
			if (previewInvalid || previewValue == empty) {
				previewValue = new WallpaperSetAction(wallpaperViewModel2, map, pagerState, coroutineScope, isLoading, context);
				composerImpl.updateRememberedValue(previewValue);
			}

			// The preview panel slides in while isPreviewVisible is true. Hiding runs kind 0 of
			// AdRewardAction, and the one-argument action is a WallpaperSetAction using the shared
			// cache, scope and loading flag.
			WallpaperPager(isPreviewVisible, previewModifier, onPreviewHide, (Function1) previewValue, composerImpl, 0);

			context.getClass();
			// The LocalContext must be an Activity for the fullscreen preview. Any other context
			// makes this cast throw ClassCastException.
			Activity activity = (Activity) context;
			boolean isFullscreenPreviewVisible = ((WallpaperUiState) uiState.getValue()).isFullscreenPreviewVisible;

			boolean exitInvalid = composerImpl.changedInstance(wallpaperViewModel2);
			Object exitValue = composerImpl.rememberedValue();
			if (exitInvalid || exitValue == empty) {
				exitValue = new AdRewardAction(wallpaperViewModel2, 1);
				composerImpl.updateRememberedValue(exitValue);
			}

			WallpaperDetailUi.FullscreenPreview(activity, isFullscreenPreviewVisible, (Function0) exitValue, composerImpl, 0);

			// Drawn last inside the box, so the loading dialog sits above the pager, the bars and
			// the previews.
			LoadingDialog.Content((Boolean) isLoading.getValue(), composerImpl, 0);
			// Closes the root box. The back handler is registered after it, outside the layout
			// node.
			composerImpl.endNode();

			// Rebuilds the system back lambda under the same conditions as the top-bar back
			// lambda, so the two never capture different values.
			boolean backHandlerInvalid = composerImpl.changed(wallpapers) | composerImpl.changed(pagerState) | canGuideBits == 16384
					| composerImpl.changed(actionId) | composerImpl.changed(source)
					| composerImpl.changed(convertedType != null ? convertedType.ordinal() : noOrdinal)
					| composerImpl.changedInstance(wallpaperViewModel2) | composerImpl.changed(isSearch) | composerImpl.changedInstance(navController);
			Object backHandlerValue = composerImpl.rememberedValue();
			if (backHandlerInvalid || backHandlerValue == empty) {
				WallpaperBackLambda backLambda = new WallpaperBackLambda(pagerState, canGuide, actionId, source, wallpapers, convertedType,
						wallpaperViewModel2, isSearch, navController, 0);
				composerImpl.updateRememberedValue(backLambda);
				backHandlerValue = backLambda;
			}

			// The final argument 1 marks the first parameter as defaulted, so BackHandler uses its
			// own default for enabled instead of the false passed here.
			BackHandlerKt.BackHandler(false, (Function0) backHandlerValue, composerImpl, 0, 1);
		} else {
			composerImpl.skipToGroupEnd();
		}

		ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new WallpaperContentLambda(navController, modifier, from, wallpaperUiRenewalLocation, canGuide, entryType, deepLink, changed, 0));
		}
	}

	/**
	 * Shows the swipe guide overlay: a looping animation in a 190 by 210 box with a "swipe to view
	 * more" line at its bottom. It also reports the overlay once through onGuideShown.
	 */
	public static final void logView(Function0 onGuideShown, Composer composer, int changed) {
		onGuideShown.getClass();
		Composer composerImpl = composer;
		composerImpl.startRestartGroup(1815422918);

		// Slot 0 is always computed from whether onGuideShown is a new instance, regardless of the
		// caller's bits.
		int dirty = (composerImpl.changedInstance(onGuideShown) ? 4 : 2) | changed;
		if (composerImpl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
			Unit unit = Unit.INSTANCE;
			int invalid = (dirty & 0xe) == 4 ? 1 : 0;

			Object effect = composerImpl.rememberedValue();
			if (invalid != 0 || effect == Composer.Companion.getEmpty()) {
				effect = new GuideEffect(onGuideShown, null, 12);
				composerImpl.updateRememberedValue(effect);
			}

			// Keyed on Unit, so the guide callback runs once each time the overlay enters
			// composition, not on each recomposition.
			EffectsKt.LaunchedEffect(unit, (Function2) effect, composerImpl, 0);

			Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
			// The root box fills the screen and centres its child, so the animation box sits in
			// the middle.
			MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
			int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
			CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
			Modifier rootModifier = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);
			ComposeUiNode.Companion.getClass();
			Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();

			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}

			Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
			Updaters.set(composerImpl, rootPolicy, setMeasurePolicy);
			Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
			Updaters.set(composerImpl, localMap, setLocalMap);
			Integer integerTag = keyHash;
			Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
			Updaters.set(composerImpl, integerTag, setKeyHash);
			Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
			Updaters.set(composerImpl, rootModifier, setModifier);

			Modifier.Companion modifierCompanion = Modifier.Companion;
			Modifier animationSize = ComposeNodes.size(modifierCompanion, 190.0F, 210.0F);
			MeasurePolicy animationPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
			int animationKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
			CompositionLocalMap animationLocalMap = composerImpl.getCurrentCompositionLocalMap();
			Modifier animationModifier = ComposedModifierKt.materializeModifier(composerImpl, animationSize);
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}
			Updaters.set(composerImpl, animationPolicy, setMeasurePolicy);
			Updaters.set(composerImpl, animationLocalMap, setLocalMap);
			Updaters.set(composerImpl, animationKeyHash, setKeyHash);
			Updaters.set(composerImpl, animationModifier, setModifier);

			// The animation file is loaded from assets and fills the 190 by 210 box.
			ComposeCalls.lottieAsset("lottie/wallpaper/wallpaper_guide.json", fillMaxSize,
					Integer.MAX_VALUE, composerImpl, 48);

			// The column reuses the fill-size modifier, so it covers the animation box.
			MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerImpl, 0);
			int columnKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
			CompositionLocalMap columnLocalMap = composerImpl.getCurrentCompositionLocalMap();
			Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize);
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}
			Updaters.set(composerImpl, columnPolicy, setMeasurePolicy);
			Updaters.set(composerImpl, columnLocalMap, setLocalMap);
			Updaters.set(composerImpl, columnKeyHash, setKeyHash);
			Updaters.set(composerImpl, columnModifier, setModifier);

			// The weight-1 spacer pushes the text to the bottom of the animation box.
			SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), composerImpl, 0);
			Modifier textModifier = PaddingModifiers.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0F), 18.0F);
			TextStyle style = ComposeCalls.bodyMediumInPrimary(composerImpl, 0);
			ComposeCalls.centeredText(StringResources_androidKt.stringResource(R.string.swipe_to_view_more, composerImpl, 0), textModifier, style, composerImpl, 48);
			// The three endNode calls close the column, the animation box and the root box, in
			// that order.
			composerImpl.endNode();
			composerImpl.endNode();
			composerImpl.endNode();
		} else {
			composerImpl.skipToGroupEnd();
		}

		ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			// Recomposition re-runs logView with the same callback and the original changed bits.
			scope.updateScope(new ComposableContentLambda(onGuideShown, changed, 10));
		}
	}

	/**
	 * Renders one wallpaper preview. A coroutine loads the media into a Uri state and steps an int
	 * state. A placeholder shows until that state passes 1, then either a video player or a
	 * cropped image.
	 */
	public static final void WallpaperPreview(int tabIndex, WallPaperResp.Content.Detail wallpaperDetail, boolean isLiveWallpaper, ConcurrentHashMap cache, Composer composer, int changed) {
		Composer composerImpl = composer;
		composerImpl.startRestartGroup(1713510756);

		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composerImpl.changed(tabIndex) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}

		if ((changed & 0x30) == 0) {
			dirty |= composerImpl.changedInstance(wallpaperDetail) ? 32 : 16;
		}

		if ((changed & 0x180) == 0) {
			dirty |= composerImpl.changed(isLiveWallpaper) ? 256 : 128;
		}

		if ((changed & 0xc00) == 0) {
			dirty |= composerImpl.changedInstance(cache) ? 2048 : 1024;
		}

		if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
			Object stateValue = composerImpl.rememberedValue();
			Object empty = Composer.Companion.getEmpty();
			// The load step lives in a remembered int state starting at 0. Values 0 and 1 keep the
			// placeholder up.
			MutableIntState loadState = (MutableIntState) (stateValue == empty ? ComposeCalls.rememberIntState(0, composerImpl) : stateValue);

			Object uriValue = composerImpl.rememberedValue();
			if (uriValue == empty) {
				// The media Uri starts null and is filled by the load coroutine.
				uriValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
				composerImpl.updateRememberedValue(uriValue);
			}

			MutableState videoStatePreview = (MutableState) uriValue;
			Unit unit = Unit.INSTANCE;
			// The loader is rebuilt when tabIndex (slot 0 equals 4) or isLiveWallpaper (0x380
			// equals 256) changed, or when the cache or detail is a new instance.
			boolean invalid = (dirty & 0xe) == 4 | composerImpl.changedInstance(cache) | composerImpl.changedInstance(wallpaperDetail) | (dirty & 0x380) == 256;

			Object liveWallpaperInfo = composerImpl.rememberedValue();
			if (invalid || liveWallpaperInfo == empty) {
				liveWallpaperInfo = new WallpaperLoadCoroutine(cache, tabIndex, wallpaperDetail, videoStatePreview, loadState, isLiveWallpaper, null);
				composerImpl.updateRememberedValue(liveWallpaperInfo);
			}

			// Keyed on Unit, so the load starts once per entry into composition, and a rebuilt
			// loader does not restart a running one.
			EffectsKt.LaunchedEffect(unit, (Function2) liveWallpaperInfo, composerImpl, 0);

			int loadStep = loadState.getIntValue();
			// Any step other than 0 or 1 shows the loaded media. If the Uri is still null at that
			// point, nothing is drawn, not even the placeholder.
			if (loadStep != 0 && loadStep != 1) {
				composerImpl.startReplaceGroup(1514437157);

				Uri videoUri = (Uri) videoStatePreview.getValue();
				if (videoUri == null) {
					composerImpl.startReplaceGroup(1514437156);
					composerImpl.endReplaceGroup();
				} else {
					composerImpl.startReplaceGroup(1514437157);

					// The type is decided by a case-sensitive ".mp4" suffix check. For example,
					// "clip.mp4" plays as video, while "clip.MP4" or a Uri with a query string
					// after .mp4 is drawn as an image.
					String uriString = videoUri.toString();
					uriString.getClass();

					// Videos are played, anything else is shown as an image
					if (StringsKt.endsWith(uriString, ".mp4", false)) {
						composerImpl.startReplaceGroup(-1248286660);
						// The video player gets the wallpaper thumbnail, presumably as a still
						// image to show before playback.
						WallpaperDetailUi.VideoPlayer(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), videoUri, wallpaperDetail.getThumbnail(), composerImpl, 6);
						composerImpl.endReplaceGroup();
					} else {
						composerImpl.startReplaceGroup(-1248025299);
						// Non-video media is loaded asynchronously from the Uri and cropped to
						// fill the whole area.
						ImageKt.Image(ComposeCalls.asyncImagePainter(videoUri, composerImpl, 0), "Wallpaper Image", SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, ContentScale.Companion.getCrop(), 0.0F, null, composerImpl, 25008,
								104);
						composerImpl.endReplaceGroup();
					}

					composerImpl.endReplaceGroup();
				}

				composerImpl.endReplaceGroup();
			} else {
				// Placeholder while loading
				composerImpl.startReplaceGroup(1514073403);
				ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_chum_history_img_placeholder_big, composerImpl, 0), "placeholder", SizeKt.fillMaxSize(Modifier.Companion, 1.0F), null, ContentScale.Companion.getFit(),
						0.0F, null, composerImpl, 25016, 104);
				composerImpl.endReplaceGroup();
			}
		} else {
			composerImpl.skipToGroupEnd();
		}

		ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new WallpaperPreviewLambda(tabIndex, wallpaperDetail, isLiveWallpaper, cache, changed));
		}
	}

	/**
	 * Thin wrapper that fixes the modifier to fillMaxSize and lets deepLink fall back to null.
	 */
	public static final void SwipeGuide(NavHostController navController, String from, String wallpaperUiRenewalLocation, boolean canGuide, EntryType entryType, String deepLink, Composer composer, int changed, int defaults) {
		// navController is null-checked up front. The other reference parameters are not checked
		// here.
		navController.getClass();

		Composer composerImpl = composer;
		composerImpl.startRestartGroup(-1511321637);

		int dirty = (composerImpl.changedInstance(navController) ? 4 : 2) | changed;
		// Slot 1 (from) is computed only when the caller left it at 0. Slots 2 and 3 (location and
		// canGuide) are always recomputed.
		dirty = ((changed & 0x30) == 0 ? dirty | (composerImpl.changed(from) ? 32 : 16) : dirty)
				| (composerImpl.changed(wallpaperUiRenewalLocation) ? 256 : 128) | (composerImpl.changed(canGuide) ? 2048 : 1024);

		if ((changed & 0x6000) == 0) {
			dirty |= composerImpl.changed(entryType.ordinal()) ? 16384 : 8192;
		}

		// Bit 0x20 of defaults is the flag for the sixth parameter, deepLink, which then falls
		// back to null.
		int deepLinkDefault = defaults & 0x20;
		String link;
		if (deepLinkDefault != 0) {
			// A defaulted deepLink gets 0x30000 in its slot, which includes the unchanged bit
			// 0x10000, so it never forces the body to run.
			dirty = dirty | 0x30000;
			link = deepLink;
		} else {
			link = deepLink;
			dirty = dirty | (composerImpl.changed(deepLink) ? 131072 : 65536);
		}

		// 0x12493 keeps the lowest bit plus the low bit of all six slots, and 74898 is the
		// all-unchanged pattern (2+16+128+1024+8192+65536).
		if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
			if (deepLinkDefault != 0) {
				link = null;
			}

			Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
			int shifted = dirty << 3;
			// WallpaperContent has modifier as its second parameter, so every field after
			// navController moves up 3 bits. Example: from at bits 4-6 becomes bits 7-9 (0x380).
			// 0x30 writes a constant into the modifier field because fillMaxSize is always passed.
			WallpaperContent(navController, fillMaxSize, from, wallpaperUiRenewalLocation, canGuide, entryType, link, composerImpl,
					dirty & 0xe | 0x30 | shifted & 0x380 | shifted & 0x1c00 | 0xe000 & shifted | 0x70000 & shifted | shifted & 0x380000);
		} else {
			composerImpl.skipToGroupEnd();
		}

		// The restart lambda gets the original changed and defaults values, so a recomposition
		// applies the null fallback for deepLink again.
		ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new SwipeGuideRestart(navController, from, wallpaperUiRenewalLocation, canGuide, entryType, link, changed, defaults));
		}
	}
}
