/*
 * Renders one row of a lazily built Jetpack Compose list, with kind choosing among three row
 * shapes: resource items (0), option rows (1) and to-do category rows (2). invoke receives the
 * item scope, the index, the composer and a change bitmask, fills in unknown change bits for the
 * scope and index, and then either renders the row or skips the group. Each branch reads items at
 * the index, decides whether the row is selected and remembers its click actions. The shared
 * Object fields hold different values per kind, and each branch casts them to its own types.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class ResourceListContent implements ComposableFunction4 {
    /**
     * Selects the branch in invoke; any value other than 0, 1 or 2 renders nothing.
     */
    public final int kind;
    public final Object navigator;
    public final Object onItemClick;
    public final Object scope;
    public final Object selectedId;
    public final Object selection;
    public final List items;

    /**
     * Builds the kind-1 variant: selectedId is the chosen id or null, selection is the option type
     * matched when no id is set, and onItemClick is passed into each row's click action.
     */
    public ResourceListContent(List items, Long selectedId, OptionType selection, Function1 onItemClick, CoroutineScope navigator, DiyState scope) {
        this.kind = 1;
        this.items = items;
        this.selectedId = selectedId;
        this.selection = selection;
        this.onItemClick = onItemClick;
        this.navigator = navigator;
        this.scope = scope;
    }

    /**
     * Builds the kind-0 or kind-2 variant; the arguments are stored by position and get meaning
     * only from the casts in each branch, e.g. for kind 2 scope holds the selected-index state
     * while selection and onItemClick feed the dismiss action.
     */
    public ResourceListContent(List list, Object obj, Object obj2, Object obj3, MutableState categoryFilterState, ObservedState page, int kind) {
        this.kind = kind;
        this.items = list;
        this.selectedId = obj;
        this.navigator = obj2;
        this.scope = obj3;
        this.selection = categoryFilterState;
        this.onItemClick = page;
    }

    @Override
    public final Object invoke(Object contentScope, Object index, Object composer, Object inputChanged) {
        List items = this.items;
        // Remembered values are compared with EMPTY to tell a remember slot that has never been
        // filled from one holding a stored action.
        MultiModeAdapter layoutMode = ComposeDefaults.EMPTY;
        switch (this.kind) {
            case 0: {
                ColorCell colorCell = (ColorCell) contentScope;
                int index2 = ((Number) index).intValue();
                Composer currentComposer = (Composer) composer;
                int changed = ((Number) inputChanged).intValue();
                int changed2;
                // Bits 1-2 (mask 6) describe the scope argument; if the caller left them 0, the
                // composer is asked and 4 (changed) or 2 (same) is filled in.
                if ((changed & 6) == 0) {
                    changed2 = changed | (((Composer) currentComposer).changed(colorCell) ? 4 : 2);
                } else {
                    changed2 = changed;
                }
                // Bits 4-5 (mask 48) do the same for index: 32 when it changed, 16 when it is the
                // same.
                if ((changed & 48) == 0) {
                    changed2 |= ((Composer) currentComposer).changed(index2) ? 32 : 16;
                }
                // Masking with 147 keeps bit 0, both unchanged markers (2 and 16) and bit 128, and
                // only 146 counts as unchanged; e.g. a caller passing 0 with nothing changed gives
                // changed2 = 18, and 18 != 146, so paramsChanged stays true.
                boolean paramsChanged = (changed2 & 147) != 146;
                int $dirty = changed2 & 1;
                Composer composerImpl = (Composer) currentComposer;
                // When shouldExecute declines, skipToGroupEnd keeps the previous output instead of
                // rebuilding the row.
                if (composerImpl.shouldExecute($dirty, paramsChanged)) {
                    GeniusResp.GeniusRespItem.BasicModule.Resource resource = (GeniusResp.GeniusRespItem.BasicModule.Resource) items.get(index2);
                    // Each branch uses its own constant group key, and endReplaceGroup below must
                    // close the group on the path that opens it.
                    composerImpl.startReplaceGroup(-1765010487);
                    boolean isSelected = index2 == ((ParcelableIntState) selection).readValue();
                    // Index-change test: (bits & 112) ^ 48 exceeds 32 when bit 64 is set or both
                    // index bits are 0, and then the composer decides; a known change (32) passes
                    // directly, since 32 ^ 48 = 16 fails the first test but 32 == 32 passes the
                    // second.
                    boolean indexChanged = ((changed2 & 112) ^ 48) > 32 && composerImpl.changed(index2) || (changed2 & 48) == 32;
                    boolean invalid$iv$iv = composerImpl.changed((ListScrollState) selectedId) | indexChanged | composerImpl.changedInstance(resource)
                            | composerImpl.changedInstance((CoroutineScope) navigator) | composerImpl.changed((DiyState) scope);
                    Object it$iv$iv = composerImpl.rememberedValue();
                    // The action is rebuilt only if a captured input changed or the slot still
                    // holds EMPTY; otherwise the same remembered instance is handed to the row.
                    if (invalid$iv$iv || it$iv$iv == layoutMode) {
                        it$iv$iv = new ResourceSelectAction(index2, (ListScrollState) selectedId, resource, (CoroutineScope) navigator,
                                (ParcelableIntState) selection, (ParcelableIntState) onItemClick, (DiyState) scope);
                        composerImpl.updateRememberedValue(it$iv$iv);
                    }
                    ComposablesKt.ResourceItem(resource, isSelected, (Function1) it$iv$iv, composerImpl, 48);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColorCell colorCell2 = (ColorCell) contentScope;
                int index3 = ((Number) index).intValue();
                Composer currentComposer2 = (Composer) composer;
                int changed3 = ((Number) inputChanged).intValue();
                int changed4;
                if ((changed3 & 6) == 0) {
                    changed4 = changed3 | (((Composer) currentComposer2).changed(colorCell2) ? 4 : 2);
                } else {
                    changed4 = changed3;
                }
                if ((changed3 & 48) == 0) {
                    changed4 |= ((Composer) currentComposer2).changed(index3) ? 32 : 16;
                }
                boolean paramsChanged2 = (changed4 & 147) != 146;
                int $dirty2 = changed4 & 1;
                Composer composerImpl2 = (Composer) currentComposer2;
                if (composerImpl2.shouldExecute($dirty2, paramsChanged2)) {
                    OptionItem item = (OptionItem) items.get(index3);
                    composerImpl2.startReplaceGroup(-365595262);
                    // With a selected id, a row matches only by id and a null item id never
                    // matches; with no id, it matches when its type is the same object as
                    // selection. E.g. selectedId 5 and item id 5 selects the row.
                    Long selected = (Long) selectedId;
                    boolean isSelected2;
                    if (selected != null) {
                        long selectedValue = selected;
                        Long itemId = item.id;
                        if (itemId == null || selectedValue != itemId.longValue()) {
                            isSelected2 = false;
                        } else {
                            isSelected2 = true;
                        }
                    } else if ((OptionType) selection != item.type) {
                        isSelected2 = false;
                    } else {
                        isSelected2 = true;
                    }
                    // Unlike branch 0, this action is keyed on the click callback and the item
                    // itself as well as the index.
                    boolean invalid$iv$iv2 = composerImpl2.changed((Function1) onItemClick) | composerImpl2.changed(item) | composerImpl2.changedInstance((CoroutineScope) navigator)
                            | composerImpl2.changed((DiyState) scope) | (((changed4 & 112) ^ 48) > 32 && composerImpl2.changed(index3) || (changed4 & 48) == 32);
                    Object it$iv$iv2 = composerImpl2.rememberedValue();
                    if (invalid$iv$iv2 || it$iv$iv2 == layoutMode) {
                        it$iv$iv2 = new OptionClickAction((Function1) onItemClick, item, (CoroutineScope) navigator, (DiyState) scope,
                                index3, 1);
                        composerImpl2.updateRememberedValue(it$iv$iv2);
                    }
                    UiHelpers.DrawOptionRow(item, isSelected2, (Function0) it$iv$iv2, composerImpl2, 384);
                    composerImpl2.endReplaceGroup();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ToDoHandler toDoHandler = (ToDoHandler) navigator;
                ColorCell colorCell3 = (ColorCell) contentScope;
                int index4 = ((Number) index).intValue();
                Composer currentComposer3 = (Composer) composer;
                int changed5 = ((Number) inputChanged).intValue();
                // In this branch scope holds the selected row index, or null when none is
                // selected, as observable state.
                MutableState categoryFilterState = (MutableState) scope;
                int changed6;
                if ((changed5 & 6) == 0) {
                    changed6 = changed5 | (((Composer) currentComposer3).changed(colorCell3) ? 4 : 2);
                } else {
                    changed6 = changed5;
                }
                if ((changed5 & 48) == 0) {
                    changed6 |= ((Composer) currentComposer3).changed(index4) ? 32 : 16;
                }
                boolean paramsChanged3 = (changed6 & 147) != 146;
                int $dirty3 = changed6 & 1;
                Composer composerImpl3 = (Composer) currentComposer3;
                if (composerImpl3.shouldExecute($dirty3, paramsChanged3)) {
                    ToDoInfo todoInfo = (ToDoInfo) items.get(index4);
                    composerImpl3.startReplaceGroup(299016720);
                    Integer selectedIndex = (Integer) categoryFilterState.getValue();
                    boolean isSelected3;
                    // A row is selected only when a non-null selected index equals its own index;
                    // hasAlternateSelection is true when some other row is the selected one.
                    if (selectedIndex == null || selectedIndex.intValue() != index4) {
                        isSelected3 = false;
                    } else {
                        isSelected3 = true;
                    }
                    boolean hasAlternateSelection = (Integer) categoryFilterState.getValue() != null && !isSelected3;
                    int indexBits = (changed6 & 112) ^ 48;
                    boolean invalid$iv$iv3 = indexBits > 32 && composerImpl3.changed(index4) || (changed6 & 48) == 32;
                    // Compose stores remembered values by position within the group, so these
                    // three remember blocks read their slots in order and must keep that order.
                    Object it$iv$iv3 = composerImpl3.rememberedValue();
                    if (invalid$iv$iv3 || it$iv$iv3 == layoutMode) {
                        // The clear action captures only the index and the selection state, so
                        // only an index change rebuilds it.
                        it$iv$iv3 = new SelectionClearAction(index4, categoryFilterState);
                        composerImpl3.updateRememberedValue(it$iv$iv3);
                    }
                    Function0 onClear = (Function0) it$iv$iv3;
                    // The set action also captures selectedId, the handler and the row's item, so
                    // a change to any of them rebuilds it.
                    boolean invalid$iv$iv4 = composerImpl3.changed((Payload2) selectedId) | (indexBits > 32 && composerImpl3.changed(index4) || (changed6 & 48) == 32)
                            | composerImpl3.changedInstance(toDoHandler) | composerImpl3.changedInstance(todoInfo);
                    Object it$iv$iv4 = composerImpl3.rememberedValue();
                    if (invalid$iv$iv4 || it$iv$iv4 == layoutMode) {
                        SelectionChangeAction selectionChangeAction = new SelectionChangeAction(
                                (Payload2) selectedId, index4, toDoHandler, todoInfo, (MutableState) scope);
                        composerImpl3.updateRememberedValue(selectionChangeAction);
                        it$iv$iv4 = selectionChangeAction;
                    }
                    Function2 onSet = (Function2) it$iv$iv4;
                    boolean invalid$iv$iv5 = indexBits > 32 && composerImpl3.changed(index4) || (changed6 & 48) == 32;
                    Object it$iv$iv5 = composerImpl3.rememberedValue();
                    if (invalid$iv$iv5 || it$iv$iv5 == layoutMode) {
                        it$iv$iv5 = new DismissAction(index4, (MutableState) selection,
                                (MutableState) onItemClick);
                        composerImpl3.updateRememberedValue(it$iv$iv5);
                    }
                    WidgetUiUtils.ShowCategoryItem(todoInfo, isSelected3, hasAlternateSelection, onClear, onSet, (Function0) it$iv$iv5, composerImpl3, 0);
                    composerImpl3.endReplaceGroup();
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // Kinds other than 0, 1 and 2 fall through to here and draw nothing.
        return Unit.INSTANCE;
    }
}
