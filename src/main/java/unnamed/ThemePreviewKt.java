/*
 * Renders a theme preview screen with Jetpack Compose and handles leaving it. ThemePreviewScreen
 * gets a ThemePreviewViewModel from the current ViewModelStoreOwner and collects its loading,
 * theme content, theme list and resource state flows. From the screen params it derives an entry
 * type, a source tab id and a tab label, then starts the load and widget effects. It lays out a
 * scaffold whose top bar and content lambdas receive those states. ThemeListSection shows either a
 * pager or one framed image. The back handler gets a ThemeBackAction built from the same five
 * values that handleBackPress takes; handleBackPress logs the back event and then either shows an
 * interstitial or pops the navigation stack.
 */
package unnamed;

import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import java.util.List;

import com.dalsaren.worldroid.billing.BillingState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.compose.foundation.layout.AspectRatioKt;

public abstract class ThemePreviewKt {

    public static final void ThemeListSection(Modifier modifier, List items, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-219925720);
        // Bit 0x20 of dirty marks items as a changed instance and 0x10 as unchanged. The
        // modifier's bits come only from the caller's changed flags.
        int dirty = (composerImpl.changedInstance(items) ? 32 : 16) | changed;
        ScopeUpdateScope endRestartGroup;
        ThemeListSectionLambda themeListSectionLambda;
        // The body is skipped only when both parameters are reported unchanged (dirty & 0x13
        // equals 0x12) and the force bit is clear.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // Any size other than one goes to the pager, including an empty list. So
            // CollectionsKt.first below only ever sees a one-item list and cannot fail for
            // emptiness.
            if (items.size() != 1) {
                composerImpl.startReplaceGroup(-1981883511);
                // The pager gets the same 0.45027322 ratio, 72 padding and 12 corner radius that
                // the single-image branch hard-codes below.
                ThemePreviewUiKt.ThemePreviewPager(modifier, items, 0.45027322F, 72.0F, 12.0F, composerImpl, 0x6d86 | dirty & 0x70, 0);
                composerImpl.endReplaceGroup();
                // This branch ends the restart group itself and returns early. So it registers its
                // own recomposition block, variant 0, instead of reaching the shared registration
                // at the end.
                endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    themeListSectionLambda = new ThemeListSectionLambda(modifier, items, changed, 0);
                    endRestartGroup.updateScope(themeListSectionLambda);
                    return;
                }
                return;
            }
            // A single item is shown as one bordered image inside a box instead of a pager.
            composerImpl.startReplaceGroup(-1981651910);
            composerImpl.endReplaceGroup();
            Modifier boxModifier = modifier.then(SizeModifiers.FILL_MAX_SIZE);
            MeasurePolicy measurePolicy = BoxMeasurePolicy.of(Alignments.CENTER, false);
            int compositeKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ModifierMaterializer.materialize(composerImpl, boxModifier);
            NodeFactory nodeFactory = UiNodeSetters.FACTORY;
            composerImpl.startReusableNode();
            // Inserting is true on first composition, when a new layout node must be created. On
            // recomposition the existing node is reused and only updated by the setters below.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            // Node properties must be written after the node is created or reused and before
            // endNode closes it.
            ComposeOps.set(composerImpl, measurePolicy, UiNodeSetters.MEASURE_POLICY);
            ComposeOps.set(composerImpl, localMap, UiNodeSetters.LOCAL_MAP);
            ComposeOps.set(composerImpl, compositeKeyHash, UiNodeSetters.COMPOSITE_KEY_HASH);
            ComposeOps.init(composerImpl, UiNodeSetters.NODE_CHECK);
            ComposeOps.set(composerImpl, materializedModifier, UiNodeSetters.MODIFIER);
            Object firstItem = CollectionsKt.first(items);
            // The ratio is width to height, so a 216 dp wide image is about 480 dp tall (216 /
            // 0.45027322 ≈ 479.7).
            Modifier imageModifier = ClipModifiers.clip(AspectRatioKt.aspectRatio(SizeModifiers.fillMaxWidth(PaddingModifiers.padding(EmptyModifier.INSTANCE, 72.0F, 0.0F, 2), 1.0F), 0.45027322F, false), CornerShapes.roundedCorner(12.0F));
            BorderSpec borderSpec = BorderSpecs.of(1.0F, AppColors.BORDER);
            RoundedCornerShape borderShape = CornerShapes.roundedCorner(12.0F);
            // The border is applied on top of the clipped modifier with the same 12 dp rounded
            // shape, so the 1 dp outline follows the clipped corners.
            AnimatableValuesKt.LabelRow(firstItem, ComposeOps.border(imageModifier, borderSpec.width, borderSpec.brush, borderShape), composerImpl, 48, 4088);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Both the skipped path and the single-item path register variant 1 of the recomposition
        // block. It is built from the same modifier, items and original changed flags.
        themeListSectionLambda = new ThemeListSectionLambda(modifier, items, changed, 1);
        endRestartGroup.updateScope(themeListSectionLambda);
    }

    public static final void ThemePreviewScreen(NavHostController navigator, ControlThemePreviewScreenParams controlThemePreviewScreenParams, Composer composer, int changed) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(123265659);
        // dirty packs the change state for navigator in bits 0x4/0x2 and for the params in
        // 0x20/0x10, on top of the caller's changed flags.
        int dirty = (composerImpl.changedInstance(navigator) ? 4 : 2) | changed | (composerImpl.changedInstance(controlThemePreviewScreenParams) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            composerImpl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner storeOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
            // Without a store owner there is nowhere to keep the view model, so the screen reports
            // an illegal state and returns before composing anything.
            if (storeOwner == null) {
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelProvider.Factory hiltViewModelFactory = ViewModelFactories.create(storeOwner, composerImpl);
            composerImpl.startReplaceableGroup(1729797275);
            // Owners that supply default creation extras pass them to the factory; any other owner
            // gets the empty extras.
            CreationExtras creationExtras = storeOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            ViewModel viewModel_HILT = ViewModels.get(ThemePreviewViewModel.class, storeOwner, hiltViewModelFactory, creationExtras, composerImpl);
            // These two calls close the two replaceable groups opened above, innermost first.
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            ThemePreviewViewModel viewModel = (ThemePreviewViewModel) viewModel_HILT;
            // Each flow becomes Compose state, so the scaffold lambdas that read it recompose when
            // the view model emits.
            MutableState stateFlowAsState = FlowStates.collectAsState(viewModel.getLoadingData(), composerImpl, 0);
            MutableState stateFlowAsState2 = FlowStates.collectAsState(viewModel.getThemeContentData(), composerImpl, 0);
            MutableState stateFlowAsState3 = FlowStates.collectAsState(viewModel.getThemeListData(), composerImpl, 0);
            MutableState stateFlowAsState4 = FlowStates.collectAsState(viewModel.getResourceStateData(), composerImpl, 0);
            EntryType entryInterstitialType;
            // If the params or their entry type are missing, ENTER_THEME is used. That value
            // drives both the interstitial effect and the resolved back entry point.
            if (controlThemePreviewScreenParams == null || (entryInterstitialType = controlThemePreviewScreenParams.getEntryInterstitialType()) == null) {
                entryInterstitialType = EntryType.ENTER_THEME;
            }
            EntryType backEntryPoint = InterstitialEntries.resolve(entryInterstitialType);
            boolean fromSearch = entryInterstitialType == EntryType.ENTER_SEARCH;
            // Searches carry no source tab.
            Long id;
            if (controlThemePreviewScreenParams == null || (id = controlThemePreviewScreenParams.getSourceTabId()) == null || fromSearch) {
                id = null;
            }
            EntryType entryInterstitialType2;
            if (controlThemePreviewScreenParams != null) {
                entryInterstitialType2 = controlThemePreviewScreenParams.getEntryInterstitialType();
            } else {
                entryInterstitialType2 = null;
            }
            // This uses the raw entry type, not the ENTER_THEME fallback, so null gives -1. A
            // mapping result of 1 yields "search" and 2 yields "widget_tab". Anything else,
            // including -1, yields "theme_tab".
            int switchIndex = entryInterstitialType2 == null ? -1 : ThemePreviewWhenMappings.$SwitchMap$unnamed$InterstitialEntry[entryInterstitialType2.ordinal()];
            String str = switchIndex != 1 ? switchIndex != 2 ? "theme_tab" : "widget_tab" : "search";
            ThemeContent themeContent;
            String themeId;
            // themeId is the content id as a string, or null when the params or their content are
            // absent.
            if (controlThemePreviewScreenParams != null && (themeContent = controlThemePreviewScreenParams.getThemeContent()) != null) {
                themeId = String.valueOf(themeContent.getId());
            } else {
                themeId = null;
            }
            InterstitialEffects.show(false, entryInterstitialType, themeId, composerImpl, 0);
            // The load block is rebuilt only when the view model or params instance changes, and
            // the params are passed as the effect's key.
            boolean zChanged2 = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(controlThemePreviewScreenParams);
            Object objRememberedValue = composerImpl.rememberedValue();
            // EMPTY marks a slot that has never been remembered, which forces the block to be
            // created on first composition.
            Object empty = ComposerDefaults.EMPTY;
            if (zChanged2 || objRememberedValue == empty) {
                objRememberedValue = new ControlThemePreviewLoad(viewModel, controlThemePreviewScreenParams, null, 18);
                composerImpl.updateRememberedValue(objRememberedValue);
            }
            Effects.launchedEffect(composerImpl, controlThemePreviewScreenParams, (Function2) objRememberedValue);
            ThemeContent themeContent2;
            Long themeContentId;
            if (controlThemePreviewScreenParams != null && (themeContent2 = controlThemePreviewScreenParams.getThemeContent()) != null) {
                themeContentId = themeContent2.getId();
            } else {
                themeContentId = null;
            }
            // The widget block is rebuilt when the params, source tab id or tab label change, but
            // the effect's key is only the theme content id.
            boolean zChanged3 = composerImpl.changedInstance(controlThemePreviewScreenParams) | composerImpl.changed(id) | composerImpl.changed(str);
            Object objRememberedValue2 = composerImpl.rememberedValue();
            if (zChanged3 || objRememberedValue2 == empty) {
                objRememberedValue2 = new WidgetJob(controlThemePreviewScreenParams, id, str, null, 8);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            Effects.launchedEffect(composerImpl, themeContentId, (Function2) objRememberedValue2);
            // The top bar gets the theme content state plus what it needs to go back. The content
            // lambda gets the params, source tab id, tab label, view model, navigator and all four
            // states.
            FlowStates.scaffold(WindowInsetModifiers.applyInsets(EmptyModifier.INSTANCE),
                    ComposableLambdas.rememberLambda(-2121070017, new ControlThemeTopBar(controlThemePreviewScreenParams, id, backEntryPoint, fromSearch, navigator, stateFlowAsState2), composerImpl),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.rememberLambda(1298968906, new ControlThemePreviewContent(controlThemePreviewScreenParams, id, str, viewModel, navigator, stateFlowAsState2, stateFlowAsState3, stateFlowAsState4, stateFlowAsState), composerImpl),
                    composerImpl, 805306416, 508);
            // backEntryPoint is compared by ordinal, with -1 for null. So the back action is
            // rebuilt whenever any of its five inputs changes.
            boolean zChanged4 = composerImpl.changedInstance(controlThemePreviewScreenParams) | composerImpl.changed(id) | composerImpl.changed(backEntryPoint != null ? backEntryPoint.ordinal() : -1) | composerImpl.changed(fromSearch) | composerImpl.changedInstance(navigator);
            Object objRememberedValue3 = composerImpl.rememberedValue();
            if (zChanged4 || objRememberedValue3 == empty) {
                ThemeBackAction themeBackAction = new ThemeBackAction(controlThemePreviewScreenParams, id, backEntryPoint, fromSearch, navigator, 1);
                composerImpl.updateRememberedValue(themeBackAction);
                objRememberedValue3 = themeBackAction;
            }
            BackHandlers.backHandler(false, (Function0) objRememberedValue3, composerImpl, 0, 1);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the caller's original changed flags, not the computed
            // dirty value.
            endRestartGroup.updateScope(new ControlThemePreviewRestart(navigator, controlThemePreviewScreenParams, changed, 15));
        }
    }

    /**
     * Logs the back click with the theme content id and source tab id, then takes exactly one exit
     * path. If an entry point exists, billing is not in InSubscribe and the ad style manager
     * allows that entry point, an interstitial is shown and the method returns. In every other
     * case, including a null entryPoint, the back stack is popped at once.
     */
    public static final void handleBackPress(ControlThemePreviewScreenParams controlThemePreviewScreenParams, Long sourceTabId, EntryType entryPoint, boolean isSearch, NavHostController navigator) {
        AnalyticsHolder analyticsHolder = AnalyticsEventLogger.analytics;
        String themeId = null;
        ThemeContent themeContent;
        Long id;
        if (controlThemePreviewScreenParams != null && (themeContent = controlThemePreviewScreenParams.getThemeContent()) != null) {
            id = themeContent.getId();
        } else {
            id = null;
        }
        AnalyticsEventLogger.logEvent("c000_themeview_cli", "back", null, id, null, sourceTabId, null, null, null, 468);
        if (entryPoint != null && BillingManager.INSTANCE.getInitState().getValue() != BillingState.InSubscribe) {
            AdStyleManager adStyleManager = AdStyleManager.INSTANCE;
            if (adStyleManager.isCpAllowed(entryPoint)) {
                InterstitialPresenter interstitialAdManager = InterstitialPresenter.INSTANCE;
                // Search entries use the search_cp placement; every other entry uses theme_cp.
                String placement = isSearch ? "search_cp" : "theme_cp";
                if (controlThemePreviewScreenParams != null) {
                    ThemeContent themeContent2 = controlThemePreviewScreenParams.getThemeContent();
                    if (themeContent2 != null) {
                        themeId = String.valueOf(themeContent2.getId());
                    }
                }
                // Navigation in this path is handed to the NavigateBackLambda given to the
                // presenter, not done here.
                InterstitialPresenter.show(placement, themeId, new NavigateBackLambda(navigator, 15));
                return;
            }
        }
        navigator.popBackStack();
    }
}
