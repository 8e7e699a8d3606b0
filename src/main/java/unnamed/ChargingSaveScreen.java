/*
 * Draws the charging-video settings screen as one Compose content function. renderContent receives
 * padding values, a composer and change flags, then emits a root box holding a scrolling column,
 * and after it a confirm bar, an optional dialog, a permission request and a loading overlay.
 * Every shown value is read from the view model and state holders given to the constructor, so
 * those reads tie recomposition to them. Click handlers are small action objects remembered in the
 * composer and rebuilt only when an instance they capture changes. Nodes are opened and closed in
 * strict nesting order, and each endNode must match an earlier node start.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.ScrollKt;
import java.util.Arrays;

/**
 * Captures the view model, context, navigator, launcher and state holders once, so renderContent
 * can read them on each call instead of taking them as arguments.
 */
public final class ChargingSaveScreen implements ComposableFunction3 {
    /**
     * Supplies the thumbnail, and receives the switch, preview, confirm, dismiss, dialog and
     * permission actions as well as the options callback.
     */
    public final ChargingSettingsViewModel viewModel;
    /**
     * Passed to the preview and confirm actions and cast to Activity for the permission request,
     * so it must be an Activity instance.
     */
    public final Context context;
    /**
     * Holds the ChargingSaveSetting: its resource path picks the action area branch, and it also
     * feeds the preview, the options and the confirm bar's button status.
     */
    public final MutableState settingState;
    public final NavHostController navigator;
    /**
     * Forwarded unchanged to ChargingPreview.preview.
     */
    public final boolean previewFlag;
    /**
     * Captured by both the preview click and the re-upload button, each through a LauncherAction
     * with its own variant (5 and 6).
     */
    public final ActivityResultLauncher pickerLauncher;
    /**
     * Holds ChargingUiState, whose previewEnabled, dialogVisible, permissionRequested and loading
     * flags each drive one part of the screen.
     */
    public final MutableState uiState;
    /**
     * Read through floatValue() on every execution and passed, with previewHeight, as the two
     * float arguments of ChargingPreview.preview.
     */
    public final FloatProvider previewWidth;
    public final FloatProvider previewHeight;
    /**
     * The lists held by stylesState and themesState become the first and second item lists of
     * ChargingOptions.options.
     */
    public final State stylesState;
    public final State themesState;

    /**
     * The styles and themes holders arrive as MutableState but are kept only as State; this class
     * never writes them.
     */
    public ChargingSaveScreen(ChargingSettingsViewModel viewModel, Context context, MutableState settingState, NavHostController navigator, boolean previewFlag, ActivityResultLauncher pickerLauncher, MutableState uiState, FloatProvider previewWidth, FloatProvider previewHeight, MutableState stylesState, MutableState themesState) {
        this.viewModel = viewModel;
        this.context = context;
        this.settingState = settingState;
        this.navigator = navigator;
        this.previewFlag = previewFlag;
        this.pickerLauncher = pickerLauncher;
        this.uiState = uiState;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.stylesState = stylesState;
        this.themesState = themesState;
    }

