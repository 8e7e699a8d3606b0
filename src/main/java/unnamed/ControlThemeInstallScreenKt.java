/*
 * control_theme_install's screen: the theme's control-centre and wallpaper tabs, the install
 * effects and the dialogs, moved out of the ControlThemeUiHelpers grab-bag with the pieces only it uses
 * (ContentSwitch, ControlPreviewCard, ControlEditLayer, ControlChipRow, downloadThemeIfReady,
 * setBooleanState, TabsRow, WallpaperPreview).
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.Layout;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.control.entity.ControlModel;
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;
import com.dalsaren.worldroid.widget.entity.widget.other.Point;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.EmptyPlusMinusPlaceEntity;

import java.io.File;
import java.io.Serializable;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import com.dalsaren.worldroid.billing.BillingState;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.navigation.compose.NavHostControllerKt;

public final class ControlThemeInstallScreenKt {

    /**
     * Chooses which of two floating panels, if any, to show from three flags. With showFirst true
     * and firstDone false, the first panel shows with function0. With showFirst true and firstDone
     * true, or with showFirst and showSecond both false, nothing shows. Only showFirst false with
     * showSecond true shows the second panel with function1. Each outcome has its own replace
     * group key, so switching between them disposes the previous panel's state instead of reusing
     * it.
     */
    public static final void ContentSwitch(
            boolean showFirst,
            boolean firstDone,
            boolean showSecond,
            Function0 function0,
            Function0 function1,
            Composer composer,
            int changed
    ) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-87493022);
        // Each parameter owns a 3-bit slot in the dirty mask, starting at bit 1. A changed value
        // sets the slot's upper marker (4, 32, 256, 2048, 16384) and an unchanged one sets its
        // lower marker (2, 16, 128, 1024, 8192), on top of whatever the caller passed in changed.
        int dirty = (composerImpl.changed(showFirst) ? 4 : 2) | changed | (composerImpl.changed(firstDone) ? 32 : 16)
                | (composerImpl.changed(showSecond) ? 256 : 128) | (composerImpl.changedInstance(function0) ? 2048 : 1024)
                | (composerImpl.changedInstance(function1) ? 16384 : 8192);
        // Masking with 0x2493 keeps bit 0 and the lower marker of each slot. The result equals
        // 0x2492 (9362) only when every slot reports unchanged and bit 0 is clear. When shouldSkip
        // returns true the body runs; otherwise skipToGroupEnd keeps the earlier output.
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (showFirst && !firstDone) {
                composerImpl.startReplaceGroup(540781930);
                // Shifting right by 9 moves function0's slot from bits 10-12 down to bits 1-3, the
                // first parameter slot of ShowFloatingPanel, so the panel learns whether its
                // lambda changed.
                ScreenLayout.ShowFloatingPanel(
                        function0,
                        composerImpl,
                        dirty >> 9 & 0xe
                );
                composerImpl.endReplaceGroup();
            } else if (showFirst || !showSecond) {
                composerImpl.startReplaceGroup(540996512);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(540915602);
                // function1's slot sits at bits 13-15, so a shift of 12 places it in the same
                // first-parameter slot.
                ScreenLayout.ShowFloatingPanel(
                        function1,
                        composerImpl,
                        dirty >> 12 & 0xe
                );
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When a restart scope exists, the stored lambda captures the original arguments and the
        // changed mask, so this function can later be recomposed on its own.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentSwitchLambda(
                    showFirst,
                    firstDone,
                    showSecond,
                    function0,
                    function1,
                    changed
            ));
        }
    }

    /**
     * Draws a full-size box. When a model is present, it holds a rounded preview card sized by the
     * model's design ratio, with a tappable preview icon. It always holds a bottom-aligned
     * edit/apply bar. function0 and function1 go to the edit and apply chips and function2 to the
     * how-to-apply text in ControlEditLayer. The icon's click runs a DispatchTask built from
     * function3 and the model. Apply is offered only when the model has a non-blank folder path,
     * and the edit chip loses its highlight and badge while subscriptionState is InSubscribe.
     */
    public static final void ControlPreviewCard(
            ControlModel controlModel,
            BillingState subscriptionState,
            Function0 function0,
            Function0 function1,
            Function0 function2,
            Function1 function3,
            Composer composer,
            int changed
    ) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(595164505);
        // subscriptionState is compared through its int ordinal, while the model and the lambdas
        // use instance comparison. The six slots occupy bits 1 to 18.
        int dirty = changed | (composerImpl.changedInstance(controlModel) ? 4 : 2)
                | (composerImpl.changed(subscriptionState.ordinal()) ? 32 : 16)
                | (composerImpl.changedInstance(function0) ? 256 : 128)
                | (composerImpl.changedInstance(function1) ? 2048 : 1024)
                | (composerImpl.changedInstance(function2) ? 16384 : 8192)
                | (composerImpl.changedInstance(function3) ? 131072 : 65536);
        // 0x12493 keeps bit 0 plus the lower marker of all six slots, and 74898 (0x12492) is the
        // all-unchanged pattern, so the body is skipped only when nothing changed.
        if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Modifier fillModifier = ModifierFactory.FILL_MAX_SIZE;
            Alignment topStart = Alignments.TOP_START;
            MeasurePolicy boxMeasurePolicy = BoxMeasure.measurePolicy(
                    topStart,
                    false
            );
            int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier content$iv = ComposeNodeFactory.materializeModifier(
                    composerImpl,
                    fillModifier
            );
            NodeConstructor constructor = ComposeNodeKeys.CONSTRUCTOR;
            // Every layout node in this class follows the same order. It starts a reusable node,
            // creates it on first insertion or reuses the existing one, then sets the measure
            // policy, the composition locals, the key hash, the apply block and finally the
            // materialized modifier.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    boxMeasurePolicy,
                    setMeasurePolicy
            );
            NodeSetter setLocals = ComposeNodeKeys.SET_COMPOSITION_LOCALS;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    localMap,
                    setLocals
            );
            Integer value = hashCode;
            NodeSetter setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    value,
                    setKeyHash
            );
            NodeApply applyBlock = ComposeNodeKeys.APPLY_BLOCK;
            BitmapUtils.setNodeUpdate(
                    composerImpl,
                    applyBlock
            );
            NodeSetter setModifier = ComposeNodeKeys.SET_MODIFIER;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    content$iv,
                    setModifier
            );
            Modifier modifierCompanion = Modifier.Companion;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // A null model emits only an empty replace group, so the slot table keeps the same
            // shape and the box holds just the edit bar.
            if (controlModel == null) {
                composerImpl.startReplaceGroup(-721449063);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-721449062);
                // Reading from the inside out, the card is aligned top center, given 20 dp in the
                // second padding slot, made full width, given 78 dp of symmetric padding, held to
                // the design's width-to-height ratio and clipped to 12 dp corners. The float cast
                // makes the ratio floating point, so a 1080 by 1920 design gives 0.5625 instead of
                // 0, and a zero height gives a non-finite ratio.
                Modifier cardModifier = PanelSizes.clip(
                        AspectRatioKt.aspectRatio(
                                PaddingFactory.paddingSymmetricDefault(
                                        ModifierFactory.fillMaxWidth(
                                                PaddingFactory.paddingDefault(
                                                        boxScope.align(modifierCompanion, Alignment.Companion.getTopCenter()),
                                                        0.0F,
                                                        20.0F,
                                                        0.0F,
                                                        0.0F,
                                                        13
                                                ),
                                                1.0F
                                        ),
                                        78.0F,
                                        0.0F,
                                        2
                                ),
                                (float) controlModel.getDesign().getWidth() / controlModel.getDesign().getHeight(), false
                        ),
                        RoundedCorners.rounded(12.0F)
                );
                MeasurePolicy cardPolicy = BoxMeasure.measurePolicy(topStart, false);
                int cardHash = Long.hashCode(composerImpl.getCompoundKeyHash());
                CompositionLocalMap cardLocals = composerImpl.getCurrentCompositionLocalMap();
                Modifier cardContent = ComposeNodeFactory.materializeModifier(
                        composerImpl,
                        cardModifier
                );
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                BitmapUtils.setNodeValue(composerImpl, cardPolicy, setMeasurePolicy);
                BitmapUtils.setNodeValue(composerImpl, cardLocals, setLocals);
                OutlinedHelpers.applyHashAndUpdate(cardHash, composerImpl, setKeyHash, composerImpl, applyBlock);
                BitmapUtils.setNodeValue(composerImpl, cardContent, setModifier);
                // The model's own content fills the card. It is emitted before the icon, so the
                // icon stacks on top of it in the box.
                ControlPreview.ControlContent(controlModel, fillModifier, null, false, false, composerImpl, 3120, 20);
                Painter previewIcon = CustomizeCopier.loadPainter(
                        R.drawable.ic_ctm_install_preview,
                        composerImpl,
                        0
                );
                String previewText = ScreenResources.loadString(
                        R.string.preview,
                        composerImpl
                );
                Modifier iconModifier = ModifierFactory.size(
                        PaddingFactory.paddingDefault(
                                boxScope.align(modifierCompanion, Alignments.TOP_END),
                                0.0F,
                                21.0F,
                                18.0F,
                                0.0F,
                                9
                        ),
                        26.0F
                );
                // The click lambda is rebuilt when function3's slot (bits 16-18) holds the changed
                // marker 131072 or when the model instance changes, so a tap never reaches a stale
                // callback or model.
                boolean previewChanged = (dirty & 0x70000) == 131072 | composerImpl.changedInstance(controlModel);
                Object rememberedValue = composerImpl.rememberedValue();
                if (previewChanged || rememberedValue == ComposerCompanion.EMPTY) {
                    rememberedValue = new ControlDispatchTask(
                            23,
                            function3,
                            controlModel
                    );
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Modifier clickableIcon = PaddingFactory.clickable(iconModifier, (Function0) rememberedValue, 6);
                Icons.Image(
                        previewIcon,
                        previewText,
                        clickableIcon,
                        null,
                        null,
                        0.0F,
                        null,
                        composerImpl,
                        8,
                        120
                );
                // The first endGroup(true) closes the card node opened above; the second closes
                // the non-null replace group.
                composerImpl.endNode();
                composerImpl.endReplaceGroup();
            }
            Modifier bottomModifier = boxScope.align(modifierCompanion, Alignments.BOTTOM_CENTER);
            boolean inSubscribe = subscriptionState == BillingState.InSubscribe;
            String folderPath;
            if (controlModel != null) {
                folderPath = controlModel.getFolderPath();
            } else {
                folderPath = null;
            }
            // Apply is allowed only with a folder path. A null path, or one for which StringsKt.H
            // holds, makes noFolder true and passes false as canApply.
            boolean noFolder = folderPath == null || StringsKt.isBlank(folderPath);
            int shifted = dirty << 3;
            // The changed mask is repacked for the callee. dirty & 0x380 keeps function0 at bits
            // 7-9, which is its slot there too. Shifting left by 3 moves function1 from bits 10-12
            // to 13-15 and function2 from 13-15 to 16-18, the tag and function2 slots of
            // ControlEditLayer. The other slots are left zero, so the callee compares those values
            // itself.
            ControlEditLayer(
                    bottomModifier,
                    inSubscribe,
                    function0,
                    !noFolder,
                    function1,
                    function2,
                    composerImpl,
                    dirty & 0x380 | 0xe000 & shifted | shifted & 0x70000
            );
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ControlPreviewCardLambda(
                    controlModel,
                    subscriptionState,
                    function0,
                    function1,
                    function2,
                    function3,
                    changed
            ));
        }
    }

    /**
     * Draws a 128 dp tall, full-width bar: a stretched mask image behind a centered column holding
     * a 40 dp spacer, a row of two equal-width chips and a clickable how-to-apply line. The edit
     * chip calls function0 and is highlighted with a badge unless inSubscribe is true. The apply
     * chip calls tag and is enabled by canApply, and the text line calls function2. Three nested
     * nodes are opened (box, column, row) and must be closed in reverse order.
     */
    public static final void ControlEditLayer(
            Modifier composableFold,
            boolean inSubscribe,
            Function0 function0,
            boolean canApply,
            Function0 tag,
            Function0 function2,
            Composer composer,
            int changed
    ) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1064112370);
        int dirty = (composerImpl.changed(composableFold) ? 4 : 2) | changed | (composerImpl.changed(inSubscribe) ? 32 : 16)
                | (composerImpl.changedInstance(function0) ? 256 : 128) | (composerImpl.changed(canApply) ? 2048 : 1024);
        // The last two slots are compared only when the caller left them empty. ControlPreviewCard
        // fills them, so for that caller the passed markers are trusted. The first four slots are
        // always compared here.
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(tag) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(function2) ? 131072 : 65536;
        }
        if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // The bar takes the caller's modifier, fills the width and fixes the height at 128 dp,
            // so the caller controls only its alignment and outer placement.
            Modifier boxModifier = ModifierFactory.height(
                    ModifierFactory.fillMaxWidth(
                            composableFold,
                            1.0F
                    ),
                    128.0F
            );
            MeasurePolicy boxMeasurePolicy = BoxMeasure.measurePolicy(
                    Alignments.TOP_START,
                    false
            );
            int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier content$iv = ComposeNodeFactory.materializeModifier(
                    composerImpl,
                    boxModifier
            );
            NodeConstructor constructor = ComposeNodeKeys.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    boxMeasurePolicy,
                    setMeasurePolicy
            );
            NodeSetter setLocals = ComposeNodeKeys.SET_COMPOSITION_LOCALS;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    localMap,
                    setLocals
            );
            Integer value = hashCode;
            NodeSetter setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    value,
                    setKeyHash
            );
            NodeApply applyBlock = ComposeNodeKeys.APPLY_BLOCK;
            BitmapUtils.setNodeUpdate(
                    composerImpl,
                    applyBlock
            );
            NodeSetter setModifier = ComposeNodeKeys.SET_MODIFIER;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    content$iv,
                    setModifier
            );
            Painter maskPainter = CustomizeCopier.loadPainter(
                    R.drawable.ic_edit_bottom_mask,
                    composerImpl,
                    0
            );
            Modifier fillModifier = ModifierFactory.FILL_MAX_SIZE;
            // The mask is emitted first and scaled with FILL_BOUNDS, so it stretches across the
            // whole box behind the column added next.
            Icons.Image(
                    maskPainter,
                    null,
                    fillModifier,
                    null,
                    ContentScales.FILL_BOUNDS,
                    0.0F,
                    null,
                    composerImpl,
                    25016,
                    104
            );
            Alignment.Horizontal centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(
                    Arrangements.TOP,
                    centerHorizontally,
                    composerImpl,
                    48
            );
            int hashCode2 = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier content$iv2 = ComposeNodeFactory.materializeModifier(
                    composerImpl,
                    fillModifier
            );
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            BitmapUtils.setNodeValue(
                    composerImpl,
                    columnPolicy,
                    setMeasurePolicy
            );
            BitmapUtils.setNodeValue(
                    composerImpl,
                    localMap2,
                    setLocals
            );
            OutlinedHelpers.applyHashAndUpdate(hashCode2, composerImpl, setKeyHash, composerImpl, applyBlock);
            BitmapUtils.setNodeValue(
                    composerImpl,
                    content$iv2,
                    setModifier
            );
            Modifier modifierCompanion = Modifier.Companion;
            // A 40 dp spacer node pushes the chip row down from the top of the bar.
            ContentBox(
                    composerImpl,
                    ModifierFactory.height(
                            modifierCompanion,
                            40.0F
                    )
            );
            Modifier rowModifier = PaddingFactory.paddingSymmetricDefault(
                    ModifierFactory.fillMaxWidth(
                            modifierCompanion,
                            1.0F
                    ),
                    15.0F,
                    0.0F,
                    2
            );
            // The chips are spaced 10 dp apart, and the row fills the width with 15 dp of
            // symmetric padding.
            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(
                    SpacedArrangement.spacedBy(10.0F),
                    Alignments.TOP,
                    composerImpl,
                    6
            );
            int hashCode3 = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap3 = composerImpl.getCurrentCompositionLocalMap();
            Modifier content$iv3 = ComposeNodeFactory.materializeModifier(
                    composerImpl,
                    rowModifier
            );
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            BitmapUtils.setNodeValue(
                    composerImpl,
                    rowPolicy,
                    setMeasurePolicy
            );
            BitmapUtils.setNodeValue(
                    composerImpl,
                    localMap3,
                    setLocals
            );
            OutlinedHelpers.applyHashAndUpdate(hashCode3, composerImpl, setKeyHash, composerImpl, applyBlock);
            BitmapUtils.setNodeValue(
                    composerImpl,
                    content$iv3,
                    setModifier
            );
            Modifier editModifier = RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true);
            String editText = ScreenResources.loadString(
                    R.string.control_edit_layout,
                    composerImpl
            );
            boolean notSubscribed = !inSubscribe;
            // Both flags follow !inSubscribe. enabled is passed as false, but defaults value 16
            // (bit 0x10) makes ControlChipRow replace it with true, so the edit chip is always
            // enabled. dirty << 9 & 0x70000 moves function0's slot from bits 7-9 to 16-18, the
            // callee's callback slot.
            ControlChipRow(
                    editModifier,
                    editText,
                    notSubscribed,
                    notSubscribed,
                    false,
                    function0,
                    composerImpl,
                    dirty << 9 & 0x70000,
                    16
            );
            // Defaults value 12 sets bits 4 and 8, so highlighted and showBadge are forced to
            // false and only canApply decides enabled. dirty << 3 & 0x7e000 moves canApply from
            // bits 10-12 into the enabled slot 13-15 and tag from 13-15 into the callback slot
            // 16-18.
            ControlChipRow(
                    RowScopeInstance.INSTANCE.weight(modifierCompanion, 1.0F, true),
                    ScreenResources.loadString(
                            R.string.control_apply,
                            composerImpl
                    ),
                    false,
                    false,
                    canApply,
                    tag,
                    composerImpl,
                    dirty << 3 & 0x7e000,
                    12
            );
            // Closes the row node. The column and the outer box are closed at the end of the body.
            composerImpl.endNode();
            String howToApply = ScreenResources.loadString(
                    R.string.how_to_apply_control_center,
                    composerImpl
            );
            // Color and typography are read from composition locals, so the line follows the
            // current theme. The body style is copied with a 15 sp font size passed in.
            long textColor = composerImpl.consume(
                    LocalColors.local
            ).secondaryText;
            TextStyle textStyle = TextStyle2.copy(
                    composerImpl.consume(
                            LocalTypography.local
                    ).bodyStyle,
                    0L,
                    Units.sp(
                            15
                    ),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    16777213
            );
            // The text is clickable, carries 8 dp of padding in its second padding position, and
            // calls function2 when tapped.
            TextBlock.Text(
                    howToApply,
                    PaddingFactory.clickable(
                            PaddingFactory.paddingDefault(
                                    modifierCompanion,
                                    0.0F,
                                    8.0F,
                                    0.0F,
                                    0.0F,
                                    13
                            ),
                            function2,
                            6
                    ),
                    textColor,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    textStyle,
                    composerImpl,
                    0,
                    0,
                    131064
            );
            // These two closes end the column and then the outer box, balancing the nodes opened
            // earlier.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ControlEditLayerRestart(
                    composableFold,
                    inSubscribe,
                    function0,
                    canApply,
                    tag,
                    function2,
                    changed
            ));
        }
    }

    /**
     * Draws a 50 dp tall pill button whose background brush depends on state. It uses a flat
     * disabled color when enabled is false, a horizontal start-to-end gradient when highlighted,
     * and otherwise a flat primaryVariant from the color scheme. The defaults mask replaces
     * arguments before use: bit 4 forces highlighted to false, bit 8 forces showBadge to false and
     * bit 16 forces enabled to true. The button keeps a transparent container and draws its label
     * and badge flag through ChipContentLambda.
     */
    public static final void ControlChipRow(
            Modifier modifier,
            String text,
            boolean highlighted,
            boolean showBadge,
            boolean enabled,
            Function0 function0,
            Composer composer,
            int changed,
            int defaults
    ) {
        // getClass() throws NullPointerException for a null text or callback before any group is
        // opened, so a bad call never leaves the composer half-open.
        text.getClass();
        function0.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-858701895);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(text) ? 32 : 16;
        }
        int highlightedDefault = defaults & 4;
        if (highlightedDefault != 0) {
            // A defaulted parameter is not compared and gets 0x180 instead. Its lower bit 128
            // makes that slot read as unchanged in the skip check, since the value it will take is
            // fixed.
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(highlighted) ? 256 : 128;
        }
        int badgeDefault = defaults & 8;
        if (badgeDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(showBadge) ? 2048 : 1024;
        }
        int enabledDefault = defaults & 0x10;
        if (enabledDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(enabled) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(function0) ? 131072 : 65536;
        }
        if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // Defaults are applied only inside the body, after the skip decision, so the restart
            // lambda still receives the caller's raw arguments and defaults mask.
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            if (badgeDefault != 0) {
                showBadge = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            Modifier heightModifier = ModifierFactory.height(modifier, 50.0F);

            Brush gradientNeon;

            // Each branch has its own replace group key, so switching between disabled,
            // highlighted and normal swaps the group instead of reusing its slots. The first two
            // branches close their empty group before building the brush because they read no
            // composition locals.
            if (!enabled) {
                composerImpl.startReplaceGroup(-578786837);
                composerImpl.endReplaceGroup();
                Long[] colorStops = new Long[2];
                long disabledColor = ColorTokens.DISABLED_GRADIENT;
                colorStops[0] = disabledColor;
                colorStops[1] = disabledColor;
                List list = CollectionUtils.listOf(colorStops);
                gradientNeon = Gradients.linear(
                        list,
                        0L,
                        9187343241974906880L
                );
            } else if (highlighted) {
                composerImpl.startReplaceGroup(-578783985);
                composerImpl.endReplaceGroup();
                Long[] colorStops = new Long[2];
                long startColor = ColorTokens.GRADIENT_START;
                colorStops[0] = startColor;
                long endColor = ColorTokens.GRADIENT_END;
                colorStops[1] = endColor;
                gradientNeon = Gradients.horizontalGradient(
                        CollectionUtils.listOf(colorStops),
                        0.0F,
                        14
                );
            } else {
                // This branch reads the color scheme inside its group, so both consume calls are
                // tracked there. Both stops use primaryVariant, which gives a single flat color.
                composerImpl.startReplaceGroup(-578780966);
                Long[] colorStops = new Long[2];
                CompositionLocal schemeKey = LocalColors.local;
                long startColor = ((ColorPalette) composerImpl.consume(schemeKey)).primaryVariant;
                colorStops[0] = startColor;
                long endColor = ((ColorPalette) composerImpl.consume(schemeKey)).primaryVariant;
                colorStops[1] = endColor;
                List list = CollectionUtils.listOf(colorStops);
                gradientNeon = Gradients.linear(
                        list,
                        0L,
                        9187343241974906880L
                );
                composerImpl.endReplaceGroup();
            }
            // The background and the button share a 26 dp corner radius, more than half of the 50
            // dp height. This gives fully rounded ends and makes the background match the button's
            // clip.
            Modifier backgroundModifier = BackgroundModifiers.backgroundBrush(
                    heightModifier,
                    gradientNeon,
                    RoundedCorners.rounded(26.0F),
                    4
            );
            RoundedCornerShape shape = RoundedCorners.rounded(26.0F);
            long transparent = ColorTokens.TRANSPARENT;
            CompositionLocal colorsKey = LocalColors.local;
            // Only function0's slot (bits 16-18 shifted down to 1-3) and enabled's slot (bits
            // 13-15 shifted down by 6 to 7-9) are forwarded, matching the first and third
            // parameters of ActionButton. The constant OR'd in is passed as it stands.
            PaddingFactory.ActionButton(
                    function0,
                    backgroundModifier,
                    enabled,
                    shape,
                    ShapeDefaults.buttonColors(
                            transparent,
                            ((ColorPalette) composerImpl.consume(colorsKey)).primary,
                            transparent,
                            ((ColorPalette) composerImpl.consume(colorsKey)).primary,
                            composerImpl,
                            0
                    ),
                    null,
                    null,
                    PaddingFactory.paddingValuesDefault(
                            2,
                            8.0F,
                            0.0F
                    ),
                    CursorUtils.composableLambda(
                            1503433641,
                            new ChipContentLambda(
                                    text,
                                    showBadge
                            ),
                            composerImpl
                    ),
                    composerImpl,
                    dirty >> 15 & 0xe | 0x30c00000 | dirty >> 6 & 0x380,
                    352
            );
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ControlChipRowLambda(
                    modifier,
                    text,
                    highlighted,
                    showBadge,
                    enabled,
                    function0,
                    changed,
                    defaults
            ));
        }
    }

    /**
     * Entry composable for the theme install screen. It obtains a WallpaperViewModel view model,
     * collects its flows and a tutorial preference into state, and remembers a coroutine scope, a
     * two-page pager and several dialog flags. It starts keyed effects that load data, react to
     * page and tab changes, handle download failure and act when the install state becomes ready.
     * It then draws a scaffold with header and content lambdas, an intercept dialog while the
     * unsupported flag is set, and finally a ContentSwitch. Remembered lambdas are rebuilt
     * whenever the values they capture change.
     */
    public static final void ControlThemeInstallScreen(
            NavHostController screen,
            ControlThemeInstallScreenParams params,
            Composer composer,
            int changed
    ) {
        screen.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-909051199);
        int dirty = changed | (composerImpl.changedInstance(screen) ? 4 : 2) | (composerImpl.changedInstance(params) ? 32 : 16);
        // 0x13 keeps bit 0 and the lower markers of the two slots, and 18 (2 + 16) means both
        // screen and params are unchanged.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The Android Context comes from the composition local
            // AndroidCompositionLocals_androidKt.getLocalContext() and is later captured by dialog
            // callbacks and the content lambda.
            Context context = composerImpl.consume(
                    AndroidCompositionLocals_androidKt.getLocalContext()
            );
            // The view model is looked up inside two nested replaceable groups, opened here and
            // just before the extras lookup, and both are closed right after the instance is
            // obtained.
            composerImpl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner localOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
            if (localOwner == null) {
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelProvider.Factory defaultFactory = ListHelper.createDefaultFactory(
                    localOwner,
                    composerImpl
            );
            composerImpl.startReplaceableGroup(1729797275);
            // An owner that exposes default creation extras passes them on; any other owner gets
            // CreationExtras.Empty.INSTANCE.
            CreationExtras creationExtras = localOwner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) localOwner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            ViewModel baseViewModel = ViewModelFactories.viewModel(
                    WallpaperViewModel.class,
                    localOwner,
                    defaultFactory,
                    creationExtras,
                    composerImpl
            );
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            WallpaperViewModel viewModel = (WallpaperViewModel) baseViewModel;
            Object events = viewModel.getEvents();
            boolean paramsChanged = composerImpl.changedInstance(params);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            // The callback for observeScreen captures params, so it is rebuilt only when a
            // different params instance arrives.
            if (paramsChanged || rememberedValue == empty) {
                rememberedValue = new ControlThemeInstallLambda(
                        params,
                        0
                );
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // dirty & 0xe forwards only screen's slot. The returned flag is passed to the content
            // lambda as screenActive.
            boolean screenActive = BackHandlers.observeScreen(
                    screen,
                    events,
                    false,
                    (Function0) rememberedValue,
                    composerImpl,
                    dirty & 0xe,
                    4
            );
            // Each flow becomes a state object read during composition, so a new emission
            // recomposes the parts of this function that read it.
            MutableState themeState = ComposeStates.collectAsState(viewModel.getPathState(), composerImpl, 0);
            MutableState wallpaperState = ComposeStates.collectAsState(viewModel.getControlModel(), composerImpl, 0);
            MutableState progressState = ComposeStates.collectAsState(viewModel.getWallpaper(), composerImpl, 0);
            MutableState selectionState = ComposeStates.collectAsState(viewModel.getInitState(), composerImpl, 0);
            MutableState messageState = ComposeStates.collectAsState(viewModel.getSaving(), composerImpl, 0);
            State installState = ComposeStates.collectAsState(viewModel.getStatus(), composerImpl, 0);
            State tutorialState = ComposeStates.collectAsState(TutorialPrefs.TUTORIAL_STATE, composerImpl, 0);
            String privacyPolicy = ScreenResources.loadString(
                    R.string.privacy_policy,
                    composerImpl
            );
            // The coroutine scope is created on first composition and kept after that; it is
            // handed to the content lambda.
            Object scopeHolder = composerImpl.rememberedValue();
            if (scopeHolder == empty) {
                scopeHolder = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeHolder);
            }
            CoroutineScope scope = (CoroutineScope) scopeHolder;
            // The tab titles are loaded from resources on every pass, so a new list is built each
            // time. changed() compares lists by equality, so the page-count lambda is rebuilt only
            // when the titles actually differ.
            List tabs = CollectionUtils.listOf(
                    new String[]{
                            ScreenResources.loadString(
                                    R.string.control_center_tab,
                                    composerImpl
                            ),
                            ScreenResources.loadString(
                                    R.string.theme_install_tab_wallpapaer,
                                    composerImpl
                            )
                    }
            );
            boolean tabsChanged = composerImpl.changed(tabs);
            Object pageCountHolder = composerImpl.rememberedValue();
            if (tabsChanged || pageCountHolder == empty) {
                pageCountHolder = new TabsLambda(
                        tabs,
                        1
                );
                composerImpl.updateRememberedValue(pageCountHolder);
            }
            // The pager starts at page 0 and takes its page count from the remembered TabsLambda
            // over the tab list.
            PagerState tabState = PagerStateKt.rememberPagerState(0, 0.0F, (Function0) pageCountHolder, composerImpl, 0, 0);
            // This flag, the two after it and the tutorial flag are created by ElementFactory
            // lambdas and kept through EnumEntriesFactory.rememberSaveable. Each factory is
            // remembered once, so the initializer passed in keeps the same identity.
            Object unsupportedHolder = composerImpl.rememberedValue();
            if (unsupportedHolder == empty) {
                unsupportedHolder = new ElementFactory(11);
                composerImpl.updateRememberedValue(unsupportedHolder);
            }
            MutableState showUnsupportedDialog = (MutableState) EnumEntriesFactory.rememberSaveable(
                    new Object[0],
                    (Function0) unsupportedHolder,
                    composerImpl
            );
            Object successHolder = composerImpl.rememberedValue();
            if (successHolder == empty) {
                successHolder = new ElementFactory(12);
                composerImpl.updateRememberedValue(successHolder);
            }
            MutableState showSuccessDialog = (MutableState) EnumEntriesFactory.rememberSaveable(
                    new Object[0],
                    (Function0) successHolder,
                    composerImpl
            );
            Object failedHolder = composerImpl.rememberedValue();
            if (failedHolder == empty) {
                failedHolder = new ElementFactory(13);
                composerImpl.updateRememberedValue(failedHolder);
            }
            State downloadFailed = (MutableState) EnumEntriesFactory.rememberSaveable(
                    new Object[0],
                    (Function0) failedHolder,
                    composerImpl
            );
            // Unlike the other flags, this one is kept in a plain remembered slot created with
            // false, not through rememberSaveable.
            Object downloadingHolder = composerImpl.rememberedValue();
            if (downloadingHolder == empty) {
                downloadingHolder = DelegateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(downloadingHolder);
            }
            MutableState isDownloading = (MutableState) downloadingHolder;
            Object tutorialHolder = composerImpl.rememberedValue();
            if (tutorialHolder == empty) {
                tutorialHolder = new ElementFactory(14);
                composerImpl.updateRememberedValue(tutorialHolder);
            }
            MutableState tutorialVisible = (MutableState) EnumEntriesFactory.rememberSaveable(
                    new Object[0],
                    (Function0) tutorialHolder,
                    composerImpl
            );
            // The theme id, when present, is reported as text with the SETUP_THEME step. A missing
            // params or missing theme content sends null.
            SetupStep setupStep = SetupStep.SETUP_THEME;
            ThemeContent themeContent;
            String themeCandidate;
            if (params != null && (themeContent = params.getThemeContent()) != null) {
                themeCandidate = String.valueOf(themeContent.getId());
            } else {
                themeCandidate = null;
            }
            BitmapUtils.ReportSetupStep(
                    false,
                    setupStep,
                    themeCandidate,
                    composerImpl,
                    48
            );
            // params is passed as the effect key. Its task captures the view model and params and
            // is rebuilt when either instance changes.
            boolean loadChanged = composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(params);
            Object loadTask = composerImpl.rememberedValue();
            if (loadChanged || loadTask == empty) {
                loadTask = new ControlCoroutineTask(
                        viewModel,
                        params,
                        null,
                        14
                );
                composerImpl.updateRememberedValue(loadTask);
            }
            EffectsKt.LaunchedEffect(params, (Function2) loadTask, composerImpl, 0);
            // The current page and the theme id are passed together as the keys, so switching
            // either tabs or themes hands both to the task captured with params and tabState.
            Integer tabIndex = tabState.getCurrentPage();
            ThemeContent themeContent1;
            Long themeId;
            if (params != null && (themeContent1 = params.getThemeContent()) != null) {
                themeId = themeContent1.getId();
            } else {
                themeId = null;
            }
            boolean tabChanged = composerImpl.changedInstance(params) | composerImpl.changed(tabState);
            Object tabTask = composerImpl.rememberedValue();
            if (tabChanged || tabTask == empty) {
                tabTask = new ControlCoroutineTask(
                        params,
                        tabState,
                        null,
                        15
                );
                composerImpl.updateRememberedValue(tabTask);
            }
            EffectsKt.LaunchedEffect(tabIndex, themeId, (Function2) tabTask, composerImpl, 0);
            // The current screen page is read from a state holder, so a page change recomposes and
            // the page becomes the key for the task built from it and the view model.
            State currentPage = NavHostControllerKt.currentBackStackEntryAsState(screen, composerImpl, 0);
            NavBackStackEntry page = (NavBackStackEntry) currentPage.getValue();
            boolean pageChanged = composerImpl.changed(currentPage) | composerImpl.changedInstance(viewModel);
            Object pageTask = composerImpl.rememberedValue();
            if (pageChanged || pageTask == empty) {
                pageTask = new ControlPageEffect(
                        currentPage,
                        viewModel,
                        null,
                        0
                );
                composerImpl.updateRememberedValue(pageTask);
            }
            EffectsKt.LaunchedEffect(page, (Function2) pageTask, composerImpl, 0);
            // Keyed on the page and the downloadFailed value. Its task captures screen and the
            // three flags it is rebuilt with.
            NavBackStackEntry page2 = (NavBackStackEntry) currentPage.getValue();
            Boolean failedValue = (Boolean) downloadFailed.getValue();
            // The Boolean is dereferenced here, so a null state value throws at once instead of
            // being used as a key.
            failedValue.getClass();
            boolean dialogChanged = composerImpl.changedInstance(screen) | composerImpl.changed(downloadFailed)
                    | composerImpl.changed(showUnsupportedDialog) | composerImpl.changed(showSuccessDialog);
            Object dialogTask = composerImpl.rememberedValue();
            if (dialogChanged || dialogTask == empty) {
                dialogTask = new ControlCoroutineTask2(
                        screen,
                        downloadFailed,
                        showUnsupportedDialog,
                        showSuccessDialog,
                        null,
                        2
                );
                composerImpl.updateRememberedValue(dialogTask);
            }
            EffectsKt.LaunchedEffect(page2, failedValue, (Function2) dialogTask, composerImpl, 0);
            // The value of isDownloading is the key for this effect. Its task captures the privacy
            // policy text, isDownloading and downloadFailed.
            Boolean shouldShowTutorial = (Boolean) isDownloading.getValue();
            shouldShowTutorial.getClass();
            boolean tutorialChanged = composerImpl.changedInstance(screen) | composerImpl.changed(privacyPolicy)
                    | composerImpl.changed(downloadFailed);
            Object tutorialTask = composerImpl.rememberedValue();
            if (tutorialChanged || tutorialTask == empty) {
                ActionCoroutine coroutine = new ActionCoroutine(
                        screen,
                        privacyPolicy,
                        isDownloading,
                        downloadFailed,
                        null,
                        12
                );
                composerImpl.updateRememberedValue(coroutine);
                tutorialTask = coroutine;
            }
            EffectsKt.LaunchedEffect(shouldShowTutorial, (Function2) tutorialTask, composerImpl, 0);
            ControlThemeInstallState buttonState = (ControlThemeInstallState) installState.getValue();
            // Ready only when the state is loaded and ready and neither installed nor failed; a
            // state that is loaded, ready, not installed but failed gives false. This value is the
            // key of the effect that follows.
            Boolean readyToInstall = buttonState.controlCenterComplete && buttonState.wallpaperComplete && !buttonState.tutorialVisible && !buttonState.hasNavigated;
            boolean readyChanged = composerImpl.changed(installState) | composerImpl.changedInstance(viewModel)
                    | composerImpl.changedInstance(params) | composerImpl.changedInstance(screen);
            Object readyTask = composerImpl.rememberedValue();
            if (readyChanged || readyTask == empty) {
                readyTask = new ControlCoroutineTask2(
                        viewModel,
                        params,
                        installState,
                        screen,
                        null,
                        3
                );
                composerImpl.updateRememberedValue(readyTask);
            }
            EffectsKt.LaunchedEffect(readyToInstall, (Function2) readyTask, composerImpl, 0);
            // Root box filling the screen. It stays open until the endGroup(true) after the dialog
            // block.
            Modifier fillModifier = ModifierFactory.FILL_MAX_SIZE;
            MeasurePolicy boxMeasurePolicy = BoxMeasure.measurePolicy(
                    Alignments.TOP_START,
                    false
            );
            int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier content$iv = ComposeNodeFactory.materializeModifier(
                    composerImpl,
                    fillModifier
            );
            NodeConstructor constructor = ComposeNodeKeys.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            BitmapUtils.setNodeValue(
                    composerImpl,
                    boxMeasurePolicy,
                    ComposeNodeKeys.SET_MEASURE_POLICY
            );
            BitmapUtils.setNodeValue(
                    composerImpl,
                    localMap,
                    ComposeNodeKeys.SET_COMPOSITION_LOCALS
            );
            BitmapUtils.setNodeValue(
                    composerImpl,
                    hashCode,
                    ComposeNodeKeys.SET_KEY_HASH
            );
            BitmapUtils.setNodeUpdate(
                    composerImpl,
                    ComposeNodeKeys.APPLY_BLOCK
            );
            BitmapUtils.setNodeValue(
                    composerImpl,
                    content$iv,
                    ComposeNodeKeys.SET_MODIFIER
            );
            Modifier screenModifier = ScreenLayout.defaultModifier();
            // While the unsupported-dialog flag is set, a ClickableFilter built from a remembered
            // PointerFilterLambda is added to the scaffold's modifier. Otherwise the plain
            // companion is used, which leaves the modifier unchanged.
            boolean dialogShown = (Boolean) showUnsupportedDialog.getValue();
            Modifier modifierCompanion = Modifier.Companion;
            Modifier inputModifier;
            if (dialogShown) {
                composerImpl.startReplaceGroup(-1747535361);
                Object filterHolder = composerImpl.rememberedValue();
                if (filterHolder == empty) {
                    filterHolder = new PointerFilterLambda(24);
                    composerImpl.updateRememberedValue(filterHolder);
                }
                Function1 filter = (Function1) filterHolder;
                inputModifier = new ClickableFilter(filter);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1747534417);
                composerImpl.endReplaceGroup();
                inputModifier = modifierCompanion;
            }
            // The header lambda receives params and screen. The content lambda receives the pager
            // state, tab titles, scope, collected states, context, view model, screenActive and
            // the unsupported and tutorial flags.
            ScreenLayout.ScreenScaffold(
                    screenModifier.then(inputModifier),
                    CursorUtils.composableLambda(
                            1589137163,
                            new ScreenHeaderLambda(params, screen),
                            composerImpl
                    ),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    CursorUtils.composableLambda(
                            302340822,
                            new ScreenContentLambda(
                                    screenActive,
                                    tabState,
                                    tabs,
                                    scope,
                                    params,
                                    selectionState,
                                    progressState,
                                    screen,
                                    context,
                                    showUnsupportedDialog,
                                    viewModel,
                                    tutorialVisible,
                                    wallpaperState,
                                    themeState,
                                    messageState
                            ),
                            composerImpl
                    ),
                    composerImpl,
                    805306416,
                    508
            );
            // The intercept dialog is composed only while the unsupported flag is true. Inside it,
            // showAlert takes its value from showSuccessDialog.
            if ((Boolean) showUnsupportedDialog.getValue()) {
                composerImpl.startReplaceGroup(1667873772);
                boolean showAlert = (Boolean) showSuccessDialog.getValue();
                // Each of the six dialog callbacks is remembered separately and rebuilt only when
                // the states, view model or context it captures change.
                boolean confirmChanged = composerImpl.changedInstance(viewModel) | composerImpl.changed(showSuccessDialog)
                        | composerImpl.changedInstance(context);
                Object confirmHolder = composerImpl.rememberedValue();
                if (confirmChanged || confirmHolder == empty) {
                    confirmHolder = new ContextLambda(
                            viewModel,
                            showSuccessDialog,
                            context
                    );
                    composerImpl.updateRememberedValue(confirmHolder);
                }
                Function0 onConfirm = (Function0) confirmHolder;
                boolean dismissChanged = composerImpl.changed(showSuccessDialog);
                Object dismissHolder = composerImpl.rememberedValue();
                if (dismissChanged || dismissHolder == empty) {
                    dismissHolder = new ClickLambda(
                            7,
                            showSuccessDialog
                    );
                    composerImpl.updateRememberedValue(dismissHolder);
                }
                Function0 onDismiss = (Function0) dismissHolder;
                boolean messageChanged = composerImpl.changedInstance(viewModel) | composerImpl.changed(showSuccessDialog)
                        | composerImpl.changedInstance(context);
                Object messageHolder = composerImpl.rememberedValue();
                if (messageChanged || messageHolder == empty) {
                    messageHolder = new ContextLambda(
                            viewModel,
                            context,
                            showSuccessDialog
                    );
                    composerImpl.updateRememberedValue(messageHolder);
                }
                Function0 onMessage = (Function0) messageHolder;
                boolean negativeChanged = composerImpl.changed(showSuccessDialog) | composerImpl.changed(showUnsupportedDialog);
                Object negativeHolder = composerImpl.rememberedValue();
                if (negativeChanged || negativeHolder == empty) {
                    negativeHolder = new AlertLambda(
                            showSuccessDialog,
                            showUnsupportedDialog,
                            isDownloading,
                            0
                    );
                    composerImpl.updateRememberedValue(negativeHolder);
                }
                Function0 onNegativeAction = (Function0) negativeHolder;
                boolean alertChanged = composerImpl.changed(showSuccessDialog) | composerImpl.changed(showUnsupportedDialog);
                Object alertHolder = composerImpl.rememberedValue();
                if (alertChanged || alertHolder == empty) {
                    alertHolder = new ControlDispatchTask(
                            24,
                            showSuccessDialog,
                            showUnsupportedDialog
                    );
                    composerImpl.updateRememberedValue(alertHolder);
                }
                Function0 onAlertDismiss = (Function0) alertHolder;
                boolean afterChanged = composerImpl.changed(showSuccessDialog) | composerImpl.changed(showUnsupportedDialog)
                        | composerImpl.changedInstance(viewModel) | composerImpl.changedInstance(context);
                Object afterAction = composerImpl.rememberedValue();
                if (afterChanged || afterAction == empty) {
                    afterAction = new ControlPermissionInstall(
                            showSuccessDialog,
                            showUnsupportedDialog,
                            viewModel,
                            context,
                            8
                    );
                    composerImpl.updateRememberedValue(afterAction);
                }
                UiSupport.interceptUnsupportedInstallDialog(
                        showAlert,
                        onConfirm,
                        onDismiss,
                        onMessage,
                        onNegativeAction,
                        onAlertDismiss,
                        (Function0) afterAction,
                        AlphaKt.alpha(modifierCompanion, 1.0F),
                        composerImpl,
                        12582912
                );
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1669395035);
                composerImpl.endReplaceGroup();
            }
            // Closes the root box before ContentSwitch, so the tutorial panels are emitted after
            // the box as siblings rather than inside it.
            composerImpl.endNode();
            // ContentSwitch is driven by three values: installed from the install state, the first
            // component of the tutorial preference pair, and the tutorialVisible flag.
            boolean installed = ((ControlThemeInstallState) installState.getValue()).tutorialVisible;
            boolean tutorialSeen = (Boolean) ((Pair) tutorialState.getValue()).getFirst();
            boolean showTutorial = (Boolean) tutorialVisible.getValue();
            boolean viewModelChanged = composerImpl.changedInstance(viewModel);
            Object dismissTutorial = composerImpl.rememberedValue();
            if (viewModelChanged || dismissTutorial == empty) {
                // A bound reference to viewModel.dismissTutorial, rebuilt when the view model
                // instance changes. It becomes the first panel's callback.
                dismissTutorial = new MethodReferenceLambda(
                        0,
                        viewModel,
                        WallpaperViewModel.class,
                        "dismissTutorial",
                        "dismissTutorial()V",
                        0,
                        14
                );
                composerImpl.updateRememberedValue(dismissTutorial);
            }
            Function0 function0 = (Function0) dismissTutorial;
            boolean visibleChanged = composerImpl.changed(tutorialVisible);
            Object hideTutorial = composerImpl.rememberedValue();
            if (visibleChanged || hideTutorial == empty) {
                hideTutorial = new ClickLambda(
                        8,
                        tutorialVisible
                );
                composerImpl.updateRememberedValue(hideTutorial);
            }
            // With installed true and the preference flag false, the first panel shows and calls
            // dismissTutorial. With installed false and tutorialVisible true, the second panel
            // shows and uses the ClickLambda built over tutorialVisible.
            ContentSwitch(
                    installed,
                    tutorialSeen,
                    showTutorial,
                    function0,
                    (Function0) hideTutorial,
                    composerImpl,
                    0
            );
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ScreenHeaderLambda(
                    screen,
                    params,
                    changed
            ));
        }
    }

    /**
     * The primitive is boxed to Boolean when stored, so readers of the state cast the value back
     * to Boolean, as the install screen does.
     */
    public static final void setBooleanState(
            MutableState mutableState,
            boolean value
    ) {
        mutableState.setValue(value);
    }

    /**
     * Draws a tab row with 22 dp rounded corners whose selected index follows the pager's current
     * page. The indicator lambda reads pagerState. The items lambda builds the tabs from the
     * titles, the theme's surface and secondary text colors, and the scope.
     */
    public static final void TabsRow(
            Modifier modifier,
            PagerState pagerState,
            List tabs,
            CoroutineScope scope,
            Composer composer,
            int mask
    ) {
        // Null checks on modifier, tabs and scope run before the group opens.
        modifier.getClass();
        tabs.getClass();
        scope.getClass();
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-2038825958);
        // The modifier's slot is not compared here; its bits come from mask as given. The skip
        // check of 0x493 against 1170 (0x492) covers only bit 0 and the slots of pagerState, tabs
        // and scope.
        int dirty = mask | (composerImpl.changed(pagerState) ? 32 : 16) | (composerImpl.changedInstance(tabs) ? 256 : 128)
                | (composerImpl.changedInstance(scope) ? 2048 : 1024);
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            CompositionLocal colorsKey = LocalColors.local;
            long containerColor = ((ColorPalette) composerImpl.consume(colorsKey)).surface;
            long contentColor = ((ColorPalette) composerImpl.consume(colorsKey)).secondaryText;
            Modifier clippedModifier = PanelSizes.clip(
                    modifier,
                    RoundedCorners.rounded(22.0F)
            );
            TabRowKt.TabRow(
                    pagerState.getCurrentPage(),
                    clippedModifier,
                    ColorTokens.TAB_BACKGROUND,
                    0L,
                    CursorUtils.composableLambda(
                            -1522422910,
                            new TabLambda(
                                    2,
                                    pagerState
                            ),
                            composerImpl
                    ),
                    null,
                    CursorUtils.composableLambda(
                            1937029506,
                            new TabItemsLambda(
                                    tabs,
                                    pagerState,
                                    containerColor,
                                    contentColor,
                                    scope,
                                    2
                            ),
                            composerImpl
                    ),
                    composerImpl,
                    1597824
            );
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new TabsRowLambda(
                    modifier,
                    pagerState,
                    tabs,
                    scope,
                    mask,
                    8
            ));
        }
    }

    /**
     * Shows the image stored at file path tag inside a bordered preview card, with a preview icon,
     * a bottom action bar and a loading overlay. The set-wallpaper button runs
     * ApplyWallpaperLambda over function0 and the shared isLoading flag. The download-to-album
     * button runs a DispatchTask over function0 and function1. The overlay's callback is a
     * ContextHolder over threeArgFunction and isLoading. A null tag leaves the card empty, and a
     * null tag or one for which StringsKt.H holds disables both buttons.
     */
    public static final void WallpaperPreview(
            NavHostController screenContext,
            String tag,
            Function0 function0,
            Function3 threeArgFunction,
            Function2 function1,
            Composer composer,
            int changed
    ) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(1171711288);
        int dirty = changed | (composerImpl.changedInstance(screenContext) ? 4 : 2) | (composerImpl.changed(tag) ? 32 : 16)
                | (composerImpl.changedInstance(function0) ? 256 : 128)
                | (composerImpl.changedInstance(threeArgFunction) ? 2048 : 1024)
                | (composerImpl.changedInstance(function1) ? 16384 : 8192);
        if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // isLoading starts false and is shared by the apply lambda, the overlay's visibility,
            // its dismiss lambda and its callback.
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = ComposerCompanion.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = DelegateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            MutableState isLoading = (MutableState) rememberedValue;
            Modifier fillModifier = ModifierFactory.FILL_MAX_SIZE;
            Alignment topStart = Alignments.TOP_START;
            MeasurePolicy boxMeasurePolicy = BoxMeasure.measurePolicy(
                    topStart,
                    false
            );
            int hashCode = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            Modifier content$iv = ComposeNodeFactory.materializeModifier(
                    composerImpl,
                    fillModifier
            );
            NodeConstructor constructor = ComposeNodeKeys.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeKeys.SET_MEASURE_POLICY;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    boxMeasurePolicy,
                    setMeasurePolicy
            );
            NodeSetter setLocals = ComposeNodeKeys.SET_COMPOSITION_LOCALS;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    localMap,
                    setLocals
            );
            Integer value = hashCode;
            NodeSetter setKeyHash = ComposeNodeKeys.SET_KEY_HASH;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    value,
                    setKeyHash
            );
            NodeApply applyBlock = ComposeNodeKeys.APPLY_BLOCK;
            BitmapUtils.setNodeUpdate(
                    composerImpl,
                    applyBlock
            );
            NodeSetter setModifier = ComposeNodeKeys.SET_MODIFIER;
            BitmapUtils.setNodeValue(
                    composerImpl,
                    content$iv,
                    setModifier
            );
            Alignment topCenter = Alignment.Companion.getTopCenter();
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            Modifier modifierCompanion = Modifier.Companion;
            // Same placement as the control preview card (20 dp top padding, 78 dp horizontal
            // padding, 12 dp corners), but with a fixed aspect ratio instead of one taken from a
            // model.
            Modifier previewModifier = PanelSizes.clip(
                    AspectRatioKt.aspectRatio(
                            PaddingFactory.paddingSymmetricDefault(
                                    ModifierFactory.fillMaxWidth(
                                            PaddingFactory.paddingDefault(
                                                    boxScope.align(modifierCompanion, topCenter),
                                                    0.0F,
                                                    20.0F,
                                                    0.0F,
                                                    0.0F,
                                                    13
                                            ),
                                            1.0F
                                    ),
                                    78.0F,
                                    0.0F,
                                    2
                            ),
                            0.45027322F, false
                    ),
                    RoundedCorners.rounded(12.0F)
            );
            BorderSpec stroke = BorderStrokes.create(ColorTokens.PREVIEW_BORDER, 1.0F);
            RoundedCornerShape shape = RoundedCorners.rounded(12.0F);
            // The 1 dp border uses the same 12 dp shape as the clip, so it follows the rounded
            // edge.
            Modifier borderedModifier = BitmapUtils.border(previewModifier, stroke.width, stroke.brush, shape);
            MeasurePolicy previewPolicy = BoxMeasure.measurePolicy(
                    topStart,
                    false
            );
            int previewHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalMap previewLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier previewContent = ComposeNodeFactory.materializeModifier(
                    composerImpl,
                    borderedModifier
            );
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            BitmapUtils.setNodeValue(composerImpl, previewPolicy, setMeasurePolicy);
            BitmapUtils.setNodeValue(composerImpl, previewLocals, setLocals);
            OutlinedHelpers.applyHashAndUpdate(previewHash, composerImpl, setKeyHash, composerImpl, applyBlock);
            BitmapUtils.setNodeValue(composerImpl, previewContent, setModifier);
            if (tag == null) {
                composerImpl.startReplaceGroup(1032550313);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1032550314);
                // Only a non-null tag reaches this branch, which draws the file image and then the
                // preview icon on top of it.
                FileImage.Image(new File(tag), fillModifier, composerImpl, 1573296, 4024);
                Painter previewIcon = CustomizeCopier.loadPainter(
                        R.drawable.ic_ctm_install_preview,
                        composerImpl,
                        0
                );
                String previewText = ScreenResources.loadString(
                        R.string.preview,
                        composerImpl
                );
                Modifier iconModifier = ModifierFactory.size(
                        PaddingFactory.paddingDefault(
                                boxScope.align(modifierCompanion, Alignments.TOP_END),
                                0.0F,
                                21.0F,
                                18.0F,
                                0.0F,
                                9
                        ),
                        26.0F
                );
                // The preview click lambda captures screenContext and tag, so it is rebuilt when
                // either one changes.
                boolean previewChanged = composerImpl.changedInstance(screenContext) | composerImpl.changed(tag);
                Object clickHolder = composerImpl.rememberedValue();
                if (previewChanged || clickHolder == empty) {
                    clickHolder = new PreviewClickLambda(0, screenContext, tag);
                    composerImpl.updateRememberedValue(clickHolder);
                }
                Icons.Image(
                        previewIcon,
                        previewText,
                        PaddingFactory.clickable(iconModifier, (Function0) clickHolder, 6),
                        null,
                        null,
                        0.0F,
                        null,
                        composerImpl,
                        8,
                        120
                );
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
            Alignment bottomCenter = Alignments.BOTTOM_CENTER;
            Modifier panelModifier = boxScope.align(modifierCompanion, bottomCenter);
            // The action bar always receives InSubscribe here, whatever the caller's state.
            BillingState subscriptionState = BillingState.InSubscribe;
            boolean hasFile = !(tag == null || StringsKt.isBlank(tag));
            int applyFlags = dirty & 0x380;
            // 256 is function0's changed marker, so the apply lambda is rebuilt only when
            // function0 changes. isLoading is remembered and never changes identity.
            boolean applyChanged = applyFlags == 256;
            Object applyHolder = composerImpl.rememberedValue();
            if (applyChanged || applyHolder == empty) {
                applyHolder = new ControlWallpaperApply(function0, isLoading, 1);
                composerImpl.updateRememberedValue(applyHolder);
            }
            Function0 onApply = (Function0) applyHolder;
            Object idleHolder = composerImpl.rememberedValue();
            if (idleHolder == empty) {
                idleHolder = new ElementFactory(16);
                composerImpl.updateRememberedValue(idleHolder);
            }
            Function0 onIdle = (Function0) idleHolder;
            boolean canDownload = !(tag == null || StringsKt.isBlank(tag));
            // Rebuilt when function0 (marker 256) or function1 (marker 16384 in bits 13-15)
            // changes.
            boolean downloadChanged = applyFlags == 256 | (0xe000 & dirty) == 16384;
            Object downloadHolder = composerImpl.rememberedValue();
            if (downloadChanged || downloadHolder == empty) {
                downloadHolder = new ControlDispatchTask(25, function0, function1);
                composerImpl.updateRememberedValue(downloadHolder);
            }
            InstallActionBar.ActionBar(
                    panelModifier,
                    false,
                    subscriptionState,
                    R.string.set_wallpaper,
                    hasFile,
                    onApply,
                    onIdle,
                    canDownload,
                    R.string.download_to_album,
                    (Function0) downloadHolder,
                    composerImpl,
                    1573296
            );
            boolean loading = (Boolean) isLoading.getValue();
            Modifier overlayModifier = boxScope.align(modifierCompanion, bottomCenter);
            Object dismissHolder = composerImpl.rememberedValue();
            if (dismissHolder == empty) {
                dismissHolder = new ClickLambda(11, isLoading);
                composerImpl.updateRememberedValue(dismissHolder);
            }
            Function0 onDismiss = (Function0) dismissHolder;
            // 2048 is threeArgFunction's changed marker in bits 10-12.
            boolean callbackChanged = (dirty & 0x1c00) == 2048;
            Object resultHolder = composerImpl.rememberedValue();
            if (callbackChanged || resultHolder == empty) {
                resultHolder = new ControlWallpaperTarget(21, threeArgFunction, isLoading);
                composerImpl.updateRememberedValue(resultHolder);
            }
            LoadingOverlay.Overlay(
                    loading,
                    overlayModifier,
                    onDismiss,
                    (Function1) resultHolder,
                    composerImpl,
                    384,
                    0
            );
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ControlWallpaperPreviewRestart(
                    screenContext,
                    tag,
                    function0,
                    threeArgFunction,
                    function1,
                    changed,
                    5
            ));
        }
    }

    /**
     * Emits a childless layout node with the spacer measure policy, so it occupies only the size
     * its modifier gives. The screens here use it for fixed vertical gaps. It opens and closes its
     * own node, unlike the containers elsewhere in this class.
     */
    public static final void ContentBox(
            Composer composer,
            Modifier modifier
    ) {
        MeasurePolicy measurePolicy = ComposerHolder.SPACER_POLICY;
        Composer composerImpl = composer;
        int hash = Long.hashCode(composerImpl.getCompoundKeyHash());
        Modifier materialized = ComposeNodeFactory.materializeModifier(
                composer,
                modifier
        );
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        NodeConstructor node = ComposeNodeKeys.CONSTRUCTOR;
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(node);
        } else {
            composerImpl.useNode();
        }
        BitmapUtils.setNodeValue(composer, measurePolicy, ComposeNodeKeys.SET_MEASURE_POLICY);
        BitmapUtils.setNodeValue(composer, localMap, ComposeNodeKeys.SET_COMPOSITION_LOCALS);
        BitmapUtils.setNodeUpdate(composer, ComposeNodeKeys.APPLY_BLOCK);
        BitmapUtils.setNodeValue(composer, materialized, ComposeNodeKeys.SET_MODIFIER);
        BitmapUtils.setNodeValue(composer, hash, ComposeNodeKeys.SET_KEY_HASH);
        composerImpl.endNode();
    }
}
