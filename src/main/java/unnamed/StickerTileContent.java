/*
 * Composes the tile for one grid index. It looks up the resource, then builds or reuses four
 * callbacks: add to the canvas, open the subscription, open the lock action, and remember the
 * tapped locked id. It passes them to ResourceActions.ResourceTile along with the billing state,
 * the resource's progress entry and the current page. Each callback is remembered in its own slot
 * and rebuilt only when the objects it captures change. The body is skipped only when the composer
 * allows it for the computed change flags.
 */
package unnamed;

import com.dalsaren.worldroid.billing.BillingState;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;

/**
 * One sticker of the sticker panel's grid (StickerGridContent), moved out of the ResourceListContent
 * grab-bag (its default kind): the resource's tile, which adds it to the canvas or opens its lock
 * (paywall, reward ad).
 */
public final class StickerTileContent implements ComposableFunction4 {
    /**
     * The field names do not match what the constructor stores: selectedId holds the
     * StickerViewModel, scope the billing State, selection the MutableState for the lock action,
     * and onItemClick the page State.
     */
    public final Object navigator;
    public final Object onItemClick;
    public final Object scope;
    public final Object selectedId;
    public final Object selection;
    public final List items;

    public StickerTileContent(List list, Object viewModel, Object navigator, Object loadState, MutableState categoryFilterState, State page) {
        this.items = list;
        this.selectedId = viewModel;
        this.navigator = navigator;
        this.scope = loadState;
        this.selection = categoryFilterState;
        this.onItemClick = page;
    }

    @Override
    public final Object invoke(Object contentScope, Object index, Object composer, Object inputChanged) {
        List items = this.items;
        Object layoutMode = ComposeDefaults.EMPTY;
        LazyGridItemScope itemScope = (LazyGridItemScope) contentScope;
        int index5 = ((Number) index).intValue();
        Composer currentComposer4 = (Composer) composer;
        int changed7 = ((Number) inputChanged).intValue();
        NavHostController navController = (NavHostController) navigator;
        StickerViewModel vm = (StickerViewModel) selectedId;
        int changed8;
        // Mask 6 carries the item scope's change state. A value of 0 means the caller did not
        // know, so the composer compares the scope and records 4 for changed or 2 for same.
        if ((changed7 & 6) == 0) {
            changed8 = changed7 | (currentComposer4.changed(itemScope) ? 4 : 2);
        } else {
            changed8 = changed7;
        }
        // The index uses mask 48 the same way: 32 for changed and 16 for same.
        if ((changed7 & 48) == 0) {
            changed8 |= currentComposer4.changed(index5) ? 32 : 16;
        }
        // The body may be skipped only when the masked value is exactly 146. For example, changed8
        // = 18 (scope same, index same) gives 18 & 147 = 18, not 146, so the body runs.
        boolean paramsChanged4 = (changed8 & 147) != 146;
        int $dirty4 = changed8 & 1;
        Composer composerImpl4 = currentComposer4;
        if (composerImpl4.shouldExecute(paramsChanged4, $dirty4)) {
            // This get throws if the grid's count and this list disagree; both come from the same
            // list in StickerGridContent.
            GeniusResp.GeniusRespItem.BasicModule.Resource resource2 = (GeniusResp.GeniusRespItem.BasicModule.Resource) items.get(index5);
            composerImpl4.startReplaceGroup(-848068394);
            // The billing state is read through State, so the value can change between
            // compositions.
            BillingState resLoadState = (BillingState) ((State) scope).getValue();
            boolean vmChanged = composerImpl4.changedInstance(vm);
            // Each rememberedValue/updateRememberedValue pair uses the next slot in order. The
            // four remembers below must therefore stay in this order on every pass, or they would
            // read each other's values.
            Object it$iv$iv6 = composerImpl4.rememberedValue();
            if (vmChanged || it$iv$iv6 == layoutMode) {
                it$iv$iv6 = new StickerCallbackAction(vm, 0);
                composerImpl4.updateRememberedValue(it$iv$iv6);
            }
            Function1 function1 = (Function1) it$iv$iv6;
            // The non-short-circuit | runs both changedInstance checks every time, keeping the
            // slot reads the same on each pass.
            boolean showChanged = composerImpl4.changedInstance(navController) | composerImpl4.changedInstance(resource2);
            Object it$iv$iv7 = composerImpl4.rememberedValue();
            if (showChanged || it$iv$iv7 == layoutMode) {
                it$iv$iv7 = new SubscribeStickerAction(navController, resource2);
                composerImpl4.updateRememberedValue(it$iv$iv7);
            }
            Function0 onShowFun2 = (Function0) it$iv$iv7;
            boolean jiliChanged = composerImpl4.changedInstance(vm) | composerImpl4.changedInstance(resource2);
            Object it$iv$iv8 = composerImpl4.rememberedValue();
            if (jiliChanged || it$iv$iv8 == layoutMode) {
                it$iv$iv8 = new StickerJiliAction(resource2, (MutableState) selection, vm);
                composerImpl4.updateRememberedValue(it$iv$iv8);
            }
            Function0 function0 = (Function0) it$iv$iv8;
            long id = resource2.getId();
            // The progress entry is looked up by resource id, the same value the grid uses as this
            // item's key.
            ResourceItemState progressState = vm.progressStates.get(id);
            int pageValue = ((Number) ((State) onItemClick).getValue()).intValue();
            // lastTouchTime is a plain field, not state, so a new value reaches the tile only when
            // this tile recomposes.
            long lastTouchTime = vm.lastTouchTime;
            boolean vmChanged2 = composerImpl4.changedInstance(vm);
            Object it$iv$iv9 = composerImpl4.rememberedValue();
            if (vmChanged2 || it$iv$iv9 == layoutMode) {
                it$iv$iv9 = new StickerCallbackAction(vm, 1);
                composerImpl4.updateRememberedValue(it$iv$iv9);
            }
            ResourceActions.ResourceTile(resource2, resLoadState, function1, onShowFun2, function0, progressState, pageValue, lastTouchTime, (Function1) it$iv$iv9, composerImpl4, 0);
            composerImpl4.endReplaceGroup();
        } else {
            // When skipping, the tile's previous output is kept unchanged.
            composerImpl4.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
