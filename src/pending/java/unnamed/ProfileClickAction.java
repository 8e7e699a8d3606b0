/*
 * Click handler for a SetupsItem. It asks Log2 for an event label for the item's id and, when a
 * label comes back, logs a "c000_profile_cli" event with it. In either case it then runs the
 * item's onClick. The kind value selects a switch branch, and both branches run these same steps.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileClickAction implements Function0 {
   public final int kind;
   public final SetupsItem state;

   public ProfileClickAction(SetupsItem state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            SetupsItem state = this.state;
            String productClickCallback = Log2.eventLabel(state.id);
            // A null label skips logging, but the click still runs.
            if (productClickCallback != null) {
               AnalyticsHolder analytics = AnalyticsEventLogger.analytics;
               AnalyticsEventLogger.logEvent("c000_profile_cli", productClickCallback, null, null, null, null, null, null, null, 508);
            }

            // The click runs only after any analytics event has been logged.
            state.onClick.invoke();
            return Unit.INSTANCE;
         default:
            SetupsItem item = this.state;
            String clickEvent = Log2.eventLabel(item.id);
            if (clickEvent != null) {
               AnalyticsHolder analytics = AnalyticsEventLogger.analytics;
               AnalyticsEventLogger.logEvent("c000_profile_cli", clickEvent, null, null, null, null, null, null, null, 508);
            }

            item.onClick.invoke();
            return Unit.INSTANCE;
      }
   }
}
