/*
 * Copies each duration scale change from the platform into the DurationScaleState held in the
 * owner's secondary field; if that field holds another type, the cast throws.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final EventLogger owner;

    public DurationScaleListener(EventLogger owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(float f) {
        ((DurationScaleState) this.owner.secondary).durationScale = f;
    }
}
