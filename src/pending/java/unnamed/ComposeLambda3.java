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

/**
 * One Function2 class serves several composable call sites. The kind field picks the body that
 * invoke runs. Fields first to fourth hold the captured arguments, and their meaning depends on
 * kind. Each constructor fixes its kind and fills the slots in the order its invoke case reads
 * them back.
 */
public final class ComposeLambda3 implements Function2 {
    public final int changed;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    /**
     * Kind 6 puts the modifier in first and the item in second, so the slot order differs from the
     * parameter order. Case 6 casts them back in that same order.
     */
    public ComposeLambda3(MediaControlItemEntity item, ControlMediaState controlMediaState, ControlContext controlContext, Modifier parentModifier, int i) {
        this.kind = 6;
        this.second = item;
        this.third = controlMediaState;
        this.fourth = controlContext;
        this.first = parentModifier;
        this.changed = i;
    }

    public ComposeLambda3(ContentHost contentHost, ComposableLambdaImpl content, ContentState contentState, ComposableLambdaImpl trailing, int i) {
        this.kind = 1;
        this.first = contentHost;
        this.second = content;
        this.third = contentState;
        this.fourth = trailing;
        this.changed = i;
    }

    /**
     * The argument order is (changed, kind, slots...). A kind with no matching invoke case runs
     * the default branch.
     */
    public ComposeLambda3(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.changed = i;
    }

    /**
     * Case 2 reads changed directly from the field, not through the flags path the other cases
     * use.
     */
    public ComposeLambda3(int i, CommonAppWidget commonAppWidget, WidgetSizeType widgetSizeType, WidgetContentState contentState, Context context) {
        this.kind = 2;
        this.changed = i;
        this.first = commonAppWidget;
        this.second = widgetSizeType;
        this.third = contentState;
        this.fourth = context;
    }

    /**
     * Here changed is a count, not change flags. Case 4 enables the second button only when it is
     * positive and formats it into the free-count text.
     */
    public ComposeLambda3(Function0 function0, MutableState mutableStateHolder, int i, Function0 function02, Function0 function03) {
        this.kind = 4;
        this.first = function0;
        this.second = mutableStateHolder;
        this.changed = i;
        this.third = function02;
        this.fourth = function03;
    }

    /**
     * The changed field takes the last int argument.
     */
    public ComposeLambda3(Modifier modifier, ColumnContent $this$Column, String str, MainStartParams params, int i, int i2) {
        this.kind = 7;
        this.first = modifier;
        this.second = $this$Column;
        this.third = str;
        this.fourth = params;
        this.changed = i2;
    }

    public ComposeLambda3(String pkg, String cls, Modifier modifier, Function0 onClickCloudConnection, int i) {
        this.kind = 8;
        this.second = pkg;
        this.third = cls;
        this.first = modifier;
        this.fourth = onClickCloudConnection;
        this.changed = i;
    }

