/*
 * Builds a filter panel from a list of resource modules: a header row with an "apply all" pill, a
 * centered title and a finish icon, then a scrollable row of module titles, then a horizontal lazy
 * list of resource tiles. FilterPanel flattens the modules into one item list, prefixed by a
 * header entry, and records where each module starts in that list. The title row and the lazy list
 * are kept in step through a shared ParcelableIntState and the list's scroll state. ResourceItem
 * works out each resource's status and download state, draws it with ResourceTile, and sends taps
 * through handleResourceClick, which either hands over a cached Uri or starts a download.
 */
package unnamed;

import android.net.Uri;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;

public abstract class FilterPanelKt {
    /**
     * Draws the whole panel and restarts itself with the same arguments through TabBarContent. The
     * list elements are cast to GeniusResp BasicModule, so every element must be one. Each
     * remembered value in the body is rebuilt only when the inputs it depends on report a change.
     */
    public static final void FilterPanel(Modifier modifier, boolean animateOffset, List list, ColorScheme colorScheme,
            long selectedId, Function1 onResourceSelected, long scrollId, Function1 onReset, Function1 onApply,
            Function1 onFilterPreview, long appliedId, int refreshKey, Function1 onColorSelected,
            Function0 onItemClick, TextStyleHolder textStyleHolder, Composer composer, int changedFlags) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1021614382);
        // Each parameter gets its own bit group, holding the higher value when the composer
        // reports the argument as changed and the lower value otherwise. The later checks test
        // these groups, for example (dirty & 0x1c00000) == 8388608 to mean that scrollId changed.
        int dirty = changedFlags | 6 | (composerImpl.changedInstance(list) ? 2048 : 1024)
                | (composerImpl.changed(colorScheme.ordinal()) ? 16384 : 8192)
                | (composerImpl.changed(selectedId) ? 131072 : 65536)
                | (composerImpl.changedInstance(onResourceSelected) ? 1048576 : 524288)
                | (composerImpl.changed(scrollId) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onReset) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onApply) ? 536870912 : 268435456);
        // A second mask holds the change bits for the remaining parameters, because a single int
        // has no room for all of them.
        int dirty1 = (composerImpl.changedInstance(onFilterPreview) ? 4 : 2)
                | (composerImpl.changed(appliedId) ? 32 : 16)
                | (composerImpl.changed(refreshKey) ? 256 : 128)
                | (composerImpl.changedInstance(onColorSelected) ? 2048 : 1024)
                | (composerImpl.changedInstance(onItemClick) ? 16384 : 8192)
                | (composerImpl.changed(textStyleHolder) ? 131072 : 65536);
        Modifier resultModifier;
        // The body runs unless every tracked group in both masks matches the unchanged pattern.
        // When it is skipped, the composer jumps to the end of the group and the previous output
        // stays in place.
        if (composerImpl.shouldExecute(
                (0x12492493 & dirty) != 306783378 || (0x12493 & dirty1) != 74898, dirty & 1)) {
            // This is a 150 ms tween with FastOutSlowIn easing. It is read further down only when
            // animateOffset is true, to shift the column vertically.
            State filterOffset = AnimateKt.animateFloat(0.0F, AnimationSpecs.tween(150, 2, Easing.FastOutSlowIn),
                    "filterOffset", composerImpl, 384, 8);
            // The coroutine scope is created once and kept across recompositions. The title click
            // and the lazy list content launch their work in it.
            Object rememberedScope = composerImpl.rememberedValue();
            EmptySlot empty = ComposerCompanion.Empty;
            if (rememberedScope == empty) {
                rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE,
                        composerImpl);
                composerImpl.updateRememberedValue(rememberedScope);
            }
            CoroutineScope scope = (CoroutineScope) rememberedScope;
            // This scroll state is shared by the derived visible index, the scroll job, the title
            // click handler and the lazy row, so all of them see the same position.
            ListScrollState listState = ListStates.rememberListState(0, composerImpl, 3);
            // When the module list changes, a new index state starting at 0 replaces the
            // remembered one. The title selection is therefore reset for new data.
            boolean listChanged = composerImpl.changed(list);
            Object rememberedIndex = composerImpl.rememberedValue();
            ParcelableIntState selectedTitle = (ParcelableIntState) (listChanged || rememberedIndex == empty
                    ? Utils.createIndexState(0, composerImpl)
                    : rememberedIndex);
            // lastScrolledId starts at -2 and lives for as long as this composition does. The same
            // instance is passed to ResourceSyncJob and to ResourceFilterAction, so both read and
            // write one value.
            Object rememberedId = composerImpl.rememberedValue();
            if (rememberedId == empty) {
                rememberedId = new MutableLongValue(-2L);
                composerImpl.updateRememberedValue(rememberedId);
            }
            MutableLongValue lastScrolledId = (MutableLongValue) rememberedId;
            boolean itemsListChanged = composerImpl.changed(list);
            Object rememberedItems = composerImpl.rememberedValue();
            if (itemsListChanged || rememberedItems == empty) {
                // Header first, then every resource of every module tagged with its module index.
                ListBuilder builder = ListUtils.newBuilder();
                builder.add(FilterHeader.INSTANCE);
                Iterator iterator = list.iterator();
                int moduleIndex = 0;
                while (iterator.hasNext()) {
                    Object module = iterator.next();
                    int nextIndex = moduleIndex + 1;
                    // The index can only become negative after it has passed Integer.MAX_VALUE. In
                    // that case an overflow error is thrown instead of tagging items with a wrong
                    // module index.
                    if (moduleIndex < 0) {
                        ListFactory.throwIndexOverflow();
                        throw null;
                    }
                    // Worked example: modules holding 2 and 1 resources give [FilterHeader,
                    // FilterItem(r, 0), FilterItem(r, 0), FilterItem(r, 1)].
                    for (GeniusResp.GeniusRespItem.BasicModule.Resource resource : ((GeniusResp.GeniusRespItem.BasicModule) module)
                            .getResources()) {
                        builder.add(new FilterItem(resource, moduleIndex));
                    }
                    moduleIndex = nextIndex;
                }
                rememberedItems = ListUtils.build(builder);
                composerImpl.updateRememberedValue(rememberedItems);
            }
            List items = (List) rememberedItems;
            boolean startsListChanged = composerImpl.changed(list);
            Object rememberedStarts = composerImpl.rememberedValue();
            if (startsListChanged || rememberedStarts == empty) {
                // Position of each module's first resource in the item list (position 0 is the header).
                if (list.isEmpty()) {
                    rememberedStarts = ArrayBuilder.EMPTY;
                } else {
                    // The first entry is 0, the header's position, rather than 1. The loop then
                    // adds the size of each module except the last to a running total that starts
                    // at 1.
                    ArrayList starts = ListFactory.mutableListOf(new Integer[]{0});
                    rememberedStarts = starts;
                    int lastModule = list.size() - 1;
                    int position = 1;
                    // Worked example: module sizes 2, 3 and 4 give starts [0, 3, 6]. Module 1
                    // begins at 1 + 2 = 3 and module 2 at 3 + 3 = 6. The last module's size is
                    // never needed.
                    for (int index = 0; index < lastModule; index++) {
                        position = ((GeniusResp.GeniusRespItem.BasicModule) list.get(index)).getResources().size()
                                + position;
                        starts.add(Integer.valueOf(position));
                    }
                }
                composerImpl.updateRememberedValue(rememberedStarts);
            }
            List titleStarts = (List) rememberedStarts;
            // The derived state is rebuilt when the flattened item list changes. It follows
            // listState and yields an integer title index.
            boolean itemsChanged = composerImpl.changed(items);
            Object rememberedVisible = composerImpl.rememberedValue();
            if (itemsChanged || rememberedVisible == empty) {
                rememberedVisible = LazyProvider.derivedStateOf(new ImageTask(1, listState, items));
                composerImpl.updateRememberedValue(rememberedVisible);
            }
            State visibleTitle = (State) rememberedVisible;
            // Reading the derived value here makes this composition depend on it. The launched
            // effect below is keyed on this index, so it restarts each time the index changes.
            Integer visibleTitleIndex = ((Number) visibleTitle.getValue()).intValue();
            boolean syncChanged = composerImpl.changed(selectedTitle) | composerImpl.changed(visibleTitle);
            Object rememberedSync = composerImpl.rememberedValue();
            if (syncChanged || rememberedSync == empty) {
                rememberedSync = new MultiStepSuspendTask2(visibleTitle, selectedTitle, null, 5);
                composerImpl.updateRememberedValue(rememberedSync);
            }
            // MultiStepSuspendTask2 is given both the derived index and selectedTitle. It is
            // rebuilt whenever either of these state objects changes identity.
            EffectsKt.launchedEffect(composerImpl, visibleTitleIndex, (Function2) rememberedSync);
            Boolean enabled = Boolean.TRUE;
            Long scrollKey = scrollId;
            // The first term tests the scrollId bit group from the first mask. The job is also
            // rebuilt when the selected index state, the items or the list state change.
            boolean scrollChanged = (dirty & 0x1c00000) == 8388608 | composerImpl.changed(selectedTitle)
                    | composerImpl.changedInstance(items) | composerImpl.changed(listState);
            Object rememberedScroll = composerImpl.rememberedValue();
            if (scrollChanged || rememberedScroll == empty) {
                // Both the job and the effect keys include scrollId and items. A new scrollId or a
                // new item list therefore restarts the job with the current values.
                rememberedScroll = new ResourceSyncJob(scrollId, items, listState, lastScrolledId, selectedTitle, null);
                composerImpl.updateRememberedValue(rememberedScroll);
            }
            EffectsKt.launchedEffectTriple(enabled, scrollKey, items, (Function2) rememberedScroll, composerImpl);
            Modifier.Companion base = Modifier.Companion;
            // The column is full width, 193 tall and clipped to its bounds. Clipping keeps content
            // moved by the animated offset from being drawn outside the panel.
            Modifier columnModifier = WidgetUtils.clipToBounds(SizeModifiers.height(SizeModifiers.fillMaxWidth(
                    animateOffset ? OffsetModifiers.offset(base, 0.0F, ((Dp) filterOffset.getValue()).value, 1) : base,
                    1.0F), 193.0F));
            // The children are stacked from the top and centered horizontally.
            MeasurePolicy columnPolicy = ColumnKt.measurePolicy(Arrangements.Top, Defaults3.CenterHorizontally,
                    composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = WidgetUtils4.materialize(composerImpl, columnModifier);
            Functions0 constructor = ColorsHolder.Ctor;
            // This is the node pattern used for every layout in this document. Inside the group, a
            // new node is created on first insertion and the existing one is reused afterwards.
            // The measure policy, composition locals, key hash and modifier are then written in
            // that order, and endGroup(true) closes the node.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ColorsHolder.SetMeasurePolicy;
            Preconditions.setComposeValue(composerImpl, columnPolicy, setMeasurePolicy);
            NodeSetter setDensity = ColorsHolder.SetDensity;
            Preconditions.setComposeValue(composerImpl, localMap, setDensity);
            Integer keyHashValue = keyHash;
            NodeSetter setHashKey = ColorsHolder.SetHashKey;
            Preconditions.setComposeValue(composerImpl, keyHashValue, setHashKey);
            NodeUpdater setCompositionLocals = ColorsHolder.SetCompositionLocals;
            Preconditions.recordSideEffect(composerImpl, setCompositionLocals);
            NodeSetter setModifier = ColorsHolder.SetModifier;
            Preconditions.setComposeValue(composerImpl, materialized, setModifier);
            // The header box is full width, with 20 of top padding and 15 of horizontal padding.
            Modifier headerModifier = WidgetUtils3.padSymmetric(WidgetUtils3.padWithDefaults(
                    SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 20.0F, 0.0F, 0.0F, 13), 15.0F, 0.0F, 2);
            MeasurePolicy boxPolicy = BoxKt.rememberBox(Defaults3.TopStart, false);
            int boxKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = WidgetUtils4.materialize(composerImpl, headerModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Preconditions.setComposeValue(composerImpl, boxPolicy, setMeasurePolicy);
            Preconditions.setComposeValue(composerImpl, boxLocalMap, setDensity);
            Utils.updateCompositeKeyHash(boxKeyHash, composerImpl, setHashKey, composerImpl, setCompositionLocals);
            Preconditions.setComposeValue(composerImpl, boxMaterialized, setModifier);
            BoxAlignment applyAllAlignment = Defaults3.Padding;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The apply-all pill has a 1-wide border in a fully rounded shape and is clipped to
            // that same shape, so its click ripple stays inside the rounded outline.
            Modifier applyAllModifier = WidgetUtils7.clip(Preconditions.border(boxScope.align(base, applyAllAlignment),
                    1.0F, ColorTokens2.BorderColor, RoundedShapes.circle(50)), RoundedShapes.circle(50));
            // This extracts the textStyleHolder change group. Both header actions and the lazy
            // content use it to decide whether to rebuild.
            int textStyleHolderBits = dirty1 & 0x70000;
            boolean applyAllChanged = textStyleHolderBits == 131072;
            Object rememberedApplyAll = composerImpl.rememberedValue();
            if (applyAllChanged || rememberedApplyAll == empty) {
                // The apply-all action wraps textStyleHolder with mode 0. The finish icon below
                // uses the same class with mode 1.
                rememberedApplyAll = new FilterTextAction(textStyleHolder, 0);
                composerImpl.updateRememberedValue(rememberedApplyAll);
            }
            // The click is attached before the padding is applied, so the padded area around the
            // icon and label also responds to taps.
            Modifier applyAllRow = WidgetUtils3.padEach(
                    ClickableModifierKt.clickable(applyAllModifier, (Function0) rememberedApplyAll, 6), 6.0F, 2.0F,
                    10.0F, 2.0F);
            VerticalAlignment centerVertically = Defaults3.CenterVertically;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.Start, centerVertically, composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap rowLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = WidgetUtils4.materialize(composerImpl, applyAllRow);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Preconditions.setComposeValue(composerImpl, rowPolicy, setMeasurePolicy);
            Preconditions.setComposeValue(composerImpl, rowLocalMap, setDensity);
            Utils.updateCompositeKeyHash(rowKeyHash, composerImpl, setHashKey, composerImpl, setCompositionLocals);
            Preconditions.setComposeValue(composerImpl, rowMaterialized, setModifier);
            // The icon is 21 square and is drawn without a content description.
            ImageKt.Icon(PurchaseScreen.painterResource(R.drawable.ic_filter_apply_all, composerImpl, 0), null,
                    SizeModifiers.size(base, 21.0F), null, null, 0.0F, null, composerImpl, 440, 120);
            String applyAllText = MediaComposeUtils.getStringResource(R.string.apply_all, composerImpl);
            CompositionLocalKey colorsLocal = LocalColors.local;
            long applyAllColor = ((ColorPalette) composerImpl.consume(colorsLocal)).primaryText;
            CompositionLocalKey typographyLocal = TypographyLocals.local;
            // This copies the theme's button text style and changes only the font size, to 10 sp.
            // The large final argument marks which copy parameters keep their default values.
            TextStyle3 applyAllStyle = TextStyle3.copy(((ExtensionDefaults) composerImpl.consume(typographyLocal)).buttonText,
                    0L, TextUnits.sp(10), null, null, null, 0L, null, 0L, null, null, 16777213);
            TextComposable.Text(applyAllText, WidgetUtils3.padWithDefaults(base, 4.0F, 0.0F, 0.0F, 0.0F, 14),
                    applyAllColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, applyAllStyle, composerImpl, 48,
                    0, 131064);
            // This closes the pill row node. The title and finish icon that follow are children of
            // the header box again.
            composerImpl.endGroup(true);
            // The title is aligned to the center of the box, and the pill sits in a different
            // alignment slot of the same box.
            String filterText = MediaComposeUtils.getStringResource(R.string.filter, composerImpl);
            long filterColor = ((ColorPalette) composerImpl.consume(colorsLocal)).primaryText;
            TextStyle3 filterStyle = ((ExtensionDefaults) composerImpl.consume(typographyLocal)).titleText;
            TextComposable.Text(filterText, boxScope.align(base, Defaults3.Center), filterColor, 0L, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, filterStyle, composerImpl, 0, 0, 131064);
            // The finish icon is aligned to the center end of the header.
            ImageVector finishIcon = PurchaseScreen.painterResource(R.drawable.ic_fliter_finish, composerImpl, 0);
            Modifier finishModifier = boxScope.align(base, Defaults3.CenterEnd);
            // This compares the same textStyleHolder bits as the pill, so the two actions are
            // always rebuilt together.
            boolean finishChanged = textStyleHolderBits == 131072;
            Object rememberedFinish = composerImpl.rememberedValue();
            if (finishChanged || rememberedFinish == empty) {
                rememberedFinish = new FilterTextAction(textStyleHolder, 1);
                composerImpl.updateRememberedValue(rememberedFinish);
            }
            ImageKt.Icon(finishIcon, null, ClickableModifierKt.clickable(finishModifier, (Function0) rememberedFinish, 6),
                    null, null, 0.0F, null, composerImpl, 56, 120);
            // This closes the header box. The title row and the lazy list are siblings of the
            // header inside the column.
            composerImpl.endGroup(true);
            // The replaceable groups with distinct keys keep the slot table consistent when the
            // list switches between empty and non-empty.
            if (!list.isEmpty()) {
                composerImpl.startReplaceableGroup(882914011);
                // The module names are collected in list order, so title i corresponds to
                // titleStarts.get(i).
                ArrayList titles = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(list));
                Iterator moduleIterator = list.iterator();
                while (moduleIterator.hasNext()) {
                    titles.add(((GeniusResp.GeniusRespItem.BasicModule) moduleIterator.next()).getName());
                }
                // Reading the index state here makes the title row recompose when the selection
                // changes.
                int selectedIndex = selectedTitle.readValue();
                // The handler depends on the start positions, the scope, the index state and the
                // scroll state, and is rebuilt whenever any of them changes.
                boolean titleClickChanged = composerImpl.changed(selectedTitle) | composerImpl.changedInstance(titleStarts)
                        | composerImpl.changedInstance(scope) | composerImpl.changed(listState);
                Object rememberedTitleClick = composerImpl.rememberedValue();
                if (titleClickChanged || rememberedTitleClick == empty) {
                    // SwitchContinuation receives the start positions together with the shared
                    // scope, index state and scroll state, and is passed to FilterTitles as its
                    // click callback.
                    rememberedTitleClick = new SwitchContinuation(titleStarts, scope, selectedTitle, listState, 13);
                    composerImpl.updateRememberedValue(rememberedTitleClick);
                }
                // The flags value 0 makes FilterTitles compare every argument itself.
                FilterTitles(titles, selectedIndex, (Function1) rememberedTitleClick, composerImpl, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(883385862);
                composerImpl.endGroup(false);
            }
            // With no modules, a box filling all available space stands in for the list and keeps
            // the panel's height occupied.
            if (list.isEmpty()) {
                composerImpl.startReplaceableGroup(883424488);
                // The mask 6 marks the modifier argument as fixed.
                BoxKt.Box(SizeModifiers.FillMax, composerImpl, 6);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(883592291);
                Modifier rowModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
                // CardBorder is also used as the row arrangement in FilterTitles, where the value
                // there is 22.0F. Here it is built with 12.0F, and the content padding is 12
                // horizontally.
                CardBorder cardBorder = new CardBorder(12.0F, true, new Unreachable(25));
                VerticalAlignment top = Defaults3.Top;
                ContentPadding contentPadding = WidgetUtils3.symmetric(12.0F, 0.0F, 2);
                // The lazy content captures almost every parameter, so any relevant parameter
                // change rebuilds it. This covers the items, the scope and the list state, plus
                // the bit groups for colorScheme, selectedId, appliedId, refreshKey, the callbacks
                // and textStyleHolder.
                boolean contentChanged = composerImpl.changedInstance(items) | textStyleHolderBits == 131072
                        | composerImpl.changedInstance(scope) | composerImpl.changed(listState)
                        | (dirty & 0xe000) == 16384 | (dirty & 0x70000) == 131072 | (dirty1 & 0x70) == 32
                        | (dirty1 & 0x380) == 256 | (dirty & 0x380000) == 1048576 | (dirty1 & 0x1c00) == 2048
                        | (0xe000 & dirty1) == 16384 | (dirty1 & 0xe) == 4 | (dirty & 0xe000000) == 67108864
                        | (dirty & 0x70000000) == 536870912;
                Object rememberedContent = composerImpl.rememberedValue();
                if (contentChanged || rememberedContent == empty) {
                    // A single ResourceFilterAction carries the items, the shared state, the ids
                    // and all callbacks. It builds the lazy row's items from these values.
                    ResourceFilterAction content = new ResourceFilterAction(items, textStyleHolder, scope, listState,
                            colorScheme, selectedId, appliedId, refreshKey, onResourceSelected, onColorSelected,
                            onItemClick, onFilterPreview, onReset, onApply, lastScrolledId);
                    composerImpl.updateRememberedValue(content);
                    rememberedContent = content;
                }
                // The row uses the shared listState. This is what lets the title clicks and the
                // scroll job move the visible position.
                ContentCard.lazyRow(rowModifier, listState, contentPadding, cardBorder, top, null, false, null,
                        (Function1) rememberedContent, composerImpl, 221574, 456);
                composerImpl.endGroup(false);
            }
            // This closes the column node opened at the top of the body.
            composerImpl.endGroup(true);
            resultModifier = base;
        } else {
            // When skipped, the caller's modifier is kept for the restart lambda, whereas the
            // executed branch passes the base modifier on.
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        // A restart scope is returned only when this composition read some state. The lambda
        // re-runs FilterPanel with the stored arguments and the original flags.
        ScopeUpdateRecord restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TabBarContent(resultModifier, animateOffset, list, colorScheme, selectedId,
                    onResourceSelected, scrollId, onReset, onApply, onFilterPreview, appliedId, refreshKey,
                    onColorSelected, onItemClick, textStyleHolder, changedFlags);
        }
    }

    /**
     * Draws the module titles as a horizontally scrollable row, highlighting the one at
     * selectedIndex and reporting taps by index through onTitleClick.
     */
    public static final void FilterTitles(ArrayList titles, int selectedIndex, Function1 onTitleClick,
            Composer composer, int changedFlags) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1689698454);
        // There is one change group per argument: titles in 0xe, selectedIndex in 0x70 and the
        // callback in 0x380.
        int dirty = changedFlags | (composerImpl.changedInstance(titles) ? 4 : 2)
                | (composerImpl.changed(selectedIndex) ? 32 : 16)
                | (composerImpl.changedInstance(onTitleClick) ? 256 : 128);
        // The body is skipped only when all three groups report unchanged and bit 0 does not force
        // a run.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // The scroll state is remembered here, so the horizontal offset survives recomposition
            // but is local to this row.
            ScrollState scrollState = ScrollStateKt.rememberScrollState(composerImpl);
            Modifier.Companion base = Modifier.Companion;
            // The row is scrollable, with 13 of top padding, 25 of horizontal padding and 16 of
            // bottom padding. The scroll modifier is applied before the padding.
            Modifier rowModifier = WidgetUtils3.padWithDefaults(WidgetUtils3.padSymmetric(WidgetUtils3.padWithDefaults(
                    ScrollStateKt.horizontalScroll(SizeModifiers.fillMaxWidth(base, 1.0F), scrollState, true, false),
                    0.0F, 13.0F, 0.0F, 0.0F, 13), 25.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 16.0F, 7);
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new CardBorder(22.0F, true, new Unreachable(25)),
                    Defaults3.CenterVertically, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = WidgetUtils4.materialize(composerImpl, rowModifier);
            Functions0 constructor = ColorsHolder.Ctor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Preconditions.setComposeValue(composerImpl, rowPolicy, ColorsHolder.SetMeasurePolicy);
            Preconditions.setComposeValue(composerImpl, localMap, ColorsHolder.SetDensity);
            Preconditions.setComposeValue(composerImpl, keyHash, ColorsHolder.SetHashKey);
            Preconditions.recordSideEffect(composerImpl, ColorsHolder.SetCompositionLocals);
            Preconditions.setComposeValue(composerImpl, materialized, ColorsHolder.SetModifier);
            // This replaceable group holds a variable number of titles, so growing or shrinking
            // the list does not misalign later slots.
            composerImpl.startReplaceableGroup(146555282);
            int index = 0;
            for (Object title : titles) {
                int nextIndex = index + 1;
                // The same overflow guard as the item builder: the index turns negative only after
                // Integer.MAX_VALUE items.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                String text = (String) title;
                // At most one title matches. A selectedIndex outside 0 to size - 1 leaves every
                // title in the secondary color.
                boolean selected = selectedIndex == index;
                TextStyle3 style = TextStyle3.copy(
                        ((ExtensionDefaults) composerImpl.consume(TypographyLocals.local)).smallText, 0L,
                        TextUnits.sp(12), null, null, null, 0L, null, 0L, null, null, 16777213);
                long color;
                // Each color branch sits in its own keyed group because the two branches read the
                // theme at different call sites.
                if (selected) {
                    composerImpl.startReplaceableGroup(-922119145);
                    color = ((ColorPalette) composerImpl.consume(LocalColors.local)).primaryText;
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceableGroup(-922038731);
                    color = ((ColorPalette) composerImpl.consume(LocalColors.local)).secondaryText;
                    composerImpl.endGroup(false);
                }
                // The handler for a title is rebuilt when the callback's bit group changes or when
                // that title's index changes.
                boolean clickChanged = (dirty & 0x380) == 256 | composerImpl.changed(index);
                Object rememberedClick = composerImpl.rememberedValue();
                if (clickChanged || rememberedClick == ComposerCompanion.Empty) {
                    // Each title captures its own index, so a tap reports the position in titles,
                    // which matches the position in the panel's titleStarts.
                    rememberedClick = new TitleClickAction(index, 4, onTitleClick);
                    composerImpl.updateRememberedValue(rememberedClick);
                }
                // The whole text is clickable and carries no ripple indication argument.
                TextComposable.Text(text, ClickModifiers.clickable(base, null, false, (Function0) rememberedClick, 15),
                        color, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, style,
                        composerImpl, 0, 0, 130040);
                index = nextIndex;
            }
            composerImpl.endGroup(false);
            // This closes the row node.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda replays the same titles, index and callback with the original
            // flags.
            restartScope.block = new FilterTitlesUpdate(titles, selectedIndex, onTitleClick, changedFlags, 8);
        }
    }

    /**
     * Draws one resource tile and runs the effects that find out its status and download state.
     * Four pieces of local state are shared between those effects, the click action and the tile:
     * loading, downloaded, badge and resolved.
     */
    public static final void ResourceItem(GeniusResp.GeniusRespItem.BasicModule.Resource resource, boolean selected,
            ColorScheme colorScheme, long selectedId, long appliedId, int refreshKey, Function1 onSelect,
            Function1 onPaidClick, Function0 onRefresh, Function1 billingSourceOf, Function1 onAdClick,
            Function1 onLockedClick, Function1 onUriLoaded, Composer composer, int changedFlags) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(8852349);
        // selected and resource use the low groups, and the colorScheme enum is compared by
        // ordinal.
        int dirty = changedFlags | (composerImpl.changedInstance(resource) ? 4 : 2)
                | (composerImpl.changed(selected) ? 32 : 16);
        dirty = dirty | (composerImpl.changed(colorScheme.ordinal()) ? 256 : 128)
                | (composerImpl.changed(selectedId) ? 2048 : 1024)
                | (composerImpl.changed(appliedId) ? 16384 : 8192)
                | (composerImpl.changed(refreshKey) ? 131072 : 65536)
                | (composerImpl.changedInstance(onSelect) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onPaidClick) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onRefresh) ? 536870912 : 268435456);
        // The last four callbacks use a second mask, and the body check covers its groups as 0x493
        // against 1170.
        int dirty1 = (composerImpl.changedInstance(billingSourceOf) ? 4 : 2)
                | (composerImpl.changedInstance(onAdClick) ? 32 : 16)
                | (composerImpl.changedInstance(onLockedClick) ? 256 : 128)
                | (composerImpl.changedInstance(onUriLoaded) ? 2048 : 1024);
        if (composerImpl.shouldExecute((0x12492493 & dirty) != 306783378 || (dirty1 & 0x493) != 1170, dirty & 1)) {
            // The initial values are loading false, downloaded false, badge shown true and
            // resolved false. Each value is remembered only once, so none of them resets when the
            // resource argument changes.
            Object rememberedLoading = composerImpl.rememberedValue();
            EmptySlot empty = ComposerCompanion.Empty;
            if (rememberedLoading == empty) {
                rememberedLoading = WidgetUtils7.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedLoading);
            }
            MutableState loadingState = (MutableState) rememberedLoading;
            Object rememberedDownloaded = composerImpl.rememberedValue();
            if (rememberedDownloaded == empty) {
                rememberedDownloaded = WidgetUtils7.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedDownloaded);
            }
            MutableState downloadedState = (MutableState) rememberedDownloaded;
            Object rememberedBadge = composerImpl.rememberedValue();
            if (rememberedBadge == empty) {
                rememberedBadge = WidgetUtils7.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(rememberedBadge);
            }
            MutableState badgeState = (MutableState) rememberedBadge;
            Object rememberedResolved = composerImpl.rememberedValue();
            if (rememberedResolved == empty) {
                rememberedResolved = WidgetUtils7.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedResolved);
            }
            MutableState resolvedState = (MutableState) rememberedResolved;
            // The billing source is looked up by resource id on every composition. It may be null,
            // which the render key handles by comparing -1 instead of an ordinal.
            BillingSource billingSource = (BillingSource) billingSourceOf.invoke(resource.getId());
            // The status depends on the resolved flag. When ResourceDownloadEffect changes that
            // flag, this item recomposes and the status is computed again.
            ResourceStatus status = ResourceMapper.map(resource, colorScheme, billingSource,
                    (Boolean) resolvedState.getValue());
            Unit unit = Unit.INSTANCE;
            boolean resolveChanged = composerImpl.changedInstance(resource);
            Object rememberedResolve = composerImpl.rememberedValue();
            // The effect is keyed on Unit, so that key never changes. The block is rebuilt when
            // the resource instance changes.
            if (resolveChanged || rememberedResolve == empty) {
                rememberedResolve = new ResourceDownloadEffect(resource, resolvedState, null);
                composerImpl.updateRememberedValue(rememberedResolve);
            }
            // This effect writes its result into resolvedState, which feeds the status mapping
            // above.
            EffectsKt.launchedEffect(composerImpl, unit, (Function2) rememberedResolve);
            Long id = resource.getId();
            String url = resource.getUrl();
            boolean loadChanged = composerImpl.changedInstance(resource);
            Object rememberedLoad = composerImpl.rememberedValue();
            if (loadChanged || rememberedLoad == empty) {
                rememberedLoad = new ResourceLoadEffect(resource, downloadedState, badgeState, null);
                composerImpl.updateRememberedValue(rememberedLoad);
            }
            // This effect is keyed on id and url, so a resource with a new address restarts it. It
            // updates the downloaded and badge states.
            EffectsKt.launchedEffectPair(id, url, (Function2) rememberedLoad, composerImpl);
            Long selectedKey = selectedId;
            Long resourceId = resource.getId();
            // The state effect depends on colorScheme, selectedId, the resource, onSelect and
            // onUriLoaded. It is rebuilt when any of them changes.
            boolean stateKeysChanged = (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048
                    | composerImpl.changedInstance(resource);
            int uriLoadedBits = dirty1 & 0x1c00;
            int onSelectBits = dirty & 0x1c00000;
            boolean stateChanged = uriLoadedBits == 2048 | stateKeysChanged | onSelectBits == 8388608;
            Object rememberedState = composerImpl.rememberedValue();
            if (stateChanged || rememberedState == empty) {
                rememberedState = new ResourceStateEffect(colorScheme, selectedId, resource, onSelect, downloadedState,
                        onUriLoaded, badgeState, loadingState, null);
                composerImpl.updateRememberedValue(rememberedState);
            }
            // Its launch keys are colorScheme, selectedId and the resource id, so it restarts when
            // the selection or the scheme changes.
            EffectsKt.launchedEffectTriple(colorScheme, selectedKey, resourceId, (Function2) rememberedState,
                    composerImpl);
            // The render effect restarts when the status, appliedId, billing source or refreshKey
            // changes.
            Object[] renderKeys = {status, appliedId, billingSource, refreshKey};
            // The rebuild check also covers the resource, onUriLoaded and onRefresh, which the
            // block captures but which are not among the launch keys.
            boolean renderChanged = composerImpl.changed(billingSource == null ? -1 : billingSource.ordinal())
                    | (dirty & 0xe000) == 16384 | composerImpl.changedInstance(resource)
                    | composerImpl.changed(status.ordinal()) | uriLoadedBits == 2048
                    | (dirty & 0x70000000) == 536870912;
            Object rememberedRender = composerImpl.rememberedValue();
            if (renderChanged || rememberedRender == empty) {
                ResourceRenderEffect renderEffect = new ResourceRenderEffect(billingSource, appliedId, resource, status,
                        onRefresh, downloadedState, onUriLoaded, badgeState, loadingState, null);
                composerImpl.updateRememberedValue(renderEffect);
                rememberedRender = renderEffect;
            }
            EffectsKt.launchedEffectKeys(renderKeys, (Function2) rememberedRender, composerImpl);
            ResourceStatus pay = ResourceStatus.RESOURCE_PAY;
            // A paid or ad status hides the download badge even when badgeState is true.
            boolean paidOrAd = status == pay || status == ResourceStatus.RESOURCE_AD;
            String name = resource.getName();
            String thumbnail = resource.getThumbnail();
            boolean showVip = status == pay;
            boolean showAd = status == ResourceStatus.RESOURCE_AD;
            // Worked example: with status RESOURCE_PAY, showVip is true and showAd and
            // showDownload are false. With any other non-ad status and badgeState true, only
            // showDownload is true.
            boolean showDownload = !paidOrAd && (Boolean) badgeState.getValue();
            boolean loading = (Boolean) loadingState.getValue();
            // The click action is rebuilt when onUriLoaded, the status, onSelect, the resource,
            // onAdClick, onPaidClick or onLockedClick changes.
            boolean clickChanged = (uriLoadedBits == 2048) | (composerImpl.changed(status.ordinal())
                    | onSelectBits == 8388608 | composerImpl.changedInstance(resource) | (dirty1 & 0x70) == 32
                    | (dirty & 0xe000000) == 67108864 | (dirty1 & 0x380) == 256);
            Object rememberedClick = composerImpl.rememberedValue();
            if (clickChanged || rememberedClick == empty) {
                // The status decides which callback a tap goes to. The three state holders let the
                // action share the download flow with the effects.
                ResourceClickAction clickAction = new ResourceClickAction(status, onSelect, resource, onAdClick,
                        onPaidClick, onLockedClick, downloadedState, onUriLoaded, badgeState, loadingState);
                composerImpl.updateRememberedValue(clickAction);
                rememberedClick = clickAction;
            }
            // The selected flag's change bits are shifted from group 0x70 into the tile's 0x1c00
            // slot. 0x6180 fills the isNone and width slots so the tile skips comparing them, and
            // 64 sets none of the default bits the tile checks.
            ResourceTile(name, thumbnail, false, selected, (Function0) rememberedClick, null, showVip, showAd,
                    showDownload, loading, composerImpl, dirty << 6 & 0x1c00 | 0x6180, 64);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ResourceModuleContent(resource, selected, colorScheme, selectedId, appliedId,
                    refreshKey, onSelect, onPaidClick, onRefresh, billingSourceOf, onAdClick, onLockedClick,
                    onUriLoaded, changedFlags);
        }
    }

    /**
     * Handles a tap on a resource whose picture must be available before it can be used. If the
     * resource is already downloaded, its cached Uri is passed straight on. Otherwise a download
     * is started and the tile switches into its loading look.
     */
    public static final void handleResourceClick(GeniusResp.GeniusRespItem.BasicModule.Resource resource,
            MutableState downloaded, Function1 onUriReady, MutableState badgeState, MutableState loadingState) {
        // When the download is marked done but the cache returns null, nothing is reported and no
        // new download starts.
        if ((Boolean) downloaded.getValue()) {
            Uri uri = PictureCache.INSTANCE.getCachedUri(resource.getId(), resource.getUrl());
            if (uri != null) {
                onUriReady.invoke(uri);
            }
            return;
        }
        // The badge is hidden and loading turned on before the download starts, so the tile shows
        // the spinner in place of the download icon right away.
        badgeState.setValue(Boolean.FALSE);
        loadingState.setValue(Boolean.TRUE);
        // The callback receives all four holders, so it can update the badge, the loading state
        // and the downloaded state and report the Uri when the download finishes.
        PictureCache.INSTANCE.download(resource.getId(), resource.getUrl(),
                new ClickCallback(badgeState, loadingState, onUriReady, downloaded));
    }

    /**
     * Draws a 44-wide column with a bordered square picture area and a one-line caption. The
     * picture area shows a none icon, a thumbnail or nothing, with at most one badge and an
     * optional loading animation in its top end corner.
     */
    public static final void ResourceTile(String name, String thumbnail, boolean isNone, boolean selected,
            Function0 onClick, Modifier modifier, boolean showVip, boolean showAd, boolean showDownload,
            boolean loading, Composer composer, int changedFlags, int defaultFlags) {
        BoxAlignment topEnd = Defaults3.TopEnd;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-402138766);
        int dirty;
        // Each argument is compared only when the caller left its group empty. Bits the caller
        // already set are used as they are.
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.changed(name) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= composerImpl.changed(thumbnail) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composerImpl.changed(isNone) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composerImpl.changed(selected) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            // The fixed width 44 takes its own group, just as a parameter would.
            dirty |= composerImpl.changed(44.0F) ? 16384 : 8192;
        }
        if ((0x30000 & changedFlags) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 131072 : 65536;
        }
        // 0x180000 fills the modifier group, so the modifier is never compared.
        int dirtyAll = 0x180000 | dirty;
        int vipDefault = defaultFlags & 0x80;
        // When a default bit is set, the matching flag gets a fixed group here and is forced to
        // false inside the body.
        if (vipDefault != 0) {
            dirtyAll = 0xd80000 | dirty;
        } else if ((0xc00000 & changedFlags) == 0) {
            dirtyAll |= composerImpl.changed(showVip) ? 8388608 : 4194304;
        }
        int adDefault = defaultFlags & 0x100;
        if (adDefault != 0) {
            dirtyAll |= 0x6000000;
        } else if ((changedFlags & 0x6000000) == 0) {
            dirtyAll |= composerImpl.changed(showAd) ? 67108864 : 33554432;
        }
        int downloadDefault = defaultFlags & 0x200;
        if (downloadDefault != 0) {
            dirtyAll |= 0x30000000;
        } else if ((changedFlags & 0x30000000) == 0) {
            dirtyAll |= composerImpl.changed(showDownload) ? 536870912 : 268435456;
        }
        int loadingDefault = defaultFlags & 0x400;
        // The loading flag gets its own mask, and the default case is written as 6.
        int dirty1 = loadingDefault != 0 ? 6 : composerImpl.changed(loading) ? 4 : 2;
        Modifier resultModifier;
        // The tile is skipped only when every group of the main mask and the loading mask reports
        // unchanged.
        if (composerImpl.shouldExecute((dirtyAll & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirtyAll & 1)) {
            if (vipDefault != 0) {
                showVip = false;
            }
            if (adDefault != 0) {
                showAd = false;
            }
            if (downloadDefault != 0) {
                showDownload = false;
            }
            loading = loadingDefault != 0 ? false : loading;
            Modifier.Companion base = Modifier.Companion;
            // The click covers the whole column, including the caption.
            Modifier columnModifier = ClickableModifierKt.clickable(SizeModifiers.width(base, 44.0F), onClick, 6);
            HorizontalAlignment horizontalCenter = Defaults3.HorizontalCenter;
            MeasurePolicy columnPolicy = ColumnKt.measurePolicy(Arrangements.Top, horizontalCenter, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = WidgetUtils4.materialize(composerImpl, columnModifier);
            Functions0 constructor = ColorsHolder.Ctor;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ColorsHolder.SetMeasurePolicy;
            Preconditions.setComposeValue(composerImpl, columnPolicy, setMeasurePolicy);
            NodeSetter setDensity = ColorsHolder.SetDensity;
            Preconditions.setComposeValue(composerImpl, localMap, setDensity);
            Integer keyHashValue = keyHash;
            NodeSetter setHashKey = ColorsHolder.SetHashKey;
            Preconditions.setComposeValue(composerImpl, keyHashValue, setHashKey);
            NodeUpdater setCompositionLocals = ColorsHolder.SetCompositionLocals;
            Preconditions.recordSideEffect(composerImpl, setCompositionLocals);
            NodeSetter setModifier = ColorsHolder.SetModifier;
            Preconditions.setComposeValue(composerImpl, materialized, setModifier);
            // The picture box is 44 by 44, and selectedBorder receives the selected flag.
            Modifier imageModifier = SelectionModifiers.selectedBorder(
                    SizeModifiers.height(SizeModifiers.width(base, 44.0F), 44.0F), selected);
            MeasurePolicy boxPolicy = BoxKt.rememberBox(Defaults3.Center, false);
            int boxKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap boxLocalMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = WidgetUtils4.materialize(composerImpl, imageModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            Preconditions.setComposeValue(composerImpl, boxPolicy, setMeasurePolicy);
            Preconditions.setComposeValue(composerImpl, boxLocalMap, setDensity);
            Utils.updateCompositeKeyHash(boxKeyHash, composerImpl, setHashKey, composerImpl, setCompositionLocals);
            Preconditions.setComposeValue(composerImpl, boxMaterialized, setModifier);
            // isNone takes priority over the thumbnail. A null or blank thumbnail leaves the box
            // empty apart from any badge.
            if (isNone) {
                composerImpl.startReplaceableGroup(1634674842);
                ImageKt.Icon(PurchaseScreen.painterResource(R.drawable.ic_diy_stroke_none, composerImpl, 0), null, null,
                        null, null, 0.0F, null, composerImpl, 56, 124);
                composerImpl.endGroup(false);
            } else if (thumbnail != null && !StringsKt.isBlank(thumbnail)) {
                composerImpl.startReplaceableGroup(1634918409);
                WidgetUtils.loadImage(thumbnail,
                        WidgetUtils.background(SizeModifiers.FillMax, ColorTokens2.PlaceholderColor, ImageKt.DefaultShape),
                        composerImpl, dirtyAll >> 3 & 0xe | 0x1801b0, 4024);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1635219636);
                composerImpl.endGroup(false);
            }
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The badges are checked in the order vip, ad, download, so at most one of them is
            // drawn. All three sit in the top end corner.
            if (showVip) {
                composerImpl.startReplaceableGroup(1635261703);
                ImageKt.Icon(PurchaseScreen.painterResource(R.drawable.ic_vip_badge, composerImpl, 0), "vip",
                        SizeModifiers.size(WidgetUtils3.padWithDefaults(boxScope.align(base, topEnd), 0.0F, 3.0F, 3.0F,
                                0.0F, 9), 12.0F),
                        null, null, 0.0F, null, composerImpl, 56, 120);
                composerImpl.endGroup(false);
            } else if (showAd) {
                composerImpl.startReplaceableGroup(1635646475);
                ImageKt.Icon(PurchaseScreen.painterResource(R.drawable.ic_btn_ad, composerImpl, 0), "ad",
                        SizeModifiers.size(WidgetUtils3.padWithDefaults(boxScope.align(base, topEnd), 0.0F, 3.0F, 3.0F,
                                0.0F, 9), 12.0F),
                        null, null, 0.0F, null, composerImpl, 56, 120);
                composerImpl.endGroup(false);
            } else if (showDownload) {
                composerImpl.startReplaceableGroup(1636032084);
                ImageKt.Icon(PurchaseScreen.painterResource(R.drawable.ic_diy_bg_download, composerImpl, 0), null,
                        SizeModifiers.size(WidgetUtils3.padAll(boxScope.align(base, topEnd), 2.0F), 16.0F), null, null,
                        0.0F, null, composerImpl, 56, 120);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1636370356);
                composerImpl.endGroup(false);
            }
            // The loading animation is drawn in addition to any badge, in the same top end corner
            // with the same 16 size and 2 padding as the download icon.
            if (loading) {
                composerImpl.startReplaceableGroup(1636421289);
                // The composition loads from an asset path and is animated with Integer.MAX_VALUE
                // iterations, which keeps it running for as long as loading stays true.
                LottieState lottieState = BitmapLoader2.rememberComposition(
                        new LottieSpec("lottie/diy/loading_progress.json"), null, composerImpl, 6, 62);
                LottieProgress progress = WidgetUtils.animateLottie((LottieComposition) lottieState.getValue(), false,
                        Integer.MAX_VALUE, composerImpl, 958);
                LottieComposition composition = (LottieComposition) lottieState.getValue();
                boolean progressChanged = composerImpl.changed(progress);
                Object rememberedProgress = composerImpl.rememberedValue();
                if (progressChanged || rememberedProgress == ComposerCompanion.Empty) {
                    rememberedProgress = new DownloadAction(progress, 5);
                    composerImpl.updateRememberedValue(rememberedProgress);
                }
                // DownloadAction wraps the progress state and gives the animation its current
                // progress.
                WidgetUtils7.lottieAnimation(composition, (Function0) rememberedProgress,
                        SizeModifiers.size(WidgetUtils3.padAll(boxScope.align(base, topEnd), 2.0F), 16.0F), false,
                        false, false, false, null, false, null, null, false, false, null, null, false, composerImpl, 0,
                        0, 131064);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(1637077652);
                composerImpl.endGroup(false);
            }
            // This closes the picture box. The caption follows as the next child of the column.
            composerImpl.endGroup(true);
            TextStyle3 style = TextStyle3.copy(((ExtensionDefaults) composerImpl.consume(TypographyLocals.local)).smallText,
                    0L, TextUnits.sp(10), null, null, null, 0L, null, 0L, null, null, 16777213);
            long color = ((ColorPalette) composerImpl.consume(LocalColors.local)).secondaryText;
            // The caption is limited to one line, uses 10 sp small text in the secondary color and
            // is placed 5 below the box.
            TextComposable.Text(name, WidgetUtils3.padWithDefaults(base, 0.0F, 5.0F, 0.0F, 0.0F, 13), color, 0L, null,
                    null, 0L, null, new TextAlignment(3), 0L, 0, false, 1, 0, style, composerImpl,
                    dirtyAll & 0xe | 0x30, 24576, 113656);
            // This closes the column node.
            composerImpl.endGroup(true);
            resultModifier = base;
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateRecord restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda passes the original changedFlags and defaultFlags back, so the
            // default handling is repeated on restart.
            restartScope.block = new ResourceTileUpdate(name, thumbnail, isNone, selected, onClick, resultModifier,
                    showVip, showAd, showDownload, loading, changedFlags, defaultFlags);
        }
    }
}
