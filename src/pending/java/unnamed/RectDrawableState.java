/*
 * Drawable constant state that carries a RectF and builds ClipRectDrawable instances bound to
 * itself.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RectDrawableState extends DrawableStateBase {
    public final RectF bounds;

    public RectDrawableState(BaseState fill, RectF bounds) {
        super(fill);
        this.bounds = bounds;
    }

    public RectDrawableState(RectDrawableState state) {
        super(state);
        // The copy shares the same RectF, so changes to it show in both states.
        bounds = state.bounds;
    }

    @Override
    public final Drawable newDrawable() {
        ClipRectDrawable drawable = new ClipRectDrawable(this);
        drawable.drawableState = this;
        drawable.invalidateSelf();
        return drawable;
    }
}
