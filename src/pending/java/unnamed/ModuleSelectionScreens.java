/*
 * Composes a module picker inside a 330-high column: a header with a sticker button, the title of
 * the module on the current pager page and a done button, then either an empty box or a tab row
 * above a horizontal pager of modules. Module and status lists come from a WallpaperSaver view
 * model as collected flow states. Remembered coroutine effects tie together the pager, a selected
 * index that starts at -1 and the num argument. Each pass ends its restart group and registers
 * ModuleSelectionRestart so the runtime can call the function again with the same arguments.
 */
package unnamed;

import android.net.Uri;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.pager.PagerState;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;

public abstract class ModuleSelectionScreens {

    /**
     * Ten inputs before index each own a 3-bit slot of the changed and dirty masks, starting with
     * modifier2 in the lowest slot; index has its own mask. function0 handles the sticker tap
     * through an activity launcher, function03 the done tap, function02 is kept current for the
     * scroll effect, function1 wraps launch results, and composableFunction3 with function12 to
     * function14 go to each page.
     */
    public static final void ModuleSelection(Modifier modifier2, final Integer num, final ComposableFunction3 composableFunction3, final Function1 function1, final Function0 function0, final Function0 function02, final Function0 function03, final Function1 function12, final Function1 function13, final Function1 function14, int index, Composer composer, final int changed) {
        // Each getClass call throws NullPointerException on a null argument, so modifier2 and num
        // are the only reference parameters that can be null.
        composableFunction3.getClass();
        function1.getClass();
        function0.getClass();
        function02.getClass();
        function03.getClass();
        function12.getClass();
        function13.getClass();
        function14.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1488136342);
        // Records the parent group at entry, negated while the composer is inserting new slots, so
        // the empty-list path below can unwind back to exactly this level.
        int groupMarker = composerImpl.getInserting() ? -composerImpl.writer.parent : composerImpl.reader.parent;
        // Each parameter adds 4 when it changed and 2 when it did not, shifted three bits per
        // slot. For example, a new function0 sets 16384 in its slot and an unchanged one sets
        // 8192. The caller's own bits are merged in.
        int dirty = (composerImpl.changed(modifier2) ? 4 : 2) | changed | (composerImpl.changed(num) ? 32 : 16) | (composerImpl.changedInstance(composableFunction3) ? 256 : 128) | (composerImpl.changedInstance(function1) ? 2048 : 1024) | (composerImpl.changedInstance(function0) ? 16384 : 8192) | (composerImpl.changedInstance(function02) ? 131072 : 65536) | (composerImpl.changedInstance(function03) ? 1048576 : 524288) | (composerImpl.changedInstance(function12) ? 8388608 : 4194304) | (composerImpl.changedInstance(function13) ? 67108864 : 33554432) | (composerImpl.changedInstance(function14) ? 536870912 : 268435456);
        int dirty1 = composerImpl.changed(index) ? 4 : 2;
        // 306783378 is the pattern 010 in all ten slots, and the mask also tests bit 0. The body
        // is therefore skipped only when every slot reports unchanged, bit 0 is clear and index is
        // unchanged.
        if (composerImpl.shouldExecute((dirty1 & 3) != 2 || (dirty & 306783379) != 306783378, dirty & 1)) {
            Object scopeValue = composerImpl.rememberedValue();
            MultiModeAdapter multiModeAdapter = ComposeDefaults.empty;
            // The empty sentinel means nothing has been remembered in this slot yet. The same
            // check guards each remember block below, so a value is built once unless its keys
            // changed.
            if (scopeValue == multiModeAdapter) {
                scopeValue = SharedHelpers.rememberCoroutineScope(kotlin.coroutines.g.d, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope2 = (CoroutineScope) scopeValue;
            composerImpl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner storeOwner = LocalViewModelStoreOwner.getCurrent(composerImpl);
            // Without a store owner no view model can be obtained, so the error is reported and
            // this function stops here.
            if (storeOwner == null) {
                Logger2.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelFactory viewModelFactory = ControlCenterUtils.rememberHiltViewModelFactory(storeOwner, composerImpl);
            composerImpl.startReplaceableGroup(1729797275);
            // Creation extras come from the owner's defaults when it provides them; otherwise an
            // empty set is used.
            CreationExtras creationExtras = storeOwner instanceof DefaultFactoryOwner ? ((DefaultFactoryOwner) storeOwner).getDefaultCreationExtras() : EmptyCreationExtras.instance;
            ViewModel viewModel = WidgetHelpers.obtainViewModel(WallpaperSaver.class, storeOwner, viewModelFactory, creationExtras, composerImpl);
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            WallpaperSaver wallpaperSaver = (WallpaperSaver) viewModel;
            // Reading these states during composition makes the function recompose whenever the
            // view model emits new modules or statuses.
            final MutableState modulesState = ClickableModifierKt.collectAsState(wallpaperSaver.moduleFlow, composerImpl, 0);
            final MutableState statusState = ClickableModifierKt.collectAsState(wallpaperSaver.statusFlow, composerImpl, 0);
            Iterable iterable = (List) modulesState.getValue();
            // Module ids, collected in list order, key the scroll effect below, so that effect
            // restarts whenever the ids or their order change.
            ArrayList arrayList = new ArrayList(CollectionUtil.collectionSizeOrDefault(iterable));
            for (GeniusResp.GeniusRespItem.BasicModule basicModule : (Iterable<GeniusResp.GeniusRespItem.BasicModule>) iterable) {
                arrayList.add(Long.valueOf(basicModule.getId()));
            }
            boolean stateChanged = composerImpl.changed(modulesState);
            Object pageCountProvider = composerImpl.rememberedValue();
            // The pager reads its page count through this provider, which is rebuilt whenever
            // modulesState changes.
            if (stateChanged || pageCountProvider == multiModeAdapter) {
                pageCountProvider = new StateValueGetter(19, modulesState);
                composerImpl.updateRememberedValue(pageCountProvider);
            }
            final PagerState pagerState = PagerStates.rememberPagerState(0, 6, 2, composerImpl, (Function0) pageCountProvider);
            Object selectedIndexValue = composerImpl.rememberedValue();
            if (selectedIndexValue == multiModeAdapter) {
                // The selected index starts at -1, before any module is chosen.
                selectedIndexValue = CarouselIndexWrapper.rememberIntState(-1, composerImpl);
            }
            final ParcelableIntState parcelableIntState = (ParcelableIntState) selectedIndexValue;
            // Wrapping function02 in an updated state lets the long-running scroll effect call the
            // newest callback without restarting when the caller passes a new lambda.
            final MutableState latestPageCallback = WidgetUtils7.rememberUpdatedState(function02, composerImpl);
            List list = (List) modulesState.getValue();
            // (dirty & 112) == 32 means num changed in this call. Together with a change to the
            // module state or the pager state, it forces a new selection coroutine.
            boolean z = ((dirty & 112) == 32 | composerImpl.changed(modulesState)) | composerImpl.changed(pagerState);
            Object selectEffect = composerImpl.rememberedValue();
            if (z || selectEffect == multiModeAdapter) {
                selectEffect = new SelectModuleCoroutine(num, pagerState, modulesState, parcelableIntState, null);
                composerImpl.updateRememberedValue(selectEffect);
            }
            // The selection coroutine is keyed on the module list and num, so it runs again when
            // either changes.
            SharedHelpers.rememberLatestEffect2(list, num, (Function2) selectEffect, composerImpl);
            boolean pagerChanged = composerImpl.changed(pagerState) | composerImpl.changed(latestPageCallback);
            Object scrollEffect = composerImpl.rememberedValue();
            if (pagerChanged || scrollEffect == multiModeAdapter) {
                // The scroll coroutine receives the pager, the selected index and the latest page
                // callback.
                scrollEffect = new DiyStateCoroutine(pagerState, parcelableIntState, latestPageCallback, null, 18);
                composerImpl.updateRememberedValue(scrollEffect);
            }
            SharedHelpers.rememberLatestEffect2(pagerState, arrayList, (Function2) scrollEffect, composerImpl);
            Object moduleListValue = composerImpl.rememberedValue();
            if (moduleListValue == multiModeAdapter) {
                // Starts as an empty list; ModuleListEffect below receives this state together
                // with the module state.
                moduleListValue = WidgetUtils7.createMutableState(EmptyList.instance);
                composerImpl.updateRememberedValue(moduleListValue);
            }
            final MutableState selectedModules = (MutableState) moduleListValue;
            final LazyListState lazyListState = new LazyListState(0);
            // True when function1's slot reports a change, so the launch-result callback is
            // rebuilt around the new function.
            boolean callbackChanged = (dirty & 7168) == 2048;
            Object launchCallback = composerImpl.rememberedValue();
            if (callbackChanged || launchCallback == multiModeAdapter) {
                launchCallback = new LaunchResultCallback(function1, 2);
                composerImpl.updateRememberedValue(launchCallback);
            }
            final SnapshotFlow activityLauncher = ControlCenterUtils.rememberActivityLauncher(lazyListState, (Function1) launchCallback, composerImpl);
            // The whole picker is a full-width column 330 high, with its content clipped to that
            // box.
            Modifier columnModifier = LottieAnimationKt.clipContent(ColorTokens3.height(ColorTokens3.fillMaxWidth(modifier2, 1.0f), 330.0f));
            ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.top, Defaults3.alignStart, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = WidgetUtils4.materializeModifier(composerImpl, columnModifier);
            NodeInterface.companion.getClass();
            ComposeApplier composeApplier = ComposeNodeFactory.constructor;
            // Emits the column node: a new node is created while inserting and the existing one is
            // reused otherwise. Measure policy, composition locals, key hash and modifier are then
            // applied in that order.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeApplier);
            } else {
                composerImpl.useNode();
            }
            ComposeSlot composeSlot = ComposeNodeFactory.setMeasurePolicy;
            WidgetRenderer.updateNode(composerImpl, columnMeasurePolicy, composeSlot);
            ComposeSlot composeSlot2 = ComposeNodeFactory.setLocalMap;
            WidgetRenderer.updateNode(composerImpl, localMap, composeSlot2);
            Integer keyHashValue = Integer.valueOf(keyHash);
            ComposeSlot composeSlot3 = ComposeNodeFactory.setCompositeKeyHash;
            WidgetRenderer.updateNode(composerImpl, keyHashValue, composeSlot3);
            NodeAction nodeAction = ComposeNodeFactory.applyUpdate;
            WidgetRenderer.runUpdate(composerImpl, nodeAction);
            ComposeSlot composeSlot4 = ComposeNodeFactory.setModifier;
            WidgetRenderer.updateNode(composerImpl, columnMaterialized, composeSlot4);
            composerImpl.startReplaceGroup(-765930771);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier boxModifier = WidgetUtils3.paddingDefault(ColorTokens3.fillMaxWidth(WidgetUtils3.paddingDefault(emptyModifier, 0.0f, 5.0f, 0.0f, 0.0f, 13), 1.0f), 15.0f, 10.0f, 15.0f, 0.0f, 8);
            MeasurePolicy boxMeasurePolicy = BoxKt.boxMeasurePolicy(Defaults3.alignTopStart, false);
            int keyHash2 = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = WidgetUtils4.materializeModifier(composerImpl, boxModifier);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeApplier);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.updateNode(composerImpl, boxMeasurePolicy, composeSlot);
            WidgetRenderer.updateNode(composerImpl, localMap2, composeSlot2);
            CarouselIndexWrapper.setCompositeKeyHash(keyHash2, composerImpl, composeSlot3, composerImpl, nodeAction);
            WidgetRenderer.updateNode(composerImpl, boxMaterialized, composeSlot4);
            Alignment2D centerStart = Defaults3.alignCenterStart;
            ModifierChain modifierChain = ModifierChain.INSTANCE;
            Modifier stickerModifier = LottieAnimationKt.background(ColorTokens3.wrapContentSize(modifierChain.align(emptyModifier, centerStart), null, 3), ColorTokens2.surface, Shapes.roundedCorner(15.0f));
            // Rebuilt when function0's slot reports a change or a different activity launcher
            // comes back, since the sticker tap goes through both.
            boolean clickChanged = (57344 & dirty) == 16384 | composerImpl.changedInstance(activityLauncher);
            Object stickerClick = composerImpl.rememberedValue();
            if (clickChanged || stickerClick == multiModeAdapter) {
                stickerClick = new LauncherClickAction(function0, activityLauncher, 1);
                composerImpl.updateRememberedValue(stickerClick);
            }
            Modifier stickerClickable = WidgetUtils3.paddingSymmetric(TutorialScreen.clickable(stickerModifier, null, false, (Function0) stickerClick, 15), 12.0f, 4.0f);
            VerticalAlignment centerVertically = Defaults3.alignCenterVertically;
            RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.start, centerVertically, composerImpl, 48);
            int keyHash3 = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = WidgetUtils4.materializeModifier(composerImpl, stickerClickable);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeApplier);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.updateNode(composerImpl, rowMeasurePolicy, composeSlot);
            WidgetRenderer.updateNode(composerImpl, localMap3, composeSlot2);
            CarouselIndexWrapper.setCompositeKeyHash(keyHash3, composerImpl, composeSlot3, composerImpl, nodeAction);
            WidgetRenderer.updateNode(composerImpl, rowMaterialized, composeSlot4);
            // The sticker button shows an icon followed by the sticker label at 11sp in the
            // palette's primary text colour.
            WidgetUiUtils.ShowIconWithLabel(AdapterBase.painterResource(R.drawable.ic_diy_sticker_crop, composerImpl, 0), "album", null, null, null, 0.0f, null, composerImpl, 56, 124);
            String stickerLabel = MediaComposeUtils.getStringResource(R.string.sticker, composerImpl);
            ProvidableLocal colorsLocal = LocalColors.provider;
            long labelColor = ((ColorPalette) composerImpl.consume(colorsLocal)).primaryText;
            long labelSize = FloatPacker.sp(11);
            TextComposable.Text(stickerLabel, WidgetUtils3.paddingDefault(emptyModifier, 6.0f, 0.0f, 0.0f, 0.0f, 14), labelColor, labelSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24624, 0, 262120);
            composerImpl.endNode();
            String title;
            // With no modules the title falls back to the sticker string. Otherwise it is the name
            // of the module at the pager's current page, which must be a valid index into the
            // module list.
            if (((List) modulesState.getValue()).isEmpty()) {
                composerImpl.startReplaceGroup(1950322435);
                title = MediaComposeUtils.getStringResource(R.string.sticker, composerImpl);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1950404895);
                composerImpl.endReplaceGroup();
                title = ((GeniusResp.GeniusRespItem.BasicModule) ((List) modulesState.getValue()).get(pagerState.currentPage())).getName();
            }
            long titleColor = ((ColorPalette) composerImpl.consume(colorsLocal)).primaryText;
            long titleSize = FloatPacker.sp(14);
            TextStyle4 fontWeight = TextStyle4.emphasis;
            TextComposable.Text(title, modifierChain.align(emptyModifier, Defaults3.alignCenter), titleColor, titleSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262056);
            String doneLabel = MediaComposeUtils.getStringResource(R.string.done, composerImpl);
            long doneColor = ((ColorPalette) composerImpl.consume(colorsLocal)).accentText;
            long doneSize = FloatPacker.sp(13);
            Modifier doneModifier = WidgetUtils3.paddingAll(modifierChain.align(emptyModifier, Defaults3.alignCenterEnd), 5.0f);
            // True when function03's slot, masked by 3670016, reports a change, so the done action
            // wraps the new callback.
            boolean doneChanged = (3670016 & dirty) == 1048576;
            Object doneClick = composerImpl.rememberedValue();
            if (doneChanged || doneClick == multiModeAdapter) {
                doneClick = new InvokeAction(6, function03);
                composerImpl.updateRememberedValue(doneClick);
            }
            TextComposable.Text(doneLabel, TutorialScreen.clickable(doneModifier, null, false, (Function0) doneClick, 15), doneColor, doneSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 1597440, 0, 262056);
            // Closes the header box; the column stays open for the body below.
            composerImpl.endNode();
            if (((List) modulesState.getValue()).isEmpty()) {
                // Empty module list: an empty box fills the space and the function returns early,
                // without the tab row or the pager.
                composerImpl.startReplaceGroup(-763794686);
                WifiCardComposables.emptyBox(composerImpl, ColorTokens3.fillMaxSize);
                // Close every group opened since the start of this function before leaving early
                if (groupMarker < 0) {
                    // While inserting, groups are ended by walking the writer's parents up to the
                    // recorded marker.
                    int writerLocation = -groupMarker;
                    SlotWriter writer = composerImpl.writer;
                    while (true) {
                        int parent = writer.parent;
                        if (parent <= writerLocation) {
                            break;
                        }
                        composerImpl.end(writer.isNode(parent));
                    }
                } else {
                    // Otherwise any pending insertion is finished first, and then the reader's
                    // groups are ended down to the marker.
                    if (composerImpl.getInserting()) {
                        SlotWriter writer = composerImpl.writer;
                        while (composerImpl.getInserting()) {
                            composerImpl.end(writer.isNode(writer.parent));
                        }
                    }
                    SlotReader reader = composerImpl.reader;
                    while (true) {
                        int parent = reader.parent;
                        if (parent <= groupMarker) {
                            break;
                        }
                        composerImpl.end(reader.isNode(parent));
                    }
                }
                // The early return still ends the restart group and registers the restart block,
                // so a later change to the module list recomposes this function.
                ScopeUpdateRecord scopeUpdateRecord = composerImpl.endRestartGroup();
                if (scopeUpdateRecord != null) {
                    scopeUpdateRecord.block = new ModuleSelectionRestart(modifier2, num, composableFunction3, function1, function0, function02, function03, function12, function13, function14, index, changed, 0);
                    return;
                }
                return;
            }
            composerImpl.startReplaceGroup(-763713962);
            composerImpl.endReplaceGroup();
            List list2 = (List) modulesState.getValue();
            // The list effect is keyed on the current module list and rebuilt when the module
            // state changes; it receives both modulesState and selectedModules.
            boolean listChanged = composerImpl.changed(modulesState);
            Object listEffect = composerImpl.rememberedValue();
            if (listChanged || listEffect == multiModeAdapter) {
                listEffect = new ModuleListEffect(modulesState, selectedModules, null);
                composerImpl.updateRememberedValue(listEffect);
            }
            SharedHelpers.rememberLatestEffect1(composerImpl, list2, (Function2) listEffect);
            // The tab row receives the remembered coroutine scope, the same pager state the pager
            // below uses, and the modules held in selectedModules.
            ModuleTabRow.render(0, composerImpl, coroutineScope2, pagerState, (List) selectedModules.getValue());
            FillModifier fillMaxSize = ColorTokens3.fillMaxSize;
            // Pages fill the remaining space. Each page is built by ModulePageContent from the
            // module and status states, composableFunction3, function12 to function14, index and
            // the view model.
            CalendarRenderer.horizontalPager(0.0f, 0, 48, 16380, null, null, Log2.composableLambda(1084567437, new ModulePageContent(modulesState, statusState, composableFunction3, function12, function13, function14, index, wallpaperSaver), composerImpl), composerImpl, null, null, fillMaxSize, null, null, pagerState, null, null, false);
            // Closes the group opened before the header, then the column node.
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
        } else {
            // Nothing changed, so the previous output of this group is kept without running the
            // body.
            composerImpl.skipToGroupEnd();
        }
        // The restart block lets the runtime call this function again with the same arguments when
        // state it read changes.
        ScopeUpdateRecord scopeUpdateRecord2 = composerImpl.endRestartGroup();
        if (scopeUpdateRecord2 != null) {
            scopeUpdateRecord2.block = new ModuleSelectionRestart(modifier2, num, composableFunction3, function1, function0, function02, function03, function12, function13, function14, index, changed, 1);
        }
    }

}
