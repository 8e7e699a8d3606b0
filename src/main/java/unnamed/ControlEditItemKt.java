/*
 * Lays out the control grid's edit view. EditItemOverlay passes its inputs to a full-size grid
 * container through a remembered content lambda. PositionedControlItem turns a grid box into a dp
 * position and size, animates moves, selection offsets, scale and shadow, attaches an optional
 * drag handler, and renders through DeleteButton. DeleteButton fades and shrinks its content by
 * multiplying two animated values with two remembered ghost Animatables. snapOffset turns a drag
 * delta into a whole number of grid cells. The composables report each parameter as changed or
 * unchanged in a dirty mask, skip their body when nothing reports a change, and register a restart
 * scope that re-invokes them with the same arguments.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import com.dalsaren.worldroid.control.entity.BaseControlItemEntity;
import com.dalsaren.worldroid.control.entity.ControlModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class ControlEditItemKt {
    /**
     * Reflection references for the delegated controlEditItemAlpha and controlEditItemScale
     * properties on the semantics receiver, each typed to return a float.
     */
    public static final KProperty[] $$delegatedProperties = {new PropertyReference1Impl(ControlEditItemKt.class, "controlEditItemAlpha",
            "getControlEditItemAlpha(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)F", 1),
            new PropertyReference1Impl(ControlEditItemKt.class, "controlEditItemScale",
            "getControlEditItemScale(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)F", 1)};
    /**
     * Serves as the merge policy of both semantics keys below.
     */
    public static final EditItemLambda semanticsHelper = new EditItemLambda(0);
    /**
     * Named keys under which an item's alpha and scale can be read from the semantics tree.
     */
    public static final SemanticsPropertyKey alphaKey = new SemanticsPropertyKey("ControlEditItemAlpha", semanticsHelper);
    public static final SemanticsPropertyKey scaleKey = new SemanticsPropertyKey("ControlEditItemScale", semanticsHelper);
    // Packed pair of floats (0.5, 0.5).
    public static final long centerOffset = (long) Float.floatToRawIntBits(0.5F) << 32
            | Float.floatToRawIntBits(0.5F) & 0xffffffffL;
    /**
     * Set in the static block from one black base color, with 0.16 and 0.22 passed as the alpha
     * argument to DurationValue.withAlpha.
     */
    public static final long lowAlphaColor;
    public static final long highAlphaColor;

    static {
        long baseColor = ColorKt.Color(android.graphics.Color.BLACK);
        lowAlphaColor = DurationValue.withAlpha(0.16F, baseColor);
        highAlphaColor = DurationValue.withAlpha(0.22F, baseColor);
    }

    /**
     * Checks the required inputs, builds the dirty mask, and renders a GridContainer whose content
     * is a ControlPanelContent holding every input except the modifier. The caller's modifier is
     * applied before fillMaxSize, so it sits outside the filled area.
     */
    public static final void EditItemOverlay(
            ControlModel model,
            Map itemScope,
            List itemEntities,
            Set activeIds,
            Set imageIds,
            String editSource,
            LayoutBox dragOriginBox,
            boolean hasDragMoved,
            boolean isSaving,
            boolean isMoveMode,
            boolean isEditMode,
            Function1 onOpenMediaPicker,
            Function1 onResize,
            Function1 onUpdateTitle,
            ComposableFunction4 editPalette,
            Function0 clearEdit,
            Function0 saveLayout,
            Modifier modifier,
            Composer composer,
            int changed
    ) {
        // Every reference parameter except editSource, dragOriginBox and modifier must be
        // non-null; a null one throws before any composition work starts.
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(itemScope, "itemScope");
        Intrinsics.checkNotNullParameter(itemEntities, "itemEntities");
        Intrinsics.checkNotNullParameter(activeIds, "activeIds");
        Intrinsics.checkNotNullParameter(imageIds, "imageIds");
        Intrinsics.checkNotNullParameter(onOpenMediaPicker, "onOpenMediaPicker");
        Intrinsics.checkNotNullParameter(onResize, "onResize");
        Intrinsics.checkNotNullParameter(onUpdateTitle, "onUpdateTitle");
        Intrinsics.checkNotNullParameter(editPalette, "editPalette");
        Intrinsics.checkNotNullParameter(clearEdit, "clearEdit");
        Intrinsics.checkNotNullParameter(saveLayout, "saveLayout");
        Composer fp = composer;
        fp.startRestartGroup(1330626673);
        // Each parameter fills a three-bit slot, setting the higher bit if the composer saw a new
        // value and the lower bit if not. For example, model adds 4 when changed and 2 when
        // unchanged; the slots continue across dirty and dirty1.
        int dirty = changed | (fp.changedInstance(model) ? 4 : 2) | (fp.changedInstance(itemScope) ? 32 : 16) | (fp.changedInstance(itemEntities) ? 256 : 128)
                | (fp.changedInstance(activeIds) ? 2048 : 1024) | (fp.changedInstance(imageIds) ? 16384 : 8192);
        dirty |= fp.changed(editSource) ? 131072 : 65536;
        dirty |= fp.changed(dragOriginBox) ? 1048576 : 524288;
        dirty |= (fp.changed(hasDragMoved) ? 8388608 : 4194304) | (fp.changed(isSaving) ? 67108864 : 33554432)
                | (fp.changed(isMoveMode) ? 536870912 : 268435456);
        int dirty1 = (fp.changed(isEditMode) ? 4 : 2) | (fp.changedInstance(onOpenMediaPicker) ? 32 : 16) | (fp.changedInstance(onResize) ? 256 : 128)
                | (fp.changedInstance(onUpdateTitle) ? 2048 : 1024) | (fp.changedInstance(editPalette) ? 16384 : 8192)
                | (fp.changedInstance(clearEdit) ? 131072 : 65536) | (fp.changedInstance(saveLayout) ? 1048576 : 524288)
                | (fp.changed(modifier) ? 8388608 : 4194304);
        // The body runs when any slot differs from the all-unchanged pattern, with the low bit of
        // dirty passed on as the force flag; otherwise the composer skips to the group end and
        // keeps the last output.
        if (fp.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x492493) != 4793490, dirty & 1)) {
            fp.startDefaults();
            // With the force bit set and defaults still valid, the defaults group is skipped; the
            // group holds nothing else, since no parameter has a default.
            if ((changed & 1) != 0 && !fp.getDefaultsInvalid()) {
                fp.skipToGroupEnd();
            }
            fp.endDefaults();
            // rememberComposableLambda keeps one lambda identity across recompositions while
            // updating the ControlPanelContent inside it, so GridContainer doesn't receive a new
            // lambda instance each time.
            GridContainer.render(modifier.then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)), null,
                    ComposableLambdas.rememberComposableLambda(1405035591,
                    new ControlPanelContent(model, hasDragMoved, itemEntities, editSource, isMoveMode, isEditMode,
                    isSaving, itemScope, activeIds, imageIds, dragOriginBox, onOpenMediaPicker, onResize,
                    onUpdateTitle, editPalette, clearEdit, saveLayout), fp), fp, 3072, 6);
        } else {
            fp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = fp.endRestartGroup();
        if (scope != null) {
            // Lets the composer re-run this function on its own when state it read changes,
            // passing the original changed flags rather than the computed dirty mask.
            scope.updateScope(new EditItemOverlayRestart(model, itemScope, itemEntities, activeIds, imageIds, editSource,
                    dragOriginBox, hasDragMoved, isSaving, isMoveMode, isEditMode, onOpenMediaPicker, onResize,
                    onUpdateTitle, editPalette, clearEdit, saveLayout, modifier, changed));
        }
    }

    /**
     * Wraps content in a Box-style layout node whose graphics layer and semantics use a combined
     * alpha and scale. These are the values animated by isEditMode multiplied by ghost Animatables
     * seeded from isDraggedControl. onClick reaches only the launched effect, through
     * rememberUpdatedState.
     */
    public static final void DeleteButton(
            boolean isEditMode,
            boolean isDraggedControl,
            Function0 onClick,
            Modifier modifier,
            ComposableLambda content,
            Composer composer,
            int changed
    ) {
        Composer fp = composer;
        fp.startRestartGroup(1492170696);
        int dirty;
        // A nonzero slot in changed means the caller already knows whether that parameter changed,
        // so the composer comparison is made only when the slot is zero.
        if ((changed & 6) == 0) {
            dirty = (fp.changed(isEditMode) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= fp.changed(isDraggedControl) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= fp.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= fp.changed(modifier) ? 2048 : 1024;
        }
        int dirtyWithContent = (changed & 0x6000) == 0 ? dirty | (fp.changedInstance(content) ? 16384 : 8192) : dirty;
        if (fp.shouldExecute((dirtyWithContent & 0x2493) != 9362, dirtyWithContent & 1)) {
            // When isEditMode is true, alpha fades to 0 and scale shrinks to 0.72 over 200 ms;
            // when false, both return to 1. The 0.01 is the visibility threshold at which the
            // animation counts as settled.
            State appearAlpha = AnimateAsStateKt.animateFloatAsState(isEditMode ? 0.0F : 1.0F,
                    AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), 0.01F, "controlDeleteAlpha", null, fp, 0, 0);
            State appearScale = AnimateAsStateKt.animateFloatAsState(isEditMode ? 0.72F : 1.0F,
                    AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), 0.01F, "controlDeleteScale", null, fp, 0, 0);
            Object rememberedAlpha = fp.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedAlpha == empty) {
                // Seeded only on first composition, at 0.55 alpha and 0.92 scale when the control
                // is dragged. Later flips of isDraggedControl don't reseed these; only the effect
                // keyed on it below relaunches.
                rememberedAlpha = AnimatableKt.Animatable(isDraggedControl ? 0.55F : 1.0F, Spring.DefaultDisplacementThreshold);
                fp.updateRememberedValue(rememberedAlpha);
            }
            Animatable ghostAlpha = (Animatable) rememberedAlpha;
            Object rememberedScale = fp.rememberedValue();
            if (rememberedScale == empty) {
                rememberedScale = AnimatableKt.Animatable(isDraggedControl ? 0.92F : 1.0F, Spring.DefaultDisplacementThreshold);
                fp.updateRememberedValue(rememberedScale);
            }
            Animatable ghostScale = (Animatable) rememberedScale;
            // Lets the running effect call the newest onClick without being relaunched when only
            // the callback changes.
            State currentOnClick = SnapshotStateKt.rememberUpdatedState(onClick, fp, 0);
            Boolean effectKey = isDraggedControl;
            // (dirtyWithContent & 0x70) == 32 is isDraggedControl's changed bit. Any of these
            // conditions rebuilds the effect block, but LaunchedEffect restarts its coroutine only
            // when the isDraggedControl key changes.
            boolean effectChanged = (dirtyWithContent & 0x70) == 32 | fp.changedInstance(ghostAlpha) | fp.changedInstance(ghostScale)
                    | fp.changed(currentOnClick);
            Object effect = fp.rememberedValue();
            if (effectChanged || effect == empty) {
                DeleteButtonEffect created = new DeleteButtonEffect(isDraggedControl, ghostAlpha, ghostScale,
                        currentOnClick, null, 0);
                fp.updateRememberedValue(created);
                effect = created;
            }
            EffectsKt.LaunchedEffect(effectKey, (Function2) effect, fp, 0);
            // Both sources multiply. A dragged control outside edit mode starts at 0.55 × 1 = 0.55
            // alpha and 0.92 × 1 = 0.92 scale; in edit mode, alpha ends at 0 whatever the ghost
            // value.
            float appearAlphaValue = ((Number) appearAlpha.getValue()).floatValue();
            float alpha = ((Number) ghostAlpha.getValue()).floatValue() * appearAlphaValue;
            float appearScaleValue = ((Number) appearScale.getValue()).floatValue();
            float scale = ((Number) ghostScale.getValue()).floatValue() * appearScaleValue;
            // The layer and semantics blocks capture alpha and scale by value, so they are rebuilt
            // whenever either changes; otherwise the node would keep stale values.
            boolean layerChanged = fp.changed(alpha) | fp.changed(scale);
            Object layerBlock = fp.rememberedValue();
            if (layerChanged || layerBlock == empty) {
                layerBlock = new FloatPairLambda(alpha, scale, 1);
                fp.updateRememberedValue(layerBlock);
            }
            Modifier layered = GraphicsLayerModifierKt.graphicsLayer(modifier, (Function1) layerBlock);
            boolean semanticsChanged = fp.changed(alpha) | fp.changed(scale);
            Object semanticsBlock = fp.rememberedValue();
            if (semanticsChanged || semanticsBlock == empty) {
                semanticsBlock = new FloatPairLambda(alpha, scale, 2);
                fp.updateRememberedValue(semanticsBlock);
            }
            Modifier withSemantics = SemanticsModifierKt.semantics(layered, false, (Function1) semanticsBlock);
            // From here a Box-style layout node is emitted directly, with top-start alignment and
            // min constraints not propagated. The node is created while inserting and reused on
            // later compositions.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = Long.hashCode(fp.getCompoundKeyHash());
            CompositionLocalMap localMap = fp.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(fp, withSemantics);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            fp.startReusableNode();
            if (fp.getInserting()) {
                fp.createNode(nodeFactory);
            } else {
                fp.useNode();
            }
            Updaters.set(fp, measurePolicy, UiNodeSetters.SET_MEASURE_POLICY);
            Updaters.set(fp, localMap, UiNodeSetters.SET_LOCALS);
            Updaters.set(fp, compositeKeyHash, UiNodeSetters.SET_KEY_HASH);
            Updaters.reconcile(fp, UiNodeSetters.APPLY_DEFERRED);
            Updaters.set(fp, materialized, UiNodeSetters.SET_MODIFIER);
            // Invoking content inside the node makes its layouts the Box's children. Its change
            // bits move from DeleteButton's fifth slot down to the first-parameter slot.
            content.invoke(fp, dirtyWithContent >> 12 & 0xe);
            fp.endNode();
        } else {
            fp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = fp.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DeleteButtonRestart(isEditMode, isDraggedControl, onClick, modifier, content, changed));
        }
    }

    /**
     * Places one control at its grid cell in dp, using one of three position modes chosen below:
     * edit mode with a drag origin, a selection carried to a new cell, or a plain animated slide.
     * It then adds optional drag input, size and z-order, and renders the item through
     * DeleteButton.
     */
    public static final void PositionedControlItem(
            BaseControlItemEntity entity,
            LayoutBox currentBox,
            ControlModel model,
            double scale,
            boolean isMoveMode,
            boolean isSaving,
            boolean isEditMode,
            LayoutBox dragOriginBox,
            long dragOffsetPx,
            boolean hasDragMoved,
            boolean canDrag,
            SelectedItemState selectedItemState,
            Function0 onEnter,
            Function0 onExit,
            Function0 onDragFinished,
            ComposableFunction3 content,
            Function1 onDragStarted,
            Function1 onDragMoved,
            Function1 onDeleteItem,
            Composer composer,
            int changed
    ) {
        // The grid row, column and spans from currentBox drive every size and offset computed
        // below.
        int row = currentBox.row;
        int column = currentBox.column;
        int rowSpan = currentBox.rowSpan;
        int columnSpan = currentBox.columnSpan;
        Composer fp = composer;
        fp.startRestartGroup(-924361403);
        int dirty = changed | (fp.changed(entity) ? 4 : 2) | (fp.changed(currentBox) ? 32 : 16);
        dirty |= fp.changedInstance(model) ? 256 : 128;
        dirty |= fp.changed(scale) ? 2048 : 1024;
        dirty |= fp.changed(isMoveMode) ? 16384 : 8192;
        dirty |= fp.changed(isSaving) ? 131072 : 65536;
        dirty |= fp.changed(isEditMode) ? 1048576 : 524288;
        dirty |= (fp.changed(dragOriginBox) ? 8388608 : 4194304) | (fp.changed(dragOffsetPx) ? 67108864 : 33554432)
                | (fp.changed(hasDragMoved) ? 536870912 : 268435456);
        // onDeleteItem takes no comparison; its slot is preset so it always reads as unchanged,
        // and a new onDeleteItem alone doesn't make the body run.
        int dirty1 = 0x6000000 | (fp.changed(canDrag) ? 4 : 2) | (fp.changed(selectedItemState) ? 32 : 16)
                | (fp.changedInstance(onEnter) ? 256 : 128) | (fp.changedInstance(onExit) ? 2048 : 1024) | (fp.changedInstance(onDragFinished) ? 16384 : 8192)
                | (fp.changedInstance(content) ? 131072 : 65536) | (fp.changedInstance(onDragStarted) ? 1048576 : 524288)
                | (fp.changedInstance(onDragMoved) ? 8388608 : 4194304);
        if (fp.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x2492493) != 38347922, dirty & 1)) {
            Density density = fp.consume(CompositionLocalsKt.getLocalDensity());
            HapticFeedback haptics = fp.consume(CompositionLocalsKt.getLocalHapticFeedback());
            // The cell pitch is a 72-unit cell plus the gap, scaled, and an item spanning n cells
            // covers n cells and n − 1 gaps. For example, gap 8, scale 1, column 2 and columnSpan
            // 2 give cellWidth 80, targetX 160 and itemWidth 8 + 144 = 152.
            double cellWidth = (model.getGrid().getHorizontalGap() + 72) * scale;
            double cellHeight = (model.getGrid().getVerticalGap() + 72) * scale;
            double itemWidth = (model.getGrid().getHorizontalGap() * (columnSpan - 1) + columnSpan * 72) * scale;
            double itemHeight = (model.getGrid().getVerticalGap() * (rowSpan - 1) + rowSpan * 72) * scale;
            float targetX = (float) (column * cellWidth);
            SelectedItemState activeSelection = null;
            // Slides toward the new cell over 200 ms; these values set the position only when no
            // drag origin or selection overrides it.
            State animatedX = DpAnimations.animateDpAsState(targetX,
                    AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), "controlEditItemX", fp, 0, 0);
            float targetY = (float) (row * cellHeight);
            State animatedY = DpAnimations.animateDpAsState(targetY,
                    AnimationSpecKt.tween(200, 0, EasingKt.getFastOutSlowInEasing()), "controlEditItemY", fp, 0, 0);
            State currentBoxState = SnapshotStateKt.rememberUpdatedState(currentBox, fp, 0);
            // A selection counts only outside edit mode; in edit mode, selectedItemState is
            // ignored.
            if (selectedItemState != null && !isEditMode) {
                activeSelection = selectedItemState;
            }
            // Start offset that keeps the selected item where it was, measured from the new grid cell.
            long startOffset;
            if (activeSelection != null) {
                LayoutBox selectionBox = activeSelection.box;
                long selectionOffset = activeSelection.offset;
                // The box delta is converted to pixels so it can be added to the pixel offset. For
                // example, selection column 3, new column 1, an 80 dp cell at density 2 and offset
                // x 10 give startX = 2 × 160 + 10 = 330 px.
                float cellWidthPx = ((float) cellWidth) * density.getDensity();
                float cellHeightPx = ((float) cellHeight) * density.getDensity();
                // The offset is a packed pair with x in the high 32 bits and y in the low 32 bits;
                // startOffset is packed the same way.
                float offsetX = Float.intBitsToFloat((int) (selectionOffset >> 32));
                float startX = (selectionBox.column - column) * cellWidthPx + offsetX;
                float offsetY = Float.intBitsToFloat((int) (selectionOffset & 0xffffffffL));
                float startY = (selectionBox.row - row) * cellHeightPx + offsetY;
                startOffset = (long) Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(startY) & 0xffffffffL;
            } else {
                startOffset = 0L;
            }
            // The Animatable is recreated from startOffset only when the selection id changes;
            // other recompositions keep its current value.
            boolean selectionChanged = fp.changed(activeSelection != null ? Long.valueOf(activeSelection.id) : null);
            Object rememberedOffset = fp.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (selectionChanged || rememberedOffset == empty) {
                rememberedOffset = new Animatable(PackedOffset.boxed(startOffset), VectorConvertersKt.getVectorConverter(Offset.Companion), null, "Animatable");
                fp.updateRememberedValue(rememberedOffset);
            }
            Animatable dragOffset = (Animatable) rememberedOffset;
            // In edit mode the item springs to 1.05 scale and raises an 8 dp shadow over 140 ms;
            // leaving edit mode returns both to rest.
            float dragScaleTarget = isEditMode ? 1.05F : 1.0F;
            State dragScale = AnimateAsStateKt.animateFloatAsState(dragScaleTarget,
                    AnimationSpecKt.spring(0.85F, 600.0F, null), 0.01F, "controlEditDragScale", null, fp, 0, 0);
            State dragShadow = DpAnimations.animateDpAsState(isEditMode ? 8.0F : 0.0F,
                    AnimationSpecKt.tween(140, 0, EasingKt.getFastOutSlowInEasing()), "controlEditDragShadow", fp, 0, 0);
            // 1×1 items are circles. 1×2 and 2×1 items use a 50 percent corner, so their short
            // ends are fully round. Larger boxes get a corner of 20 × scale, for example 30 for a
            // 2×2 item at scale 1.5.
            RoundedCornerShape shape = columnSpan == 1 && rowSpan == 1 ? RoundedCornerShapeKt.getCircleShape()
                    : columnSpan == 1 && rowSpan == 2 || columnSpan == 2 && rowSpan == 1 ? RoundedCornerShapeKt.RoundedCornerShape(50)
                    : ControlModifiers.roundedCorner((float) (20.0 * scale));
            Long selectionKey = activeSelection != null ? Long.valueOf(activeSelection.id) : null;
            // The effect is keyed on the selection id, so LaunchedEffect restarts only when that
            // id changes; a rebuilt block with the same id keeps the running coroutine.
            boolean effectChanged = fp.changed(activeSelection) | fp.changedInstance(dragOffset);
            Object effect = fp.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new WidgetSuspendLambda(activeSelection, dragOffset, onDeleteItem, null);
                fp.updateRememberedValue(effect);
            }
            EffectsKt.LaunchedEffect(selectionKey, (Function2) effect, fp, 0);
            Modifier base = Modifier.Companion;
            Modifier positioned;
            // Each branch has its own replace group so remembered slots from one branch are never
            // read by another; the empty groups keep the structure aligned when the branch
            // switches.
            if (isEditMode && dragOriginBox != null) {
                fp.startReplaceGroup(1682976807);
                // The offset block is built from the drag origin cell's pixel position rather than
                // currentBox; for example, origin column 2 with an 80 dp cell at density 2 gives
                // originX 320.
                float originX = ((float) (dragOriginBox.column * cellWidth)) * density.getDensity();
                float originY = ((float) (dragOriginBox.row * cellHeight)) * density.getDensity();
                boolean originChanged = fp.changed(originX) | fp.changed(originY);
                Object offsetBlock = fp.rememberedValue();
                if (originChanged || offsetBlock == empty) {
                    offsetBlock = new FloatPairLambda(originX, originY, 0);
                    fp.updateRememberedValue(offsetBlock);
                }
                positioned = OffsetKt.offset(base, (Function1) offsetBlock);
                fp.endReplaceGroup();
            } else if (activeSelection != null) {
                fp.startReplaceGroup(747036509);
                fp.endReplaceGroup();
                // With a selection, the layout position goes straight to the new cell without the
                // slide animation; dragOffset, started at the old position, is handed to the
                // content instead.
                positioned = ComposeNodes.offset(base, targetX, targetY);
            } else {
                fp.startReplaceGroup(747038113);
                fp.endReplaceGroup();
                positioned = ComposeNodes.offset(base, ((Dp) animatedX.getValue()).getValue(), ((Dp) animatedY.getValue()).getValue());
            }
            Modifier dragModifier;
            // Drag input is attached only when canDrag is set and move mode is off.
            if (canDrag && !isMoveMode) {
                fp.startReplaceGroup(1683520516);
                // pointerInput restarts its gesture coroutine when the entity id, cell sizes or
                // haptics change. The handler object is rebuilt whenever currentBox, the drag
                // callbacks, content, haptics, density or cell sizes change, because it receives
                // them at construction.
                Object[] keys = {entity.getId(), cellWidth, cellHeight, haptics};
                boolean handlerChanged = (dirty1 & 0xe000) == 16384
                        | ((dirty & 0x70) == 32 | fp.changed(currentBoxState) | fp.changedInstance(haptics))
                        | (dirty1 & 0x1c00000) == 8388608 | (dirty1 & 0x380000) == 1048576 | fp.changed(density)
                        | (dirty1 & 0x70000) == 131072 | fp.changed(cellHeight) | fp.changed(cellWidth);
                Object handler = fp.rememberedValue();
                if (handlerChanged || handler == empty) {
                    handler = new DragPointerHandler(currentBox, haptics, onDragFinished, onDragMoved, onDragStarted,
                            density, content, cellHeight, cellWidth, currentBoxState);
                    fp.updateRememberedValue(handler);
                }
                dragModifier = SuspendingPointerInputFilterKt.pointerInput(base, keys, (PointerInputEventHandler) handler);
                fp.endReplaceGroup();
            } else {
                fp.startReplaceGroup(1686134405);
                fp.endReplaceGroup();
                dragModifier = base;
            }
            // Items in edit mode or carrying a selection draw at z-index 10, above resting items
            // at 0; the size is applied after the offset.
            Modifier itemModifier = ZIndexModifierKt.zIndex(ComposeNodes.size(positioned, (float) itemWidth, (float) itemHeight),
                    isEditMode || activeSelection != null ? 10.0F : 0.0F).then(dragModifier);
            ComposableLambda itemContent = ComposableLambdas.rememberComposableLambda(-1125674560,
                    new PositionedItemContent(isEditMode, dragOffsetPx, activeSelection, dragOffset, dragScale,
                    dragShadow, shape, entity, scale, hasDragMoved, isMoveMode, canDrag, onEnter), fp);
            // Maps this call's bits into DeleteButton's slots. isMoveMode becomes its first flag,
            // isSaving its second and onExit its onClick, so the item fades and shrinks in move
            // mode and isSaving drives the ghost values. The 0x6000 fills content's slot so
            // DeleteButton skips comparing it.
            int shifted = dirty >> 12;
            DeleteButton(isMoveMode, isSaving, onExit, itemModifier, itemContent, fp,
                    shifted & 0x70 | (shifted & 0xe | 0x6000) | dirty1 >> 3 & 0x380);
        } else {
            fp.skipToGroupEnd();
        }
        ScopeUpdateScope scope = fp.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PositionedControlItemRestart(entity, currentBox, model, scale, isMoveMode, isSaving,
                    isEditMode, dragOriginBox, dragOffsetPx, hasDragMoved, canDrag, selectedItemState, onEnter,
                    onExit, onDragFinished, content, onDragStarted, onDragMoved, onDeleteItem, changed));
        }
    }

    // Moves start by the number of whole cells in delta; a remainder above 40% of a cell counts as one more cell.
    public static final int snapOffset(int start, double delta, double cellSize) {
        // A non-positive cell size or a zero delta leaves start unchanged, which also keeps the
        // division below from running with a zero divisor.
        if (cellSize <= 0.0) {
            return start;
        } else if (delta == 0.0) {
            return start;
        } else {
            // Rounding works on the absolute distance so negative drags snap the same way as
            // positive ones; the sign is restored when stepping.
            double distance = Math.abs(delta);
            int wholeCells = (int) Math.floor(distance / cellSize);
            double wholeCellsValue = wholeCells;
            double remainder = distance - wholeCellsValue * cellSize;
            byte roundUp = 0;
            // The comparison is strict: with cellSize 80, a remainder of exactly 32 doesn't round
            // up. A delta of −130 gives 1 whole cell and a remainder of 50 > 32, so start moves by
            // −2; a delta of 100 leaves 20, so start moves by +1.
            if (remainder > cellSize * 0.4) {
                roundUp = 1;
            }

            int steps = roundUp + wholeCells;
            start += !(delta > 0.0) ? -steps : steps;

            return start;
        }
    }
}
