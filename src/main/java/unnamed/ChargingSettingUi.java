/*
 * Builds the charging-animation settings screen in Jetpack Compose by getting a ChargingViewModel
 * from the nearest ViewModelStoreOwner and collecting its flows into state. Until the view model
 * has a snapshot, the screen shows only a loading box. After that it draws, in one full-screen
 * box, a horizontal pager of wallpaper details whose pages are drawn by PreviewImage. Over the
 * pager it adds a bottom action bar, a top button row, optional dialogs, an animated editor panel
 * and a saving overlay. The pager state, the items state and the view model are shared by the
 * remembered click and back handlers, which read the current page to choose the item they act on.
 * handleSetClick and reportDetailEvent are plain, non-composable helpers that take the same pager
 * and items state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.IntState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.airbnb.lottie.LottieComposition;
import com.dalsaren.worldroid.billing.BillingState;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.Arrangement;

public abstract class ChargingSettingUi {
	/**
	 * The changed mask follows the Compose convention: bit 0 forces the body to run, and each
	 * parameter has its own bit group saying whether the caller knows it changed.
	 */
	public static final void ChargingSettingScreen(NavHostController navigator, Composer composer, int changed) {
		Composer composerImpl = composer;
		composerImpl.startRestartGroup(-1908642139);
		// 4 marks the navigator as a different instance and 2 as the same one. With the same
		// navigator and changed 0, flags is 2 and flags & 3 equals 2, so the body may be skipped
		// if the composer allows it.
		int flags = (composerImpl.changedInstance(navigator) ? 4 : 2) | changed;
		if (composerImpl.shouldExecute((flags & 3) != 2, flags & 1)) {
			Context context = navigator.getContext();
			composerImpl.startReplaceableGroup(1890788296);
			ViewModelStoreOwner current = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
			// Without an owner there is nowhere to store the view model, so an error is reported
			// instead of composing the screen.
			if (current == null) {
				Errors.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
				return;
			}

			ViewModelProvider.Factory factory = ViewModelFactories.defaultFactory(current, composerImpl);
			composerImpl.startReplaceableGroup(1729797275);
			// Owners that implement HasDefaultViewModelProviderFactory pass their default creation
			// extras to the factory; any other owner gets empty extras.
			CreationExtras extras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
			// Returns the same ChargingViewModel for the same owner across recompositions, so the
			// state collected below outlives each pass.
			ViewModel baseViewModel = ViewModels.get(ChargingViewModel.class, current, factory, extras, composerImpl);
			composerImpl.endReplaceGroup();
			composerImpl.endReplaceGroup();
			ChargingViewModel viewModel = (ChargingViewModel) baseViewModel;
			EntryType entryPoint = viewModel.getEntryType();
			// Each flow becomes a State read during composition, so a new emission from the view
			// model recomposes this function.
			MutableState savingState = FlowStates.collectAsState(viewModel.saving, composerImpl, 0);
			MutableState settingState = FlowStates.collectAsState(viewModel.getSettingState(), composerImpl, 0);
			MutableState resourcesState = FlowStates.collectAsState(viewModel.resources, composerImpl, 0);
			MutableState statusState = FlowStates.collectAsState(viewModel.status, composerImpl, 0);
			MutableState itemsState = FlowStates.collectAsState(viewModel.items, composerImpl, 0);
			MutableState positionState = FlowStates.collectAsState(viewModel.position, composerImpl, 0);
			MutableState editsState = FlowStates.collectAsState(viewModel.edits, composerImpl, 0);
			Object empty = Composer.Companion.getEmpty();
			// Until a snapshot exists, only a full-size empty box is shown while
			// ResourcesLoadEffect runs. The effect is keyed on navigator, so a new navigator
			// restarts loading.
			if (!viewModel.getHasSnapshot()) {
				composerImpl.startReplaceGroup(714770885);
				boolean navigatorChanged = composerImpl.changedInstance(navigator);
				Object loadEffect = composerImpl.rememberedValue();
				if (navigatorChanged || loadEffect == empty) {
					loadEffect = new ResourcesLoadEffect(navigator, null, 0);
					composerImpl.updateRememberedValue(loadEffect);
				}

				EffectsKt.LaunchedEffect(navigator, (Function2) loadEffect, composerImpl, 0);
				BoxLayouts.emptyBox(SizeModifiers.FILL_MAX_SIZE, composerImpl, 6);
				composerImpl.endReplaceGroup();
				// This branch returns early, so it must end the restart group and register its own
				// restart lambda here instead of reaching the end of the method.
				ScopeUpdateScope scope = composerImpl.endRestartGroup();
				if (scope != null) {
					scope.updateScope(new ChargingSettingUpdate(navigator, changed, 3));
				}
				return;
			}
			// The empty group gives the loaded branch a group key of its own, so the composer can
			// tell the two branches apart when hasSnapshot flips.
			composerImpl.startReplaceGroup(715009213);
			composerImpl.endReplaceGroup();
			EntryType from = EntryPoints.normalize(entryPoint);
			boolean isFromSearch = entryPoint == EntryType.ENTER_SEARCH;
			int ordinal = entryPoint.ordinal();
			// Ordinal 3 gives "widget_tab", ordinal 6 gives "search", and every other ordinal
			// gives "wall_tab".
			String channelPrefix = ordinal == 3 ? "widget_tab" : ordinal == 6 ? "search" : "wall_tab";
			List items = (List) itemsState.getValue();
			// getOrNull returns null when the saved position is outside the list. For example,
			// position 4 with 3 items is tracked with a null id instead of throwing.
			WallPaperResp.Content.Detail configuration = (WallPaperResp.Content.Detail) CollectionsKt.getOrNull(
					items, ((Number) positionState.getValue()).intValue());
			ScreenTracking.trackShow(false, entryPoint, configuration != null ? String.valueOf(configuration.getTheme_detail_id()) :
					null, composerImpl, 0);
			// rememberPagerState uses the initial page only when it first creates the state, so
			// later position emissions do not move the pager.
			int initialPage = ((Number) positionState.getValue()).intValue();
			boolean itemsChanged = composerImpl.changed(itemsState);
			Object pageCount = composerImpl.rememberedValue();
			if (itemsChanged || pageCount == empty) {
				// This is the pager's page-count provider, built around itemsState and rebuilt
				// only when that state object changes.
				pageCount = new StateLambda(3, itemsState);
				composerImpl.updateRememberedValue(pageCount);
			}

			PagerState pagerState = PagerStateKt.rememberPagerState(initialPage, 0.0F, (Function0) pageCount, composerImpl, 0, 0);
			// The coroutine lambda is rebuilt when the pager, view model, items or channel prefix
			// change. LaunchedEffect is keyed on the pager alone, so only a new pager state
			// restarts the running collection.
			boolean z2 = composerImpl.changed(pagerState) |
					composerImpl.changedInstance(viewModel) |
					composerImpl.changed(itemsState) |
					composerImpl.changed(channelPrefix);
			Object collectEffect = composerImpl.rememberedValue();
			if (z2 || collectEffect == empty) {
				collectEffect = new ResourceCollectCoroutine(pagerState, viewModel, itemsState, channelPrefix, null);
				composerImpl.updateRememberedValue(collectEffect);
			}

			EffectsKt.LaunchedEffect(pagerState, (Function2) collectEffect, composerImpl, 0);
			Object firstRenderValue = composerImpl.rememberedValue();
			if (firstRenderValue == empty) {
				// Remembered once with no keys and starting false. handleSetClick sets it to true
				// before showing an interstitial, and it is also handed to the pager content and
				// both leave actions.
				firstRenderValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
				composerImpl.updateRememberedValue(firstRenderValue);
			}

			MutableState firstRender = (MutableState) firstRenderValue;
			Modifier modifier = SizeModifiers.FILL_MAX_SIZE;
			MeasurePolicy boxPolicy = BoxLayouts.policy(Alignment.Companion.getTopStart(), false);
			int compositeKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
			CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
			Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
			NodeFactory nodeFactory = UiNodeSetters.CONSTRUCTOR;
			// Emit the layout node of the full-screen box
			composerImpl.startReusableNode();
			// On first composition the box node is created; on later passes the existing node is
			// reused and only its properties are written below.
			if (composerImpl.getInserting()) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}

			// Policy, locals, key hash and modifier are written after the node becomes current, so
			// each setter targets this box.
			Updaters.set(composerImpl, boxPolicy, UiNodeSetters.SET_POLICY);
			Updaters.set(composerImpl, localMap, UiNodeSetters.SET_LOCALS);
			Updaters.set(composerImpl, compositeKeyHash, UiNodeSetters.SET_KEY_HASH);
			Updaters.init(composerImpl, UiNodeSetters.INIT_NODE);
			Updaters.set(composerImpl, materialized, UiNodeSetters.SET_MODIFIER);
			// An empty item list shows the empty state instead of the pager, so PreviewImage never
			// runs without a page.
			if (((List) itemsState.getValue()).isEmpty()) {
				composerImpl.startReplaceGroup(1287902326);
				EmptyStates.show(composerImpl, modifier);
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(1287984848);
				// The page content also captures settingState and firstRender, so each page can
				// read the current save settings.
				ChargingSettingsContent content = new ChargingSettingsContent(viewModel, pagerState, itemsState, settingState,
						firstRender);
				Pagers.horizontalPager(0.0F, 1, 24624, 16364,
						null, null, ComposableLambdas.remember(-1354575728, content, composerImpl), composerImpl, null,
						null, modifier, null, null, pagerState,
						null, null, false);
				composerImpl.endReplaceGroup();
			}

			Alignment styleAlignment = Alignment.Companion.getBottomCenter();
			// Places the action bar at the bottom centre of the enclosing box.
			Modifier barModifier = BoxScopeImpl.INSTANCE.align(EmptyModifier.INSTANCE, styleAlignment);
			// The status's button state goes straight to the action bar; both label arguments are
			// the same set_charging string.
			ResourceAccess buttonState = ((ChargingStatus) statusState.getValue()).buttonState;
			// Each handler below is remembered and rebuilt only when a value it captures changes.
			// The child therefore gets the same instance across recompositions and can skip.
			boolean z3 = composerImpl.changed(itemsState) |
					composerImpl.changed(pagerState) |
					composerImpl.changedInstance(viewModel) |
					composerImpl.changed(channelPrefix);
			Object confirmValue = composerImpl.rememberedValue();
			if (z3 || confirmValue == empty) {
				confirmValue = new ChargingSetConfirm(viewModel, pagerState, channelPrefix, itemsState);
				composerImpl.updateRememberedValue(confirmValue);
			}

			Function0 confirmClick = (Function0) confirmValue;
			boolean z = composerImpl.changed(itemsState) | composerImpl.changed(pagerState) | composerImpl.changedInstance(
					navigator);
			Object subscribeValue = composerImpl.rememberedValue();
			if (z || subscribeValue == empty) {
				// The subscribe action captures only the pager, navigator and items, so a new view
				// model does not rebuild it.
				subscribeValue = new ChargingSubscribeAction(pagerState, navigator, itemsState);
				composerImpl.updateRememberedValue(subscribeValue);
			}

			Function1 subscribeClick = (Function1) subscribeValue;
			boolean viewModelChanged = composerImpl.changedInstance(viewModel);
			Object dismissValue = composerImpl.rememberedValue();
			if (viewModelChanged || dismissValue == empty) {
				// ViewModelAction chooses its call by the integer code. Each call site passes its
				// own code (0, 1, 2, 3, 5 or 6), so one class serves every view-model callback
				// here.
				dismissValue = new ViewModelAction(viewModel, 0);
				composerImpl.updateRememberedValue(dismissValue);
			}

			ControlHelpers.actionBar(barModifier, buttonState, R.string.set_charging, R.string.set_charging, confirmClick,
					subscribeClick,
					(Function0) dismissValue, composerImpl, 0);
			// from is compared through its ordinal, with -1 standing for null, so a switch between
			// null and a value counts as a change.
			boolean z4 = composerImpl.changed(itemsState) | composerImpl.changed(pagerState) | composerImpl.changedInstance(
					viewModel) | composerImpl.changed(channelPrefix) | composerImpl.changed(from == null ?
					-1 : from.ordinal()) | composerImpl.changed(isFromSearch) | composerImpl.changedInstance(
					navigator);
			Object setValue = composerImpl.rememberedValue();
			if (z4 || setValue == empty) {
				// Variant 0 is wired to the top-row button; the back handler builds the same
				// action with variant 1.
				setValue = new ChargingLeaveAction(pagerState, viewModel, channelPrefix, itemsState, from, isFromSearch,
						navigator, firstRender, 0);
				composerImpl.updateRememberedValue(setValue);
			}

			Function0 setClick = (Function0) setValue;
			boolean cleanChanged = composerImpl.changedInstance(viewModel);
			Object cleanValue = composerImpl.rememberedValue();
			if (cleanChanged || cleanValue == empty) {
				cleanValue = new ViewModelAction(viewModel, 1);
				composerImpl.updateRememberedValue(cleanValue);
			}

			// The top row is emitted after the pager and action bar, so it draws above them in the
			// box.
			ActionButtons(setClick, (Function0) cleanValue, composerImpl, 0);
			// The banner, tutorial and info dialog appear only while their status flag is true.
			// The empty else groups keep the group layout stable when a flag flips.
			if (((ChargingStatus) statusState.getValue()).showSubscribeBanner) {
				composerImpl.startReplaceGroup(1289192701);
				boolean bannerChanged = composerImpl.changedInstance(viewModel);
				Object bannerValue = composerImpl.rememberedValue();
				if (bannerChanged || bannerValue == empty) {
					bannerValue = new ViewModelAction(viewModel, 2);
					composerImpl.updateRememberedValue(bannerValue);
				}

				ChargingDialogs.subscribeBanner((Function0) bannerValue, composerImpl, 0);
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(1289279191);
				composerImpl.endReplaceGroup();
			}

			if (((ChargingStatus) statusState.getValue()).showTutorial) {
				composerImpl.startReplaceGroup(1289327675);
				boolean tutorialChanged = composerImpl.changedInstance(viewModel);
				Object tutorialValue = composerImpl.rememberedValue();
				if (tutorialChanged || tutorialValue == empty) {
					tutorialValue = new ViewModelAction(viewModel, 3);
					composerImpl.updateRememberedValue(tutorialValue);
				}

				ChargingDialogs.tutorial((Function0) tutorialValue, composerImpl, 0);
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(1289416087);
				composerImpl.endReplaceGroup();
			}

			boolean showEditor = ((ChargingStatus) statusState.getValue()).showEditor;

			// Enter and exit both slide vertically over 300 ms with FastOutSlowIn easing. Their
			// offset functions are remembered once with no keys.
			TweenSpec enterSpec = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
			Object enterOffset = composerImpl.rememberedValue();
			if (enterOffset == empty) {
				enterOffset = new TransitionOffset(9);
				composerImpl.updateRememberedValue(enterOffset);
			}

			EnterTransition transitionData = EnterExitTransitionKt.slideInVertically(enterSpec, (Function1) enterOffset);
			TweenSpec exitSpec = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());
			Object exitOffset = composerImpl.rememberedValue();
			if (exitOffset == empty) {
				exitOffset = new TransitionOffset(9);
				composerImpl.updateRememberedValue(exitOffset);
			}

			// The editor panel stays composed while showEditor is true and during its exit slide.
			// It receives the context and every state it edits.
			ChargingWidgets.animatedVisibility(showEditor, null, transitionData, EnterExitTransitionKt.slideOutVertically(exitSpec, (Function1) exitOffset), null,
					ComposableLambdas.remember(-249383549,
							new ChargingEditorPanel(viewModel, navigator, settingState, resourcesState, editsState,
									context, pagerState), composerImpl), composerImpl, 196608, 18);
			if (((ChargingStatus) statusState.getValue()).showDialog) {
				composerImpl.startReplaceGroup(1291855539);
				boolean dialogChanged = composerImpl.changedInstance(viewModel);
				Object dialogValue = composerImpl.rememberedValue();
				if (dialogChanged || dialogValue == empty) {
					dialogValue = new ViewModelAction(viewModel, 5);
					composerImpl.updateRememberedValue(dialogValue);
				}

				ChargingViews.infoDialog((Function0) dialogValue, composerImpl, 0);
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(1291982391);
				composerImpl.endReplaceGroup();
			}

			// The cast requires the navigator's context to be an Activity; any other Context
			// throws ClassCastException here.
			Activity activity = (Activity) context;
			boolean showPermissionRequest = ((ChargingStatus) statusState.getValue()).showPermissionRequest;
			boolean permissionChanged = composerImpl.changedInstance(viewModel);
			Object permissionValue = composerImpl.rememberedValue();
			if (permissionChanged || permissionValue == empty) {
				permissionValue = new ViewModelAction(viewModel, 6);
				composerImpl.updateRememberedValue(permissionValue);
			}

			PermissionPrompts.request(activity, showPermissionRequest, (Function0) permissionValue, null, null, composerImpl,
					0, 24);
			// The saving overlay is emitted last inside the box, so it draws above everything
			// else.
			LoadingOverlays.show((Boolean) savingState.getValue(), composerImpl, 0);
			// Closes the full-screen box; the back handler below emits no layout, so it is
			// registered after the box is closed.
			composerImpl.endNode();
			// Uses the same keys as the top-row leave action, so both handlers are rebuilt
			// together.
			boolean backChanged = composerImpl.changed(itemsState) | composerImpl.changed(
					pagerState) | composerImpl.changedInstance(viewModel) | composerImpl.changed(
					channelPrefix) | composerImpl.changed(from == null ? -1 : from.ordinal())
					| composerImpl.changed(isFromSearch) | composerImpl.changedInstance(navigator);
			Object backValue = composerImpl.rememberedValue();
			if (backChanged || backValue == empty) {
				ChargingLeaveAction action = new ChargingLeaveAction(pagerState, viewModel, channelPrefix, itemsState, from, isFromSearch,
						navigator, firstRender, 1);
				composerImpl.updateRememberedValue(action);
				backValue = action;
			}

			// The trailing 1 marks the enabled argument as defaulted, so the false passed here
			// does not take effect.
			BackHandlerKt.BackHandler(false, (Function0) backValue, composerImpl, 0, 1);
		} else {
			// Nothing changed and skipping is allowed, so the previous output is kept.
			composerImpl.skipToGroupEnd();
		}

		// Registers a lambda the runtime can call to recompose only this function when state it
		// read changes. endRestartGroup returns null when no state was read.
		ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new ChargingSettingUpdate(navigator, changed, 4));
		}
	}

	/**
	 * An interstitial is shown only when from is non-null, the billing load state is not
	 * InSubscribe, and ads are enabled for that entry. In every other case the screen pops the
	 * back stack at once.
	 */
	public static final void handleSetClick(EntryType from, ChargingViewModel viewModel,
											PagerState pagerState, boolean isFromSearch,
											NavHostController navigator,
											MutableState firstRender,
											MutableState itemsState) {
		if (from != null && viewModel.loadState != BillingState.InSubscribe && AdManager.isEnabled(from)) {
			firstRender.setValue(Boolean.TRUE);
			List items = (List) itemsState.getValue();
			WallPaperResp.Content.Detail item = (WallPaperResp.Content.Detail) CollectionsKt.getOrNull(
					items, pagerState.getCurrentPage());
			// The ad gets the current page's detail id, or null when the current page is past the
			// end of the list.
			String itemId = item != null ? String.valueOf(item.getTheme_detail_id()) : null;
			// The placement is "search_cp" when opened from search and "diycharging_cp" otherwise.
			InterstitialAdManager.show(isFromSearch ? "search_cp" : "diycharging_cp",
					itemId, new TrackingLambda(navigator, 2));
		} else {
			navigator.popBackStack();
		}
	}

	public static final void reportDetailEvent(PagerState pagerState, ChargingViewModel viewModel,
											   String contentId, MutableState itemsState,
											   String eventType) {
		List items = (List) itemsState.getValue();
		WallPaperResp.Content.Detail item = (WallPaperResp.Content.Detail) CollectionsKt.getOrNull(
				items, pagerState.getCurrentPage());
		// Nothing is logged when the current page has no item, for example page 3 of a 3-item
		// list.
		if (item != null) {
			AnalyticsEventLogger.logEvent("c000_walldetail_cli",
					eventType, "charging", item.getTheme_detail_id(), null, viewModel.trackSource, null,
					null, null, 464);
			// eventType must be non-null, because equals is called on it. A "save" event also
			// sends the material save event with the lock type's segment name, content id and
			// thumbnail.
			if (eventType.equals("save")) {
				AnalyticsEventLogger.logEvent("c000_material_savecli",
						"charging",
						AnalyticsEventLogger.toSegmentName(item.getLockType()),
						item.getTheme_detail_id(), contentId, item.getThumbnail(),
						viewModel.trackSource, null, null, 384);
			}
		}
	}

	/**
	 * Draws two icon buttons at the ends of a full-width row below the status bar, with onClick
	 * first and cleanAction second.
	 */
	public static final void ActionButtons(Function0 onClick, Function0 cleanAction, Composer composer,
										   int changed) {
		Composer composerImpl = composer;
		composerImpl.startRestartGroup(-1975682322);
		// onClick's change bits are 2 and 4, and cleanAction's are 16 and 32. The row may skip
		// only when flags & 19 equals 18, meaning both lambdas are unchanged and bit 0 is clear.
		int flags = (composerImpl.changedInstance(onClick) ? 4 : 2) |
				changed |
				(composerImpl.changedInstance(cleanAction) ? 32 : 16);
		if (composerImpl.shouldExecute((flags & 19) != 18, flags & 1)) {
			Modifier modifier = Paddings.symmetric(WindowInsetsPadding_androidKt.statusBarsPadding(SizeModifiers.FILL_MAX_SIZE), 10.0F, 0.0F, 2);
			Alignment.Vertical rowAlignment = Alignment.Companion.getTop();
			MeasurePolicy rowMeasurePolicy =
					Rows.measurePolicy(
							Arrangement.INSTANCE.getSpaceBetween(),
							rowAlignment,
							composerImpl, 54);
			int compositeKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
			CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
			Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
			NodeFactory nodeFactory = UiNodeSetters.CONSTRUCTOR;
			// Emit the layout node of the button row
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}

			Updaters.set(composerImpl, rowMeasurePolicy, UiNodeSetters.SET_POLICY);
			Updaters.set(composerImpl, localMap, UiNodeSetters.SET_LOCALS);
			Updaters.set(composerImpl, compositeKeyHash, UiNodeSetters.SET_KEY_HASH);
			Updaters.init(composerImpl, UiNodeSetters.INIT_NODE);
			Updaters.set(composerImpl, materialized, UiNodeSetters.SET_MODIFIER);
			// Each button gets its own lambda's bits in the first-parameter slot. onClick uses
			// flags & 14; cleanAction uses flags >> 3 & 14, so a changed cleanAction gives 32 >> 3
			// = 4.
			IconButtons.show(onClick, null, false, null, null, ComposeHelpers.PRIMARY_BUTTON_CONTENT, composerImpl, flags & 14 | 1572864, 62);
			IconButtons.show(cleanAction, null, false, null, null, ComposeHelpers.SECONDARY_BUTTON_CONTENT, composerImpl, flags >> 3 & 14 | 1572864, 62);
			composerImpl.endNode();
		} else {
			composerImpl.skipToGroupEnd();
		}

		ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			// Passes the original changed value, so the restarted call recomputes change state
			// itself.
			scope.updateScope(new ActionButtonsRestart(onClick, cleanAction, changed, 4));
		}
	}

	/**
	 * Draws one pager page. Any page that is not current shows only the thumbnail. The current
	 * page shows the thumbnail while imageState is 0 or 1, and otherwise plays the video with
	 * optional clock and style overlays.
	 */
	public static final void PreviewImage(WallPaperResp.Content.Detail detail, ChargingViewModel viewModel, int index, ChargingSaveSetting setting,
										  PagerState currentIndex, boolean isFromSearch,
										  Composer composer, int changed) {
		Composer composerImpl = composer;
		composerImpl.startRestartGroup(-1626344136);
		int flags;
		// A parameter whose bits the caller already set is trusted; otherwise the composer
		// compares it. The six parameters use the slots 6, 48, 384, 3072, 24576 and 196608, in
		// order.
		if ((changed & 6) == 0) {
			flags = (composerImpl.changedInstance(detail) ? 4 : 2) | changed;
		} else {
			flags = changed;
		}

		if ((changed & 48) == 0) {
			flags |= composerImpl.changedInstance(viewModel) ? 32 : 16;
		}

		if ((changed & 384) == 0) {
			flags |= composerImpl.changed(index) ? 256 : 128;
		}

		if ((changed & 3072) == 0) {
			flags |= composerImpl.changedInstance(setting) ? 2048 : 1024;
		}

		if ((changed & 24576) == 0) {
			flags |= composerImpl.changed(currentIndex) ? 16384 : 8192;
		}

		if ((changed & 196608) == 0) {
			flags |= composerImpl.changed(isFromSearch) ? 131072 : 65536;
		}

		// 74898 is the sum of the "same" bits 2+16+128+1024+8192+65536. The page skips only when
		// all six parameters are unchanged and bit 0 is clear.
		if (composerImpl.shouldExecute((74899 & flags) != 74898, flags & 1)) {
			Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
			Object imageStateValue = composerImpl.rememberedValue();
			Object empty = Composer.Companion.getEmpty();
			// A new composition gets an int state starting at 0 from CarouselIndexWrapper; later
			// passes reuse the stored one.
			MutableIntState imageState = (MutableIntState) (imageStateValue == empty
					? CarouselIndexWrapper.remember(0, composerImpl) : imageStateValue);
			Object imageUriValue = composerImpl.rememberedValue();
			if (imageUriValue == empty) {
				// Starts null, so no video is drawn until a Uri is stored.
				imageUriValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
				composerImpl.updateRememberedValue(imageUriValue);
			}

			MutableState imageUri = (MutableState) imageUriValue;
			Object lightTextValue = composerImpl.rememberedValue();
			if (lightTextValue == empty) {
				// Starts true, so overlays use ColorHolder.PRIMARY unless it is set false.
				lightTextValue = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
				composerImpl.updateRememberedValue(lightTextValue);
			}

			MutableState useLightText = (MutableState) lightTextValue;
			Unit unit = Unit.INSTANCE;
			boolean viewModelChanged = composerImpl.changedInstance(viewModel);
			// indexFlags equals 256 when index was reported changed, so a new index rebuilds the
			// effect lambdas.
			int indexFlags = flags & 896;
			boolean z = viewModelChanged | indexFlags == 256 | composerImpl.changedInstance(detail);
			Object urlEffect = composerImpl.rememberedValue();
			if (z || urlEffect == empty) {
				// ImageUrlEffect receives the index, the detail, imageState and imageUri.
				urlEffect = new ImageUrlEffect(viewModel, index, detail, imageState, imageUri, null);
				composerImpl.updateRememberedValue(urlEffect);
			}

			// Keyed on Unit, so the effect launches once when the page enters composition, and a
			// rebuilt lambda does not relaunch it.
			EffectsKt.LaunchedEffect(unit, (Function2) urlEffect, composerImpl, 0);
			Uri uri = (Uri) imageUri.getValue();
			boolean z2 = composerImpl.changedInstance(viewModel) | indexFlags == 256 | composerImpl.changedInstance(context);
			Object loadEffect = composerImpl.rememberedValue();
			if (z2 || loadEffect == empty) {
				// ImageLoadEffect receives imageUri, useLightText and the context.
				loadEffect = new ImageLoadEffect(viewModel, index, imageUri, useLightText, context, null);
				composerImpl.updateRememberedValue(loadEffect);
			}

			// Keyed on the current Uri, so each new Uri cancels the previous run and starts this
			// effect again.
			EffectsKt.LaunchedEffect(uri, (Function2) loadEffect, composerImpl, 0);
			Modifier modifier = SizeModifiers.FILL_MAX_SIZE;
			MeasurePolicy boxPolicy = BoxLayouts.policy(Alignment.Companion.getTopStart(), false);
			int compositeKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
			CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
			Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
			NodeFactory nodeFactory = UiNodeSetters.CONSTRUCTOR;
			// Emit the layout node of the preview box
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}

			Updaters.set(composerImpl, boxPolicy, UiNodeSetters.SET_POLICY);
			Updaters.set(composerImpl, localMap, UiNodeSetters.SET_LOCALS);
			Updaters.set(composerImpl, compositeKeyHash, UiNodeSetters.SET_KEY_HASH);
			Updaters.init(composerImpl, UiNodeSetters.INIT_NODE);
			Updaters.set(composerImpl, materialized, UiNodeSetters.SET_MODIFIER);
			int currentPage = currentIndex.getCurrentPage();
			ContentScale scaleMode = ContentScale.Companion.getCrop();
			// Only the current page can compose a video player; the other pages draw their
			// thumbnails.
			if (index == currentPage) {
				composerImpl.startReplaceGroup(939405585);
				int imageValue = imageState.getIntValue();
				// Any value other than 0 or 1 selects the video. While imageUri is still null this
				// box draws nothing, for example with state 2 and a null Uri.
				if (imageValue != 0 && imageValue != 1) {
					composerImpl.startReplaceGroup(939852419);
					Uri currentUri = (Uri) imageUri.getValue();
					if (currentUri == null) {
						composerImpl.startReplaceGroup(939852418);
						composerImpl.endReplaceGroup();
					} else {
						composerImpl.startReplaceGroup(939852419);
						// Volume is 1.0 only when the screen was not opened from search and the
						// setting displays music; otherwise it is 0.0, so search previews are
						// muted.
						ChargingViews.videoPlayer(modifier, currentUri, setting.getAnimationLoop(),
								!isFromSearch && setting.getDisplayMusic() ?
										1.0F : 0.0F, detail.getThumbnail(), null,
								composerImpl, 6, 32);
						boolean showTime = setting.getShowTime();
						EmptyModifier baseModifier = EmptyModifier.INSTANCE;
						BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
						if (showTime) {
							composerImpl.startReplaceGroup(695206311);
							// The clock sits at the top centre, padded 92 from the top, in the
							// setting's font; useLightText picks PRIMARY or SECONDARY colour.
							ChargingWidgets.clockText(Paddings.only(
									boxScope.align(baseModifier,
											Alignment.Companion.getTopCenter()), 0.0F,
									92.0F, 0.0F, 0.0F, 13),
									((Boolean) useLightText.getValue()).booleanValue() ? ColorHolder.PRIMARY : ColorHolder.SECONDARY,
									Units.sp(80),
									Units.sp(23), setting.getFont(), composerImpl, 3456, 0);
							composerImpl.endReplaceGroup();
						} else {
							composerImpl.startReplaceGroup(695723329);
							composerImpl.endReplaceGroup();
						}

						// A style path enables a Lottie animation 60 high with 156 bottom padding,
						// plus a date text with 120 bottom padding, both aligned bottom centre.
						if (setting.getStyleJsonPath() != null) {
							composerImpl.startReplaceGroup(695851390);
							String styleJsonPath = setting.getStyleJsonPath();
							// The composition is built from the JSON file at the style path and
							// read through a remembered state.
							LottieComposition composition = (LottieComposition) LottieLoaders.rememberComposition(new FileLottieSpec(styleJsonPath),
									null, composerImpl, 0, 62).getValue();
							Alignment styleAlignment = Alignment.Companion.getBottomCenter();
							ComposeUtils.lottieAnimation(composition,
									SizeModifiers.height(Paddings.only(boxScope.align(baseModifier, styleAlignment), 0.0F, 0.0F, 0.0F, 156.0F, 7), 60.0F),
									Integer.MAX_VALUE, null, composerImpl, 1572864, 0, 4194236);
							DateTexts.show(Paddings.only(boxScope.align(baseModifier, styleAlignment), 0.0F, 0.0F, 0.0F, 120.0F, 7),
									Units.sp(17),
									((Boolean) useLightText.getValue()).booleanValue() ? ColorHolder.PRIMARY : ColorHolder.SECONDARY,
									setting.getFont(), composerImpl, 48, 0);
							composerImpl.endReplaceGroup();
						} else {
							composerImpl.startReplaceGroup(696930593);
							composerImpl.endReplaceGroup();
						}

						composerImpl.endReplaceGroup();
					}

					composerImpl.endReplaceGroup();
				} else {
					composerImpl.startReplaceGroup(939377530);
					// Thumbnail painter with content description "Loaded Image", cropped to fill
					// the box.
					ChargingViews.image(Animations.rememberPainter(0, 62, composerImpl, detail.getThumbnail()), "Loaded Image",
							modifier, null, scaleMode, 0.0F, null, composerImpl, 25008, 104);
					composerImpl.endReplaceGroup();
				}

				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(942062130);
				ChargingViews.image(Animations.rememberPainter(0, 62, composerImpl, detail.getThumbnail()), "Loaded Image",
						modifier, null, scaleMode, 0.0F, null, composerImpl, 25008, 104);
				composerImpl.endReplaceGroup();
			}

			composerImpl.endNode();
		} else {
			composerImpl.skipToGroupEnd();
		}

		ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			// Passes the original changed value and every argument, so the runtime can re-run this
			// page alone.
			scope.updateScope(new PreviewImageUpdate(detail, viewModel, index, setting, currentIndex, isFromSearch, changed));
		}
	}
}
