/*
 * Animator listener for a Lottie view. When an animation ends and the view's repeat count is 0, it
 * tells the DIY editor view model to enter XML content. Its other callbacks only null-check the
 * animator.
 */
package unnamed;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieEndListener implements Animator.AnimatorListener {
   public final LottieAnimationView animationView;
   public final DiyEditorViewModel viewModel;

   public LottieEndListener(LottieAnimationView animationView, DiyEditorViewModel viewModel) {
      this.animationView = animationView;
      this.viewModel = viewModel;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      animator.getClass();
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      animator.getClass();
      // A view set to repeat, including infinitely, does not advance the editor when a run ends.
      if (this.animationView.getRepeatCount() == 0) {
         this.viewModel.enterXmlContent();
      }

   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
      animator.getClass();
   }

   @Override
   public final void onAnimationStart(Animator animator) {
      animator.getClass();
   }
}
