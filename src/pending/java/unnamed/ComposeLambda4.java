/*
 * Holds seven separate Jetpack Compose bodies in one ComposableFunction3 class, and invoke picks
 * one by the kind field on each call. The three Object fields hold the captured values for the
 * chosen body, and invoke casts them to that body's concrete types, so kind and field contents
 * must match. Most bodies check the changed bits to decide whether to run or skip. They then emit
 * nested layout nodes through the composer, remember click callbacks keyed on their inputs, and
 * return Unit. Kind 2 builds no UI: it records measurement constraints and passes them to a
 * callback.
 */
package unnamed;

import com.dalsaren.worldroid.R;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.IntState;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.MutableState;

/**
 * The three invoke arguments change type with kind: usually a scope or PaddingValues, the Composer
 * and the changed flags. Kind 2 instead receives width, height and constraints.
 */
public final class ComposeLambda4 implements ComposableFunction3 {
    /**
     * Picks the body in invoke. Kinds 0 through 5 have their own cases, and any other value runs
     * the default item-selector body. The three-argument constructor always stores 4.
     */
    public final int kind;
    /**
     * Type depends on kind: a Function0 for kind 0, the sheet Modifier for 1, a MeasureTarget for
     * 2, a ScreenNavigator for 3, an ActionScope for 4, a SelectionInfo for 5 and a MutableState
     * for the default body.
     */
    public final Object second;
    /**
     * Type depends on kind: the button click Function0 for 0, the target Function1 for 1, the
     * constraints MutableState for 2, the subscribe StateRef for 3, a SheetController for 4, a
     * ThemeDetail for 5 and the item key Long for the default body.
     */
    public final Object third;
    /**
     * Type depends on kind: the control-center Function0 for 0, the close Function0 for 1, a
     * MeasureCallback for 2, a ThemeViewModel for 3, the dismiss Function0 for 4, a List for 5 and
     * a WidgetEditViewModel for the default body.
     */
    public final Object first;

    /**
     * Builds a kind 4 instance. The argument order differs from the field names: scope goes to
     * second, sheet to third and onDismiss to first, which is exactly where case 4 reads them
     * back.
     */
    public ComposeLambda4(ActionScope scope, SheetController sheet, Function0 onDismiss) {
        kind = 4;
        this.second = scope;
        this.third = sheet;
        this.first = onDismiss;
    }

