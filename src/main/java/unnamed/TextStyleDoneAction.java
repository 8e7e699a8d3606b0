package unnamed;

import com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

/**
 * The DIY text style panel's Done (moved out of the pending SaveDiyAction: its kind 0, built by its
 * (viewModel, analytics, name, state) constructor).
 */
public final class TextStyleDoneAction implements Function0 {
   public final DiyWallPaperViewModel viewModel;
   public final Analytics analytics;
   public final String name;
   public final MutableState state;

   public TextStyleDoneAction(DiyWallPaperViewModel viewModel, Analytics analytics, String name, MutableState state) {
      this.viewModel = viewModel;
      this.analytics = analytics;
      this.name = name;
      this.state = state;
   }

   @Override
   public final Object invoke() {
         // Text editing done: the event is tracked before the style is reset and the held state
         // cleared.
            DiyScreenKt.trackWallpaperSection(this.analytics, this.name, "diy_text", "done", null, null, 48);
            this.viewModel.resetStyle();
            this.state.setValue(null);
            return Unit.INSTANCE;
   }
}
