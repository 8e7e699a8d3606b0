/*
 * Renders a control panel inside a constraint-aware box. It scales the model's design to the
 * available width, draws the background, optionally places the status bar, and then lays out the
 * grid. The grid's items are drawn by a GridItemsContent lambda that receives the scale and the
 * remaining fields unchanged; only controlModel and showStatusBar are read here. renderContent
 * follows the Compose change-tracking protocol, so it either emits everything or skips to the end
 * of its group when neither the scope nor the caller forces work.
 */
package unnamed;

import com.dalsaren.worldroid.control.entity.ControlGridLayout;
import com.dalsaren.worldroid.control.entity.ControlModel;
import com.dalsaren.worldroid.control.entity.ControlStatusBarEntity;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

public final class ControlPanelContent implements ComposableFunction3 {
   public final ControlModel controlModel;
   public final boolean showStatusBar;
   public final List items;
   public final String title;
   public final boolean editable;
   public final boolean compact;
   public final boolean dark;
   public final Map values;
   public final Set selectedKeys;
   public final Set expandedKeys;
   public final LayoutBox modifier;
   public final Function1 onItemClick;
   public final Function1 onValueChange;
   public final Function1 onLongPress;
   public final ComposableFunction4 colors;
   public final Function0 onDismiss;
   public final Function0 onConfirm;

   public ControlPanelContent(ControlModel controlModel, boolean showStatusBar, List items, String title, boolean editable, boolean compact, boolean dark, Map values, Set selectedKeys, Set expandedKeys, LayoutBox modifier, Function1 onItemClick, Function1 onValueChange, Function1 onLongPress, ComposableFunction4 colors, Function0 onDismiss, Function0 onConfirm) {
      this.controlModel = controlModel;
      this.showStatusBar = showStatusBar;
      this.items = items;
      this.title = title;
      this.editable = editable;
      this.compact = compact;
      this.dark = dark;
      this.values = values;
      this.selectedKeys = selectedKeys;
      this.expandedKeys = expandedKeys;
      this.modifier = modifier;
      this.onItemClick = onItemClick;
      this.onValueChange = onValueChange;
      this.onLongPress = onLongPress;
      this.colors = colors;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
   }

   @Override
   public final Object renderContent(Object scopeArg, Object composerArg, Object changedArg) {
      BoxWithConstraintsScope scope = (BoxWithConstraintsScope)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      scope.getClass();
      // Bits 2 and 4 record whether the scope changed. When the caller left both clear, the
      // composer is asked and sets 4 for changed or 2 for unchanged.
      if((changed & 6) == 0) {
         changed |= composer.changed(scope) ? 4 : 2;
      }

      // Work is skipped only when the masked bits equal 18, for example changed = 18 (scope
      // unchanged, bit 16 set, force bit 1 clear). A value of changed = 2 or 4 makes it dirty and
      // forces a full pass.
      boolean dirty = (changed & 19) != 18;
      int force = changed & 1;
      Composer impl = composer;
      if(impl.shouldExecute(dirty, force)) {
         double maxWidth = ControlEditCalls.maxWidth(scope);
         ControlModel model = this.controlModel;
         // Example: a box 540 wide and a design width of 1080 give scale 0.5. A non-positive box
         // width or design width leaves the scale at 1, so nothing divides by zero.
         int designWidth = model.getDesign().getWidth();
         // Scale factor from the design width to the available width.
         double scale = !(maxWidth <= 0.0D) && designWidth > 0 ? maxWidth / designWidth : 1.0D;
         String background = model.getBackground();
         Modifier fillSize = ColorTokens3.FILL_MAX_SIZE;
         ControlBackground.render(background, fillSize, impl, 48);
         boolean showStatusBar = this.showStatusBar;
         EmptyModifier empty = EmptyModifier.INSTANCE;
         if(showStatusBar) {
            // Each branch opens and closes its own replace group, so the composer's slot table
            // stays aligned when the status bar appears or disappears between recompositions.
            impl.startReplaceGroup(1619480991);
            ControlStatusBarEntity statusBar = model.getStatusBar();
            // A status bar that is absent and one marked invisible are handled alike, and both
            // take the empty branch.
            if(statusBar == null || !statusBar.getVisible()) {
               statusBar = null;
            }

            if(statusBar == null) {
               impl.startReplaceGroup(-1335696830);
               impl.endReplaceGroup();
            } else {
               impl.startReplaceGroup(-1335696829);
               // The status bar's design rectangle is scaled and turned into an offset plus a
               // fixed size, so the bar sits at its scaled position independently of the grid.
               ScaledRect rect = ColorPickerButton.scaleRect(statusBar.getLayout(), scale);
               StatusBarContent.render(statusBar, scale, ColorTokens3.size(WidgetUtils8.offset(empty, (float)rect.x, (float)rect.y), (float)rect.width, (float)rect.height), impl, 0);
               impl.endReplaceGroup();
            }

            impl.endReplaceGroup();
         } else {
            impl.startReplaceGroup(-1335294821);
            impl.endReplaceGroup();
         }

         ControlGridLayout gridLayout = model.getGrid().getLayout();
         gridLayout.getClass();
         // Grid position and width are scaled like the status bar. The vertical offset becomes top
         // padding on the outer box, while the horizontal offset moves the inner grid; for
         // example, x = 100 at scale 0.5 shifts it by 50.
         double gridX = gridLayout.getX() * scale;
         double gridY = gridLayout.getY() * scale;
         double gridWidth = gridLayout.getWidth() * scale;
         Modifier padded = WidgetUtils3.padding(fillSize, 0.0F, (float)gridY, 0.0F, 0.0F, 13);
         MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Defaults3.TOP_START, false);
         int keyHash = Long.hashCode(impl.getCompoundKeyHash());
         CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
         Modifier materialized = ModifierMaterializer.materialize(impl, padded);
         ComposeUiNode.Companion.getClass();
         NodeFactory factory = UiNodeSetters.CONSTRUCTOR;
         // startReusableNode must pair with endNode below. A new node is created only while the
         // composer is inserting; otherwise the existing node is reused and its properties are
         // reset by the setters that follow.
         impl.startReusableNode();
         if(impl.getInserting()) {
            impl.createNode(factory);
         } else {
            impl.useNode();
         }

         WidgetRenderer.set(impl, measurePolicy, UiNodeSetters.SET_MEASURE_POLICY);
         WidgetRenderer.set(impl, locals, UiNodeSetters.SET_LOCALS);
         WidgetRenderer.set(impl, keyHash, UiNodeSetters.SET_KEY_HASH);
         WidgetRenderer.apply(impl, UiNodeSetters.APPLY_DEFERRED);
         WidgetRenderer.set(impl, materialized, UiNodeSetters.SET_MODIFIER);
         // The grid fills the box's height and takes the scaled width. Its items come from a
         // composable lambda built from the scale and the panel's remaining state.
         GridContainer.render(ColorTokens3.width(WidgetUtils8.offsetDefault(empty, (float)gridX, 0.0F, 2), (float)gridWidth).then(ColorTokens3.FILL_MAX_HEIGHT), null,
               Log2.composableLambda(1284205859, new GridItemsContent(scale, this.items, model, this.title, this.editable, this.compact, this.dark, this.values, this.selectedKeys, this.expandedKeys, this.modifier, this.onItemClick, this.onValueChange, this.onLongPress, this.colors, this.onDismiss, this.onConfirm), impl),
               impl, 3072, 6);
         impl.endNode();
      } else {
         // Nothing relevant changed, so the content emitted earlier is kept as it is.
         impl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
