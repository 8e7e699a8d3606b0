/*
 * Draws the control theme editor's add sheet. The sheet is a rounded, clipped column holding a
 * header with a title and a close icon, a horizontal pager of the removed tiles scaled to the
 * available width, a row of page dots when there is more than one tile, and a confirm button.
 * ControlEditAddSheetFrame wraps ControlEditAddSheet in a full-size centred box, and that box's
 * constraints supply the width the scale is taken from. Both classes hold the same five captured
 * values and cast them back on each composition. The confirm button hands the tile on the pager's
 * current page to onConfirm, and the close icon calls onClose.
 */
package unnamed;

import com.dalsaren.worldroid.R;
import com.dalsaren.worldroid.control.entity.ControlModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * The control theme editor's add sheet (the removed tiles to put back, one page each): case 1 of the
 * merged SwitchingContentLambda (a grab-bag that does not compile), moved out. controlModel..onClose are the
 * pack's model, the tiles' entities, the pager's state, the confirm (the restore, given the page's tile
 * id) and the close.
 */
final class ControlEditAddSheet implements Function3 {
    /**
     * The captured values are typed as Object and cast in invoke, so a value of the wrong type
     * fails there with ClassCastException rather than at construction.
     */
    public final Object controlModel;
    public final Object tabs;
    public final Object pagerState;
    public final Object onConfirm;
    public final Object onClose;

    ControlEditAddSheet(Object controlModel, Object tabs, Object pagerState, Object onConfirm, Object onClose) {
        this.controlModel = controlModel;
        this.tabs = tabs;
        this.pagerState = pagerState;
        this.onConfirm = onConfirm;
        this.onClose = onClose;
    }

