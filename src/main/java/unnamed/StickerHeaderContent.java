/*
 * Composable lambda with two modes, chosen by kind. Kind 1 draws a section header with the
 * add-stickers title in the palette accent color. Its action runs a StickerBackAction built from
 * the navigator, and its trailing content is a kind-0 instance of this class. Kind 0 draws a
 * padded, clickable box that holds a pill-shaped save label. A click on the box runs a
 * StickerSaveAction built from the view model, the isSticker state, the coroutine scope and the
 * navigator. Both modes store their click lambda in the composer and rebuild it only when a
 * captured input changes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

public final class StickerHeaderContent implements Function2 {
   /**
    * Selects the branch in invoke: 0 is the save button, and any other value (the second
    * constructor sets 1) is the header.
    */
   public final int kind;
   public final NavHostController navigator;
   public final StickerViewModel viewModel;
   public final State isSticker;
   /**
    * Coroutine scope handed to StickerSaveAction; kind 1 uses it only to build the kind-0 child.
    */
   public final CoroutineScope router;

   /**
    * Builds kind 0, the save button; the header branch creates one of these from its own fields.
    */
   public StickerHeaderContent(StickerViewModel viewModel, State isSticker, CoroutineScope router, NavHostController navigator) {
      this.kind = 0;
      this.viewModel = viewModel;
      this.isSticker = isSticker;
      this.router = router;
      this.navigator = navigator;
   }

   /**
    * Builds kind 1; the MutableState is kept in the isSticker field.
    */
   public StickerHeaderContent(NavHostController navigator, StickerViewModel viewModel, MutableState isSticker, CoroutineScope router) {
      this.kind = 1;
      this.navigator = navigator;
      this.viewModel = viewModel;
      this.isSticker = isSticker;
      this.router = router;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Sentinel that rememberedValue returns when this slot holds nothing yet, which marks the
      // first composition.
      Object empty = ComposerDefaults.EMPTY;
      switch (this.kind) {
         case 0: {
            int changed = (Integer)changedArg;
            // If the low two bits of the changed mask equal 2, no argument changed and the body
            // may be skipped. For example, changed 2 gives false and changed 3 gives true.
            // shouldExecute makes the final decision, with bit 0 passed in as well.
            boolean shouldRun = (changed & 3) != 2;
            Composer composer = (Composer)composerArg;
            if (composer.shouldExecute(shouldRun, changed & 1)) {
               // Only the end edge is padded, by 14.
               Modifier padded = WidgetUtils3.paddingEdges(Modifier.Companion, 0.0F, 0.0F, 14.0F, 0.0F, 11);
               StickerViewModel viewModel = this.viewModel;
               // A change in any of the four captured inputs makes the cached click handler
               // invalid, so the new one sees current values.
               boolean invalid = composer.changedInstance(viewModel);
               State isSticker = this.isSticker;
               invalid = invalid | composer.changed(isSticker);
               CoroutineScope router = this.router;
               invalid = invalid | composer.changedInstance(router);
               NavHostController navigator = this.navigator;
               invalid = composer.changedInstance(navigator) | invalid;
               Object onClick = composer.rememberedValue();
               // Rebuilds the handler on first composition or after an input change; otherwise the
               // same instance is reused.
               if (invalid || onClick == empty) {
                  onClick = new StickerSaveAction(viewModel, isSticker, router, navigator);
                  composer.updateRememberedValue(onClick);
               }

               Modifier clickable = ClickableModifierKt.clickable(padded, (Function0)onClick, 6);
               Alignment center = Defaults3.CENTER;
               // Box measure policy that centers its content.
               MeasurePolicy policy = BoxMeasurePolicy.create(center, false);
               int keyHash = Long.hashCode(composer.getCompoundKeyHash());
               CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ModifierMaterializer.materializeModifier(composer, clickable);
               NodeConstructor constructor = ComposeNodeFactory.CONSTRUCTOR;
               // Opens a layout node, creating it while inserting and reusing the existing one
               // otherwise; it must pair with endNode below.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               // Pushes the measure policy, composition locals, key hash and materialized modifier
               // into the node, with reconcile run before the modifier is set.
               NodeUpdater.set(composer, policy, ComposeNodeFactory.SET_MEASURE_POLICY);
               NodeUpdater.set(composer, locals, ComposeNodeFactory.SET_LOCALS);
               NodeUpdater.set(composer, keyHash, ComposeNodeFactory.SET_KEY_HASH);
               NodeUpdater.reconcile(composer, ComposeNodeFactory.RECONCILE);
               NodeUpdater.set(composer, materialized, ComposeNodeFactory.SET_MODIFIER);
               String label = MediaComposeUtils.stringResource(com.dalsaren.worldroid.R.string.save, composer);
               CompositionLocal colorsKey = LocalColors.KEY;
               // Text and background colors both come from the palette supplied through the
               // LocalColors composition local.
               long textColor = ((ColorPalette)composer.consume(colorsKey)).textColor;
               long fontSize = TextUnits.sp(14);
               Object weight = FontWeight.Companion.getMedium();
               // The label is centered in the box over a 50 percent rounded background, padded by
               // 16 and 5, in medium weight at 14 sp.
               TextComposable.text(label, WidgetUtils3.paddingSymmetric(LottieAnimationKt.background(BoxScopeInstance.INSTANCE.align(Modifier.Companion, center), ((ColorPalette)composer.consume(colorsKey)).backgroundColor, RoundedShapes.percent(50)), 16.0F, 5.0F), textColor, fontSize, weight, null, 0L, null, null, 0L, 0, false, 0, 0, TextStyle.Companion.getDefault(), composer, 1597440, 0, 262056);
               // Closes the node opened by startReusableNode.
               composer.endNode();
            } else {
               // Nothing changed, so the output this group produced before is kept.
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            int changed = (Integer)changedArg;
            boolean shouldRun = (changed & 3) != 2;
            Composer composer = (Composer)composerArg;
            if (composer.shouldExecute(shouldRun, changed & 1)) {
               String title = MediaComposeUtils.stringResource(com.dalsaren.worldroid.R.string.add_stickers, composer);
               // Title color is the palette accent color.
               long accent = composer.consume(LocalColors.KEY).accentColor;
               NavHostController navigator = this.navigator;
               // Only the navigator is captured by the back action, so only it can invalidate the
               // cached lambda.
               boolean invalid = composer.changedInstance(navigator);
               Object onAdd = composer.rememberedValue();
               if (invalid || onAdd == empty) {
                  onAdd = new StickerBackAction(navigator);
                  composer.updateRememberedValue(onAdd);
               }

               // The trailing content is a new kind-0 instance sharing this object's fields,
               // wrapped by rememberLambda under a fixed key.
               WidgetUtils.sectionHeader(title, accent, (Function0)onAdd, ComposableLambdas.rememberLambda(-102165406, new StickerHeaderContent(this.viewModel, this.isSticker, this.router, navigator), composer), composer, 3072, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
