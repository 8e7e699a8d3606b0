/*
 * Draws the language-switch dialog by hand-building three nested layout nodes: a rounded box holds
 * a background picture and a column, and the column holds the title, the restart note and a row of
 * two buttons. The picture's size is read from sizeState, and the same state backs the column's
 * size-change callback, so the picture follows the measured column. Each node runs one fixed
 * sequence: start, create or reuse, then measure policy, composition locals, compound hash and
 * modifier. All three nodes close together at the end.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import androidx.compose.foundation.layout.Arrangement;

/**
 * The switch-language dialog's content (Composer, Integer): its background picture sized to the
 * content, the title with the chosen language, the restart note and two buttons (left: cancel,
 * right: confirm). Its body is the LambdaDispatcher2 grab-bag's case 0, moved here unchanged.
 */
public final class LanguageDialogContent implements Function2 {
    /**
     * Stored as Object, although the constructor accepts only the typed values that invoke casts
     * them back to.
     */
    public final Object sizeState;
    public final Object titleArgument;
    public final Object onLeftClick;
    public final Object onRightClick;

    public LanguageDialogContent(State sizeState, String titleArgument, Function0 onLeftClick, Function0 onRightClick) {
        this.sizeState = sizeState;
        this.titleArgument = titleArgument;
        this.onLeftClick = onLeftClick;
        this.onRightClick = onRightClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The sentinel an unfilled remembered slot holds. It is compared by identity before each
        // remembered value is built.
        Object empty = ComposeDefaults.EMPTY;
        Object arg3 = this.onRightClick;
        Object arg2 = this.onLeftClick;
        Object arg0 = this.sizeState;
        Object arg1 = this.titleArgument;
                State sizeState = (State) arg0;
                String titleArgument = (String) arg1;
                Function0 onLeftClick = (Function0) arg2;
                Function0 onRightClick = (Function0) arg3;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The body is skipped only when the low two bits of changed equal 2. Bit 1 is
                // passed as the force flag.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    Modifier.Companion modifier = Modifier.Companion;
                    // 30 horizontal padding, full width, wrapped content. The background and the
                    // clip use the same 23 radius, so children are cut to the rounded corners.
                    Modifier boxBase = SizeModifiers.wrapContent(SizeModifiers.fillMaxWidth(OnScreenKt.paddingHorizontal(modifier, 30.0F, 0.0F, 2), 1.0F), null, 3);
                    CompositionLocal colorsLocal = ColorsLocal.LOCAL_COLORS;
                    Modifier boxModifier = ClipModifiers.clip(BackgroundModifiers.background(boxBase, ((AppColors) composerImpl.consume(colorsLocal)).background, RoundedShapes.rounded(23.0F)), RoundedShapes.rounded(23.0F));
                    // Top-start box: the picture and then the column are both placed from the
                    // top-left, and the later column draws over the picture.
                    MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.TOP_START, false);
                    int boxHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = WidgetUtils4.materialize(composerImpl, boxModifier);
                    ComposeUiNode.Companion.getClass();
                    ComposeApplier applier = ComposeNodeFactory.APPLIER;
                    // When inserting, a node is created with the applier; on recomposition the
                    // existing node is reused. The setters below then write into whichever node is
                    // current, so they must follow startNode.
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(applier);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeFactory.SET_MEASURE_POLICY;
                    WidgetRenderer.setComposeValue(composerImpl, boxPolicy, setMeasurePolicy);
                    NodeSetter setLocals = ComposeNodeFactory.SET_COMPOSITION_LOCALS;
                    WidgetRenderer.setComposeValue(composerImpl, boxLocals, setLocals);
                    Integer boxHashValue = boxHash;
                    NodeSetter setHash = ComposeNodeFactory.SET_COMPOSITE_HASH;
                    WidgetRenderer.setComposeValue(composerImpl, boxHashValue, setHash);
                    NodeCallback applyHash = ComposeNodeFactory.APPLY_HASH;
                    WidgetRenderer.recordSideEffect(composerImpl, applyHash);
                    NodeSetter setModifier = ComposeNodeFactory.SET_MODIFIER_NODE;
                    WidgetRenderer.setComposeValue(composerImpl, boxMaterialized, setModifier);
                    // sizeState holds a packed size: the high 32 bits give the width and the low
                    // 32 bits the height, each converted to dp. A value of 900 << 32 | 600 sizes
                    // the picture from 900 and 600.
                    Images.image(PainterResources.painterResource(com.dalsaren.worldroid.R.drawable.bg_switch_language_dialog, composerImpl, 0), null,
                            SizeModifiers.size(modifier, DpConversions.toDp((int) (((PackedSize) sizeState.getValue()).packedValue >> 32), composerImpl),
                            DpConversions.toDp((int) (((PackedSize) sizeState.getValue()).packedValue & 0xffffffffL), composerImpl)), null, ContentScales.FIT, 0.0F, null, composerImpl,
                            24632, 104);
                    Modifier columnBase = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    // Remembered without a key, so the callback is built once over the first
                    // sizeState. A different state passed later would not reach it.
                    Object sizeCallback = composerImpl.rememberedValue();
                    if (sizeCallback == empty) {
                        sizeCallback = new StateCallback(21, sizeState);
                        composerImpl.updateRememberedValue(sizeCallback);
                    }
                    // onSizeChanged sits before the padding in the chain, so the reported size
                    // includes the 27, 28, 27 and 25 insets and the picture covers the padded
                    // area.
                    Modifier columnModifier = OnScreenKt.padding(OnRemeasuredModifierKt.onSizeChanged(columnBase, (Function1) sizeCallback), 27.0F, 28.0F, 27.0F, 25.0F);
                    // The column stacks from the top and centres each child horizontally.
                    ColumnMeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignments.CENTER_HORIZONTALLY, composerImpl, 0);
                    int columnHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier columnMaterialized = WidgetUtils4.materialize(composerImpl, columnModifier);
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(applier);
                    } else {
                        composerImpl.useNode();
                    }
                    WidgetRenderer.setComposeValue(composerImpl, columnPolicy, setMeasurePolicy);
                    WidgetRenderer.setComposeValue(composerImpl, columnLocals, setLocals);
                    // Same hash setter and apply-hash callback as the box uses, passed through one
                    // helper.
                    CompositeKeyHelper.updateHash(columnHash, composerImpl, setHash, composerImpl, applyHash);
                    WidgetRenderer.setComposeValue(composerImpl, columnMaterialized, setModifier);
                    // The chosen language is the only format argument of the title string.
                    String title = StringResources_androidKt.stringResource(com.dalsaren.worldroid.R.string.switch_language_dialog_title, new Object[]{titleArgument}, composerImpl, 0);
                    long titleColor = ((AppColors) composerImpl.consume(colorsLocal)).onBackground;
                    CompositionLocal typographyLocal = TypographyLocal.LOCAL_TYPOGRAPHY;
                    // The title is the theme's title style at 17sp with a 21sp line height. The
                    // restart note below uses the body style at 13sp/17sp in gray.
                    TextStyle titleStyle = TextStyle3.copy(((AppTypography) composerImpl.consume(typographyLocal)).title, 0L, TextUnits.sp(17), null, null, null, 0L, null, TextUnits.sp(21), null,
                            null, 16646141);
                    Texts.text(title, SizeModifiers.fillMaxWidth(modifier, 1.0F), titleColor, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composerImpl,
                            48, 0, 130040);
                    String restartText = StringResources_androidKt.stringResource(com.dalsaren.worldroid.R.string.switch_language_dialog_restart, composerImpl, 0);
                    long restartColor = Palette.GRAY;
                    TextStyle restartStyle = TextStyle3.copy(((AppTypography) composerImpl.consume(typographyLocal)).body, 0L, TextUnits.sp(13), null, null, null, 0L, null, TextUnits.sp(17), null,
                            null, 16646141);
                    Texts.text(restartText, SizeModifiers.fillMaxWidth(OnScreenKt.paddingDefault(modifier, 0.0F, 15.0F, 0.0F, 0.0F, 13), 1.0F), restartColor, 0L, null, null, 0L, null,
                            new TextAlignment(3), 0L, 0, false, 0, 0, restartStyle, composerImpl, 432, 0, 130040);
                    // 23 top gap, full width, fixed 43 height, children centred both ways.
                    Modifier rowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(OnScreenKt.paddingDefault(modifier, 0.0F, 23.0F, 0.0F, 0.0F, 13), 1.0F), 43.0F);
                    Alignment.Vertical rowAlignment = Alignments.CENTER_VERTICALLY;
                    RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), rowAlignment, composerImpl, 54);
                    int rowHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                    CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                    Modifier rowMaterialized = WidgetUtils4.materialize(composerImpl, rowModifier);
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(applier);
                    } else {
                        composerImpl.useNode();
                    }
                    WidgetRenderer.setComposeValue(composerImpl, rowPolicy, setMeasurePolicy);
                    WidgetRenderer.setComposeValue(composerImpl, rowLocals, setLocals);
                    CompositeKeyHelper.updateHash(rowHash, composerImpl, setHash, composerImpl, applyHash);
                    WidgetRenderer.setComposeValue(composerImpl, rowMaterialized, setModifier);
                    Modifier leftWeight = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
                    Modifier fillHeight = SizeModifiers.fillMaxHeightElement;
                    // Both buttons take weight 1 and fill the row's height, so with the 20-wide
                    // spacer between them they get equal widths. Only the left one has the 1-width
                    // outline border.
                    Modifier leftButtonModifier = WidgetRenderer.border(BackgroundModifiers.background(leftWeight.then(fillHeight), Palette.BUTTON_SURFACE, RoundedShapes.rounded(22.0F)), 1.0F, Palette.OUTLINE, RoundedShapes.rounded(22.0F));
                    // The action is rebuilt when the lambda changes or the slot is empty, so the
                    // button never keeps a stale handler.
                    boolean leftChanged = composerImpl.changed(onLeftClick);
                    // rememberedValue reads the next slot in order: size callback, left action,
                    // right action. Making any of these reads conditional or reordering them
                    // shifts which value each one gets.
                    Object leftAction = composerImpl.rememberedValue();
                    if (leftChanged || leftAction == empty) {
                        leftAction = new ClickAction(20, onLeftClick);
                        composerImpl.updateRememberedValue(leftAction);
                    }
                    Buttons.button((Function0) leftAction, leftButtonModifier, false, null, null, null, null, WidgetUtils4.leftButtonContent, composerImpl, 805306368, 508);
                    Spacers.spacer(composerImpl, SizeModifiers.width(modifier, 20.0F));
                    Modifier rightButtonModifier = BackgroundModifiers.background(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(modifier, 1.0F, true).then(fillHeight), Palette.ACCENT, RoundedShapes.rounded(22.0F));
                    boolean rightChanged = composerImpl.changed(onRightClick);
                    Object rightAction = composerImpl.rememberedValue();
                    if (rightChanged || rightAction == empty) {
                        rightAction = new ClickAction(21, onRightClick);
                        composerImpl.updateRememberedValue(rightAction);
                    }
                    Buttons.button((Function0) rightAction, rightButtonModifier, false, null, null, null, null, WidgetUtils4.rightButtonContent, composerImpl, 805306368, 508);
                    // Closes the row, the column and the box, the three nodes started above.
                    ComposeEnds.endNodes(composerImpl, true, true, true);
                } else {
                    // Nothing changed, so the previously emitted dialog stays as it is.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}