    /**
     * Called as the content of a box with constraints, with that box's scope, the composer and the
     * change bits; it always returns Unit.
     */
    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        Arrangement.Vertical topArrangement = Arrangements.Top;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Object empty = Composer.Companion.getEmpty();
        Object onCloseValue = this.onClose;
        Object onConfirmValue = this.onConfirm;
        Object pagerStateValue = this.pagerState;
        Object tabsValue = this.tabs;
        Object controlModelValue = this.controlModel;
                {
                    // This is the bit ORed into flags below when the scope is reported as changed.
                    int invocation = 4;
                    ControlModel controlModel = (ControlModel) controlModelValue;
                    ArrayList tabs = (ArrayList) tabsValue;
                    PagerState pagerState = (PagerState) pagerStateValue;
                    Function1 onConfirm = (Function1) onConfirmValue;
                    Function0 onClose = (Function0) onCloseValue;
                    BoxWithConstraintsScope scaleHolder = (BoxWithConstraintsScope) param1;
                    Composer composer2 = (Composer) param2;
                    int flags = (Integer) param3;
                    scaleHolder.getClass();
                    // When the bits under mask 6 are zero, the caller has given no answer about
                    // scaleHolder, so the composer is asked: 4 is ORed in if it changed and 2 if
                    // it did not.
                    if ((flags & 6) == 0) {
                        int extra2 = !composer2.changed(scaleHolder)
                                ? 2
                                : invocation;
                        flags |= extra2;
                    }
                    // The body may be skipped only when flags masked with 19 equal 18. For
                    // example, flags 18 allow a skip, while flags 20 (scope changed) give 20 & 19
                    // = 16 and force a run.
                    boolean needRecompose = (flags & 19) != 18;
                    Composer impl = composer2;
                    if (impl.shouldExecute(needRecompose, flags & 1)) {
                        // The width the frame's constraints allow; with the design width it sets
                        // the one scale used for the pager height and for every page's tile.
                        double availableWidth = ControlEditCalls.maxWidth(scaleHolder);
                        int contentWidth = controlModel.getDesign().getWidth();
                        double ratio;
                        // A non-positive width on either side falls back to 1.0, so there is never
                        // a division by zero. For example, 360 available over a design width of
                        // 1080 gives 0.333; with a vertical gap of 36 the pager height below is
                        // (36 + 144) × 0.333 = 60.
                        if (!(availableWidth <= 0.0) && contentWidth > 0) {
                            ratio = availableWidth / contentWidth;
                        } else {
                            ratio = 1.0;
                        }

                        // pager height: grid gap plus a fixed 144, scaled to the available width
                        double tabHeight = (controlModel.getGrid().getVerticalGap() + 144) * ratio;
                        // The sheet's background painter. ResultHandler is built from it and
                        // remembered, and is rebuilt only when a different painter instance
                        // arrives or nothing is remembered yet.
                        Painter bg = PurchaseScreen.painterResource(R.drawable.bg_control_permission_dialog, impl, 0);
                        Modifier clipModifier = ClipKt.clip(SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(modifier, 1.0F), 3),
                                ShapeFactory.roundedCorners(22.0F, 22.0F, 12));
                        boolean bgChanged = impl.changedInstance(bg);
                        Object finalModifier = impl.rememberedValue();
                        if (bgChanged || finalModifier == empty) {
                            ResultHandler lambda2 = new ResultHandler(bg, 1);
                            impl.updateRememberedValue(lambda2);
                            finalModifier = lambda2;
                        }
                        Function1 onKeyEvent = (Function1) finalModifier;
                        Modifier boxFillModifier = Clipping.onKeyEvent(clipModifier, onKeyEvent);
                        Modifier paddedModifier = PaddingModifiers.padding(boxFillModifier, 0.0F, 0.0F, 0.0F, 16.0F, 7);
                        // The outer column stacks its children from the top, centred horizontally;
                        // every node emitted below up to the last endNode sits inside it.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, Alignments.CenterHorizontally, impl, 48);

                        // Each layout node follows the same emit sequence: read the compound key
                        // hash and the current locals, materialize the modifier, start a reusable
                        // node, create it when inserting or reuse the existing one otherwise, then
                        // write the measure policy, locals, key hash and modifier. Leaving out any
                        // of these writes would leave a reused node with stale values.
                        int contentChars = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap sizedBox = impl.getCurrentCompositionLocalMap();
                        Modifier contentModifier = ModifierMaterializer.materialize(impl, paddedModifier);
                        ColorsHolder.companion.getClass();
                        // One node constructor, reused for all four nodes emitted below.
                        ComposeApplier composeApplier = ComposeNodeFactory.nodeConstructor;
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(composeApplier);
                        } else {
                            impl.useNode();
                        }
                        ComposeSlot slot5 = ComposeNodeFactory.setMeasurePolicy;
                        WidgetRenderer.updateNode(impl, columnPolicy, slot5);
                        ComposeSlot slot6 = ComposeNodeFactory.setLocalMap;
                        WidgetRenderer.updateNode(impl, sizedBox, slot6);
                        Integer keyHash = contentChars;
                        ComposeSlot slot7 = ComposeNodeFactory.setCompositeKeyHash;
                        WidgetRenderer.updateNode(impl, keyHash, slot7);
                        ComposeUiNodeFunction slot8 = ComposeNodeFactory.applyCompositeKeyHash;
                        WidgetRenderer.applyKeyHash(impl, slot8);
                        ComposeSlot slot9 = ComposeNodeFactory.setModifier;
                        WidgetRenderer.updateNode(impl, contentModifier, slot9);
                        // The header box is full width, 52 high and 17 in from each side; the
                        // title centres in it and the close icon sits at its centre end.
                        Modifier iconStartModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 52.0F);
                        Modifier startPadded2 = PaddingModifiers.padding(iconStartModifier, 17.0F, 0.0F, 17.0F, 0.0F, 10);
                        Alignment alignmentKey = Alignments.TopStart;
                        MeasurePolicy boxAlignment = BoxMeasurePolicy.forAlignment(alignmentKey, false);
                        int keyHash3 = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap boxNode = impl.getCurrentCompositionLocalMap();
                        Modifier iconContainerModifier = ModifierMaterializer.materialize(impl, startPadded2);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(composeApplier);
                        } else {
                            impl.useNode();
                        }
                        WidgetRenderer.updateNode(impl, boxAlignment, slot5);
                        WidgetRenderer.updateNode(impl, boxNode, slot6);
                        CarouselIndexWrapper.updateKeyHash(keyHash3, impl, slot7, impl, slot8);
                        WidgetRenderer.updateNode(impl, iconContainerModifier, slot9);
                        String title = MediaComposeUtils.getStringResource(R.string.control_edit_add_control, impl);
                        Alignment titleAlignment = Alignments.Center;
                        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
                        // The title is drawn in the theme typography's title style at 18 sp, in
                        // the primary colour.
                        TextComposable.text(title, boxScope.align(modifier, titleAlignment), DefaultColors.primary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                TextStyle3.copy(((AppTypography) impl.consume(TypographyLocal.LOCAL_TYPOGRAPHY)).title, 0L, FloatPacker.sp(18), null, null, null, 0L, null, 0L, null, null,
                                        16777213), impl, 384, 0, 131064);
                        // The close icon is 32 square and calls onClose when clicked; within this
                        // sheet it is the only caller of onClose.
                        CommonComposables.ShowIconWithLabel(
                                PurchaseScreen.painterResource(R.drawable.ic_control_permisson_dialog_close, impl, 0),
                                MediaComposeUtils.getStringResource(R.string.control_permission_close, impl),
                                Clickable.clickable(SizeModifiers.size(boxScope.align(modifier, Alignment.Companion.getCenterEnd()), 32.0F), onClose, 6),
                                null,
                                null,
                                0.0F,
                                null,
                                impl,
                                8,
                                120);
                        // Closes the header box, so the pager box that follows is a sibling inside
                        // the column.
                        impl.endNode();
                        Modifier bodyModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                        // The pager box sits 40 below the header and 15 above what follows, with
                        // height tabHeight, so a larger grid vertical gap or a wider screen makes
                        // the pager taller.
                        Modifier padded2 = PaddingModifiers.padding(bodyModifier, 0.0F, 40.0F, 0.0F, 15.0F, 5);
                        Modifier heightModifier = SizeModifiers.height(padded2, (float) tabHeight);
                        MeasurePolicy boxAlignment2 = BoxMeasurePolicy.forAlignment(alignmentKey, false);
                        int keyHash2 = Long.hashCode(impl.getCompoundKeyHash());
                        CompositionLocalMap boxNode2 = impl.getCurrentCompositionLocalMap();
                        Modifier finalContentModifier = ModifierMaterializer.materialize(impl, heightModifier);
                        impl.startReusableNode();
                        if (impl.getInserting()) {
                            impl.createNode(composeApplier);
                        } else {
                            impl.useNode();
                        }
                        WidgetRenderer.updateNode(impl, boxAlignment2, slot5);
                        WidgetRenderer.updateNode(impl, boxNode2, slot6);
                        CarouselIndexWrapper.updateKeyHash(keyHash2, impl, slot7, impl, slot8);
                        WidgetRenderer.updateNode(impl, finalContentModifier, slot9);
                        Modifier pagerModifier = SizeModifiers.fillMaxSize;
                        // Each page is rendered from tabs with the same model and ratio, so the
                        // tiles and the pager height share one scale.
                        ItemContentLambda itemContentLambda = new ItemContentLambda(tabs, controlModel, ratio);
                        // The same pagerState drives the pager, the dots and the confirm, so all
                        // three agree on which tile is current.
                        WelcomeScreen.horizontalPager(0.0F, 0, 1572912, 16316, null, Alignments.CenterVertically,
                                ComposableLambdas.composableLambda(-611240520, itemContentLambda, impl), impl, null, null, pagerModifier, null, null,
                                pagerState, null, null, false);
                        // Closes the pager box.
                        impl.endNode();
                        // Dots appear only for two or more tiles; with one tile or none, no row is
                        // emitted.
                        if (tabs.size() > 1) {
                            impl.startReplaceGroup(1971051502);
                            MeasurePolicy indicatorRowPolicy = RowKt.rowMeasurePolicy(Arrangements.Center, Alignment.Companion.getTop(), impl, 6);
                            int contentChars2 = Long.hashCode(impl.getCompoundKeyHash());
                            CompositionLocalMap iconBox = impl.getCurrentCompositionLocalMap();
                            Modifier rowModifier = ModifierMaterializer.materialize(impl, modifier);
                            impl.startReusableNode();
                            if (impl.getInserting()) {
                                impl.createNode(composeApplier);
                            } else {
                                impl.useNode();
                            }
                            WidgetRenderer.updateNode(impl, indicatorRowPolicy, slot5);
                            WidgetRenderer.updateNode(impl, iconBox, slot6);
                            CarouselIndexWrapper.updateKeyHash(contentChars2, impl, slot7, impl, slot8);
                            WidgetRenderer.updateNode(impl, rowModifier, slot9);
                            impl.startReplaceGroup(2123130589);
                            int size = tabs.size();

                            // One dot of size 8 per tab, with 8 horizontal padding. The dot at
                            // pagerState.getCurrentPage() is primary and all others inactive. The
                            // bound is read once before the loop.
                            for (int index2 = 0; index2 < size; index2++) {
                                // Reading the pager's current page during composition lets a page
                                // swipe recompose the dots with the new highlight.
                                BoxMeasurePolicy.box(BackgroundModifiers.background(
                                        SizeModifiers.size(PaddingModifiers.paddingSymmetric(modifier, 8.0F, 0.0F, 2), 8.0F),
                                        index2 == pagerState.getCurrentPage() ? DefaultColors.primary : DefaultColors.inactive,
                                        ShapeFactory.circle), impl, 0);
                            }

                            GroupEnds.endRowGroup(impl, false, true, false);
                        } else {
                            // An empty group under its own key keeps the group structure of this
                            // branch apart from the dotted one when the tile count crosses 1.
                            impl.startReplaceGroup(1971753032);
                            impl.endReplaceGroup();
                        }

                        // The bitwise | rather than || makes every changed() call run on each
                        // composition, which keeps the composer's remembered-slot reads in step.
                        // The confirm is rebuilt when the tile list instance, the pager state or
                        // onConfirm changes.
                        boolean depsChanged = impl.changedInstance(tabs) | impl.changed(pagerState) | impl.changed(onConfirm);
                        Object confirmAction = impl.rememberedValue();
                        if (depsChanged || confirmAction == empty) {
                            // The confirm reads the current page only when tapped, so it restores
                            // the tile shown at that moment; a page past the end of tabs finds no
                            // tile and does nothing.
                            confirmAction = new ControlEditAddConfirm(tabs, pagerState, onConfirm, 10);
                            impl.updateRememberedValue(confirmAction);
                        }

                        Function0 buttonAction = (Function0) confirmAction;
                        // The button is 36 in at each side and 20 below the dots, full width and
                        // 52 high; a corner radius of 26 is half of 52, so both ends are fully
                        // round.
                        Modifier bottomBtnModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(PaddingModifiers.padding(modifier, 36.0F, 20.0F, 36.0F, 0.0F, 8), 1.0F), 52.0F);
                        Shape buttonShape = ShapeFactory.rounded(26.0F);
                        PaddingValuesImpl contentPadding = ButtonDefaults.ContentPadding;

                        // The label is the shared ControlEditAddItLabel.content, drawn in primary
                        // with onPrimary colours.
                        ButtonComposables.button(buttonAction, bottomBtnModifier, false, buttonShape,
                                ButtonDefaults.colors(DefaultColors.primary, DefaultColors.onPrimary, 0L, 0L, impl, 12), null, null, null,
                                ControlEditAddItLabel.content, impl, 805306416, 484);
                        // Closes the outer column opened at the start of the body.
                        impl.endNode();
                    } else {
                        // When nothing changed and no run is forced, the whole sheet is skipped.
                        impl.skipToGroupEnd();
                    }

                    return Unit.INSTANCE;
                }
    }
}

