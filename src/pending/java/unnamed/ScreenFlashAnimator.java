/*
 * Drives a screen flash view through FlashListener, with flash and clear sharing the animator and
 * savedAlpha fields. flash saves the value read by ScreenFlashView.a, sets 1 through
 * ScreenFlashView.b, and starts a 0-to-1 ramp-up whose end listener wraps the callback. clear
 * cancels any running animator, sets the view's alpha to 0 and restores the saved value. Before
 * any flash, savedAlpha is 0, so a clear then passes 0 to ScreenFlashView.b.
 */
package unnamed;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ScreenFlashAnimator implements FlashListener {
    public ValueAnimator animator;
    public float savedAlpha;
    public final ScreenFlashView view;

    public ScreenFlashAnimator(ScreenFlashView screenFlashView) {
        this.view = screenFlashView;
    }

    @Override // unnamed.FlashListener
    public final void clear() {
        WidgetUtils4.isLoggable(3, "ScreenFlashView");
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            // Nulling the field means a later clear skips the cancel.
            this.animator = null;
        }
        ScreenFlashView screenFlashView = this.view;
        screenFlashView.setAlpha(0.0f);
        // Restores the value that the last flash saved before it forced 1.0.
        ScreenFlashView.b(screenFlashView, this.savedAlpha);
    }

    @Override // unnamed.FlashListener
    public final void flash(long deadline, FlashCallback flashCallback) {
        WidgetUtils4.isLoggable(3, "ScreenFlashView");
        ScreenFlashView screenFlashView = this.view;
        this.savedAlpha = ScreenFlashView.a(screenFlashView);
        ScreenFlashView.b(screenFlashView, 1.0f);
        ValueAnimator valueAnimator = this.animator;
        // Any earlier ramp-up is cancelled before the new animator replaces it in the field below.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // A null callback fails here, after the saved value and the 1.0 setting have already been
        // applied.
        Objects.requireNonNull(flashCallback);
        DeferredTaskRunner deferredTaskRunner = new DeferredTaskRunner(5, flashCallback);
        WidgetUtils4.isLoggable(3, "ScreenFlashView");
        ValueAnimator rampUp = ValueAnimator.ofFloat(0.0f, 1.0f);
        // The ramp length comes from the view, each animated value is handed to the view by the
        // update listener, and the deferred callback runner is attached through an end listener.
        rampUp.setDuration(screenFlashView.getVisibilityRampUpAnimationDurationMillis());
        rampUp.addUpdateListener(new AnimatorUpdateLambda(4, screenFlashView));
        rampUp.addListener(new AnimationEndListener(deferredTaskRunner));
        rampUp.start();
        this.animator = rampUp;
    }
}
