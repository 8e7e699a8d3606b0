package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.node.ComposeUiNode;
import com.dalsaren.worldroid.billing.BillingState;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.Density;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.ComposedModifierKt;

public abstract class ThemePreviewUiKt {
    /**
     * i2 carries the caller's changed flags. In i3, bits 4, 8 and 16 mean that f, f2 and f3 were
     * omitted, so their defaults apply.
     */
    public static final void ThemePreviewPager(Modifier irodModifier, List modes, float f, float f2, float f3, Composer content, int i2, int i3) {
        irodModifier.getClass();
        modes.getClass();
        Composer impl2 = content;
        impl2.startRestartGroup(-1820776078);
        // Each parameter has a three-bit slot in bitMask. For modes, 32 means changed and 16 means
        // unchanged.
        int bitMask = (impl2.changedInstance(modes) ? 32 : 16) | i2;
        int i7 = i3 & 4;
        // An omitted parameter gets both bits of its slot. A supplied one gets 256 if changed and
        // 128 if not.
        if (i7 != 0) {
            bitMask |= 0x180;
        } else if ((i2 & 0x180) == 0) {
            bitMask |= impl2.changed(f) ? 256 : 128;
        }
        int i12 = i3 & 8;
        if (i12 != 0) {
            bitMask |= 0xc00;
        } else if ((i2 & 0xc00) == 0) {
            bitMask |= impl2.changed(f2) ? 2048 : 1024;
        }
        int i23 = i3 & 0x10;
        if (i23 != 0) {
            bitMask |= 0x6000;
        } else if ((i2 & 0x6000) == 0) {
            bitMask |= impl2.changed(f3) ? 16384 : 8192;
        }
        ScopeUpdateScope scope;
        PagerRestartLambda restart;
        float f4;
        // The body is skipped only when bit 0 is clear and each checked slot shows its low
        // "unchanged" bit (0x2492). A change sets the higher bit instead and forces a run.
        if (impl2.shouldExecute((bitMask & 0x2493) != 9362, bitMask & 1)) {
            if (i7 != 0) {
                f = 0.46126762F;
            }
            if (i12 != 0) {
                f2 = 67.0F;
            }
            f4 = 8.0F;
            if (i23 == 0) {
                f4 = f3;
            }
            // With no pages, only a spacer is shown. This path registers its own restart block and
            // returns, so the block at the end is not reached.
            if (modes.isEmpty()) {
                impl2.startReplaceGroup(-1597943434);
                WifiCardComposables.spacer(impl2, irodModifier);
                impl2.endReplaceGroup();
                scope = impl2.endRestartGroup();
                if (scope != null) {
                    restart = new PagerRestartLambda(irodModifier, modes, f, f2, f4, i2, i3, 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            impl2.startReplaceGroup(-1597887696);
            impl2.endReplaceGroup();
            // Start near the middle of a large page range so the pager can scroll both ways.
            int initialPage = 1073741823 - 1073741823 % modes.size();
            // The function passed to rememberPagerState is created once and then reused.
            Object lay = impl2.rememberedValue();
            if (lay == ComposeDefaults.EMPTY) {
                lay = new SimpleFunctions(17);
                impl2.updateRememberedValue(lay);
            }
            PagerState rememberPagerState = PagerStates.rememberPagerState(initialPage, 384, 2, impl2, (Function0) lay);
            Modifier d2 = irodModifier.then(Sizes.FILL_MAX_WIDTH);
            MeasurePolicy a2 = ColumnKt.columnMeasurePolicy(Arrangements.TOP, Defaults3.START, impl2, 0);
            int hashCode = Long.hashCode(impl2.getCompoundKeyHash());
            CompositionLocalMap composeNodeToSet = impl2.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(impl2, d2);
            ComposeUiNode.Companion.getClass();
            ComposeApplier bye = UiNodeCompanion.CONSTRUCTOR;
            impl2.startReusableNode();
            // A new node is created on first insertion; on recomposition the existing node is
            // reused.
            if (impl2.getInserting()) {
                impl2.createNode(bye);
            } else {
                impl2.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeCompanion.SET_MEASURE_POLICY;
            NodeUpdater.set(impl2, a2, setMeasurePolicy);
            NodeSetter setLocals = UiNodeCompanion.SET_RESOLVED_LOCALS;
            NodeUpdater.set(impl2, composeNodeToSet, setLocals);
            Integer integer = hashCode;
            NodeSetter setHash = UiNodeCompanion.SET_COMPOSITE_KEY_HASH;
            NodeUpdater.set(impl2, integer, setHash);
            NodeCallback h2 = UiNodeCompanion.APPLY_ON_DEACTIVATED;
            NodeUpdater.attach(impl2, h2);
            NodeSetter setModifier = UiNodeCompanion.SET_MODIFIER;
            NodeUpdater.set(impl2, modifier, setModifier);
            Modifier emptyModifier = Modifier.Companion;
            Modifier pagerModifier = Sizes.fillMaxWidth(emptyModifier, 1.0F);
            // f2 pads the pager on both horizontal sides.
            PaddingValues contentPadding = Paddings.symmetricValues(f2, 0.0F, 2);
            ComposableLambda pageContent = ComposableLambdas.remember(-436344677, new PagerPageLambda(f, rememberPagerState, modes), impl2);
            PagerState pagerState = rememberPagerState;
            // Shifting by 3 moves the f3 slot (bits 13-15) to bits 16-18, forwarding its change
            // state. Example: 0x6000 becomes 0x30000.
            Pagers.horizontalPager(f4, 0, bitMask << 3 & 0x70000 | 0x30, 16344, null, null, pageContent, impl2, null, null,
                    pagerModifier, null, contentPadding, pagerState, null, null, false);
            WifiCardComposables.spacer(impl2, Sizes.height(emptyModifier, 13.0F));
            Alignment.Horizontal a = Alignment.Companion.getCenterHorizontally();
            AlignModifier l242 = new AlignModifier(a);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.START, Alignment.Companion.getTop(), impl2, 6);
            int iHashCode2 = Long.hashCode(impl2.getCompoundKeyHash());
            CompositionLocalMap composeNodeToSet2 = impl2.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(impl2, l242);
            impl2.startReusableNode();
            if (impl2.getInserting()) {
                impl2.createNode(bye);
            } else {
                impl2.useNode();
            }
            NodeUpdater.set(impl2, rowMeasurePolicy, setMeasurePolicy);
            NodeUpdater.set(impl2, composeNodeToSet2, setLocals);
            NodeUpdates.setHashAndAttach(iHashCode2, impl2, setHash, impl2, h2);
            NodeUpdater.set(impl2, modifier2, setModifier);
            impl2.startReplaceGroup(-272535301);
            int size = modes.size();
            // One indicator dot per page; the current one is highlighted.
            for (int i24 = 0; i24 < size; i24++) {
                // Wraps the large page index onto the modes. Example: with 4 modes, page
                // 1073741821 highlights dot 1.
                boolean isSelected = pagerState.getCurrentPage() % modes.size() == i24;
                BoxMeasurePolicy.box(
                        BackgroundModifiers.background(
                                Sizes.size(Paddings.symmetric(emptyModifier, 6.0F, 0.0F, 2), 8.0F),
                                isSelected ? Palette.ACTIVE : Palette.INACTIVE,
                                RoundedCornerShapeKt.getCircleShape()),
                        impl2, 0);
            }
            // Closes the row node and then the column node.
            ComposerEnds.endNodes(impl2, false, true, true);
        } else {
            impl2.skipToGroupEnd();
            // When skipped, the restart block receives f3 exactly as passed.
            f4 = f3;
        }
        scope = impl2.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart block gets the resolved float values but the original i2 and i3.
        restart = new PagerRestartLambda(irodModifier, modes, f, f2, f4, i2, i3, 1);
        scope.updateScope(restart);
    }

    /**
     * Slots in dirty: modifier 4/2, page index 32/16, pager state 256/128, content 2048/1024.
     */
    public static final void ThemeCarouselItem(Modifier irodModifier, int i2, PagerState pagerState, ComposableLambda composableLambda3, Composer content, int i3) {
        Composer impl = content;
        impl.startRestartGroup(-134370045);
        int dirty;
        if ((i3 & 6) == 0) {
            dirty = (impl.changed(irodModifier) ? 4 : 2) | i3;
        } else {
            dirty = i3;
        }
        if ((i3 & 0x30) == 0) {
            dirty |= impl.changed(i2) ? 32 : 16;
        }
        if ((i3 & 0x180) == 0) {
            dirty |= impl.changed(pagerState) ? 256 : 128;
        }
        if ((i3 & 0xc00) == 0) {
            dirty |= impl.changedInstance(composableLambda3) ? 2048 : 1024;
        }
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Density density = impl.consume(CompositionLocals.LOCAL_DENSITY);
            int pageBits = dirty & 0x70;
            int stateBits = dirty & 0x380;
            // The two derived values are recreated only when the page index or the pager state
            // changes, or nothing has been remembered yet.
            int pageOrStateChanged = (pageBits == 32 ? 1 : 0) | (stateBits == 256 ? 1 : 0);
            Object t2 = impl.rememberedValue();
            Object obj4 = ComposeDefaults.EMPTY;
            if (pageOrStateChanged != 0 || t2 == obj4) {
                t2 = LazyProvider.derived(new PagerStateLambdas(pagerState, i2, 2));
                impl.updateRememberedValue(t2);
            }
            State offsetYState = (State) t2;
            int pageOrStateChanged2 = (pageBits == 32 ? 1 : 0) | (stateBits == 256 ? 1 : 0);
            Object o2 = impl.rememberedValue();
            if (pageOrStateChanged2 != 0 || o2 == obj4) {
                o2 = LazyProvider.derived(new PagerStateLambdas(pagerState, i2, 3));
                impl.updateRememberedValue(o2);
            }
            State pageFractionState = (State) o2;
            Object t6 = impl.rememberedValue();
            if (t6 == obj4) {
                // Both size holders start at 0. The onSizeChanged callbacks below write the outer
                // box size into mutableState3 and the inner box size into mutableState5.
                t6 = SnapshotStateKt.mutableStateOf(new SizeBox(0L), SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(t6);
            }
            MutableState mutableState3 = (MutableState) t6;
            Object t7 = impl.rememberedValue();
            if (t7 == obj4) {
                t7 = SnapshotStateKt.mutableStateOf(new SizeBox(0L), SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(t7);
            }
            MutableState mutableState5 = (MutableState) t7;
            float floatValue = ((Number) pageFractionState.getValue()).floatValue();
            long outerSize = ((SizeBox) mutableState3.getValue()).packedValue;
            long innerSize = ((SizeBox) mutableState5.getValue()).packedValue;
            // Non-short-circuit | makes every changed call run each time, so each one records its
            // current value.
            boolean z = impl.changed(floatValue) | impl.changed(outerSize);
            boolean z1 = impl.changed(innerSize) | z;
            Object o6 = impl.rememberedValue();
            if (z1 || o6 == obj4) {
                // The content offset is recomputed from the page fraction and both sizes whenever
                // any of them changes.
                o6 = LazyProvider.derived(new OffsetCalculations(density, mutableState3, mutableState5, pageFractionState, 1));
                impl.updateRememberedValue(o6);
            }
            State contentOffsetState = (State) o6;
            boolean offsetChanged = impl.changed(offsetYState);
            Object t3 = impl.rememberedValue();
            if (offsetChanged || t3 == obj4) {
                t3 = new ModifierLambdas(offsetYState, 7);
                impl.updateRememberedValue(t3);
            }
            Modifier b5 = OffsetKt.offset(irodModifier, (Function1) t3);
            Object t11 = impl.rememberedValue();
            if (t11 == obj4) {
                t11 = new SizeChangeLambdas(25, mutableState3);
                impl.updateRememberedValue(t11);
            }
            Modifier overlayModifierBetter = LayoutCallbacks.onSizeChanged(b5, (Function1) t11);
            MeasurePolicy eee = BoxMeasurePolicy.measurePolicy(Defaults3.TOP_START, false);
            int hashCode = Long.hashCode(impl.getCompoundKeyHash());
            CompositionLocalMap composition = impl.getCurrentCompositionLocalMap();
            Modifier composedModifier = ComposedModifierKt.materializeModifier(impl, overlayModifierBetter);
            ComposeUiNode.Companion.getClass();
            ComposeApplier l3 = UiNodeCompanion.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(l3);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeCompanion.SET_MEASURE_POLICY;
            NodeUpdater.set(impl, eee, setMeasurePolicy);
            NodeSetter setLocals = UiNodeCompanion.SET_RESOLVED_LOCALS;
            NodeUpdater.set(impl, composition, setLocals);
            Integer integer = hashCode;
            NodeSetter setHash = UiNodeCompanion.SET_COMPOSITE_KEY_HASH;
            NodeUpdater.set(impl, integer, setHash);
            NodeCallback switchFunction1 = UiNodeCompanion.APPLY_ON_DEACTIVATED;
            NodeUpdater.attach(impl, switchFunction1);
            NodeSetter setModifier = UiNodeCompanion.SET_MODIFIER;
            NodeUpdater.set(impl, composedModifier, setModifier);
            // Reading the value during composition ties recomposition to contentOffsetState.
            float f11 = ((Number) contentOffsetState.getValue()).floatValue();
            // Only the horizontal offset is set; the vertical one stays 0.
            Modifier modifier33 = Offsets.offset(Modifier.Companion, f11, 0.0F, 2);
            Object obj3 = impl.rememberedValue();
            if (obj3 == obj4) {
                obj3 = new SizeChangeLambdas(26, mutableState5);
                impl.updateRememberedValue(obj3);
            }
            Modifier modifier34 = LayoutCallbacks.onSizeChanged(modifier33, (Function1) obj3);
            MeasurePolicy innerPolicy = BoxMeasurePolicy.measurePolicy(Defaults3.CENTER, false);
            int o66 = Long.hashCode(impl.getCompoundKeyHash());
            CompositionLocalMap composition1 = impl.getCurrentCompositionLocalMap();
            Modifier composedModifier1 = ComposedModifierKt.materializeModifier(impl, modifier34);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(l3);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, innerPolicy, setMeasurePolicy);
            NodeUpdater.set(impl, composition1, setLocals);
            NodeUpdates.setHashAndAttach(o66, impl, setHash, impl, switchFunction1);
            NodeUpdater.set(impl, composedModifier1, setModifier);
            // Moves the content slot (bits 10-12) down to slot 0 of the callee. Example: 2048
            // becomes 4.
            composableLambda3.invoke(impl, dirty >> 9 & 0xe);
            // Ends the inner box and then the outer box.
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope e2 = impl.endRestartGroup();
        if (e2 != null) {
            e2.updateScope(new RestartLambdas(irodModifier, i2, pagerState, composableLambda3, i3, 3));
        }
    }

    public static final void ThemePreviewScreen(NavHostController navigator, ThemePreviewScreenParams params, Composer content, int i) {
        navigator.getClass();
        Composer impl = content;
        impl.startRestartGroup(1781086870);
        // Slots: navigator 4/2, params 32/16.
        int dirty = (impl.changedInstance(navigator) ? 4 : 2) | i | (impl.changedInstance(params) ? 32 : 16);
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Context context = impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object o = impl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (o == empty) {
                // The coroutine scope is created once and kept for the lifetime of this
                // composition.
                o = Effects.createCoroutineScope(EmptyCoroutineContext.INSTANCE, impl);
                impl.updateRememberedValue(o);
            }
            CoroutineScope coroutineScope = (CoroutineScope) o;
            impl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(impl, 0);
            // A ViewModelStoreOwner must be present in the composition.
            if (owner == null) {
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelProvider.Factory factory = ViewModelFactories.create(owner, impl);
            impl.startReplaceableGroup(1729797275);
            // Uses the owner's default creation extras when it provides them, and empty extras
            // otherwise.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            ViewModel model = ViewModels.get(ThemePreviewViewModel.class, owner, factory, extras, impl);
            impl.endReplaceGroup();
            impl.endReplaceGroup();
            ThemePreviewViewModel viewModel = (ThemePreviewViewModel) model;
            MutableState contentState = FlowStates.collectAsState(viewModel.getLoadingData(), impl, 0);
            MutableState headerState = FlowStates.collectAsState(viewModel.getThemeContentData(), impl, 0);
            MutableState itemsState = FlowStates.collectAsState(viewModel.getThemeListData(), impl, 0);
            MutableState footerState = FlowStates.collectAsState(viewModel.getResourceStateData(), impl, 0);
            EntryType entryInterstitialType;
            // A null params or a missing entry type falls back to ENTER_THEME.
            if (params == null || (entryInterstitialType = params.getEntryInterstitialType()) == null) {
                entryInterstitialType = EntryType.ENTER_THEME;
            }
            EntryType mappedEntry = InterstitialEntries.resolve(entryInterstitialType);
            boolean fromSearch;
            if (entryInterstitialType == EntryType.ENTER_SEARCH) {
                fromSearch = true;
            } else {
                fromSearch = false;
            }
            String themeId = null;
            Long sourceTabId;
            // The source tab is dropped when entering from search.
            if (params == null || (sourceTabId = params.getSourceTabId()) == null || fromSearch) {
                sourceTabId = null;
            }
            EntryType requestedEntry;
            if (params != null) {
                requestedEntry = params.getEntryInterstitialType();
            } else {
                requestedEntry = null;
            }
            int noEntry = -1;
            int entryCase;
            // This uses the raw type from params, not the fallback, so a null params gives case -1
            // and the source "theme_tab".
            if (requestedEntry == null) {
                entryCase = -1;
            } else {
                entryCase = ThemePreviewWhenMappings.$SwitchMap$unnamed$InterstitialEntry[requestedEntry.ordinal()];
            }
            String source = entryCase != 1 ? entryCase != 2 ? "theme_tab" : "widget_tab" : "search";
            if (params != null) {
                ThemeContent themeContent = params.getThemeContent();
                if (themeContent != null) {
                    themeId = String.valueOf(themeContent.getId());
                }
            }
            InterstitialEffects.show(false, entryInterstitialType, themeId, impl, 0);
            Unit unit = Unit.INSTANCE;
            // The effect lambda is rebuilt when any captured input changes. The key passed is
            // Unit, which itself never changes.
            boolean launchChanged = impl.changedInstance(params) | impl.changed(sourceTabId) | impl.changed(source)
                    | impl.changedInstance(viewModel);
            Object o1 = impl.rememberedValue();
            if (launchChanged || o1 == empty) {
                LaunchLambdas launch = new LaunchLambdas(params, viewModel, sourceTabId, source, null, 19);
                impl.updateRememberedValue(launch);
                o1 = launch;
            }
            Effects.launchedEffect(impl, unit, (Function2) o1);
            FlowStates.scaffold(WindowInsetModifiers.applyInsets(Modifier.Companion),
                    ComposableLambdas.remember(-73924014,
                            new TopBarLambda(params, sourceTabId, mappedEntry, viewModel, fromSearch, navigator, headerState, coroutineScope),
                            impl),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.remember(-660367385,
                            new ThemePreviewPageContent(headerState, sourceTabId, source, viewModel, coroutineScope, navigator, itemsState,
                                    footerState, contentState),
                            impl),
                    impl, 805306416, 508);
            // A null mappedEntry is compared as -1.
            boolean backChanged = impl.changedInstance(params) | impl.changed(sourceTabId)
                    | impl.changed(mappedEntry != null ? mappedEntry.ordinal() : noEntry) | impl.changedInstance(viewModel)
                    | impl.changed(fromSearch) | impl.changedInstance(navigator);
            Object o2 = impl.rememberedValue();
            if (backChanged || o2 == empty) {
                o2 = new BackPressLambda(params, sourceTabId, mappedEntry, viewModel, fromSearch, navigator, 1);
                impl.updateRememberedValue(o2);
            }
            BackHandlers.backHandler(false, (Function0) o2, impl, 0, 1);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRestartLambdas(navigator, params, i, 28));
        }
    }

    /**
     * Logs the back click first. It then either shows an interstitial, handing the navigator to
     * its callback, or pops immediately.
     */
    public static final void onBackPressed(ThemePreviewScreenParams params, Long sourceTabId, EntryType entry, ThemePreviewViewModel viewModel, boolean fromSearch, NavHostController navigator) {
        AnalyticsHolder tracker = AnalyticsEventLogger.analytics;
        String themeId = null;
        ThemeContent themeContent;
        Long contentId;
        if (params != null && (themeContent = params.getThemeContent()) != null) {
            contentId = themeContent.getId();
        } else {
            contentId = null;
        }
        AnalyticsEventLogger.logEvent("c000_themeview_cli", "back", null, contentId, null, sourceTabId, null, null, null, 468);
        // Subscribers and entries without an interstitial leave right away.
        if (entry != null && viewModel.getInitState() != BillingState.InSubscribe) {
            InterstitialManager manager = InterstitialManager.INSTANCE;
            if (InterstitialManager.shouldShow(entry)) {
                if (params != null) {
                    ThemeContent themeContent1 = params.getThemeContent();
                    if (themeContent1 != null) {
                        themeId = String.valueOf(themeContent1.getId());
                    }
                }
                InterstitialPresenter presenter = InterstitialPresenter.INSTANCE;
                // popBack is not called here; the navigator goes to the callback instead.
                InterstitialPresenter.show(fromSearch ? "search_cp" : "theme_cp", themeId, new CallbackLambdas(navigator, 23));
                return;
            }
        }
        navigator.popBackStack();
    }
}
