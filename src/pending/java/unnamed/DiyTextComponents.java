/*
 * Builds the Compose pieces of a text and background editor: two palettes of hex colour strings,
 * single items (a downloadable background thumbnail, an icon toggle, a colour swatch, a font tile)
 * and the panels and horizontal lists that hold them. Each composable follows the same runtime
 * protocol. It opens a restart group, folds its arguments into a dirty bit mask, then either emits
 * layout nodes or skips to the group end, and finally registers a block that re-invokes it with
 * the same arguments. Remembered slots are read in a fixed order on every pass, so states, click
 * actions and list content made on the first pass are reused and rebuilt only when what they
 * capture changes. The panels keep their own selection state, seed it from the passed text state,
 * font or id through launched effects, and hand callbacks, a shared coroutine scope and a scroll
 * state to list-content objects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.ui.diy.entity.TextState;
import com.dalsaren.worldroid.ui.theme.CommonFontInfo;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Holds only static members; being abstract with no subclass here, it acts as a namespace for the
 * composables and the two palettes.
 */
public abstract class DiyTextComponents {

    /**
     * Twenty-two text colour options kept as six-digit #RRGGBB strings, so any consumer must parse
     * them before drawing; being static final, the list is built once when the class loads.
     */
    public static final List textColors = ListUtils2.listOf(new String[]{"#FFFFFF", "#FF7291", "#FF74BB", "#FFB196", "#FF7474", "#FB62B7",
            "#E579D8", "#AB7BF0", "#7B90F0", "#4E6CB4", "#7FAFDA", "#6C8EBE", "#6685CD", "#9E7F6B", "#B38268",
            "#B36868", "#6F5E5E", "#333333", "#78DEBA", "#80D895", "#92D958", "#D3E64F"});
    /**
     * Thirteen background colour options in the same #RRGGBB string form as textColors.
     */
    public static final List backgroundColors = ListUtils2.listOf(new String[]{"#FFF4F7", "#F5EFFF", "#EFF5FF", "#F6F2F0", "#F2F2F2", "#EAF5F1",
            "#909EB3", "#C6CEF0", "#CAC0F0", "#C7C5BC", "#CEBCB2", "#B0B0B0", "#545454"});

