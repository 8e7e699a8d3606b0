/*
 * Renders an editable grid of control items inside a vertically scrolling box, as the content of a
 * box that knows its constraints. From the box height, the scale and the rows the items span, it
 * works out how tall the scrollable content must be. It can also paint a placeholder square on
 * each free cell of the used rows of a four-column grid. Items are drawn in a sorted order, each
 * matched to its entity by id and given remembered click, long-click, change and drag callbacks. A
 * drag offset state, a selection state and an analytics logger are remembered once and shared by
 * every item's callbacks.
 */
package unnamed;

import com.dalsaren.worldroid.control.entity.BaseControlItemEntity;
import com.dalsaren.worldroid.control.entity.ControlModel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.node.ComposeUiNode;

/**
 * Holds every input in a final field so renderContent can read them on each recomposition; nothing
 * is reassigned after construction.
 */
public final class GridItemsContent implements ComposableFunction3 {
    /**
     * Factor from grid units to layout units: the box height is divided by it, and every position,
     * size and content height is multiplied by it.
     */
    public final double scale;
    /**
     * LayoutBox entries carrying row, column, rowSpan, columnSpan and id; an empty list gives zero
     * rows and no placeholder cells.
     */
    public final List items;
    public final ControlModel controlModel;
    /**
     * Id of the selected item, or null; while it is non-null the content height is frozen and
     * scrolling is turned off.
     */
    public final String selectedId;
    public final boolean selectable;
    /**
     * Enables vertical scrolling, but only while selectedId is null.
     */
    public final boolean draggable;
    /**
     * When false no placeholders are drawn, although the free-cell list is still computed and
     * cached.
     */
    public final boolean showEmptyCells;
    /**
     * Supplies the entity for each LayoutBox id; an item whose id has no entry is not drawn at
     * all.
     */
    public final Map entitiesById;
    public final Set expandedIds;
    public final Set collapsedIds;
    /**
     * Passed unchanged to every item.
     */
    public final LayoutBox activeItem;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onItemChanged;
    /**
     * Wrapped per item in a remembered GridItemMove together with the shared offset state.
     */
    public final ComposableFunction4 dragHandler;
    public final Function0 onDragEnd;
    public final Function0 onDragStart;

    public GridItemsContent(double scale, List items, ControlModel controlModel, String selectedId, boolean selectable, boolean draggable, boolean showEmptyCells, Map entitiesById, Set expandedIds, Set collapsedIds, LayoutBox activeItem, Function1 onItemClick, Function1 onItemLongClick, Function1 onItemChanged, ComposableFunction4 dragHandler, Function0 onDragEnd, Function0 onDragStart) {
        this.scale = scale;
        this.items = items;
        this.controlModel = controlModel;
        this.selectedId = selectedId;
        this.selectable = selectable;
        this.draggable = draggable;
        this.showEmptyCells = showEmptyCells;
        this.entitiesById = entitiesById;
        this.expandedIds = expandedIds;
        this.collapsedIds = collapsedIds;
        this.activeItem = activeItem;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onItemChanged = onItemChanged;
        this.dragHandler = dragHandler;
        this.onDragEnd = onDragEnd;
        this.onDragStart = onDragStart;
    }

