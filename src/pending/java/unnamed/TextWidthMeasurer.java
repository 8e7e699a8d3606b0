/*
 * Measures a string's width with its own text paint and caches the result until dirty is set to
 * true again.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextWidthMeasurer {
    public float measuredWidth;
    public final TextPaint textPaint = new TextPaint(1);
    public final MeasureCallback measureCallback = new MeasureCallback(1, this);
    public TextLayoutInfo textLayout = null;
    public boolean dirty = true;
    /**
     * Holds the owner through a weak reference, so this measurer does not keep the owner
     * reachable.
     */
    public WeakReference ownerRef = new WeakReference(null);

    public TextWidthMeasurer(MeasureOwner measureOwner) {
        this.ownerRef = new WeakReference(measureOwner);
    }

    public final float measureTextWidth(String str) {
        // While dirty is false, the cached width is returned whatever string is passed. For
        // example, measuring "ab" and then "abcd" returns the width of "ab" both times.
        if (!this.dirty) {
            return this.measuredWidth;
        }
        Paint textPaint = this.textPaint;
        // A null string measures as 0.
        this.measuredWidth = str == null ? 0.0f : textPaint.measureText((CharSequence) str, 0, str.length());
        if (str != null) {
            Math.abs(textPaint.getFontMetrics().ascent);
        }
        this.dirty = false;
        return this.measuredWidth;
    }
}
