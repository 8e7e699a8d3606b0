/*
 * Drawable whose stroke is clipped so that nothing is drawn inside a settable rectangle held in
 * its RectDrawableState.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClipRectDrawable extends ShapeDrawableBase {
    public static final int NO_FLAGS = 0;
    public RectDrawableState state;

    public ClipRectDrawable(ShapeDrawableState shapeState) {
        super(shapeState);
    }

    // Draws the stroke everywhere except inside the clip rectangle.
    @Override
    public final void drawStrokeShape(Canvas canvas) {
        RectDrawableState rectDrawableState = this.state;
        // An empty rectangle clips nothing, so the stroke is drawn directly without a save and
        // restore.
        if (rectDrawableState.bounds.isEmpty()) {
            super.drawStrokeShape(canvas);
            return;
        }
        // save and restore bracket the clip so that it does not carry over into later drawing on
        // the same canvas.
        canvas.save();
        canvas.clipOutRect(rectDrawableState.bounds);
        super.drawStrokeShape(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable mutate() {
        this.state = new RectDrawableState(this.state);
        return this;
    }

    public final void setClipRect(float left, float top, float right, float bottom) {
        RectF rectF = this.state.bounds;
        // Writes into the state's RectF in place and invalidates only when at least one coordinate
        // actually changes.
        if (left != rectF.left || top != rectF.top || right != rectF.right || bottom != rectF.bottom) {
            rectF.set(left, top, right, bottom);
            invalidateSelf();
        }
    }
}
