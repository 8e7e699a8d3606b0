/*
 * Applies a float animator's value to a holder's view on every frame. Mode 0 sets alpha; any other
 * mode sets X and Y scale together to the same value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final FadeScaleViewHolder owner;

    public FadeScaleAnimatorListener(FadeScaleViewHolder viewHolder, int i) {
        this.mode = i;
        this.owner = viewHolder;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        AnimatedViewHolder holder = this.owner;
        switch (i) {
            case 0:
                // The animator must produce Float values, or this cast throws ClassCastException.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                holder.view.setAlpha(floatValue);
                return;
            default:
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = holder.view;
                view.setScaleX(floatValue2);
                view.setScaleY(floatValue2);
                return;
        }
    }
}
