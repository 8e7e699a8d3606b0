/*
 * Renders a theme preview with Jetpack Compose. ThemePreviewScreen gets a ThemePreviewViewModel
 * from the nearest ViewModelStoreOwner and turns four of its flows into state. It also works out
 * the entry type, tab id and source label from the optional params and passes them to a launched
 * effect, a scaffold and a back handler. ThemePreviewPager shows a list of modes in a horizontal
 * pager that starts near the middle of a large page range, with one indicator dot per mode below
 * it. ThemeCarouselItem wraps content in two nested boxes whose offsets follow derived pager
 * values and the boxes' own measured sizes, and onBackPressed logs a back click and then either
 * shows an interstitial or pops the back stack. Each composable records which parameters changed,
 * may skip when none did, and registers a restart block with the caller's original flags.
 */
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

/**
 * Abstract, so it serves only as a holder for these static functions.
 */
public abstract class ThemePreviewUiKt {
    /**
     * changed carries the caller's changed flags. In defaults, bits 4, 8 and 16 mean that aspectRatio,
     * horizontalPadding and pageSpacing were omitted, so their defaults apply.
     */
    public static final void ThemePreviewPager(Modifier modifier, List modes, float aspectRatio, float horizontalPadding, float pageSpacing, Composer composer, int changed, int defaults) {
        // Both getClass calls throw a NullPointerException on a null modifier or a null modes
        // list, before any group is started.
        modifier.getClass();
        modes.getClass();
        Composer impl2 = composer;
        impl2.startRestartGroup(-1820776078);
        // modes fills the slot at bits 4 to 6, with 32 when a different list instance arrives and
        // 16 when it is the same one. modifier is not compared here, so only the caller's own bits
        // cover it.
        int bitMask = (impl2.changedInstance(modes) ? 32 : 16) | changed;
        int ratioOmitted = defaults & 4;
        // An omitted parameter sets both bits 0x180. Masked with 0x2493 below, only 0x80 survives,
        // which is the same as an unchanged value, so a default alone never forces the body to
        // run.
        if (ratioOmitted != 0) {
            bitMask |= 0x180;
        } else if ((changed & 0x180) == 0) {
            // The value is compared only when the caller left this slot at zero; otherwise the
            // caller's bits stand.
            bitMask |= impl2.changed(aspectRatio) ? 256 : 128;
        }
        int paddingOmitted = defaults & 8;
        if (paddingOmitted != 0) {
            bitMask |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            bitMask |= impl2.changed(horizontalPadding) ? 2048 : 1024;
        }
        int spacingOmitted = defaults & 0x10;
        if (spacingOmitted != 0) {
            bitMask |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            bitMask |= impl2.changed(pageSpacing) ? 16384 : 8192;
        }
        ScopeUpdateScope scope;
        PagerRestartLambda restart;
        float spacing;
        // 0x2493 keeps one bit from each of the four parameter slots plus bits 0 and 1. 9362
        // (0x2492) means every slot reads unchanged and bit 0 is clear, which is the only case in
        // which the body may be skipped.
        if (impl2.shouldExecute((bitMask & 0x2493) != 9362, bitMask & 1)) {
            // Defaults are filled in only on the executing path; the skip branch hands the given
            // values on as they are.
            if (ratioOmitted != 0) {
                aspectRatio = 0.46126762F;
            }
            if (paddingOmitted != 0) {
                horizontalPadding = 67.0F;
            }
            spacing = 8.0F;
            if (spacingOmitted == 0) {
                spacing = pageSpacing;
            }
            // An empty list draws only a spacer with the caller's modifier and closes the restart
            // group right here, so none of the pager code below runs.
            if (modes.isEmpty()) {
                impl2.startReplaceGroup(-1597943434);
                WifiCardComposables.spacer(impl2, modifier);
                impl2.endReplaceGroup();
                scope = impl2.endRestartGroup();
                // The early exit registers its own restart block with the resolved values, so the
                // empty case also recomposes.
                if (scope != null) {
                    restart = new PagerRestartLambda(modifier, modes, aspectRatio, horizontalPadding, spacing, changed, defaults, 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // An empty replace group under its own key marks the non-empty branch, so the composer
            // sees a different group when the list switches between empty and non-empty.
            impl2.startReplaceGroup(-1597887696);
            impl2.endReplaceGroup();
            // Start near the middle of a large page range so the pager can scroll both ways.
            int initialPage = 1073741823 - 1073741823 % modes.size();
            // The page-count function is created once and stored in the slot table, so the same
            // instance reaches rememberPagerState on every recomposition.
            Object pageCount = impl2.rememberedValue();
            if (pageCount == ComposeDefaults.EMPTY) {
                pageCount = new SimpleFunctions(17);
                impl2.updateRememberedValue(pageCount);
            }
            // initialPage is a multiple of modes.size(), so the pager opens on mode 0. Example:
            // with 4 modes, 1073741823 % 4 = 3 gives page 1073741820; with 3 modes the remainder
            // is 0 and the page is 1073741823 itself.
            PagerState rememberPagerState = PagerStates.rememberPagerState(initialPage, 384, 2, impl2, (Function0) pageCount);
            // The column fills the width on top of the caller's modifier and stacks the pager, a
            // spacer and the dot row from the top down.
            Modifier fillModifier = modifier.then(Sizes.FILL_MAX_WIDTH);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangements.TOP, Defaults3.START, impl2, 0);
            int hashCode = Long.hashCode(impl2.getCompoundKeyHash());
            CompositionLocalMap composeNodeToSet = impl2.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(impl2, fillModifier);
            ComposeUiNode.Companion.getClass();
            // This builds an inline layout node: reuse the node, or create one while inserting,
            // then set the measure policy, composition locals, key hash, deactivation callback and
            // modifier. The row node below uses the same constructor and setters.
            ComposeApplier constructor = UiNodeCompanion.CONSTRUCTOR;
            impl2.startReusableNode();
            if (impl2.getInserting()) {
                impl2.createNode(constructor);
            } else {
                impl2.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeCompanion.SET_MEASURE_POLICY;
            NodeUpdater.set(impl2, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = UiNodeCompanion.SET_RESOLVED_LOCALS;
            NodeUpdater.set(impl2, composeNodeToSet, setLocals);
            Integer integer = hashCode;
            NodeSetter setHash = UiNodeCompanion.SET_COMPOSITE_KEY_HASH;
            NodeUpdater.set(impl2, integer, setHash);
            NodeCallback onDeactivated = UiNodeCompanion.APPLY_ON_DEACTIVATED;
            NodeUpdater.attach(impl2, onDeactivated);
            NodeSetter setModifier = UiNodeCompanion.SET_MODIFIER;
            NodeUpdater.set(impl2, columnModifier, setModifier);
            Modifier emptyModifier = Modifier.Companion;
            Modifier pagerModifier = Sizes.fillMaxWidth(emptyModifier, 1.0F);
            // horizontalPadding pads the pager on both horizontal sides.
            PaddingValues contentPadding = Paddings.symmetricValues(horizontalPadding, 0.0F, 2);
            // Each page is drawn by a composable lambda that holds aspectRatio, the pager state
            // and the modes list.
            ComposableLambda pageContent = ComposableLambdas.remember(-436344677, new PagerPageLambda(aspectRatio, rememberPagerState, modes), impl2);
            PagerState pagerState = rememberPagerState;
            // Shifting by 3 moves the pageSpacing slot (bits 13-15) to bits 16-18, forwarding its
            // change state. Example: 0x6000 becomes 0x30000.
            Pagers.horizontalPager(spacing, 0, bitMask << 3 & 0x70000 | 0x30, 16344, null, null, pageContent, impl2, null, null,
                    pagerModifier, null, contentPadding, pagerState, null, null, false);
            // A spacer 13 high separates the pager from the dots.
            WifiCardComposables.spacer(impl2, Sizes.height(emptyModifier, 13.0F));
            Alignment.Horizontal a = Alignment.Companion.getCenterHorizontally();
            // The dot row is centred horizontally within the column.
            AlignModifier rowModifier = new AlignModifier(a);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.START, Alignment.Companion.getTop(), impl2, 6);
            int iHashCode2 = Long.hashCode(impl2.getCompoundKeyHash());
            CompositionLocalMap composeNodeToSet2 = impl2.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(impl2, rowModifier);
            impl2.startReusableNode();
            if (impl2.getInserting()) {
                impl2.createNode(constructor);
            } else {
                impl2.useNode();
            }
            NodeUpdater.set(impl2, rowMeasurePolicy, setMeasurePolicy);
            NodeUpdater.set(impl2, composeNodeToSet2, setLocals);
            // Does in one call what the column did in two steps: setting the key hash and
            // attaching the deactivation callback.
            NodeUpdates.setHashAndAttach(iHashCode2, impl2, setHash, impl2, onDeactivated);
            NodeUpdater.set(impl2, rowMaterialized, setModifier);
            impl2.startReplaceGroup(-272535301);
            int size = modes.size();
            // One indicator dot per page; the current one is highlighted.
            for (int dot = 0; dot < size; dot++) {
                // Page numbers run far beyond modes.size(), so the current page is reduced modulo
                // the size. Example: with 3 modes, page 1073741824 leaves remainder 1 and lights
                // dot 1.
                boolean isSelected = pagerState.getCurrentPage() % modes.size() == dot;
                // Each dot gets a padding of 6 on both horizontal sides before it is sized to 8.
                // The filled circle is therefore 8 wide, and neighbouring dots sit 12 apart.
                BoxMeasurePolicy.box(
                        BackgroundModifiers.background(
                                Sizes.size(Paddings.symmetric(emptyModifier, 6.0F, 0.0F, 2), 8.0F),
                                isSelected ? Palette.ACTIVE : Palette.INACTIVE,
                                RoundedCornerShapeKt.getCircleShape()),
                        impl2, 0);
            }
            ComposerEnds.endNodes(impl2, false, true, true);
        } else {
            impl2.skipToGroupEnd();
            // When skipped, the restart block receives pageSpacing exactly as passed.
            spacing = pageSpacing;
        }
        scope = impl2.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart block gets the resolved float values but the original changed and defaults.
        restart = new PagerRestartLambda(modifier, modes, aspectRatio, horizontalPadding, spacing, changed, defaults, 1);
        scope.updateScope(restart);
    }

    /**
     * Places content in an outer box moved by offsetYState and an inner centred box moved sideways
     * by an offset. That offset is derived from the page fraction and both boxes' measured sizes,
     * which flow back through onSizeChanged.
     */
    public static final void ThemeCarouselItem(Modifier modifier, int page, PagerState pagerState, ComposableLambda content, Composer composer, int changed) {
        Composer impl = composer;
        impl.startRestartGroup(-134370045);
        int dirty;
        // The slots are modifier at bits 1 to 3 (4 changed, 2 same), page at 4 to 6 (32/16),
        // pagerState at 7 to 9 (256/128) and content at 10 to 12 (2048/1024). Each is filled in
        // only when the caller left it at zero.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(page) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(pagerState) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(content) ? 2048 : 1024;
        }
        // 0x493 keeps one bit per slot plus bits 0 and 1. 1170 (0x492) means all four slots read
        // unchanged and bit 0 is clear, the only case that may skip.
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Density density = impl.consume(CompositionLocals.LOCAL_DENSITY);
            int pageBits = dirty & 0x70;
            int stateBits = dirty & 0x380;
            // Only the exact changed codes 32 and 256 count here. When either matches, both
            // derived states are rebuilt for the new page or pager state; otherwise the remembered
            // ones are kept.
            int pageOrStateChanged = (pageBits == 32 ? 1 : 0) | (stateBits == 256 ? 1 : 0);
            Object derivedOffsetY = impl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (pageOrStateChanged != 0 || derivedOffsetY == empty) {
                derivedOffsetY = LazyProvider.derived(new PagerStateLambdas(pagerState, page, 2));
                impl.updateRememberedValue(derivedOffsetY);
            }
            State offsetYState = (State) derivedOffsetY;
            int pageOrStateChanged2 = (pageBits == 32 ? 1 : 0) | (stateBits == 256 ? 1 : 0);
            Object derivedFraction = impl.rememberedValue();
            if (pageOrStateChanged2 != 0 || derivedFraction == empty) {
                derivedFraction = LazyProvider.derived(new PagerStateLambdas(pagerState, page, 3));
                impl.updateRememberedValue(derivedFraction);
            }
            State pageFractionState = (State) derivedFraction;
            Object outerSizeHolder = impl.rememberedValue();
            if (outerSizeHolder == empty) {
                // Both size holders start at 0. The onSizeChanged callbacks below write the outer
                // box size into outerSizeState and the inner box size into innerSizeState.
                outerSizeHolder = SnapshotStateKt.mutableStateOf(new SizeBox(0L), SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(outerSizeHolder);
            }
            MutableState outerSizeState = (MutableState) outerSizeHolder;
            Object innerSizeHolder = impl.rememberedValue();
            if (innerSizeHolder == empty) {
                innerSizeHolder = SnapshotStateKt.mutableStateOf(new SizeBox(0L), SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(innerSizeHolder);
            }
            MutableState innerSizeState = (MutableState) innerSizeHolder;
            // Reading these three state values during composition subscribes this function to
            // them, so a new page fraction or a new measured size recomposes it.
            float floatValue = ((Number) pageFractionState.getValue()).floatValue();
            long outerSize = ((SizeBox) outerSizeState.getValue()).packedValue;
            long innerSize = ((SizeBox) innerSizeState.getValue()).packedValue;
            // The non-short-circuit | makes every changed call run each time. Each call uses a
            // slot, and skipping one with || would shift the slots read after it.
            boolean fractionOrOuterChanged = impl.changed(floatValue) | impl.changed(outerSize);
            boolean sizesChanged = impl.changed(innerSize) | fractionOrOuterChanged;
            Object derivedOffset = impl.rememberedValue();
            // The content offset is rebuilt when the fraction or either size changed. It is
            // derived from density, both size states and the fraction state.
            if (sizesChanged || derivedOffset == empty) {
                derivedOffset = LazyProvider.derived(new OffsetCalculations(density, outerSizeState, innerSizeState, pageFractionState, 1));
                impl.updateRememberedValue(derivedOffset);
            }
            State contentOffsetState = (State) derivedOffset;
            // The outer offset lambda is rebuilt only when a different offsetYState instance
            // arrives.
            boolean offsetChanged = impl.changed(offsetYState);
            Object offsetLambda = impl.rememberedValue();
            if (offsetChanged || offsetLambda == empty) {
                offsetLambda = new ModifierLambdas(offsetYState, 7);
                impl.updateRememberedValue(offsetLambda);
            }
            // Because the offset is given as a lambda, Compose evaluates it when the box is
            // placed, so changes in offsetYState move the box without recomposing this function.
            Modifier offsetModifier = OffsetKt.offset(modifier, (Function1) offsetLambda);
            Object outerSizeCallback = impl.rememberedValue();
            if (outerSizeCallback == empty) {
                outerSizeCallback = new SizeChangeLambdas(25, outerSizeState);
                impl.updateRememberedValue(outerSizeCallback);
            }
            // The size callback is created once. Since both size states use structural equality,
            // reporting the same size again does not invalidate anything.
            Modifier outerModifier = LayoutCallbacks.onSizeChanged(offsetModifier, (Function1) outerSizeCallback);
            // The outer box aligns its child to the top start; the inner box below centres the
            // content.
            MeasurePolicy outerPolicy = BoxMeasurePolicy.measurePolicy(Defaults3.TOP_START, false);
            int hashCode = Long.hashCode(impl.getCompoundKeyHash());
            CompositionLocalMap outerLocals = impl.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = ComposedModifierKt.materializeModifier(impl, outerModifier);
            ComposeUiNode.Companion.getClass();
            ComposeApplier constructor = UiNodeCompanion.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeCompanion.SET_MEASURE_POLICY;
            NodeUpdater.set(impl, outerPolicy, setMeasurePolicy);
            NodeSetter setLocals = UiNodeCompanion.SET_RESOLVED_LOCALS;
            NodeUpdater.set(impl, outerLocals, setLocals);
            Integer integer = hashCode;
            NodeSetter setHash = UiNodeCompanion.SET_COMPOSITE_KEY_HASH;
            NodeUpdater.set(impl, integer, setHash);
            NodeCallback onDeactivated = UiNodeCompanion.APPLY_ON_DEACTIVATED;
            NodeUpdater.attach(impl, onDeactivated);
            NodeSetter setModifier = UiNodeCompanion.SET_MODIFIER;
            NodeUpdater.set(impl, outerMaterialized, setModifier);
            // The inner offset is read here as a plain float, so each change to it recomposes this
            // function. Only x gets a value and y stays at 0.
            float offsetX = ((Number) contentOffsetState.getValue()).floatValue();
            Modifier innerOffsetModifier = Offsets.offset(Modifier.Companion, offsetX, 0.0F, 2);
            Object innerSizeCallback = impl.rememberedValue();
            if (innerSizeCallback == empty) {
                innerSizeCallback = new SizeChangeLambdas(26, innerSizeState);
                impl.updateRememberedValue(innerSizeCallback);
            }
            Modifier innerModifier = LayoutCallbacks.onSizeChanged(innerOffsetModifier, (Function1) innerSizeCallback);
            MeasurePolicy innerPolicy = BoxMeasurePolicy.measurePolicy(Defaults3.CENTER, false);
            int innerHash = Long.hashCode(impl.getCompoundKeyHash());
            CompositionLocalMap innerLocals = impl.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(impl, innerModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, innerPolicy, setMeasurePolicy);
            NodeUpdater.set(impl, innerLocals, setLocals);
            NodeUpdates.setHashAndAttach(innerHash, impl, setHash, impl, onDeactivated);
            NodeUpdater.set(impl, innerMaterialized, setModifier);
            // dirty >> 9 moves the content slot (bits 10 to 12) down to bits 1 to 3, the lambda's
            // own first slot, and & 0xe keeps those three bits. Example: 2048 becomes 4, meaning
            // changed content.
            content.invoke(impl, dirty >> 9 & 0xe);
            // The two endNode calls close the inner box and then the outer one, in reverse order
            // of opening.
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block receives the original changed flags, not dirty, so the next run
            // works the slots out afresh.
            scope.updateScope(new RestartLambdas(modifier, page, pagerState, content, changed, 3));
        }
    }

    /**
     * Sets up the preview screen: it resolves the view model and the entry context from params,
     * calls InterstitialEffects.show, starts a launched effect, draws the scaffold and installs a
     * back handler.
     */
    public static final void ThemePreviewScreen(NavHostController navigator, ThemePreviewScreenParams params, Composer composer, int changed) {
        // A null navigator throws a NullPointerException here. params may be null, and every use
        // below checks for that.
        navigator.getClass();
        Composer impl = composer;
        impl.startRestartGroup(1781086870);
        // navigator takes bits 1 to 3 and params bits 4 to 6. The test below skips only when both
        // read unchanged (2 and 16) and bit 0 is clear.
        int dirty = (impl.changedInstance(navigator) ? 4 : 2) | changed | (impl.changedInstance(params) ? 32 : 16);
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Context context = impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Object o = impl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            // The coroutine scope is created once and remembered, so the top bar and the page
            // content share one scope across recompositions.
            if (o == empty) {
                o = Effects.createCoroutineScope(EmptyCoroutineContext.INSTANCE, impl);
                impl.updateRememberedValue(o);
            }
            CoroutineScope coroutineScope = (CoroutineScope) o;
            impl.startReplaceableGroup(1890788296);
            // The view model comes from the nearest ViewModelStoreOwner, which returns the same
            // instance for as long as that owner keeps it. The owner's default creation extras are
            // used when it provides them, and empty extras otherwise.
            ViewModelStoreOwner owner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(impl, 0);
            if (owner == null) {
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelProvider.Factory factory = ViewModelFactories.create(owner, impl);
            impl.startReplaceableGroup(1729797275);
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                    : CreationExtras.Empty.INSTANCE;
            ViewModel model = ViewModels.get(ThemePreviewViewModel.class, owner, factory, extras, impl);
            impl.endReplaceGroup();
            impl.endReplaceGroup();
            ThemePreviewViewModel viewModel = (ThemePreviewViewModel) model;
            // The four flows become State objects that are handed to the scaffold lambdas;
            // headerState also goes to the top bar.
            MutableState contentState = FlowStates.collectAsState(viewModel.getLoadingData(), impl, 0);
            MutableState headerState = FlowStates.collectAsState(viewModel.getThemeContentData(), impl, 0);
            MutableState itemsState = FlowStates.collectAsState(viewModel.getThemeListData(), impl, 0);
            MutableState footerState = FlowStates.collectAsState(viewModel.getResourceStateData(), impl, 0);
            EntryType entryInterstitialType;
            // A missing params object or entry type falls back to ENTER_THEME, and mappedEntry is
            // derived from that fallback.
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
            // Previews entered from search drop the source tab id, so the launch block, the top
            // bar and the back handler all get null.
            if (params == null || (sourceTabId = params.getSourceTabId()) == null || fromSearch) {
                sourceTabId = null;
            }
            EntryType requestedEntry;
            // The source label uses the raw type from params, not the ENTER_THEME fallback. With
            // no params or no type, entryCase is -1 and the label becomes theme_tab.
            if (params != null) {
                requestedEntry = params.getEntryInterstitialType();
            } else {
                requestedEntry = null;
            }
            int noEntry = -1;
            int entryCase;
            if (requestedEntry == null) {
                entryCase = -1;
            } else {
                entryCase = ThemePreviewWhenMappings.$SwitchMap$unnamed$InterstitialEntry[requestedEntry.ordinal()];
            }
            // Mapping index 1 gives search, index 2 gives widget_tab, and any other value gives
            // theme_tab.
            String source = entryCase != 1 ? entryCase != 2 ? "theme_tab" : "widget_tab" : "search";
            // themeId stays null unless params carries theme content; in that case its numeric id
            // is turned into a string.
            if (params != null) {
                ThemeContent themeContent = params.getThemeContent();
                if (themeContent != null) {
                    themeId = String.valueOf(themeContent.getId());
                }
            }
            // Receives the defaulted entry type, not mappedEntry, together with the theme id.
            InterstitialEffects.show(false, entryInterstitialType, themeId, impl, 0);
            Unit unit = Unit.INSTANCE;
            // The launch block is rebuilt when params, the tab id, the source label or the view
            // model change. The effect is keyed on Unit, though, so it starts once when the screen
            // enters composition, and a rebuilt block does not restart it.
            boolean launchChanged = impl.changedInstance(params) | impl.changed(sourceTabId) | impl.changed(source)
                    | impl.changedInstance(viewModel);
            Object launchEffect = impl.rememberedValue();
            if (launchChanged || launchEffect == empty) {
                LaunchLambdas launch = new LaunchLambdas(params, viewModel, sourceTabId, source, null, 19);
                impl.updateRememberedValue(launch);
                launchEffect = launch;
            }
            Effects.launchedEffect(impl, unit, (Function2) launchEffect);
            // The top bar gets the same inputs as the back handler plus headerState and the scope.
            // The content gets the four states, the source label, the navigator and the scope.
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
            // A null mappedEntry is compared as -1 so that it still uses its slot. The back lambda
            // is rebuilt whenever any value it carries changes.
            boolean backChanged = impl.changedInstance(params) | impl.changed(sourceTabId)
                    | impl.changed(mappedEntry != null ? mappedEntry.ordinal() : noEntry) | impl.changedInstance(viewModel)
                    | impl.changed(fromSearch) | impl.changedInstance(navigator);
            Object backPress = impl.rememberedValue();
            if (backChanged || backPress == empty) {
                backPress = new BackPressLambda(params, sourceTabId, mappedEntry, viewModel, fromSearch, navigator, 1);
                impl.updateRememberedValue(backPress);
            }
            BackHandlers.backHandler(false, (Function0) backPress, impl, 0, 1);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRestartLambdas(navigator, params, changed, 28));
        }
    }

    /**
     * Logs a back click with the theme id and source tab, then either shows a back interstitial or
     * pops the back stack.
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
        // contentId is null when params or its theme content is missing; the event is logged
        // either way.
        AnalyticsEventLogger.logEvent("c000_themeview_cli", "back", null, contentId, null, sourceTabId, null, null, null, 468);
        // Subscribers and entries without an interstitial leave right away.
        if (entry != null && viewModel.getInitState() != BillingState.InSubscribe) {
            InterstitialManager manager = InterstitialManager.INSTANCE;
            // The interstitial is shown only when the manager allows it for this entry; otherwise
            // control falls through to popBackStack.
            if (InterstitialManager.shouldShow(entry)) {
                if (params != null) {
                    ThemeContent themeContent1 = params.getThemeContent();
                    if (themeContent1 != null) {
                        themeId = String.valueOf(themeContent1.getId());
                    }
                }
                InterstitialPresenter presenter = InterstitialPresenter.INSTANCE;
                // The placement name follows where the preview was entered from: search_cp from
                // search, theme_cp otherwise. The back stack is not popped here; the callback
                // receives the navigator.
                InterstitialPresenter.show(fromSearch ? "search_cp" : "theme_cp", themeId, new CallbackLambdas(navigator, 23));
                return;
            }
        }
        // Reached when there is no entry, when the user is subscribed, or when no interstitial is
        // due.
        navigator.popBackStack();
    }
}
