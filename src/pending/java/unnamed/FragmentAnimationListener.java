/*
 * Animation listener that passes the end of a fragment's animation to AnimationEndRunnable. The
 * runnable is posted to the container view instead of running inside the callback, so it runs on a
 * later message-queue pass, after onAnimationEnd returns. The listener holds the fragment,
 * container, view and animation info so the runnable can reach them through this object. Repeat
 * events are ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.Objects;

public final class FragmentAnimationListener implements Animation.AnimationListener {
    public final Fragment fragment;
    public final ViewGroup container;
    public final View view;
    public final AnimationInfo animationInfo;
    
    public FragmentAnimationListener(Fragment fragment, ViewGroup container, View view, AnimationInfo animationInfo) {
        super();
        this.fragment = fragment;
        this.container = container;
        this.view = view;
        this.animationInfo = animationInfo;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The runnable receives this listener, and so reaches the fragment, view and animationInfo
        // through it.
        AnimationEndRunnable runnable = new AnimationEndRunnable(3, this);
        container.post(runnable);

        if (FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(this.fragment);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(this.fragment);
        }
    }
}
