package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a view visible while a transition or animation runs and then applies the
 * requested final visibility, suppressing layout of its parent in the meantime.
 */
public final class TransitionVisibilityListener extends AnimatorListenerAdapter
        implements rx8 {

    public final View view;
    public final int visibility;
    public final boolean canSuppress;
    public boolean layoutSuppressed;


    public final ViewGroup parent;

    // Set once the animation has been cancelled.
    public boolean cancelled = false;

    /**
     * The parent is captured once here, and layout is suppressed immediately. Later calls resume
     * this same parent even if the view has been moved to another one.
     */
    public TransitionVisibilityListener(View view, int visibility) {
        this.view = view;
        this.visibility = visibility;
        parent = (ViewGroup) view.getParent();
        canSuppress = true;
        suppressLayout(true);
    }

    public void suppressLayout(boolean suppress) {
        // Suppress or resume layout of the parent while the view's visibility is changing
        if (canSuppress && layoutSuppressed != suppress && parent != null) {
            // The flag is recorded before the parent call, so repeated calls with the same value
            // do nothing and each suppress is matched by at most one resume.
            layoutSuppressed = suppress;
            parent.suppressLayout(suppress);
        }
    }

    // --- transition callbacks
    @Override
    public void a(sx8 transition) {
        transition.z(this);
    }

    @Override
    public void e() {
        suppressLayout(true);
        // Show the view again while the transition runs.
        if (!cancelled) {
            view.setTransitionVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void c(sx8 transition) {
    }

    @Override
    public void b() {
        // Layout resumes before the final visibility is applied. A cancelled run only resumes
        // layout and leaves the transition visibility as it is.
        suppressLayout(false);
        if (!cancelled) {
            view.setTransitionVisibility(visibility);
        }
    }

    @Override
    public void f(sx8 transition) {
    }

    // --- AnimatorListenerAdapter
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            view.setTransitionVisibility(visibility);
        }
        suppressLayout(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // After a cancel, later end callbacks only resume layout and never apply the final
        // visibility.
        cancelled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {
        // A reverse start shows the view again, and invalidating the parent makes it redraw.
        if (isReverse) {
            view.setTransitionVisibility(android.view.View.VISIBLE);
            if (parent != null) {
                parent.invalidate();
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        // A reverse end changes nothing, so layout stays suppressed until a forward end.
        if (!isReverse) {
            if (!cancelled) {
                view.setTransitionVisibility(visibility);
                if (parent != null) {
                    parent.invalidate();
                }
            }
            suppressLayout(false);
        }
    }
}
