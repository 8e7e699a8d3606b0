/*
 * Draws one of several dialog bodies with Compose, chosen by caseIndex, when the composer calls
 * this two-argument function with a Composer and an Integer of changed flags. Each drawn case
 * follows the same pattern. It checks the flags, then emits layout nodes by hand: start, create or
 * reuse, set the measure policy, locals, key hash and modifier, add the children, end. It wires
 * onCancel and onConfirm into buttons or a clickable icon. Most callbacks are wrapped in small
 * action objects that are remembered in the composition and rebuilt only when the wrapped function
 * changes. Case 5 nests case 0 inside a rounded surface through a second instance of this class,
 * and case 4 and the default case hand drawing to other composables.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.ColumnKt;

public final class DialogContentLambda implements Function2 {
   /**
    * Selects the branch in invoke; it is fixed at construction, so one instance always draws the
    * same body.
    */
   public final int caseIndex;
   /**
    * Run from the bordered left button in cases 0, 2 and 3 and from the close icon in case 1;
    * cases 4, 5 and the default case forward it to other composables.
    */
   public final Function0 onCancel;
   /**
    * Run from the accent-coloured right button in cases 0, 2 and 3 and from the filled button in
    * case 1; forwarded like onCancel in the other cases.
    */
   public final Function0 onConfirm;

   /**
    * Stores both callbacks as given, with no null check, plus the case number that invoke switches
    * on.
    */
   public DialogContentLambda(Function0 onCancel, Function0 onConfirm, int caseIndex) {
      this.caseIndex = caseIndex;
      this.onCancel = onCancel;
      this.onConfirm = onConfirm;
   }

   // Each case renders a different dialog body.
   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Shared values are read once before the switch so every case can use them, though each case
      // uses only some; boxScope, for example, appears only in cases 1 to 3.
      int caseIndex = this.caseIndex;
      HorizontalArrangement startArrangement = Arrangements.start;
      VerticalArrangement topArrangement = Arrangements.top;
      BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
      EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
      // Sentinel that rememberedValue returns for a slot that was never written; comparing against
      // it by identity is how the cases detect their first composition.
      SentinelValue emptySentinel = ComposerSentinels.EMPTY;
      Function0 onConfirm = this.onConfirm;
      Function0 onCancel = this.onCancel;
      switch (caseIndex) {
         // Draws a full-width background image, then a padded column holding a hint text and a
         // 43-high row of two equal buttons, cancel on the left and confirm on the right; case 5
         // shows this body inside a rounded surface.
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // The low two flag bits equal 2 only when the caller reports no change, which allows
            // the body to be skipped; any other value means it must run.
            boolean shouldRun = (changed & 3) != 2;
            Composer impl = (Composer)composer;
            // The lowest flag bit is passed too, so the composer can force the body to run; when
            // it declines, skipToGroupEnd keeps the previous output.
            if (impl.shouldExecute(shouldRun, changed & 1)) {
               BasePainter background = AdapterBase.loadPainter(com.dalsaren.worldroid.R.drawable.bg_dialog, impl, 0);
               EmptyModifier base = EmptyModifier.INSTANCE;
               // The image is emitted before the column starts, so it belongs to the caller's
               // layout rather than to the column; it spans the full width with crop scaling.
               WidgetUiUtils.ShowIconWithLabel(background, null, ColorTokens3.fillMaxWidth(base, 1.0F), null, ContentScales.crop, 0.0F, null, impl, 25016, 104);
               Modifier columnModifier = WidgetUtils3.padding(ColorTokens3.fillMaxWidth(base, 1.0F), 27.0F, 29.0F, 27.0F, 24.0F);
               ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, Defaults3.start, impl, 0);
               // The key hash, current composition locals and materialized modifier are captured
               // before the node starts and written onto it once it exists.
               int columnHash = Long.hashCode(impl.getCompoundKeyHash());
               CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
               Modifier columnMaterialized = WidgetUtils4.materializeModifier(impl, columnModifier);
               LocalColorsHolderPlaceholder.companion.getClass();
               ComposeApplier nodeConstructor = ComposeNodeFactory.nodeConstructor;
               // Every startReusableNode needs a matching endNode later. On the first composition
               // a node is created from the factory; on later ones the existing node is reused.
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeConstructor);
               } else {
                  impl.useNode();
               }

               // The values are written in a fixed order: measure policy, composition locals, key
               // hash followed by the reuse check, and finally the modifier.
               NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
               WidgetRenderer.setNodeValue(impl, columnPolicy, setMeasurePolicy);
               NodeSetter setLocalMap = ComposeNodeFactory.setLocalMap;
               WidgetRenderer.setNodeValue(impl, columnLocals, setLocalMap);
               Integer columnHashBoxed = columnHash;
               NodeSetter setCompositeKeyHash = ComposeNodeFactory.setCompositeKeyHash;
               WidgetRenderer.setNodeValue(impl, columnHashBoxed, setCompositeKeyHash);
               NodeCallback reuseCheck = ComposeNodeFactory.reuseCheck;
               WidgetRenderer.applyNodeCallback(impl, reuseCheck);
               NodeSetter setModifier = ComposeNodeFactory.setModifier;
               WidgetRenderer.setNodeValue(impl, columnMaterialized, setModifier);
               String hint = MediaComposeUtils.stringResource(com.dalsaren.worldroid.R.string.edit_back_hint, impl);
               // The colour is read from the LocalColors composition local at this point, so a
               // change to that local recomposes the text with the new secondary colour.
               long hintColor = ((ColorPalette)impl.consume(LocalColors.current)).secondary;
               TextComposable.Text(hint, ColorTokens3.fillMaxWidth(base, 1.0F), hintColor, 0L, null, null, 0L, null, new ResId(3), 0L, 0, false, 0, 0, null, impl, 48, 0, 261112);
               // The row sits 33 below the hint, spans the full width and is 43 high; both buttons
               // take their height from it through the fill-max-height modifier.
               Modifier rowModifier = ColorTokens3.height(ColorTokens3.fillMaxWidth(WidgetUtils3.paddingWithMask(base, 0.0F, 33.0F, 0.0F, 0.0F, 13), 1.0F), 43.0F);
               RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, Defaults3.centerVertically, impl, 54);
               int rowHash = Long.hashCode(impl.getCompoundKeyHash());
               CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
               Modifier rowMaterialized = WidgetUtils4.materializeModifier(impl, rowModifier);
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeConstructor);
               } else {
                  impl.useNode();
               }

               WidgetRenderer.setNodeValue(impl, rowPolicy, setMeasurePolicy);
               WidgetRenderer.setNodeValue(impl, rowLocals, setLocalMap);
               // Does the key-hash write and the reuse check in one call; the outer node does them
               // as two separate calls.
               NodeHashHelper.applyCompositeKeyHash(rowHash, impl, setCompositeKeyHash, impl, reuseCheck);
               WidgetRenderer.setNodeValue(impl, rowMaterialized, setModifier);
               // With equal weights of 1 and a 20-wide spacer between them, a 300-wide row gives
               // each button (300 - 20) / 2 = 140.
               Modifier leftWeight = RowWeight.weight(base, 1.0F);
               FillModifier fillMaxHeight = ColorTokens3.fillMaxHeightModifier;
               // The left button has a surface fill and a 1-wide outline border, both with radius
               // 22, about half of the 43 row height.
               Modifier leftButtonModifier = WidgetRenderer.border(LottieAnimationKt.background(leftWeight.then(fillMaxHeight), BaseColors.surface, RoundedCorners.rounded(22.0F)), 1.0F, ColorTokens2.outline, RoundedCorners.rounded(22.0F));
               // changed() must run before rememberedValue() on every composition, because the
               // composer matches these reads to slots by position; reordering them would mix up
               // the stored values.
               boolean cancelChanged = impl.changed(onCancel);
               Object cancelAction = impl.rememberedValue();
               // The wrapper is rebuilt on the first run (sentinel) or when onCancel differs from
               // last time; otherwise the stored instance is reused, so the button keeps a stable
               // callback object.
               if (cancelChanged || cancelAction == emptySentinel) {
                  cancelAction = new IndexedAction(28, onCancel);
                  impl.updateRememberedValue(cancelAction);
               }

               WidgetUtils2.button((Function0)cancelAction, leftButtonModifier, false, null, null, null, null, WidgetUtils5.leftCache, impl, 805306368, 508);
               Spacers.Spacer(impl, ColorTokens3.width(base, 20.0F));
               // The right button uses the accent fill with the same radius and no border.
               Modifier rightButtonModifier = LottieAnimationKt.background(RowWeight.weight(base, 1.0F).then(fillMaxHeight), ColorTokens2.accent, RoundedCorners.rounded(22.0F));
               boolean confirmChanged = impl.changed(onConfirm);
               Object confirmAction = impl.rememberedValue();
               if (confirmChanged || confirmAction == emptySentinel) {
                  confirmAction = new IndexedAction(29, onConfirm);
                  impl.updateRememberedValue(confirmAction);
               }

               WidgetUtils2.button((Function0)confirmAction, rightButtonModifier, false, null, null, null, null, WidgetUtils5.rightCache, impl, 805306368, 508);
               // The first endNode closes the row and the second closes the column, matching the
               // two starts above.
               impl.endNode();
               impl.endNode();
            } else {
               // Skipping leaves the nodes from the last run in place without re-emitting them.
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Draws a 178-high card. It holds a stretched background, a success icon raised above the
         // top centre, a centred column with the title and a filled button, and a close icon in
         // the top-end corner.
         case 1: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldRun = (changed & 3) != 2;
            Composer impl = (Composer)composer;
            if (impl.shouldExecute(shouldRun, changed & 1)) {
               EmptyModifier base = EmptyModifier.INSTANCE;
               // The card is inset by symmetric padding of 28 and 0, then fills the remaining
               // width at a fixed height.
               Modifier boxModifier = ColorTokens3.height(ColorTokens3.fillMaxWidth(WidgetUtils3.symmetricPadding(base, 28.0F, 0.0F, 2), 1.0F), 178.0F);
               // Children stack from the top-start corner unless they set their own alignment, as
               // both icons below do.
               MeasurePolicy boxPolicy = BoxMeasurePolicy.create(Defaults3.topStart, false);
               int boxHash = Long.hashCode(impl.getCompoundKeyHash());
               CompositionLocalMap boxLocals = impl.getCurrentCompositionLocalMap();
               Modifier boxMaterialized = WidgetUtils4.materializeModifier(impl, boxModifier);
               LocalColorsHolderPlaceholder.companion.getClass();
               ComposeApplier nodeConstructor = ComposeNodeFactory.nodeConstructor;
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeConstructor);
               } else {
                  impl.useNode();
               }

               NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
               WidgetRenderer.setNodeValue(impl, boxPolicy, setMeasurePolicy);
               NodeSetter setLocalMap = ComposeNodeFactory.setLocalMap;
               WidgetRenderer.setNodeValue(impl, boxLocals, setLocalMap);
               Integer boxHashBoxed = boxHash;
               NodeSetter setCompositeKeyHash = ComposeNodeFactory.setCompositeKeyHash;
               WidgetRenderer.setNodeValue(impl, boxHashBoxed, setCompositeKeyHash);
               NodeCallback reuseCheck = ComposeNodeFactory.reuseCheck;
               WidgetRenderer.applyNodeCallback(impl, reuseCheck);
               NodeSetter setModifier = ComposeNodeFactory.setModifier;
               WidgetRenderer.setNodeValue(impl, boxMaterialized, setModifier);
               WidgetUiUtils.ShowIconWithLabel(AdapterBase.loadPainter(com.dalsaren.worldroid.R.drawable.bg_diy_wallpaper_success, impl, 0), null, ColorTokens3.fillMaxSizeModifier, null, ContentScales.fillBounds, 0.0F, null, impl, 25016, 104);
               // An offset of -16 on the second axis moves the icon up from the top-centre point,
               // so it can overhang the card's upper edge.
               WidgetUiUtils.ShowIconWithLabel(AdapterBase.loadPainter(com.dalsaren.worldroid.R.drawable.ic_diy_wallpaper_success, impl, 0), null, WidgetUtils8.offset(boxScope.align(base, Defaults3.topCenter), 0.0F, -16.0F, 1), null, null, 0.0F, null, impl, 56, 120);
               Modifier columnModifier = ColorTokens3.fillMaxWidth(base, 1.0F);
               // This column centres its children horizontally, unlike the start-aligned columns
               // in cases 0 and 3.
               ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, Defaults3.centerHorizontally, impl, 48);
               int columnHash = Long.hashCode(impl.getCompoundKeyHash());
               CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
               Modifier columnMaterialized = WidgetUtils4.materializeModifier(impl, columnModifier);
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeConstructor);
               } else {
                  impl.useNode();
               }

               WidgetRenderer.setNodeValue(impl, columnPolicy, setMeasurePolicy);
               WidgetRenderer.setNodeValue(impl, columnLocals, setLocalMap);
               NodeHashHelper.applyCompositeKeyHash(columnHash, impl, setCompositeKeyHash, impl, reuseCheck);
               WidgetRenderer.setNodeValue(impl, columnMaterialized, setModifier);
               String title = MediaComposeUtils.stringResource(com.dalsaren.worldroid.R.string.save_successfully, impl);
               CompositionLocalKey colorsLocal = LocalColors.current;
               long titleColor = ((ColorPalette)impl.consume(colorsLocal)).primary;
               // Takes the theme's title style from the typography local and replaces two of its
               // sizes with 22 and 27 sp.
               TextStyle3 titleStyle = TextStyle3.copy(((ExtensionDefaults)impl.consume(TypographyTokens.current)).titleStyle, 0L, FloatPacker.sp(22), null, null, null, 0L, null, FloatPacker.sp(27), null, null, 16646141);
               TextComposable.Text(title, WidgetUtils3.paddingWithMask(base, 0.0F, 55.0F, 0.0F, 0.0F, 13), titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, impl, 48, 0, 131064);
               Modifier buttonModifier = ColorTokens3.height(WidgetUtils3.paddingWithMask(base, 0.0F, 23.0F, 0.0F, 0.0F, 13), 46.0F);
               CornerShape buttonShape = RoundedCorners.rounded(23.0F);
               PaddingValuesImpl defaultPadding = ButtonStyle.contentPadding;
               // The primary colour from the same local is passed as both of the first two colour
               // arguments.
               ClickHandler buttonColors = ButtonStyle.colors(((ColorPalette)impl.consume(colorsLocal)).primary, ((ColorPalette)impl.consume(colorsLocal)).primary, 0L, 0L, impl, 12);
               PaddingValuesImpl buttonPadding = new PaddingValuesImpl(27.0F, 13.0F, 27.0F, 13.0F);
               ComposableLambda buttonContent = MediaComposeUtils.lambdaCache;
               // The confirm callback goes straight to the button here, while the close icon below
               // gets a remembered wrapper.
               WidgetUtils2.filledButton(this.onConfirm, buttonModifier, false, buttonShape, buttonColors, null, null, buttonPadding, buttonContent, impl, 817889328, 356);
               // Closes the column only; the close icon that follows is still a child of the box.
               impl.endNode();
               BasePainter closeIcon = AdapterBase.loadPainter(com.dalsaren.worldroid.R.drawable.ic_score_close, impl, 0);
               // The icon is aligned to the box's top end, given insets of 14 and sized 26.
               Modifier closeModifier = ColorTokens3.size(WidgetUtils3.paddingWithMask(boxScope.align(base, Defaults3.topEnd), 0.0F, 14.0F, 14.0F, 0.0F, 9), 26.0F);
               boolean cancelChanged = impl.changed(onCancel);
               Object closeAction = impl.rememberedValue();
               if (cancelChanged || closeAction == emptySentinel) {
                  closeAction = new ClickAction2(5, onCancel);
                  impl.updateRememberedValue(closeAction);
               }

               // The semantics wrapper attaches the remembered close action to the icon's
               // modifier, and "close" is the only text label passed to an image in this class.
               WidgetUiUtils.ShowIconWithLabel(closeIcon, "close", SharedUtils.semanticsNode(closeModifier, null, false, (Function0)closeAction, 15), null, null, 0.0F, null, impl, 56, 120);
               // Closes the box opened at the start of this case.
               impl.endNode();
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Uses the same skeleton as case 0 in a 221-high box with a stretched background: a hint
         // near the top and a 45-high two-button row pinned to the bottom centre.
         case 2: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldRun = (changed & 3) != 2;
            Composer impl = (Composer)composer;
            if (impl.shouldExecute(shouldRun, changed & 1)) {
               Modifier boxModifier = ColorTokens3.height(ColorTokens3.fillMaxWidth(WidgetUtils3.symmetricPadding(emptyModifier, 28.0F, 0.0F, 2), 1.0F), 221.0F);
               MeasurePolicy boxPolicy = BoxMeasurePolicy.create(Defaults3.topStart, false);
               int boxHash = Long.hashCode(impl.getCompoundKeyHash());
               CompositionLocalMap boxLocals = impl.getCurrentCompositionLocalMap();
               Modifier boxMaterialized = WidgetUtils4.materializeModifier(impl, boxModifier);
               LocalColorsHolderPlaceholder.companion.getClass();
               ComposeApplier nodeConstructor = ComposeNodeFactory.nodeConstructor;
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeConstructor);
               } else {
                  impl.useNode();
               }

               NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
               WidgetRenderer.setNodeValue(impl, boxPolicy, setMeasurePolicy);
               NodeSetter setLocalMap = ComposeNodeFactory.setLocalMap;
               WidgetRenderer.setNodeValue(impl, boxLocals, setLocalMap);
               Integer boxHashBoxed = boxHash;
               NodeSetter setCompositeKeyHash = ComposeNodeFactory.setCompositeKeyHash;
               WidgetRenderer.setNodeValue(impl, boxHashBoxed, setCompositeKeyHash);
               NodeCallback reuseCheck = ComposeNodeFactory.reuseCheck;
               WidgetRenderer.applyNodeCallback(impl, reuseCheck);
               NodeSetter setModifier = ComposeNodeFactory.setModifier;
               WidgetRenderer.setNodeValue(impl, boxMaterialized, setModifier);
               WidgetUiUtils.ShowIconWithLabel(AdapterBase.loadPainter(com.dalsaren.worldroid.R.drawable.bg_chum_no_friend, impl, 0), null, ColorTokens3.fillMaxSizeModifier, null, ContentScales.fillBounds, 0.0F, null, impl, 25016, 104);
               String hint = MediaComposeUtils.stringResource(com.dalsaren.worldroid.R.string.edit_chum_no_friend_hint, impl);
               long hintColor = ((ColorPalette)impl.consume(LocalColors.current)).primary;
               TextStyle3 hintStyle = TextStyle3.copy(((ExtensionDefaults)impl.consume(TypographyTokens.current)).bodyStyle, 0L, FloatPacker.sp(17), null, null, null, 0L, null, FloatPacker.sp(21), null, null, 16646141);
               // The hint is padded by 27 on three sides and fills the width, with a style copied
               // from the body style at 17 and 21 sp.
               TextComposable.Text(hint, WidgetUtils3.paddingWithMask(ColorTokens3.fillMaxWidth(emptyModifier, 1.0F), 27.0F, 27.0F, 27.0F, 0.0F, 8), hintColor, 0L, null, null, 0L, null, new ResId(3), 0L, 0, false, 5, 0, hintStyle, impl, 48, 24576, 113656);
               // The row is aligned to the box's bottom centre with insets of 26, 26 and 25, so
               // the buttons sit above the card's lower edge rather than following the hint.
               Modifier rowModifier = ColorTokens3.height(ColorTokens3.fillMaxWidth(WidgetUtils3.paddingWithMask(boxScope.align(emptyModifier, Defaults3.bottomCenter), 26.0F, 0.0F, 26.0F, 25.0F, 2), 1.0F), 45.0F);
               RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, Defaults3.centerVertically, impl, 54);
               int rowHash = Long.hashCode(impl.getCompoundKeyHash());
               CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
               Modifier rowMaterialized = WidgetUtils4.materializeModifier(impl, rowModifier);
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeConstructor);
               } else {
                  impl.useNode();
               }

               WidgetRenderer.setNodeValue(impl, rowPolicy, setMeasurePolicy);
               WidgetRenderer.setNodeValue(impl, rowLocals, setLocalMap);
               NodeHashHelper.applyCompositeKeyHash(rowHash, impl, setCompositeKeyHash, impl, reuseCheck);
               WidgetRenderer.setNodeValue(impl, rowMaterialized, setModifier);
               Modifier leftWeight = RowWeight.weight(emptyModifier, 1.0F);
               FillModifier fillMaxHeight = ColorTokens3.fillMaxHeightModifier;
               // The radius of 25 is at least half the 45 row height, so both ends of each button
               // are fully rounded.
               Modifier leftButtonModifier = WidgetRenderer.border(LottieAnimationKt.background(leftWeight.then(fillMaxHeight), BaseColors.surface, RoundedCorners.rounded(25.0F)), 1.0F, ColorTokens2.outline, RoundedCorners.rounded(25.0F));
               boolean cancelChanged = impl.changed(onCancel);
               Object cancelAction = impl.rememberedValue();
               if (cancelChanged || cancelAction == emptySentinel) {
                  // Uses the same remember pattern as case 0, with ClickAction2 wrappers in place
                  // of IndexedAction.
                  cancelAction = new ClickAction2(20, onCancel);
                  impl.updateRememberedValue(cancelAction);
               }

               WidgetUtils2.button((Function0)cancelAction, leftButtonModifier, false, null, null, null, null, SmartwatchContent.cancelContent, impl, 805306368, 508);
               Spacers.Spacer(impl, ColorTokens3.width(emptyModifier, 15.0F));
               Modifier rightButtonModifier = LottieAnimationKt.background(RowWeight.weight(emptyModifier, 1.0F).then(fillMaxHeight), ColorTokens2.accent, RoundedCorners.rounded(25.0F));
               boolean confirmChanged = impl.changed(onConfirm);
               Object confirmAction = impl.rememberedValue();
               if (confirmChanged || confirmAction == emptySentinel) {
                  confirmAction = new ClickAction2(21, onConfirm);
                  impl.updateRememberedValue(confirmAction);
               }

               WidgetUtils2.button((Function0)confirmAction, rightButtonModifier, false, null, null, null, null, SmartwatchContent.confirmContent, impl, 805306368, 508);
               // Closes the row and then the box.
               impl.endNode();
               impl.endNode();
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         // Draws a box clipped to rounded corners. Its background is sized to the box, and a
         // column inside holds a hint text and a 45-high two-button row.
         case 3: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            Composer impl = (Composer)composer;
            if (impl.shouldExecute(forceFlag, shouldRun)) {
               // Clipping to radius 17 trims the background image and every child to the rounded
               // outline.
               Modifier boxModifier = WidgetUtils7.clip(ColorTokens3.fillMaxWidth(WidgetUtils3.symmetricPadding(emptyModifier, 30.0F, 0.0F, 2), 1.0F), RoundedCorners.rounded(17.0F));
               MeasurePolicy boxPolicy = BoxMeasurePolicy.create(Defaults3.topStart, false);
               int boxHash = Long.hashCode(impl.getCompoundKeyHash());
               CompositionLocalMap boxLocals = impl.getCurrentCompositionLocalMap();
               Modifier boxMaterialized = WidgetUtils4.materializeModifier(impl, boxModifier);
               LocalColorsHolderPlaceholder.companion.getClass();
               ComposeApplier nodeConstructor = ComposeNodeFactory.nodeConstructor;
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeConstructor);
               } else {
                  impl.useNode();
               }

               NodeSetter setMeasurePolicy = ComposeNodeFactory.setMeasurePolicy;
               WidgetRenderer.setNodeValue(impl, boxPolicy, setMeasurePolicy);
               NodeSetter setLocalMap = ComposeNodeFactory.setLocalMap;
               WidgetRenderer.setNodeValue(impl, boxLocals, setLocalMap);
               Integer boxHashBoxed = boxHash;
               NodeSetter setCompositeKeyHash = ComposeNodeFactory.setCompositeKeyHash;
               WidgetRenderer.setNodeValue(impl, boxHashBoxed, setCompositeKeyHash);
               NodeCallback reuseCheck = ComposeNodeFactory.reuseCheck;
               WidgetRenderer.applyNodeCallback(impl, reuseCheck);
               NodeSetter setModifier = ComposeNodeFactory.setModifier;
               WidgetRenderer.setNodeValue(impl, boxMaterialized, setModifier);
               // matchParentSize sizes the image to the box after the box is measured from its
               // other children, so the background never makes the box larger.
               WidgetUiUtils.ShowIconWithLabel(AdapterBase.loadPainter(com.dalsaren.worldroid.R.drawable.bg_unfriend_dialog, impl, 0), null, boxScope.matchParentSize(emptyModifier), null, ContentScales.fillBounds, 0.0F, null, impl, 24632, 104);
               Modifier columnModifier = ColorTokens3.fillMaxWidth(emptyModifier, 1.0F);
               ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, Defaults3.start, impl, 0);
               int columnHash = Long.hashCode(impl.getCompoundKeyHash());
               CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
               Modifier columnMaterialized = WidgetUtils4.materializeModifier(impl, columnModifier);
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeConstructor);
               } else {
                  impl.useNode();
               }

               WidgetRenderer.setNodeValue(impl, columnPolicy, setMeasurePolicy);
               WidgetRenderer.setNodeValue(impl, columnLocals, setLocalMap);
               NodeHashHelper.applyCompositeKeyHash(columnHash, impl, setCompositeKeyHash, impl, reuseCheck);
               WidgetRenderer.setNodeValue(impl, columnMaterialized, setModifier);
               String hint = MediaComposeUtils.stringResource(com.dalsaren.worldroid.R.string.icon_not_installed_hint_content, impl);
               long hintColor = ((ColorPalette)impl.consume(LocalColors.current)).primary;
               TextStyle3 hintStyle = TextStyle3.copy(((ExtensionDefaults)impl.consume(TypographyTokens.current)).bodyStyle, 0L, FloatPacker.sp(17), null, null, null, 0L, null, FloatPacker.sp(19), null, null, 16646141);
               TextComposable.Text(hint, WidgetUtils3.paddingWithMask(ColorTokens3.fillMaxWidth(emptyModifier, 1.0F), 30.0F, 25.0F, 30.0F, 0.0F, 8), hintColor, 0L, null, null, 0L, null, new ResId(3), 0L, 0, false, 0, 0, hintStyle, impl, 48, 0, 130040);
               // The row has insets of 25, 16, 25 and 23 and follows the hint inside the column,
               // so the hint's length decides where the buttons land.
               Modifier rowModifier = ColorTokens3.height(ColorTokens3.fillMaxWidth(WidgetUtils3.padding(emptyModifier, 25.0F, 16.0F, 25.0F, 23.0F), 1.0F), 45.0F);
               RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(startArrangement, Defaults3.centerVertically, impl, 54);
               int rowHash = Long.hashCode(impl.getCompoundKeyHash());
               CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
               Modifier rowMaterialized = WidgetUtils4.materializeModifier(impl, rowModifier);
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeConstructor);
               } else {
                  impl.useNode();
               }

               WidgetRenderer.setNodeValue(impl, rowPolicy, setMeasurePolicy);
               WidgetRenderer.setNodeValue(impl, rowLocals, setLocalMap);
               NodeHashHelper.applyCompositeKeyHash(rowHash, impl, setCompositeKeyHash, impl, reuseCheck);
               WidgetRenderer.setNodeValue(impl, rowMaterialized, setModifier);
               Modifier leftWeight = RowWeight.weight(emptyModifier, 1.0F);
               FillModifier fillMaxHeight = ColorTokens3.fillMaxHeightModifier;
               Modifier leftButtonModifier = WidgetRenderer.border(LottieAnimationKt.background(leftWeight.then(fillMaxHeight), BaseColors.surface, RoundedCorners.rounded(25.0F)), 1.0F, ColorTokens2.outline, RoundedCorners.rounded(25.0F));
               boolean cancelChanged = impl.changed(onCancel);
               Object cancelAction = impl.rememberedValue();
               if (cancelChanged || cancelAction == emptySentinel) {
                  cancelAction = new DialogAction(26, onCancel);
                  impl.updateRememberedValue(cancelAction);
               }

               WidgetUtils2.button((Function0)cancelAction, leftButtonModifier, false, null, null, null, null, IconHintContent.cancelContent, impl, 805306368, 508);
               Spacers.Spacer(impl, ColorTokens3.width(emptyModifier, 20.0F));
               Modifier rightButtonModifier = LottieAnimationKt.background(RowWeight.weight(emptyModifier, 1.0F).then(fillMaxHeight), ColorTokens2.accent, RoundedCorners.rounded(25.0F));
               boolean confirmChanged = impl.changed(onConfirm);
               Object confirmAction = impl.rememberedValue();
               if (confirmChanged || confirmAction == emptySentinel) {
                  confirmAction = new DialogAction(27, onConfirm);
                  impl.updateRememberedValue(confirmAction);
               }

               WidgetUtils2.button((Function0)confirmAction, rightButtonModifier, false, null, null, null, null, IconHintContent.confirmContent, impl, 805306368, 508);
               // No other end call follows in this case, so this single call has to close the row,
               // column and box opened above.
               ComposerEnds.endNodes(impl, true, true, true);
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         case 4: {
            // Delegates to a restart object built from the same callbacks and case number and
            // returns whatever it returns.
            return new ActionButtonsRestart(onCancel, onConfirm, 0, caseIndex).invoke(composerArg, changedArg);
         }
         // Wraps case 0's body in a centred box, inset 35 on both sides, whose content is a
         // rounded surface hosting a new instance of this class with caseIndex 0.
         case 5: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            Composer impl = (Composer)composer;
            if (impl.shouldExecute(forceFlag, shouldRun)) {
               Modifier boxModifier = ColorTokens3.fillMaxWidth(WidgetUtils3.symmetricPadding(emptyModifier, 35.0F, 0.0F, 2), 1.0F);
               // Remembered without any key, so this action is created on the first composition
               // only and never rebuilt, even when the callbacks change.
               Object consumeClick = impl.rememberedValue();
               if (consumeClick == emptySentinel) {
                  consumeClick = new BackgroundTaskFunction(16);
                  impl.updateRememberedValue(consumeClick);
               }

               // The action is attached to the box's modifier before materialization, so it
               // applies to the whole inset area.
               Modifier clickableModifier = SharedUtils.semanticsNode(boxModifier, null, false, (Function0)consumeClick, 14);
               MeasurePolicy boxPolicy = BoxMeasurePolicy.create(Defaults3.center, false);
               int boxHash = Long.hashCode(impl.getCompoundKeyHash());
               CompositionLocalMap boxLocals = impl.getCurrentCompositionLocalMap();
               Modifier boxMaterialized = WidgetUtils4.materializeModifier(impl, clickableModifier);
               LocalColorsHolderPlaceholder.companion.getClass();
               ComposeApplier nodeConstructor = ComposeNodeFactory.nodeConstructor;
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(nodeConstructor);
               } else {
                  impl.useNode();
               }

               WidgetRenderer.setNodeValue(impl, boxPolicy, ComposeNodeFactory.setMeasurePolicy);
               WidgetRenderer.setNodeValue(impl, boxLocals, ComposeNodeFactory.setLocalMap);
               // The int hash is autoboxed in the call here instead of through a separate local as
               // in the other cases.
               WidgetRenderer.setNodeValue(impl, boxHash, ComposeNodeFactory.setCompositeKeyHash);
               WidgetRenderer.applyNodeCallback(impl, ComposeNodeFactory.reuseCheck);
               WidgetRenderer.setNodeValue(impl, boxMaterialized, ComposeNodeFactory.setModifier);
               // The surface fills the width with radius 24. Its content lambda draws case 0 with
               // the same two callbacks, so the inner buttons call the same functions given to
               // this instance.
               SurfaceUtils.Surface(ColorTokens3.fillMaxWidth(emptyModifier, 1.0F), RoundedCorners.rounded(24.0F), 0L, 0L, 0.0F, 0.0F, null,
                     Log2.composableLambda(-528165916, new DialogContentLambda(onCancel, onConfirm, 0), impl), impl, 12582918, 124);
               // Closes the box; the surface manages its own content nodes.
               impl.endNode();
            } else {
               impl.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            // Unlike the other drawn cases, the flags are not inspected here, only cast, which
            // throws if the argument is not an Integer.
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // Reached for any caseIndex other than 0 to 5, negatives included. The flags are
            // handled as in case 4 (moved out to ActionButtonsRestart).
            SmartwatchContent.SubscribeActionButton(onCancel, onConfirm, composer, WidgetRenderUtils.interleaveBits(1));
            return Unit.INSTANCE;
         }
      }
   }

   public DialogContentLambda(Function0 onCancel, Function0 onConfirm, int unusedArg, int caseIndex) {
      this.caseIndex = caseIndex;
      this.onCancel = onCancel;
      this.onConfirm = onConfirm;
   }
}
