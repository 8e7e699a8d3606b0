/*
 * Content node that updates its bounds from a rectangle and matrix and draws itself with a shadow
 * paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ShadowDrawable extends ContentNode {
	void updateBounds(RectF bounds, Matrix matrix, boolean flag);

	void draw(Canvas canvas, Matrix matrix, int value, ShadowPaint shadow);
}