    /**
     * Draws one background thumbnail tile with up to three overlays: a download badge while
     * needsDownload is true, a looping Lottie animation while loading is true, and a selection
     * overlay when selected. A tap runs a remembered action built from the resource, the
     * downloaded, needsDownload and loading states and onClick, so the overlays read the same
     * state holders that action holds.
     */
    public static final void BackgroundResourceItem(GeniusResp.GeniusRespItem.BasicModule.Resource resource, boolean selected, Function1 onClick, Composer composer, int changed) {
        // The badge and the loading animation both use this top-end alignment, so they occupy the
        // same corner of the tile.
        AlignmentValue badgeAlignment = Alignments.topEnd;
        // Calling getClass on resource and onClick throws NullPointerException at entry when a
        // caller passes null, before any group is opened.
        resource.getClass();
        onClick.getClass();
        Composer composerImpl = (Composer) composer;
        // The group key must stay fixed for this call site; the runtime matches the slots stored
        // on earlier passes by it.
        composerImpl.startRestartGroup(1293931698);
        // Bit flags telling which arguments changed since the last composition.
        int dirty = changed | (composerImpl.changedInstance(resource) ? 4 : 2) | (composerImpl.changed(selected) ? 32 : 16) | (composerImpl.changedInstance(onClick) ? 256 : 128);
        // Each argument owns a three-bit slot in dirty: resource at 2/4, selected at 16/32,
        // onClick at 128/256, the higher value meaning Different. 146 = 2 + 16 + 128, so the body
        // is skipped only when all three report Same and force bit 0 is clear.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            // rememberedValue hands out slots in call order: loading, then downloaded, then
            // needsDownload, then the click action, then the progress provider. Reordering these
            // reads or making one conditional would give each the wrong stored value.
            Object loadingValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (loadingValue == empty) {
                // Starts false on the first pass only; later passes get back the same holder
                // rather than a fresh false.
                loadingValue = WidgetUtils7.createMutableState(Boolean.FALSE);
                composerImpl.updateRememberedValue(loadingValue);
            }
            MutableState loading = (MutableState) loadingValue;
            // The composition is read through composition.getValue() every pass rather than
            // cached, so the animation below uses whatever has been loaded by then.
            LottieCompositionHolder composition = BitmapLoader2.rememberLottieComposition(new LottieSpec("lottie/diy/loading_progress.json"), null, composerImpl, 6, 62);
            // Integer.MAX_VALUE as the iteration count keeps the progress looping for as long as
            // this tile stays composed.
            LottieProgress progress = UiHelpers.animateLottieComposition((LottieComposition) composition.getValue(), false, Integer.MAX_VALUE, composerImpl, 958);
            Object downloadedValue = composerImpl.rememberedValue();
            if (downloadedValue == empty) {
                // The initial download status is looked up once by id and URL; because this slot
                // has no key, a later pass with a different resource keeps the value found for the
                // first one.
                downloadedValue = WidgetUtils7.createMutableState(DownloadStatus.INSTANCE.statusOf(resource.getId(), resource.getUrl()));
                composerImpl.updateRememberedValue(downloadedValue);
            }
            MutableState downloaded = (MutableState) downloadedValue;
            Object needsDownloadValue = composerImpl.rememberedValue();
            if (needsDownloadValue == empty) {
                // needsDownload starts as the inverse of downloaded, e.g. true (already
                // downloaded) gives false and no badge. It is a separate holder, so after the
                // first pass this method does not keep the two in step.
                needsDownloadValue = WidgetUtils7.createMutableState(!(Boolean) downloaded.getValue());
                composerImpl.updateRememberedValue(needsDownloadValue);
            }
            MutableState needsDownload = (MutableState) needsDownloadValue;
            EmptyModifier base = EmptyModifier.INSTANCE;
            // A 44 dp square with a 6 dp rounded surfaceVariant background taken from the palette
            // composition local.
            Modifier background = UiHelpers.background(SizeModifiers.size(base, 44.0F), ((ColorPalette) composerImpl.consume(LocalColors.palette)).surfaceVariant, ShapeFactory.rounded(6.0F));
            // (dirty & 0x380) == 256 means onClick reported Different; a new resource instance
            // also rebuilds the action. The non-short-circuit | makes changedInstance run on every
            // pass, keeping its stored comparison value current.
            boolean clickInvalid = (dirty & 0x380) == 256 | composerImpl.changedInstance(resource);
            Object clickValue = composerImpl.rememberedValue();
            if (clickInvalid || clickValue == empty) {
                clickValue = new ResourceClickAction(resource, downloaded, onClick, needsDownload, loading, 1);
                composerImpl.updateRememberedValue(clickValue);
            }
            // Clicks are attached to the background modifier, so the whole 44 dp tile is the touch
            // target.
            Modifier clickable = InputModifiers.clickable(background, null, false, (Function0) clickValue, 15);
            // A top-start box stacks its children in emission order: thumbnail first, then badge,
            // loading animation and selection overlay on top.
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalValues locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = WidgetUtils4.materialize(composerImpl, clickable);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeFactory.constructor;
            // On the first pass inserting is true and a new layout node is created from the
            // factory; on later passes the existing node is reused.
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // Measure policy, composition locals, key hash, deactivation callback and modifier are
            // pushed into the node in this sequence, the same for every node in the document.
            WidgetRenderer.set(composerImpl, boxPolicy, ComposeNodeFactory.setMeasurePolicy);
            WidgetRenderer.set(composerImpl, locals, ComposeNodeFactory.setLocals);
            WidgetRenderer.set(composerImpl, keyHash, ComposeNodeFactory.setCompositeKeyHash);
            WidgetRenderer.apply(composerImpl, ComposeNodeFactory.onDeactivated);
            WidgetRenderer.set(composerImpl, materialized, ComposeNodeFactory.setModifier);
            // The image request takes the Android Context composition local and the thumbnail as
            // its data, then becomes a remembered painter.
            ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext));
            imageRequestBuilder.data = resource.getThumbnail();
            // The thumbnail fills the box and is clipped to the same 6 dp corners as the
            // background, so its corners don't stick out past it.
            CoilUtils.image(Animator2.rememberPainter(0, 62, composerImpl, imageRequestBuilder.build()), null, WidgetUtils7.clip(SizeModifiers.fillMaxSize, ShapeFactory.rounded(6.0F)), null, null, 0.0F, null, composerImpl, 48, 120);
            boolean showDownload = (Boolean) needsDownload.getValue();
            BoxScopeImpl box = BoxScopeImpl.INSTANCE;
            if (showDownload) {
                // Both branches open a replace group, the empty one too, with distinct keys, so
                // the slot table tells the badge and no-badge shapes apart when needsDownload
                // flips.
                composerImpl.startReplaceGroup(-1090034661);
                CoilUtils.image(AdapterBase.painterResource(R.drawable.ic_diy_bg_download, composerImpl, 0), null, SizeModifiers.size(WidgetUtils3.padding(box.align(base, badgeAlignment), 2.0F), 16.0F), null,
                        null, 0.0F, null, composerImpl, 56, 120);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1089731946);
                composerImpl.endReplaceGroup();
            }
            // The animation goes in the same 16 dp top-end spot with 2 dp padding as the badge;
            // being emitted after it, it draws on top when both flags are true.
            if ((Boolean) loading.getValue()) {
                composerImpl.startReplaceGroup(-1089697257);
                LottieComposition lottieComposition = (LottieComposition) composition.getValue();
                // The progress provider is rebuilt only when the animated progress object changes,
                // so the same lambda keeps feeding the current frame.
                boolean progressChanged = composerImpl.changed(progress);
                Object progressValue = composerImpl.rememberedValue();
                if (progressChanged || progressValue == empty) {
                    progressValue = new LottieProgressProvider(progress, 4);
                    composerImpl.updateRememberedValue(progressValue);
                }
                WidgetUtils7.lottieAnimation(lottieComposition, (Function0) progressValue, SizeModifiers.size(WidgetUtils3.padding(box.align(base, badgeAlignment), 2.0F), 16.0F), false, false, false, false, null,
                        false, null, null, false, false, null, null, false, composerImpl, 0, 0, 131064);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1089421450);
                composerImpl.endReplaceGroup();
            }
            // The selection overlay is emitted last so it covers the thumbnail and any badge or
            // animation.
            if (selected) {
                composerImpl.startReplaceGroup(-1089393178);
                SelectionOverlay.show(0.0F, 0.0F, composerImpl, 0, 3);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1089347050);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
        } else {
            // No argument changed and no forced pass, so the runtime keeps the output this group
            // produced last time.
            composerImpl.skipToGroupEnd();
        }
        // Lets the runtime call this composable again with the same arguments.
        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        // A null record means the body read no observable state, so no re-run block is needed.
        if (endRestartGroup != null) {
            // The caller's original changed flags, not dirty, go into the record, so the re-run
            // recomputes its own change bits.
            endRestartGroup.block = new ResourceItemRecompose(resource, selected, onClick, changed, 1);
        }
    }

    /**
     * Icon toggle 39 by 33 dp whose background colour and drawable both switch on selected.
     * modifier is the only optional argument; bit 0 of defaults marks it as omitted.
     */
    public static final void SelectableIconButton(Modifier modifier, int iconId, int selectedIconId, boolean selected, Function0 onClick, Composer composer, int changed, int defaults) {
        onClick.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(2068321439);
        // With bit 0 set, modifier counts as static (6) and is swapped for the empty modifier once
        // the body runs.
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = changed | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            actualModifier = modifier;
            dirty = changed;
        }
        // Later arguments use slots iconId 16/32, selectedIconId 128/256, selected 1024/2048 and
        // onClick 8192/16384, the higher value meaning Different.
        int flags = dirty | (composerImpl.changed(iconId) ? 32 : 16) | (composerImpl.changed(selectedIconId) ? 256 : 128) | (composerImpl.changed(selected) ? 2048 : 1024)
                | (composerImpl.changedInstance(onClick) ? 16384 : 8192);
        // 9362 = 2 + 16 + 128 + 1024 + 8192, so the body is skipped only when every argument
        // reports Same and force bit 0 is clear.
        if (composerImpl.shouldExecute((flags & 0x2493) != 9362, flags & 1)) {
            if (modifierDefault != 0) {
                actualModifier = EmptyModifier.INSTANCE;
            }
            // Fixed 39 by 33 dp size, background token chosen by selected, 8 dp rounded corners.
            Modifier background = UiHelpers.background(SizeModifiers.fixedSize(actualModifier, 39.0F, 33.0F), selected ? ColorTokens2.selectedBackground : ColorHolder.unselectedBackground, ShapeFactory.rounded(8.0F));
            // Masking with 0xe000 isolates onClick's slot; 16384 means it changed, so the wrapper
            // is rebuilt around the new callback.
            boolean clickInvalid = (flags & 0xe000) == 16384;
            Object clickValue = composerImpl.rememberedValue();
            if (clickInvalid || clickValue == ComposerCompanion.EMPTY) {
                clickValue = new ClickCallback(13, onClick);
                composerImpl.updateRememberedValue(clickValue);
            }
            // Padding comes after clickable, so the full 39 by 33 dp area stays tappable while the
            // icon is inset inside it.
            Modifier padded = WidgetUtils3.paddingSymmetric(InputModifiers.clickable(background, null, false, (Function0) clickValue, 15), 6.0F, 3.0F);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalValues locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = WidgetUtils4.materialize(composerImpl, padded);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeFactory.constructor;
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.set(composerImpl, boxPolicy, ComposeNodeFactory.setMeasurePolicy);
            WidgetRenderer.set(composerImpl, locals, ComposeNodeFactory.setLocals);
            WidgetRenderer.set(composerImpl, keyHash, ComposeNodeFactory.setCompositeKeyHash);
            WidgetRenderer.apply(composerImpl, ComposeNodeFactory.onDeactivated);
            WidgetRenderer.set(composerImpl, materialized, ComposeNodeFactory.setModifier);
            // The icon fills the padded area; selected true shows selectedIconId, false shows
            // iconId.
            CoilUtils.image(AdapterBase.painterResource(selected ? selectedIconId : iconId, composerImpl, 0), null, SizeModifiers.fillMaxSize, null, null, 0.0F, null, composerImpl, 440, 120);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // By now actualModifier holds the empty modifier if the default was used, and defaults
            // is passed unchanged, so the re-run makes the same choice.
            endRestartGroup.block = new IconButtonRecompose(actualModifier, iconId, selectedIconId, selected, onClick, changed, defaults);
        }
    }

    /**
     * Text layout panel: a column with one 33 dp row holding a letter-spacing slider and a
     * line-spacing slider side by side, then a centred row of three alignment buttons. Slider and
     * alignment values live in local states seeded once from textState; each control reports
     * through a remembered action that captures controller and its own state.
     */
    public static final void TextLayoutPanel(TextState textState, TextStyleController controller, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1066307302);
        int stateDirty;
        // (changed & 6) == 0 means the caller gave no result for textState, so its instance is
        // compared here.
        if ((changed & 6) == 0) {
            stateDirty = changed | (composerImpl.changedInstance(textState) ? 4 : 2);
        } else {
            stateDirty = changed;
        }
        // controller is compared only when the caller left bits 0x30 clear; bit 0x40 picks
        // instance comparison over the plain changed check.
        int dirty = (changed & 0x30) == 0 ? stateDirty | (((changed & 0x40) == 0 ? composerImpl.changed(controller) : composerImpl.changedInstance(controller)) ? 32 : 16) : stateDirty;
        // 18 = 2 + 16, so the panel is skipped only when textState and controller both report Same
        // and bit 0 is clear.
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object letterSpacingValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (letterSpacingValue == empty) {
                // Letter spacing is scaled by 20 into slider units, e.g. 0.25 becomes 5.0 on the 0
                // to 20 slider and 1.0 lands at the top end. The slot has no key, so a later
                // textState does not reset it.
                letterSpacingValue = WidgetUtils7.createMutableState(textState.getLetterSpacing() * 20.0F);
                composerImpl.updateRememberedValue(letterSpacingValue);
            }
            MutableState letterSpacing = (MutableState) letterSpacingValue;
            Object lineSpacingValue = composerImpl.rememberedValue();
            if (lineSpacingValue == empty) {
                // Line spacing goes onto its 0 to 20 slider unscaled.
                lineSpacingValue = WidgetUtils7.createMutableState(textState.getLineSpacing());
                composerImpl.updateRememberedValue(lineSpacingValue);
            }
            MutableState lineSpacing = (MutableState) lineSpacingValue;
            Object textAlignValue = composerImpl.rememberedValue();
            if (textAlignValue == empty) {
                // Holds a Paint.Align value that the three alignment icons compare against.
                textAlignValue = WidgetUtils7.createMutableState(textState.getTextAlign());
                composerImpl.updateRememberedValue(textAlignValue);
            }
            MutableState textAlign = (MutableState) textAlignValue;
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Full-width column with only top padding set.
            Modifier columnModifier = WidgetUtils3.paddingEach(SizeModifiers.fillMaxWidth(base, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalValues locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = WidgetUtils4.materialize(composerImpl, columnModifier);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeFactory.constructor;
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // The setters are kept in locals because the same five-step node setup repeats for
            // every nested row below.
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            WidgetRenderer.set(composerImpl, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = ComposeNodeFactory.setLocals;
            WidgetRenderer.set(composerImpl, locals, setLocals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
            WidgetRenderer.set(composerImpl, keyHashValue, setKeyHash);
            NodeCallback onDeactivated = ComposeNodeFactory.onDeactivated;
            WidgetRenderer.apply(composerImpl, onDeactivated);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            WidgetRenderer.set(composerImpl, materialized, setModifier);
            // A 33 dp full-width row split equally between the letter and line groups, since each
            // child below has weight 1.
            Modifier spacingRowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 33.0F);
            VerticalAlignment top = Alignments.top;
            HorizontalArrangement start = Arrangements.start;
            RowMeasurePolicy spacingRowPolicy = RowPolicies.rowMeasurePolicy(start, top, composerImpl, 0);
            int spacingRowKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalValues spacingRowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier spacingRowMaterialized = WidgetUtils4.materialize(composerImpl, spacingRowModifier);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.set(composerImpl, spacingRowPolicy, setMeasurePolicy);
            WidgetRenderer.set(composerImpl, spacingRowLocals, setLocals);
            ComposeShortcuts.setKeyHash(spacingRowKeyHash, composerImpl, setKeyHash, composerImpl, onDeactivated);
            WidgetRenderer.set(composerImpl, spacingRowMaterialized, setModifier);
            Modifier letterWeight = WeightModifier.weight(base, 1.0F);
            FillModifier fillMaxHeight = SizeModifiers.fillMaxHeight;
            // Takes half the row through weight 1, fills its height and adds horizontal padding on
            // each side.
            Modifier letterRowModifier = WidgetUtils3.paddingSymmetricDefault(letterWeight.then(fillMaxHeight), 15.0F, 0.0F, 2);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowMeasurePolicy letterRowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
            int letterRowKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalValues letterRowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier letterRowMaterialized = WidgetUtils4.materialize(composerImpl, letterRowModifier);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.set(composerImpl, letterRowPolicy, setMeasurePolicy);
            WidgetRenderer.set(composerImpl, letterRowLocals, setLocals);
            ComposeShortcuts.setKeyHash(letterRowKeyHash, composerImpl, setKeyHash, composerImpl, onDeactivated);
            WidgetRenderer.set(composerImpl, letterRowMaterialized, setModifier);
            CoilUtils.image(AdapterBase.painterResource(R.drawable.ic_diy_text_letter_spacing, composerImpl, 0), null, SizeModifiers.size(base, 22.0F), null, null, 0.0F, null,
                    composerImpl, 440, 120);
            Modifier letterSliderModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(WidgetUtils3.paddingEach(base, 12.0F, 0.0F, 0.0F, 0.0F, 14), 1.0F), 10.0F);
            // The thumb position comes from the state each pass, so any write to letterSpacing
            // redraws the slider.
            float letterSpacingAmount = ((Number) letterSpacing.getValue()).floatValue();
            int controllerBits = dirty & 0x70;
            // The action is rebuilt when controller's bits equal 32 (Different) or, with bit 0x40
            // set, when a new controller instance arrives; each control below repeats this test
            // for its own slot.
            boolean letterInvalid = controllerBits == 32 || ((dirty & 0x40) != 0 && composerImpl.changedInstance(controller));
            Object letterAction = composerImpl.rememberedValue();
            if (letterInvalid || letterAction == empty) {
                // Captures controller and the letterSpacing state; the line-spacing slider uses
                // the same class built with its own state and 1.
                letterAction = new SpacingChangeAction(controller, letterSpacing, 0);
                composerImpl.updateRememberedValue(letterAction);
            }
            // Both sliders share the 0 to 20 range, matching the ×20 scale used for letter
            // spacing.
            InputModifiers.slider(letterSliderModifier, letterSpacingAmount, (Function1) letterAction, new SliderRange(0.0F, 20.0F), 0L, null, 0L, 0L, null, null, null, null, composerImpl,
                    6, 0, 4080);
            // Closes the letter-spacing row, so the line-spacing row becomes its sibling inside
            // the 33 dp row.
            composerImpl.endNode();
            Modifier lineRowModifier = WidgetUtils3.paddingSymmetricDefault(WeightModifier.weight(base, 1.0F).then(fillMaxHeight), 15.0F, 0.0F, 2);
            RowMeasurePolicy lineRowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
            int lineRowKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalValues lineRowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier lineRowMaterialized = WidgetUtils4.materialize(composerImpl, lineRowModifier);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.set(composerImpl, lineRowPolicy, setMeasurePolicy);
            WidgetRenderer.set(composerImpl, lineRowLocals, setLocals);
            ComposeShortcuts.setKeyHash(lineRowKeyHash, composerImpl, setKeyHash, composerImpl, onDeactivated);
            WidgetRenderer.set(composerImpl, lineRowMaterialized, setModifier);
            CoilUtils.image(AdapterBase.painterResource(R.drawable.ic_diy_text_line_spacing, composerImpl, 0), null, SizeModifiers.size(base, 22.0F), null, null, 0.0F, null, composerImpl,
                    440, 120);
            Modifier lineSliderModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(WidgetUtils3.paddingEach(base, 12.0F, 0.0F, 0.0F, 0.0F, 14), 1.0F), 10.0F);
            // Read raw from its state, with no scaling back, unlike letter spacing's seed.
            float lineSpacingAmount = ((Number) lineSpacing.getValue()).floatValue();
            boolean lineInvalid = controllerBits == 32 || ((dirty & 0x40) != 0 && composerImpl.changedInstance(controller));
            Object lineAction = composerImpl.rememberedValue();
            if (lineInvalid || lineAction == empty) {
                lineAction = new SpacingChangeAction(controller, lineSpacing, 1);
                composerImpl.updateRememberedValue(lineAction);
            }
            InputModifiers.slider(lineSliderModifier, lineSpacingAmount, (Function1) lineAction, new SliderRange(0.0F, 20.0F), 0L, null, 0L, 0L, null, null, null, null, composerImpl,
                    6, 0, 4080);
            // Closes the line-spacing row and then the 33 dp spacing row, returning to the column
            // before the alignment row starts.
            composerImpl.endNode();
            composerImpl.endNode();
            // Full-width row with top padding; Arrangements.center groups the three buttons in the
            // middle.
            Modifier alignRowModifier = SizeModifiers.fillMaxWidth(WidgetUtils3.paddingEach(base, 0.0F, 20.0F, 0.0F, 0.0F, 13), 1.0F);
            RowMeasurePolicy alignRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.center, top, composerImpl, 6);
            int alignRowKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalValues alignRowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier alignRowMaterialized = WidgetUtils4.materialize(composerImpl, alignRowModifier);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.set(composerImpl, alignRowPolicy, setMeasurePolicy);
            WidgetRenderer.set(composerImpl, alignRowLocals, setLocals);
            ComposeShortcuts.setKeyHash(alignRowKeyHash, composerImpl, setKeyHash, composerImpl, onDeactivated);
            WidgetRenderer.set(composerImpl, alignRowMaterialized, setModifier);
            // Each button shows its selected drawable only when textAlign equals its own
            // Paint.Align, and Paint.Align has exactly LEFT, CENTER and RIGHT, so exactly one of
            // the three appears selected.
            ImagePainter leftIcon = AdapterBase.painterResource((Paint.Align) textAlign.getValue() == Paint.Align.LEFT ? R.drawable.ic_diy_text_align_left_select
                    : R.drawable.ic_diy_text_align_left_unselect, composerImpl, 0);
            Modifier leftModifier = SizeModifiers.size(base, 23.0F);
            boolean leftInvalid = controllerBits == 32 || ((dirty & 0x40) != 0 && composerImpl.changedInstance(controller));
            Object leftAction = composerImpl.rememberedValue();
            if (leftInvalid || leftAction == empty) {
                // The trailing 0, 1 and 2 on the three align actions go with the left, centre and
                // right buttons in that order.
                leftAction = new AlignClickAction(controller, textAlign, 0);
                composerImpl.updateRememberedValue(leftAction);
            }
            // The 23 dp icon itself is the touch target, with no padding around it.
            CoilUtils.image(leftIcon, null, InputModifiers.clickable(leftModifier, null, false, (Function0) leftAction, 15), null, null, 0.0F, null, composerImpl, 56, 120);
            ImagePainter centerIcon = AdapterBase.painterResource((Paint.Align) textAlign.getValue() == Paint.Align.CENTER
                    ? R.drawable.ic_diy_text_align_center_select : R.drawable.ic_diy_text_align_center_unselect, composerImpl, 0);
            Modifier centerModifier = SizeModifiers.size(base, 23.0F);
            boolean centerInvalid = controllerBits == 32 || ((dirty & 0x40) != 0 && composerImpl.changedInstance(controller));
            Object centerAction = composerImpl.rememberedValue();
            if (centerInvalid || centerAction == empty) {
                centerAction = new AlignClickAction(controller, textAlign, 1);
                composerImpl.updateRememberedValue(centerAction);
            }
            CoilUtils.image(centerIcon, null, InputModifiers.clickable(centerModifier, null, false, (Function0) centerAction, 15), null, null, 0.0F, null, composerImpl, 56, 120);
            ImagePainter rightIcon = AdapterBase.painterResource((Paint.Align) textAlign.getValue() == Paint.Align.RIGHT
                    ? R.drawable.ic_diy_text_align_right_select : R.drawable.ic_diy_text_align_right_unselect, composerImpl, 0);
            Modifier rightModifier = SizeModifiers.size(base, 23.0F);
            boolean rightInvalid = controllerBits == 32 || ((dirty & 0x40) != 0 && composerImpl.changedInstance(controller));
            Object rightAction = composerImpl.rememberedValue();
            if (rightInvalid || rightAction == empty) {
                rightAction = new AlignClickAction(controller, textAlign, 2);
                composerImpl.updateRememberedValue(rightAction);
            }
            CoilUtils.image(rightIcon, null, InputModifiers.clickable(rightModifier, null, false, (Function0) rightAction, 15), null, null, 0.0F, null, composerImpl, 56, 120);
            // Closes the alignment row, then the outer column.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new StateRecompose(textState, controller, changed, 7);
        }
    }

    /**
     * A 32 dp tappable swatch: one canvas draws from the color string and the palette outline
     * colour, and a second canvas adds a ring only when selected.
     */
    public static final void ColorSwatch(String color, boolean selected, Function0 onClick, Composer composer, int changed) {
        color.getClass();
        onClick.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1377256512);
        // Slots used here: color 2/4, selected 128/256, onClick 1024/2048, the higher value
        // meaning Different.
        int dirty = changed | (composerImpl.changed(color) ? 4 : 2) | (composerImpl.changed(selected) ? 256 : 128) | (composerImpl.changedInstance(onClick) ? 2048 : 1024);
        // 1170 = 2 + 16 + 128 + 1024, so the body is skipped only when all of those Same bits are
        // present and force bit 0 is clear.
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The outline colour comes from the palette composition local, so a theme change
            // redraws both canvases.
            long borderColor = ((ColorPalette) composerImpl.consume(LocalColors.palette)).outline;
            Modifier sized = SizeModifiers.size(EmptyModifier.INSTANCE, 32.0F);
            // (dirty & 0x1c00) == 2048 means onClick changed, so the click wrapper is rebuilt.
            boolean clickInvalid = (dirty & 0x1c00) == 2048;
            Object clickValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            if (clickInvalid || clickValue == empty) {
                clickValue = new ClickCallback(15, onClick);
                composerImpl.updateRememberedValue(clickValue);
            }
            Modifier clickable = InputModifiers.clickable(sized, null, false, (Function0) clickValue, 15);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalValues locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = WidgetUtils4.materialize(composerImpl, clickable);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeFactory.constructor;
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.set(composerImpl, boxPolicy, ComposeNodeFactory.setMeasurePolicy);
            WidgetRenderer.set(composerImpl, locals, ComposeNodeFactory.setLocals);
            WidgetRenderer.set(composerImpl, keyHash, ComposeNodeFactory.setCompositeKeyHash);
            WidgetRenderer.apply(composerImpl, ComposeNodeFactory.onDeactivated);
            WidgetRenderer.set(composerImpl, materialized, ComposeNodeFactory.setModifier);
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            // The draw lambda is rebuilt when color changed (its bits equal 4) or the outline
            // differs; | keeps changed(borderColor) running on every pass so its stored value
            // stays current.
            boolean drawInvalid = (dirty & 0xe) == 4 | composerImpl.changed(borderColor);
            Object drawValue = composerImpl.rememberedValue();
            if (drawInvalid || drawValue == empty) {
                drawValue = new SwatchDrawAction(color, borderColor, 0);
                composerImpl.updateRememberedValue(drawValue);
            }
            CanvasDrawer.draw(fillMaxSize, (Function1) drawValue, composerImpl, 6);
            // The ring canvas is emitted after the fill, so it draws over it at the same
            // fillMaxSize bounds.
            if (selected) {
                composerImpl.startReplaceGroup(1509396103);
                boolean borderChanged = composerImpl.changed(borderColor);
                Object ringValue = composerImpl.rememberedValue();
                if (borderChanged || ringValue == empty) {
                    // The ring depends only on borderColor, so changing the swatch colour alone
                    // does not rebuild it.
                    ringValue = new SelectionRingDraw(6, borderColor);
                    composerImpl.updateRememberedValue(ringValue);
                }
                CanvasDrawer.draw(fillMaxSize, (Function1) ringValue, composerImpl, 6);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1509754556);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ColorSwatchRecompose(color, selected, onClick, changed, 1);
        }
    }

    /**
     * Two 57 dp rows, each an icon followed by a horizontally scrolling lazy row: text colour
     * first, background colour second. Each row's chosen index lives in a local int state starting
     * at -1, kept in step with textState by a launched effect. Each row's content gets its
     * callback, the shared coroutine scope, its own scroll state and its index holder.
     */
    public static final void TextColorPanel(TextState textState, Function1 onTextColorSelected, Function1 onBackgroundColorSelected, Composer composer, int changed) {
        onTextColorSelected.getClass();
        onBackgroundColorSelected.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1126684929);
        int stateDirty;
        // textState is compared here only when the caller left its bits clear; otherwise the
        // caller's result stands.
        if ((changed & 6) == 0) {
            stateDirty = (composerImpl.changedInstance(textState) ? 4 : 2) | changed;
        } else {
            stateDirty = changed;
        }
        // Same rule for onTextColorSelected's slot at 16/32.
        if ((changed & 0x30) == 0) {
            stateDirty |= composerImpl.changedInstance(onTextColorSelected) ? 32 : 16;
        }
        int dirty = (changed & 0x180) == 0 ? stateDirty | (composerImpl.changedInstance(onBackgroundColorSelected) ? 256 : 128) : stateDirty;
        // 146 = 2 + 16 + 128: skipped only when all three arguments report Same and bit 0 is
        // clear.
        if (composerImpl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object textColorValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // On the first pass the slot is empty and a holder starting at -1, an index no list
            // position has, is created; later passes reuse the stored holder.
            IntStateHolder selectedTextColor = (IntStateHolder) (textColorValue == empty ? ComposeShortcuts.rememberIntState(-1, composerImpl) : textColorValue);
            Object backgroundColorValue = composerImpl.rememberedValue();
            IntStateHolder selectedBackgroundColor = (IntStateHolder) (backgroundColorValue == empty ? ComposeShortcuts.rememberIntState(-1, composerImpl) : backgroundColorValue);
            boolean stateChanged = composerImpl.changedInstance(textState);
            Object syncValue = composerImpl.rememberedValue();
            // The sync effect is rebuilt for each new textState instance and captures both index
            // holders.
            if (stateChanged || syncValue == empty) {
                TextStateSyncEffect syncEffect = new TextStateSyncEffect(textState, selectedTextColor, selectedBackgroundColor, null, 14);
                composerImpl.updateRememberedValue(syncEffect);
                syncValue = syncEffect;
            }
            // Keyed on textState, so the effect restarts whenever a different textState arrives
            // and keeps running while it stays the same.
            EffectHelpers.launchedEffect(composerImpl, textState, (Function2) syncValue);
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == empty) {
                // Created once with an empty coroutine context and stored in a slot; both colour
                // rows share it.
                scopeValue = EffectHelpers.createCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScopeHandle scope = (CoroutineScopeHandle) scopeValue;
            // Each row has its own scroll state starting at item 0, so scrolling one row leaves
            // the other where it was.
            ListScrollState textListState = ListScrollStates.remember(0, composerImpl, 3);
            ListScrollState backgroundListState = ListScrollStates.remember(0, composerImpl, 3);
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier columnModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalValues locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = WidgetUtils4.materialize(composerImpl, columnModifier);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeFactory.constructor;
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            WidgetRenderer.set(composerImpl, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = ComposeNodeFactory.setLocals;
            WidgetRenderer.set(composerImpl, locals, setLocals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
            WidgetRenderer.set(composerImpl, keyHashValue, setKeyHash);
            NodeCallback onDeactivated = ComposeNodeFactory.onDeactivated;
            WidgetRenderer.apply(composerImpl, onDeactivated);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            WidgetRenderer.set(composerImpl, materialized, setModifier);
            // The text-colour row, 57 dp tall with children centred vertically.
            Modifier textRowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 57.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            HorizontalArrangement start = Arrangements.start;
            RowMeasurePolicy textRowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
            int textRowKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalValues textRowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier textRowMaterialized = WidgetUtils4.materialize(composerImpl, textRowModifier);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.set(composerImpl, textRowPolicy, setMeasurePolicy);
            WidgetRenderer.set(composerImpl, textRowLocals, setLocals);
            ComposeShortcuts.setKeyHash(textRowKeyHash, composerImpl, setKeyHash, composerImpl, onDeactivated);
            WidgetRenderer.set(composerImpl, textRowMaterialized, setModifier);
            // 32 dp icon with the content description "text color"; only horizontal padding is
            // set.
            CoilUtils.image(AdapterBase.painterResource(R.drawable.ic_diy_text_text_color, composerImpl, 0), "text color",
                    SizeModifiers.size(WidgetUtils3.paddingEach(base, 14.0F, 0.0F, 14.0F, 0.0F, 10), 32.0F), null, null, 0.0F, null, composerImpl, 440, 120);
            Modifier textListModifier = WidgetUtils3.paddingEach(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 32.0F), 6.0F, 0.0F, 0.0F, 0.0F, 14);
            // 7 dp gaps between swatches in the lazy row.
            SpacedAligned textSpacing = new SpacedAligned(7.0F, true, new SpacingAlignment(25));
            boolean textCallbackChanged = (dirty & 0x70) == 32;
            // Content is rebuilt if the scope instance, the text callback (its bits equal 32) or
            // this row's scroll state changed; | makes every check run on each pass.
            boolean textInvalid = composerImpl.changedInstance(scope) | textCallbackChanged | composerImpl.changed(textListState);
            Object textContent = composerImpl.rememberedValue();
            if (textInvalid || textContent == empty) {
                // Built with the text callback and trailing 0; the background row uses 1 and the
                // font list uses 2.
                ListContent content = new ListContent(onTextColorSelected, scope, textListState, selectedTextColor, 0);
                composerImpl.updateRememberedValue(content);
                textContent = content;
            }
            LazyRows.lazyRow(textListModifier, textListState, null, textSpacing, null, null, true, null, (Function1) textContent, composerImpl, 12607494, 364);
            // Closes the text-colour row before the background row opens as its sibling in the
            // column.
            composerImpl.endNode();
            Modifier backgroundRowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 57.0F);
            RowMeasurePolicy backgroundRowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composerImpl, 48);
            int backgroundRowKeyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalValues backgroundRowLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier backgroundRowMaterialized = WidgetUtils4.materialize(composerImpl, backgroundRowModifier);
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.set(composerImpl, backgroundRowPolicy, setMeasurePolicy);
            WidgetRenderer.set(composerImpl, backgroundRowLocals, setLocals);
            ComposeShortcuts.setKeyHash(backgroundRowKeyHash, composerImpl, setKeyHash, composerImpl, onDeactivated);
            WidgetRenderer.set(composerImpl, backgroundRowMaterialized, setModifier);
            CoilUtils.image(AdapterBase.painterResource(R.drawable.ic_diy_text_bg_color, composerImpl, 0), "background color",
                    SizeModifiers.size(WidgetUtils3.paddingEach(base, 14.0F, 0.0F, 14.0F, 0.0F, 10), 32.0F), null, null, 0.0F, null, composerImpl, 440, 120);
            Modifier backgroundListModifier = WidgetUtils3.paddingEach(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 32.0F), 6.0F, 0.0F, 0.0F, 0.0F, 14);
            SpacedAligned backgroundSpacing = new SpacedAligned(7.0F, true, new SpacingAlignment(25));
            // (dirty & 0x380) == 256 means onBackgroundColorSelected changed.
            boolean backgroundCallbackChanged = (dirty & 0x380) == 256;
            boolean backgroundInvalid = composerImpl.changedInstance(scope) | backgroundCallbackChanged | composerImpl.changed(backgroundListState);
            Object backgroundContent = composerImpl.rememberedValue();
            if (backgroundInvalid || backgroundContent == empty) {
                // Captures the background callback and the background index holder, so the two
                // rows never share a selection.
                ListContent content = new ListContent(onBackgroundColorSelected, scope, backgroundListState, selectedBackgroundColor, 1);
                composerImpl.updateRememberedValue(content);
                backgroundContent = content;
            }
            LazyRows.lazyRow(backgroundListModifier, backgroundListState, null, backgroundSpacing, null, null, true, null, (Function1) backgroundContent, composerImpl, 12607494, 364);
            composerImpl.endNode();
            // Closes the background row, then the column.
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ColorPanelRecompose(textState, onTextColorSelected, onBackgroundColorSelected, changed, 13);
        }
    }

    /**
     * A 91 dp wide tile that fills its parent's height. When selected it uses primary and
     * onPrimary, otherwise surfaceVariant and onSurface. A centred 14 sp label is drawn in the
     * font's own FontFamily, and a selection overlay is added when selected.
     */
    public static final void FontItem(CommonFontInfo commonFontInfo, boolean selected, Function0 onClick, Composer composer, int changed) {
        commonFontInfo.getClass();
        onClick.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(611217931);
        // Slots: commonFontInfo 2/4, selected 128/256, onClick 1024/2048; 1170 below is 2 + 16 +
        // 128 + 1024.
        int dirty = changed | (composerImpl.changed(commonFontInfo) ? 4 : 2) | (composerImpl.changed(selected) ? 256 : 128) | (composerImpl.changedInstance(onClick) ? 2048 : 1024);
        if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier sized = SizeModifiers.width(base, 91.0F).then(SizeModifiers.fillMaxHeight);
            long backgroundColor;
            // Each colour branch opens its own keyed replace group, and one endReplaceGroup after
            // the if closes whichever was opened.
            if (selected) {
                composerImpl.startReplaceGroup(-1030078606);
                backgroundColor = AppTheme.colors(composerImpl).primary;
            } else {
                composerImpl.startReplaceGroup(-1030077351);
                backgroundColor = AppTheme.colors(composerImpl).surfaceVariant;
            }
            composerImpl.endReplaceGroup();
            Modifier background = UiHelpers.background(sized, backgroundColor, ShapeFactory.rounded(6.0F));
            // (dirty & 0x1c00) == 2048 means onClick changed, so the click wrapper is rebuilt.
            boolean clickInvalid = (dirty & 0x1c00) == 2048;
            Object clickValue = composerImpl.rememberedValue();
            if (clickInvalid || clickValue == ComposerCompanion.EMPTY) {
                clickValue = new ClickCallback(14, onClick);
                composerImpl.updateRememberedValue(clickValue);
            }
            Modifier clickable = InputModifiers.clickable(background, null, false, (Function0) clickValue, 15);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalValues locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = WidgetUtils4.materialize(composerImpl, clickable);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeFactory.constructor;
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.set(composerImpl, boxPolicy, ComposeNodeFactory.setMeasurePolicy);
            WidgetRenderer.set(composerImpl, locals, ComposeNodeFactory.setLocals);
            WidgetRenderer.set(composerImpl, keyHash, ComposeNodeFactory.setCompositeKeyHash);
            WidgetRenderer.apply(composerImpl, ComposeNodeFactory.onDeactivated);
            WidgetRenderer.set(composerImpl, materialized, ComposeNodeFactory.setModifier);
            // The label text comes from a string resource; only the FontFamily varies per tile.
            String label = MediaComposeUtils.stringResource(R.string.app_name, composerImpl);
            FontFamily fontFamily = commonFontInfo.getFontFamily();
            long fontSize = TextUnits.sp(14);
            long textColor;
            if (selected) {
                composerImpl.startReplaceGroup(629010734);
                textColor = AppTheme.colors(composerImpl).onPrimary;
            } else {
                composerImpl.startReplaceGroup(629012047);
                textColor = AppTheme.colors(composerImpl).onSurface;
            }
            composerImpl.endReplaceGroup();
            // The label is centred in the tile through the box scope's align.
            AlignmentValue center = Alignments.center;
            TextComposables.text(label, BoxScopeImpl.INSTANCE.align(base, center), textColor, fontSize, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 24576, 0,
                    261992);
            if (selected) {
                composerImpl.startReplaceGroup(-1975358086);
                // The overlay is emitted after the label, so it draws on top of it.
                SelectionOverlay.show(6.0F, 0.0F, composerImpl, 6, 2);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-1975293699);
                composerImpl.endReplaceGroup();
            }
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // This record takes changed first and selected last, an argument order unlike the
            // other recompose records here.
            endRestartGroup.block = new FontItemRecompose(changed, 5, commonFontInfo, onClick, selected);
        }
    }

    /**
     * Horizontal lazy row of fonts, 45 dp tall with top padding, 17 dp content padding and 15 dp
     * gaps. The chosen position is a local int state starting at -1, kept in step with
     * selectedFont by a launched effect; the row content gets the callback, a shared scope, the
     * scroll state and that holder.
     */
    public static final void FontSelection(Integer selectedFont, Function1 onFontSelected, Composer composer, int changed) {
        onFontSelected.getClass();
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(138231425);
        // selectedFont is a boxed Integer with no null check, so null is accepted and compared
        // like any other value.
        int dirty = (composerImpl.changed(selectedFont) ? 4 : 2) | changed | (composerImpl.changedInstance(onFontSelected) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Object selectedValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            IntStateHolder selectedIndex = (IntStateHolder) (selectedValue == empty ? ComposeShortcuts.rememberIntState(-1, composerImpl) : selectedValue);
            // (dirty & 0xe) == 4 means selectedFont differs from the last pass, so the sync effect
            // is rebuilt with the new value.
            boolean fontChanged = (dirty & 0xe) == 4;
            Object syncValue = composerImpl.rememberedValue();
            if (fontChanged || syncValue == empty) {
                syncValue = new SelectedFontSyncEffect(selectedFont, selectedIndex, null, 1);
                composerImpl.updateRememberedValue(syncValue);
            }
            // Keyed on selectedFont, so the effect restarts only when that value changes.
            EffectHelpers.launchedEffect(composerImpl, selectedFont, (Function2) syncValue);
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = EffectHelpers.createCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScopeHandle scope = (CoroutineScopeHandle) scopeValue;
            ListScrollState listState = ListScrollStates.remember(0, composerImpl, 3);
            Modifier listModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(WidgetUtils3.paddingEach(EmptyModifier.INSTANCE, 0.0F, 24.0F, 0.0F, 0.0F, 13), 1.0F), 45.0F);
            SpacedAligned spacing = new SpacedAligned(15.0F, true, new SpacingAlignment(25));
            VerticalAlignment centerVertically = Alignments.centerVertically;
            PaddingValuesImpl contentPadding = WidgetUtils3.paddingValues(17.0F, 0.0F, 2);
            // Content is rebuilt if the callback (bits equal 32), the scope instance or the scroll
            // state changed; | makes every check run.
            boolean invalid = (dirty & 0x70) == 32 | composerImpl.changedInstance(scope) | composerImpl.changed(listState);
            Object listContent = composerImpl.rememberedValue();
            if (invalid || listContent == empty) {
                // Trailing 2 marks the font list, against 0 and 1 for the two colour rows.
                ListContent content = new ListContent(onFontSelected, scope, listState, selectedIndex, 2);
                composerImpl.updateRememberedValue(content);
                listContent = content;
            }
            LazyRows.lazyRow(listModifier, listState, contentPadding, spacing, centerVertically, null, true, null, (Function1) listContent, composerImpl, 12804486, 328);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new SelectionRecompose(selectedFont, onFontSelected, changed, 27);
        }
    }

    /**
     * Full-width box holding a 57 dp horizontal lazy row of background resources from
     * DiyResourceViewModel. The chosen position is a local int starting at -1, synced from
     * selectedId and the collected resources by a launched effect. The row content receives
     * editor, that index, the resources state, the view model, the Android context, a scope and
     * the scroll state.
     */
    public static final void BackgroundResourceList(Long selectedId, DiyEditor editor, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(576487522);
        int dirty = (composerImpl.changed(selectedId) ? 4 : 2) | changed | (composerImpl.changed(editor) ? 32 : 16);
        if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The Android Context is read here and captured by the list content.
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.LocalContext);
            composerImpl.startReplaceableGroup(1890788296);
            // The view model is scoped to the nearest ViewModelStoreOwner in the composition, so
            // composables under the same owner get the same instance.
            ViewModelStoreOwner viewModelStoreOwner = ViewModelStoreOwners.getLocal(composerImpl);
            if (viewModelStoreOwner == null) {
                // With no owner the helper is handed the message for a missing owner, and the
                // method ends there.
                ErrorHelpers.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ViewModelFactory viewModelFactory = ViewModelFactories.create(viewModelStoreOwner, composerImpl);
            composerImpl.startReplaceableGroup(1729797275);
            // Owners that provide creation extras pass them on to the view model lookup; any other
            // owner uses the empty extras.
            CreationExtras extras = viewModelStoreOwner instanceof ExtrasProvider ? ((ExtrasProvider) viewModelStoreOwner).getCreationExtras() : EmptyExtras.INSTANCE;
            ViewModel viewModel = WidgetHelpers.viewModel(DiyResourceViewModel.class, viewModelStoreOwner, viewModelFactory, extras, composerImpl);
            // Closes the two replaceable groups opened above, inner one first.
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
            DiyResourceViewModel resourceViewModel = (DiyResourceViewModel) viewModel;
            // Collecting the resources stream as state makes every new emission recompose this
            // list.
            MutableState resources = StateCollectors.collectAsState(resourceViewModel.resources, composerImpl, 0);
            Object selectedValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            IntStateHolder selectedIndex = (IntStateHolder) (selectedValue == empty ? ComposeShortcuts.rememberIntState(-1, composerImpl) : selectedValue);
            // The sync effect is rebuilt when selectedId differs (bits equal 4) or the resources
            // state changes.
            boolean syncInvalid = (dirty & 0xe) == 4 | composerImpl.changed(resources);
            Object syncValue = composerImpl.rememberedValue();
            if (syncInvalid || syncValue == empty) {
                syncValue = new ResourceSyncEffect(selectedId, resources, selectedIndex, null);
                composerImpl.updateRememberedValue(syncValue);
            }
            // Keyed only on selectedId, so the effect restarts when the id changes.
            EffectHelpers.launchedEffect(composerImpl, selectedId, (Function2) syncValue);
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = EffectHelpers.createCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScopeHandle scope = (CoroutineScopeHandle) scopeValue;
            // One scroll state starting at item 0, shared by the list content and the lazy row.
            ListScrollState listState = ListScrollStates.remember(0, composerImpl, 3);
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier boxModifier = SizeModifiers.fillMaxWidth(base, 1.0F);
            MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash = Long.hashCode(composerImpl.getCompoundKeyHash());
            CompositionLocalValues locals = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = WidgetUtils4.materialize(composerImpl, boxModifier);
            UiNodeCompanion.INSTANCE.getClass();
            NodeFactory factory = ComposeNodeFactory.constructor;
            composerImpl.startNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            WidgetRenderer.set(composerImpl, boxPolicy, ComposeNodeFactory.setMeasurePolicy);
            WidgetRenderer.set(composerImpl, locals, ComposeNodeFactory.setLocals);
            WidgetRenderer.set(composerImpl, keyHash, ComposeNodeFactory.setCompositeKeyHash);
            WidgetRenderer.apply(composerImpl, ComposeNodeFactory.onDeactivated);
            WidgetRenderer.set(composerImpl, materialized, ComposeNodeFactory.setModifier);
            // 57 dp tall with top padding, 8 dp content padding and 8 dp gaps set just below.
            Modifier listModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(WidgetUtils3.paddingEach(base, 0.0F, 20.0F, 0.0F, 0.0F, 13), 1.0F), 57.0F);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            PaddingValuesImpl contentPadding = WidgetUtils3.paddingValues(8.0F, 0.0F, 2);
            SpacedAligned spacing = new SpacedAligned(8.0F, true, new SpacingAlignment(25));
            boolean editorChanged = (dirty & 0x70) == 32;
            // Content is rebuilt if any captured input differs: resources state, editor (bits
            // equal 32), view model, context, scope or scroll state; | makes every check run on
            // each pass.
            boolean contentInvalid = composerImpl.changed(resources) | editorChanged | composerImpl.changedInstance(resourceViewModel) | composerImpl.changedInstance(context) | composerImpl.changedInstance(scope) | composerImpl.changed(listState);
            Object listContent = composerImpl.rememberedValue();
            if (contentInvalid || listContent == empty) {
                // Trailing 2 is passed as given to the content object.
                listContent = new ResourceListContent(editor, selectedIndex, resources, resourceViewModel, context, scope, listState, 2);
                composerImpl.updateRememberedValue(listContent);
            }
            LazyRows.lazyRow(listModifier, listState, contentPadding, spacing, centerVertically, null, true, null, (Function1) listContent, composerImpl, 12804486, 328);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateRecord endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // Uses the same record class as FontSelection, but with trailing 26 instead of 27.
            endRestartGroup.block = new SelectionRecompose(selectedId, editor, changed, 26);
        }
    }
}
