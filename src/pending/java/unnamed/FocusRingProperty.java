/*
 * Animatable float property bound to a FocusRingDrawable's x0 field; setting a value stores it and
 * calls invalidateSelf so the drawable redraws with it.
 */
package unnamed;

import android.util.FloatProperty;

import com.google.android.material.focus.FocusRingDrawable;

public final class FocusRingProperty extends FloatProperty {
    @Override
    public final Object get(final Object drawable) {
        return ((FocusRingDrawable) drawable).x0;
    }

    @Override
    public final void setValue(final Object target, final float value) {
        FocusRingDrawable drawable = (FocusRingDrawable) target;
        drawable.x0 = value;
        drawable.invalidateSelf();
    }

    public FocusRingProperty(String name) {
        super(name);
    }
}
