/*
 * Animator listener whose behaviour depends on kind, with target cast to the matching owner type
 * in each callback. Kind 0 clears the overlay layout's J0 and y0 on cancel or end. Kind 1 restarts
 * a RestartingAnimation when it ends. Kind 2 resets the focus ring's x0 to 1 on cancel. Kind 3
 * ends a Transition and then detaches itself. Kind 4 disables a view and its linked view while the
 * animation runs.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import com.google.android.material.focus.FocusRingDrawable;

// One listener type shared by several owners; kind selects which owner the target is.
public final class AnimationStateListener extends AnimatorListenerAdapter {
   /**
    * kind and target must agree, because a target of the wrong class throws ClassCastException
    * inside the callback.
    */
   public final int kind;
   public final Object target;

   public AnimationStateListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout)target;
            actionBarOverlayLayout.J0 = null;
            actionBarOverlayLayout.y0 = false;
            break;
         case 2:
            super.onAnimationCancel(animator);
            FocusRingDrawable focusRingDrawable = (FocusRingDrawable)target;
            focusRingDrawable.x0 = 1.0f;
            focusRingDrawable.invalidateSelf();
            break;
         case 4:
            EnableLinkedView view = (EnableLinkedView)target;
            view.setEnabled(true);
            view.linkedView.setEnabled(true);
            break;
         default:
            super.onAnimationCancel(animator);
      }
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            ActionBarOverlayLayout actionbaroverlaylayout = (ActionBarOverlayLayout)target;
            actionbaroverlaylayout.J0 = null;
            actionbaroverlaylayout.y0 = false;
            return;
         case 1:
            RestartingAnimation animation = (RestartingAnimation)target;
            // prepareRestart runs before start, so the animation starts over each time it ends.
            animation.prepareRestart();
            animation.animator.start();
            return;
         case 3:
            ((Transition)target).end();
            // Removing the listener after ending keeps later runs of the same animator from ending
            // the transition again.
            animator.removeListener(this);
            return;
         case 4:
            EnableLinkedView view = (EnableLinkedView)target;
            view.setEnabled(true);
            view.linkedView.setEnabled(true);
            return;
         default:
            super.onAnimationEnd(animator);
      }
   }

   @Override
   public void onAnimationStart(Animator animator) {
      switch (this.kind) {
         default:
            super.onAnimationStart(animator);
            break;
         case 4:
            EnableLinkedView view = (EnableLinkedView)this.target;
            // Both views are disabled at start and re-enabled on cancel or end, so neither accepts
            // input while the animation runs.
            view.setEnabled(false);
            view.linkedView.setEnabled(false);
      }

   }
}
