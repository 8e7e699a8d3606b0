/*
 * Holds up to five captured values and a kind code, and on invoke runs one of thirteen bodies for
 * kinds 0 to 12, or a URI result handler for any other kind. Each constructor places its arguments
 * into the slots. The matching branch casts the slots back in a fixed order, so a constructor and
 * its branch must agree on what each slot holds. Most branches treat the first argument as the
 * Compose composer and the second as its changed-flags Integer. Some render inline with groups,
 * nodes and remembered callbacks, while others pass the slots on to a single composable function.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.dalsaren.worldroid.control.entity.ControlModel;
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent;
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource;
import com.dalsaren.worldroid.widget.entity.widget.other.Size;
import com.dalsaren.worldroid.widget.entity.widget.place.ImagePlaceEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Implements Function2 so it can be called as a two-argument content lambda. The result is Unit
 * for every kind except 0 and 1, which return whatever their delegate returns.
 */
public final class ComposeLambda implements Function2 {
   /**
    * Values 0 to 12 select a named branch in invoke. Any other value reaches the default handler,
    * which expects a Uri and a List.
    */
   public final int kind;

   /**
    * The five slots are untyped, and their meaning depends on kind. For kind 8, for example, first
    * is a Function0, third an Activity and fourth a ParcelableIntState.
    */
   public final Object first;

   public final Object second;

   public final Object third;

   public final Object fourth;

   public final Object fifth;

