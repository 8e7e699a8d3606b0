/*
 * Builds the cutout editing screen as a Compose content lambda. An outer box takes the given
 * padding and holds a column that stacks a weighted canvas area over a bottom bar. The canvas area
 * embeds the MaskPaintView through a remembered factory and updater, then overlays an optional
 * preview thumbnail, a brush-size hint, an undo/redo row and a preview button. The bottom bar is
 * the brush/eraser editor panel while showControls is true, nothing in edit mode, and a two-button
 * action bar otherwise; a confirm dialog follows the column. Shared state lives in the caller's
 * MutableState objects, which are read during composition and handed to handler objects that run
 * on user input.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.dalsaren.worldroid.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.State;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.ComposedModifierKt;
import java.util.Arrays;

/**
 * Holds the editor view, view model, navigation controller and screen states, and renders them on
 * each invoke. It keeps no state of its own, so any value that must survive recomposition sits
 * either in a caller-owned MutableState or in the composer's remembered slots.
 */
public final class CutoutPanel implements Function3 {

	/**
	 * Despite its name, this is a NavHostController. It only goes into the close, finish, save and
	 * discard handlers, and a new instance rebuilds those handlers.
	 */
	public final NavHostController columnScope;
	/**
	 * Boolean state read as the enabled flag of both action-bar buttons, and also given to
	 * MaskUpdater together with the view model, image id and view.
	 */
	public final MutableState maskState;
	/**
	 * Checked through PurchaseScreen.isEnabled to decide whether the preview thumbnail may be
	 * drawn at all.
	 */
	public final MutableState pendingState;
	/**
	 * Bitmap shown in the preview thumbnail. A null value leaves the thumbnail out even when
	 * pendingState allows it.
	 */
	public final MutableState previewBitmapState;
	/**
	 * Holds an Alignment, not a color: the preview thumbnail is placed inside the canvas box by
	 * its value.
	 */
	public final MutableState strokeColorState;
	/**
	 * Boolean that picks the enabled or disabled undo icon, and is handed to the undo action and
	 * the close handler.
	 */
	public final MutableState undoEnabled;
	/**
	 * Redo counterpart of undoEnabled, handed to the redo action and the close handler.
	 */
	public final MutableState redoEnabled;
	/**
	 * Not read here; only passed to the close, finish and discard handlers.
	 */
	public final MutableState eraserSelected;
	/**
	 * Holds a DrawTool. Comparing it with BRUSH and ERASER decides which tool cell gets the
	 * surface color and gradient outline. The brush, eraser, close, finish and discard handlers
	 * also receive it.
	 */
	public final MutableState toolMode;
	/**
	 * Android view handed to the embedded-view factory and to every undo, redo, tool, slider, save
	 * and close handler. A different instance rebuilds those handlers.
	 */
	public final MaskPaintView editorView;
	public final CutoutViewModel imageJob;
	/**
	 * Used by the embedded-view factory and the preview action; a changed instance rebuilds both.
	 */
	public final Context context;
	/**
	 * Only matters when showControls is false: true removes the bottom bar entirely, false shows
	 * the two-button action bar.
	 */
	public final boolean isEditMode;
	/**
	 * Change key for MaskUpdater, together with imageJob and the view; a different id rebuilds the
	 * updater.
	 */
	public final long imageId;
	/**
	 * Current stroke width. It is the slider's value, the number in the hint bubble and the input
	 * of both BrushSizeDraw canvases. The slider, range, close, finish and discard handlers also
	 * receive it.
	 */
	public final WidthValue transformer;
	/**
	 * While true, the hint canvas over the drawing and the bubble above the slider are both drawn.
	 * The slider's drag-start and drag-finish handlers receive this state.
	 */
	public final MutableState showHint;
	/**
	 * Read as the visibility flag of the confirm dialog emitted after the column, and handed to
	 * both dialog handlers and to the close handler.
	 */
	public final MutableState brushSelected;
	/**
	 * Decides whether the undo/redo row is drawn, and whether the bottom bar is the editor panel
	 * or one of the two other cases.
	 */
	public final MutableState showControls;
	/**
	 * Passed together with showControls to the close, finish, edit and discard handlers; a change
	 * to either rebuilds those handlers.
	 */
	public final MutableState toolState;


	/**
	 * Only stores the references. The parameter order differs from the field order, so callers
	 * must match arguments by position against this signature, not against the field list.
	 */
	public CutoutPanel(boolean isEditMode, MaskPaintView editorView, CutoutViewModel imageJob, NavHostController columnScope, MutableState showControls, MutableState toolState, Context context, long imageId, MutableState maskState, MutableState pendingState, MutableState previewBitmapState, MutableState strokeColorState, WidthValue transformer, MutableState showHint, MutableState undoEnabled, MutableState redoEnabled, MutableState brushSelected, MutableState eraserSelected, MutableState toolMode) {
		this.isEditMode = isEditMode;
		this.editorView = editorView;
		this.imageJob = imageJob;
		this.columnScope = columnScope;
		this.showControls = showControls;
		this.toolState = toolState;
		this.context = context;
		this.imageId = imageId;
		this.maskState = maskState;
		this.pendingState = pendingState;
		this.previewBitmapState = previewBitmapState;
		this.strokeColorState = strokeColorState;
		this.transformer = transformer;
		this.showHint = showHint;
		this.undoEnabled = undoEnabled;
		this.redoEnabled = redoEnabled;
		this.brushSelected = brushSelected;
		this.eraserSelected = eraserSelected;
		this.toolMode = toolMode;
	}

