/*
 * Listener for one move animation that puts a view's translation back on cancel. When the
 * animation ends, it detaches itself and reports the finished move to the owning MoveItemAnimator.
 * The view, offsets, holder and animator are fixed when the listener is created.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimatorCleanupListener extends AnimatorListenerAdapter {
    public final MoveItemAnimator owner;
    public final ItemHolder holder;
    public final int translationX;
    public final View target;
    public final int translationY;
    public final ViewPropertyAnimator animator;

    public AnimatorCleanupListener(MoveItemAnimator owner, ItemHolder itemHolder, int translationX, View view, int translationY, ViewPropertyAnimator viewPropertyAnimator) {
        this.owner = owner;
        this.holder = itemHolder;
        this.translationX = translationX;
        this.target = view;
        this.translationY = translationY;
        this.animator = viewPropertyAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Only the axes whose stored offset is non-zero are reset to 0. The framework still calls
        // onAnimationEnd after a cancel, so the cleanup below runs in both cases.
        int i = this.translationX;
        View view = this.target;
        if (i != 0) {
            view.setTranslationX(0.0f);
        }
        if (this.translationY != 0) {
            view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The listener is cleared before the move is reported, so this object is no longer
        // attached to the ViewPropertyAnimator. The holder is removed from moveAnimations before
        // dispatchFinishedWhenDone is called.
        this.animator.setListener(null);
        MoveItemAnimator owner = this.owner;
        ItemHolder itemHolder = this.holder;
        owner.dispatchMoveFinished(itemHolder);
        owner.moveAnimations.remove(itemHolder);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        owner.getClass();
    }
}
