/*
 * Passes a Set to ViewListenerBase; applyDefaults calls notifyListeners with
 * ListenerCallbacks.DEFAULT.
 */
package unnamed;

import java.util.Set;

public final class ConsentConfig extends ViewListenerBase {
   public ConsentConfig(Set outputReceiver) {
      super(outputReceiver);
   }

   public final void applyDefaults() {
      notifyListeners(ListenerCallbacks.DEFAULT);
   }
}
