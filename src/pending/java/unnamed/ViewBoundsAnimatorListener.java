/*
 * Animator listener that holds a view bounds object but overrides no callbacks, so every animator
 * event is ignored.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class ViewBoundsAnimatorListener extends AnimatorListenerAdapter {
   private final ViewBounds mViewBounds;

   public ViewBoundsAnimatorListener(ViewBounds mViewBounds) {
      this.mViewBounds = mViewBounds;
   }
}