   /**
    * Stores the slots in argument order, so callers must pass the captures in the order the chosen
    * branch reads them.
    */
   public ComposeLambda(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   /**
    * Fixes kind 12. Branch 12 reads first to fifth as Long, String, List, Function1 and Function0,
    * which matches this argument order. The flags argument is not stored.
    */
   public ComposeLambda(Long id, String text, List items, Function1 onSelect, Function0 onDismiss, int flags) {
      this.kind = 12;
      this.first = id;
      this.second = text;
      this.third = items;
      this.fourth = onSelect;
      this.fifth = onDismiss;
   }

   /**
    * Fixes kind 6. The third argument goes into fourth and the fourth into third. Branch 6 reads
    * fourth before third, so SubscribeBanner receives the functions in this constructor's argument
    * order.
    */
   public ComposeLambda(Modifier modifier, String text, Function1 fourth, Function1 third, Function1 fifth, int flags) {
      this.kind = 6;
      this.first = modifier;
      this.second = text;
      this.fourth = fourth;
      this.third = third;
      this.fifth = fifth;
   }

   /**
    * The third argument is stored in fifth. Branch 5 reads first, second, fifth, third, fourth,
    * which is this constructor's argument order.
    */
   public ComposeLambda(Object first, Object second, Function0 fifth, ComposableBlock third, ComposableBlock fourth, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.fifth = fifth;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * The second argument is stored in fifth. Branches 4, 9 and 10 read first, fifth, second,
    * third, fourth, which matches this argument order.
    */
   public ComposeLambda(Object first, Function0 fifth, Function0 second, Function0 third, Function0 fourth, int flags, int kind) {
      this.kind = kind;
      this.first = first;
      this.fifth = fifth;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Fixes kind 8. Branch 8 reads fifth, first, second, third, fourth, the same order as these
    * parameters.
    */
   public ComposeLambda(Function0 fifth, Function0 first, Function0 second, Activity third, ParcelableIntState fourth) {
      this.kind = 8;
      this.fifth = fifth;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   @Override
   public final Object invoke(Object value, Object extra) {
      int mode = this.kind;
      // Branches 3, 8 and 11 compare rememberedValue() against this sentinel. When they are equal,
      // nothing is stored in that slot yet, so a new callback is built and remembered.
      MultiModeAdapter multiModeAdapter = ComposeDefaults.EMPTY;
      boolean unchanged = false;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      Object second = this.second;
      Object first = this.first;
      // kind selects which captured composable body runs
      switch (mode) {
         case 0:
            // Kinds 0 and 1 pass value and extra unchanged to a fresh wrapper built from the five
            // slots, and return its result.
            return new ControlEditAddSheetFrame(first, second, third, fourth, fifth).invoke(value, extra);
         case 1:
            return new ThemeResourcesButton(first, second, third, fourth, fifth, 1).invoke(value, extra);
         case 2: {
            Modifier modifier2 = (Modifier) first;
            FriendInfo friendInfo = (FriendInfo) second;
            Function0 function02 = (Function0) fifth;
            Function0 function03 = (Function0) third;
            Function0 function04 = (Function0) fourth;
            ComposerBase composerBase = (ComposerBase) value;
            ((Integer) extra).getClass();
            ClickableModifierKt.FriendItem(modifier2, friendInfo, function02, function03, function04, composerBase, WidgetRenderUtils.interleaveBits(7));
            break;
         }
         case 3: {
            State observableInt2 = (State) first;
            MutableState mutableStateHolder = (MutableState) second;
            ChumShareViewModel chumShareViewModel = (ChumShareViewModel) third;
            NavHostController navigator2 = (NavHostController) fourth;
            State observableInt3 = (State) fifth;
            Composer composer2 = (Composer) value;
            int intValue = ((Integer) extra).intValue();
            // When the low two bits of the changed flags equal 2, no input changed and
            // shouldExecute may return false. The else branch then calls skipToGroupEnd to keep
            // the earlier output. With extra 2, (2 & 3) == 2, so the first argument is false. With
            // extra 0 or 1 it is true.
            if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
               // The first State chooses between an animation and a box with an icon button. Each
               // side opens a replace group with its own key, so switching sides replaces the
               // content rather than reusing the other side's slots.
               if (((Boolean) observableInt2.getValue()).booleanValue()) {
                  composer2.startReplaceGroup(1228728653);
                  // The composition is loaded by rememberComposition from the history.json asset
                  // path and drawn at size 28.
                  WidgetUtils7.LottieAnimation((LottieComposition) BitmapLoader2.rememberComposition(new LottieSpec("lottie/chum/photograph/history.json"), null, composer2, 6, 62).getValue(), ColorTokens3.size(EmptyModifier.INSTANCE, 28.0f), Integer.MAX_VALUE, null, composer2, 1572912, 0, 4194236);
                  composer2.endGroup(false);
               } else {
                  composer2.startReplaceGroup(1229360557);
                  Modifier sized = ColorTokens3.size(EmptyModifier.INSTANCE, 20.0f);
                  Alignment policy = BoxMeasurePolicy.create(Defaults3.TOP_START, false);
                  // The key hash, the local map and the materialized modifier are read from the
                  // surrounding composition before startNode, then written into the node by the
                  // setComposeValue calls below.
                  int keyHash = Long.hashCode(composer2.getCompoundKeyHash());
                  CompositionLocalMap locals = composer2.getCurrentCompositionLocalMap();
                  Modifier materialized = WidgetUtils4.materialize(composer2, sized);
                  ColorsHolder.COMPANION.getClass();
                  ComposeApplier composeApplier2 = ComposeNodeFactory.CONSTRUCTOR;
                  composer2.startNode();
                  // On first composition the node is created from the CONSTRUCTOR factory. On
                  // recomposition the existing node is reused.
                  if (composer2.getInserting()) {
                     composer2.createNode(composeApplier2);
                  } else {
                     composer2.useNode();
                  }
                  WidgetRenderer.setComposeValue(composer2, policy, ComposeNodeFactory.SET_MEASURE_POLICY);
                  WidgetRenderer.setComposeValue(composer2, locals, ComposeNodeFactory.SET_LOCALS);
                  WidgetRenderer.setComposeValue(composer2, keyHash, ComposeNodeFactory.SET_KEY_HASH);
                  WidgetRenderer.recordSideEffect(composer2, ComposeNodeFactory.ON_ATTACH);
                  WidgetRenderer.setComposeValue(composer2, materialized, ComposeNodeFactory.SET_MODIFIER);
                  // The non-short-circuit | makes all three change checks run on every
                  // composition. If any input changed, or nothing is remembered yet, a new
                  // ActionDispatcher is created and remembered.
                  boolean changed = composer2.changed(mutableStateHolder) | composer2.changedInstance(chumShareViewModel) | composer2.changedInstance(navigator2);
                  Object onClick = composer2.rememberedValue();
                  if (changed || onClick == multiModeAdapter) {
                     onClick = new ActionDispatcher(chumShareViewModel, navigator2, mutableStateHolder, 7);
                     composer2.updateRememberedValue(onClick);
                  }
                  // The remembered callback becomes the icon button's click action.
                  IconButtons.iconButton((Function0) onClick, null, false, null, null, AdapterBase.DEFAULT_CONTENT, composer2, 1572864, 62);
                  // A true second State adds a size-5 circle badge in the ALERT colour at the top
                  // end. The false side still opens and closes an empty group with its own key, so
                  // the group structure matches for both outcomes.
                  if (((Boolean) observableInt3.getValue()).booleanValue()) {
                     composer2.startReplaceGroup(-1061394036);
                     AlignmentSpec alignment = Defaults3.TOP_END;
                     BoxMeasurePolicy.box(LottieAnimationKt.background(ColorTokens3.size(ModifierChain.INSTANCE.apply(EmptyModifier.INSTANCE, alignment), 5.0f), ColorTokens2.ALERT, Shapes.CIRCLE), composer2, 0);
                     composer2.endGroup(false);
                  } else {
                     composer2.startReplaceGroup(-1060836656);
                     composer2.endGroup(false);
                  }
                  // endGroup(true) closes the node begun by startNode. endGroup(false) then closes
                  // the replace group opened at the top of this side. Dropping or swapping either
                  // call would leave the composer's groups unbalanced.
                  composer2.endGroup(true);
                  composer2.endGroup(false);
               }
            } else {
               composer2.skipToGroupEnd();
            }
            break;
         }
         case 4: {
            PermissionUiState permissionUiState = (PermissionUiState) first;
            Function0 function03 = (Function0) fifth;
            Function0 function04 = (Function0) second;
            Function0 function05 = (Function0) third;
            Function0 function06 = (Function0) fourth;
            ComposerBase composerBase = (ComposerBase) value;
            ((Integer) extra).getClass();
            PermissionDialogs.PermissionFooterButtons(permissionUiState, function03, function04, function05, function06, composerBase, WidgetRenderUtils.interleaveBits(1));
            break;
         }
         case 5: {
            NavHostController navigator = (NavHostController) first;
            String text = (String) second;
            Function0 function0 = (Function0) fifth;
            ComposableFunction3 composableFunction3 = (ComposableFunction3) third;
            Function2 function2 = (Function2) fourth;
            ComposerBase composerBase = (ComposerBase) value;
            ((Integer) extra).getClass();
            ServiceHelper.content(navigator, text, function0, composableFunction3, function2, composerBase, WidgetRenderUtils.interleaveBits(1));
            break;
         }
         case 6: {
            Modifier modifier = (Modifier) first;
            String text = (String) second;
            Function1 function1 = (Function1) fourth;
            Function1 function12 = (Function1) third;
            Function1 function13 = (Function1) fifth;
            ComposerBase composerBase = (ComposerBase) value;
            ((Integer) extra).getClass();
            ControlCenterUtils.SubscribeBanner(modifier, text, function1, function12, function13, composerBase, WidgetRenderUtils.interleaveBits(1));
            break;
         }
         case 7: {
            SizeHolder sizeHolder = (SizeHolder) first;
            Context context = (Context) second;
            Size size = (Size) third;
            Bitmap bitmap = (Bitmap) fourth;
            ImagePlaceEntity imagePlaceEntity = (ImagePlaceEntity) fifth;
            Composer composer3 = (Composer) value;
            int intValue = ((Integer) extra).intValue();
            if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
               Size size2 = (Size) sizeHolder.value;
               // Builds the widget RemoteViews from this app's package name and the rotate-image
               // layout each time the body runs.
               RemoteViews remoteViews = new RemoteViews(context.getPackageName(), com.dalsaren.worldroid.R.layout.layout_widget_rotate_angel_image);
               int sdkInt = Build.VERSION.SDK_INT;
               // The width and height come from the Size captured in third. They are applied only
               // on API 31 and above, and the setRotation call below has the same guard.
               if (sdkInt >= 31) {
                  RemoteViewsSizing.setWidth(remoteViews, (float) size.getWidth());
                  RemoteViewsSizing.setHeight(remoteViews, (float) size.getHeight());
               }
               remoteViews.setImageViewBitmap(com.dalsaren.worldroid.R.id.iv_rotate, bitmap);
               if (sdkInt >= 31) {
                  // setFloat calls setRotation on the iv_rotate view with the entity's rotation
                  // angle.
                  remoteViews.setFloat(com.dalsaren.worldroid.R.id.iv_rotate, "setRotation", imagePlaceEntity.getRotationAngle());
               }
               // These values come from sizeHolder.value as read during this composition. They are
               // passed to paddingHorizontalVertical and can differ from the Size captured in
               // third.
               float width = (float) size2.getWidth();
               float height = (float) size2.getHeight();
               ChannelFactory.remoteViews(remoteViews, WidgetUtils4.paddingHorizontalVertical(WidgetScope.INSTANCE, width, height), composer3, 0);
            } else {
               composer3.skipToGroupEnd();
            }
            break;
         }
         case 8: {
            Function0 function04 = (Function0) fifth;
            Function0 function05 = (Function0) first;
            Function0 function06 = (Function0) second;
            Activity activity = (Activity) third;
            ParcelableIntState parcelableIntState = (ParcelableIntState) fourth;
            Composer composer4 = (Composer) value;
            int intValue = ((Integer) extra).intValue();
            if (composer4.shouldExecute((intValue & 3) != 2, intValue & 1)) {
               // A stored value of 1 shows the feedback dialog. Any other value shows the score
               // dialog.
               if (parcelableIntState.readValue() == 1) {
                  composer4.startReplaceGroup(-753572972);
                  MediaComposeUtils.FeedbackDialog(function04, function05, function06, composer4, 0);
                  composer4.endGroup(false);
               } else {
                  composer4.startReplaceGroup(-753277170);
                  // The dismiss callback wraps the same ParcelableIntState. It is created only
                  // while nothing is remembered, so later recompositions reuse the first instance.
                  Object onDismiss = composer4.rememberedValue();
                  if (onDismiss == multiModeAdapter) {
                     onDismiss = new IntStateLambda(parcelableIntState, 2);
                     composer4.updateRememberedValue(onDismiss);
                  }
                  MediaComposeUtils.ScoreDialog(activity, (Function0) onDismiss, function04, function05, function06, composer4, 48);
                  composer4.endGroup(false);
               }
            } else {
               composer4.skipToGroupEnd();
            }
            break;
         }
         case 9: {
            Activity activity = (Activity) first;
            Function0 function0 = (Function0) fifth;
            Function0 function02 = (Function0) second;
            Function0 function03 = (Function0) third;
            Function0 function04 = (Function0) fourth;
            ComposerBase composerBase = (ComposerBase) value;
            ((Integer) extra).getClass();
            MediaComposeUtils.ScoreDialog(activity, function0, function02, function03, function04, composerBase, WidgetRenderUtils.interleaveBits(49));
            break;
         }
         case 10: {
            UiState uiState = (UiState) first;
            Function0 function0 = (Function0) fifth;
            Function0 function02 = (Function0) second;
            Function0 function03 = (Function0) third;
            Function0 function04 = (Function0) fourth;
            ComposerBase composerBase = (ComposerBase) value;
            ((Integer) extra).getClass();
            ColorPickerButton.render(uiState, function0, function02, function03, function04, composerBase, WidgetRenderUtils.interleaveBits(1));
            break;
         }
         case 11: {
            Modifier modifier22 = (Modifier) first;
            MutableState mutableStateHolder2 = (MutableState) second;
            ComposableLambdaImpl composableLambda3 = (ComposableLambdaImpl) third;
            ActionSlot actionSlot = (ActionSlot) fourth;
            Function0 function07 = (Function0) fifth;
            Composer composer5 = (Composer) value;
            int intValue = ((Integer) extra).intValue();
            if (composer5.shouldExecute((intValue & 3) != 2, intValue & 1)) {
               // As in branch 8, the StateUpdateLambda over the MutableState is created once and
               // then reused.
               Object onUpdate = composer5.rememberedValue();
               if (onUpdate == multiModeAdapter) {
                  onUpdate = new StateUpdateLambda(19, mutableStateHolder2);
                  composer5.updateRememberedValue(onUpdate);
               }
               // The remembered callback is attached to the captured Modifier before materialize,
               // so the node below receives the wrapped modifier.
               Modifier wrapWithModifier = ControlHelpers.wrapWithModifier(modifier22, (Function1) onUpdate);
               Alignment policy = BoxMeasurePolicy.create(Defaults3.TOP_START, true);
               int keyHash = Long.hashCode(composer5.getCompoundKeyHash());
               CompositionLocalMap locals = composer5.getCurrentCompositionLocalMap();
               Modifier materialized = WidgetUtils4.materialize(composer5, wrapWithModifier);
               ColorsHolder.COMPANION.getClass();
               ComposeApplier composeApplier3 = ComposeNodeFactory.CONSTRUCTOR;
               composer5.startNode();
               if (composer5.getInserting()) {
                  composer5.createNode(composeApplier3);
               } else {
                  composer5.useNode();
               }
               WidgetRenderer.setComposeValue(composer5, policy, ComposeNodeFactory.SET_MEASURE_POLICY);
               WidgetRenderer.setComposeValue(composer5, locals, ComposeNodeFactory.SET_LOCALS);
               WidgetRenderer.setComposeValue(composer5, keyHash, ComposeNodeFactory.SET_KEY_HASH);
               WidgetRenderer.recordSideEffect(composer5, ComposeNodeFactory.ON_ATTACH);
               WidgetRenderer.setComposeValue(composer5, materialized, ComposeNodeFactory.SET_MODIFIER);
               // Content emitted between node setup and endGroup(true) belongs to this node. The
               // captured composable lambda is emitted first, then the action slot rendered with
               // the Function0 from fifth.
               composableLambda3.invoke(composer5, 0);
               actionSlot.render(function07, composer5, 6);
               composer5.endGroup(true);
            } else {
               composer5.skipToGroupEnd();
            }
            break;
         }
         case 12: {
            Long l = (Long) first;
            String text = (String) second;
            List list = (List) third;
            Function1 function1 = (Function1) fourth;
            Function0 function0 = (Function0) fifth;
            ComposerBase composerBase = (ComposerBase) value;
            ((Integer) extra).getClass();
            Dimension.render(l, text, list, function1, function0, composerBase, WidgetRenderUtils.interleaveBits(1));
            break;
         }
         default: {
            // This branch handles every kind outside 0 to 12. Here value must be a Uri and extra a
            // List, and the getClass() calls below reject null for both.
            CoroutineScope coroutineScope2 = (CoroutineScope) first;
            FloatPacker floatPacker = (FloatPacker) second;
            ThemeContent themeContent = (ThemeContent) third;
            CatalogLaunchResource catalogLaunchResource = (CatalogLaunchResource) fourth;
            NavHostController navigator3 = (NavHostController) fifth;
            Uri uri = (Uri) value;
            List list = (List) extra;
            uri.getClass();
            list.getClass();
            // A Uri without a path shows the download_failed toast, and nothing is launched.
            if (uri.getPath() == null) {
               Animator2.showToast(com.dalsaren.worldroid.R.string.download_failed);
            } else {
               Dispatchers2 dispatchers2 = Dispatchers.DEFAULT;
               // Otherwise a coroutine on MainDispatcher runs ThemePreviewNavigation with the
               // captured packer, theme, resource and navigator, plus the received list.
               WidgetUiUtils.launchCoroutineWithDefaults(coroutineScope2, MainDispatcher.INSTANCE, null, new ThemePreviewNavigation(floatPacker, themeContent, list, catalogLaunchResource, navigator3, null), 2);
            }
            break;
         }
      }
      // Every branch except 0 and 1 breaks to this line, so those kinds return Unit.
      return Unit.INSTANCE;
   }
}
