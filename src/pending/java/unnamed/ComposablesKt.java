/*
 * Three composable functions: a clickable color or gradient swatch, a downloadable resource
 * thumbnail, and a panel holding a header row and two horizontal lists of colors and images. Each
 * follows the same runtime protocol: it opens a restart group, folds into a dirty mask which
 * parameters changed, and skips the body when the mask says none did. Otherwise it emits layout
 * nodes by hand and keeps lambdas and states in remembered slots, rebuilt only when their inputs
 * change. Each ends by registering a restart block holding its own arguments for when its scope
 * must recompose.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.runtime.IntState;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.CompositionLocalMap;

public abstract class ComposablesKt {
	/**
	 * Draws a 26 dp clickable box whose look comes from title, used as a color key. A plain color
	 * is drawn on a canvas and a gradient key shows the drawable stored for it. showIcon adds a
	 * second canvas layer built from the palette's selectionColor. A tap goes to a remembered
	 * callback built from onBulkDownload.
	 */
	public static final void ShowSectionHeader(final String title, final boolean showIcon, final Function0 onBulkDownload, Composer rawComposer, final int changed) {
        Composer composer = (Composer) rawComposer;
		composer.startRestartGroup(449175056);
        // Each parameter owns a bit slot on top of the caller's mask: title adds 4 when changed or
        // 2 when not, showIcon 256 or 128, onBulkDownload 2048 or 1024.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(showIcon) ? 256 : 128)
                | (composer.changedInstance(onBulkDownload) ? 2048 : 1024);

        // 0x493 keeps bit 0 and the low bit of each slot. Only when that equals 1170 (0x492),
        // meaning bits 1, 4, 7 and 10 set and bit 0 clear, is shouldExecute told nothing changed.
        // A changed title adds 4 instead of 2, so bit 1 goes missing and the body runs. Bit 4 is
        // never set here, so it must come from changed.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            long selectionColor = ((ColorPalette) composer.consume(LocalColors.palette)).selectionColor;
            Modifier modifier = ColorTokens3.size(EmptyModifier.INSTANCE, 26.0F);
            // True only when the onBulkDownload slot holds the changed code 2048; the callback is
            // then rebuilt, as it also is on first composition while the slot still holds the
            // EMPTY marker.
            int callbackChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object clickCallback = composer.rememberedValue();
            EmptyValue empty = ComposeDefaults.EMPTY;
            if (callbackChanged != 0 || clickCallback == empty) {
                clickCallback = new CallbackLambda(0, onBulkDownload);
                composer.updateRememberedValue(clickCallback);
            }
			final Modifier clickableModifier = TutorialScreen.clickable(modifier, null, false, (Function0) clickCallback, 15);
            MeasurePolicy measurePolicy = BoxMeasurePolicy.forAlignment(Defaults3.center, false);
            // The next steps emit one layout node. It is created or reused depending on whether
            // the composer is inserting, then receives the box measure policy, composition locals,
            // key hash and modifier. endReplaceableGroup(true) near the end closes it, so
            // everything drawn in between becomes its children.
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposeNodeFactoryHelper.materialize(composer, clickableModifier);
            UiNode.companion.getClass();
            ComposeApplier constructor = ComposeNodeFactory.constructor;
            composer.createNode();
            if (composer.getInserting()) {
                composer.createNodeInstance(constructor);
            } else {
                composer.useNode();
            }
            WidgetUiUtils.setComposeValue(composer, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
            WidgetUiUtils.setComposeValue(composer, currentCompositionLocalMap, ComposeNodeFactory.setResolvedCompositionLocals);
            WidgetUiUtils.setComposeValue(composer, hashCode, ComposeNodeFactory.setCompositeKeyHash);
            WidgetUiUtils.recordSideEffect(composer, ComposeNodeFactory.applyOnDeactivated);
            WidgetUiUtils.setComposeValue(composer, materializedModifier, ComposeNodeFactory.setModifier);
            ArrayList list = ColorPalettes.solidColors;
            // Throws NullPointerException on a null title before any key check.
            title.getClass();

            // Both key checks go through kotlin.text.c.o; a title failing both takes the canvas
            // branch, and any other looks up a gradient.
            if (!kotlin.text.c.o(title, "#LG", false) && !kotlin.text.c.o(title, "#RG", false)) {
                // plain color: painted on a canvas
                composer.startReplaceableGroup(-1589267705);
                FillModifier fillMaxSize = ColorTokens3.fillMaxSize;
                // The draw block is rebuilt only when the title slot carries the changed code 4.
                int titleChanged = (dirty & 0xe) == 4 ? 1 : 0;
                Object drawBlock = composer.rememberedValue();
                if (titleChanged != 0 || drawBlock == empty) {
                    drawBlock = new TextLambda(title, 8);
                    composer.updateRememberedValue(drawBlock);
                }
                ComposeSurface.canvas(fillMaxSize, (Function1) drawBlock, composer, 6);
                composer.endReplaceableGroup(false);
            } else {
                // gradient: shown from its drawable
                composer.startReplaceableGroup(-1589616052);
                // The same "#LG" check picks linearGradients, otherwise radialGradients; the
                // Pair's d value is used as a drawable resource id.
                Pair gradient = (Pair) (kotlin.text.c.o(title, "#LG", false) ? ColorPalettes.linearGradients : ColorPalettes.radialGradients).get(title);
                if (gradient == null) {
                    // An unknown key still opens and closes an empty group under its own key, so
                    // the slot layout stays stable when a gradient appears or disappears.
                    composer.startReplaceableGroup(-1589502965);
                    composer.endReplaceableGroup(false);
                } else {
                    composer.startReplaceableGroup(-1589502964);
                    ImageViews.ShowIconWithLabel(PainterResources.painterResource(((Number) gradient.d).intValue(), composer, 0), null, ColorTokens3.fillMaxSize, null, null, 0.0F, null, composer, 440, 120);
                    composer.endReplaceableGroup(false);
                }
                composer.endReplaceableGroup(false);
            }

            if (showIcon) {
                composer.startReplaceableGroup(-1589102878);
                FillModifier fillMaxSize = ColorTokens3.fillMaxSize;
                boolean colorChanged = composer.changed(selectionColor);
                Object borderBlock = composer.rememberedValue();
                if (colorChanged || borderBlock == empty) {
                    // The layer block is keyed on selectionColor, so a palette change rebuilds it.
                    borderBlock = new ColorLambda(3, selectionColor);
                    composer.updateRememberedValue(borderBlock);
                }
                ComposeSurface.canvas(fillMaxSize, (Function1) borderBlock, composer, 6);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1588754996);
                composer.endReplaceableGroup(false);
            }

            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        // endRestartGroup returns null when nothing here can trigger recomposition. Otherwise the
        // block, holding the same arguments and the original changed mask, lets the runtime rerun
        // just this function.
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
			scopeUpdateRecord.block = new SectionHeaderRestart(title, showIcon, onBulkDownload, changed, 0);
        }
    }

    /**
     * Shows a 44 dp thumbnail for one resource, bordered according to isSelected, with a
     * bottom-end corner holding a download badge or a Lottie loader. Three remembered booleans
     * drive it: isLoading, whether the resource is downloaded, and whether the badge shows. All
     * three are handed, with onAction, to ResourceDownloadAction, the click callback.
     */
    public static final void ShowDiyResourceItem(final GeniusResp.GeniusRespItem.BasicModule.Resource resource, final boolean isSelected, final Function1 onAction, Composer rawComposer, final int flag) {
        PointAlignment cornerAlignment = Defaults3.bottomEnd;
        Composer composer = (Composer) rawComposer;
        composer.startRestartGroup(1309961324);
        int dirty = flag | (composer.changedInstance(resource) ? 4 : 2) | (composer.changed(isSelected) ? 256 : 128)
                | (composer.changedInstance(onAction) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object loadingValue = composer.rememberedValue();
            EmptyValue empty = ComposeDefaults.EMPTY;
            // Loading starts false on first composition; no code in this function writes it
            // afterwards.
            if (loadingValue == empty) {
                loadingValue = WidgetRenderer.createMutableState(Boolean.FALSE);
                composer.updateRememberedValue(loadingValue);
            }
            MutableState isLoading = (MutableState) loadingValue;
			LottieState lottieState = AppUtils.rememberComposition(new LottieSpec("lottie/diy/loading_progress.json"), null, composer, 6, 62);
            LottieProgress composition3 = LottieAnimationKt.animateComposition((LottieData) lottieState.getValue(), false, Integer.MAX_VALUE, composer, 958);
            Object downloadedValue = composer.rememberedValue();
            if (downloadedValue == empty) {
                // Download status is read from DownloadStatus only once, when the slot is first
                // filled; afterwards the remembered state holds it.
                downloadedValue = WidgetRenderer.createMutableState(DownloadStatus.INSTANCE.isDownloaded(resource.getId(), resource.getUrl()));
                composer.updateRememberedValue(downloadedValue);
            }
            MutableState state = (MutableState) downloadedValue;
            Object showDownloadValue = composer.rememberedValue();
            if (showDownloadValue == empty) {
                // The badge state starts as the opposite of the downloaded state: a resource not
                // yet downloaded shows the badge.
                showDownloadValue = WidgetRenderer.createMutableState(!(Boolean) state.getValue());
                composer.updateRememberedValue(showDownloadValue);
            }
            MutableState state2 = (MutableState) showDownloadValue;

            EmptyModifier modifier = EmptyModifier.INSTANCE;
			Modifier borderedModifier = LottieAnimationKt.border(SelectionModifiers.selected(ColorTokens3.requiredSize(modifier, 44.0F).then(ColorTokens3.wrapContent), isSelected), ColorTokens2.selectedBorder, ImageViews.roundedShape);
            // The click callback is rebuilt when onAction's slot reports 2048 or the resource
            // instance changes, so it always holds the current resource.
            boolean callbackChanged = (dirty & 0x1c00) == 2048 | composer.changedInstance(resource);
            Object clickCallback = composer.rememberedValue();
            if (callbackChanged || clickCallback == empty) {
                clickCallback = new ResourceDownloadAction(resource, state, onAction, state2, isLoading, 0);
                composer.updateRememberedValue(clickCallback);
            }
            final Modifier clickableModifier = TutorialScreen.clickable(borderedModifier, null, false, (Function0) clickCallback, 15);
            MeasurePolicy measurePolicy = BoxMeasurePolicy.forAlignment(Defaults3.center, false);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposeNodeFactoryHelper.materialize(composer, clickableModifier);
            UiNode.companion.getClass();
            ComposeApplier constructor = ComposeNodeFactory.constructor;
            composer.createNode();
            if (composer.getInserting()) {
                composer.createNodeInstance(constructor);
            } else {
                composer.useNode();
            }
            
            WidgetUiUtils.setComposeValue(composer, measurePolicy, ComposeNodeFactory.setMeasurePolicy);
            WidgetUiUtils.setComposeValue(composer, currentCompositionLocalMap, ComposeNodeFactory.setResolvedCompositionLocals);
            WidgetUiUtils.setComposeValue(composer, hashCode, ComposeNodeFactory.setCompositeKeyHash);
            WidgetUiUtils.recordSideEffect(composer, ComposeNodeFactory.applyOnDeactivated);
            WidgetUiUtils.setComposeValue(composer, materializedModifier, ComposeNodeFactory.setModifier);
            
            // The thumbnail loads asynchronously from resource.getThumbnail() with the Context
            // taken from the composition locals, and is cropped to fill the box.
            ImageRequestBuilder requestBuilder = new ImageRequestBuilder((Context) composer.consume(AndroidCompositionLocals_androidKt.b));
            requestBuilder.data = resource.getThumbnail();
            ImageViews.ShowIconWithLabel(AsyncPainters.rememberAsyncPainter(0, 62, composer, requestBuilder.build()), null, ColorTokens3.fillMaxSize, null, ScaleModes.CROP, 0.0F, null, composer, 25008, 104);

            boolean showDownloadIcon = (Boolean) state2.getValue();
            ModifierChain boxScope = ModifierChain.INSTANCE;
            if (showDownloadIcon) {
                composer.startReplaceableGroup(-1049852908);
                // The badge and the loader use the same bottom-end alignment, 2 dp padding and 16
                // dp size, so they share one corner; if both states are true, the loader is drawn
                // over the badge.
                ImageViews.ShowIconWithLabel(PainterResources.painterResource(R.drawable.ic_diy_bg_download, composer, 0), null, ColorTokens3.size(WidgetUtils3.padding(boxScope.align(modifier, cornerAlignment), 2.0F), 16.0F), null, null, 0.0F, null, composer, 56, 120);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1049549232);
                composer.endReplaceableGroup(false);
            }

            if ((Boolean) isLoading.getValue()) {
                composer.startReplaceableGroup(-1049514326);
                LottieData composition = (LottieData) lottieState.getValue();
                // The progress provider is keyed on composition3, so the loader reads the current
                // animation progress.
                boolean progressChanged = composer.changed(composition3);
                Object progressProvider = composer.rememberedValue();
                if (progressChanged || progressProvider == empty) {
                    progressProvider = new ResourceItemAction(composition3, 1);
                    composer.updateRememberedValue(progressProvider);
                }
                WidgetRenderer.lottieAnimation(composition, (Function0) progressProvider, ColorTokens3.size(WidgetUtils3.padding(boxScope.align(modifier, cornerAlignment), 2.0F), 16.0F), false, false, false, false, null,
                        false, null, null, false, false, null, null, false, composer, 0, 0, 131064);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1049231792);
                composer.endReplaceableGroup(false);
            }

            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            scopeUpdateRecord.block = new ResourceItemRestart(resource, isSelected, onAction, flag, 0);
        }
    }
	
    /**
     * Builds a full-width column 186 dp high with system bar padding. It holds a header row with a
     * title and a Done text that calls onDone, a 50 dp lazy row of color swatches, and a 58 dp
     * lazy row of images with a picker launcher. Two int states, colorSelection and
     * imageSelection, both start at -1 and go to both row contents and to the picker result
     * callback.
     */
    public static final void ShowSelectionRow(final List list, final Function1 onSelect, final ComposableFunction3 imageHandler, final Function0 onAddImage, final Function0 onDone, Modifier modifier, Composer rawComposer, final int changed) {
        // These calls throw NullPointerException early if any of the five required arguments is
        // null.
        list.getClass();
        onSelect.getClass();
        imageHandler.getClass();
        onAddImage.getClass();
        onDone.getClass();
        Composer composer = (Composer) rawComposer;
        composer.startRestartGroup(1968350760);
        // 0x30000 is always added for the modifier slot, so bit 16, which the skip check tests, is
        // always set.
        int dirty = changed | (composer.changedInstance(list) ? 4 : 2) | (composer.changedInstance(onSelect) ? 32 : 16)
                | (composer.changedInstance(imageHandler) ? 256 : 128) | (composer.changedInstance(onAddImage) ? 2048 : 1024)
                | (composer.changedInstance(onDone) ? 16384 : 8192) | 0x30000;
        Modifier resultModifier;
        // Skips only when (dirty & 0x12493) equals 74898 (0x12492): bit 0 clear and the low bit of
        // every slot set. Each unchanged argument supplies its bit (2, 16, 128, 1024, 8192), and
        // 0x30000 supplies bit 16.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
			EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier columnModifier = LottieAnimationKt.systemBarsPadding(ColorTokens3.height(ColorTokens3.fillMaxWidth(emptyModifier, 1.0F), 186.0F));
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(SpacedAligned.top, Defaults3.start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposeNodeFactoryHelper.materialize(composer, columnModifier);
            UiNode.companion.getClass();
            ComposeApplier constructor = ComposeNodeFactory.constructor;
            composer.createNode();
            if (composer.getInserting()) {
                composer.createNodeInstance(constructor);
            } else {
                composer.useNode();
            }
            
            NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
            WidgetUiUtils.setComposeValue(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeNodeFactory.setResolvedCompositionLocals;
            WidgetUiUtils.setComposeValue(composer, currentCompositionLocalMap, setLocalMap);
            Integer boxedHashCode = hashCode;
            NodeSetter setKeyHash = ComposeNodeFactory.setCompositeKeyHash;
            WidgetUiUtils.setComposeValue(composer, boxedHashCode, setKeyHash);
            NodeSideEffect applyOnDeactivated = ComposeNodeFactory.applyOnDeactivated;
            WidgetUiUtils.recordSideEffect(composer, applyOnDeactivated);
            NodeSetter setModifier = ComposeNodeFactory.setModifier;
            WidgetUiUtils.setComposeValue(composer, materializedColumn, setModifier);

            // The header row is its own node nested in the column, closed by
            // endReplaceableGroup(true) after the Done text.
            Modifier rowModifier = WidgetUtils3.paddingWithDefaults(ColorTokens3.fillMaxWidth(emptyModifier, 1.0F), 16.0F, 16.0F, 11.0F, 0.0F, 8);
            VerticalAlignment centerVertically = Defaults3.centerVertically;
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(SpacedAligned.start, centerVertically, composer, 48);
            int rowHashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedRow = ComposeNodeFactoryHelper.materialize(composer, rowModifier);
            composer.createNode();
            if (composer.getInserting()) {
                composer.createNodeInstance(constructor);
            } else {
                composer.useNode();
            }
            
            WidgetUiUtils.setComposeValue(composer, rowPolicy, setMeasurePolicy);
            WidgetUiUtils.setComposeValue(composer, rowLocalMap, setLocalMap);
            ComposeHelpers.applyKeyHash(rowHashCode, composer, setKeyHash, composer, applyOnDeactivated);
            WidgetUiUtils.setComposeValue(composer, materializedRow, setModifier);
            
			String backgroundTitle = StringResources.stringResource(R.string.background, composer);
            ProvidedLocal paletteLocal = LocalColors.palette;
            long titleColor = ((ColorPalette) composer.consume(paletteLocal)).titleColor;
            long titleSize = FloatPacker.sp(14);
            IntSize fontWeight = IntSize.MEDIUM;
            TextComposable.Text(backgroundTitle, WidgetUtils3.paddingWithDefaults(new ZeroModifier(1.0F, true), 40.0F, 2.0F, 0.0F, 0.0F, 12), titleColor, titleSize, fontWeight, null, 0L, null, new TextFormatter(3), 0L,
                    0, false, 0, 0, null, composer, 1597440, 0, 261032);
            String doneTitle = StringResources.stringResource(R.string.done, composer);
            long actionColor = ((ColorPalette) composer.consume(paletteLocal)).actionColor;
            long doneSize = FloatPacker.sp(13);
            // Done uses a ripple-free click that calls onDone, padded 8 dp.
            TextComposable.Text(doneTitle, ClickModifiers.noRippleClickable(WidgetUtils3.padding(emptyModifier, 8.0F), onDone, 6), actionColor, doneSize, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 1597440, 0, 262056);
            composer.endReplaceableGroup(true);

            Object colorSelectionValue = composer.rememberedValue();
            EmptyValue empty = ComposeDefaults.EMPTY;
            // When the slot is empty, a new int state starting at -1 comes from
            // ComposeHelpers.rememberInt; otherwise the stored state is reused. imageSelection
            // follows the same pattern.
            IntState colorSelection = (IntState) (colorSelectionValue == empty ? ComposeHelpers.rememberInt(-1, composer) : colorSelectionValue);
            Object imageSelectionValue = composer.rememberedValue();
            IntState imageSelection = (IntState) (imageSelectionValue == empty ? ComposeHelpers.rememberInt(-1, composer) : imageSelectionValue);
            Object colorsValue = composer.rememberedValue();
            // The color list is built once for the life of this slot: solid colors, with all
            // linear gradient keys inserted at index 2 and the radial keys right after them.
            // Example: solids s0..s4, linear L0 and L1, and radial R0 give s0, s1, L0, L1, R0, s2,
            // s3, s4. addAll at index 2 needs at least two solid colors, else it throws
            // IndexOutOfBoundsException.
            if (colorsValue == empty) {
                // solid colors first, gradients inserted after the first two of them
                ArrayList allColors = new ArrayList<>();
                colorsValue = allColors;
                allColors.addAll(0, ColorPalettes.solidColors);
                Map linearGradients = ColorPalettes.linearGradients;
                allColors.addAll(2, (Collection) linearGradients.keySet());
                allColors.addAll(linearGradients.size() + 2, (Collection) ColorPalettes.radialGradients.keySet());
                composer.updateRememberedValue(colorsValue);
            }
            List colors = (List) colorsValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                // Coroutine scope created once for this composition slot and passed to both row
                // contents.
                scopeValue = SharedHelpers.createCompositionScope(kotlin.coroutines.g.d, composer);
                composer.updateRememberedValue(scopeValue);
            }
            ScopeHandle scope = (ScopeHandle) scopeValue;
            ListState colorListState = ListStates.rememberListState(0, composer, 3);
            Modifier colorRowModifier = ColorTokens3.height(ColorTokens3.fillMaxWidth(emptyModifier, 1.0F), 50.0F);
            SpacedArrangement colorSpacing = new SpacedArrangement(12.0F, true, new AlignmentLambda(25));
            // The color row content is rebuilt when onSelect's slot reports 32, or when the scope,
            // its list state or the colors list changes.
            boolean colorContentChanged = (dirty & 0x70) == 32 | composer.changedInstance(scope) | composer.changed(colorListState) | composer.changedInstance(colors);
            Object colorContent = composer.rememberedValue();
            if (colorContentChanged || colorContent == empty) {
                colorContent = new ColorItemsContent(colors, onSelect, scope, colorListState, colorSelection, imageSelection);
                composer.updateRememberedValue(colorContent);
            }
            LazyRows.lazyRow(colorRowModifier, colorListState, null, colorSpacing, centerVertically, null, false, null, (Function1) colorContent, composer, 221190, 460);

            // Launcher for a picker contract. Its result goes to a callback holding imageHandler
            // and both selection states, rebuilt when imageHandler's slot reports 256.
            PickContract contract = new PickContract(0);
            int handlerBits = dirty & 0x380;
            int handlerChanged = handlerBits == 256 ? 1 : 0;
            Object resultCallback = composer.rememberedValue();
            if (handlerChanged != 0 || resultCallback == empty) {
                resultCallback = new PickerLambda(imageHandler, imageSelection, colorSelection, 19);
                composer.updateRememberedValue(resultCallback);
            }
            ResultLauncher launcher = ActivityResults.rememberLauncher(contract, (Function1) resultCallback, composer);
            ListState imageListState = ListStates.rememberListState(0, composer, 3);
            Modifier imageRowModifier = WidgetUtils3.paddingWithDefaults(ColorTokens3.height(ColorTokens3.fillMaxWidth(emptyModifier, 1.0F), 58.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
            SpacedArrangement imageSpacing = new SpacedArrangement(8.0F, true, new AlignmentLambda(25));
            // The image row content is rebuilt when onAddImage's slot reports 2048, when
            // imageHandler's reports 256, or when the launcher, list, scope or list state changes.
            boolean imageContentChanged = (dirty & 0x1c00) == 2048 | composer.changedInstance(launcher) | composer.changedInstance(list) | handlerBits == 256
                    | composer.changedInstance(scope) | composer.changed(imageListState);
            Object imageContent = composer.rememberedValue();
            if (imageContentChanged || imageContent == empty) {
                ImageItemsContent content = new ImageItemsContent(list, onAddImage, launcher, imageHandler, scope, imageListState, imageSelection, colorSelection);
                composer.updateRememberedValue(content);
                imageContent = content;
            }
            LazyRows.lazyRow(imageRowModifier, imageListState, null, imageSpacing, centerVertically, null, false, null, (Function1) imageContent, composer, 221190, 460);
            composer.endReplaceableGroup(true);
            // After the body runs, the restart block gets EmptyModifier; when the body is skipped,
            // it gets the modifier passed in.
            resultModifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateRecord scopeUpdateRecord = composer.endRestartGroup();
        if (scopeUpdateRecord != null) {
            // The block is given the same list and callbacks, resultModifier and the caller's
            // original changed mask.
            scopeUpdateRecord.block = new SelectionRowRestart(list, onSelect, imageHandler, onAddImage, onDone, resultModifier, changed);
        }
    }

}
