/*
 * Holds a text shadow's radius, offset and color and applies it to a LayerPaint. The shadow
 * color's alpha is scaled by an outer alpha, and a scaled alpha of zero removes the shadow layer
 * instead. transform maps the offset and radius through a Matrix using a lazily created buffer.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

public final class ShadowPaint {
    public float shadowRadius = 0.0f;
    public float shadowDx = 0.0f;
    public float shadowDy = 0.0f;
    public int shadowColor = 0;
    public float[] mappedPoints;

    public ShadowPaint(ShadowPaint other) {
        this.shadowRadius = other.shadowRadius;
        this.shadowDx = other.shadowDx;
        this.shadowDy = other.shadowDy;
        this.shadowColor = other.shadowColor;
        // The copy starts without a point buffer, so two copies never share one.
        this.mappedPoints = null;
    }

    public final void applyShadow(int i, LayerPaint paint) {
        int alpha = Color.alpha(this.shadowColor);
        int c = ColorMath.clampAlpha(i);
        Matrix unused = IdentityMatrix.matrix;
        // Scales the color's alpha by the clamped outer alpha and truncates: color alpha 128 with
        // outer alpha 255 gives 128, and with outer alpha 128 gives 64.
        int i1 = (int) ((((alpha / 255.0f) * c) / 255.0f) * 255.0f);
        if (i1 > 0) {
            int argb = Color.argb(i1, Color.red(this.shadowColor), Color.green(this.shadowColor), Color.blue(this.shadowColor));
            // Math.max keeps the radius above zero, because Paint.setShadowLayer removes the layer
            // when the radius is 0.
            paint.setShadowLayer(Math.max(this.shadowRadius, Float.MIN_VALUE), this.shadowDx, this.shadowDy, argb);
            return;
        }
        paint.clearShadowLayer();
    }

    public final void setAlpha(int i) {
        int alpha = Color.alpha(this.shadowColor);
        // Unlike applyShadow, this rounds and changes the stored color permanently: alpha 200 with
        // outer alpha 128 gives round(100.39) = 100.
        this.shadowColor = Color.argb(Math.round((alpha * ColorMath.clampAlpha(i)) / 255.0f), Color.red(this.shadowColor), Color.green(this.shadowColor), Color.blue(this.shadowColor));
    }

    public final void transform(Matrix matrix) {
        float[] points = this.mappedPoints;
        if (points == null) {
            points = new float[2];
            this.mappedPoints = points;
        }
        points[0] = this.shadowDx;
        points[1] = this.shadowDy;
        // mapVectors ignores the matrix's translation, so only scale, rotation and skew change the
        // offset.
        matrix.mapVectors(points);
        float[] points1 = this.mappedPoints;
        this.shadowDx = points1[0];
        this.shadowDy = points1[1];
        this.shadowRadius = matrix.mapRadius(this.shadowRadius);
    }

    public ShadowPaint() {
    }
}
