/*
 * Runs an animation on a view that is being removed from its parent, and calls endViewTransition
 * only once drawing has stopped needing it. Every getTransformation call sets pending. run reposts
 * itself while pending keeps being set between posts. Once the wrapped animation finishes, ended
 * is set and the object registers itself with PreDrawHelper on the parent. run then ends the
 * transition and sets done, after which getTransformation returns false.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

public final class ViewRemovalAnimationSet extends AnimationSet implements Runnable {
    public final ViewGroup parent;
    public final View view;
    public boolean done;
    public boolean pending = true;
    public boolean ended;

    public ViewRemovalAnimationSet(Animation anim, ViewGroup parent, View view) {
        super(false);
        this.parent = parent;
        this.view = view;
        addAnimation(anim);
        // The first run is posted at once, so the transition can end even if no frame ever asks
        // for a transformation.
        parent.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation t) {
        pending = true;
        if (ended) {
            // After the animation ends, this keeps reporting true until run has ended the
            // transition, and false after that.
            return !done;
        }
        if (!super.getTransformation(currentTime, t)) {
            ended = true;
            PreDrawHelper.addOnPreDraw(parent, this);
        }
        return true;
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation t, float f) {
        pending = true;
        if (ended) {
            return !done;
        }
        if (!super.getTransformation(currentTime, t, f)) {
            ended = true;
            PreDrawHelper.addOnPreDraw(parent, this);
        }
        return true;
    }

    @Override
    public final void run() {
        // A frame since the last post means the animation may still be drawing, so the flag is
        // cleared and the check is posted again. With no frame since the last post, or once the
        // animation has ended, the transition is ended.
        if (!ended && pending) {
            pending = false;
            parent.post(this);
            return;
        }
        parent.endViewTransition(view);
        done = true;
    }
}
