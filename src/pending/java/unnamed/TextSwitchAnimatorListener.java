/*
 * Finishes a caption swap for its owner: on start the incoming view is made visible at alpha 0,
 * and on end the owner records the final state and drops its animator set, the outgoing view is
 * set INVISIBLE, and the incoming view's offset and alpha are reset.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class TextSwitchAnimatorListener extends AnimatorListenerAdapter {
    public final TextView fadingView;
    public final int finalVisibility;
    public final TextView hiddenView;
    public final int mode;
    public final CaptionController owner;

    public TextSwitchAnimatorListener(CaptionController owner, int finalVisibility, TextView hiddenView, int mode, TextView fadingView) {
        this.owner = owner;
        this.finalVisibility = finalVisibility;
        this.hiddenView = hiddenView;
        this.mode = mode;
        this.fadingView = fadingView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        CaptionController captionController = this.owner;
        captionController.currentState = this.finalVisibility;
        captionController.animatorSet = null;
        TextView tv = this.hiddenView;
        if (tv != null) {
            tv.setVisibility(4);
            // The owner's helper view is emptied only in mode 1, and only when a hidden view was
            // given.
            if (this.mode == 1) {
                TextView helperView = captionController.helperView;
                if (helperView != null) {
                    helperView.setText((CharSequence) null);
                }
            }
        }
        TextView fadingView = this.fadingView;
        if (fadingView != null) {
            // Resets the view to its normal position and full opacity however the animation ended.
            fadingView.setTranslationY(0.0f);
            fadingView.setAlpha(1.0f);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        TextView fadingView = this.fadingView;
        if (fadingView != null) {
            fadingView.setVisibility(0);
            fadingView.setAlpha(0.0f);
        }
    }
}
