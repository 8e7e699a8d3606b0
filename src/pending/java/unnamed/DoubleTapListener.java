/*
 * Gesture listener that handles double taps by reading the event's coordinates and returning true,
 * which marks each double tap as handled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
   public final LegacyScrollHelper callback;

   public DoubleTapListener(LegacyScrollHelper callback) {
      super();
      this.callback = callback;
   }

   @Override
   public final boolean onDoubleTap(MotionEvent ev) {
      // Throws NullPointerException if the event is null.
      ev.getClass();
      ev.getX();
      ev.getY();
      return true;
   }
}
