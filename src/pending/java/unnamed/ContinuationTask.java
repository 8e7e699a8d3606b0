/*
 * Holds the arguments of one ClickableComposables.clickableItem call and replays that call when
 * invoked with a Composer and a changed-flags value, returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

public final class ContinuationTask implements Function2 {
   // selects which composable the stored arguments belong to
   public final int variant;
   public final Object target;
   public final Object arg1;
   public final Object arg2;
   public final boolean flag;
   public final Object arg3;
   public final Object arg4;
   public final int flags;
   public final int retries;

   @Override
   public final Object invoke(Object changed, Object flags) {
      // The constructor only sets variant 0, so every call takes the default branch.
      switch (this.variant) {
         default: {
            Function0 function = (Function0)this.target;
            Modifier modifier = (Modifier)this.arg1;
            ItemStyle style = (ItemStyle)this.arg2;
            Shape shape = (Shape)this.arg3;
            Function2 content = (Function2)this.arg4;
            Composer arg = (Composer)changed;
            ((Integer)flags).getClass();
            // The stored flags get bit 0 set before interleaveBits, so a stored 6 becomes 7 before
            // the call.
            int interleaveBits = WidgetRenderUtils.interleaveBits(this.flags | 1);
            // retries is passed through unchanged as the last argument.
            ClickableComposables.clickableItem(function, modifier, this.flag, style, shape, content, arg, interleaveBits, this.retries);
            return Unit.INSTANCE;
         }
      }
   }

   public ContinuationTask(Function0 target, Modifier arg1, boolean flag, ItemStyle arg2, Shape arg3, Function2 arg4, int flags, int retries) {
      this.variant = 0;
      this.target = target;
      this.arg1 = arg1;
      this.flag = flag;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
      this.flags = flags;
      this.retries = retries;
   }
}
