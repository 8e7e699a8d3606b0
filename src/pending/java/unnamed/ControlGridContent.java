package unnamed;

import com.dalsaren.worldroid.control.entity.BaseControlItemEntity;
import com.dalsaren.worldroid.control.entity.ControlGridEntity;
import com.dalsaren.worldroid.control.entity.ControlModel;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

/**
 * Composable body that lays out control items inside a scrollable box. Each item is placed at its
 * grid cell scaled by density.
 */
public final class ControlGridContent implements ComposableFunction3 {
    public final double density;
    public final ControlModel model;
    public final ScrollState modifier;
    public final boolean fillWidth;
    public final ControlContext itemState;
    public final boolean enabled;

    public ControlGridContent(double d, ControlModel controlModel, ScrollState scrollState, boolean z, ControlContext controlContext, boolean z2) {
        this.density = d;
        this.model = controlModel;
        this.modifier = scrollState;
        this.fillWidth = z;
        this.itemState = controlContext;
        this.enabled = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Defaults3 defaults3 = Alignments.DEFAULT;
        boxScope.getClass();
        // When bits 1 to 2 of the changed mask are unknown (0), record 4 if boxScope changed since
        // the last composition, else 2.
        if ((intValue & 6) == 0) {
            if (((ComposerImpl) composer).changedInstance(boxScope)) {
                i = 4;
            } else {
                i = 2;
            }
            intValue |= i;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The body may be skipped only when the flags say nothing changed, which is (intValue &
        // 19) == 18. Otherwise it recomposes fully.
        if (composerImpl.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            // Dividing pixels by density puts the box height in the same units as the 72-unit rows
            // and the grid gaps.
            double maxHeight = boxScope.getMaxHeight() / this.density;
            ControlModel controlModel = this.model;
            List items = controlModel.getItems();
            ControlGridEntity grid = controlModel.getGrid();
            items.getClass();
            grid.getClass();
            Integer numValueOf = null;
            Iterator it = items.iterator();
            // The needed row count is the largest rowPosition + height over all items. An empty
            // list leaves null, which becomes 0 rows.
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
            int rowCount = numValueOf != null ? numValueOf.intValue() : 0;
            // Rows are 72 units high; the content is at least as high as the box.
            double contentHeight = Math.max(maxHeight < 0.0d ? 0.0d : maxHeight, rowCount == 0 ? 0 : (grid.getVerticalGap() * (rowCount - 1)) + (rowCount * 72)) * this.density;
            Modifier2 scrollModifier = Dimension.scrollable(ColorTokens3.FILL, this.modifier, this.fillWidth, 12);
            RowColumnMeasurePolicy measurePolicy = BoxMeasurePolicy.measure(defaults3, false);
            int keyHash = Long.hashCode(composerImpl.compositeKey);
            ComposeNode localScope = composerImpl.currentLocalScope();
            Modifier2 modifierMaterialize = Updater.materialize(composerImpl, scrollModifier);
            ColorsHolder.DEFAULT.getClass();
            composerImpl.startReusableNode();
            // Creates the node on first composition and reuses the existing one on recomposition,
            // then writes policy, locals, hash, block and modifier into it.
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposerCompact.INSTANCE);
            } else {
                composerImpl.useNode();
            }
            CheckedTypedValue.set(composerImpl, measurePolicy, ComposerCompact.SetMeasurePolicy);
            CheckedTypedValue.set(composerImpl, localScope, ComposerCompact.SetLocals);
            CheckedTypedValue.set(composerImpl, Integer.valueOf(keyHash), ComposerCompact.SetHash);
            CheckedTypedValue.recordSideEffect(composerImpl, ComposerCompact.SetBlock);
            CheckedTypedValue.set(composerImpl, modifierMaterialize, ComposerCompact.SetModifier);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The inner box takes the computed content height, so the scrollable outer box has
            // that much to scroll.
            Modifier2 heightModifier = ColorTokens3.height(ColorTokens3.weight(emptyModifier, 1.0f), (float) contentHeight);
            RowColumnMeasurePolicy measurePolicy2 = BoxMeasurePolicy.measure(defaults3, false);
            int keyHash2 = Long.hashCode(composerImpl.compositeKey);
            ComposeNode localScope2 = composerImpl.currentLocalScope();
            Modifier2 modifierMaterialize2 = Updater.materialize(composerImpl, heightModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposerCompact.INSTANCE);
            } else {
                composerImpl.useNode();
            }
            CheckedTypedValue.set(composerImpl, measurePolicy2, ComposerCompact.SetMeasurePolicy);
            CheckedTypedValue.set(composerImpl, localScope2, ComposerCompact.SetLocals);
            CarouselIndexWrapper.setCompositeHash(keyHash2, composerImpl, ComposerCompact.SetHash, composerImpl, ComposerCompact.SetBlock);
            CheckedTypedValue.set(composerImpl, modifierMaterialize2, ComposerCompact.SetModifier);
            composerImpl.startGroup(-1248971185);
            Iterator it2 = controlModel.getItems().iterator();
            while (it2.hasNext()) {
                BaseControlItemEntity baseControlItemEntity3 = (BaseControlItemEntity) it2.next();
                // Each item's group is keyed by its id, so its composition state stays with the
                // item rather than its list position.
                composerImpl.startGroupWithKey(-2101836414, baseControlItemEntity3.getId());
                // The cell rectangle from the grid is scaled by density and used as both the
                // offset and the size of the item's box.
                GridRect gridRectScaleRect = ColorPickerButton.scaleRect(ColorPickerButton.cellRect(baseControlItemEntity3, controlModel.getGrid()), this.density);
                Modifier2 itemBoundsModifier = ColorTokens3.sized(WidgetUtils8.withOffset(emptyModifier, (float) gridRectScaleRect.x, (float) gridRectScaleRect.y), (float) gridRectScaleRect.width, (float) gridRectScaleRect.height);
                RowColumnMeasurePolicy measurePolicy3 = BoxMeasurePolicy.measure(defaults3, false);
                int keyHash3 = Long.hashCode(composerImpl.compositeKey);
                ComposeNode localScope3 = composerImpl.currentLocalScope();
                Modifier2 modifierMaterialize3 = Updater.materialize(composerImpl, itemBoundsModifier);
                ColorsHolder.DEFAULT.getClass();
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(ComposerCompact.INSTANCE);
                } else {
                    composerImpl.useNode();
                }
                CheckedTypedValue.set(composerImpl, measurePolicy3, ComposerCompact.SetMeasurePolicy);
                CheckedTypedValue.set(composerImpl, localScope3, ComposerCompact.SetLocals);
                CheckedTypedValue.set(composerImpl, Integer.valueOf(keyHash3), ComposerCompact.SetHash);
                CheckedTypedValue.recordSideEffect(composerImpl, ComposerCompact.SetBlock);
                CheckedTypedValue.set(composerImpl, modifierMaterialize3, ComposerCompact.SetModifier);
                Modifier2 modifier = BoxScopeImpl.INSTANCE.fillParent(emptyModifier);
                ControlItemComposable.render(baseControlItemEntity3, this.density, this.itemState, modifier, this.enabled, composerImpl, 0);
                composerImpl.setSkipping(true);
                composerImpl.setSkipping(false);
            }
            ComposeGroups.endNodes(composerImpl, false, true, true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