	/**
	 * Compose calls this with the padding to apply, the Composer and the changed-flags int, and it
	 * returns Unit. Every node it emits must be closed by endNode, and every replace group by
	 * endReplaceGroup, in the same nesting order; otherwise the composer's slot table goes out of
	 * step.
	 */
	@Override
	public final Object invoke(Object p1, Object p2, Object p3) {
		PaddingValues paddingValues = (PaddingValues) p1;
		Composer composer = (Composer) p2;
		int $changed = (Integer) p3;
		// Despite its name, this holds the vertical center alignment used by the undo/redo,
		// preview, tool and action rows.
		Alignment.Vertical horizontalArrangement = Alignment.Companion.getCenterVertically();
		// Center alignment used by the hint canvas, the preview Canvas and the bubble's number.
		Alignment screenKey = Alignment.Companion.getCenter();
		// Throws NullPointerException on a null padding before anything is emitted.
		paddingValues.getClass();
		// If the caller has not said whether the padding changed (bits 1 and 2 both clear, mask
		// 6), the composer is asked, and 4 is recorded for changed or 2 for same.
		if ((6 & $changed) == 0) {
			$changed |= composer.changed(paddingValues) ? 4 : 2;
		}
		// Masks bits 0, 1 and 4 (0x13). Only the pattern 18 lets the body be skipped: padding same
		// (bit 1), bit 4 set and bit 0 clear. Example: an incoming 16 with an unchanged padding
		// becomes 18 and may skip; an incoming 0 becomes 2 and renders.
		boolean shouldRender = ($changed & 0x13) != 18;
		Composer composerImpl = composer;
		// The composer decides from that result and the low force bit whether to run the body. If
		// it does not, it jumps to the group end and keeps the previous output.
		if (composerImpl.shouldExecute(shouldRender, 1 & $changed)) {
			Modifier modifier = Modifier.Companion;
			// The outer box fills the screen, applies the padding through
			// WidgetUtils3.withTransform, and paints the theme background behind it.
			Modifier paddingModifier = WidgetUtils3.withTransform(SizeModifiers.fillMaxSize(modifier), paddingValues);
			Modifier mod = WidgetUtils.backgroundOf(HelpScreen.colors(composerImpl).background, paddingModifier);
			Alignment screenKey2 = Alignment.Companion.getTopStart();
			// Top-start box measure policy, reused by the canvas box, the preview box, the editor
			// panel and the hint bubble.
			MeasurePolicy c = BoxKt.maybeCachedBoxMeasurePolicy(screenKey2, false);
			// Folds the long composite key to an int for the node's composite-hash slot.
			int hash = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
			CompositionLocalMap compositionLocal = composerImpl.getCurrentCompositionLocalMap();
			Modifier composed = ComposedModifierKt.materializeModifier(composerImpl, mod);
			// Every node in this method is emitted the same way. It calls startReusableNode,
			// creates or reuses the node, sets the measure policy, composition locals, hash and
			// modifier through the four slots, and then emits its children.
			ComposeApplier applier = ComposeNodeFactory.APPLIER;
			composerImpl.startReusableNode();
			// getInserting is true only when this position is composed for the first time, so each
			// node is created once and reused on later passes.
			if (composerImpl.getInserting()) {
				composerImpl.createNode(applier);
			} else {
				composerImpl.useNode();
			}
			// The four slot constants are fetched once and reused for every node below.
			ComposeSlot slot = ComposeNodeFactory.SET_MEASURE_POLICY;
			WidgetRenderer.update(composerImpl, c, slot);
			ComposeSlot slot2 = ComposeNodeFactory.SET_DENSITY;
			WidgetRenderer.update(composerImpl, compositionLocal, slot2);
			Integer num = hash;
			ComposeSlot slot3 = ComposeNodeFactory.SET_COMPOSITE_HASH;
			WidgetRenderer.update(composerImpl, num, slot3);
			ComposeUiNodeFunction lambdaSwitchFunction2 = ComposeNodeFactory.SET_NODE_FACTORY;
			// The first node sets the node-factory slot on its own; later nodes pass the hash and
			// the factory together through Utils.updateNode.
			WidgetRenderer.updateHashSlot(composerImpl, lambdaSwitchFunction2);
			ComposeSlot slot4 = ComposeNodeFactory.SET_MODIFIER;
			WidgetRenderer.update(composerImpl, composed, slot4);
			Modifier modifier2 = SizeModifiers.fillMaxSize(modifier);
			Alignment.Horizontal floatReducer = Alignment.Companion.getStart();
			Arrangement.Vertical verticalArrangement = Arrangements.TOP;
			// Column with top arrangement and start alignment. Its children are the weighted
			// canvas box and then the bottom bar.
			MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, floatReducer, composerImpl, 0);
			int hash2 = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
			CompositionLocalMap compositionLocal2 = composerImpl.getCurrentCompositionLocalMap();
			Modifier composed2 = ComposedModifierKt.materializeModifier(composerImpl, modifier2);
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(applier);
			} else {
				composerImpl.useNode();
			}
			WidgetRenderer.update(composerImpl, columnMeasurePolicy, slot);
			WidgetRenderer.update(composerImpl, compositionLocal2, slot2);
			Utils.updateNode(hash2, composerImpl, slot3, composerImpl, lambdaSwitchFunction2);
			WidgetRenderer.update(composerImpl, composed2, slot4);
			// Canvas area takes all height left above the bottom panel
			Modifier weightModifier = SizeModifiers.fillMaxWidth(modifier).then(new WeightModifier(1.0F, true));
			MeasurePolicy canvasPolicy = BoxKt.maybeCachedBoxMeasurePolicy(screenKey2, false);
			int hash3 = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
			CompositionLocalMap compositionLocal3 = composerImpl.getCurrentCompositionLocalMap();
			Modifier composed3 = ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(applier);
			} else {
				composerImpl.useNode();
			}
			WidgetRenderer.update(composerImpl, canvasPolicy, slot);
			WidgetRenderer.update(composerImpl, compositionLocal3, slot2);
			Utils.updateNode(hash3, composerImpl, slot3, composerImpl, lambdaSwitchFunction2);
			WidgetRenderer.update(composerImpl, composed3, slot4);
			Modifier modifier4 = SizeModifiers.fillMaxSize(modifier);
			// The view factory is rebuilt only if the context or editor view instance changes, so
			// recompositions keep handing the same factory to the embed call.
			boolean changedInstance = composerImpl.changedInstance(context);
			MaskPaintView view = editorView;
			boolean changedInstance2 = (changedInstance | composerImpl.changedInstance(view));
			// rememberedValue reads the next positional slot, and the EMPTY sentinel means nothing
			// is stored there yet. Slots are matched by call order, so adding, removing or
			// reordering remembered reads anywhere below shifts every later slot.
			Object rememberedFactory = composerImpl.rememberedValue();
			Object empty = ComposerDefaults.EMPTY;
			if (changedInstance2 || rememberedFactory == empty) {
				Object multiLambda = new MaskViewFactory(context, view);
				composerImpl.updateRememberedValue(multiLambda);
				rememberedFactory = multiLambda;
			}
			Function1 viewFactory = (Function1) rememberedFactory;
			// The updater depends on the view model, the image id and the view; a change in any of
			// them rebuilds it with the current maskState.
			boolean changedInstance3 = (composerImpl.changedInstance(imageJob) | composerImpl.changed(imageId) | composerImpl.changedInstance(view));
			Object rememberedUpdater = composerImpl.rememberedValue();
			if (changedInstance3 || rememberedUpdater == empty) {
				Object maskUpdater = new MaskUpdater(imageJob, imageId, view, maskState);
				composerImpl.updateRememberedValue(maskUpdater);
				rememberedUpdater = maskUpdater;
			}
			// Embeds the editor view to fill the canvas box, using the remembered factory and
			// updater.
			ClickHandler.embed(viewFactory, modifier4, (Function1) rememberedUpdater, composerImpl, 48, 0);
			// The preview thumbnail needs two conditions: PurchaseScreen.isEnabled must hold for
			// pendingState, and the bitmap must be non-null. If either fails, an empty group with
			// its own key is emitted so the slot layout stays stable.
			if (PurchaseScreen.isEnabled(pendingState)) {
				composerImpl.startReplaceGroup(1593959548);
				Bitmap previewBitmap = (Bitmap) previewBitmapState.getValue();
				if (previewBitmap != null) {
					composerImpl.startReplaceGroup(-2126861562);
					// The thumbnail's corner is taken from the Alignment in strokeColorState
					// before padding and size are applied.
					Modifier modifierPreparePreview = ModifierChain.INSTANCE.align(modifier, (Alignment) strokeColorState.getValue());
					// Read inside-out, the chain pads by 20, sizes to 150, fills the theme
					// background with 12-radius corners, draws a 3-wide default-color border with
					// the same corners, then clips to that shape.
					Modifier modifierT = WidgetUtils7.clip(WidgetRenderer.border(WidgetUtils.background(SizeModifiers.size(WidgetUtils3.padding(modifierPreparePreview, 20.0f), 150.0f), HelpScreen.colors(composerImpl).background, CornerShapes.rounded(12.0f)), 3.0f, DurationValue.Default, CornerShapes.rounded(12.0f)), CornerShapes.rounded(12.0f));
					MeasurePolicy previewPolicy = BoxKt.maybeCachedBoxMeasurePolicy(screenKey2, false);
					int hashPreview = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
					CompositionLocalMap compositionLocalPreview = composerImpl.getCurrentCompositionLocalMap();
					Modifier composedPreview = ComposedModifierKt.materializeModifier(composerImpl, modifierT);
					composerImpl.startReusableNode();
					if (composerImpl.getInserting()) {
						composerImpl.createNode(applier);
					} else {
						composerImpl.useNode();
					}
					WidgetRenderer.update(composerImpl, previewPolicy, slot);
					WidgetRenderer.update(composerImpl, compositionLocalPreview, slot2);
					Utils.updateNode(hashPreview, composerImpl, slot3, composerImpl, lambdaSwitchFunction2);
					WidgetRenderer.update(composerImpl, composedPreview, slot4);
					// Wraps the bitmap and draws it filling the box, clipped to 8-radius corners
					// inside the 12-radius frame.
					BitmapImage imageBitmap = new BitmapImage(previewBitmap);
					Modifier modifierT2 = WidgetUtils7.clip(SizeModifiers.fillMaxSize(modifier), CornerShapes.rounded(8.0f));
					BitmapLoader2.showBitmap(imageBitmap, null, modifierT2, null, null, composerImpl, 48, 248);
					Modifier mod2 = ModifierChain.INSTANCE.align(modifier, screenKey);
					// Remembered once with no change keys, so the same BrushSizeDraw, built on
					// transformer in mode 1, is kept on later passes and drives a Canvas centered
					// over the thumbnail.
					Object previewTransform = composerImpl.rememberedValue();
					if (previewTransform == empty) {
						Object transformFunction = new BrushSizeDraw(transformer, 1);
						composerImpl.updateRememberedValue(transformFunction);
						previewTransform = transformFunction;
					}
					CanvasKt.Canvas(mod2, (Function1) previewTransform, composerImpl, 48);
					// Closes the preview box.
					composerImpl.endNode();
					composerImpl.endReplaceGroup();
				} else {
					composerImpl.startReplaceGroup(-2126861563);
					composerImpl.endReplaceGroup();
				}
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(-2125267542);
				composerImpl.endReplaceGroup();
			}
			// The hint canvas is centered over the drawing and drawn by a second remembered
			// BrushSizeDraw in mode 2. It appears only while showHint is true.
			if (((Boolean) showHint.getValue()).booleanValue()) {
				composerImpl.startReplaceGroup(-2125206596);
				Modifier modifier5 = ModifierChain.INSTANCE.align(modifier, screenKey);
				Object hintTransform = composerImpl.rememberedValue();
				if (hintTransform == empty) {
					Object transformFunction2 = new BrushSizeDraw(transformer, 2);
					composerImpl.updateRememberedValue(transformFunction2);
					hintTransform = transformFunction2;
				}
				CanvasKt.Canvas(modifier5, (Function1) hintTransform, composerImpl, 48);
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(-2124762614);
				composerImpl.endReplaceGroup();
			}
			// Local alias of showControls, read again after the canvas box to choose the bottom
			// bar.
			MutableState mutableState = showControls;
			if (((Boolean) mutableState.getValue()).booleanValue()) {
				composerImpl.startReplaceGroup(-2124666049);
				// The undo/redo row sits at the bottom-start corner, 13 from the left and 15 from
				// the bottom.
				Modifier mod3 = ModifierChain.INSTANCE.align(modifier, Alignment.Companion.getBottomStart());
				Modifier modifierJ = WidgetUtils3.paddingEach(mod3, 13.0f, 0.0f, 0.0f, 15.0f, 6);
				MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.START, horizontalArrangement, composerImpl, 0);
				int hash4 = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
				CompositionLocalMap compositionLocal4 = composerImpl.getCurrentCompositionLocalMap();
				Modifier composed4 = ComposedModifierKt.materializeModifier(composerImpl, modifierJ);
				composerImpl.startReusableNode();
				if (composerImpl.getInserting()) {
					composerImpl.createNode(applier);
				} else {
					composerImpl.useNode();
				}
				WidgetRenderer.update(composerImpl, rowMeasurePolicy, slot);
				WidgetRenderer.update(composerImpl, compositionLocal4, slot2);
				Utils.updateNode(hash4, composerImpl, slot3, composerImpl, lambdaSwitchFunction2);
				WidgetRenderer.update(composerImpl, composed4, slot4);
				// The icon follows undoEnabled, but the click action is attached either way, so
				// what a tap does while disabled is up to EditorActions.
				int undoIcon = ((Boolean) undoEnabled.getValue()).booleanValue() ? R.drawable.ic_cutout_undo_yes : R.drawable.ic_cutout_undo_no;
				Painter resource = PurchaseScreen.painterResource(undoIcon, composerImpl, 0);
				Modifier modifierF = WidgetUtils3.padding(modifier, 5.0f);
				// Each icon has its own remembered interaction source. These are read in a fixed
				// order: undo source, undo action, redo source, redo action.
				Object undoInteraction = composerImpl.rememberedValue();
				if (undoInteraction == empty) {
					undoInteraction = Utils.newInteractionSource(composerImpl);
				}
				MutableInteractionSource owner = (MutableInteractionSource) undoInteraction;
				// In this method EditorActions serves undo (last argument 0), redo (1), brush (2)
				// and eraser (3); only a new editor view rebuilds it.
				boolean changedUndo = composerImpl.changedInstance(view);
				Object undoAction = composerImpl.rememberedValue();
				if (changedUndo || undoAction == empty) {
					EditorActions editorActions = new EditorActions(view, undoEnabled, 0);
					composerImpl.updateRememberedValue(editorActions);
					undoAction = editorActions;
				}
				// The icon gets 5 of padding and is made clickable through SliderKit.clickable
				// with the remembered source and action.
				BitmapLoader2.ShowIconWithLabel(resource, null, SliderKit.clickable(modifierF, owner, null, false, null, (Function0) undoAction, 28), null, null, 0.0f, null, composerImpl, 56, 120);
				SpacerKt.Spacer(SizeModifiers.width(modifier, 8.0f), composerImpl, 0);
				int redoIcon = ((Boolean) redoEnabled.getValue()).booleanValue() ? R.drawable.ic_cutout_redo_yes : R.drawable.ic_cutout_redo_no;
				Painter resource2 = PurchaseScreen.painterResource(redoIcon, composerImpl, 0);
				Modifier modifierF2 = WidgetUtils3.padding(modifier, 5.0f);
				Object redoInteraction = composerImpl.rememberedValue();
				if (redoInteraction == empty) {
					redoInteraction = Utils.newInteractionSource(composerImpl);
				}
				MutableInteractionSource redoSource = (MutableInteractionSource) redoInteraction;
				boolean changedRedo = composerImpl.changedInstance(view);
				Object redoAction = composerImpl.rememberedValue();
				if (changedRedo || redoAction == empty) {
					EditorActions editorActions2 = new EditorActions(view, redoEnabled, 1);
					composerImpl.updateRememberedValue(editorActions2);
					redoAction = editorActions2;
				}
				Modifier redoModifier = SliderKit.clickable(modifierF2, redoSource, null, false, null, (Function0) redoAction, 28);
				BitmapLoader2.ShowIconWithLabel(resource2, null, redoModifier, null, null, 0.0f, null, composerImpl, 56, 120);
				composerImpl.endNode();
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(-2122841110);
				composerImpl.endReplaceGroup();
			}
			// The preview button row sits at the bottom-end corner, 13 from the right and 15 from
			// the bottom. Unlike undo/redo, it is emitted whatever showControls holds.
			Modifier mod4 = ModifierChain.INSTANCE.align(modifier, Alignment.Companion.getBottomEnd());
			Modifier modifierJ2 = WidgetUtils3.paddingEach(mod4, 0.0f, 0.0f, 13.0f, 15.0f, 3);
			MeasurePolicy rowMeasurePolicy2 = RowKt.rowMeasurePolicy(Arrangements.START, horizontalArrangement, composerImpl, 0);
			int hash5 = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
			CompositionLocalMap compositionLocal5 = composerImpl.getCurrentCompositionLocalMap();
			Modifier composed5 = ComposedModifierKt.materializeModifier(composerImpl, modifierJ2);
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(applier);
			} else {
				composerImpl.useNode();
			}
			WidgetRenderer.update(composerImpl, rowMeasurePolicy2, slot);
			WidgetRenderer.update(composerImpl, compositionLocal5, slot2);
			Utils.updateNode(hash5, composerImpl, slot3, composerImpl, lambdaSwitchFunction2);
			WidgetRenderer.update(composerImpl, composed5, slot4);
			// Boolean flag remembered in this composition, starting false, and shared only with
			// the preview pointer action.
			Object previewFlag = composerImpl.rememberedValue();
			if (previewFlag == empty) {
				previewFlag = WidgetUtils7.stateOf(Boolean.FALSE);
				composerImpl.updateRememberedValue(previewFlag);
			}
			MutableState mutableState2 = (MutableState) previewFlag;
			Painter painterResource = PurchaseScreen.painterResource(R.drawable.ic_cutout_preview, composerImpl, 0);
			Modifier mod5 = WidgetUtils3.padding(modifier, 5.0f);
			Unit unitINSTANCE = Unit.INSTANCE;
			// The preview action is rebuilt when the view model, context or view instance changes.
			boolean changedInstance4 = ((composerImpl.changedInstance(imageJob) | composerImpl.changedInstance(context)) | composerImpl.changedInstance(view));
			Object previewAction = composerImpl.rememberedValue();
			if (changedInstance4 || previewAction == empty) {
				Object pointerAction = new PointerAction(imageJob, context, view, mutableState2, 1);
				composerImpl.updateRememberedValue(pointerAction);
				previewAction = pointerAction;
			}
			// pointerInput is keyed on Unit, a key that never changes, so recomposition does not
			// restart the pointer block.
			BitmapLoader2.ShowIconWithLabel(painterResource, null, PointerModifiers.pointerInput(mod5, unitINSTANCE, (PointerInputEventHandler) previewAction), null, null, 0.0f, null, composerImpl, 56, 120);
			// Ends the preview row; the next endNode ends the canvas box and returns to the
			// column.
			composerImpl.endNode();
			composerImpl.endNode();
			// The second read of showControls picks the bottom bar: the editor panel, an empty
			// group in edit mode, or the action bar.
			if (((Boolean) mutableState.getValue()).booleanValue()) {
				composerImpl.startReplaceGroup(786775238);
				// The editor panel is a full-width box fixed at 195 tall, with a 4 shadow, the
				// surface color and a 20 radius on the top corners.
				Modifier modifierE = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier), 195.0f);
				Modifier backgroundModifier = WidgetUtils.background(WidgetRenderer.shadow(modifierE, 4.0f, CornerShapes.roundedTop(20.0f, 20.0f, 12)), HelpScreen.colors(composerImpl).surface, CornerShapes.roundedTop(20.0f, 20.0f, 12));
				MeasurePolicy boxAlignment = BoxKt.maybeCachedBoxMeasurePolicy(screenKey2, false);
				int hashCode2 = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
				CompositionLocalMap compositionLocalContainer = composerImpl.getCurrentCompositionLocalMap();
				Modifier resolvedModifier = ComposedModifierKt.materializeModifier(composerImpl, backgroundModifier);
				composerImpl.startReusableNode();

				if (composerImpl.getInserting()) {
					composerImpl.createNode(applier);
				} else {
					composerImpl.useNode();
				}

				WidgetRenderer.update(composerImpl, boxAlignment, slot);
				WidgetRenderer.update(composerImpl, compositionLocalContainer, slot2);
				Utils.updateNode(hashCode2, composerImpl, slot3, composerImpl, lambdaSwitchFunction2);
				WidgetRenderer.update(composerImpl, resolvedModifier, slot4);

				// Three remembered values shared by the slider handlers: an int state starting at
				// 0 and two WidthValue holders starting at 0. The second holder also sets the hint
				// bubble's x offset.
				Object panelController = composerImpl.rememberedValue();
				if (panelController == empty) {
					panelController = Utils.newIntState(0, composerImpl);
				}
				MutableIntState firstTrackState = (MutableIntState) panelController;

				Object firstToneState = composerImpl.rememberedValue();
				if (firstToneState == empty) {
					firstToneState = new WidthValue(0.0F);
					composerImpl.updateRememberedValue(firstToneState);
				}
				WidthValue WidgetRendererWidthValue = (WidthValue) firstToneState;

				Object secondToneState = composerImpl.rememberedValue();
				if (secondToneState == empty) {
					secondToneState = new WidthValue(0.0F);
					composerImpl.updateRememberedValue(secondToneState);
				}
				WidthValue widgetRendererWidthValueSecond = (WidthValue) secondToneState;

				Modifier columnModifier = SizeModifiers.fillMaxSize(modifier);
				// The panel column holds the title row, the stroke row and the tool row, top to
				// bottom.
				MeasurePolicy firstTonePicker = ColumnKt.columnMeasurePolicy(verticalArrangement, floatReducer, composerImpl, 0);
				int secondToneHash = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
				CompositionLocalMap secondToneComposition = composerImpl.getCurrentCompositionLocalMap();
				Modifier columnResolved = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
				composerImpl.startReusableNode();

				if (composerImpl.getInserting()) {
					composerImpl.createNode(applier);
				} else {
					composerImpl.useNode();
				}

				WidgetRenderer.update(composerImpl, firstTonePicker, slot);
				WidgetRenderer.update(composerImpl, secondToneComposition, slot2);
				Utils.updateNode(secondToneHash, composerImpl, slot3, composerImpl, lambdaSwitchFunction2);
				WidgetRenderer.update(composerImpl, columnResolved, slot4);

				// Title row, 12 from the top, 42 tall, inset 11 on the left and 17 on the right.
				// It holds the close icon, the title and the finish icon.
				Modifier rowModifier = WidgetUtils3.paddingEach(SizeModifiers.height(SizeModifiers.fillMaxWidth(WidgetUtils3.paddingEach(modifier, 0f, 12f, 0f, 0f, 13)), 42f), 11f, 0f, 17f, 0f, 10);
				Alignment.Vertical rowTop = Alignment.Companion.getCenterVertically();
				MeasurePolicy secondTonePicker = RowKt.rowMeasurePolicy(Arrangements.START, rowTop, composerImpl, 48);
				int thirdToneHash = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
				CompositionLocalMap thirdToneComposition = composerImpl.getCurrentCompositionLocalMap();
				Modifier rowResolved = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
				composerImpl.startReusableNode();

				if (composerImpl.getInserting()) {
					composerImpl.createNode(applier);
				} else {
					composerImpl.useNode();
				}

				WidgetRenderer.update(composerImpl, secondTonePicker, slot);
				WidgetRenderer.update(composerImpl, thirdToneComposition, slot2);
				Utils.updateNode(thirdToneHash, composerImpl, slot3, composerImpl, lambdaSwitchFunction2);
				WidgetRenderer.update(composerImpl, rowResolved, slot4);

				Painter closeIcon = PurchaseScreen.painterResource(R.drawable.ic_cutout_close, composerImpl, 0);
				// The close handler is rebuilt on a change of edit mode, view, view model, nav
				// controller or either control state. The other states it receives are final
				// fields, taken as passed at construction.
				boolean changedClose = composerImpl.changed(isEditMode) | composerImpl.changedInstance(editorView) |
						composerImpl.changedInstance(imageJob) | composerImpl.changedInstance(columnScope) |
						composerImpl.changed(showControls) | composerImpl.changed(toolState);
				Object closeHandler = composerImpl.rememberedValue();
				if (changedClose || closeHandler == empty) {
					closeHandler = new GuardedActionTask(undoEnabled, redoEnabled, brushSelected, isEditMode, columnScope, editorView, eraserSelected, imageJob, showControls, toolState, transformer, toolMode);
					composerImpl.updateRememberedValue(closeHandler);
				}
				// The close icon uses ClickableModifierKt.onClick, not the interaction-source
				// clickable used for undo and redo.
				BitmapLoader2.ShowIconWithLabel(closeIcon, null, ClickableModifierKt.onClick(modifier, (Function0) closeHandler, 6), null, null, 0.0f, null, composerImpl, 56, 120);

				String title = StringResources_androidKt.stringResource(R.string.edit_cutout, composerImpl, 0);
				long textColor = HelpScreen.colors(composerImpl).onSurface;
				// The title uses the title typography copied with a 15 sp size. It takes the row's
				// remaining width and is centered between the two icons.
				TextStyle titleStyle = TextStyle3.copy(HelpScreen.typography(composerImpl).title, 0L, FloatMath.sp(15), null, null, null, 0L, null, 0L, null, null, 16777213);
				TextComposable.text(title, ModifierAlpha.weight(modifier, 1.0f), textColor, 0L, null, null, 0L, null, ResId.centered(), 0L, 0, false, 0, 0, titleStyle, composerImpl, 0, 0, 130040);

				Painter finishIcon = PurchaseScreen.painterResource(R.drawable.ic_cutout_finish, composerImpl, 0);
				boolean changedFinish = composerImpl.changed(isEditMode) | composerImpl.changedInstance(editorView) |
						composerImpl.changedInstance(imageJob) | composerImpl.changedInstance(columnScope) |
						composerImpl.changed(showControls) | composerImpl.changed(toolState);
				Object finishHandler = composerImpl.rememberedValue();
				if (changedFinish || finishHandler == empty) {
					// The finish handler shares the close handler's change keys but receives fewer
					// states: no undo, redo or brushSelected.
					finishHandler = new FinishAction(isEditMode, columnScope, editorView, eraserSelected, imageJob, showControls, toolState, transformer, toolMode);
					composerImpl.updateRememberedValue(finishHandler);
				}
				BitmapLoader2.ShowIconWithLabel(finishIcon, null, ClickableModifierKt.onClick(modifier, (Function0) finishHandler, 6), null, null, 0.0f, null, composerImpl, 56, 120);
				// Closes the title row.
				composerImpl.endNode();

				// Stroke row, 20 below the title row and inset 28 on each side, holding the label
				// and then the slider.
				Modifier wrappedRow = WidgetUtils3.paddingSymmetric(SizeModifiers.fillMaxWidth(WidgetUtils3.paddingEach(modifier, 0f, 20f, 0f, 0f, 13)), 28f, 0f, 2);
				MeasurePolicy strokeRowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangements.START, rowTop, composerImpl, 48);
				int strokeRowHash = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
				CompositionLocalMap strokeRowComposition = composerImpl.getCurrentCompositionLocalMap();
				Modifier strokeRowResolved = ComposedModifierKt.materializeModifier(composerImpl, wrappedRow);
				composerImpl.startReusableNode();
				if (composerImpl.getInserting()) {
					composerImpl.createNode(applier);
				} else {
					composerImpl.useNode();
				}
				WidgetRenderer.update(composerImpl, strokeRowMeasurePolicy, slot);
				WidgetRenderer.update(composerImpl, strokeRowComposition, slot2);
				Utils.updateNode(strokeRowHash, composerImpl, slot3, composerImpl, lambdaSwitchFunction2);
				WidgetRenderer.update(composerImpl, strokeRowResolved, slot4);

				String strokeLabel = StringResources_androidKt.stringResource(R.string.stoke_size, composerImpl, 0);
				long strokeLabelColor = HelpScreen.colors(composerImpl).onSurface;
				TextStyle strokeLabelStyle = TextStyle3.copy(HelpScreen.typography(composerImpl).body, 0L, FloatMath.sp(13), null, null, null, 0L, null, 0L, null, null, 16777213);
				TextComposable.text(strokeLabel, null, strokeLabelColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, strokeLabelStyle, composerImpl, 0, 0, 131066);

				// The slider starts 35 after the label, fills the rest of the row and is 16 tall.
				// Its value is read from transformer on each pass.
				Modifier sliderOuterModifier = WidgetUtils3.paddingEach(modifier, 35f, 0f, 0f, 0f, 14);
				Modifier sliderModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(sliderOuterModifier), 16f);
				float fVerticalPosition = transformer.floatValue();

				// The value-change handler is rebuilt only on a new editor view. It receives
				// transformer, both WidthValue holders and the int state.
				boolean changedSlider = composerImpl.changedInstance(editorView);
				Object sliderValueChangedHandler = composerImpl.rememberedValue();
				if (changedSlider || sliderValueChangedHandler == empty) {
					sliderValueChangedHandler = new BrushSizeChange(editorView, transformer, WidgetRendererWidthValue, firstTrackState, widgetRendererWidthValueSecond);
					composerImpl.updateRememberedValue(sliderValueChangedHandler);
				}
				Function1 onValueChange = (Function1) sliderValueChangedHandler;

				// The slider range limits the stroke width to 5 through 50.
				ClosedFloatingPointRange<Float> strokeRange = RangesKt.rangeTo(5f, 50f);

				// The drag-start and drag-finish handlers are each remembered once and both
				// receive showHint, which controls the hint canvas and the size bubble.
				Object sliderValueChangeStartedHandler = composerImpl.rememberedValue();
				if (sliderValueChangeStartedHandler == empty) {
					sliderValueChangeStartedHandler = new ValueAction(8, showHint);
					composerImpl.updateRememberedValue(sliderValueChangeStartedHandler);
				}
				Function1 onValueChangeStarted = (Function1) sliderValueChangeStartedHandler;

				Object sliderValueChangeFinishedHandler = composerImpl.rememberedValue();
				if (sliderValueChangeFinishedHandler == empty) {
					sliderValueChangeFinishedHandler = new StateAction(18, showHint);
					composerImpl.updateRememberedValue(sliderValueChangeFinishedHandler);
				}
				Function0 onValueChangeFinished = (Function0) sliderValueChangeFinishedHandler;

				// Two RangeAction handlers take the same four values in a different order: the
				// first leads with the int state, the second with the first WidthValue. Both are
				// remembered once with no change keys.
				Object sliderTrackChangedHandler = composerImpl.rememberedValue();
				if (sliderTrackChangedHandler == empty) {
					sliderTrackChangedHandler = new RangeAction(firstTrackState, WidgetRendererWidthValue, transformer, widgetRendererWidthValueSecond);
					composerImpl.updateRememberedValue(sliderTrackChangedHandler);
				}
				Function1 onSecondToneSliderChanged = (Function1) sliderTrackChangedHandler;

				Object sliderSecondTrackChangeHandler = composerImpl.rememberedValue();
				if (sliderSecondTrackChangeHandler == empty) {
					sliderSecondTrackChangeHandler = new RangeAction(WidgetRendererWidthValue, firstTrackState, transformer, widgetRendererWidthValueSecond);
					composerImpl.updateRememberedValue(sliderSecondTrackChangeHandler);
				}
				// The handlers are passed in this order: value change, drag start, drag finish,
				// then the two RangeAction callbacks.
				SliderKit.slider(sliderModifier, fVerticalPosition, onValueChange, strokeRange, 0L, null, 0L, 0L, onValueChangeStarted, onValueChangeFinished, onSecondToneSliderChanged, (Function1) sliderSecondTrackChangeHandler, composerImpl, 905969670, 54, 240);
				composerImpl.endNode();

				// Tool row, 20 below the slider and inset 27 on each side, with two equal-weight
				// cells 18 apart.
				Modifier thirdToneSelectorModifier = SizeModifiers.fillMaxWidth(WidgetUtils3.paddingEach(modifier, 27f, 20f, 27f, 0f, 8));
				MeasurePolicy widgetSettingsRow = RowKt.rowMeasurePolicy(Arrangements.START, horizontalArrangement, composerImpl, 0);
				int widgetSettingsRowHash = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
				CompositionLocalMap widgetSettingsRowComposition = composerImpl.getCurrentCompositionLocalMap();
				Modifier widgetSettingsRowResolved = ComposedModifierKt.materializeModifier(composerImpl, thirdToneSelectorModifier);
				composerImpl.startReusableNode();

				if (composerImpl.getInserting()) {
					composerImpl.createNode(applier);
				} else {
					composerImpl.useNode();
				}

				WidgetRenderer.update(composerImpl, widgetSettingsRow, slot);
				WidgetRenderer.update(composerImpl, widgetSettingsRowComposition, slot2);
				Utils.updateNode(widgetSettingsRowHash, composerImpl, slot3, composerImpl, lambdaSwitchFunction2);
				WidgetRenderer.update(composerImpl, widgetSettingsRowResolved, slot4);

				// The brush cell is 53 tall and shares the width with the eraser cell by weight 1.
				Modifier thirdToneSelectorFactory = ModifierAlpha.weight(SizeModifiers.height(modifier, 53f), 1.0f);
				DrawTool thirdToneSelectorToggle = (DrawTool) toolMode.getValue();
				DrawTool thirdToneSelectorState = DrawTool.BRUSH;

				long toneSelectorColor;
				// Each branch opens its own replace group so the color read happens under a
				// distinct key; the single endReplaceGroup after the branches closes whichever one
				// was opened.
				if (thirdToneSelectorToggle == thirdToneSelectorState) {
					composerImpl.startReplaceGroup(1167673804);
					toneSelectorColor = HelpScreen.colors(composerImpl).surface;
				} else {
					composerImpl.startReplaceGroup(1167675059);
					toneSelectorColor = HelpScreen.colors(composerImpl).surfaceVariant;
				}
				composerImpl.endReplaceGroup();

				// The selected cell takes the surface color and the other takes surfaceVariant,
				// drawn with 6-radius corners.
				Modifier toneSelectorModifier = WidgetUtils.background(thirdToneSelectorFactory, toneSelectorColor, CornerShapes.rounded(6.0f));
				// Selected tool gets a gradient outline, the other a transparent one
				Brush toneSelectorBrush;
				if ((DrawTool) toolMode.getValue() == thirdToneSelectorState) {
					List list = Arrays.asList(new Color[]{DurationValue.box(IntConverter.fromLong(4294928340L)), DurationValue.box(IntConverter.fromLong(4294948173L)),
							DurationValue.box(IntConverter.fromLong(4294928340L))});
					// The selected outline is a three-stop gradient whose first and last colors
					// are the same.
					toneSelectorBrush = new GradientBrush(9205357640488583168L, list);
				} else {
					// Unselected cells still get a 1-wide border, but with two transparent stops,
					// so only color differs between the two states and the cell size stays the
					// same.
					Color[] colors = new Color[2];
					long transparent = DurationValue.TRANSPARENT;
					colors[0] = DurationValue.box(transparent);
					colors[1] = DurationValue.box(transparent);
					toneSelectorBrush = Brushes.linear(Arrays.asList(colors));
				}

				Modifier toneSelectorGradientModifier = WidgetRenderer.borderBrush(toneSelectorModifier, 1.0f, toneSelectorBrush, CornerShapes.rounded(6.0f));
				boolean changedToneSelector = composerImpl.changedInstance(editorView);
				Object toneSelectorClickedHandler = composerImpl.rememberedValue();
				if (changedToneSelector || toneSelectorClickedHandler == empty) {
					toneSelectorClickedHandler = new EditorActions(editorView, toolMode, 2);
					composerImpl.updateRememberedValue(toneSelectorClickedHandler);
				}
				// A tap selects the brush through EditorActions mode 2 on toolMode. The row
				// centers the icon, an 8 gap and the label.
				Modifier toneSelectorClicked = ClickableModifierKt.onClick(toneSelectorGradientModifier, (Function0) toneSelectorClickedHandler, 6);
				Arrangement.HorizontalOrVertical centerArrangement = Arrangements.CENTER;
				MeasurePolicy toneSelectorRowMeasurePolicy = RowKt.rowMeasurePolicy(centerArrangement, rowTop, composerImpl, 54);
				int fourthToneHash = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
				CompositionLocalMap fourthToneComposition = composerImpl.getCurrentCompositionLocalMap();
				Modifier toneSelectorResolved = ComposedModifierKt.materializeModifier(composerImpl, toneSelectorClicked);
				composerImpl.startReusableNode();

				if (composerImpl.getInserting()) {
					composerImpl.createNode(applier);
				} else {
					composerImpl.useNode();
				}
				WidgetRenderer.update(composerImpl, toneSelectorRowMeasurePolicy, slot);
				WidgetRenderer.update(composerImpl, fourthToneComposition, slot2);
				Utils.updateNode(fourthToneHash, composerImpl, slot3, composerImpl, lambdaSwitchFunction2);
				WidgetRenderer.update(composerImpl, toneSelectorResolved, slot4);

				Painter toneSelectorIcon = PurchaseScreen.painterResource(R.drawable.ic_cutout_brush, composerImpl, 0);
				BitmapLoader2.ShowIconWithLabel(toneSelectorIcon, null, null, null, null, 0.0f, null, composerImpl, 56, 124);
				SpacerKt.Spacer(SizeModifiers.width(modifier, 8.0f), composerImpl, 0);

				String toneSelectorTitle = StringResources_androidKt.stringResource(R.string.brush, composerImpl, 0);
				long toneSelectorTitleColor = HelpScreen.colors(composerImpl).onSurface;
				TextStyle toneSelectorTitleStyle = TextStyle3.copy(HelpScreen.typography(composerImpl).body, 0L, FloatMath.sp(13), null, null, null, 0L, null, 0L, null, null, 16777213);
				TextComposable.text(toneSelectorTitle, null, toneSelectorTitleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, toneSelectorTitleStyle, composerImpl, 0, 0, 131066);

				// Closes the brush cell; the spacer keeps 18 between it and the eraser cell.
				composerImpl.endNode();
				SpacerKt.Spacer(SizeModifiers.width(modifier, 18.0f), composerImpl, 0);

				// The eraser cell mirrors the brush cell, with ERASER as the selected value, its
				// own group keys and EditorActions mode 3.
				Modifier eraserFactory = ModifierAlpha.weight(SizeModifiers.height(modifier, 53f), 1.0f);
				DrawTool eraserToggle = (DrawTool) toolMode.getValue();
				DrawTool eraserState = DrawTool.ERASER;

				long eraserColor;
				if (eraserToggle == eraserState) {
					composerImpl.startReplaceGroup(1167765996);
					eraserColor = HelpScreen.colors(composerImpl).surface;
				} else {
					composerImpl.startReplaceGroup(1167767251);
					eraserColor = HelpScreen.colors(composerImpl).surfaceVariant;
				}
				composerImpl.endReplaceGroup();

				Modifier eraserModifier = WidgetUtils.background(eraserFactory, eraserColor, CornerShapes.rounded(6.0f));
				Brush eraserBrush;
				if ((DrawTool) toolMode.getValue() == eraserState) {
					List list = Arrays.asList(new Color[]{DurationValue.box(IntConverter.fromLong(4294928340L)), DurationValue.box(IntConverter.fromLong(4294948173L)),
							DurationValue.box(IntConverter.fromLong(4294928340L))});
					eraserBrush = new GradientBrush(9205357640488583168L, list);
				} else {
					Color[] colors = new Color[2];
					long transparent = DurationValue.TRANSPARENT;
					colors[0] = DurationValue.box(transparent);
					colors[1] = DurationValue.box(transparent);
					eraserBrush = Brushes.linear(Arrays.asList(colors));
				}

				Modifier eraserGradientModifier = WidgetRenderer.borderBrush(eraserModifier, 1.0f, eraserBrush, CornerShapes.rounded(6.0f));
				boolean changedEraser = composerImpl.changedInstance(editorView);
				Object eraserClickedHandler = composerImpl.rememberedValue();
				if (changedEraser || eraserClickedHandler == empty) {
					eraserClickedHandler = new EditorActions(editorView, toolMode, 3);
					composerImpl.updateRememberedValue(eraserClickedHandler);
				}

				Modifier eraserClicked = ClickableModifierKt.onClick(eraserGradientModifier, (Function0) eraserClickedHandler, 6);
				MeasurePolicy eraserRowMeasurePolicy = RowKt.rowMeasurePolicy(centerArrangement, rowTop, composerImpl, 54);
				int fifthToneHash = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
				CompositionLocalMap fifthToneComposition = composerImpl.getCurrentCompositionLocalMap();
				Modifier eraserResolved = ComposedModifierKt.materializeModifier(composerImpl, eraserClicked);
				composerImpl.startReusableNode();

				if (composerImpl.getInserting()) {
					composerImpl.createNode(applier);
				} else {
					composerImpl.useNode();
				}
				WidgetRenderer.update(composerImpl, eraserRowMeasurePolicy, slot);
				WidgetRenderer.update(composerImpl, fifthToneComposition, slot2);
				Utils.updateNode(fifthToneHash, composerImpl, slot3, composerImpl, lambdaSwitchFunction2);
				WidgetRenderer.update(composerImpl, eraserResolved, slot4);

				Painter eraserIcon = PurchaseScreen.painterResource(R.drawable.ic_cutout_eraser, composerImpl, 0);
				BitmapLoader2.ShowIconWithLabel(eraserIcon, null, null, null, null, 0.0f, null, composerImpl, 56, 124);
				SpacerKt.Spacer(SizeModifiers.width(modifier, 8.0f), composerImpl, 0);

				String eraserTitle = StringResources_androidKt.stringResource(R.string.eraser, composerImpl, 0);
				long eraserTitleColor = HelpScreen.colors(composerImpl).onSurface;
				TextStyle eraserTitleStyle = TextStyle3.copy(HelpScreen.typography(composerImpl).body, 0L, FloatMath.sp(13), null, null, null, 0L, null, 0L, null, null, 16777213);
				TextComposable.text(eraserTitle, null, eraserTitleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, eraserTitleStyle, composerImpl, 0, 0, 131066);

				// These three endNode calls close the eraser cell, then the tool row, then the
				// panel column. The hint bubble after them is a direct child of the panel box.
				composerImpl.endNode();

				composerImpl.endNode();
				composerImpl.endNode();
				// Because the bubble sits outside the column, the panel's top-start box alignment
				// places it first, and then the offset moves it.
				if (((Boolean) showHint.getValue()).booleanValue()) {
					composerImpl.startReplaceGroup(-98686684);
					// Bubble with the current stroke size follows the slider thumb
					Modifier modifierC8 = OffsetModifiers.offset(ModifierChain.INSTANCE.align(modifier, screenKey2), DensityUtils.toDp(widgetRendererWidthValueSecond.floatValue(), composerImpl), 40.0f);
					// The bubble is 50 by 32, with the stroke background image filling it and the
					// number centered on top.
					Modifier modifierJ4 = SizeModifiers.size(modifierC8, 50.0f, 32.0f);
					MeasurePolicy boxAlignment4 = BoxKt.maybeCachedBoxMeasurePolicy(screenKey2, false);
					int boxAlignmentHash4 = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
					CompositionLocalMap strokeAlignmentComposition = composerImpl.getCurrentCompositionLocalMap();
					Modifier strokeAlignmentResolved = ComposedModifierKt.materializeModifier(composerImpl, modifierJ4);
					composerImpl.startReusableNode();

					if (composerImpl.getInserting()) {
						composerImpl.createNode(applier);
					} else {
						composerImpl.useNode();
					}

					WidgetRenderer.update(composerImpl, boxAlignment4, slot);
					WidgetRenderer.update(composerImpl, strokeAlignmentComposition, slot2);
					Utils.updateNode(boxAlignmentHash4, composerImpl, slot3, composerImpl, lambdaSwitchFunction2);
					WidgetRenderer.update(composerImpl, strokeAlignmentResolved, slot4);

					Painter outlineToHorizontal = PurchaseScreen.painterResource(R.drawable.bg_cutout_stroke, composerImpl, 0);
					BitmapLoader2.ShowIconWithLabel(outlineToHorizontal, null, SizeModifiers.fillMaxSize(modifier), null, null, 0.0f, null, composerImpl, 440, 120);

					// The width is shown as its integer part, so 12.7 becomes "12"; inside the
					// slider range this gives 5 to 50.
					String strokeSizeText = String.valueOf((int) transformer.floatValue());
					long strokeSizeTextColor = ColorTokens2.LABEL;
					TextStyle strokeSizeTextStyle = TextStyle3.copy(HelpScreen.typography(composerImpl).body, 0L, FloatMath.sp(12), null, null, null, 0L, null, 0L, null, null, 16777213);
					TextComposable.text(strokeSizeText, ModifierChain.INSTANCE.align(modifier, screenKey), strokeSizeTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, strokeSizeTextStyle, composerImpl, 384, 0, 131064);

					// Closes the bubble box; the endNode after the group closes the panel box.
					composerImpl.endNode();
					composerImpl.endReplaceGroup();
				} else {
					composerImpl.startReplaceGroup(-97538289);
					composerImpl.endReplaceGroup();
				}
				composerImpl.endNode();
				composerImpl.endReplaceGroup();
			} else if (isEditMode) {
				composerImpl.startReplaceGroup(805243984);
				composerImpl.endReplaceGroup();
			} else {
				// The action bar is a 123-tall surface column with the same shadow and top corners
				// as the panel, holding one row of two buttons.
				composerImpl.startReplaceGroup(799663457);
				Modifier action4Base = SizeModifiers.fillMaxWidth(modifier);
				Modifier action4Factory = WidgetUtils.background(WidgetRenderer.shadow(SizeModifiers.height(action4Base, 123f), 4f, CornerShapes.roundedTop(20f, 20f, 12)), HelpScreen.colors(composerImpl).surface, CornerShapes.roundedTop(20f, 20f, 12));
				MeasurePolicy firstActionEditFlow = ColumnKt.columnMeasurePolicy(verticalArrangement, floatReducer, composerImpl, 0);

				int firstActionEditFlowHash = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
				CompositionLocalMap firstActionEditFlowComposition = composerImpl.getCurrentCompositionLocalMap();
				Modifier firstActionEditFlowResolved = ComposedModifierKt.materializeModifier(composerImpl, action4Factory);
				composerImpl.startReusableNode();

				if (composerImpl.getInserting()) {
					composerImpl.createNode(applier);
				} else {
					composerImpl.useNode();
				}

				WidgetRenderer.update(composerImpl, firstActionEditFlow, slot);
				WidgetRenderer.update(composerImpl, firstActionEditFlowComposition, slot2);
				Utils.updateNode(firstActionEditFlowHash, composerImpl, slot3, composerImpl, lambdaSwitchFunction2);
				WidgetRenderer.update(composerImpl, firstActionEditFlowResolved, slot4);

				// The row is 40 from the top, 14 from the left and 15 from the right. Both buttons
				// share it by weight 1 at a height of 42.
				Modifier action4Row = SizeModifiers.fillMaxWidth(WidgetUtils3.paddingEach(modifier, 14f, 40f, 15f, 0f, 8));
				MeasurePolicy widgetSettingsScreen = RowKt.rowMeasurePolicy(Arrangements.START, horizontalArrangement, composerImpl, 0);

				int widgetSettingsScreenHash = Long.hashCode(WidgetUtils3.compositeKeyHash(composerImpl));
				CompositionLocalMap widgetSettingsScreenComposition = composerImpl.getCurrentCompositionLocalMap();
				Modifier widgetSettingsScreenResolved = ComposedModifierKt.materializeModifier(composerImpl, action4Row);
				composerImpl.startReusableNode();

				if (composerImpl.getInserting()) {
					composerImpl.createNode(applier);
				} else {
					composerImpl.useNode();
				}

				WidgetRenderer.update(composerImpl, widgetSettingsScreen, slot);
				WidgetRenderer.update(composerImpl, widgetSettingsScreenComposition, slot2);
				Utils.updateNode(widgetSettingsScreenHash, composerImpl, slot3, composerImpl, lambdaSwitchFunction2);
				WidgetRenderer.update(composerImpl, widgetSettingsScreenResolved, slot4);

				Modifier buttonModifierOne = SizeModifiers.height(ModifierAlpha.weight(modifier, 1.0f), 42f);
				Shape buttonShapeOne = CornerShapes.rounded(21f);
				BorderStroke buttonBorderOne = Strokes.of(1.0F, DurationValue.withAlpha(0.16F, HelpScreen.colors(composerImpl).onSurface));
				PaddingValuesImpl buttonStrokeOne = ButtonDefaults.ContentPadding;
				ButtonColors buttonColorsOne = ButtonDefaults.buttonColors(HelpScreen.colors(composerImpl).surface, HelpScreen.colors(composerImpl).onSurface, 0L, 0L, composerImpl, 12);

				// Outlined-style button with surface fill, onSurface content and a 1-wide
				// onSurface border at 0.16 alpha. It is enabled only while maskState is true.
				boolean buttonEnabledOne = ((Boolean) maskState.getValue()).booleanValue();
				// Both buttons are given zero content padding.
				PaddingValuesImpl buttonStrokeOneFinal = new PaddingValuesImpl(0f, 0f, 0f, 0f);

				// CutoutEditAction is rebuilt on a change of showControls, toolState or the view,
				// and receives those three.
				boolean buttonClickedChangedOne = composerImpl.changed(showControls) | composerImpl.changed(toolState) | composerImpl.changedInstance(editorView);
				Object buttonClickedHandlerOne = composerImpl.rememberedValue();
				if (buttonClickedChangedOne || buttonClickedHandlerOne == empty) {
					buttonClickedHandlerOne = new CutoutEditAction(editorView, showControls, toolState);
					composerImpl.updateRememberedValue(buttonClickedHandlerOne);
				}

				WidgetUtils2.button((Function0) buttonClickedHandlerOne, buttonModifierOne, buttonEnabledOne, buttonShapeOne, buttonColorsOne, null, buttonBorderOne, buttonStrokeOneFinal, WidgetUtils3.outlinedButtonContent, composerImpl, 817889280, 288);
				SpacerKt.Spacer(SizeModifiers.width(modifier, 12f), composerImpl, 0);

				// Flag remembered in this composition, starting true. Together with maskState it
				// gates the filled button, and it is handed to CutoutMaskSave.
				Object buttonActionHandlerOne = composerImpl.rememberedValue();
				if (buttonActionHandlerOne == empty) {
					buttonActionHandlerOne = WidgetUtils7.stateOf(Boolean.TRUE);
					composerImpl.updateRememberedValue(buttonActionHandlerOne);
				}

				MutableState buttonModifierTwo = (MutableState) buttonActionHandlerOne;

				Modifier action4SettingsModifierTwo = SizeModifiers.height(ModifierAlpha.weight(modifier, 1.0f), 42f);
				Shape action4SettingsCornerShapeTwo = CornerShapes.rounded(21f);
				ButtonColors action4SettingsColorsTwo = ButtonDefaults.buttonColors(HelpScreen.colors(composerImpl).onSurface, HelpScreen.colors(composerImpl).surface, 0L, 0L, composerImpl, 12);
				// Both flags must be true. For example, with the mask ready but the remembered
				// flag false, the filled button stays disabled.
				boolean action4SettingsEnabledTwo = ((Boolean) buttonModifierTwo.getValue()).booleanValue() && ((Boolean) maskState.getValue()).booleanValue();
				PaddingValuesImpl action4SettingsStubTwo = new PaddingValuesImpl(0f, 0f, 0f, 0f);
				boolean action4SettingsClickedChangedTwo = composerImpl.changedInstance(imageJob) | composerImpl.changedInstance(editorView) | composerImpl.changedInstance(columnScope);
				Object action4SettingsClickedHandlerTwo = composerImpl.rememberedValue();
				if (action4SettingsClickedChangedTwo || action4SettingsClickedHandlerTwo == empty) {
					// The save handler receives the view, the flag, the view model and the nav
					// controller. It is rebuilt when the view model, view or nav controller
					// instance changes.
					action4SettingsClickedHandlerTwo = new CutoutMaskSave(editorView, buttonModifierTwo, imageJob, columnScope);
					composerImpl.updateRememberedValue(action4SettingsClickedHandlerTwo);
				}
				WidgetUtils2.button((Function0) action4SettingsClickedHandlerTwo, action4SettingsModifierTwo, action4SettingsEnabledTwo, action4SettingsCornerShapeTwo, action4SettingsColorsTwo, null, null, action4SettingsStubTwo, WidgetUtils3.filledButtonContent, composerImpl, 817889280, 352);
				// Closes the button row, then the action-bar column.
				composerImpl.endNode();
				composerImpl.endNode();
				composerImpl.endReplaceGroup();
			}
			// Closes the column; the dialog below is a child of the outer box.
			composerImpl.endNode();

			// The dialog's visibility is read from brushSelected on every executed pass.
			boolean action5ValuesChanged = ((Boolean) brushSelected.getValue()).booleanValue();
			Object action5Values = composerImpl.rememberedValue();
			if (action5Values == empty) {
				// The second dialog argument is built once on brushSelected and never rebuilt.
				action5Values = new StateAction(15, brushSelected);
				composerImpl.updateRememberedValue(action5Values);
			}

			Function0 evaluateValues = (Function0) action5Values;
			// Uses the same change keys as the close and finish handlers.
			boolean action5NamedChanged = composerImpl.changed(isEditMode) | composerImpl.changedInstance(editorView) | composerImpl.changedInstance(imageJob) | composerImpl.changedInstance(columnScope) | composerImpl.changed(showControls) | composerImpl.changed(toolState);

			Object action5Named = composerImpl.rememberedValue();
			if (action5NamedChanged || action5Named == empty) {
				// CutoutDiscardAction receives the same states as the close handler except
				// undoEnabled and redoEnabled.
				action5Named = new CutoutDiscardAction(brushSelected, isEditMode, columnScope, editorView, eraserSelected, imageJob, showControls, toolState, transformer, toolMode);
				composerImpl.updateRememberedValue(action5Named);
			}

			// The dialog gets the visibility flag, the StateAction handler and the discard
			// handler, in that order.
			WidgetUtils2.confirmDialog(action5ValuesChanged, evaluateValues, (Function0) action5Named, composerImpl, 48);
			// Closes the outer box opened at the top of the body.
			composerImpl.endNode();
		} else {
			// A skipped pass leaves the previous nodes and remembered slots untouched.
			composerImpl.skipToGroupEnd();
		}
		// Function3 must return an object, and Unit stands for no result.
		return Unit.INSTANCE;
	}


}
