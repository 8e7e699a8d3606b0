/*
 * Click action for the DIY editor with two modes. Kind 0 delegates to TextStyleDoneAction with the
 * same inputs. Kind 1 clears the editor's opened state and resets the view model's load state to
 * INIT. It then asks AdShowManager to show an interstitial for the scene name and analytics id,
 * passing two state updates and a close callback, all bound to the view model.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class SaveDiyAction implements Function0 {
   public final int kind;
   public final DiyEditorViewModel viewModel;
   public final Analytics analytics;
   public final String name;
   public final MutableState state;

   /**
    * Both constructors take the same types; only the order of name and analytics picks the kind,
    * here kind 1.
    */
   public SaveDiyAction(DiyEditorViewModel viewModel, String name, Analytics analytics, MutableState state) {
      this.kind = 1;
      this.viewModel = viewModel;
      this.name = name;
      this.analytics = analytics;
      this.state = state;
   }

   /**
    * Analytics before name selects kind 0.
    */
   public SaveDiyAction(DiyEditorViewModel viewModel, Analytics analytics, String name, MutableState state) {
      this.kind = 0;
      this.viewModel = viewModel;
      this.analytics = analytics;
      this.name = name;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         // Kind 0 (text editing done) moved out: TextStyleDoneAction.java.
         case 0:
            return new TextStyleDoneAction(this.viewModel, this.analytics, this.name, this.state).invoke();
         default:
            MutableState stateHolder = this.state;
            DiyEditorViewModel viewModel = this.viewModel;
            // The opened state is cleared and loading is reset before the interstitial request
            // starts.
            DiyScreenKt.setOpenedState(stateHolder, false);
            viewModel.loadState = ResourceItem.INIT;
            AdShowManager instance = AdShowManager.SECONDARY_INSTANCE;
            String scene = this.name;
            // The analytics id is sent as text.
            String theme = String.valueOf(this.analytics.id);
            InterstitialCallback onClosed = new InterstitialCallback(viewModel, 0);
            // The two state updates differ only in their selector, 0 and 1.
            StateUpdateAction firstUpdate = new StateUpdateAction(viewModel, 0);
            StateUpdateAction secondUpdate = new StateUpdateAction(viewModel, 1);
            AdShowManager.showInterstitial(scene, theme, firstUpdate, secondUpdate, onClosed);
            return Unit.INSTANCE;
      }
   }
}
