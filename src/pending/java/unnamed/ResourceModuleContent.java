/*
 * Composable lambda that holds a GeniusResp resource module, its load state, a time range, a
 * column count and its callbacks. When invoked, it hands all of these to ResourceModuleUi.render.
 * Constructor parameters map to differently named fields: isLastItem becomes enabled, loadState
 * becomes scope, onClick becomes onSelect and onLongClick becomes onChange.
 */
package unnamed;

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResourceModuleContent implements Function2 {
   public final GeniusResp.GeniusRespItem.BasicModule.Resource resource;
   public final boolean enabled;
   public final LoadState2 scope;
   public final long startTime;
   public final long endTime;
   public final int columnCount;
   public final Function1 onSelect;
   public final Function1 onChange;
   public final Function0 onRetry;
   public final Function1 onDismiss;
   public final Function1 onLoad;
   public final Function1 onError;
   public final Function1 onComplete;

   public ResourceModuleContent(GeniusResp.GeniusRespItem.BasicModule.Resource res, boolean isLastItem, LoadState2 loadState, long startTime, long endTime, int columnCount, Function1 onClick, Function1 onLongClick, Function0 onRetry, Function1 onDismiss, Function1 onLoad, Function1 onError, Function1 onComplete, int changed) {
      this.resource = res;
      this.enabled = isLastItem;
      this.scope = loadState;
      this.startTime = startTime;
      this.endTime = endTime;
      this.columnCount = columnCount;
      this.onSelect = onClick;
      this.onChange = onLongClick;
      this.onRetry = onRetry;
      this.onDismiss = onDismiss;
      this.onLoad = onLoad;
      this.onError = onError;
      this.onComplete = onComplete;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      g91 $composer = (g91)composerArg;
      // The change flags for render come from a fixed constant passed through gz9.L, not from
      // changedArg.
      int $dirty = gz9.L(1572865);
      // Arguments are passed in the same order the constructor takes them.
      ResourceModuleUi.render(this.resource, this.enabled, this.scope, this.startTime, this.endTime, this.columnCount, this.onSelect, this.onChange, this.onRetry, this.onDismiss, this.onLoad, this.onError, this.onComplete, $composer, $dirty);
      return Unit.INSTANCE;
   }
}
