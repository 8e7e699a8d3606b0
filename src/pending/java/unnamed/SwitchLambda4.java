/*
 * Runs one of many small function bodies behind a single two-argument Function2 type, with caseId
 * choosing the body and three captured objects supplying its inputs. Most cases are composable
 * bodies: they read the Composer and an Integer change mask from the two arguments, then either
 * emit UI or call skipToGroupEnd. The other cases do different work with the two arguments: case 8
 * handles a list drag, case 14 takes one scroll step, case 15 forwards a search request, and case
 * 16 measures a tab row. Cases 7, 9 and 10 hand the same captures to other lambda types. The
 * captures are set once by a constructor and are never written again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.dalsaren.worldroid.ui.common.component.ChumTutorialData;
import com.dalsaren.worldroid.ui.subject.install.icon.ThemeIconItem;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;
import com.dalsaren.worldroid.widget.component.glance.ImageAction;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.pager.PagerState;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

// Shared two-argument lambda; caseId selects which composable or callback body runs.
public final class SwitchLambda4 implements Function2 {
   /**
    * Chooses the branch in invoke. Values 0 to 22 have their own case, and any other value runs
    * the default branch.
    */
   public final int caseId;
   /**
    * Read as "first" in invoke. The four-argument constructors take it as their second parameter,
    * so argument order and field numbering differ.
    */
   public final Object capture1;


   /**
    * Read as "second" in invoke. The four-argument constructors take it as their first parameter.
    */
   public final Object capture2;
   /**
    * Read as "third" in invoke. Both four-argument constructors and the five-argument constructor
    * take it as their third parameter.
    */
   public final Object capture3;

   /**
    * Fixes caseId to 18. The case 18 body reads modifier from capture1, list from capture2 and
    * content from capture3. flags is not stored.
    */
   public SwitchLambda4(Modifier modifier, List list, Function2 content, int flags) {
      caseId = 18;
      this.capture1 = modifier;
      this.capture2 = list;
      this.capture3 = content;
   }

   /**
    * Returns Unit.INSTANCE from every case written in this method. Cases 7, 9 and 10 return
    * whatever the delegate lambda returns. A bad capture or argument type fails with a
    * ClassCastException at the cast for that case.
    */
   @Override
   public final Object invoke(Object p1, Object p2) {
      final int caseId = this.caseId;
      // Used only by cases 11 and 12 as the receiver for building sized widget modifiers.
      WidgetScope widgetScope = WidgetScope.INSTANCE;
      // Sentinel that rememberedValue returns when nothing has been stored yet. Cases 0, 3 and 5
      // compare against it to build their remembered callbacks on the first composition.
      MultiModeAdapter empty = ComposeDefaults.EMPTY;
      // Starts at 0 and serves two roles. It is the "do not run" value of the int-typed shouldRun
      // in cases 2, 5 and 12, and it is the starting tab index of the position loop in case
      // 16. Any other start value breaks both.
      int index = 0;
      // Copied into locals once so each case can cast them to its own types.
      Object third = this.capture3;
      Object first = this.capture1;
      Object second = this.capture2;
      switch (caseId) {
         // Builds a tutorial card. A centred full-size box holds a column with the title and
         // subtitle of the current page, a pager, one dot per page and a button.
         case 0: {
            List pages = (List) second;
            PagerState pagerState = (PagerState) first;
            Function0 onClick = (Function0) third;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            // The low two bits equal to 2 mean the caller can skip this body. Bit 0 is passed on
            // as force. Example: changed = 2 gives shouldRun false and force 0; changed = 3 gives
            // shouldRun true and force 1.
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer impl = (Composer) composer;
            // When this is false, skipToGroupEnd keeps the earlier output of this group in place.
            if (impl.shouldExecute(force, shouldRun)) {
               FillModifier fill = SizeModifiers.FILL_MAX_SIZE;
               LayoutPolicy boxPolicy = BoxMeasurePolicy.forAlignment(Alignments.CENTER, false);
               int keyHash = Long.hashCode(impl.getCompoundKeyHash());
               LocalsMap locals = impl.getCurrentCompositionLocalMap();
               Modifier boxModifier = WidgetUtils4.materialize(impl, fill);
               UiNodeFactory.COMPANION.getClass();
               NodeConstructor constructor = UiNodeCompanion.CONSTRUCTOR;
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(constructor);
               } else {
                  impl.useNode();
               }
               NodeSetter setPolicy = UiNodeCompanion.SET_MEASURE_POLICY;
               WidgetRenderer.set(impl, boxPolicy, setPolicy);
               NodeSetter setLocals = UiNodeCompanion.SET_LOCALS;
               WidgetRenderer.set(impl, locals, setLocals);
               Integer keyHashValue = keyHash;
               NodeSetter setKeyHash = UiNodeCompanion.SET_KEY_HASH;
               WidgetRenderer.set(impl, keyHashValue, setKeyHash);
               NodeAction keyHashCheck = UiNodeCompanion.KEY_HASH_CHECK;
               // Runs after the key hash is set so the node sees the new value.
               WidgetRenderer.apply(impl, keyHashCheck);
               NodeSetter setModifier = UiNodeCompanion.SET_MODIFIER;
               WidgetRenderer.set(impl, boxModifier, setModifier);
               ModifierRoot root = ModifierRoot.INSTANCE;
               Modifier fullWidth = SizeModifiers.fillMaxWidth(root, 1.0F);
               CompositionLocalKey colorsLocal = AppColorLocals.LOCAL_COLORS;
               // The background and the clip use the same rounded-top shape, so the surface colour
               // is clipped to those corners.
               Modifier cardModifier = SurfaceUtils.clip(LottieAnimationKt.background(fullWidth,
                     ((AppColorScheme) impl.consume(colorsLocal)).surfaceColor, RoundedShapes.roundedTop(6.0F, 6.0F, 12)),
                     RoundedShapes.roundedTop(6.0F, 6.0F, 12));
               HorizontalAlignment horizontalAlignment = Alignments.CENTER_HORIZONTALLY;
               ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, horizontalAlignment, impl, 48);
               int columnKeyHash = Long.hashCode(impl.getCompoundKeyHash());
               LocalsMap columnLocals = impl.getCurrentCompositionLocalMap();
               Modifier columnModifier = WidgetUtils4.materialize(impl, cardModifier);
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(constructor);
               } else {
                  impl.useNode();
               }
               WidgetRenderer.set(impl, columnPolicy, setPolicy);
               WidgetRenderer.set(impl, columnLocals, setLocals);
               NodeUpdates.updateKeyHash(columnKeyHash, impl, setKeyHash, impl, keyHashCheck);
               WidgetRenderer.set(impl, columnModifier, setModifier);
               Spacers.spacer(impl, SizeModifiers.height(root, 23.0F));
               // pagerState.currentPage() must be a valid index into pages. An empty list or an
               // out-of-range page throws here. Title and subtitle are looked up again on each
               // recomposition, so they follow the pager.
               String title = MediaComposeUtils.getStringResource(
                     ((ChumTutorialData) pages.get(pagerState.currentPage())).getTitleId(), impl);
               long titleColor = ((AppColorScheme) impl.consume(colorsLocal)).primaryColor;
               CompositionLocalKey typographyLocal = AppTypographyLocals.LOCAL_TYPOGRAPHY;
               TextSettingProvider titleStyle = TextSettingProvider.copyStyle(
                     ((AppTypography) impl.consume(typographyLocal)).titleStyle, 0L, TextUnits.sp(17), null, null, null,
                     0L, null, TextUnits.sp(21), null, null, 16646141);
               TextComponents.text(title, Paddings.symmetric(root, 15.0F, 0.0F, 2), titleColor, 0L, null, null, 0L,
                     null, null, 0L, 2, false, 1, 0, titleStyle, impl, 48, 24960, 110584);
               Spacers.spacer(impl, SizeModifiers.height(root, 15.0F));
               String subtitle = MediaComposeUtils.getStringResource(
                     ((ChumTutorialData) pages.get(pagerState.currentPage())).getSubtitleId(), impl);
               long subtitleColor = ((AppColorScheme) impl.consume(colorsLocal)).secondaryColor;
               TextSettingProvider subtitleStyle = TextSettingProvider.copyStyle(
                     ((AppTypography) impl.consume(typographyLocal)).bodyStyle, 0L, TextUnits.sp(12), null, null, null,
                     0L, null, TextUnits.sp(14), null, null, 16646141);
               TextComponents.text(subtitle, Paddings.symmetric(root, 15.0F, 0.0F, 2), subtitleColor, 0L, null, null,
                     0L, null, null, 0L, 2, false, 3, 3, subtitleStyle, impl, 48, 221568, 77816);
               Spacers.spacer(impl, SizeModifiers.height(root, 5.0F));
               Modifier pagerModifier = SizeModifiers.fillMaxWidth(root, 1.0F);
               // The page content lambda gets the same pages list through LambdaSwitchFunction, so
               // pager pages and dots come from one source.
               CalendarRenderer.renderPager(0.0F, 0, 48, 16380, null, null,
                     Log2.composableLambda(-1821981463, new LambdaSwitchFunction(0, pages), impl), impl, null, null,
                     pagerModifier, null, null, pagerState, null, null, false);
               Spacers.spacer(impl, SizeModifiers.height(root, 19.0F));
               RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.CENTER, Alignments.CENTER_VERTICALLY, impl, 6);
               int rowKeyHash = Long.hashCode(impl.getCompoundKeyHash());
               LocalsMap rowLocals = impl.getCurrentCompositionLocalMap();
               Modifier rowModifier = WidgetUtils4.materialize(impl, root);
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(constructor);
               } else {
                  impl.useNode();
               }
               WidgetRenderer.set(impl, rowPolicy, setPolicy);
               WidgetRenderer.set(impl, rowLocals, setLocals);
               NodeUpdates.updateKeyHash(rowKeyHash, impl, setKeyHash, impl, keyHashCheck);
               WidgetRenderer.set(impl, rowModifier, setModifier);
               // Wraps the loop in a replace group so that a change in the number of pages
               // replaces the dot group instead of misaligning its slots.
               impl.startReplaceGroup(-1861667065);
               int size = pages.size();
               // One indicator dot per page, highlighted for the current page.
               for (int page = 0; page < size; page++) {
                  // Example: with 3 pages and page 1 current, dots 0 and 2 get INACTIVE and dot 1
                  // gets ACTIVE.
                  long dotColor = pagerState.currentPage() == page ? ColorHolder.ACTIVE : ColorTokens2.INACTIVE;
                  BoxMeasurePolicy.box(LottieAnimationKt.background(SizeModifiers.size(Paddings.all(root, 4.0F), 7.0F),
                        dotColor, RoundedShapes.rounded(3.5F)), impl, 0);
               }
               impl.endReplaceGroup();
               impl.endNode();
               Spacers.spacer(impl, SizeModifiers.height(root, 18.0F));
               CompositionLocalKey colors;
               // Button colours taken from the scheme in this order: primary, surface, secondary,
               // surface.
               ClickHandler buttonColors = new ClickHandler(
                     ((AppColorScheme) impl.consume(colors = AppColorLocals.LOCAL_COLORS)).primaryColor,
                     ((AppColorScheme) impl.consume(colors)).surfaceColor,
                     ((AppColorScheme) impl.consume(colors)).secondaryColor,
                     ((AppColorScheme) impl.consume(colors)).surfaceColor);
               Modifier buttonModifier = SizeModifiers.fillMaxWidth(Paddings.symmetric(root, 35.0F, 0.0F, 2), 1.0F);
               PaddingSpec buttonPadding = Paddings.values(0.0F, 15.0F, 1);
               // The CallbackLambda wrapper is rebuilt only when onClick changes or on first
               // composition. Otherwise the same wrapper object is passed to the button.
               boolean changedClick = impl.changed(onClick);
               Object remembered = impl.rememberedValue();
               if (changedClick || remembered == empty) {
                  remembered = new CallbackLambda(14, onClick);
                  impl.updateRememberedValue(remembered);
               }
               WidgetUtils2.renderCardSection((Function0) remembered, buttonModifier, false, null, buttonColors, null,
                     buttonPadding, ColorListParser.BUTTON_CONTENT, impl, 817889328, 364);
               Spacers.spacer(impl, SizeModifiers.height(root, 38.0F));
               // Closes the column first and then the box. The three endNode calls in this branch
               // must match the three startReusableNode calls in reverse order.
               impl.endNode();
               impl.endNode();
            } else {
               impl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Picks content from the ordinal of the config mode: 0 pending, 1 active, 2 overlay. Any
         // other ordinal throws from noBranchMatched.
         case 1: {
            Context context = (Context) second;
            HomeScreenViewModel viewModel = (HomeScreenViewModel) first;
            State configState = (State) third;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(force, shouldRun)) {
               int ordinal = ((SubscribeConfig) configState.getValue()).mode.ordinal();
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2) {
                        throw HashHelper.noBranchMatched(impl, 1466438560, false);
                     }
                     // Each mode has its own replace-group key, so a change of mode swaps the
                     // whole subtree instead of reusing slots from another mode.
                     impl.startReplaceGroup(-1784712698);
                     // The parent of the current View must be a DialogWindowHolder, or the cast
                     // throws. A null parent fails at getClass before the cast.
                     ViewParent parent = ((View) impl.consume(AndroidCompositionLocals_androidKt.f)).getParent();
                     parent.getClass();
                     Window window = ((DialogWindowHolder) parent).getDialogWindow();
                     // These window changes run on every recomposition of this branch, before the
                     // dimmed box is emitted.
                     window.clearFlags(2);
                     WidgetRenderUtils2.fitSystemWindows(window, false);
                     // A colour of 0 is fully transparent, so content shows behind both system
                     // bars.
                     window.setStatusBarColor(0);
                     window.setNavigationBarColor(0);
                     // Full-size box with a fixed colour behind the overlay content. The colour
                     // value is given directly here.
                     Modifier dimmed = LottieAnimationKt.background(SizeModifiers.FILL_MAX_SIZE,
                           ColorConverter.fromLong(3422552064L), WidgetUiUtils.RECTANGLE);
                     LayoutPolicy boxPolicy = BoxMeasurePolicy.forAlignment(Alignments.TOP_START, false);
                     int keyHash = Long.hashCode(impl.getCompoundKeyHash());
                     LocalsMap locals = impl.getCurrentCompositionLocalMap();
                     Modifier boxModifier = WidgetUtils4.materialize(impl, dimmed);
                     UiNodeFactory.COMPANION.getClass();
                     NodeConstructor constructor = UiNodeCompanion.CONSTRUCTOR;
                     impl.startReusableNode();
                     if (impl.getInserting()) {
                        impl.createNode(constructor);
                     } else {
                        impl.useNode();
                     }
                     WidgetRenderer.set(impl, boxPolicy, UiNodeCompanion.SET_MEASURE_POLICY);
                     WidgetRenderer.set(impl, locals, UiNodeCompanion.SET_LOCALS);
                     WidgetRenderer.set(impl, keyHash, UiNodeCompanion.SET_KEY_HASH);
                     WidgetRenderer.apply(impl, UiNodeCompanion.KEY_HASH_CHECK);
                     WidgetRenderer.set(impl, boxModifier, UiNodeCompanion.SET_MODIFIER);
                     // The overlay content is the only child of the dimmed box. The endNode on the
                     // next line closes that box before the group ends.
                     ResultKt.overlayContent(context, viewModel, impl, 0);
                     impl.endNode();
                     impl.endReplaceGroup();
                  } else {
                     impl.startReplaceGroup(-1784866768);
                     ResultKt.activeContent(context, viewModel, impl, 0);
                     impl.endReplaceGroup();
                  }
               } else {
                  impl.startReplaceGroup(-1785003664);
                  ResultKt.pendingContent(context, viewModel, impl, 0);
                  impl.endReplaceGroup();
               }
            } else {
               impl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Shows the player on a TextureView surface that fills the given modifier over the
         // scheme's backdrop colour.
         case 2: {
            ModuleScope moduleScope = (ModuleScope) second;
            Modifier modifier = (Modifier) first;
            PlayerHandle player = (PlayerHandle) third;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            // An int stands in for the boolean here. Index is 0 at this point, so an unchanged
            // mask gives 0 and the check below turns it back into false.
            int shouldRun = (changed & 3) != 2 ? 1 : index;
            int force = changed & 1;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(force, shouldRun != 0)) {
               SurfaceUtils.playerSurface(moduleScope, LottieAnimationKt.background(modifier.then(SizeModifiers.FILL_MAX_SIZE),
                     ((AppColorScheme) impl.consume(AppColorLocals.LOCAL_COLORS)).backdropColor, WidgetUiUtils.RECTANGLE),
                     SurfaceType.TextureView, player, 0L, true, false, null, false, false, impl, 196992);
            } else {
               impl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Wraps content in a box that reports its layout through a remembered size callback.
         case 3: {
            Modifier modifier = (Modifier) second;
            MutableState sizeState = (MutableState) first;
            ComposableContent content = (ComposableContent) third;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(force, shouldRun)) {
               Object remembered = impl.rememberedValue();
               // No key is checked, so the callback made on first composition, with the sizeState
               // captured then, is kept for as long as this slot lives.
               if (remembered == empty) {
                  remembered = new LayoutSizeCallback(0, sizeState);
                  impl.updateRememberedValue(remembered);
               }
               Modifier positioned = ControlHelpers.onPositioned(modifier, (Function1) remembered);
               LayoutPolicy boxPolicy = BoxMeasurePolicy.forAlignment(Alignments.TOP_START, true);
               int keyHash = Long.hashCode(impl.getCompoundKeyHash());
               LocalsMap locals = impl.getCurrentCompositionLocalMap();
               Modifier boxModifier = WidgetUtils4.materialize(impl, positioned);
               UiNodeFactory.COMPANION.getClass();
               NodeConstructor constructor = UiNodeCompanion.CONSTRUCTOR;
               impl.startReusableNode();
               if (impl.getInserting()) {
                  impl.createNode(constructor);
               } else {
                  impl.useNode();
               }
               WidgetRenderer.set(impl, boxPolicy, UiNodeCompanion.SET_MEASURE_POLICY);
               WidgetRenderer.set(impl, locals, UiNodeCompanion.SET_LOCALS);
               WidgetRenderer.set(impl, keyHash, UiNodeCompanion.SET_KEY_HASH);
               WidgetRenderer.apply(impl, UiNodeCompanion.KEY_HASH_CHECK);
               WidgetRenderer.set(impl, boxModifier, UiNodeCompanion.SET_MODIFIER);
               // The content runs inside the box node, before the endNode that closes it.
               content.invoke(impl, 0);
               impl.endNode();
            } else {
               impl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Calls labeledIcon directly. The incoming mask is only unboxed, which throws on null. A
         // fixed value from interleaveBits(1) is passed instead.
         case 4: {
            String text = (String) second;
            Integer iconRes = (Integer) first;
            Modifier modifier = (Modifier) third;
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            LabeledIcons.labeledIcon(text, iconRes, modifier, composer, WidgetRenderUtils.interleaveBits(1));
            return Unit.INSTANCE;
         }
         // Shows an item card with a fixed title that navigates on click and lists assets from
         // assetsState.
         case 5: {
            NavHostController navigator = (NavHostController) second;
            Context context = (Context) first;
            State assetsState = (State) third;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            int shouldRun = (changed & 3) != 2 ? 1 : index;
            int force = changed & 1;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(force, shouldRun != 0)) {
               // changedInstance compares by identity, so the NavigatorCallback is rebuilt only
               // when a different navigator object arrives.
               boolean changedNavigator = impl.changedInstance(navigator);
               Object remembered = impl.rememberedValue();
               if (changedNavigator || remembered == empty) {
                  remembered = new NavigatorCallback(navigator, 10);
                  impl.updateRememberedValue(remembered);
               }
               WidgetUtils.ItemCard("Control Center Assets", null, (Function0) remembered,
                     Log2.composableLambda(-332824281, new AssetsContentLambda(1, context, assetsState), impl), impl,
                     3078, 2);
            } else {
               impl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Calls controlItem directly with a fixed mask from interleaveBits(385). p2 is only
         // unboxed.
         case 6: {
            Modifier modifier = (Modifier) second;
            ControlItemData data = (ControlItemData) first;
            ComposableContent content = (ComposableContent) third;
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            ControlItemComposable.controlItem(modifier, data, content, composer, WidgetRenderUtils.interleaveBits(385));
            return Unit.INSTANCE;
         }
         // Builds a new CutoutTopBar with the same captures in the same order on every call and
         // forwards both arguments to it.
         case 7:
            return new CutoutTopBar(second, first, third, 7).invoke(p1, p2);
         // Drag step for a reorderable list. p1 is the pointer change and p2 the packed drag
         // amount. It moves the dragged item, may start a swap with an item it has passed, and may
         // auto-scroll near the viewport edges.
         case 8: {
            AnimationHolder holder = (AnimationHolder) second;
            State scrollJobState = (MutableState) first;
            TaskScope taskScope = (TaskScope) third;
            MutableStateFlow change = (MutableStateFlow) p1;
            Timeout dragAmount = (Timeout) p2;
            change.getClass();
            // The change is consumed before anything else so the drag is not handled again
            // elsewhere.
            change.consume();
            long packed = dragAmount.packedValue;
            DiyState listState = holder.state;
            Timeout.check(packed);
            ImageTransformer offset = holder.offset;
            offset.current();
            offset.current();
            // The upper 32 bits of packed hold the float bits of the horizontal component, which
            // is added to the running offset.
            int xBits = (int) (packed >> 32);
            Float.intBitsToFloat(xBits);
            float currentOffset = offset.current();
            offset.update(Float.intBitsToFloat(xBits) + currentOffset);
            StateCell draggedCell = holder.draggedItem;
            ChangeEvent dragged = (ChangeEvent) draggedCell.getValue();
            Pair pair;
            if (dragged != null) {
               // The dragged item's span before the running offset is applied, from its offset to
               // its offset plus its size.
               pair = new Pair<>(dragged.offset, dragged.offset + dragged.size);
            } else {
               pair = null;
            }
            if (pair != null) {
               int startOffset = ((Number) pair.d).intValue();
               int endOffset = ((Number) pair.e).intValue();
               // Shifts the span by the running offset. Example: offset 80, size 60 and running
               // offset 20 give start 100 and end 160.
               float start = offset.current() + startOffset;
               float end = offset.current() + endOffset;
               Number draggedIndex = holder.draggedIndex();
               ChangeEvent draggedItem;
               if (draggedIndex != null) {
                  int draggedIndexValue = draggedIndex.intValue();
                  List visibleItems = listState.layoutInfo().visibleItems;
                  // Finds the dragged item among the visible items at the dragged index minus the
                  // index read from visibleItems. The result is null when draggedIndex is null.
                  draggedItem = (ChangeEvent) CollectionsKt.I(draggedIndexValue
                        - ((ChangeEvent) CollectionsKt.G(listState.layoutInfo().visibleItems)).index, visibleItems);
               } else {
                  draggedItem = null;
               }
               if (draggedItem != null) {
                  offset.current();
                  Iterable visibleItems = listState.layoutInfo().visibleItems;
                  // Other visible items overlapping the dragged item's current span.
                  ArrayList overlapping = new ArrayList<>();
                  for (Object candidate : visibleItems) {
                     ChangeEvent item = (ChangeEvent) candidate;
                     item.getClass();
                     int itemOffset = item.offset;
                     // Keeps items whose span touches start to end, excluding the dragged item
                     // itself. Example: with start 100 and end 160, an item at 150 with size 50
                     // ends at 200, which is not below 100, and starts at 150, which is not past
                     // 160, so it is kept.
                     if (!(item.size + itemOffset < start) && !(itemOffset > end) && draggedItem.index != item.index) {
                        overlapping.add(candidate);
                     }
                  }
                  // Keep those passed in the drag direction.
                  ArrayList targets = new ArrayList<>();
                  for (Object candidate : overlapping) {
                     ChangeEvent item = (ChangeEvent) candidate;
                     // A positive value means the item has moved forward from its laid-out offset.
                     // It then targets only items whose end it has fully passed. Example: an item
                     // ending at 200 is skipped while end is 160.
                     if (start - draggedItem.offset > 0.0F) {
                        item.getClass();
                        if (!(end > item.offset + item.size)) {
                           continue;
                        }
                     } else if (!(start < item.offset)) {
                        continue;
                     }
                     targets.add(candidate);
                  }
                  ArrayList targetIndices = new ArrayList<>(CollectionUtil.sizeOrDefault(targets));
                  for (ChangeEvent item : (ArrayList<ChangeEvent>) targets) {
                     targetIndices.add(Integer.valueOf(item.index));
                  }
                  targetIndices.toString();
                  // Only the first matching item becomes the target, even when several qualify.
                  ChangeEvent target = (ChangeEvent) CollectionsKt.firstOrNull(targets);
                  if (target != null) {
                     Number fromIndex = holder.draggedIndex();
                     if (fromIndex != null) {
                        int from = fromIndex.intValue();
                        // The swap from the current dragged index to the target runs as a
                        // coroutine in the holder's scope. No swap is launched if the dragged
                        // index has become null.
                        WidgetUiUtils.launch(holder.scope, null, null, new BackgroundTaskLambda(holder, from, target, null), 3);
                     }
                     Integer targetIndex = target.index;
                     holder.targetIndex.setValue(targetIndex);
                  }
               }
            }
            Downloader scrollJob = (Downloader) scrollJobState.getValue();
            Unit result;
            // A scroll job that is still running suppresses a new auto-scroll, so scroll launches
            // do not pile up.
            if (scrollJob != null && scrollJob.isActive()) {
               result = Unit.INSTANCE;
            } else {
               DiyState state = holder.state;
               ChangeEvent current = (ChangeEvent) draggedCell.getValue();
               float scrollAmount;
               if (current != null) {
                  float itemStart = current.offset;
                  float startPosition = offset.current() + itemStart;
                  float itemEnd = current.offset + current.size;
                  float endPosition = offset.current() + itemEnd;
                  Float overscroll;
                  // Auto-scroll when the dragged item passes the viewport edge.
                  if (offset.current() > 0.0F) {
                     float difference = endPosition - state.layoutInfo().viewportEndOffset + 5.0F;
                     overscroll = difference;
                     if (!(difference > 0.0F)) {
                        overscroll = null;
                     }
                  } else if (offset.current() < 0.0F) {
                     // Moving backward: the difference counts only when it is negative. Example:
                     // startPosition 2 with viewportStart 0 gives -3, so it scrolls back by 3.
                     float difference = startPosition - state.layoutInfo().viewportStartOffset - 5.0F;
                     overscroll = difference;
                     if (!(difference < 0.0F)) {
                        overscroll = null;
                     }
                  } else {
                     overscroll = null;
                  }
                  if (overscroll != null) {
                     scrollAmount = overscroll;
                  } else {
                     scrollAmount = 0.0F;
                  }
               } else {
                  scrollAmount = 0.0F;
               }
               Number amount = scrollAmount;
               // A zero amount launches nothing. Any non-zero amount starts an animated scroll by
               // that value in taskScope.
               if (scrollAmount == 0.0F) {
                  amount = null;
               }
               if (amount != null) {
                  float amountValue = amount.floatValue();
                  WidgetUiUtils.launch(taskScope, null, null, new AnimatedValueCoroutine(holder, amountValue, null, 1), 3);
               }
               result = Unit.INSTANCE;
            }
            return result;
         }
         // Like case 7, forwards both arguments to a new PhotoModuleTabs built from the same
         // captures.
         case 9:
            return new PhotoModuleTabs(second, first, third, 9).invoke(p1, p2);
         // Forwards both arguments to a new EditProfileTopBar built from the same captures.
         case 10:
            return new EditProfileTopBar(second, first, third, 10).invoke(p1, p2);
         // Shows a bitmap at the given size on a widget surface. It is made clickable when an
         // action type is set.
         case 11: {
            Bitmap bitmap = (Bitmap) second;
            Size size = (Size) first;
            ImageActionType actionType = (ImageActionType) third;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            boolean shouldRun = (changed & 3) != 2;
            int force = changed & 1;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(force, shouldRun)) {
               BitmapProvider provider = new BitmapProvider(bitmap);
               // The width and height are converted to float for the sized modifier.
               WidgetModifier modifier = WidgetUtils4.sized(widgetScope, (float) size.getWidth(), (float) size.getHeight());
               // Clickable only when an action type is set.
               if (actionType != ImageActionType.none && actionType != ImageActionType.unknown) {
                  KeyValuePair[] pairs = new KeyValuePair[1];
                  String actionName = actionType.name();
                  // The action is sent under ImageAction.ACTION_KEY as its enum name, so renaming
                  // an enum constant changes the value sent.
                  pairs[0] = new KeyValuePair(ImageAction.ACTION_KEY, actionName);
                  Class<ImageAction> callbackClass = ImageAction.class;
                  ParameterMap parameters = ParameterMaps.of(Arrays.copyOf(pairs, 1));
                  CallbackAction action = new CallbackAction(callbackClass, parameters);
                  // The click is added after sizing, on top of the sized modifier.
                  modifier = modifier.then(new ActionModifier(action, 0));
               }
               WidgetRenderUtils2.TextLayoutBox(provider, null, modifier, 0, impl, 48, 16);
            } else {
               impl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Shows the bitmap inside a box sized from holder.value and aligned by alignment.
         // holder.value must be a Size or the cast throws.
         case 12: {
            BitmapHolder holder = (BitmapHolder) second;
            BoxAlignment alignment = (BoxAlignment) first;
            Bitmap bitmap = (Bitmap) third;
            Composer composer = (Composer) p1;
            int changed = (Integer) p2;
            int shouldRun = (changed & 3) != 2 ? 1 : index;
            int force = changed & 1;
            Composer impl = (Composer) composer;
            if (impl.shouldExecute(force, shouldRun != 0)) {
               WidgetBoxes.box(WidgetUtils4.sized(widgetScope, (float) ((Size) holder.value).getWidth(),
                     (float) ((Size) holder.value).getHeight()), alignment,
                     Log2.composableLambda(1877340839, new BitmapImageLambda(11, bitmap), impl), impl, 384, 0);
            } else {
               impl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         // Calls permissionDialog directly with a fixed mask. p2 is only unboxed.
         case 13: {
            Modifier modifier = (Modifier) second;
            DialogState dialogState = (DialogState) first;
            Function1 onResult = (Function1) third;
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            PermissionDialogs.permissionDialog(modifier, dialogState, onResult, composer, WidgetRenderUtils.interleaveBits(1));
            return Unit.INSTANCE;
         }
         // One scroll step toward the absolute value in p1. p2 is only unboxed. previous.value
         // holds the amount already applied.
         case 14: {
            FloatHolder previous = (FloatHolder) second;
            ScrollAnimator animator = (ScrollAnimator) first;
            ScrollSession session = (ScrollSession) third;
            float target = (Float) p1;
            ((Float) p2).getClass();
            // Example: previous 10 and target 25 give a delta of 15. reverseIfNeeded is applied
            // before conversion and again after, so the consumed amount is in the same direction
            // as the delta.
            long delta = animator.toOffset(animator.reverseIfNeeded(target - previous.value));
            ScrollAnimator sessionAnimator = session.animator;
            float consumed = animator.reverseIfNeeded(
                  animator.toFloat(sessionAnimator.performScroll(sessionAnimator.scrollSource, delta, 1)));
            // Only the consumed part is added. If just 5 of 15 is consumed, previous becomes 15
            // and the next step asks for the rest.
            previous.value += consumed;
            return Unit.INSTANCE;
         }
         // Binds rewindable to the dispatcher before the view model handles the request, so the
         // binding exists during handling. The getClass calls throw on a null scope or request.
         case 15: {
            SearchViewModel viewModel = (SearchViewModel) second;
            Rewindable rewindable = (Rewindable) first;
            ThemeDispatcher dispatcher = (ThemeDispatcher) third;
            SearchScope searchScope = (SearchScope) p1;
            SearchRequest request = (SearchRequest) p2;
            searchScope.getClass();
            request.getClass();
            ScopeUtil.bind(rewindable, dispatcher);
            viewModel.handle(searchScope, request);
            return Unit.INSTANCE;
         }
         // Measures a tab row. Tabs share the width equally, all get the tallest tab's height, and
         // indicator bounds are computed for each tab.
         case 16: {
            ComposableContent tabs = (ComposableContent) second;
            Function2 indicator = (Function2) first;
            ComposableContent divider = (ComposableContent) third;
            TabMeasureScope measureScope = (TabMeasureScope) p1;
            LayoutConstraints constraints = (LayoutConstraints) p2;
            int width = LayoutConstraints.maxWidth(constraints.packed);
            List measurables = measureScope.subcompose(TabSlot.Tabs, tabs);
            int count = measurables.size();
            IntHolder tabWidth = new IntHolder(0);
            if (count > 0) {
               // Integer division with no use of the remainder. Example: width 1000 and 3 tabs
               // give 333 each, leaving 1 px empty. With no tabs the width stays 0 and the loops
               // below do nothing.
               tabWidth.value = width / count;
            }
            Number maxHeight = 0;
            int measurableCount = measurables.size();
            for (int i2 = 0; i2 < measurableCount; i2++) {
               CodecBlock measurable = (CodecBlock) measurables.get(i2);
               int currentMax = maxHeight.intValue();
               // The largest value returned for the shared tab width becomes the row height for
               // every tab.
               maxHeight = Math.max(measurable.encode(tabWidth.value), currentMax);
            }
            int height = maxHeight.intValue();
            ArrayList placeables = new ArrayList<>(measurables.size());
            int placeableCount = measurables.size();
            for (int i2 = 0; i2 < placeableCount; i2++) {
               CodecBlock measurable = (CodecBlock) measurables.get(i2);
               int fixedWidth = tabWidth.value;
               // Checks that the size is not negative before building constraints with equal
               // minimum and maximum, which fixes each tab to exactly tabWidth by height.
               if (fixedWidth < 0 || height < 0) {
                  ConstraintChecks.fail("maxWidth must be >= than minWidth,\nmaxHeight must be >= than minHeight,\nminWidth and minHeight must be >= 0");
               }
               placeables.add(measurable.getBlock(ConstraintFactory.create(fixedWidth, fixedWidth, height, height)));
            }
            ArrayList positions = new ArrayList<>(count);
            for (; index < count; index++) {
               // Content width is the smaller of the tab's reported width and tabWidth, in dp,
               // minus the inset on both sides.
               float contentWidth = measureScope.toDp(Math.min(((CodecBlock) measurables.get(index)).getOffset(height), tabWidth.value))
                     - UiComponents.TAB_INSET * 2.0F;
               DpUtilsKt indicatorWidth = new DpUtilsKt(contentWidth);
               DpUtilsKt minWidth = new DpUtilsKt(24.0F);
               // Keeps the indicator at least 24 dp wide. Example: a content width of 14 dp is
               // raised to 24.
               if (indicatorWidth.compareTo(minWidth) < 0) {
                  indicatorWidth = minWidth;
               }
               // The left edge is tabWidth times the tab index in dp, so tabs sit side by side
               // from 0 in list order.
               positions.add(new TabBounds(measureScope.toDp(tabWidth.value) * index, measureScope.toDp(tabWidth.value),
                     indicatorWidth.value));
            }
            int layoutHeight;
            // Lays out width by the tallest height. Placing the tabs, the divider and the
            // indicator at the stored positions is left to TabPlacement.
            return PagedQuery.queryDefault(measureScope, width, layoutHeight = height, new TabPlacement(placeables,
                  measureScope, indicator, tabWidth, constraints, layoutHeight, divider, positions, width));
         }
         // Calls colorPicker directly with a fixed mask from interleaveBits(391). p2 is only
         // unboxed.
         case 17: {
            List colors = (List) second;
            String selected = (String) first;
            Function1 onSelect = (Function1) third;
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            ColorPickerButton.colorPicker(colors, selected, onSelect, composer, WidgetRenderUtils.interleaveBits(391));
            return Unit.INSTANCE;
         }
         // Body for the first constructor. It calls widgetList with a fixed mask from
         // interleaveBits(7).
         case 18: {
            Modifier modifier = (Modifier) first;
            List list = (List) second;
            Function2 content = (Function2) third;
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            WidgetUtils8.widgetList(modifier, list, content, composer, WidgetRenderUtils.interleaveBits(7));
            return Unit.INSTANCE;
         }
         // Calls themeIconItem directly. p2 is only unboxed.
         case 19: {
            ThemeIconItem item = (ThemeIconItem) second;
            Function1 onSelect = (Function1) first;
            Function0 onDismiss = (Function0) third;
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            WidgetRenderer.themeIconItem(item, onSelect, onDismiss, composer, WidgetRenderUtils.interleaveBits(1));
            return Unit.INSTANCE;
         }
         // Calls themeScreen with the navigator, model and callback and a fixed mask.
         case 20: {
            NavHostController navigator = (NavHostController) second;
            EventModel model = (EventModel) first;
            Function1 callback = (Function1) third;
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            ThemeScreens.themeScreen(navigator, model, callback, composer, WidgetRenderUtils.interleaveBits(1));
            return Unit.INSTANCE;
         }
         // Calls installList directly with a fixed mask from interleaveBits(385).
         case 21: {
            List list = (List) second;
            InstallStateViewModel viewModel = (InstallStateViewModel) first;
            Function0 onClose = (Function0) third;
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            WidgetUiUtils.installList(list, viewModel, onClose, composer, WidgetRenderUtils.interleaveBits(385));
            return Unit.INSTANCE;
         }
         // Calls eventList with the navigator, event and callback and a fixed mask.
         case 22: {
            NavHostController navigator = (NavHostController) second;
            LifecycleEvent event = (LifecycleEvent) first;
            Function1 callback = (Function1) third;
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            AppUtils2.eventList(navigator, event, callback, composer, WidgetRenderUtils.interleaveBits(1));
            return Unit.INSTANCE;
         }
         // Handles every caseId not listed above by calling pagedList with the list, the pager
         // state and the callback.
         default: {
            List list = (List) second;
            PagerState pagerState = (PagerState) first;
            Function1 callback = (Function1) third;
            Composer composer = (Composer) p1;
            ((Integer) p2).getClass();
            AppUtils2.pagedList(list, pagerState, callback, composer, WidgetRenderUtils.interleaveBits(1));
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Stores the first parameter as capture2 and the second as capture1. Callers must pass objects
    * in the order that invoke reads them as second, first, third.
    */
   public SwitchLambda4(Object second, Object first, Object third, int caseId) {
      this.caseId = caseId;
      capture2 = second;
      capture1 = first;
      capture3 = third;
   }

   /**
    * Same mapping as the four-argument form. flags is not stored and does not affect behaviour.
    */
   public SwitchLambda4(Object second, Object first, Object third, int flags, int caseId) {
      this.caseId = caseId;
      capture2 = second;
      this.capture1 = first;
      capture3 = third;
   }
}
