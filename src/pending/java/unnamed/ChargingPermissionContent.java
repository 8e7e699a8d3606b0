/*
 * Composes one of two permission cards for Compose: a rounded 135-high card with a full-size
 * background image, a title, a heading with a short explanation, an authorize button and a close
 * icon in the top-end corner. kind picks the strings, the replace-group keys and the selector ints
 * given to AuthorizeAction and CloseAction, while enabledState picks the button form. When
 * enabledState is false, the button is a filled clickable box that runs an AuthorizeAction built
 * from context and viewModel. When it is true, the button is a non-clickable outlined label with a
 * status icon. Each layout node is opened with startNode, filled, then closed, and these opens and
 * closes must stay balanced across both button forms.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Implements Function2 so the caller can pass a Composer and a boxed changed mask as plain
 * Objects; invoke casts them back and always returns Unit.INSTANCE.
 */
public final class ChargingPermissionContent implements Function2 {
    /**
     * 0 selects the audio-notification card, and any other value falls to the default branch,
     * which is the charging-display card.
     */
    public final int kind;
    /**
     * Never called here directly; it is wrapped in a CloseAction that is remembered and rebuilt
     * only when composer.changed reports a different value.
     */
    public final Function0 onClose;
    /**
     * Together with viewModel, this forms the input of the remembered AuthorizeAction; a new
     * instance of either one rebuilds that action.
     */
    public final Context context;
    public final IntentLauncher viewModel;
    /**
     * Read as a Boolean on every composition, so its value decides which button form is emitted; a
     * value that is not a Boolean fails the cast in invoke.
     */
    public final MutableState enabledState;

