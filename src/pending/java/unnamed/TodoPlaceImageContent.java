package unnamed;

import android.graphics.Bitmap;

import com.dalsaren.worldroid.widget.entity.widget.place.TodoPlaceEntity;

import kotlin.Unit;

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
   public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      zc7 scope = (zc7)scopeArg;
      g91 $composer = (g91)composerArg;
      // Throws NullPointerException if no scope is supplied.
      scope.getClass();
      Bitmap background = this.background;
      // Each branch opens a group with its own key and closes it with r(false), so the null and
      // non-null paths stay balanced.
      if (background == null) {
         fp3 composer = (fp3)$composer;
         composer.i0(1866940481);
         composer.r(false);
      } else {
         fp3 composer = (fp3)$composer;
         composer.i0(1866940482);
         w70 image = new w70(background);
         TodoPlaceEntity todoPlace = this.todoPlace;
         double checkedImageSize = todoPlace.getCheckedImageSize();
         double scale = this.scale;
         // Padding scales with the image size. For example, a size of 12 with scale 1.5 gives 18.
         float paddingVal = (float)(checkedImageSize * scale);
         WidgetScope widgetScope = WidgetScope.INSTANCE;
         WidgetRenderUtils2.TextLayoutBox(image, null, WidgetUtils4.padding(WidgetUtils4.paddingOf(widgetScope, paddingVal), paddingVal), 0, composer, 48, 16);
         // The spacer after the background uses the same scaling, such as 4 × 1.5 = 6.
         float imageSpacing = (float)(todoPlace.getImageSpacing() * scale);
         Log2.spacer(WidgetUtils4.paddingOf(widgetScope, imageSpacing), composer, 0);
         composer.r(false);
      }

      // The overlay is drawn whether or not a background exists. A null overlay draws nothing.
      Bitmap overlay = this.overlay;
      if (overlay == null) {
         fp3 composer = (fp3)$composer;
         composer.i0(1867353618);
         composer.r(false);
      } else {
         fp3 composer = (fp3)$composer;
         composer.i0(1867353619);
         WidgetRenderUtils2.TextLayoutBox(new w70(overlay), null, null, 0, composer, 48, 28);
         composer.r(false);
      }

      return Unit.INSTANCE;
   }
}
