/*
 * Restartable composable body that re-invokes one of three composables with captured arguments,
 * chosen by kind. Kind 0 calls KeyedPicker.render with an array and a callback. Kind 1 renders a
 * detail sheet for a wallpaper detail. Any other kind draws a Wi-Fi card. The changed argument is
 * ignored; the stored flags, with bit 0 set, go through ChangedFlags.update instead.
 */
package unnamed;

import com.dalsaren.worldroid.control.entity.WifiEntity;
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ThemedLambda implements Function2 {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * Changed mask supplied by the creator and replayed on each call.
    */
   public final int changedFlags;

   /**
    * Arguments are cast by position in invoke, so the creator must store them in the order each
    * kind expects.
    */
   public ThemedLambda(Object first, Object second, Object third, int changedFlags, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            ((KeyedPicker)this.first).render((Object[])this.second, (Function1)this.third, (Composer)composer, ChangedFlags.update(this.changedFlags | 1));
            return Unit.INSTANCE;
         case 1:
            DetailSheet.render((Modifier)this.first, (WallPaperResp.Content.Detail)this.second, (Function0)this.third, (Composer)composer, ChangedFlags.update(this.changedFlags | 1));
            return Unit.INSTANCE;
         default:
            WifiCardComposables.wifiCard((WifiEntity)this.first, (ControlContext)this.second, (Modifier)this.third, (Composer)composer, ChangedFlags.update(this.changedFlags | 1));
            return Unit.INSTANCE;
      }
   }
}