    /**
     * The changed field takes the first int argument. Case 9 forwards it to helpList as an
     * ordinary argument.
     */
    public ComposeLambda3(ColumnContent $this$HelpScreen, Modifier modifier, List list, int i, BundleStorage bundleStorage, int i2) {
        this.kind = 9;
        this.second = $this$HelpScreen;
        this.first = modifier;
        this.third = list;
        this.fourth = bundleStorage;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int changed = this.changed;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                WifiCardComposables.cardContent((Modifier) first, (ImageStateHolder) second, (LongReducer) third, (ValueChangeHandler) fourth, (Composer) obj, WidgetRenderUtils.interleaveBits(changed | 1));
                return Unit.INSTANCE;
            case 1:
                WidgetUtils8.slotContent((ContentHost) first, (ComposableLambdaImpl) second, (ContentState) third, (ComposableLambdaImpl) fourth, (Composer) obj, WidgetRenderUtils.interleaveBits(changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Case 2 alone returns the callee's result instead of Unit.INSTANCE.
                return CommonAppWidget.provideGlanceContent(this.changed, (CommonAppWidget) first, (WidgetSizeType) second, (WidgetContentState) third, (Context) fourth, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                ((ComposableLambdaImpl) first).invoke(second, third, fourth, (Composer) obj, WidgetRenderUtils.interleaveBits(changed) | 1);
                return Unit.INSTANCE;
            case 4:
                Function0 onClickClose = (Function0) first;
                MutableState dialogSize = (MutableState) second;
                Function0 onSortAZ = (Function0) third;
                Function0 onSortZA = (Function0) fourth;
                Composer composer = (Composer) obj;
                int force2 = ((Integer) obj2).intValue();
                // The body is skipped only when the low two bits of force2 are exactly 2 and the
                // composer agrees. The whole group is then skipped in the else branch.
                boolean shouldRun = (force2 & 3) != 2;
                ComposerState composer2 = (ComposerState) composer;
                if (composer2.shouldExecute(force2 & 1, shouldRun)) {
                    EmptyModifier boxModifier2 = EmptyModifier.INSTANCE;
                    Modifier modifier = WidgetUtils7.clipWithShape(ColorTokens3.wrapContent(ColorTokens3.width(boxModifier2, 300.0f), 3), RoundedShapes.rounded(18.0f));
                    BoxPolicy boxAlignment = BoxPolicies.create(Defaults3.boxAlignment, false);
                    // The compound hash is read before startNode and is handed to the new node
                    // through hashSetter.
                    int $composer2 = Long.hashCode(composer2.compoundHash);
                    LocalsMap boxContent = composer2.currentLocals();
                    Modifier boxModifier3 = WidgetUtils4.materialize(composer2, modifier);
                    ComposeApplier composeApplier = NodeFactoryHolder.factory;
                    // Each node follows the same order: startNode, then create when inserting or
                    // reuse otherwise, then policy, locals, hash and modifier. The box opened here
                    // is closed by the last endNode(true).
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeApplier);
                    } else {
                        composer2.reuseNode();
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
                    PainterRef boxModifier = PurchaseScreen.loadPainter(R.drawable.bg_cutout_limit_dialog, composer2, 0);
                    // The background is sized from the packed width (high 32 bits) and height (low 32 bits)
                    Modifier backgroundSize = ColorTokens3.size(boxModifier2, WidgetAssetUtils.densityScaledPx((int) (((SizeBox) dialogSize.getValue()).packed >> 32), composer2), WidgetAssetUtils.densityScaledPx((int) (((SizeBox) dialogSize.getValue()).packed & 4294967295L), composer2));
                    ScaleMode scaleMode = ScaleModes.defaultMode;
                    WidgetUiUtils.image(boxModifier, null, backgroundSize, null, scaleMode, 0.0f, null, composer2, 24632, 104);
                    Modifier dialogColumn = ColorTokens3.fillMaxWidth(boxModifier2, 1.0f);
                    // The EMPTY marker means nothing has been remembered in this slot yet. The
                    // size callback is created once and the same instance is reused on later
                    // recompositions.
                    Object u = composer2.rememberedValue();
                    EmptyMarker u2 = ComposerConstants.EMPTY;
                    if (u == u2) {
                        u = new StateUpdateLambda(7, dialogSize);
                        composer2.updateRememberedValue(u);
                    }
                    Modifier modifier2 = ColorPickerButton.onSized(dialogColumn, (Function1) u);
                    FloatReducer alignment = Defaults3.columnAlignment;
                    ColumnPolicy columnMeasurePolicy = ColumnPolicies.create(Arrangements.columnArrangement, alignment, composer2, 48);
                    int $composer3 = Long.hashCode(composer2.compoundHash);
                    LocalsMap content = composer2.currentLocals();
                    Modifier modifier3 = WidgetUtils4.materialize(composer2, modifier2);
                    // This opens the column node, which the second endNode(true) closes.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeApplier);
                    } else {
                        composer2.reuseNode();
                    }
                    WidgetRenderer.setComposeValue(composer2, columnMeasurePolicy, policySetter);
                    WidgetRenderer.setComposeValue(composer2, content, localsSetter);
                    CompositionHelper.setHashAndUpdate($composer3, composer2, hashSetter, composer2, hashUpdater);
                    WidgetRenderer.setComposeValue(composer2, modifier3, modifierSetter);
                    WidgetUiUtils.image(PurchaseScreen.loadPainter(R.drawable.ic_cutout_limit_dialog_img, composer2, 0), null, ColorTokens3.size(WidgetUtils3.paddingWithDefaults(boxModifier2, 0.0f, 30.0f, 0.0f, 0.0f, 13), 250.0f, 164.0f), null, scaleMode, 0.0f, null, composer2, 25016, 104);
                    WifiCardComposables.spacer(composer2, ColorTokens3.height(boxModifier2, 8.0f));
                    String hintText = MediaComposeUtils.getString(R.string.cutout_limit_hint, composer2);
                    long j = ColorValues.hint;
                    ResId $composer4 = new ResId(3);
                    LazyValueProvider typography = LocalTypography.key;
                    TextComposable.text(hintText, null, j, 0L, null, null, 0L, null, $composer4, 0L, 0, false, 0, 0, TextStyleSpec.copy(((ExtensionDefaults) composer2.consume(typography)).body, 0L, TextUnits.sp(13), null, null, null, 0L, null, 0L, null, null, 16777213), composer2, 384, 0, 130042);
                    Modifier modifier4 = ColorTokens3.fillMaxWidth(WidgetUtils3.padding(boxModifier2, 25.0f, 17.0f, 25.0f, 8.0f), 1.0f);
                    RowPolicy rowMeasurePolicy = RowPolicies.create(Arrangements.rowArrangement, Defaults3.rowAlignment, composer2, 0);
                    int $composer5 = Long.hashCode(composer2.compoundHash);
                    LocalsMap content2 = composer2.currentLocals();
                    Modifier modifier5 = WidgetUtils4.materialize(composer2, modifier4);
                    // This opens the row holding the two buttons, which the first endNode(true)
                    // closes.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(composeApplier);
                    } else {
                        composer2.reuseNode();
                    }
                    WidgetRenderer.setComposeValue(composer2, rowMeasurePolicy, policySetter);
                    WidgetRenderer.setComposeValue(composer2, content2, localsSetter);
                    CompositionHelper.setHashAndUpdate($composer5, composer2, hashSetter, composer2, hashUpdater);
                    WidgetRenderer.setComposeValue(composer2, modifier5, modifierSetter);
                    Modifier modifier7 = ColorTokens3.height(RowWeightModifier.weight(boxModifier2, 1.0f), 43.0f);
                    RoundedShape bgShape = RoundedShapes.rounded(21.0f);
                    ImageModel iconContent = ConversionUtils.borderStroke(1.3f, ColorValues.outline);
                    InnerPadding defaultPadding = ButtonStyles.defaultPadding;
                    LazyValueProvider localColors = LocalColors.key;
                    ClickHandler bgModifier = ButtonStyles.buttonColors(((ColorPalette) composer2.consume(localColors)).primary, ((ColorPalette) composer2.consume(localColors)).secondary, 0L, 0L, composer2, 12);
                    InnerPadding iconContentPadding = new InnerPadding(0.0f, 0.0f, 0.0f, 0.0f);
                    // The click lambda is rebuilt when onSortAZ changes or the slot is empty, so
                    // the button never calls a stale callback.
                    boolean a = composer2.changed(onSortAZ);
                    Object obj8 = composer2.rememberedValue();
                    if (a || obj8 == u2) {
                        obj8 = new InvokeLambda(25, onSortAZ);
                        composer2.updateRememberedValue(obj8);
                    }
                    WidgetUtils2.button((Function0) obj8, modifier7, false, bgShape, bgModifier, null, iconContent, iconContentPadding, ControlInstallScreen.buttonContent, composer2, 819462144, 292);
                    WifiCardComposables.spacer(composer2, ColorTokens3.width(boxModifier2, 19.0f));
                    Modifier modifier8 = ColorTokens3.height(RowWeightModifier.weight(boxModifier2, 1.0f), 43.0f);
                    RoundedShape bgShape2 = RoundedShapes.rounded(21.0f);
                    long disabledColor;
                    ClickHandler bgModifier2 = ButtonStyles.buttonColors(((ColorPalette) composer2.consume(localColors)).secondary, ((ColorPalette) composer2.consume(localColors)).primary, disabledColor = ColorValues.disabled, disabledColor, composer2, 0);
                    int n = changed;
                    // The second button is enabled only for a positive count; for example, n = 0
                    // disables it. The same n is formatted into the text below the row.
                    boolean enabled = n > 0;
                    InnerPadding iconContentPadding2 = new InnerPadding(0.0f, 0.0f, 0.0f, 0.0f);
                    // The same remember rule as the first button applies, keyed on onSortZA.
                    boolean a2 = composer2.changed(onSortZA);
                    Object obj9 = composer2.rememberedValue();
                    if (a2 || obj9 == u2) {
                        obj9 = new InvokeLambda(26, onSortZA);
                        composer2.updateRememberedValue(obj9);
                    }
                    WidgetUtils2.button((Function0) obj9, modifier8, enabled, bgShape2, bgModifier2, null, null, iconContentPadding2, ComposableLambdas.composableLambda(1952491597, new IntContentLambda(n, 3), composer2), composer2, 817889280, 352);
                    // This closes the row; the column and the box are still open.
                    composer2.endNode(true);
                    String freeText = MediaComposeUtils.getFormattedString(R.string.cutout_free, new Object[]{Integer.valueOf(n)}, composer2);
                    long caption = ColorValues.caption;
                    TextStyleSpec captionStyle = TextStyleSpec.copy(((ExtensionDefaults) composer2.consume(typography)).body, 0L, TextUnits.sp(12), null, null, null, 0L, null, 0L, null, null, 16777213);
                    TextComposable.text(freeText, WidgetUtils3.paddingWithDefaults(boxModifier2, 0.0f, 0.0f, 0.0f, 10.0f, 7), caption, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer2, 432, 0, 131064);
                    // This closes the column, so the close icon below is laid out as a child of
                    // the box.
                    composer2.endNode(true);
                    PainterRef closePainter = PurchaseScreen.loadPainter(R.drawable.ic_cutout_limit_dialog_close, composer2, 0);
                    Modifier closeModifier = WidgetUtils3.paddingWithDefaults(boxModifier2, 0.0f, 4.0f, 6.0f, 0.0f, 9);
                    BoxAlignment closeAlignment = Defaults3.closeAlignment;
                    // The close icon is aligned inside the box, and a click calls onClickClose
                    // directly without a remembered wrapper.
                    WidgetUiUtils.image(closePainter, null, ClickableModifierKt.clickable(ModifierChain.INSTANCE.align(closeModifier, closeAlignment), onClickClose, 6), null, null, 0.0f, null, composer2, 56, 120);
                    // This closes the box and balances the first startNode.
                    composer2.endNode(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                // The second slot is passed on uncast.
                ControlItemStatusComposable.statusRow((Boolean) first, second, (FlowHolder) third, (Function1) fourth, (Composer) obj, WidgetRenderUtils.interleaveBits(changed | 1));
                return Unit.INSTANCE;
            case 6:
                MediaControlComposables.mediaControl((MediaControlItemEntity) second, (ControlMediaState) third, (ControlContext) fourth, (Modifier) first, (Composer) obj, WidgetRenderUtils.interleaveBits(changed | 1));
                return Unit.INSTANCE;
            case 7:
                Modifier modifier9 = (Modifier) first;
                ColumnContent columnContent = (ColumnContent) second;
                String version = (String) third;
                MainStartParams mainStartParams = (MainStartParams) fourth;
                // Case 7 passes fixed flags built from 1 and gives the captured changed value as a
                // separate trailing argument.
                VersionSection.render(modifier9, columnContent, version, mainStartParams, (Composer) obj, WidgetRenderUtils.interleaveBits(1), this.changed);
                return Unit.INSTANCE;
            case 8:
                CarouselTypeParser.render((String) second, (String) third, (Modifier) first, (Function0) fourth, (Composer) obj, WidgetRenderUtils.interleaveBits(changed | 1));
                return Unit.INSTANCE;
            case 9:
                ColumnContent columnContent2 = (ColumnContent) second;
                Modifier modifier10 = (Modifier) first;
                List helpItems = (List) third;
                BundleStorage onClickHelpItem = (BundleStorage) fourth;
                Composer composer4 = (Composer) obj;
                // Case 9 passes fixed flags built from 1, and changed travels as the fourth
                // argument of helpList.
                HelpScreen.helpList(columnContent2, modifier10, helpItems, this.changed, onClickHelpItem, composer4, WidgetRenderUtils.interleaveBits(1));
                return Unit.INSTANCE;
            default:
                // Every kind without its own case lands here, so the captured slots must match
                // these casts or a ClassCastException is thrown.
                HistoryList.render((ColumnContent) first, (SelectionHandler) second, (ClientEvent) third, (Function1) fourth, (Composer) obj, WidgetRenderUtils.interleaveBits(changed | 1));
                return Unit.INSTANCE;
        }
    }

}
