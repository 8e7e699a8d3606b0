/*
 * Holds the arguments of one WallpaperScreens.SwipeGuide call so Compose can run it again. When
 * invoked with a Composer and a changed-flags value, it calls SwipeGuide with the same stored
 * arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback of WallpaperScreens.SwipeGuide (ContinuationTask's variant 1, moved out
 * of that two-variant class with its constructor).
 */
public final class SwipeGuideRestart implements Function2 {
   public final Object target;
   public final Object arg1;
   public final Object arg2;
   public final boolean flag;
   public final Object arg3;
   public final Object arg4;
   public final int flags;
   public final int retries;

   public SwipeGuideRestart(NavHostController target, String arg1, String arg2, boolean flag, EntryType arg3, String arg4, int flags, int retries) {
      this.target = target;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.flag = flag;
      this.arg3 = arg3;
      this.arg4 = arg4;
      this.flags = flags;
      this.retries = retries;
   }

   @Override
   public final Object invoke(Object changed, Object flags) {
            NavHostController navigator = (NavHostController)this.target;
            String args = (String)this.arg1;
            String path = (String)this.arg2;
            EntryType entrypoint = (EntryType)this.arg3;
            String route = (String)this.arg4;
            Composer arg = (Composer)changed;
            ((Integer)flags).getClass();
            // The lowest bit of the stored flags is set first, so 6 becomes 7, before
            // WidgetRenderUtils.interleaveBits converts it.
            int interleaveBits = WidgetRenderUtils.interleaveBits(this.flags | 1);
            boolean bl = this.flag;
            // The Composer comes from the first invoke argument. The retry count is passed through
            // unchanged.
            WallpaperScreens.SwipeGuide(navigator, args, path, bl, entrypoint, route, arg, interleaveBits, this.retries);
            return Unit.INSTANCE;
   }
}