    /**
     * Arguments arrive in a different order from the fields, with kind last; callers must keep
     * that order, since nothing checks it.
     */
    public ChargingPermissionContent(Function0 function, Context context, IntentLauncher intentLauncher, MutableState mutableState, int kind) {
        this.kind = kind;
        this.onClose = function;
        this.context = context;
        this.viewModel = intentLauncher;
        this.enabledState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ScreenKey center = Defaults3.CENTER;
                // changed is false only when the two low bits of the mask equal 2. For example, a
                // mask of 2 gives false with low bit 0, and a mask of 3 gives true with low bit 1.
                // Both values go to shouldSkip.
                boolean changed = (intValue & 3) != 2;
                Composer composerImpl = (Composer) composer;
                // The card body is composed only when shouldSkip returns true; otherwise the else
                // branch skips the whole group and keeps what was emitted before.
                if (composerImpl.shouldSkip(intValue & 1, changed)) {
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    // Reading inside out, the card is inset by 15, set to full width and 135 high,
                    // filled with the theme background over a 23-radius rounded shape, then
                    // clipped to that same shape so children cannot draw past the corners.
                    Modifier cardModifier = WidgetUtils7.clip(LottieAnimationKt.background(ColorTokens3.height(ColorTokens3.fillMaxWidth(WidgetUtils3.insets(emptyModifier, 15.0f, 0.0f, 2), 1.0f), 135.0f), HelpScreen.colors(composerImpl).background, CornerShapes.rounded(23.0f)), CornerShapes.rounded(23.0f));
                    // Children start at the top-start corner unless they align themselves, which
                    // is how the close icon reaches the top-end corner later on.
                    MeasurePolicy boxPolicy = BoxMeasurePolicy.forAlignment(Defaults3.TOP_START, false);
                    // Folds the 64-bit key into an int by XOR of its halves; for a key of
                    // 0x1_0000_0002 that is 1 ^ 2 = 3.
                    int hashCode = Long.hashCode(composerImpl.key);
                    CompositionLocalMap currentCompositor = composerImpl.currentCompositor();
                    // The key hash, the current composition locals and the materialized modifier
                    // are all taken before startNode, and are then written onto the node once it
                    // exists.
                    Modifier materialize = WidgetUtils4.materialize(composerImpl, cardModifier);
                    ColorsHolder.COMPANION.getClass();
                    ComposeApplier composeApplier = ComposeNodeFactory.CONSTRUCTOR;
                    composerImpl.startNode();
                    // On the first composition, getInserting is true and a fresh node is made with
                    // the shared factory; on later passes the existing node is reused and only its
                    // slots are updated.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    // Every node below writes its slots in the same order: measure policy,
                    // composition locals, key hash with side effect, then modifier.
                    ComposeSlot composeSlot = ComposeNodeFactory.SET_MEASURE_POLICY;
                    WidgetRenderer.setComposeValue(composerImpl, boxPolicy, composeSlot);
                    ComposeSlot composeSlot2 = ComposeNodeFactory.SET_COMPOSITOR;
                    WidgetRenderer.setComposeValue(composerImpl, currentCompositor, composeSlot2);
                    Integer num = hashCode;
                    ComposeSlot composeSlot3 = ComposeNodeFactory.SET_KEY_HASH;
                    WidgetRenderer.setComposeValue(composerImpl, num, composeSlot3);
                    LambdaSwitchFunction2 lambdaSwitchFunction2 = ComposeNodeFactory.SIDE_EFFECT;
                    // Only this outer card records the side effect as a separate call; the inner
                    // nodes hand the same function to CarouselIndexWrapper.updateCompositionKey
                    // instead.
                    WidgetRenderer.recordSideEffect(composerImpl, lambdaSwitchFunction2);
                    ComposeSlot composeSlot4 = ComposeNodeFactory.SET_MODIFIER;
                    WidgetRenderer.setComposeValue(composerImpl, materialize, composeSlot4);
                    FloatReducer verticalArrangement = Arrangements.TOP;
                    // Emitted as the first child of the box, so it is drawn beneath the column and
                    // the close icon. It fills the card, carries no content description and uses
                    // no color filter.
                    WidgetUiUtils.ShowIconWithLabel(AdapterBase.loadPainter(com.dalsaren.worldroid.R.drawable.bg_charging_request_permision, composerImpl, 0), null, ColorTokens3.FILL_MAX_SIZE, null, ColorFilterNone.INSTANCE, 0.0f, null, composerImpl, 25016, 104);
                    // The content column spans the card width and is padded by 26, which places
                    // the title below the card's top edge.
                    Modifier columnModifier = WidgetUtils3.padOffsets(ColorTokens3.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 26.0f, 0.0f, 0.0f, 13);
                    HorizontalBias startAlignment = Defaults3.ALIGN_START;
                    // Stacks the children from the top with start alignment; the same arrangement
                    // and alignment are reused for the inner text column.
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0);
                    int hashCode2 = Long.hashCode(composerImpl.key);
                    CompositionLocalMap currentCompositor2 = composerImpl.currentCompositor();
                    Modifier materialize2 = WidgetUtils4.materialize(composerImpl, columnModifier);
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    WidgetRenderer.setComposeValue(composerImpl, columnMeasurePolicy, composeSlot);
                    WidgetRenderer.setComposeValue(composerImpl, currentCompositor2, composeSlot2);
                    // Gives this node the same key-hash slot and side-effect function that the
                    // card node set with two separate calls.
                    CarouselIndexWrapper.updateCompositionKey(hashCode2, composerImpl, composeSlot3, composerImpl, lambdaSwitchFunction2);
                    WidgetRenderer.setComposeValue(composerImpl, materialize2, composeSlot4);
                    // This title string is the only text, apart from the body line, that is
                    // specific to case 0.
                    String stringResource = MediaComposeUtils.getStringResource(com.dalsaren.worldroid.R.string.audio_notification_authorization, composerImpl);
                    FontFamily fontFamily = CommonFontRegistry.ROBOTO_FAMILY;
                    IntSize titleWeight = IntSize.TITLE;
                    long fontSize = FloatPacker.packFloat(16);
                    long color = HelpScreen.colors(composerImpl).text;
                    // Builds the title style from the theme text color, a 16 size packed by
                    // FloatPacker, the title weight and the Roboto family.
                    TextStyle3 titleStyle = new TextStyle3(color, fontSize, titleWeight, null, fontFamily, 0L, 0, 0L, null, 16777176);
                    // The title is inset by 20 so it lines up with the text column, which is
                    // padded by 20 further down.
                    TextComposable.Text(stringResource, WidgetUtils3.insets(emptyModifier, 20.0f, 0.0f, 2), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 48, 0, 131068);
                    // Separates the title from the row that holds the text block and the button.
                    WifiCardComposables.Spacer(composerImpl, ColorTokens3.height(emptyModifier, 16.0f));
                    Modifier rowModifier = ColorTokens3.fillMaxWidth(emptyModifier, 1.0f);
                    VerticalBias centerVertically = Defaults3.CENTER_VERTICALLY;
                    Horizontal horizontalArrangement = Arrangements.START;
                    // The row places the text column and the button from the start edge and
                    // centers them vertically against each other.
                    RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, centerVertically, composerImpl, 48);
                    int hashCode3 = Long.hashCode(composerImpl.key);
                    CompositionLocalMap currentCompositor3 = composerImpl.currentCompositor();
                    Modifier materialize3 = WidgetUtils4.materialize(composerImpl, rowModifier);
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    WidgetRenderer.setComposeValue(composerImpl, rowMeasurePolicy, composeSlot);
                    WidgetRenderer.setComposeValue(composerImpl, currentCompositor3, composeSlot2);
                    CarouselIndexWrapper.updateCompositionKey(hashCode3, composerImpl, composeSlot3, composerImpl, lambdaSwitchFunction2);
                    WidgetRenderer.setComposeValue(composerImpl, materialize3, composeSlot4);
                    // Weight 1.0 with fill set lets the text column take the row width left over
                    // after the fixed-size button.
                    Modifier weightScope = new FillWeight(1.0f, true);
                    Modifier textColumnModifier = WidgetUtils3.padOffsets(weightScope, 20.0f, 0.0f, 5.0f, 0.0f, 10);
                    ColumnMeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0);
                    int hashCode4 = Long.hashCode(composerImpl.key);
                    CompositionLocalMap currentCompositor4 = composerImpl.currentCompositor();
                    Modifier materialize4 = WidgetUtils4.materialize(composerImpl, textColumnModifier);
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    WidgetRenderer.setComposeValue(composerImpl, textColumnPolicy, composeSlot);
                    WidgetRenderer.setComposeValue(composerImpl, currentCompositor4, composeSlot2);
                    CarouselIndexWrapper.updateCompositionKey(hashCode4, composerImpl, composeSlot3, composerImpl, lambdaSwitchFunction2);
                    WidgetRenderer.setComposeValue(composerImpl, materialize4, composeSlot4);
                    // The heading uses the theme heading style and text color, with no extra
                    // modifier.
                    TextComposable.Text(MediaComposeUtils.getStringResource(com.dalsaren.worldroid.R.string.floating_window, composerImpl), null, HelpScreen.colors(composerImpl).text, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, HelpScreen.typography(composerImpl).heading, composerImpl, 0, 0, 131066);
                    // Puts 10 of space between the heading and the explanation below it.
                    WifiCardComposables.Spacer(composerImpl, ColorTokens3.height(emptyModifier, 10.0f));
                    // The explanation line copies the theme body style with its size changed to
                    // 12, and is drawn in the secondary text color.
                    TextComposable.Text(MediaComposeUtils.getStringResource(com.dalsaren.worldroid.R.string.to_receive_audio_notifications, composerImpl), null, HelpScreen.colors(composerImpl).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle3.copy(HelpScreen.typography(composerImpl).body, 0L, FloatPacker.packFloat(12), null, null, null, 0L, null, 0L, null, null, 16777213), composerImpl, 0, 0, 131066);
                    // Closes only the text column; the row stays open so the button is placed
                    // beside the text.
                    composerImpl.endGroup(true);
                    // Because enabledState is read here during composition, a change to it leads
                    // to a new pass that takes the other branch.
                    if (((Boolean) this.enabledState.getValue()).booleanValue()) {
                        // Each button form runs inside its own replace group with its own key, so
                        // a flip of enabledState swaps the group instead of reusing the other
                        // form's slots.
                        composerImpl.startReplaceGroup(1356728441);
                        // Both button forms share a 27 padding and a 100 by 33 size, so the text
                        // column keeps the same width when the state changes.
                        Modifier buttonModifier = ColorTokens3.size(WidgetUtils3.padOffsets(emptyModifier, 0.0f, 0.0f, 27.0f, 0.0f, 11), 100.0f, 33.0f);
                        long highlight = ColorTokens2.HIGHLIGHT;
                        // Styled by WidgetRenderer.backgroundColor with 1.0, the highlight color
                        // and a 16-radius shape. No click handler is attached in this form.
                        Modifier borderedModifier = WidgetRenderer.backgroundColor(buttonModifier, 1.0f, highlight, CornerShapes.rounded(16.0f));
                        // Centers the inner icon-and-label row inside the 100 by 33 button.
                        MeasurePolicy buttonPolicy = BoxMeasurePolicy.forAlignment(center, false);
                        int hashCode5 = Long.hashCode(composerImpl.key);
                        CompositionLocalMap currentCompositor5 = composerImpl.currentCompositor();
                        Modifier materialize5 = WidgetUtils4.materialize(composerImpl, borderedModifier);
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(composeApplier);
                        } else {
                            composerImpl.useNode();
                        }
                        WidgetRenderer.setComposeValue(composerImpl, buttonPolicy, composeSlot);
                        WidgetRenderer.setComposeValue(composerImpl, currentCompositor5, composeSlot2);
                        CarouselIndexWrapper.updateCompositionKey(hashCode5, composerImpl, composeSlot3, composerImpl, lambdaSwitchFunction2);
                        WidgetRenderer.setComposeValue(composerImpl, materialize5, composeSlot4);
                        // A second row, materialized from the empty modifier, holds the status
                        // icon and the label together so they are centered as one unit.
                        RowMeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(horizontalArrangement, centerVertically, composerImpl, 48);
                        int hashCode6 = Long.hashCode(composerImpl.key);
                        CompositionLocalMap currentCompositor6 = composerImpl.currentCompositor();
                        Modifier materialize6 = WidgetUtils4.materialize(composerImpl, emptyModifier);
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(composeApplier);
                        } else {
                            composerImpl.useNode();
                        }
                        WidgetRenderer.setComposeValue(composerImpl, rowMeasurePolicy2, composeSlot);
                        WidgetRenderer.setComposeValue(composerImpl, currentCompositor6, composeSlot2);
                        CarouselIndexWrapper.updateCompositionKey(hashCode6, composerImpl, composeSlot3, composerImpl, lambdaSwitchFunction2);
                        WidgetRenderer.setComposeValue(composerImpl, materialize6, composeSlot4);
                        // Shows the status icon with no content description and no extra modifier.
                        WidgetUiUtils.ShowIconWithLabel(AdapterBase.loadPainter(com.dalsaren.worldroid.R.drawable.ic_charging_has_permision, composerImpl, 0), null, null, null, null, 0.0f, null, composerImpl, 56, 124);
                        // Leaves 4 of width between the icon and the label.
                        WifiCardComposables.Spacer(composerImpl, ColorTokens3.width(emptyModifier, 4.0f));
                        String authorizeText = MediaComposeUtils.getStringResource(com.dalsaren.worldroid.R.string.authorize, composerImpl);
                        // The label copies the theme label style at size 12, and its color is the
                        // same highlight used for the button outline.
                        TextStyle3 labelStyle = TextStyle3.copy(HelpScreen.typography(composerImpl).label, 0L, FloatPacker.packFloat(12), null, null, null, 0L, null, 0L, null, null, 16777213);
                        TextComposable.Text(authorizeText, null, highlight, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 384, 0, 131066);
                        // This branch opened the button box and its inner row, and its only
                        // closing call is this one; the shared endGroup calls below expect the
                        // text row and column to be open again, so it must balance both nodes and
                        // the replace group.
                        JsonCodec.endToggleGroup(composerImpl, true, true, false);
                    } else {
                        // This is the form with a filled background and a click handler, used when
                        // enabledState is false.
                        composerImpl.startReplaceGroup(1358140398);
                        // Same padding and size as the other form, but filled with the button
                        // color on a 16-radius shape.
                        Modifier buttonModifier = LottieAnimationKt.background(ColorTokens3.size(WidgetUtils3.padOffsets(emptyModifier, 0.0f, 0.0f, 27.0f, 0.0f, 11), 100.0f, 33.0f), ColorTokens2.BUTTON_FILL, CornerShapes.rounded(16.0f));
                        // The non-short-circuit | makes both changedInstance calls run on every
                        // composition, so each one checks its own value.
                        boolean instanceChanged = composerImpl.changedInstance(this.context) | composerImpl.changedInstance(this.viewModel);
                        Object authorizeAction = composerImpl.rememberedValue();
                        // On the first composition the slot holds ComposeDefaults.EMPTY, so the
                        // action is created once. After that, it is rebuilt only when context or
                        // viewModel is a different instance.
                        if (instanceChanged || authorizeAction == ComposeDefaults.EMPTY) {
                            // Selector 0 is what makes this action differ from the one built in
                            // the default branch.
                            authorizeAction = new AuthorizeAction(this.context, this.viewModel, 0);
                            composerImpl.updateRememberedValue(authorizeAction);
                        }
                        // The remembered action becomes the click handler of the filled button.
                        Modifier onClickAction = ClickableModifierKt.clickable(buttonModifier, (Function0) authorizeAction, 6);
                        MeasurePolicy buttonPolicy = BoxMeasurePolicy.forAlignment(center, false);
                        int hashCode5 = Long.hashCode(composerImpl.key);
                        CompositionLocalMap currentCompositor5 = composerImpl.currentCompositor();
                        Modifier materialize5 = WidgetUtils4.materialize(composerImpl, onClickAction);
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(composeApplier);
                        } else {
                            composerImpl.useNode();
                        }
                        WidgetRenderer.setComposeValue(composerImpl, buttonPolicy, composeSlot);
                        WidgetRenderer.setComposeValue(composerImpl, currentCompositor5, composeSlot2);
                        CarouselIndexWrapper.updateCompositionKey(hashCode5, composerImpl, composeSlot3, composerImpl, lambdaSwitchFunction2);
                        WidgetRenderer.setComposeValue(composerImpl, materialize5, composeSlot4);
                        // The label is drawn in the card's background color on top of the filled
                        // button.
                        TextComposable.Text(MediaComposeUtils.getStringResource(com.dalsaren.worldroid.R.string.authorize, composerImpl), null, HelpScreen.colors(composerImpl).background, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle3.copy(HelpScreen.typography(composerImpl).label, 0L, FloatPacker.packFloat(12), null, null, null, 0L, null, 0L, null, null, 16777213), composerImpl, 0, 0, 131066);
                        // The first call closes the button box, and the second closes this form's
                        // replace group.
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(false);
                    }
                    // Closes the row, then the content column, in both button forms, which leaves
                    // only the card box open for the close icon.
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(true);
                    ImagePainter closePainter = AdapterBase.loadPainter(com.dalsaren.worldroid.R.drawable.ic_charging_permission_close, composerImpl, 0);
                    // The icon is aligned to the card's top-end corner, padded by 13, and sized to
                    // a 26 square.
                    Modifier closeModifier = ColorTokens3.squareSize(WidgetUtils3.padOffsets(AlignScope.INSTANCE.align(emptyModifier, Defaults3.TOP_END), 0.0f, 13.0f, 13.0f, 0.0f, 9), 26.0f);
                    // The close action is remembered like the authorize action, but here
                    // composer.changed compares onClose rather than checking instance identity.
                    boolean closeChanged = composerImpl.changed(this.onClose);
                    Object closeAction = composerImpl.rememberedValue();
                    if (closeChanged || closeAction == ComposeDefaults.EMPTY) {
                        // Selector 1 is passed with onClose; the default branch passes 5 instead.
                        closeAction = new CloseAction(1, this.onClose);
                        composerImpl.updateRememberedValue(closeAction);
                    }
                    // The "close" content description makes the icon readable to accessibility
                    // services, and semanticsNode attaches the remembered action to it as the
                    // click handler.
                    WidgetUiUtils.ShowIconWithLabel(closePainter, "close", ClickableModifiers.semanticsNode(closeModifier, null, false, (Function0) closeAction, 15), null, null, 0.0f, null, composerImpl, 56, 120);
                    // Closes the card box opened at the top of the branch.
                    composerImpl.endGroup(true);
                } else {
                    // The skip path keeps the card as it was last emitted and builds no nodes.
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
            // Mirrors case 0 step by step; only the title and body strings, the two replace-group
            // keys and the action selectors (1 for AuthorizeAction, 5 for CloseAction) differ.
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ScreenKey center = Defaults3.CENTER;
                boolean changed = (intValue & 3) != 2;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldSkip(intValue & 1, changed)) {
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    Modifier cardModifier = WidgetUtils7.clip(LottieAnimationKt.background(ColorTokens3.height(ColorTokens3.fillMaxWidth(WidgetUtils3.insets(emptyModifier, 15.0f, 0.0f, 2), 1.0f), 135.0f), HelpScreen.colors(composerImpl).background, CornerShapes.rounded(23.0f)), CornerShapes.rounded(23.0f));
                    MeasurePolicy boxPolicy = BoxMeasurePolicy.forAlignment(Defaults3.TOP_START, false);
                    int hashCode = Long.hashCode(composerImpl.key);
                    CompositionLocalMap currentCompositor = composerImpl.currentCompositor();
                    Modifier materialize = WidgetUtils4.materialize(composerImpl, cardModifier);
                    ColorsHolder.COMPANION.getClass();
                    ComposeApplier composeApplier = ComposeNodeFactory.CONSTRUCTOR;
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeSlot composeSlot = ComposeNodeFactory.SET_MEASURE_POLICY;
                    WidgetRenderer.setComposeValue(composerImpl, boxPolicy, composeSlot);
                    ComposeSlot composeSlot2 = ComposeNodeFactory.SET_COMPOSITOR;
                    WidgetRenderer.setComposeValue(composerImpl, currentCompositor, composeSlot2);
                    Integer num = hashCode;
                    ComposeSlot composeSlot3 = ComposeNodeFactory.SET_KEY_HASH;
                    WidgetRenderer.setComposeValue(composerImpl, num, composeSlot3);
                    LambdaSwitchFunction2 lambdaSwitchFunction2 = ComposeNodeFactory.SIDE_EFFECT;
                    WidgetRenderer.recordSideEffect(composerImpl, lambdaSwitchFunction2);
                    ComposeSlot composeSlot4 = ComposeNodeFactory.SET_MODIFIER;
                    WidgetRenderer.setComposeValue(composerImpl, materialize, composeSlot4);
                    FloatReducer verticalArrangement = Arrangements.TOP;
                    WidgetUiUtils.ShowIconWithLabel(AdapterBase.loadPainter(com.dalsaren.worldroid.R.drawable.bg_charging_request_permision, composerImpl, 0), null, ColorTokens3.FILL_MAX_SIZE, null, ColorFilterNone.INSTANCE, 0.0f, null, composerImpl, 25016, 104);
                    Modifier columnModifier = WidgetUtils3.padOffsets(ColorTokens3.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 26.0f, 0.0f, 0.0f, 13);
                    HorizontalBias startAlignment = Defaults3.ALIGN_START;
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0);
                    int hashCode2 = Long.hashCode(composerImpl.key);
                    CompositionLocalMap currentCompositor2 = composerImpl.currentCompositor();
                    Modifier materialize2 = WidgetUtils4.materialize(composerImpl, columnModifier);
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    WidgetRenderer.setComposeValue(composerImpl, columnMeasurePolicy, composeSlot);
                    WidgetRenderer.setComposeValue(composerImpl, currentCompositor2, composeSlot2);
                    CarouselIndexWrapper.updateCompositionKey(hashCode2, composerImpl, composeSlot3, composerImpl, lambdaSwitchFunction2);
                    WidgetRenderer.setComposeValue(composerImpl, materialize2, composeSlot4);
                    // This title is the charging-display counterpart of the audio-notification
                    // title in case 0.
                    String stringResource = MediaComposeUtils.getStringResource(com.dalsaren.worldroid.R.string.charging_display_authorization, composerImpl);
                    FontFamily fontFamily = CommonFontRegistry.ROBOTO_FAMILY;
                    IntSize titleWeight = IntSize.TITLE;
                    long fontSize = FloatPacker.packFloat(16);
                    long color = HelpScreen.colors(composerImpl).text;
                    TextStyle3 titleStyle = new TextStyle3(color, fontSize, titleWeight, null, fontFamily, 0L, 0, 0L, null, 16777176);
                    TextComposable.Text(stringResource, WidgetUtils3.insets(emptyModifier, 20.0f, 0.0f, 2), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composerImpl, 48, 0, 131068);
                    WifiCardComposables.Spacer(composerImpl, ColorTokens3.height(emptyModifier, 16.0f));
                    Modifier rowModifier = ColorTokens3.fillMaxWidth(emptyModifier, 1.0f);
                    VerticalBias centerVertically = Defaults3.CENTER_VERTICALLY;
                    Horizontal horizontalArrangement = Arrangements.START;
                    RowMeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, centerVertically, composerImpl, 48);
                    int hashCode3 = Long.hashCode(composerImpl.key);
                    CompositionLocalMap currentCompositor3 = composerImpl.currentCompositor();
                    Modifier materialize3 = WidgetUtils4.materialize(composerImpl, rowModifier);
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    WidgetRenderer.setComposeValue(composerImpl, rowMeasurePolicy, composeSlot);
                    WidgetRenderer.setComposeValue(composerImpl, currentCompositor3, composeSlot2);
                    CarouselIndexWrapper.updateCompositionKey(hashCode3, composerImpl, composeSlot3, composerImpl, lambdaSwitchFunction2);
                    WidgetRenderer.setComposeValue(composerImpl, materialize3, composeSlot4);
                    Modifier weightScope = new FillWeight(1.0f, true);
                    Modifier textColumnModifier = WidgetUtils3.padOffsets(weightScope, 20.0f, 0.0f, 5.0f, 0.0f, 10);
                    ColumnMeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, startAlignment, composerImpl, 0);
                    int hashCode4 = Long.hashCode(composerImpl.key);
                    CompositionLocalMap currentCompositor4 = composerImpl.currentCompositor();
                    Modifier materialize4 = WidgetUtils4.materialize(composerImpl, textColumnModifier);
                    composerImpl.startNode();
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(composeApplier);
                    } else {
                        composerImpl.useNode();
                    }
                    WidgetRenderer.setComposeValue(composerImpl, textColumnPolicy, composeSlot);
                    WidgetRenderer.setComposeValue(composerImpl, currentCompositor4, composeSlot2);
                    CarouselIndexWrapper.updateCompositionKey(hashCode4, composerImpl, composeSlot3, composerImpl, lambdaSwitchFunction2);
                    WidgetRenderer.setComposeValue(composerImpl, materialize4, composeSlot4);
                    TextComposable.Text(MediaComposeUtils.getStringResource(com.dalsaren.worldroid.R.string.floating_window, composerImpl), null, HelpScreen.colors(composerImpl).text, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, HelpScreen.typography(composerImpl).heading, composerImpl, 0, 0, 131066);
                    WifiCardComposables.Spacer(composerImpl, ColorTokens3.height(emptyModifier, 10.0f));
                    // The body line is the other string that differs from case 0.
                    TextComposable.Text(MediaComposeUtils.getStringResource(com.dalsaren.worldroid.R.string.enable_harging_content_display, composerImpl), null, HelpScreen.colors(composerImpl).secondaryText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle3.copy(HelpScreen.typography(composerImpl).body, 0L, FloatPacker.packFloat(12), null, null, null, 0L, null, 0L, null, null, 16777213), composerImpl, 0, 0, 131066);
                    composerImpl.endGroup(true);
                    if (((Boolean) this.enabledState.getValue()).booleanValue()) {
                        // These group keys differ from those in case 0, so the two card kinds
                        // never share button groups.
                        composerImpl.startReplaceGroup(-871674014);
                        Modifier buttonModifier = ColorTokens3.size(WidgetUtils3.padOffsets(emptyModifier, 0.0f, 0.0f, 27.0f, 0.0f, 11), 100.0f, 33.0f);
                        long highlight = ColorTokens2.HIGHLIGHT;
                        Modifier borderedModifier = WidgetRenderer.backgroundColor(buttonModifier, 1.0f, highlight, CornerShapes.rounded(16.0f));
                        MeasurePolicy buttonPolicy = BoxMeasurePolicy.forAlignment(center, false);
                        int hashCode5 = Long.hashCode(composerImpl.key);
                        CompositionLocalMap currentCompositor5 = composerImpl.currentCompositor();
                        Modifier materialize5 = WidgetUtils4.materialize(composerImpl, borderedModifier);
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(composeApplier);
                        } else {
                            composerImpl.useNode();
                        }
                        WidgetRenderer.setComposeValue(composerImpl, buttonPolicy, composeSlot);
                        WidgetRenderer.setComposeValue(composerImpl, currentCompositor5, composeSlot2);
                        CarouselIndexWrapper.updateCompositionKey(hashCode5, composerImpl, composeSlot3, composerImpl, lambdaSwitchFunction2);
                        WidgetRenderer.setComposeValue(composerImpl, materialize5, composeSlot4);
                        RowMeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(horizontalArrangement, centerVertically, composerImpl, 48);
                        int hashCode6 = Long.hashCode(composerImpl.key);
                        CompositionLocalMap currentCompositor6 = composerImpl.currentCompositor();
                        Modifier materialize6 = WidgetUtils4.materialize(composerImpl, emptyModifier);
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(composeApplier);
                        } else {
                            composerImpl.useNode();
                        }
                        WidgetRenderer.setComposeValue(composerImpl, rowMeasurePolicy2, composeSlot);
                        WidgetRenderer.setComposeValue(composerImpl, currentCompositor6, composeSlot2);
                        CarouselIndexWrapper.updateCompositionKey(hashCode6, composerImpl, composeSlot3, composerImpl, lambdaSwitchFunction2);
                        WidgetRenderer.setComposeValue(composerImpl, materialize6, composeSlot4);
                        WidgetUiUtils.ShowIconWithLabel(AdapterBase.loadPainter(com.dalsaren.worldroid.R.drawable.ic_charging_has_permision, composerImpl, 0), null, null, null, null, 0.0f, null, composerImpl, 56, 124);
                        WifiCardComposables.Spacer(composerImpl, ColorTokens3.width(emptyModifier, 4.0f));
                        String authorizeText = MediaComposeUtils.getStringResource(com.dalsaren.worldroid.R.string.authorize, composerImpl);
                        TextStyle3 labelStyle = TextStyle3.copy(HelpScreen.typography(composerImpl).label, 0L, FloatPacker.packFloat(12), null, null, null, 0L, null, 0L, null, null, 16777213);
                        TextComposable.Text(authorizeText, null, highlight, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 384, 0, 131066);
                        JsonCodec.endToggleGroup(composerImpl, true, true, false);
                    } else {
                        composerImpl.startReplaceGroup(-870262057);
                        Modifier buttonModifier = LottieAnimationKt.background(ColorTokens3.size(WidgetUtils3.padOffsets(emptyModifier, 0.0f, 0.0f, 27.0f, 0.0f, 11), 100.0f, 33.0f), ColorTokens2.BUTTON_FILL, CornerShapes.rounded(16.0f));
                        boolean instanceChanged = composerImpl.changedInstance(this.context) | composerImpl.changedInstance(this.viewModel);
                        Object authorizeAction = composerImpl.rememberedValue();
                        if (instanceChanged || authorizeAction == ComposeDefaults.EMPTY) {
                            // Selector 1 marks this action as the charging-display variant.
                            authorizeAction = new AuthorizeAction(this.context, this.viewModel, 1);
                            composerImpl.updateRememberedValue(authorizeAction);
                        }
                        Modifier onClickAction = ClickableModifierKt.clickable(buttonModifier, (Function0) authorizeAction, 6);
                        MeasurePolicy buttonPolicy = BoxMeasurePolicy.forAlignment(center, false);
                        int hashCode5 = Long.hashCode(composerImpl.key);
                        CompositionLocalMap currentCompositor5 = composerImpl.currentCompositor();
                        Modifier materialize5 = WidgetUtils4.materialize(composerImpl, onClickAction);
                        composerImpl.startNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(composeApplier);
                        } else {
                            composerImpl.useNode();
                        }
                        WidgetRenderer.setComposeValue(composerImpl, buttonPolicy, composeSlot);
                        WidgetRenderer.setComposeValue(composerImpl, currentCompositor5, composeSlot2);
                        CarouselIndexWrapper.updateCompositionKey(hashCode5, composerImpl, composeSlot3, composerImpl, lambdaSwitchFunction2);
                        WidgetRenderer.setComposeValue(composerImpl, materialize5, composeSlot4);
                        TextComposable.Text(MediaComposeUtils.getStringResource(com.dalsaren.worldroid.R.string.authorize, composerImpl), null, HelpScreen.colors(composerImpl).background, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle3.copy(HelpScreen.typography(composerImpl).label, 0L, FloatPacker.packFloat(12), null, null, null, 0L, null, 0L, null, null, 16777213), composerImpl, 0, 0, 131066);
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(false);
                    }
                    composerImpl.endGroup(true);
                    composerImpl.endGroup(true);
                    ImagePainter closePainter = AdapterBase.loadPainter(com.dalsaren.worldroid.R.drawable.ic_charging_permission_close, composerImpl, 0);
                    Modifier closeModifier = ColorTokens3.squareSize(WidgetUtils3.padOffsets(AlignScope.INSTANCE.align(emptyModifier, Defaults3.TOP_END), 0.0f, 13.0f, 13.0f, 0.0f, 9), 26.0f);
                    boolean closeChanged = composerImpl.changed(this.onClose);
                    Object closeAction = composerImpl.rememberedValue();
                    if (closeChanged || closeAction == ComposeDefaults.EMPTY) {
                        // Unlike case 0, which passes 1, this close action passes selector 5.
                        closeAction = new CloseAction(5, this.onClose);
                        composerImpl.updateRememberedValue(closeAction);
                    }
                    WidgetUiUtils.ShowIconWithLabel(closePainter, "close", ClickableModifiers.semanticsNode(closeModifier, null, false, (Function0) closeAction, 15), null, null, 0.0f, null, composerImpl, 56, 120);
                    composerImpl.endGroup(true);
                } else {
                    // Same skip path as case 0: the group is skipped and nothing is rebuilt.
                    composerImpl.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