    /**
     * Receives the box scope, the composer and the change bits as untyped arguments, and always
     * returns Unit; when the composer allows a skip it only jumps to the group end.
     */
    @Override
    public final Object renderContent(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScope itemSize = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Calling getClass on the scope throws a NullPointerException for a null scope before any
        // work starts.
        itemSize.getClass();
        // The bits under mask 6 record whether the scope changed; if the caller left them unset,
        // the composer is asked, and 4 (changed) or 2 (unchanged) is recorded.
        if ((changed & 6) == 0) {
            changed |= composer.changed(itemSize) ? 4 : 2;
        }
        // Skipping is allowed only when the bits under mask 19 equal exactly 18, for example
        // changed = 18 with the scope recorded as unchanged (2) and bit 1 clear; any other pattern
        // forces execution.
        boolean notSkippable = (changed & 19) != 18;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(notSkippable, changed & 1)) {
            double height = Dimension.maxHeight(itemSize);
            double scale = this.scale;
            // Available height in grid units: a max height of 400 at scale 2 gives 200.
            double scaledHeight = height / scale;
            List list = this.items;
            // Finds the largest row + rowSpan over all items, which is the number of rows in use;
            // it is null when there are no items.
            Iterator iterator = list.iterator();
            Integer maxRowEnd;
            if (!iterator.hasNext()) {
                maxRowEnd = null;
            } else {
                LayoutBox layoutBox = (LayoutBox) iterator.next();
                maxRowEnd = layoutBox.row + layoutBox.rowSpan;
                while (iterator.hasNext()) {
                    LayoutBox layoutBox2 = (LayoutBox) iterator.next();
                    Integer rowEnd = layoutBox2.row + layoutBox2.rowSpan;
                    if (maxRowEnd.compareTo(rowEnd) < 0) {
                        maxRowEnd = rowEnd;
                    }
                }
            }
            int rowCount = maxRowEnd != null ? maxRowEnd : 0;
            ControlModel controlModel = this.controlModel;
            // The content is at least the visible height and at least rowCount cells of 72 with
            // verticalGap between neighbours: 3 rows with gap 8 give 8*2 + 3*72 = 232, which beats
            // a scaledHeight of 200.
            double contentHeight = Math.max(scaledHeight, rowCount == 0 ? 0 : (controlModel.getGrid().getVerticalGap() * (rowCount - 1)) + (rowCount * 72));
            ScrollState scrollState = ScrollKt.rememberScrollState(0, composerImpl, 0, 1);
            String str = this.selectedId;
            // The height is cached and recomputed only on the first composition or when selectedId
            // changes.
            boolean selectedChanged = composerImpl.changed(str);
            Object rememberedHeight = composerImpl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (selectedChanged || rememberedHeight == empty) {
                rememberedHeight = Double.valueOf(contentHeight);
                composerImpl.updateRememberedValue(rememberedHeight);
            }
            double rememberedValue = ((Number) rememberedHeight).doubleValue();
            // While an item is selected the cached height wins, so moving or resizing items does
            // not change the scrollable height until the selection changes; with no selection the
            // live value is used.
            if (str != null) {
                contentHeight = rememberedValue;
            }
            // Converts back to layout units: 232 at scale 2 gives 464 for the inner box height.
            double scaledContentHeight = contentHeight * scale;
            // The free-cell list is cached and rebuilt only on the first composition or when the
            // items list is reported changed.
            boolean itemsChanged = composerImpl.changed(list);
            Object emptyCells = composerImpl.rememberedValue();
            if (itemsChanged || emptyCells == empty) {
                Iterator iterator2 = list.iterator();
                Integer maxRowEnd2;
                if (!iterator2.hasNext()) {
                    maxRowEnd2 = null;
                } else {
                    LayoutBox layoutBox4 = (LayoutBox) iterator2.next();
                    maxRowEnd2 = layoutBox4.row + layoutBox4.rowSpan;
                    while (iterator2.hasNext()) {
                        LayoutBox layoutBox5 = (LayoutBox) iterator2.next();
                        Integer rowEnd2 = layoutBox5.row + layoutBox5.rowSpan;
                        if (maxRowEnd2.compareTo(rowEnd2) < 0) {
                            maxRowEnd2 = rowEnd2;
                        }
                    }
                }
                if (maxRowEnd2 != null) {
                    int rows = maxRowEnd2;
                    // Collects every cell covered by any item's row and column spans; overlapping
                    // items add the same cell only once.
                    HashSetBuilder occupied = new HashSetBuilder();
                    for (LayoutBox layoutBox7 : (List<LayoutBox>) list) {
                        int row = layoutBox7.row;
                        int rowEnd = row + layoutBox7.rowSpan;
                        for (; row < rowEnd; row++) {
                            int column = layoutBox7.column;
                            int columnEnd = column + layoutBox7.columnSpan;
                            for (; column < columnEnd; column++) {
                                occupied.add(new ControlEmptyCell(row, column));
                            }
                        }
                    }
                    HashSetBuilder occupiedCells = ListBuild.build(occupied);
                    CellListBuilder cellListBuilder = ItemListUtils.createBuilder();
                    // Scans rows 0 to rows-1 across a fixed four columns and keeps the cells not
                    // covered. One item at row 0, column 1 spanning 2 rows and 2 columns gives
                    // rows = 2 and free cells (0,0), (0,3), (1,0), (1,3).
                    for (int row = 0; row < rows; row++) {
                        for (int column = 0; column < 4; column++) {
                            ControlEmptyCell controlEmptyCell = new ControlEmptyCell(row, column);
                            // The lookup only finds a freshly built cell if ControlEmptyCell
                            // treats equal row and column as the same key.
                            if (!occupiedCells.backingMap.containsKey(controlEmptyCell)) {
                                cellListBuilder.add(controlEmptyCell);
                            }
                        }
                    }
                    emptyCells = ItemListUtils.build(cellListBuilder);
                } else {
                    // With no items the cached value is EmptyItemList.INSTANCE.
                    emptyCells = EmptyItemList.INSTANCE;
                }
                composerImpl.updateRememberedValue(emptyCells);
            }
            Iterable emptyCellList = (List) emptyCells;
            double cellSize = 72.0 * scale;
            // Despite its name, this is the scaled horizontal step between column origins, cell
            // width plus gap: gap 8 at scale 1.5 gives 120.
            double horizontalGap = (controlModel.getGrid().getHorizontalGap() + 72) * scale;
            // Row height plus gap in grid units; it is scaled just below into verticalStep.
            int verticalGap = controlModel.getGrid().getVerticalGap() + 72;
            Object offsetState = composerImpl.rememberedValue();
            double verticalStep = verticalGap * scale;
            // Created once: a snapshot state holding a Timeout whose value starts at 0 and is read
            // as every item's offset.
            if (offsetState == empty) {
                offsetState = SnapshotStateKt.mutableStateOf(new Timeout(0L), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(offsetState);
            }
            MutableState mutableStateHolder = (MutableState) offsetState;
            Object loggerState = composerImpl.rememberedValue();
            // Created once and handed to both drag callbacks of every item.
            if (loggerState == empty) {
                loggerState = new AnalyticsLogger(0L);
                composerImpl.updateRememberedValue(loggerState);
            }
            AnalyticsLogger analyticsLogger = (AnalyticsLogger) loggerState;
            Object selectionState = composerImpl.rememberedValue();
            // Created once; holds the current SelectedItemState, or null.
            if (selectionState == empty) {
                selectionState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(selectionState);
            }
            MutableState mutableStateHolder2 = (MutableState) selectionState;
            boolean selectable = this.selectable;
            // True only when selection is enabled and no item holds the selection state.
            boolean noSelection = selectable && ((SelectedItemState) mutableStateHolder2.getValue()) == null;
            SelectedItemState selection = (SelectedItemState) mutableStateHolder2.getValue();
            Long l = selection != null ? Long.valueOf(selection.key) : null;
            // ItemsEffect is rebuilt when the list is a different instance, not merely an unequal
            // one; it gets the list and the selection state.
            boolean itemsInstanceChanged = composerImpl.changedInstance(list);
            Object effect = composerImpl.rememberedValue();
            if (itemsInstanceChanged || effect == empty) {
                effect = new ItemsEffect(list, mutableStateHolder2, null, 0);
                composerImpl.updateRememberedValue(effect);
            }
            SharedHelpers.rememberLatestEffect2(l, list, (Function2) effect, composerImpl);
            boolean scrollEnabled = this.draggable && str == null;
            Modifier scrollModifier = ScrollKt.verticalScroll(ColorTokens3.fillMaxSize, scrollState, scrollEnabled, null, false);
            Alignment screenKey = Defaults3.TOP_START;
            // Both boxes align to the top start, so children sit at their offsets from the
            // top-left corner.
            MeasurePolicy layoutPolicy = BoxLayout.measurePolicy(screenKey, false);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier = WidgetUtils4.materialize(composerImpl, scrollModifier);
            ComposeUiNode.Companion.getClass();
            ComposeApplier composeApplier = ComposeNodeFactory.factory;
            // Outer box node: a new node is created on first insertion and the existing one is
            // reused after that; then its policy, locals, key hash and modifier are applied.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeApplier);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.setComposeValue(composerImpl, layoutPolicy, ComposeNodeFactory.setPolicy);
            WidgetRenderer.setComposeValue(composerImpl, localMap, ComposeNodeFactory.setLocalMap);
            WidgetRenderer.setComposeValue(composerImpl, Integer.valueOf(keyHash), ComposeNodeFactory.setKeyHash);
            WidgetRenderer.recordSideEffect(composerImpl, ComposeNodeFactory.sideEffect);
            WidgetRenderer.setComposeValue(composerImpl, materializedModifier, ComposeNodeFactory.setModifier);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The inner box fills the width and is scaledContentHeight tall; being taller than the
            // outer box is what gives the scroll room to move.
            Modifier contentModifier = ColorTokens3.height(ColorTokens3.fillMaxWidth(emptyModifier, 1.0f), (float) scaledContentHeight);
            MeasurePolicy layoutPolicy2 = BoxLayout.measurePolicy(screenKey, false);
            int keyHash2 = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier materializedModifier2 = WidgetUtils4.materialize(composerImpl, contentModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeApplier);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.setComposeValue(composerImpl, layoutPolicy2, ComposeNodeFactory.setPolicy);
            WidgetRenderer.setComposeValue(composerImpl, localMap2, ComposeNodeFactory.setLocalMap);
            CarouselIndexWrapper.applyKeyHash(keyHash2, composerImpl, ComposeNodeFactory.setKeyHash, composerImpl, ComposeNodeFactory.sideEffect);
            WidgetRenderer.setComposeValue(composerImpl, materializedModifier2, ComposeNodeFactory.setModifier);
            // The two branches use different group keys, so toggling showEmptyCells replaces the
            // group instead of matching it against old content.
            if (this.showEmptyCells) {
                composerImpl.startReplaceGroup(818500187);
                Iterator cellIterator = emptyCellList.iterator();
                while (cellIterator.hasNext()) {
                    ControlEmptyCell controlEmptyCell2 = (ControlEmptyCell) cellIterator.next();
                    int row = controlEmptyCell2.row;
                    int column = controlEmptyCell2.column;
                    // Keys each placeholder by its row and column, so a cell keeps its slot when
                    // the list around it changes.
                    composerImpl.startMovableGroup(1789172960, "empty-" + row + "-" + column);
                    // Draws a placeholder square at x = column * horizontalGap and y = row *
                    // verticalStep, with side cellSize; with a step of 120, column 2 lands at 240.
                    BoxKt.Box(BackgroundModifiers.background(ColorTokens3.size(WidgetUtils8.withOffset(emptyModifier, (float) (column * horizontalGap), (float) (controlEmptyCell2.row * verticalStep)), (float) cellSize), ColorTokens2.placeholder, CellShapes.DEFAULT), composerImpl, 0);
                    composerImpl.endReplaceGroup();
                }
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(819230547);
                composerImpl.endReplaceGroup();
            }
            composerImpl.startReplaceGroup(-804851287);
            // Items are drawn in the order given by GridItemOrder(11); inside a Box, later
            // children are drawn over earlier ones.
            for (LayoutBox layoutBox : (List<LayoutBox>) CollectionsKt.sortedWith(list, new GridItemOrder(11))) {
                String id = layoutBox.id;
                BaseControlItemEntity entity = (BaseControlItemEntity) this.entitiesById.get(id);
                // An item whose entity is missing gets no group and no callbacks.
                if (entity != null) {
                    composerImpl.startMovableGroup(1495598979, id);
                    boolean expanded = this.expandedIds.contains(id);
                    boolean collapsed = this.collapsedIds.contains(id);
                    // False for every item when nothing is selected, since str may be null.
                    boolean isSelected = id.equals(str);
                    long offset = ((Timeout) mutableStateHolder.getValue()).value;
                    SelectedItemState itemSelection = (SelectedItemState) mutableStateHolder2.getValue();
                    // Only the item that owns the selection state receives it; all the others get
                    // null.
                    if (itemSelection == null || !itemSelection.itemId.equals(id)) {
                        itemSelection = null;
                    }
                    Function1 function1 = this.onItemClick;
                    // Each callback is remembered and rebuilt only when its handler or this item's
                    // LayoutBox changes. The remembered slots are read in a fixed sequence, so
                    // adding, removing or reordering any rememberedValue call here shifts every
                    // slot that follows.
                    boolean clickChanged = composerImpl.changed(function1) | composerImpl.changed(layoutBox);
                    Object clickCallback = composerImpl.rememberedValue();
                    if (clickChanged || clickCallback == empty) {
                        clickCallback = new ItemCallback(function1, layoutBox, 0);
                        composerImpl.updateRememberedValue(clickCallback);
                    }
                    Function0 function0 = (Function0) clickCallback;
                    Function1 function12 = this.onItemLongClick;
                    boolean longClickChanged = composerImpl.changed(function12) | composerImpl.changed(layoutBox);
                    Object longClickCallback = composerImpl.rememberedValue();
                    if (longClickChanged || longClickCallback == empty) {
                        longClickCallback = new ItemCallback(function12, layoutBox, 1);
                        composerImpl.updateRememberedValue(longClickCallback);
                    }
                    Function0 function02 = (Function0) longClickCallback;
                    Function1 function13 = this.onItemChanged;
                    boolean changeChanged = composerImpl.changed(function13) | composerImpl.changed(layoutBox);
                    Object changeCallback = composerImpl.rememberedValue();
                    if (changeChanged || changeCallback == empty) {
                        // Besides the handler and the item, the change callback also gets the
                        // selection and offset states.
                        changeCallback = new GridDragStart(function13, layoutBox, mutableStateHolder2, mutableStateHolder, 5);
                        composerImpl.updateRememberedValue(changeCallback);
                    }
                    Function0 function03 = (Function0) changeCallback;
                    ComposableFunction4 composableFunction4 = this.dragHandler;
                    boolean dragChanged = composerImpl.changed(composableFunction4) | composerImpl.changed(layoutBox);
                    Object dragCallback = composerImpl.rememberedValue();
                    if (dragChanged || dragCallback == empty) {
                        dragCallback = new GridItemMove(composableFunction4, layoutBox, mutableStateHolder, 2);
                        composerImpl.updateRememberedValue(dragCallback);
                    }
                    ComposableFunction3 composableFunction3 = (ComposableFunction3) dragCallback;
                    Function0 dragEnd = this.onDragEnd;
                    boolean dragEndChanged = composerImpl.changed(layoutBox) | composerImpl.changed(dragEnd);
                    Object dragEndCallback = composerImpl.rememberedValue();
                    if (dragEndChanged || dragEndCallback == empty) {
                        // The drag end and drag start callbacks share the logger and both states;
                        // the last argument, 0 or 1, tells them apart.
                        dragEndCallback = new DragCallback(layoutBox, dragEnd, analyticsLogger, mutableStateHolder, mutableStateHolder2, 0);
                        composerImpl.updateRememberedValue(dragEndCallback);
                    }
                    Function1 function14 = (Function1) dragEndCallback;
                    Function0 dragStart = this.onDragStart;
                    boolean dragStartChanged = composerImpl.changed(layoutBox) | composerImpl.changed(dragStart);
                    Object dragStartCallback = composerImpl.rememberedValue();
                    if (dragStartChanged || dragStartCallback == empty) {
                        dragStartCallback = new DragCallback(layoutBox, dragStart, analyticsLogger, mutableStateHolder, mutableStateHolder2, 1);
                        composerImpl.updateRememberedValue(dragStartCallback);
                    }
                    Function1 function15 = (Function1) dragStartCallback;
                    // Remembered once with no key, since it captures only the selection holder,
                    // which never changes after creation.
                    Object selectionCallback = composerImpl.rememberedValue();
                    if (selectionCallback == empty) {
                        selectionCallback = new SelectionCallback(5, mutableStateHolder2);
                        composerImpl.updateRememberedValue(selectionCallback);
                    }
                    // Positions and draws the item; every flag, the shared state and all callbacks
                    // meet here.
                    ControlEditItemKt.PositionedControlItem(entity, layoutBox, controlModel, scale, expanded, collapsed, isSelected, this.activeItem, offset, selectable, noSelection, itemSelection, function0, function02, function03, composableFunction3, function14, function15, (Function1) selectionCallback, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                }
            }
            // Closes the inner and outer box nodes opened above.
            ComposeGroups.endNodes(composerImpl, false, true, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
