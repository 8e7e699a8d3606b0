/*
 * Compose item callback: for a given position it reads the current detail list from a State and
 * renders one wallpaper preview, passing the lock flag and the shared cache through.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function4;

public final class WallpaperDetailRenderer implements Function4 {
   public final boolean isLocked;
   public final ConcurrentHashMap cache;
   public final State detailsState;

   public WallpaperDetailRenderer(boolean isLocked, ConcurrentHashMap cache, State detailsState) {
      this.isLocked = isLocked;
      this.cache = cache;
      this.detailsState = detailsState;
   }

   @Override
   public final Object invoke(Object scope, Object index, Object composer, Object changed) {
      int position = (Integer) index;
      Composer uiComposer = (Composer) composer;
      int changedFlags = (Integer) changed;

      // The list is read from detailsState on every call, so each render sees the latest value;
      // changedFlags >> 3 & 14 shifts the caller's change bits and keeps bits 1 to 3, e.g. 48
      // becomes 6.
      WallpaperScreens.WallpaperPreview(position, (WallPaperResp.Content.Detail) ((List) this.detailsState.getValue()).get(position), this.isLocked, this.cache, uiComposer, changedFlags >> 3 & 14);
      return Unit.INSTANCE;
   }
}
