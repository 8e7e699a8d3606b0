/*
 * Draws the optional images of a to-do place inside a Glance widget row. If a background bitmap is
 * present, it is drawn with padding equal to the place's checked image size times the scale,
 * followed by a spacer sized by the place's image spacing times the scale. If an overlay bitmap is
 * present, it is drawn afterwards with no modifier. Each bitmap is handled on its own, so either
 * one, both or neither may appear.
 */
package unnamed;

import android.graphics.Bitmap;

import com.dalsaren.worldroid.widget.entity.widget.place.TodoPlaceEntity;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.glance.GlanceModifier;
import androidx.glance.ImageKt;
import androidx.glance.ImageProvider;
import androidx.glance.layout.SpacerKt;
import androidx.glance.layout.RowScope;

public final class TodoPlaceImageContent implements ComposableFunction3 {
   public final Bitmap background;
   public final Bitmap overlay;
   public final TodoPlaceEntity todoPlace;
   public final double scale;

   public TodoPlaceImageContent(Bitmap background, Bitmap overlay, TodoPlaceEntity todoPlace, double scale) {
      super();
      this.background = background;
      this.overlay = overlay;
      this.todoPlace = todoPlace;
      this.scale = scale;
   }

   @Override
   public final Object renderContent(Object scopeArg, Object composerArg, Object changedArg) {
      RowScope scope = (RowScope)scopeArg;
      Composer $composer = (Composer)composerArg;
      // Throws NullPointerException at once when no row scope is passed.
      scope.getClass();
      Bitmap background = this.background;
      // Each branch opens a group with its own key and closes it, so the null and non-null paths
      // stay balanced.
      if (background == null) {
         Composer composer = $composer;
         composer.startReplaceGroup(1866940481);
         composer.endReplaceGroup();
      } else {
         Composer composer = $composer;
         composer.startReplaceGroup(1866940482);
         ImageProvider image = ImageKt.ImageProvider(background);
         // The place is read only on this path, so it must be non-null whenever a background is
         // set.
         TodoPlaceEntity todoPlace = this.todoPlace;
         double checkedImageSize = todoPlace.getCheckedImageSize();
         double scale = this.scale;
         // The value is scaled in double and then narrowed to float; for example, a checked image
         // size of 10 with scale 1.5 gives 15.
         float paddingVal = (float)(checkedImageSize * scale);
         GlanceModifier.Companion widgetScope = GlanceModifier.Companion;
         GlanceCalls.image(image, null, WidgetUtils4.padding(WidgetUtils4.paddingOf(widgetScope, paddingVal), paddingVal), 0, composer, 48, 16);
         // The spacer that separates the background from the overlay uses the same scale factor as
         // the padding.
         float imageSpacing = (float)(todoPlace.getImageSpacing() * scale);
         SpacerKt.Spacer(WidgetUtils4.paddingOf(widgetScope, imageSpacing), composer, 0, 0);
         composer.endReplaceGroup();
      }

      Bitmap overlay = this.overlay;
      if (overlay == null) {
         Composer composer = $composer;
         composer.startReplaceGroup(1867353618);
         composer.endReplaceGroup();
      } else {
         Composer composer = $composer;
         composer.startReplaceGroup(1867353619);
         // The overlay gets no padding modifier, unlike the background image.
         GlanceCalls.image(ImageKt.ImageProvider(overlay), null, null, 0, composer, 48, 28);
         composer.endReplaceGroup();
      }

      // The composable returns Unit because its only effect is the composition itself.
      return Unit.INSTANCE;
   }
}
