/*
 * Four Compose callbacks, each a Function2 that takes a composer and a second argument it never
 * reads. PositionedItemContent draws one placed tile by handing its captured fields to
 * ControlEditTiles.tile. The other three are restarts. Each one keeps every argument of one
 * ControlEditItemKt composable plus the changed mask that call received. When invoked, it calls
 * that composable again with the composer it is given and ChangedFlags.update of the mask with bit
 * 1 set.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.dalsaren.worldroid.control.entity.BaseControlItemEntity;
import com.dalsaren.worldroid.control.entity.ControlModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/*
 * control_theme_edit_layout's tile lambdas the first commit names but gives no body (written from
 * their one caller, ControlEditItemKt): the tile's content and the two restarts.
 */

/** The tile's content inside DeleteButton's box: ControlEditTiles.tile with the tile's state. */
final class PositionedItemContent implements Function2 {
    /**
     * When true, tile translates the tile by dragOffsetPx and ignores any selection, because the
     * dragged case is checked first.
     */
    private final boolean dragged;
    /**
     * The drag offset, packed as two float bit patterns: x in the high 32 bits, y in the low 32.
     * tile unpacks it with unpackOffset.
     */
    private final long dragOffsetPx;
    /**
     * Used only when the tile is not being dragged. If non-null, tile translates by
     * selectionOffset's current value; if null, the offset is zero.
     */
    private final SelectedItemState selection;
    private final Animatable selectionOffset;
    /**
     * Read as a Float and applied to both scaleX and scaleY of the tile's graphics layer.
     */
    private final State dragScale;
    /**
     * Read as a Dp and converted to pixels with the layer's density to set the shadow elevation.
     */
    private final State dragShadow;
    private final Shape shape;
    private final BaseControlItemEntity entity;
    private final boolean editable;
    /**
     * When true, the Remove text is hidden even if editable is true.
     */
    private final boolean removing;
    /**
     * Invoked only from the Remove text's click, which exists only while editable is true and
     * removing is false.
     */
    private final Function0 onRemove;