/**
 * The add sheet's frame (case 0 of the merged ComposeLambda, a grab-bag that does not compile, moved
 * out): the sheet centred in a full-size box that gives it the available width. controlModel..onClose as
 * ControlEditAddSheet's.
 */
final class ControlEditAddSheetFrame implements Function2 {
   /**
    * These hold the same five values as ControlEditAddSheet and are handed on to it unchanged on
    * each composition.
    */
   public final Object controlModel;
   public final Object tabs;
   public final Object pagerState;
   public final Object onConfirm;
   public final Object onClose;

   ControlEditAddSheetFrame(Object controlModel, Object tabs, Object pagerState, Object onConfirm, Object onClose) {
      this.controlModel = controlModel;
      this.tabs = tabs;
      this.pagerState = pagerState;
      this.onConfirm = onConfirm;
      this.onClose = onClose;
   }

   /**
    * The content of a two-argument composable slot: the composer and its change bits.
    */
   @Override
   public final Object invoke(Object value, Object extra) {
      boolean unchanged = false;
      Object onCloseValue = this.onClose;
      Object onConfirmValue = this.onConfirm;
      Object pagerStateValue = this.pagerState;
      Object tabsValue = this.tabs;
      Object controlModelValue = this.controlModel;
            ControlModel controlModel = (ControlModel) controlModelValue;
            ArrayList tabs = (ArrayList) tabsValue;
            PagerState pagerState = (PagerState) pagerStateValue;
            Function1 onConfirm = (Function1) onConfirmValue;
            Function0 onClose = (Function0) onCloseValue;
            Composer composer = (Composer) value;
            int intValue = ((Integer) extra).intValue();
            // Only (bits & 3) == 2 lets the composer skip; for example, bits 2 may skip, while
            // bits 3 or 0 always run.
            if ((intValue & 3) == 2) {
               unchanged = true;
            }
            if (composer.shouldExecute(!unchanged, intValue & 1)) {
               // A new ControlEditAddSheet holding the current five values is made on each run and
               // wrapped as a composable lambda inside the centred full-size box whose constraints
               // it reads.
               ChannelFactory.box(AdapterBase.modifierFor(ColorTokens3.FILL), Defaults3.CENTER, Log2.composableLambda(-1940350332, new ControlEditAddSheet(controlModel, tabs, pagerState, onConfirm, onClose), composer), composer, 3120, 4);
            } else {
               composer.skipToGroupEnd();
            }
      return Unit.INSTANCE;
   }
}