    /**
     * Runs the whole screen body inside one skippable group. The composer calls that follow must
     * stay in this order, because remembered values and nodes are matched by position from one
     * composition to the next.
     */
    @Override
    public final Object renderContent(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues paddingValues = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        // paddingValues.getClass() throws on a null padding before any node is emitted.
        paddingValues.getClass();
        // When the caller left the padding bits (mask 6) at zero, the composer decides: 4 if the
        // padding differs from the last composition, 2 if it is the same.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Worked case: flags 18 with unchanged padding stay 18, and 18 & 0x13 = 18, so changed is
        // false; flags 0 with the same padding become 2, and 2 & 0x13 = 2, so changed is true. Bit
        // 0 is passed separately as force.
        boolean changed = (intValue & 0x13) != 18;
        int force = intValue & 1;
        Composer composerImpl = composer;
        // Nodes are emitted only when shouldExecute returns true; otherwise the else branch skips
        // to the group end.
        if (composerImpl.shouldExecute(changed, force)) {
            // Root box filling the screen
            Modifier modifier = ColorTokens3.PADDING;
            // The received padding values are combined with the full-size modifier before the
            // background is added to it.
            Modifier padded = WidgetUtils3.withTransform(modifier, paddingValues);
            // Colors come from HelpScreen.currentTokens(composer) at each use, so theme values are
            // looked up per composition rather than stored.
            long j = HelpScreen.currentTokens(composerImpl).backgroundColor;
            Shape textUnit = BuildersKt.ROUNDED_SHAPE;
            Modifier background = Updatable.background(padded, j, textUnit);
            Alignment topStart = Defaults3.TOP_START;
            // Box policy with top-start alignment; false is passed for propagating minimum
            // constraints.
            MeasurePolicy create = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            // The key hash, composition locals and materialized modifier are taken before
            // startReusableNode, while the composer is still at the parent's position, and are
            // then pushed onto the new node.
            int rootKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap applier = composerImpl.getCurrentCompositionLocalMap();
            Modifier rootModifier = ComposedModifierKt.materializeModifier(composerImpl, background);
            NodeConstructor constructor = NodeOperations.CONSTRUCTOR;
            // On the first composition (getInserting true) a new layout node is built from
            // CONSTRUCTOR; later compositions reuse the node already in this slot. The same open,
            // set, close pattern repeats for every node below.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOperations.SET_MEASURE_POLICY;
            // Setters run in a fixed order for each node: measure policy, composition locals, key
            // hash, attach callback, then modifier. In later nodes NodeHelpers.setKeyHash receives
            // both the key hash setter and ON_ATTACH.
            NodeUpdates.set(composerImpl, create, setMeasurePolicy);
            NodeSetter setLocals = NodeOperations.SET_LOCALS;
            NodeUpdates.set(composerImpl, applier, setLocals);
            Integer rootKeyHashValue = rootKeyHash;
            NodeSetter setKeyHash = NodeOperations.SET_KEY_HASH;
            NodeUpdates.set(composerImpl, rootKeyHashValue, setKeyHash);
            NodeCallback onAttach = NodeOperations.ON_ATTACH;
            NodeUpdates.apply(composerImpl, onAttach);
            NodeSetter setModifier = NodeOperations.SET_MODIFIER;
            NodeUpdates.set(composerImpl, rootModifier, setModifier);

            // Scrollable column
            ScrollState scrollState = ScrollKt.rememberScrollState(0, composerImpl, 0, 1);
            // The scroll state starting at 0 is remembered by the composer, so the scroll offset
            // survives recomposition; the column adds the surface color and vertical scrolling to
            // the full-size modifier.
            Modifier scrollModifier = ScrollHelpers.verticalScroll(Updatable.background(modifier, HelpScreen.currentTokens(composerImpl).surfaceColor, textUnit), scrollState, false, 14);
            Alignment.Horizontal start = Defaults3.START;
            Arrangement.Vertical top = Arrangements.TOP;
            // Children stack from the top and align to the start, so the preview area comes first
            // and the options follow it.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, scrollModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.set(composerImpl, columnPolicy, setMeasurePolicy);
            NodeUpdates.set(composerImpl, columnLocals, setLocals);
            NodeHelpers.setKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            NodeUpdates.set(composerImpl, columnModifier, setModifier);

            // Preview area
            Modifier emptyModifier = Modifier.Companion;
            // The preview area spans the full width with a fixed height of 397, and its children
            // are centered horizontally.
            Modifier previewAreaModifier = Updatable.background(ColorTokens3.height(ColorTokens3.fillWidth(emptyModifier, 1.0F), 397.0F), HelpScreen.currentTokens(composerImpl).backgroundColor, textUnit);
            MeasurePolicy previewAreaPolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.getCenterHorizontally(), composerImpl, 48);
            int previewAreaKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap previewAreaLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier previewAreaNodeModifier = ComposedModifierKt.materializeModifier(composerImpl, previewAreaModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.set(composerImpl, previewAreaPolicy, setMeasurePolicy);
            NodeUpdates.set(composerImpl, previewAreaLocals, setLocals);
            NodeHelpers.setKeyHash(previewAreaKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            NodeUpdates.set(composerImpl, previewAreaNodeModifier, setModifier);

            // Weight 1 with fill true gives this box all the height the preview area has left. Its
            // only other child is the 59-high action area, so 397 - 59 leaves 338 for the preview
            // and the switch button.
            Modifier weightedModifier = ColorTokens3.fillWidth(emptyModifier, 1.0F).then(new LayoutWeightElement(1.0F, true));
            MeasurePolicy previewBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int previewBoxKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap previewBoxLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier previewBoxModifier = ComposedModifierKt.materializeModifier(composerImpl, weightedModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.set(composerImpl, previewBoxPolicy, setMeasurePolicy);
            NodeUpdates.set(composerImpl, previewBoxLocals, setLocals);
            NodeHelpers.setKeyHash(previewBoxKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            NodeUpdates.set(composerImpl, previewBoxModifier, setModifier);

            State uiStateHolder = this.uiState;
            // Each getValue reads snapshot state during composition, so a change to previewEnabled
            // or to the setting recomposes this scope.
            boolean previewEnabled = ((ChargingUiState) uiStateHolder.getValue()).previewEnabled;
            float firstValue = this.previewWidth.floatValue();
            float secondValue = this.previewHeight.floatValue();
            MutableState settingHolder = this.settingState;
            ChargingSaveSetting setting = (ChargingSaveSetting) settingHolder.getValue();
            ActivityResultLauncher launcher = this.pickerLauncher;
            // Remember pattern: the cached LauncherAction is kept until the launcher instance
            // changes, or built when the slot still holds EMPTY on first composition, and then
            // stored. Every action below follows the same pattern.
            boolean launcherChanged = composerImpl.changedInstance(launcher);
            Object pickAction = composerImpl.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (launcherChanged || pickAction == empty) {
                pickAction = new LauncherAction(launcher, 5);
                composerImpl.updateRememberedValue(pickAction);
            }
            Function0 onPreviewClick = (Function0) pickAction;
            ChargingSettingsViewModel settingsViewModel = this.viewModel;
            // The thumbnail is read as a plain field, not from State, so a change to it alone does
            // not trigger recomposition.
            Bitmap thumbnail = settingsViewModel.thumbnail;
            ChargingPreview.preview(previewEnabled, null, firstValue, secondValue, setting, this.previewFlag, onPreviewClick, thumbnail, composerImpl, 0);

            // Orientation switch button
            Alignment topEnd = Defaults3.TOP_END;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // The switch button is aligned to the top end of the preview box, padded by 20 on two
            // sides, sized 40 and filled with the surface color. It is clipped with the same
            // rounded(20) shape, so the clickable added next stays inside that outline.
            Modifier switchModifier = ClipKt.clip(Updatable.background(ColorTokens3.size(WidgetUtils3.padding(boxScope.align(emptyModifier, topEnd), 0.0F, 20.0F, 20.0F, 0.0F, 9), 40.0F), HelpScreen.currentTokens(composerImpl).surfaceColor,
                    RoundedShapes.rounded(20.0F)), RoundedShapes.rounded(20.0F));
            // Keyed only on the view model instance, so the same click handler is reused while
            // that view model stays in place.
            boolean switchChanged = composerImpl.changedInstance(settingsViewModel);
            Object switchAction = composerImpl.rememberedValue();
            if (switchChanged || switchAction == empty) {
                switchAction = new ViewModelAction(settingsViewModel, 3);
                composerImpl.updateRememberedValue(switchAction);
            }
            Modifier switchClickable = ClickHelpers.clickable(switchModifier, (Function0) switchAction, 4);
            Alignment center = Defaults3.CENTER;
            MeasurePolicy switchPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int switchKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap switchLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier switchNodeModifier = ComposedModifierKt.materializeModifier(composerImpl, switchClickable);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.set(composerImpl, switchPolicy, setMeasurePolicy);
            NodeUpdates.set(composerImpl, switchLocals, setLocals);
            NodeHelpers.setKeyHash(switchKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            NodeUpdates.set(composerImpl, switchNodeModifier, setModifier);
            BuildersKt.image(Painters.painterResource(R.drawable.ic_diy_charing_switch_orientation, composerImpl, 0), null, null, null, null, 0.0F, null, composerImpl,
                    56, 124);
            // The first endNode closes the switch button and the second closes the weighted
            // preview box, which returns to the preview area column.
            composerImpl.endNode();
            composerImpl.endNode();

            // Action area below the preview
            Modifier actionAreaModifier = ColorTokens3.height(emptyModifier, 59.0F);
            // A fixed 59-high box that centers its content; it holds either the two buttons or the
            // upload hint.
            MeasurePolicy actionAreaPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int actionAreaKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap actionAreaLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier actionAreaNodeModifier = ComposedModifierKt.materializeModifier(composerImpl, actionAreaModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdates.set(composerImpl, actionAreaPolicy, setMeasurePolicy);
            NodeUpdates.set(composerImpl, actionAreaLocals, setLocals);
            NodeHelpers.setKeyHash(actionAreaKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
            NodeUpdates.set(composerImpl, actionAreaNodeModifier, setModifier);
            // A null or empty resource path means no video is chosen yet: "" takes the else branch
            // and shows only the hint text.
            String resourcePath = ((ChargingSaveSetting) settingHolder.getValue()).getResourcePath();
            Context screenContext = this.context;
            if (resourcePath != null && resourcePath.length() != 0) {
                // A video is already chosen: show re-upload and preview buttons
                composerImpl.startReplaceGroup(-2048558794);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangements.START, Defaults3.CENTER_VERTICALLY, composerImpl, 0);
                int rowKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composerImpl, emptyModifier);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.set(composerImpl, rowPolicy, setMeasurePolicy);
                NodeUpdates.set(composerImpl, rowLocals, setLocals);
                NodeHelpers.setKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
                NodeUpdates.set(composerImpl, rowModifier, setModifier);
                // Both buttons share one style: a surface fill with a 14 corner, a 1-wide
                // horizontal gradient border from GRADIENT_START to GRADIENT_END, clipping to the
                // same shape, and padding of 13 and 7.
                Modifier reuploadBackground = Updatable.background(emptyModifier, HelpScreen.currentTokens(composerImpl).surfaceColor, RoundedShapes.rounded(14.0F));
                Object[] reuploadColors = new Object[2];
                long gradientStart = Palette.GRADIENT_START;
                reuploadColors[0] = gradientStart;
                long gradientEnd = Palette.GRADIENT_END;
                reuploadColors[1] = gradientEnd;
                Modifier reuploadModifier = WidgetUtils3.symmetricPadding(ClipKt.clip(NodeUpdates.border(reuploadBackground, 1.0F, Gradients.horizontal(Arrays.asList(reuploadColors)), RoundedShapes.rounded(14.0F)), RoundedShapes.rounded(14.0F)), 13.0F, 7.0F);
                boolean reuploadChanged = composerImpl.changedInstance(launcher);
                Object reuploadAction = composerImpl.rememberedValue();
                if (reuploadChanged || reuploadAction == empty) {
                    // Variant 6 is remembered in its own slot, apart from the variant 5 used by
                    // the preview click, although both capture the same launcher.
                    reuploadAction = new LauncherAction(launcher, 6);
                    composerImpl.updateRememberedValue(reuploadAction);
                }
                Modifier reuploadClickable = ClickHelpers.clickable(reuploadModifier, (Function0) reuploadAction, 6);
                MeasurePolicy reuploadPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int reuploadKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap reuploadLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier reuploadNodeModifier = ComposedModifierKt.materializeModifier(composerImpl, reuploadClickable);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.set(composerImpl, reuploadPolicy, setMeasurePolicy);
                NodeUpdates.set(composerImpl, reuploadLocals, setLocals);
                NodeHelpers.setKeyHash(reuploadKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
                NodeUpdates.set(composerImpl, reuploadNodeModifier, setModifier);
                String reuploadText = StringResources_androidKt.stringResource(R.string.re_upload, composerImpl, 0);
                long buttonTextColor = Palette.BUTTON_TEXT;
                TextStyle labelStyle = HelpScreen.currentTypography(composerImpl).labelStyle;
                Object[] previewColors = new Object[2];
                Texts.text(reuploadText, null, buttonTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composerImpl, 384, 0, 131066);
                // Closes the re-upload box; the spacer of width 17 then separates the two buttons
                // inside the row.
                composerImpl.endNode();
                Spacers.spacer(composerImpl, ColorTokens3.width(emptyModifier, 17.0F));
                Modifier previewBackground = Updatable.background(emptyModifier, HelpScreen.currentTokens(composerImpl).surfaceColor, RoundedShapes.rounded(14.0F));
                previewColors[0] = gradientStart;
                previewColors[1] = gradientEnd;
                Modifier previewModifier = WidgetUtils3.symmetricPadding(ClipKt.clip(NodeUpdates.border(previewBackground, 1.0F, Gradients.horizontal(Arrays.asList(previewColors)), RoundedShapes.rounded(14.0F)), RoundedShapes.rounded(14.0F)), 13.0F, 7.0F);
                // Either the view model or the context changing rebuilds the action. The bitwise |
                // makes both changedInstance calls run, and each one takes its own composer slot.
                boolean previewChanged = composerImpl.changedInstance(settingsViewModel) | composerImpl.changedInstance(screenContext);
                Object previewAction = composerImpl.rememberedValue();
                if (previewChanged || previewAction == empty) {
                    // PreviewAction variant 0 serves this button; variant 1 of the same class
                    // becomes the confirm handler further down.
                    previewAction = new PreviewAction(settingsViewModel, screenContext, 0);
                    composerImpl.updateRememberedValue(previewAction);
                }
                Modifier previewClickable = ClickHelpers.clickable(previewModifier, (Function0) previewAction, 6);
                MeasurePolicy previewButtonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int previewButtonKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap previewButtonLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier previewButtonModifier = ComposedModifierKt.materializeModifier(composerImpl, previewClickable);
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.set(composerImpl, previewButtonPolicy, setMeasurePolicy);
                NodeUpdates.set(composerImpl, previewButtonLocals, setLocals);
                NodeHelpers.setKeyHash(previewButtonKeyHash, composerImpl, setKeyHash, composerImpl, onAttach);
                NodeUpdates.set(composerImpl, previewButtonModifier, setModifier);
                Texts.text(StringResources_androidKt.stringResource(R.string.preview, composerImpl, 0), null, buttonTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        HelpScreen.currentTypography(composerImpl).labelStyle, composerImpl, 384, 0, 131066);
                GroupHelpers.endNodes(composerImpl, true, true, false);
            } else {
                // No video yet: show the upload hint
                composerImpl.startReplaceGroup(-2049119894);
                // The hint uses the hint color, centered alignment and the label style copied with
                // a font size of 12 sp.
                String uploadText = StringResources_androidKt.stringResource(R.string.charging_upload_video, composerImpl, 0);
                long hintColor = HelpScreen.currentTokens(composerImpl).hintColor;
                TextStyle uploadStyle = TextStyle2.copy(HelpScreen.currentTypography(composerImpl).labelStyle, 0L, Units.sp(12), null, null, null, 0L, null, 0L, null, null, 16777213);
                Texts.text(uploadText, null, hintColor, 0L, null, null, 0L, null, TextAlignValues.centered(), 0L, 0, false, 0, 0, uploadStyle, composerImpl, 0, 0, 130042);
                composerImpl.endReplaceGroup();
            }
            // These two endNode calls close the action area and then the preview area column, so
            // both branches must leave the composer at the same node depth before reaching them.
            composerImpl.endNode();
            composerImpl.endNode();

            // Setting options
            Modifier optionsModifier = WidgetUtils3.padding(emptyModifier, 0.0F, 0.0F, 0.0F, 120.0F, 7);
            // The options read the setting again instead of reusing the earlier local; both reads
            // return the current value of settingState.
            ChargingSaveSetting optionsSetting = (ChargingSaveSetting) settingHolder.getValue();
            List firstItemList = (List) this.stylesState.getValue();
            List secondItemList = (List) this.themesState.getValue();
            // ViewModelCallback is built on each execution and not remembered, so ChargingOptions
            // gets a new instance every time this block runs.
            ViewModelCallback viewModelCallback = new ViewModelCallback(10, settingsViewModel);
            NavHostController screenNavigator = this.navigator;
            // The options get 120 of padding through WidgetUtils3.padding; the confirm bar is a
            // later child of the root box, so it is drawn over the bottom of the scrolling column.
            ChargingOptions.options(optionsModifier, screenNavigator, false, optionsSetting, firstItemList, secondItemList, viewModelCallback, composerImpl, 6, 4);
            // Closes the scrolling column; the nodes that follow are siblings of it inside the
            // root box.
            composerImpl.endNode();

            // Confirm bar at the bottom
            Modifier confirmModifier = boxScope.align(emptyModifier, Alignment.Companion.getBottomCenter());
            // The button status is read from the current setting and passed to the bar; the same
            // confirm_settings string serves both label arguments.
            ChargingButtonStatus buttonStatus = ((ChargingSaveSetting) settingHolder.getValue()).getButtonStatus();
            boolean confirmChanged = composerImpl.changedInstance(settingsViewModel) | composerImpl.changedInstance(screenContext);
            Object confirmAction = composerImpl.rememberedValue();
            if (confirmChanged || confirmAction == empty) {
                confirmAction = new PreviewAction(settingsViewModel, screenContext, 1);
                composerImpl.updateRememberedValue(confirmAction);
            }
            Function0 onConfirm = (Function0) confirmAction;
            // SettingUpdater checks the state holder with changed (equality) but the navigator
            // with changedInstance (identity), and is rebuilt if either one reports a change.
            boolean updateChanged = composerImpl.changed(settingHolder) | composerImpl.changedInstance(screenNavigator);
            Object updateAction = composerImpl.rememberedValue();
            if (updateChanged || updateAction == empty) {
                updateAction = new SettingUpdater(1, settingHolder, screenNavigator);
                composerImpl.updateRememberedValue(updateAction);
            }
            Function1 onUpdate = (Function1) updateAction;
            boolean dismissChanged = composerImpl.changedInstance(settingsViewModel);
            Object dismissAction = composerImpl.rememberedValue();
            if (dismissChanged || dismissAction == empty) {
                dismissAction = new ViewModelAction(settingsViewModel, 0);
                composerImpl.updateRememberedValue(dismissAction);
            }
            ConfirmButtons.confirmBar(confirmModifier, buttonStatus, R.string.confirm_settings, R.string.confirm_settings, onConfirm, onUpdate,
                    (Function0) dismissAction, composerImpl, 0);
            // The dialog exists only while dialogVisible is true, and ViewModelAction variant 1 is
            // its callback.
            if (((ChargingUiState) uiStateHolder.getValue()).dialogVisible) {
                composerImpl.startReplaceGroup(-1924880493);
                boolean dialogChanged = composerImpl.changedInstance(settingsViewModel);
                Object dialogAction = composerImpl.rememberedValue();
                if (dialogChanged || dialogAction == empty) {
                    dialogAction = new ViewModelAction(settingsViewModel, 1);
                    composerImpl.updateRememberedValue(dialogAction);
                }
                BuildersKt.dialog((Function0) dialogAction, composerImpl, 0);
                composerImpl.endReplaceGroup();
            } else {
                // An empty replace group with its own key keeps the slot layout matched when the
                // dialog is hidden, so showing it later inserts its slots at this spot.
                composerImpl.startReplaceGroup(-1924738265);
                composerImpl.endReplaceGroup();
            }
            // The context must be an Activity; any other Context makes this cast throw
            // ClassCastException during composition.
            Activity activity = (Activity) screenContext;
            boolean permissionRequested = ((ChargingUiState) uiStateHolder.getValue()).permissionRequested;
            boolean permissionChanged = composerImpl.changedInstance(settingsViewModel);
            Object permissionAction = composerImpl.rememberedValue();
            if (permissionChanged || permissionAction == empty) {
                permissionAction = new ViewModelAction(settingsViewModel, 2);
                composerImpl.updateRememberedValue(permissionAction);
            }
            // The permission request follows uiState.permissionRequested, with ViewModelAction
            // variant 2 as its callback.
            ResourceHelpers.requestPermission(activity, permissionRequested, (Function0) permissionAction, null, null, composerImpl, 0, 24);
            // The loading overlay is the last child of the root box, so it is drawn above the
            // column and the confirm bar.
            LoadingOverlay.show(((ChargingUiState) uiStateHolder.getValue()).loading, composerImpl, 0);
            // Closes the root box opened at the top of this block.
            composerImpl.endNode();
        } else {
            // On the skip path nothing is read or emitted, and the previously composed content
            // stays as it was.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
