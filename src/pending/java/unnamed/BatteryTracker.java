/*
 * Passes a tag string to LegacyScrollHelper.tag once, when the class loads.
 */
package unnamed;

public abstract class BatteryTracker {
   public static final int chargeState = 0;
   static {
      LegacyScrollHelper.tag("BatteryChrgTracker");
   }
}
