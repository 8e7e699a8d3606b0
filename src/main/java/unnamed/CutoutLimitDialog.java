/*
 * Renders the cutout free-use dialog as a Compose lambda that takes a Composer and change flags,
 * building its layout nodes by hand. A 300-wide rounded box stacks a stretched background image, a
 * column and a close icon. The column holds a picture, a hint, a row of two buttons and a line
 * with the free count. The column reports its measured size into the shared size state, and the
 * background reads that state to size itself, so the two track each other across recompositions.
 * The four callbacks and the count come from the constructor, and each click runs one of them.
 */
package unnamed;

import android.content.Context;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.control.entity.MediaControlItemEntity;
import com.dalsaren.worldroid.ui.MainStartParams;
import com.dalsaren.worldroid.widget.appwidget.CommonAppWidget;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;

/** The cutout free-use dialog's content (moved out of the ComposeLambda3 grab-bag: its kind 4). */
public final class CutoutLimitDialog implements Function2 {
    /**
     * Despite its name, this field is the free-use count taken from the constructor, not Compose's
     * change flags; invoke reads it as n to enable the second button and to fill both labels.
     */
    public final int changed;
    /**
     * The close icon's click callback.
     */
    public final Object first;
    /**
     * The MutableState holding a SizeBox: the column writes its measured size into it, and the
     * background reads it to set its own size.
     */
    public final Object second;
    /**
     * The third field runs when the first (subscribe-labelled) button is clicked; the fourth runs
     * when the second, count-labelled button is clicked.
     */
    public final Object third;
    public final Object fourth;
    /**
     * The constructor always sets kind to 4, so invoke always takes case 4.
     */
    public final int kind;

