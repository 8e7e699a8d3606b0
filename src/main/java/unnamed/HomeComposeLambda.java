/*
 * Composable body that lays out a control screen inside a box whose constraints are known. It
 * scales the design to the available width, then stacks two layout nodes. The outer node fills the
 * space, draws the background and places an optional status bar. The inner node is pushed down by
 * the grid's top offset and hosts the control grid. A remembered effect is started with the
 * measured size and design size as keys, so it reruns whenever those keys change. The inner node
 * must be closed before the outer one.
 */
package unnamed;

import com.dalsaren.worldroid.control.entity.ControlGridLayout;
import com.dalsaren.worldroid.control.entity.ControlModel;
import com.dalsaren.worldroid.control.entity.ControlStatusBarEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class HomeComposeLambda implements Function3 {
    /**
     * Always 0 through the only constructor; the switch sends every value to the same branch.
     */
    public final int kind;
    public final Object controlModel;
    public final Object actionHandler;
    public final boolean highlighted;
    public final boolean interactive;

    public HomeComposeLambda(ControlModel controlModel, ControlActionHandler actionHandler, boolean highlighted, boolean interactive) {
        this.kind = 0;
        this.controlModel = controlModel;
        this.actionHandler = actionHandler;
        this.highlighted = highlighted;
        this.interactive = interactive;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        boolean highlighted = this.highlighted;
        Object empty = Composer.Companion.getEmpty();
        Modifier root = Modifier.Companion;
        switch (kind) {
            default:
            case 0: {
                ControlModel controlModel = (ControlModel) this.controlModel;
                ControlActionHandler actionHandler = (ControlActionHandler) this.actionHandler;
                BoxWithConstraintsScope scope = (BoxWithConstraintsScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // If the caller left the scope's change bits unset, the composer is asked
                // directly: 4 records a changed scope, 2 an unchanged one.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(scope) ? 4 : 2;
                }
                // Skipping is possible only when the masked bits equal 18, meaning bit 2 (scope
                // unchanged) and bit 16 are set while bit 1 is clear; otherwise shouldExecute gets
                // true and the body runs.
                boolean shouldRun = (changed & 0x13) != 18;
                Composer impl = composer;
                if (impl.shouldExecute(shouldRun, changed & 1)) {
                    double maxWidth = ControlEditCalls.maxWidth(scope);
                    double maxHeight = ControlEditCalls.maxHeight(scope);
                    // Example: with maxWidth 720 and a design width of 360, scale is 2.0. A
                    // non-positive available width or design width leaves scale at 1.0, so
                    // everything is drawn in design units.
                    int designWidth = controlModel.getDesign().getWidth();
                    // Scale factor from the design width to the available width
                    double scale = !(maxWidth <= 0.0) && designWidth > 0 ? maxWidth / designWidth : 1.0;
                    Object[] effectKeys = {maxWidth, maxHeight, controlModel.getDesign().getWidth(), controlModel.getDesign().getHeight()};
                    // The remembered effect object is rebuilt only when the width, height or model
                    // instance changes. LaunchedEffect separately restarts whenever any of the
                    // four effect keys differ, including the design dimensions.
                    boolean keysChanged = impl.changed(maxWidth) | impl.changed(maxHeight) | impl.changedInstance(controlModel);
                    Object effect = impl.rememberedValue();
                    if (keysChanged || effect == empty) {
                        effect = new DesignSizeEffect(maxWidth, maxHeight, controlModel, null);
                        impl.updateRememberedValue(effect);
                    }
                    EffectsKt.LaunchedEffect(effectKeys, (Function2) effect, impl, 0);
                    Modifier fillMaxSize = SizeModifiers.fillMaxSize;
                    Alignment topStart = Alignments.topStart;
                    MeasurePolicy outerPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
                    int outerKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap outerLocals = impl.getCurrentCompositionLocalMap();
                    Modifier outerModifier = ModifierMaterializer.materialize(impl, fillMaxSize);
                    NodeConstructor nodeFactory = UiNodeSetters.nodeFactory;
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused, and the setters below update only values that
                    // differ.
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeSetters.setMeasurePolicy;
                    AbstractSkippableComposable.set(impl, outerPolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = UiNodeSetters.setLocalMap;
                    AbstractSkippableComposable.set(impl, outerLocals, setLocalMap);
                    Integer outerHash = outerKeyHash;
                    NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
                    AbstractSkippableComposable.set(impl, outerHash, setKeyHash);
                    KeyHashApplier applyKeyHash = UiNodeSetters.applyKeyHash;
                    // Applied after the key hash is stored, so the node receives the current
                    // compound key.
                    AbstractSkippableComposable.updateKeyHash(impl, applyKeyHash);
                    NodeSetter setModifier = UiNodeSetters.setModifier;
                    AbstractSkippableComposable.set(impl, outerModifier, setModifier);
                    ColorConverter.drawBackground(controlModel.getBackground(), fillMaxSize, impl, 48);
                    ControlStatusBarEntity statusBar = controlModel.getStatusBar();
                    // A present but invisible status bar is treated as absent, so both cases take
                    // the empty group.
                    if (statusBar == null || !statusBar.getVisible()) {
                        statusBar = null;
                    }
                    if (statusBar == null) {
                        // The two branches use distinct group keys, so the composer can tell the
                        // status-bar branch from the empty one and replace content when visibility
                        // flips.
                        impl.startReplaceGroup(-1580851073);
                        impl.endReplaceGroup();
                    } else {
                        impl.startReplaceGroup(-1580851072);
                        // The status bar's layout rectangle is scaled by the same factor as the
                        // grid and applied as an offset plus a fixed size from the box's top-start
                        // corner.
                        ScaledRect bounds = ColorPickerButton.scaleRect(statusBar.getLayout(), scale);
                        StatusBarContent.render(statusBar, scale,
                                SizeModifiers.size(Offsets.offset(root, (float) bounds.x, (float) bounds.y), (float) bounds.width, (float) bounds.height), impl, 0);
                        impl.endReplaceGroup();
                    }
                    ControlGridLayout gridLayout = controlModel.getGrid().getLayout();
                    // Only x and width are scaled here. The y value becomes top padding on the
                    // inner box: gridY 40 at scale 2.0 gives 80 units of padding.
                    double gridX = gridLayout.getX() * scale;
                    int gridY = gridLayout.getY();
                    double gridWidth = gridLayout.getWidth() * scale;
                    Modifier gridBoxModifier = Paddings.padding(fillMaxSize, 0.0F, (float) (gridY * scale), 0.0F, 0.0F, 13);
                    MeasurePolicy innerPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
                    int innerKeyHash = Long.hashCode(impl.getCompoundKeyHash());
                    CompositionLocalMap innerLocals = impl.getCurrentCompositionLocalMap();
                    Modifier innerModifier = ModifierMaterializer.materialize(impl, gridBoxModifier);
                    impl.startReusableNode();
                    if (impl.getInserting()) {
                        impl.createNode(nodeFactory);
                    } else {
                        impl.useNode();
                    }
                    AbstractSkippableComposable.set(impl, innerPolicy, setMeasurePolicy);
                    AbstractSkippableComposable.set(impl, innerLocals, setLocalMap);
                    KeyHashUpdater.update(innerKeyHash, impl, setKeyHash, impl, applyKeyHash);
                    AbstractSkippableComposable.set(impl, innerModifier, setModifier);
                    // The grid is shifted right by the scaled x, given the scaled width and the
                    // full remaining height. It receives the action handler and both flags.
                    ControlGridLayoutPainter.grid(controlModel, scale, actionHandler,
                            SizeModifiers.width(Offsets.offsetWithDefaults(root, (float) gridX, 0.0F, 2), (float) gridWidth).then(SizeModifiers.fillMaxHeight),
                            this.highlighted, this.interactive, impl, 0);
                    // Closes the inner grid box first and then the outer full-size box, matching
                    // the two startReusableNode calls.
                    impl.endNode();
                    impl.endNode();
                } else {
                    // Nothing is emitted; the composer keeps the previous output for this group.
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