    PositionedItemContent(boolean dragged, long dragOffsetPx, SelectedItemState selection, Animatable selectionOffset,
            State dragScale, State dragShadow, Shape shape, BaseControlItemEntity entity, double scale, boolean editable,
            boolean removing, boolean canDrag, Function0 onRemove) {
        this.dragged = dragged;
        this.dragOffsetPx = dragOffsetPx;
        this.selection = selection;
        this.selectionOffset = selectionOffset;
        this.dragScale = dragScale;
        this.dragShadow = dragShadow;
        this.shape = shape;
        this.entity = entity;
        this.editable = editable;
        this.removing = removing;
        this.onRemove = onRemove;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Both trailing masks are 0, so this call passes no changed or default bits to tile.
        ControlEditTiles.tile(dragged, dragOffsetPx, selection, selectionOffset, dragScale, dragShadow, shape, entity, editable,
                removing, onRemove, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}

/** DeleteButton's restart: runs it again with the same arguments. */
final class DeleteButtonRestart implements Function2 {
    /**
     * The remaining fields are DeleteButton's arguments, passed back to it in the same order on
     * each restart.
     */
    private final boolean isEditMode;
    private final boolean isDraggedControl;
    private final Function0 onClick;
    private final Modifier modifier;
    private final ComposableLambda content;
    /**
     * The mask from the call being restarted. Every restart reuses it unchanged, so repeated
     * restarts pass the same value.
     */
    private final int changed;

    DeleteButtonRestart(boolean isEditMode, boolean isDraggedControl, Function0 onClick, Modifier modifier, ComposableLambda content,
            int changed) {
        this.isEditMode = isEditMode;
        this.isDraggedControl = isDraggedControl;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Bit 1 is ORed into the stored mask before ChangedFlags.update. For example, a stored
        // 0b110 becomes 0b111. The force argument is ignored.
        ControlEditItemKt.DeleteButton(isEditMode, isDraggedControl, onClick, modifier, content, (Composer) composer,
                ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}

/** PositionedControlItem's restart: runs it again with the same arguments. */
final class PositionedControlItemRestart implements Function2 {
    private final BaseControlItemEntity entity;
    private final LayoutBox currentBox;
    private final ControlModel model;
    private final double scale;
    private final boolean isMoveMode;
    private final boolean isSaving;
    private final boolean isEditMode;
    private final LayoutBox dragOriginBox;
    /**
     * Packed the same way as PositionedItemContent's dragOffsetPx: x in the high 32 bits, y in the
     * low 32.
     */
    private final long dragOffsetPx;
    private final boolean hasDragMoved;
    private final boolean canDrag;
    private final SelectedItemState selectedItemState;
    private final Function0 onEnter;
    private final Function0 onExit;
    private final Function0 onDragFinished;
    /**
     * Typed as the drag content that DragPointerHandler calls renderContent on, with whole cells
     * moved and the packed offset.
     */
    private final ComposableFunction3 content;
    private final Function1 onDragStarted;
    private final Function1 onDragMoved;
    private final Function1 onDeleteItem;
    /**
     * Restarts with this mask, after bit 1 is set, rather than with any newer value.
     */
    private final int changed;

    PositionedControlItemRestart(BaseControlItemEntity entity, LayoutBox currentBox, ControlModel model, double scale,
            boolean isMoveMode, boolean isSaving, boolean isEditMode, LayoutBox dragOriginBox, long dragOffsetPx,
            boolean hasDragMoved, boolean canDrag, SelectedItemState selectedItemState, Function0 onEnter, Function0 onExit,
            Function0 onDragFinished, ComposableFunction3 content, Function1 onDragStarted, Function1 onDragMoved,
            Function1 onDeleteItem, int changed) {
        this.entity = entity;
        this.currentBox = currentBox;
        this.model = model;
        this.scale = scale;
        this.isMoveMode = isMoveMode;
        this.isSaving = isSaving;
        this.isEditMode = isEditMode;
        this.dragOriginBox = dragOriginBox;
        this.dragOffsetPx = dragOffsetPx;
        this.hasDragMoved = hasDragMoved;
        this.canDrag = canDrag;
        this.selectedItemState = selectedItemState;
        this.onEnter = onEnter;
        this.onExit = onExit;
        this.onDragFinished = onDragFinished;
        this.content = content;
        this.onDragStarted = onDragStarted;
        this.onDragMoved = onDragMoved;
        this.onDeleteItem = onDeleteItem;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Arguments are passed strictly in constructor order. Several neighbours share a type
        // (three Function0 callbacks, three Function1 callbacks, several booleans), so a swap
        // would still compile but re-run the item with mixed-up values.
        ControlEditItemKt.PositionedControlItem(entity, currentBox, model, scale, isMoveMode, isSaving, isEditMode, dragOriginBox,
                dragOffsetPx, hasDragMoved, canDrag, selectedItemState, onEnter, onExit, onDragFinished, content, onDragStarted,
                onDragMoved, onDeleteItem, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}

/** EditItemOverlay's restart: runs it again with the same arguments. */
final class EditItemOverlayRestart implements Function2 {
    private final ControlModel model;
    /**
     * Raw collection types: nothing here checks their element types. They are passed straight
     * through to EditItemOverlay.
     */
    private final java.util.Map itemScope;
    private final java.util.List itemEntities;
    private final java.util.Set activeIds;
    private final java.util.Set imageIds;
    /**
     * Handed to EditItemOverlay as is. This class never reads or checks it.
     */
    private final String editSource;
    private final LayoutBox dragOriginBox;
    private final boolean hasDragMoved;
    private final boolean isSaving;
    private final boolean isMoveMode;
    private final boolean isEditMode;
    private final Function1 onOpenMediaPicker;
    private final Function1 onResize;
    private final Function1 onUpdateTitle;
    private final ComposableFunction4 editPalette;
    private final Function0 clearEdit;
    private final Function0 saveLayout;
    private final Modifier modifier;
    /**
     * As in the other restarts, only this stored mask feeds ChangedFlags.update.
     */
    private final int changed;

    EditItemOverlayRestart(ControlModel model, java.util.Map itemScope, java.util.List itemEntities, java.util.Set activeIds,
            java.util.Set imageIds, String editSource, LayoutBox dragOriginBox, boolean hasDragMoved, boolean isSaving,
            boolean isMoveMode, boolean isEditMode, Function1 onOpenMediaPicker, Function1 onResize, Function1 onUpdateTitle,
            ComposableFunction4 editPalette, Function0 clearEdit, Function0 saveLayout, Modifier modifier, int changed) {
        this.model = model;
        this.itemScope = itemScope;
        this.itemEntities = itemEntities;
        this.activeIds = activeIds;
        this.imageIds = imageIds;
        this.editSource = editSource;
        this.dragOriginBox = dragOriginBox;
        this.hasDragMoved = hasDragMoved;
        this.isSaving = isSaving;
        this.isMoveMode = isMoveMode;
        this.isEditMode = isEditMode;
        this.onOpenMediaPicker = onOpenMediaPicker;
        this.onResize = onResize;
        this.onUpdateTitle = onUpdateTitle;
        this.editPalette = editPalette;
        this.clearEdit = clearEdit;
        this.saveLayout = saveLayout;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Same ordering rule as the item restart: the callbacks share types, so a wrong argument
        // position fails silently rather than at compile time.
        ControlEditItemKt.EditItemOverlay(model, itemScope, itemEntities, activeIds, imageIds, editSource, dragOriginBox, hasDragMoved,
                isSaving, isMoveMode, isEditMode, onOpenMediaPicker, onResize, onUpdateTitle, editPalette, clearEdit, saveLayout,
                modifier, (Composer) composer, ChangedFlags.update(changed | 1));
        return Unit.INSTANCE;
    }
}
