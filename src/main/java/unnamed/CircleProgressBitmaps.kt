package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import com.dalsaren.worldroid.widget.entity.widget.other.Size

/**
 * A circle progress place's pictures (renderProgressRing and renderProgressArc, moved out of the
 * WidgetUtils grab-bag): the ring of a circle place, the open arc of a gauge.
 */
object CircleProgressBitmaps {
        // Draws a full-circle track and a progress arc with round caps into a square bitmap.
        // Angles start at 270, the top of the canvas, and run clockwise.
        @JvmStatic
        fun renderProgressRing(
            size: Size,
            radius: Float,
            progress: Float,
            strokeWidth: Float,
            colors: IntArray,
            trackColor: Int,
        ): Bitmap {
            // Both dimensions come from size.width, so the bitmap is always square.
            val width = DisplayMetricsUtils.dpToPx(size.width.toFloat())
            val height = DisplayMetricsUtils.dpToPx(size.width.toFloat())
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Progress is a fraction, so 0.5 gives a 180-degree sweep.
            val sweep = progress * 360.0f
            val stroke = DisplayMetricsUtils.density() * strokeWidth
            val radiusPx = DisplayMetricsUtils.density() * radius
            val paint = Paint()
            paint.isAntiAlias = true
            val style = Paint.Style.STROKE
            paint.style = style
            paint.strokeWidth = stroke
            val centerX = (width / 2).toFloat()
            val halfStroke = stroke / 2.0f
            val centerY = (height / 2).toFloat()
            // The oval is inset by half the stroke so the stroke stays inside the radius. Example:
            // width 200, radius 80 and stroke 16 in pixels give bounds 28 to 172.
            val oval = RectF(
                centerX - radiusPx + halfStroke,
                centerY - radiusPx + halfStroke,
                centerX + radiusPx - halfStroke,
                centerY + radiusPx - halfStroke,
            )
            paint.color = trackColor
            // The track is always a full circle regardless of progress.
            canvas.drawArc(oval, 270.0f, 360.0f, false, paint)
            // reset clears the track color and every other setting, so antialias, style, width and
            // cap are set again.
            paint.reset()
            paint.isAntiAlias = true
            paint.style = style
            paint.strokeWidth = stroke
            paint.strokeCap = Paint.Cap.ROUND
            if (colors.size == 0) {
                paint.shader = null
            } else {
                val shader: Shader
                // A single color is drawn through a gradient with the same color at both ends,
                // which is a solid fill.
                if (colors.size == 1) {
                    val color = colors[0]
                    shader = LinearGradient(0.0f, 0.0f, width.toFloat(), height.toFloat(), color, color, Shader.TileMode.CLAMP)
                } else {
                    val sweepCenterX = width / 2.0f
                    val sweepCenterY = height / 2.0f
                    shader = SweepGradient(sweepCenterX, sweepCenterY, colors, null)
                    val matrix = Matrix()
                    // Rotating the sweep gradient by 270 about the center makes its first color
                    // start at the top, where the arc begins.
                    matrix.setRotate(270.0f, sweepCenterX, sweepCenterY)
                    shader.setLocalMatrix(matrix)
                }
                paint.shader = shader
            }
            // Complete progress draws 358 degrees starting at the top, without the cap offset.
            if (progress == 1.0f) {
                canvas.drawArc(oval, 270.0f, sweep - 2.0f, false, paint)
                return bitmap
            }
            // Shift the arc so that the rounded caps stay inside the swept angle.
            val capAngle = (Math.atan2(stroke / 2.0, (width - stroke) / 2.0) * 180.0 / 3.141592653589793).toFloat()
            // Example: stroke 16 and width 200 give atan2(8, 92), about 4.97 degrees. A half-full
            // ring then starts near 274.97 and sweeps about 170.06 degrees.
            canvas.drawArc(oval, 270.0f + capAngle, sweep - 2.0f * capAngle, false, paint)
            return bitmap
        }

        // Draws a partial ring centered on the top of the canvas. A track covers arcFraction of
        // the circle, and the progress arc covers progress of that track from the same start.
        @JvmStatic
        fun renderProgressArc(
            size: Size,
            radius: Float,
            progress: Float,
            strokeWidth: Float,
            progressColor: Int,
            trackColor: Int,
            arcFraction: Float,
        ): Bitmap {
            val width = DisplayMetricsUtils.dpToPx(size.width.toFloat())
            val height = DisplayMetricsUtils.dpToPx(size.width.toFloat())
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // The start is chosen so the arc is symmetric about the top. Example: fraction 0.75
            // starts at 135 and sweeps 270, ending at 45.
            val startAngle = 270.0f - 180.0f * arcFraction
            val sweep = arcFraction * 360.0f
            val stroke = DisplayMetricsUtils.density() * strokeWidth
            val radiusPx = DisplayMetricsUtils.density() * radius
            val paint = Paint()
            paint.isAntiAlias = true
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = stroke
            paint.strokeCap = Paint.Cap.ROUND
            val centerX = (width / 2).toFloat()
            val halfStroke = stroke / 2.0f
            val centerY = (height / 2).toFloat()
            val oval = RectF(
                centerX - radiusPx + halfStroke,
                centerY - radiusPx + halfStroke,
                centerX + radiusPx - halfStroke,
                centerY + radiusPx - halfStroke,
            )
            paint.color = trackColor
            // The track and progress arcs share oval, width and round caps, so the progress arc
            // lies exactly over the track.
            canvas.drawArc(oval, startAngle, sweep, false, paint)
            paint.color = progressColor
            // Example: progress 0.4 of a 270-degree track sweeps 108 degrees.
            canvas.drawArc(oval, startAngle, progress * sweep, false, paint)
            return bitmap
        }
}