    /**
     * Each branch casts the arguments and fields to the types its kind expects, so an instance
     * built with the wrong kind fails with a ClassCastException at the first cast. Every branch
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg, Object composerArg, Object changedArg) {
        // Fields are read into locals once. The shared layout constants below are used by several
        // branches.
        int kind = this.kind;
        HorizontalArrangement startArrangement = Arrangements.START;
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
        VerticalArrangement topArrangement = Arrangements.TOP;
        // This is the value rememberedValue returns while a slot holds nothing yet. Every remember
        // block compares against it, so a callback is built on the first composition even when its
        // inputs report no change.
        EmptyValue empty = ComposerDefaults.EMPTY;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Only the default branch reads this. It becomes shouldRun when the masked changed bits
        // equal 16.
        boolean fallback = false;
        // Each kind is a separate composable body sharing this class.
        switch (kind) {
            case 0:
                {
                    // Kind 0 draws a completion screen. first opens from the control-center option
                    // row, second from the wallpaper option row, and third is the bottom button's
                    // click.
                    Function0 onControlCenterClick = (Function0) first;
                    Function0 onWallpaperClick = (Function0) second;
                    Function0 onButtonClick = (Function0) third;
                    PaddingValues innerPadding = (PaddingValues) arg;
                    Composer composerParam = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // getClass here only null-checks innerPadding, so a null padding fails before
                    // any composition work starts.
                    innerPadding.getClass();
                    // When bits 2 and 4 are both clear, the caller has not said whether
                    // innerPadding changed. The composer is asked, and 4 is recorded for changed
                    // or 2 for unchanged.
                    if ((changed & 6) == 0) {
                        changed |= ((Composer) composerParam).changed(innerPadding) ? 4 : 2;
                    }
                    // Skipping needs bits 2 and 16 set and bit 1 clear. Example: changed 18 gives
                    // 18 & 0x13 = 18, so shouldRun is false and the composer may skip. changed 4
                    // gives 4 & 0x13 = 0, so the body runs.
                    boolean shouldRun = (changed & 0x13) != 18;
                    Composer composer = (Composer) composerParam;
                    // When shouldExecute is false, the else branch skips to the group end, so the
                    // nodes emitted last time stay as they are.
                    if (composer.shouldExecute(shouldRun, changed & 1)) {
                        // Outer box: full size, filled with the theme background color, then inset
                        // by innerPadding. It is a Box, so its later children overlap.
                        FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                        CompositionLocalKey colorsLocal = AppColorLocals.LOCAL_COLORS;
                        Modifier boxModifier = PaddingModifiers.padding(BackgroundModifiers.background(fillMaxSize,
                                ((AppColors) composer.consume(colorsLocal)).background, ImageComposables.RECTANGLE_SHAPE),
                                innerPadding);
                        MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.TOP_START, false);
                        // The compound key hash, current locals and materialized modifier are
                        // captured before the node starts, so they describe this position in the
                        // composition.
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
                        UiNode.COMPANION.getClass();
                        NodeConstructor constructor = UiNodeOps.CONSTRUCTOR;
                        // On the first composition (inserting) a new layout node is built from the
                        // constructor. On recomposition the existing node in this slot is reused.
                        // Each startReusableNode needs a later matching endNode, or every node
                        // after it attaches to the wrong parent.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
                        // Values go onto the node in a fixed order: measure policy, composition
                        // locals, key hash with a reconcile check, then the modifier. The same
                        // setter objects are reused for every nested node below.
                        NodeUpdater.set(composer, boxPolicy, setMeasurePolicy);
                        NodeSetter setLocalMap = UiNodeOps.SET_COMPOSITION_LOCALS;
                        NodeUpdater.set(composer, localMap, setLocalMap);
                        Integer boxedHash = keyHash;
                        NodeSetter setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH;
                        NodeUpdater.set(composer, boxedHash, setKeyHash);
                        NodeCallback nodeCheck = UiNodeOps.NODE_CHECK;
                        NodeUpdater.reconcile(composer, nodeCheck);
                        NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
                        NodeUpdater.set(composer, materialized, setModifier);
                        // Scrollable content column. Its 128 padding matches the 128 height of the
                        // bottom box drawn later over the outer box's lower edge. Without it, the
                        // last option row could not scroll clear of the button area.
                        Modifier columnModifier = ScrollModifiers.verticalScroll(
                                PaddingModifiers.paddingSides(fillMaxSize, 0.0F, 0.0F, 0.0F, 128.0F, 7),
                                ScrollModifiers.rememberScrollState(composer), false, 14);
                        // Children are centered horizontally, so the title and image sit in the
                        // middle while the options column stretches to full width.
                        ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement,
                                Alignments.CENTER_HORIZONTALLY, composer, 48);
                        int columnHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, columnLocals, setLocalMap);
                        NodeUpdates.setKeyHash(columnHash, composer, setKeyHash, composer, nodeCheck);
                        NodeUpdater.set(composer, columnMaterialized, setModifier);
                        // The title's color and typography are read from composition locals on
                        // each run, so theme changes update it. Its style is the title style with
                        // two sp overrides, 23 and 27.
                        String title = StringResources.stringResource(R.string.theme_install_complete, composer);
                        long titleColor = ((AppColors) composer.consume(colorsLocal)).content;
                        TextStyleValue titleStyle = TextStyleValue.copy(
                                ((AppTypography) composer.consume(AppTypographyLocals.LOCAL_TYPOGRAPHY)).titleStyle, 0L,
                                TextUnits.sp(23), null, null, null, 0L, null, TextUnits.sp(27), null, null, 16646141);
                        EmptyModifier modifier = EmptyModifier.INSTANCE;
                        TextComposables.text(title, PaddingModifiers.paddingSides(modifier, 60.0F, 60.0F, 60.0F, 0.0F, 8),
                                titleColor, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle,
                                composer, 48, 0, 130040);
                        // The completion image sits 45 below the title. It has no content
                        // description.
                        ImageComposables.image(
                                PainterResources.painterResource(R.drawable.ic_theme_install_complete, composer, 0), null,
                                PaddingModifiers.paddingSides(modifier, 0.0F, 45.0F, 0.0F, 0.0F, 13), null, null, 0.0F, null,
                                composer, 440, 120);
                        // Options column: inset 35 on each side, 30 from the top, full width. Its
                        // children are start-aligned.
                        Modifier optionsModifier = SizeModifiers.fillMaxWidth(
                                PaddingModifiers.paddingSides(modifier, 35.0F, 30.0F, 35.0F, 0.0F, 8), 1.0F);
                        ColumnPolicy optionsPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, Alignments.START,
                                composer, 0);
                        int optionsHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap optionsLocals = composer.getCurrentCompositionLocalMap();
                        Modifier optionsMaterialized = ModifierMaterializer.materialize(composer, optionsModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, optionsPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, optionsLocals, setLocalMap);
                        NodeUpdates.setKeyHash(optionsHash, composer, setKeyHash, composer, nodeCheck);
                        NodeUpdater.set(composer, optionsMaterialized, setModifier);
                        // Two option rows, each with a heading string, a label string and its own
                        // click, separated by an 11-high spacer.
                        InstallOptionRows.optionRow(StringResources.stringResource(R.string.control_center_tab, composer),
                                StringResources.stringResource(R.string.control_view, composer), onControlCenterClick,
                                composer, 0);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 11.0F));
                        InstallOptionRows.optionRow(
                                StringResources.stringResource(R.string.theme_install_tab_wallpapaer, composer),
                                StringResources.stringResource(R.string.album, composer), onWallpaperClick, composer, 0);
                        // The first endNode closes the options column and the second closes the
                        // scrollable column. The outer box stays open, so the bottom box below is
                        // its child and can use BoxScope alignment.
                        composer.endNode();
                        composer.endNode();
                        // Bottom box: aligned to the outer box's bottom center, full width, 128
                        // tall, with its content centered. The mask image fills it with
                        // FILL_BOUNDS, and the button drawn after it sits on top.
                        Modifier bottomModifier = SizeModifiers.height(
                                SizeModifiers.fillMaxWidth(boxScope.align(modifier, Alignments.BOTTOM_CENTER), 1.0F),
                                128.0F);
                        MeasurePolicy bottomPolicy = BoxLayouts.boxMeasurePolicy(Alignments.CENTER, false);
                        int bottomHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap bottomLocals = composer.getCurrentCompositionLocalMap();
                        Modifier bottomMaterialized = ModifierMaterializer.materialize(composer, bottomModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, bottomPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, bottomLocals, setLocalMap);
                        NodeUpdates.setKeyHash(bottomHash, composer, setKeyHash, composer, nodeCheck);
                        NodeUpdater.set(composer, bottomMaterialized, setModifier);
                        ImageComposables.image(PainterResources.painterResource(R.drawable.ic_edit_bottom_mask, composer, 0),
                                null, fillMaxSize, null, ContentScales.FILL_BOUNDS, 0.0F, null, composer, 25016, 104);
                        // Button inset 35 on each side, full width, 52 tall.
                        Modifier buttonModifier = SizeModifiers.height(
                                SizeModifiers.fillMaxWidth(PaddingModifiers.paddingSymmetric(modifier, 35.0F, 0.0F, 2), 1.0F),
                                52.0F);
                        // The radius of 26 is half the 52 button height, so the button has fully
                        // rounded ends.
                        RoundedShape buttonShape = RoundedShapes.rounded(26.0F);
                        PaddingValuesImpl defaultPadding = AppButtonDefaults.CONTENT_PADDING;
                        // Button with zero content padding. Its colors are built from the theme's
                        // content and background colors, read fresh on each run. Its label comes
                        // from a shared content lambda.
                        Buttons.button(onButtonClick, buttonModifier, false, buttonShape,
                                AppButtonDefaults.buttonColors(((AppColors) composer.consume(colorsLocal)).content,
                                        ((AppColors) composer.consume(colorsLocal)).background, 0L, 0L, composer, 12),
                                null, null, new PaddingValuesImpl(0.0F, 0.0F, 0.0F, 0.0F), SharedComposables.BUTTON_CONTENT,
                                composer, 817889328, 356);
                        // These close the bottom box and then the outer box, matching the last two
                        // startReusableNode calls.
                        composer.endNode();
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1 draws a sheet for choosing a wallpaper target. first closes it,
                    // second is applied to the sheet surface, and third receives the chosen
                    // option.
                    Function0 onClose = (Function0) first;
                    Modifier sheetModifier = (Modifier) second;
                    Function1 onTargetSelected = (Function1) third;
                    ContentScope scope = (ContentScope) arg;
                    Composer composerParam = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    scope.getClass();
                    FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                    Composer composer = (Composer) composerParam;
                    // A new InvokeAction wrapping onClose is built only when onClose changed or
                    // the slot is empty; otherwise the stored one is reused. This keeps the
                    // clickable callback the same object across recompositions. rememberedValue
                    // reads slots in order, so these blocks must run in the same sequence every
                    // time.
                    boolean outsideChanged = composer.changed(onClose);
                    Object outsideClick = composer.rememberedValue();
                    if (outsideChanged || outsideClick == empty) {
                        outsideClick = new InvokeAction(8, onClose);
                        composer.updateRememberedValue(outsideClick);
                    }
                    // Full-size clickable backdrop. Tapping it calls onClose through the
                    // remembered action. Its box policy aligns the sheet to the bottom center.
                    Modifier outerModifier = ClickModifiers.clickable(fillMaxSize, null, false, (Function0) outsideClick, 15);
                    MeasurePolicy outerPolicy = BoxLayouts.boxMeasurePolicy(Alignments.BOTTOM_CENTER, false);
                    int outerHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
                    Modifier outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier);
                    UiNode.COMPANION.getClass();
                    NodeConstructor constructor = UiNodeOps.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
                    NodeUpdater.set(composer, outerPolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = UiNodeOps.SET_COMPOSITION_LOCALS;
                    NodeUpdater.set(composer, outerLocals, setLocalMap);
                    Integer boxedHash = outerHash;
                    NodeSetter setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH;
                    NodeUpdater.set(composer, boxedHash, setKeyHash);
                    NodeCallback nodeCheck = UiNodeOps.NODE_CHECK;
                    NodeUpdater.reconcile(composer, nodeCheck);
                    NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
                    NodeUpdater.set(composer, outerMaterialized, setModifier);
                    // Sheet surface: the caller's modifier, then full width, height wrapped to
                    // content, and a background rounded 23 on the top corners only.
                    Modifier sheetBoxModifier = BackgroundModifiers.background(
                            SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(sheetModifier, 1.0F), 3),
                            ThemeAccess.colors(composer).background, RoundedShapes.roundedTopCorners(23.0F, 23.0F, 12));
                    MeasurePolicy sheetPolicy = BoxLayouts.boxMeasurePolicy(Alignments.TOP_START, false);
                    int sheetHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap sheetLocals = composer.getCurrentCompositionLocalMap();
                    Modifier sheetMaterialized = ModifierMaterializer.materialize(composer, sheetBoxModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, sheetPolicy, setMeasurePolicy);
                    NodeUpdater.set(composer, sheetLocals, setLocalMap);
                    NodeUpdates.setKeyHash(sheetHash, composer, setKeyHash, composer, nodeCheck);
                    NodeUpdater.set(composer, sheetMaterialized, setModifier);
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // Content column stretched to full width. The close icon is not in it, so the
                    // icon can overlap the column's top end.
                    Modifier contentModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    ColumnPolicy contentPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, Alignments.START,
                            composer, 0);
                    int contentHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
                    Modifier contentMaterialized = ModifierMaterializer.materialize(composer, contentModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, contentPolicy, setMeasurePolicy);
                    NodeUpdater.set(composer, contentLocals, setLocalMap);
                    NodeUpdates.setKeyHash(contentHash, composer, setKeyHash, composer, nodeCheck);
                    NodeUpdater.set(composer, contentMaterialized, setModifier);
                    // The title is centered with a horizontal-alignment modifier, since this
                    // column aligns children to the start. Its heading style is overridden to
                    // 19sp.
                    String title = StringResources.stringResource(R.string.set_wallpaper, composer);
                    HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                    TextComposables.text(title,
                            PaddingModifiers.paddingSides(new HorizontalAlignModifier(centerHorizontally), 0.0F, 37.0F,
                                    0.0F, 0.0F, 13),
                            ThemeAccess.colors(composer).content, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleValue.copy(ThemeAccess.typography(composer).headingStyle, 0L, TextUnits.sp(19), null,
                                    null, null, 0L, null, 0L, null, null, 16777213),
                            composer, 0, 0, 131064);
                    // Row of the three options: 26 space above, 52 below, full width and 154 tall.
                    // Each option gets weight 1, so the row splits into three equal columns.
                    Modifier optionsModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(
                            PaddingModifiers.paddingSides(modifier, 0.0F, 26.0F, 0.0F, 52.0F, 5), 1.0F), 154.0F);
                    RowPolicy optionsPolicy = RowLayouts.rowMeasurePolicy(startArrangement, Alignments.TOP, composer, 0);
                    int optionsHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap optionsLocals = composer.getCurrentCompositionLocalMap();
                    Modifier optionsMaterialized = ModifierMaterializer.materialize(composer, optionsModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, optionsPolicy, setMeasurePolicy);
                    NodeUpdater.set(composer, optionsLocals, setLocalMap);
                    NodeUpdates.setKeyHash(optionsHash, composer, setKeyHash, composer, nodeCheck);
                    NodeUpdater.set(composer, optionsMaterialized, setModifier);
                    Modifier weighted = WeightModifiers.weight(modifier, 1.0F);
                    FillModifier fillMaxHeight = SizeModifiers.FILL_MAX_HEIGHT;
                    Modifier lockModifier = weighted.then(fillMaxHeight);
                    // Each option remembers its own TargetSelectAction, built from
                    // onTargetSelected and a different integer: 17, 18 or 19. The three remember
                    // blocks use consecutive slots, so reordering them or skipping one
                    // conditionally would mix up the stored actions.
                    boolean lockChanged = composer.changed(onTargetSelected);
                    Object lockClick = composer.rememberedValue();
                    if (lockChanged || lockClick == empty) {
                        lockClick = new TargetSelectAction(onTargetSelected, 17);
                        composer.updateRememberedValue(lockClick);
                    }
                    // The option is the tap target for its whole column, not only the icon or
                    // label.
                    Modifier lockClickable = TapModifiers.onTap(lockModifier, (Function0) lockClick, 6);
                    ColumnPolicy lockPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, centerHorizontally,
                            composer, 48);
                    int lockHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap lockLocals = composer.getCurrentCompositionLocalMap();
                    Modifier lockMaterialized = ModifierMaterializer.materialize(composer, lockClickable);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, lockPolicy, setMeasurePolicy);
                    NodeUpdater.set(composer, lockLocals, setLocalMap);
                    NodeUpdates.setKeyHash(lockHash, composer, setKeyHash, composer, nodeCheck);
                    NodeUpdater.set(composer, lockMaterialized, setModifier);
                    // Each option column stacks a 33 spacer, a 49 icon, a 15 spacer and a label in
                    // the variant content color at 16sp.
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 33.0F));
                    ImageComposables.image(PainterResources.painterResource(R.drawable.ic_wallpaper_lock_scren, composer, 0),
                            null, SizeModifiers.size(modifier, 49.0F), null, null, 0.0F, null, composer, 440, 120);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 15.0F));
                    TextComposables.text(StringResources.stringResource(R.string.lock_screen, composer), null,
                            ThemeAccess.colors(composer).contentVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleValue.copy(ThemeAccess.typography(composer).bodyStyle, 0L, TextUnits.sp(16), null,
                                    null, null, 0L, null, 0L, null, null, 16777213),
                            composer, 0, 0, 131066);
                    // Closes the lock-screen option column before its sibling starts.
                    composer.endNode();
                    Modifier homeModifier = WeightModifiers.weight(modifier, 1.0F).then(fillMaxHeight);
                    boolean homeChanged = composer.changed(onTargetSelected);
                    Object homeClick = composer.rememberedValue();
                    if (homeChanged || homeClick == empty) {
                        homeClick = new TargetSelectAction(onTargetSelected, 18);
                        composer.updateRememberedValue(homeClick);
                    }
                    Modifier homeClickable = TapModifiers.onTap(homeModifier, (Function0) homeClick, 6);
                    ColumnPolicy homePolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, centerHorizontally,
                            composer, 48);
                    int homeHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap homeLocals = composer.getCurrentCompositionLocalMap();
                    Modifier homeMaterialized = ModifierMaterializer.materialize(composer, homeClickable);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, homePolicy, setMeasurePolicy);
                    NodeUpdater.set(composer, homeLocals, setLocalMap);
                    NodeUpdates.setKeyHash(homeHash, composer, setKeyHash, composer, nodeCheck);
                    NodeUpdater.set(composer, homeMaterialized, setModifier);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 33.0F));
                    ImageComposables.image(PainterResources.painterResource(R.drawable.ic_wallpaper_home_scren, composer, 0),
                            null, SizeModifiers.size(modifier, 49.0F), null, null, 0.0F, null, composer, 440, 120);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 15.0F));
                    TextComposables.text(StringResources.stringResource(R.string.home_screen, composer), null,
                            ThemeAccess.colors(composer).contentVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            TextStyleValue.copy(ThemeAccess.typography(composer).bodyStyle, 0L, TextUnits.sp(16), null,
                                    null, null, 0L, null, 0L, null, null, 16777213),
                            composer, 0, 0, 131066);
                    // Closes the home-screen option column.
                    composer.endNode();
                    Modifier bothModifier = WeightModifiers.weight(modifier, 1.0F).then(fillMaxHeight);
                    boolean bothChanged = composer.changed(onTargetSelected);
                    Object bothClick = composer.rememberedValue();
                    if (bothChanged || bothClick == empty) {
                        bothClick = new TargetSelectAction(onTargetSelected, 19);
                        composer.updateRememberedValue(bothClick);
                    }
                    Modifier bothClickable = TapModifiers.onTap(bothModifier, (Function0) bothClick, 6);
                    ColumnPolicy bothPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, centerHorizontally,
                            composer, 48);
                    int bothHash = Long.hashCode(composer.getCompoundKeyHash());
                    CompositionLocalMap bothLocals = composer.getCurrentCompositionLocalMap();
                    Modifier bothMaterialized = ModifierMaterializer.materialize(composer, bothClickable);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, bothPolicy, setMeasurePolicy);
                    NodeUpdater.set(composer, bothLocals, setLocalMap);
                    NodeUpdates.setKeyHash(bothHash, composer, setKeyHash, composer, nodeCheck);
                    NodeUpdater.set(composer, bothMaterialized, setModifier);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 33.0F));
                    ImageComposables.image(
                            PainterResources.painterResource(R.drawable.ic_wallpaper_lock_home_scren, composer, 0), null,
                            SizeModifiers.size(modifier, 49.0F), null, null, 0.0F, null, composer, 440, 120);
                    Spacers.spacer(composer, SizeModifiers.height(modifier, 15.0F));
                    String bothLabel = StringResources.stringResource(R.string.lock_and_home_screen, composer);
                    long bothColor = ThemeAccess.colors(composer).contentVariant;
                    TextStyleValue bothStyle = TextStyleValue.copy(ThemeAccess.typography(composer).bodyStyle, 0L,
                            TextUnits.sp(16), null, null, null, 0L, null, 0L, null, null, 16777213);
                    // Only this third label passes a TextAlignment; the other two labels leave it
                    // null.
                    TextComposables.text(bothLabel, null, bothColor, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0,
                            false, 0, 0, bothStyle, composer, 0, 0, 130042);
                    // The close icon that follows is placed with BoxScope top-end alignment inside
                    // the sheet box. The nodes still open above it are closed here before it is
                    // drawn.
                    ComposerEnds.endNodes(composer, true, true, true);
                    ImagePainter closePainter = PainterResources.painterResource(R.drawable.ic_score_close, composer, 0);
                    // The close icon is 26 square, inset 13 from the top and end of the sheet.
                    Modifier closeModifier = SizeModifiers.size(PaddingModifiers.paddingSides(
                            boxScope.align(modifier, Alignments.TOP_END), 0.0F, 13.0F, 13.0F, 0.0F, 9), 26.0F);
                    // A second InvokeAction around onClose, built with a different integer, is
                    // remembered for the close icon. It is kept apart from the backdrop's action.
                    boolean closeChanged = composer.changed(onClose);
                    Object closeClick = composer.rememberedValue();
                    if (closeChanged || closeClick == empty) {
                        closeClick = new InvokeAction(9, onClose);
                        composer.updateRememberedValue(closeClick);
                    }
                    ImageComposables.image(closePainter, null, TapModifiers.onTap(closeModifier, (Function0) closeClick, 6),
                            null, null, 0.0F, null, composer, 56, 120);
                    // Closes the sheet box and then the full-screen backdrop opened at the start
                    // of this branch.
                    composer.endNode();
                    composer.endNode();
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Kind 2 is a measurement hook, not UI. The three arguments carry width,
                    // height and constraints instead of a scope, a composer and flags.
                    MeasureCallback callback = (MeasureCallback) first;
                    MeasureTarget target = (MeasureTarget) second;
                    MutableState lastConstraints = (MutableState) third;
                    Integer width = (Integer) arg;
                    width.getClass();
                    Integer height = (Integer) composerArg;
                    height.getClass();
                    ConstraintsValue constraints = (ConstraintsValue) changedArg;
                    long packed = constraints.value;
                    // The constraints are stored in the MutableState before the callback runs, so
                    // that state already holds them while onMeasured handles the same values.
                    lastConstraints.setValue(constraints);
                    // The target's key tells the callback which target these measurements belong
                    // to.
                    callback.onMeasured(target.key, width, height, constraints);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Kind 3 is the tabbed theme screen. first is the view model with screen state
                    // and the selected tab, second the navigator given to every tab, and third
                    // holds the subscribe dialog state.
                    ThemeViewModel viewModel = (ThemeViewModel) first;
                    ObservableState screenState = viewModel.screenState;
                    ScreenNavigator navigator = (ScreenNavigator) second;
                    StateRef subscribeState = (StateRef) third;
                    PaddingValues innerPadding = (PaddingValues) arg;
                    Composer composerParam = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    innerPadding.getClass();
                    // Same check as kind 0: if the caller gave no change info, the composer
                    // compares innerPadding and sets 4 or 2.
                    if ((changed & 6) == 0) {
                        changed |= ((Composer) composerParam).changed(innerPadding) ? 4 : 2;
                    }
                    boolean shouldRun = (changed & 0x13) != 18;
                    Composer composer = (Composer) composerParam;
                    if (composer.shouldExecute(shouldRun, changed & 1)) {
                        // Box inset by innerPadding. It holds the selected tab and, drawn after
                        // it, the optional subscribe overlay.
                        Modifier boxModifier = PaddingModifiers.padding(modifierRoot, innerPadding);
                        MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.TOP_START, false);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, boxModifier);
                        UiNode.COMPANION.getClass();
                        NodeConstructor constructor = UiNodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, boxPolicy, UiNodeOps.SET_MEASURE_POLICY);
                        NodeUpdater.set(composer, localMap, UiNodeOps.SET_COMPOSITION_LOCALS);
                        NodeUpdater.set(composer, keyHash, UiNodeOps.SET_COMPOSITE_KEY_HASH);
                        NodeUpdater.reconcile(composer, UiNodeOps.NODE_CHECK);
                        NodeUpdater.set(composer, materialized, UiNodeOps.SET_MODIFIER);
                        // selectedTab is read during composition, so a change to it recomposes
                        // this body. Tab 0 is the catalog, 1 themes, 2 history and 3 control
                        // center. Any other value emits an empty group.
                        IntState selectedTab = viewModel.selectedTab;
                        int tab = selectedTab.intValue();
                        // These start as null. A tab gets the shared screenState only when that
                        // state is its own type; otherwise the screen receives null.
                        HistoryState historyState = null;
                        ThemesState themesState = null;
                        CatalogState noCatalogState = null;
                        if (tab != 0) {
                            if (tab != 1) {
                                if (tab != 2) {
                                    if (tab != 3) {
                                        // Every branch uses its own replace-group key. Switching
                                        // tabs therefore replaces the previous tab's slots instead
                                        // of reusing them for another screen.
                                        composer.startReplaceGroup(1419873133);
                                        composer.endReplaceGroup();
                                    } else {
                                        composer.startReplaceGroup(1419628481);
                                        boolean viewModelChanged = composer.changedInstance(viewModel);
                                        Object openThemes = composer.rememberedValue();
                                        if (viewModelChanged || openThemes == empty) {
                                            // Method reference to openControlCenterThemes on the
                                            // view model. It is remembered until changedInstance
                                            // reports a different view model.
                                            openThemes = new MethodReferenceAction(0, viewModel, ThemeViewModel.class,
                                                    "openControlCenterThemes", "openControlCenterThemes()V", 0, 25);
                                            composer.updateRememberedValue(openThemes);
                                        }
                                        ControlCenterScreens.controlCenterScreen(navigator,
                                                (Function0) (FunctionRef) openThemes, composer, 0);
                                        composer.endReplaceGroup();
                                    }
                                } else {
                                    composer.startReplaceGroup(1419218630);
                                    ScreenState value = (ScreenState) screenState.getValue();
                                    if (value instanceof HistoryState) {
                                        historyState = (HistoryState) value;
                                    }
                                    boolean viewModelChanged = composer.changedInstance(viewModel);
                                    Object onEvent = composer.rememberedValue();
                                    if (viewModelChanged || onEvent == empty) {
                                        // The event handlers for tabs 0, 1 and 2 are built from
                                        // the view model with different integers (9, 10, 11). Each
                                        // is remembered in its own tab group and rebuilt only when
                                        // the view model instance changes.
                                        onEvent = new TabEventHandler(11, viewModel);
                                        composer.updateRememberedValue(onEvent);
                                    }
                                    HistoryScreens.historyScreen(navigator, historyState, (Function1) onEvent, composer, 0);
                                    composer.endReplaceGroup();
                                }
                            } else {
                                composer.startReplaceGroup(1418811662);
                                ScreenState value = (ScreenState) screenState.getValue();
                                if (value instanceof ThemesState) {
                                    themesState = (ThemesState) value;
                                }
                                boolean viewModelChanged = composer.changedInstance(viewModel);
                                Object onEvent = composer.rememberedValue();
                                if (viewModelChanged || onEvent == empty) {
                                    onEvent = new TabEventHandler(10, viewModel);
                                    composer.updateRememberedValue(onEvent);
                                }
                                ThemeScreens.themesScreen(navigator, themesState, (Function1) onEvent, composer, 0);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(1418325179);
                            ScreenState value = (ScreenState) screenState.getValue();
                            CatalogState catalogState = value instanceof CatalogState ? (CatalogState) value : noCatalogState;
                            // The catalog is the only tab told whether the subscribe dialog is
                            // showing.
                            boolean dialogShowing = ((SubscribeDialogState) subscribeState.getValue()).showing;
                            boolean viewModelChanged = composer.changedInstance(viewModel);
                            Object onEvent = composer.rememberedValue();
                            if (viewModelChanged || onEvent == empty) {
                                onEvent = new TabEventHandler(9, viewModel);
                                composer.updateRememberedValue(onEvent);
                            }
                            CatalogScreens.catalogScreen(navigator, dialogShowing, catalogState, (Function1) onEvent,
                                    composer, 0);
                            composer.endReplaceGroup();
                        }
                        // The subscribe overlay only shows over the first two tabs.
                        if (((SubscribeDialogState) subscribeState.getValue()).showing
                                && (selectedTab.intValue() == 0 || selectedTab.intValue() == 1)) {
                            // The overlay is aligned to the bottom center of the enclosing box. It
                            // reads the dialog state again here instead of reusing the catalog
                            // branch's read, since that branch may not have run.
                            composer.startReplaceGroup(1420038611);
                            Modifier overlayModifier = boxScope.align(modifierRoot, Alignments.BOTTOM_CENTER);
                            SubscribeDialogState dialogState = (SubscribeDialogState) subscribeState.getValue();
                            // The navigator action and the view-model action are remembered one
                            // after another. Each is rebuilt only when its own instance changes.
                            boolean navigatorChanged = composer.changedInstance(navigator);
                            Object navigatorAction = composer.rememberedValue();
                            if (navigatorChanged || navigatorAction == empty) {
                                navigatorAction = new NavigatorAction(navigator, 0);
                                composer.updateRememberedValue(navigatorAction);
                            }
                            Function0 onNavigate = (Function0) navigatorAction;
                            boolean viewModelChanged = composer.changedInstance(viewModel);
                            Object viewModelAction = composer.rememberedValue();
                            if (viewModelChanged || viewModelAction == empty) {
                                viewModelAction = new ViewModelAction(viewModel, 0);
                                composer.updateRememberedValue(viewModelAction);
                            }
                            SubscribeOverlays.subscribeOverlay(overlayModifier, dialogState, onNavigate,
                                    (Function0) viewModelAction, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            // An empty group with its own key keeps the group structure valid
                            // while the overlay is hidden.
                            composer.startReplaceGroup(1421324429);
                            composer.endReplaceGroup();
                        }
                        // Closes the padded box that holds both the tab content and the overlay.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Kind 4 is a sheet body: a full-width column 300 tall. The same 6 top-corner
                    // shape is used for the background and the clip, so children cannot draw past
                    // the rounded edge.
                    ActionScope scope = (ActionScope) second;
                    SheetController sheet = (SheetController) third;
                    Function0 onDismiss = (Function0) first;
                    SheetContentScope contentScope = (SheetContentScope) arg;
                    Composer composerParam = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    contentScope.getClass();
                    // This test uses mask 0x11. changed 16 gives 16 & 0x11 = 16, so shouldRun is
                    // false and the composer may skip; 0 or 17 give true.
                    boolean shouldRun = (changed & 0x11) != 16;
                    Composer composer = (Composer) composerParam;
                    if (composer.shouldExecute(shouldRun, changed & 1)) {
                        Modifier sheetModifier = ClipModifiers.clip(BackgroundModifiers.background(
                                SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierRoot, 1.0F), 300.0F),
                                ((AppColors) composer.consume(AppColorLocals.LOCAL_COLORS)).background,
                                RoundedShapes.roundedTopCorners(6.0F, 6.0F, 12)),
                                RoundedShapes.roundedTopCorners(6.0F, 6.0F, 12));
                        ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement,
                                Alignments.CENTER_HORIZONTALLY, composer, 48);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, sheetModifier);
                        UiNode.COMPANION.getClass();
                        NodeConstructor constructor = UiNodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, columnPolicy, UiNodeOps.SET_MEASURE_POLICY);
                        NodeUpdater.set(composer, localMap, UiNodeOps.SET_COMPOSITION_LOCALS);
                        NodeUpdater.set(composer, keyHash, UiNodeOps.SET_COMPOSITE_KEY_HASH);
                        NodeUpdater.reconcile(composer, UiNodeOps.NODE_CHECK);
                        NodeUpdater.set(composer, materialized, UiNodeOps.SET_MODIFIER);
                        // Weighted spacer with fill set to true. It takes all height left over by
                        // the button and the 60-high strip, which pushes both to the bottom of the
                        // 300 column.
                        Spacers.spacer(composer,
                                SizeModifiers.fillMaxWidth(modifierRoot, 1.0F).then(new WeightElement(1.0F, true)));
                        Modifier buttonModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0F);
                        // The single | makes all three changed calls run. Each changed call uses
                        // its own slot, so a short-circuit || would skip later checks and throw
                        // the stored values out of step.
                        boolean inputsChanged = composer.changedInstance(scope) | composer.changed(sheet)
                                | composer.changed(onDismiss);
                        Object dismissAction = composer.rememberedValue();
                        if (inputsChanged || dismissAction == empty) {
                            // The action holds the scope, the sheet and onDismiss. It is rebuilt
                            // whenever any of the three changes, so it never holds an old sheet or
                            // callback.
                            dismissAction = new DismissSheetAction(scope, sheet, onDismiss);
                            composer.updateRememberedValue(dismissAction);
                        }
                        Buttons.button((Function0) dismissAction, buttonModifier, false, null, null, null, null, null,
                                SheetComposables.BUTTON_CONTENT, composer, 805306416, 508);
                        // A white 60-high strip with a rectangle shape, under the button at the
                        // sheet's bottom.
                        Spacers.spacer(composer, BackgroundModifiers.background(
                                SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierRoot, 1.0F), 60.0F),
                                StandardColors.WHITE, ImageComposables.RECTANGLE_SHAPE));
                        // Closes the sheet column. This branch emits only one node, so one endNode
                        // balances it.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Kind 5 draws a widget-count header for a list item. first is a collection
                    // checked for emptiness, second a selection value that may be null, and third
                    // the theme whose widget count fills the text.
                    Collection widgetList = (List) first;
                    SelectionInfo selection = (SelectionInfo) second;
                    ThemeDetail theme = (ThemeDetail) third;
                    ItemScope itemScope = (ItemScope) arg;
                    Composer composerParam = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    itemScope.getClass();
                    // Same 0x11 mask as kind 4: masked bits equal to 16 make shouldRun false.
                    boolean shouldRun = (changed & 0x11) != 16;
                    int skipFlag = changed & 1;
                    Composer composer = (Composer) composerParam;
                    if (composer.shouldExecute(skipFlag, shouldRun)) {
                        // Full-width column with 13 of horizontal padding. It holds the header row
                        // and a trailing spacer.
                        Modifier columnModifier = PaddingModifiers.paddingSymmetric(
                                SizeModifiers.fillMaxWidth(modifierRoot, 1.0F), 13.0F, 0.0F, 2);
                        ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(topArrangement, Alignments.START,
                                composer, 0);
                        int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                        UiNode.COMPANION.getClass();
                        NodeConstructor constructor = UiNodeOps.CONSTRUCTOR;
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
                        NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
                        NodeSetter setLocalMap = UiNodeOps.SET_COMPOSITION_LOCALS;
                        NodeUpdater.set(composer, localMap, setLocalMap);
                        Integer boxedHash = keyHash;
                        NodeSetter setKeyHash = UiNodeOps.SET_COMPOSITE_KEY_HASH;
                        NodeUpdater.set(composer, boxedHash, setKeyHash);
                        NodeCallback nodeCheck = UiNodeOps.NODE_CHECK;
                        NodeUpdater.reconcile(composer, nodeCheck);
                        NodeSetter setModifier = UiNodeOps.SET_MODIFIER;
                        NodeUpdater.set(composer, materialized, setModifier);
                        Modifier rowModifier = SizeModifiers.fillMaxWidth(modifierRoot, 1.0F);
                        // The row centers its children vertically, so the 33 icon and the text
                        // line up on one axis.
                        RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(startArrangement, Alignments.CENTER_VERTICALLY,
                                composer, 48);
                        int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                        NodeUpdater.set(composer, rowLocals, setLocalMap);
                        NodeUpdates.setKeyHash(rowHash, composer, setKeyHash, composer, nodeCheck);
                        NodeUpdater.set(composer, rowMaterialized, setModifier);
                        ImageComposables.image(
                                PainterResources.painterResource(R.drawable.ic_theme_resource_widget_title, composer, 0),
                                null, SizeModifiers.size(modifierRoot, 33.0F), null, null, 0.0F, null, composer, 440, 120);
                        Spacers.spacer(composer, SizeModifiers.width(modifierRoot, 4.0F));
                        // The widget count is boxed into the format arguments. Example: a theme
                        // with 5 widgets formats the string with 5. A null widgets list would
                        // throw here.
                        TextComposables.text(
                                StringResources.stringResourceFormatted(R.string.theme_widget_num,
                                        new Object[]{theme.widgets.size()}, composer),
                                null, ((AppColors) composer.consume(AppColorLocals.LOCAL_COLORS)).content, 0L, null, null,
                                0L, null, null, 0L, 0, false, 0, 0,
                                TextStyleValue.copy(
                                        ((AppTypography) composer.consume(AppTypographyLocals.LOCAL_TYPOGRAPHY)).bodyStyle,
                                        0L, TextUnits.sp(15), null, null, null, 0L, null, 0L, null, null, 16777213),
                                composer, 0, 0, 131066);
                        // Closes the header row. The spacer below belongs to the outer column.
                        composer.endNode();
                        // Spacer height chosen in order: 19 when the collection is non-empty, else
                        // 10 when selection is non-null, else 13. Example: an empty list with a
                        // non-null selection gives 10.
                        Spacers.spacer(composer, SizeModifiers.height(modifierRoot,
                                !widgetList.isEmpty() ? 19.0F : selection != null ? 10.0F : 13.0F));
                        // Closes the outer column opened at the start of this branch.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any kind other than 0 to 5 draws an item selector. first is the view model,
                    // second a MutableState handed to the callback, and third the item key.
                    WidgetEditViewModel viewModel = (WidgetEditViewModel) first;
                    MutableState selectionState = (MutableState) second;
                    Long itemKey = (Long) third;
                    ItemScope itemScope = (ItemScope) arg;
                    Composer composerParam = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    itemScope.getClass();
                    // Same 0x11 test as kinds 4 and 5. When the masked bits equal 16, shouldRun
                    // takes fallback, which is false.
                    boolean shouldRun = (changed & 0x11) != 16 ? true : fallback;
                    int skipFlag = changed & 1;
                    Composer composer = (Composer) composerParam;
                    if (composer.shouldExecute(skipFlag, shouldRun)) {
                        int selectedIndex = viewModel.selectedIndex;
                        List items = viewModel.items;
                        // As in kind 4, the single | runs all three changed checks so each one
                        // stores its value. A change to any of them rebuilds the callback.
                        boolean inputsChanged = composer.changedInstance(viewModel) | composer.changed(selectionState)
                                | composer.changed(itemKey);
                        Object onSelect = composer.rememberedValue();
                        if (inputsChanged || onSelect == empty) {
                            // The callback holds the view model, the item key and the selection
                            // state. The selector's Function1 reaches all three through it.
                            onSelect = new ItemSelectCallback(viewModel, itemKey, selectionState, 1);
                            composer.updateRememberedValue(onSelect);
                        }
                        // The selected index and item list are read from the view model on this
                        // run and passed as they are. The selector gets the remembered callback
                        // for picks.
                        SharedComposables.itemSelector(selectedIndex, 0, composer, null, items, (Function1) onSelect);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor for any kind. Its parameters come in order first, second, third, kind.
     * The kind 4 constructor takes its values in a different order.
     */
    public ComposeLambda4(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