    /**
     * The arguments are not stored in order: the int goes to changed, and the two trailing
     * callbacks go to third and fourth.
     */
    public CutoutLimitDialog(Function0 function0, MutableState mutableStateHolder, int i, Function0 function02, Function0 function03) {
        this.kind = 4;
        this.first = function0;
        this.second = mutableStateHolder;
        this.changed = i;
        this.third = function02;
        this.fourth = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed = this.changed;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 4:
                Function0 onClickClose = (Function0) first;
                MutableState dialogSize = (MutableState) second;
                Function0 onSortAZ = (Function0) third;
                Function0 onSortZA = (Function0) fourth;
                Composer composer = (Composer) obj;
                int force2 = ((Integer) obj2).intValue();
                // When the low two bits of the passed flags equal 2, shouldRun is false and the
                // composer may skip the whole body through skipToGroupEnd. For example, flags 2
                // allow a skip, while flags 0 or 1 force a run.
                boolean shouldRun = (force2 & 3) != 2;
                Composer composer2 = composer;
                if (composer2.shouldExecute(shouldRun, force2 & 1)) {
                    EmptyModifier boxModifier2 = EmptyModifier.INSTANCE;
                    // Fixes the dialog's width at 300, wraps its height, and clips the box and
                    // everything in it to an 18-radius rounded shape.
                    Modifier modifier = WidgetUtils7.clipWithShape(ColorTokens3.wrapContent(ColorTokens3.width(boxModifier2, 300.0f), 3), RoundedShapes.rounded(18.0f));
                    MeasurePolicy boxAlignment = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                    // The composite key hash is folded into an int, which the hash setter stores
                    // on the node.
                    int $composer2 = Long.hashCode(WidgetUtils3.compositeKeyHash(composer2));
                    CompositionLocalMap boxContent = composer2.getCurrentCompositionLocalMap();
                    Modifier boxModifier3 = WidgetUtils4.materialize(composer2, modifier);
                    ComposeApplier composeApplier = NodeFactoryHolder.factory;
                    // Opens the box node, either creating it on first composition or reusing the
                    // existing one. The matching endNode is the last one in the branch, and the
                    // three node starts and three endNode calls must stay balanced.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeApplier);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter policySetter = NodeFactoryHolder.measurePolicySetter;
                    WidgetRenderer.setComposeValue(composer2, boxAlignment, policySetter);
                    NodeSetter localsSetter = NodeFactoryHolder.localsSetter;
                    WidgetRenderer.setComposeValue(composer2, boxContent, localsSetter);
                    NodeSetter hashSetter = NodeFactoryHolder.hashSetter;
                    WidgetRenderer.setComposeValue(composer2, Integer.valueOf($composer2), hashSetter);
                    NodeUpdater hashUpdater = NodeFactoryHolder.hashUpdater;
                    WidgetRenderer.applyUpdater(composer2, hashUpdater);
                    NodeSetter modifierSetter = NodeFactoryHolder.modifierSetter;
                    WidgetRenderer.setComposeValue(composer2, boxModifier3, modifierSetter);
                    // The background is composed first, so the box stacks the column and the close
                    // icon above it.
                    Painter boxModifier = PainterResources_androidKt.painterResource(R.drawable.bg_cutout_limit_dialog, composer2, 0);
                    // The background is sized from the packed width (high 32 bits) and height (low 32 bits)
                    Modifier backgroundSize = ColorTokens3.size(boxModifier2, WidgetAssetUtils.densityScaledPx((int) (((SizeBox) dialogSize.getValue()).packedValue >> 32), composer2), WidgetAssetUtils.densityScaledPx((int) (((SizeBox) dialogSize.getValue()).packedValue & 4294967295L), composer2));
                    ContentScale scaleMode = ContentScale.Companion.getFillBounds();
                    // For example, a packedValue of (300L << 32) | 420 yields width 300 and height
                    // 420 before densityScaledPx converts them. FillBounds then stretches the
                    // drawable to exactly that size.
                    WidgetUiUtils.image(boxModifier, null, backgroundSize, null, scaleMode, 0.0f, null, composer2, 24632, 104);
                    Modifier dialogColumn = ColorTokens3.fillMaxWidth(boxModifier2, 1.0f);
                    Object u = composer2.rememberedValue();
                    Object u2 = ComposerConstants.EMPTY;
                    // ComposerConstants.EMPTY marks a slot with nothing remembered yet, so the
                    // size callback is created once and reused afterwards. Remembered slots are
                    // read in call order, so this call and the later ones must not be reordered.
                    if (u == u2) {
                        u = new StateUpdateLambda(7, dialogSize);
                        composer2.updateRememberedValue(u);
                    }
                    // Each time the column is measured, StateUpdateLambda stores its packed size
                    // in the shared state, and the background above picks up that size on the next
                    // recomposition.
                    Modifier modifier2 = ColorPickerButton.onSized(dialogColumn, (Function1) u);
                    Alignment.Horizontal alignment = Alignment.Companion.getStart();
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangements.columnArrangement, alignment, composer2, 48);
                    int $composer3 = Long.hashCode(WidgetUtils3.compositeKeyHash(composer2));
                    CompositionLocalMap content = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier3 = WidgetUtils4.materialize(composer2, modifier2);
                    // Opens the column node inside the box; it is closed by the second endNode,
                    // after the free-count text.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeApplier);
                    } else {
                        composer2.useNode();
                    }
                    WidgetRenderer.setComposeValue(composer2, columnMeasurePolicy, policySetter);
                    WidgetRenderer.setComposeValue(composer2, content, localsSetter);
                    CompositionHelper.setHashAndUpdate($composer3, composer2, hashSetter, composer2, hashUpdater);
                    WidgetRenderer.setComposeValue(composer2, modifier3, modifierSetter);
                    // The illustration is 250 by 164 with 30 of top padding, followed by an 8-high
                    // spacer.
                    WidgetUiUtils.image(PainterResources_androidKt.painterResource(R.drawable.ic_cutout_limit_dialog_img, composer2, 0), null, ColorTokens3.size(WidgetUtils3.paddingWithDefaults(boxModifier2, 0.0f, 30.0f, 0.0f, 0.0f, 13), 250.0f, 164.0f), null, scaleMode, 0.0f, null, composer2, 25016, 104);
                    WifiCardComposables.spacer(composer2, ColorTokens3.height(boxModifier2, 8.0f));
                    String hintText = StringResources_androidKt.stringResource(R.string.cutout_limit_hint, composer2, 0);
                    long j = ColorValues.hint;
                    Object $composer4 = ResId.centered();
                    ProvidableCompositionLocal typography = LocalTypography.current;
                    // The hint string is drawn in the hint colour at 13 sp, using the body style
                    // from LocalTypography with its size replaced.
                    TextComposable.text(hintText, null, j, 0L, null, null, 0L, null, $composer4, 0L, 0, false, 0, 0, TextStyleSpec.copy(((ExtensionDefaults) composer2.consume(typography)).body, 0L, TextUnits.sp(13), null, null, null, 0L, null, 0L, null, null, 16777213), composer2, 384, 0, 130042);
                    Modifier modifier4 = ColorTokens3.fillMaxWidth(WidgetUtils3.padding(boxModifier2, 25.0f, 17.0f, 25.0f, 8.0f), 1.0f);
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.rowArrangement, Defaults3.rowAlignment, composer2, 0);
                    int $composer5 = Long.hashCode(WidgetUtils3.compositeKeyHash(composer2));
                    CompositionLocalMap content2 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier5 = WidgetUtils4.materialize(composer2, modifier4);
                    // Opens the button row, which has 25 of side padding and fills the width; the
                    // first endNode after the second button closes it.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeApplier);
                    } else {
                        composer2.useNode();
                    }
                    WidgetRenderer.setComposeValue(composer2, rowMeasurePolicy, policySetter);
                    WidgetRenderer.setComposeValue(composer2, content2, localsSetter);
                    CompositionHelper.setHashAndUpdate($composer5, composer2, hashSetter, composer2, hashUpdater);
                    WidgetRenderer.setComposeValue(composer2, modifier5, modifierSetter);
                    // Each button takes weight 1 at height 43, so the two split the row's width
                    // around the 19-wide spacer.
                    Modifier modifier7 = ColorTokens3.height(RowWeightModifier.weight(boxModifier2, 1.0f), 43.0f);
                    Shape bgShape = RoundedShapes.rounded(21.0f);
                    BorderStroke iconContent = Borders.stroke(1.3f, ColorValues.outline);
                    PaddingValuesImpl defaultPadding = ButtonStyles.contentPadding;
                    ProvidableCompositionLocal localColors = LocalColors.KEY;
                    ButtonColors bgModifier = ButtonStyles.colors(((ColorPalette) composer2.consume(localColors)).primary, ((ColorPalette) composer2.consume(localColors)).secondary, 0L, 0L, composer2, 12);
                    PaddingValuesImpl iconContentPadding = new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f);
                    boolean a = composer2.changed(onSortAZ);
                    Object obj8 = composer2.rememberedValue();
                    // The click wrapper is rebuilt only on first composition or when
                    // composer.changed reports a different third callback; otherwise the
                    // remembered instance is reused.
                    if (a || obj8 == u2) {
                        obj8 = new InvokeLambda(25, onSortAZ);
                        composer2.updateRememberedValue(obj8);
                    }
                    // The first button has a 1.3 outline border and uses the palette's primary and
                    // secondary colours. Its label is the fixed CutoutLimitLabels.subscribe
                    // content.
                    WidgetUtils2.button((Function0) obj8, modifier7, false, bgShape, bgModifier, null, iconContent, iconContentPadding, CutoutLimitLabels.subscribe, composer2, 819462144, 292);
                    WifiCardComposables.spacer(composer2, ColorTokens3.width(boxModifier2, 19.0f));
                    Modifier modifier8 = ColorTokens3.height(RowWeightModifier.weight(boxModifier2, 1.0f), 43.0f);
                    Shape bgShape2 = RoundedShapes.rounded(21.0f);
                    long disabledColor;
                    // The primary and secondary colours are swapped relative to the first button,
                    // and ColorValues.disabled is passed for both trailing colour arguments.
                    ButtonColors bgModifier2 = ButtonStyles.colors(((ColorPalette) composer2.consume(localColors)).secondary, ((ColorPalette) composer2.consume(localColors)).primary, disabledColor = ColorValues.disabled, disabledColor, composer2, 0);
                    int n = changed;
                    // With no free uses left (n of 0 or less), the second button is disabled; with
                    // n of 1 or more, it can be clicked.
                    boolean enabled = n > 0;
                    PaddingValuesImpl iconContentPadding2 = new PaddingValuesImpl(0.0f, 0.0f, 0.0f, 0.0f);
                    boolean a2 = composer2.changed(onSortZA);
                    Object obj9 = composer2.rememberedValue();
                    if (a2 || obj9 == u2) {
                        obj9 = new InvokeLambda(26, onSortZA);
                        composer2.updateRememberedValue(obj9);
                    }
                    // The label is a composable lambda over n, so it shows the current count.
                    WidgetUtils2.button((Function0) obj9, modifier8, enabled, bgShape2, bgModifier2, null, null, iconContentPadding2, ComposableLambdas.composableLambda(1952491597, new IntContentLambda(n, 3), composer2), composer2, 817889280, 352);
                    composer2.endNode();
                    // The cutout_free string is formatted with n, for example 3 for three free
                    // uses. It is drawn at 12 sp in the caption colour with 10 of bottom padding.
                    String freeText = StringResources_androidKt.stringResource(R.string.cutout_free, new Object[]{Integer.valueOf(n)}, composer2, 0);
                    long caption = ColorValues.caption;
                    TextStyle captionStyle = TextStyleSpec.copy(((ExtensionDefaults) composer2.consume(typography)).body, 0L, TextUnits.sp(12), null, null, null, 0L, null, 0L, null, null, 16777213);
                    TextComposable.text(freeText, WidgetUtils3.paddingWithDefaults(boxModifier2, 0.0f, 0.0f, 0.0f, 10.0f, 7), caption, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer2, 432, 0, 131064);
                    composer2.endNode();
                    Painter closePainter = PainterResources_androidKt.painterResource(R.drawable.ic_cutout_limit_dialog_close, composer2, 0);
                    Modifier closeModifier = WidgetUtils3.paddingWithDefaults(boxModifier2, 0.0f, 4.0f, 6.0f, 0.0f, 9);
                    Alignment closeAlignment = Alignment.Companion.getTopEnd();
                    // Composed last and aligned to the box's top end with small top and end
                    // padding, the close icon draws over the background and column, and tapping it
                    // runs the close callback.
                    WidgetUiUtils.image(closePainter, null, ClickableModifierKt.clickable(ModifierChain.INSTANCE.align(closeModifier, closeAlignment), onClickClose, 6), null, null, 0.0f, null, composer2, 56, 120);
                    composer2.endNode();
                } else {
                    // When the body is skipped, the composer keeps the previous group's output
                    // unchanged.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
