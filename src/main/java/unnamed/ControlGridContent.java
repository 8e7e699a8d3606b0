/*
 * Lays out a grid of control items inside a BoxWithConstraints as a Compose content lambda, with
 * the constructor capturing the model and settings that invoke uses. invoke finds the lowest
 * occupied row across all items and turns it into a content height that is never smaller than the
 * box. It then emits a full-width, vertically scrolling box, and inside it a full-width box of
 * that height. Each item gets its own box, offset and sized by its scaled cell rectangle, and
 * ControlItemComposable.render draws the item in it.
 */
package unnamed;

import com.dalsaren.worldroid.control.entity.BaseControlItemEntity;
import com.dalsaren.worldroid.control.entity.ControlGridEntity;
import com.dalsaren.worldroid.control.entity.ControlModel;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class ControlGridContent implements Function3 {
    /**
     * Converts between grid units and layout pixels: the box height is divided by it, and the
     * content height and item rectangles are multiplied by it.
     */
    public final double density;
    public final ControlModel model;
    public final ScrollState scrollState;
    public final boolean fillWidth;
    /**
     * Passed unchanged, together with enabled, to each item's ControlItemComposable.render call.
     */
    public final ControlContext controlContext;
    public final boolean enabled;

    public ControlGridContent(double density, ControlModel model, ScrollState scrollState, boolean fillWidth, ControlContext controlContext, boolean enabled) {
        this.density = density;
        this.model = model;
        this.scrollState = scrollState;
        this.fillWidth = fillWidth;
        this.controlContext = controlContext;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int i;
        BoxWithConstraintsScope boxScope = (BoxWithConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Alignment defaults3 = Alignment.Companion.getTopStart();
        // getClass here, and on items and grid below, throws NullPointerException straight away if
        // the value is null.
        boxScope.getClass();
        // When the caller left the scope's change bits unset, the composer is asked and 4
        // (changed) or 2 (same) is merged into the mask.
        if ((intValue & 6) == 0) {
            if (composer.changed(boxScope)) {
                i = 4;
            } else {
                i = 2;
            }
            intValue |= i;
        }
        Composer composerImpl = composer;
        // If the composer says this call can be skipped, the else branch jumps to the group end
        // and emits nothing.
        if (composerImpl.shouldExecute((intValue & 19) != 18, intValue & 1)) {
            // Dividing by density puts the box height in the same units as the 72-per-row height
            // and the vertical gap.
            double maxHeight = ComposeNodes.maxHeight(boxScope) / this.density;
            ControlModel controlModel = this.model;
            List items = controlModel.getItems();
            ControlGridEntity grid = controlModel.getGrid();
            items.getClass();
            grid.getClass();
            Integer numValueOf = null;
            // Keeps the largest rowPosition + height over all items, which is one past the last
            // occupied row; items at row 0 with height 2 and at row 3 with height 1 give 4.
            Iterator it = items.iterator();
            if (it.hasNext()) {
                BaseControlItemEntity baseControlItemEntity = (BaseControlItemEntity) it.next();
                numValueOf = Integer.valueOf(baseControlItemEntity.getRowPosition() + baseControlItemEntity.getHeight());
                while (it.hasNext()) {
                    BaseControlItemEntity baseControlItemEntity2 = (BaseControlItemEntity) it.next();
                    Integer numValueOf2 = Integer.valueOf(baseControlItemEntity2.getRowPosition() + baseControlItemEntity2.getHeight());
                    if (numValueOf.compareTo(numValueOf2) < 0) {
                        numValueOf = numValueOf2;
                    }
                }
            }
            // An empty item list leaves the value null, so rowCount is 0.
            int rowCount = numValueOf != null ? numValueOf.intValue() : 0;
            // Rows are 72 units high; the content is at least as high as the box.
            double contentHeight = Math.max(maxHeight < 0.0d ? 0.0d : maxHeight, rowCount == 0 ? 0 : (grid.getVerticalGap() * (rowCount - 1)) + (rowCount * 72)) * this.density;
            // The outer node fills the width and scrolls vertically with the shared scrollState,
            // so the taller inner box can be scrolled.
            Modifier scrollModifier = ComposeNodes.verticalScroll(ComposeNodes.fillMaxWidth(Modifier.Companion, 1.0f), this.scrollState);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(defaults3, false);
            int keyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localScope = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materializeModifier(composerImpl, scrollModifier);
            ComposeUiNode.Companion.getClass();
            // The composer creates a new layout node on first composition and reuses the existing
            // node on recomposition.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            // Sets the node's measure policy, composition locals, key hash and modifier; every box
            // emitted below repeats this sequence.
            ComposeNodes.set(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeNodes.set(composerImpl, localScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeNodes.set(composerImpl, Integer.valueOf(keyHash), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeNodes.set(composerImpl, modifierMaterialize, ComposeUiNode.Companion.getSetModifier());
            Modifier emptyModifier = Modifier.Companion;
            // The inner box has the computed contentHeight, which gives the scroll container its
            // scrollable extent.
            Modifier heightModifier = ComposeNodes.height(ComposeNodes.fillMaxWidth(emptyModifier, 1.0f), (float) contentHeight);
            MeasurePolicy measurePolicy2 = BoxKt.maybeCachedBoxMeasurePolicy(defaults3, false);
            int keyHash2 = composerImpl.getCompoundKeyHash();
            CompositionLocalMap localScope2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materializeModifier(composerImpl, heightModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerImpl.useNode();
            }
            ComposeNodes.set(composerImpl, measurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeNodes.set(composerImpl, localScope2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeNodes.set(composerImpl, Integer.valueOf(keyHash2), ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeNodes.set(composerImpl, modifierMaterialize2, ComposeUiNode.Companion.getSetModifier());
            composerImpl.startReplaceGroup(-1248971185);
            // The model's item list is read a second time here, not the list from the row scan
            // above.
            Iterator itemIterator = controlModel.getItems().iterator();
            while (itemIterator.hasNext()) {
                BaseControlItemEntity baseControlItemEntity3 = (BaseControlItemEntity) itemIterator.next();
                // A movable group keyed by the item id lets each item's composition state follow
                // that item when the list is reordered.
                composerImpl.startMovableGroup(-2101836414, baseControlItemEntity3.getId());
                // The item's cell rectangle from the grid is scaled by density; its x and y become
                // an offset, and its width and height become a fixed size.
                ScaledRect gridRectScaleRect = ColorPickerButton.scaleRect(ColorPickerButton.cellRect(baseControlItemEntity3, controlModel.getGrid()), this.density);
                Modifier itemBoundsModifier = ComposeNodes.size(ComposeNodes.offset(emptyModifier, (float) gridRectScaleRect.x, (float) gridRectScaleRect.y), (float) gridRectScaleRect.width, (float) gridRectScaleRect.height);
                MeasurePolicy measurePolicy3 = BoxKt.maybeCachedBoxMeasurePolicy(defaults3, false);
                int keyHash3 = composerImpl.getCompoundKeyHash();
                CompositionLocalMap localScope3 = composerImpl.getCurrentCompositionLocalMap();
                Modifier modifierMaterialize3 = ComposedModifierKt.materializeModifier(composerImpl, itemBoundsModifier);
                ComposeUiNode.Companion.getClass();
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(ComposeUiNode.Companion.getConstructor());
                } else {
                    composerImpl.useNode();
                }
                ComposeNodes.set(composerImpl, measurePolicy3, ComposeUiNode.Companion.getSetMeasurePolicy());
                ComposeNodes.set(composerImpl, localScope3, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                ComposeNodes.set(composerImpl, Integer.valueOf(keyHash3), ComposeUiNode.Companion.getSetCompositeKeyHash());
                ComposeNodes.set(composerImpl, modifierMaterialize3, ComposeUiNode.Companion.getSetModifier());
                // matchParentSize makes the rendered item fill exactly its cell box.
                Modifier modifier = BoxScopeInstance.INSTANCE.matchParentSize(emptyModifier);
                ControlItemComposable.render(baseControlItemEntity3, this.density, this.controlContext, modifier, this.enabled, composerImpl, 0);
                // Ends the item node and then its movable group; the closing calls must mirror the
                // opening calls, and the three endNode calls in all close the item, inner and
                // outer nodes.
                composerImpl.endNode();
                composerImpl.endMovableGroup();
            }
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The lambda returns Unit, as a Compose content function does.
        return Unit.INSTANCE;
    }
}
