/*
 * Draws a rounded rectangle into a new ARGB_8888 bitmap: first a fill with a linear gradient, then
 * an optional gradient stroke on top. The gradient ends arrive packed in Longs that hold two float
 * bit patterns, with the high 32 bits the x fraction of the width and the low 32 bits the y
 * fraction of the height. renderCapsuleBitmap forwards its arguments unchanged.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

/**
 * The capsule place's picture (createGradientStrokeBitmap, moved out of the WidgetUtils7 grab-bag):
 * CapsuleImageContent calls it as renderCapsuleBitmap.
 */
object StateAndBitmapHelpers {
        /**
         * The bitmap is width by height pixels, and both must be positive for Bitmap.createBitmap
         * to succeed.
         */
        @JvmStatic
        fun createGradientStrokeBitmap(fillColors: IntArray, width: Int, height: Int, srcPoints: Long, dstPoints: Long, cornerRadiusPx: Float, strokeColors: IntArray, strokeSrcPoints: Long, strokeDstPoints: Long, strokeWidthPx: Float): Bitmap {
            val createBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(createBitmap)

            // An infinite fraction stands for the full extent.
            fun f(j2: Long, i: Int): Float = with(java.lang.Float.intBitsToFloat(j2.toInt())) {
                // A fraction of 0.5 with width 200 gives 100; positive infinity gives 200, the
                // whole extent.
                if (this == Float.POSITIVE_INFINITY) i.toFloat() else this * i
            }

            // srcPoints carries the fill's start point and dstPoints its end point, despite the
            // local names: the four values below are passed to LinearGradient as x0, y0, x1, y1.
            val srcX: Float = f(srcPoints shr 32, width)
            val dstX: Float = f(srcPoints and 0xFFFFFFFFL, height)
            val srcY: Float = f(dstPoints shr 32, width)
            val dstY: Float = f(dstPoints and 0xFFFFFFFFL, height)

            Paint().apply {
                isAntiAlias = true
                isDither = true
                isFilterBitmap = true

                shader = when {
                    // With two or more colors, null positions spread them evenly along the
                    // gradient line; CLAMP repeats the end colors beyond the two points.
                    fillColors.size >= 2 -> LinearGradient(srcX, dstX, srcY, dstY, fillColors, null, Shader.TileMode.CLAMP)
                    // With one color both ends are that color, which gives a solid fill; with none
                    // the shader is null and the Paint's own color is used.
                    fillColors.size == 1 -> LinearGradient(srcX, dstX, srcY, dstY, fillColors[0], fillColors[0], Shader.TileMode.CLAMP)
                    else -> null
                }

                // The fill covers the whole bitmap, and its corners are rounded by cornerRadiusPx
                // on both axes.
                canvas.drawRoundRect(RectF(0F, 0F, width.toFloat(), height.toFloat()), cornerRadiusPx, cornerRadiusPx, this)
            }

            // An empty strokeColors array skips the border entirely, so only the fill is drawn.
            if (strokeColors.isNotEmpty()) {
                val strokeStartX: Float = f(strokeSrcPoints shr 32, width)
                val strokeStartY: Float = f(strokeSrcPoints and 0xFFFFFFFFL, height)
                val strokeEndX: Float = f(strokeDstPoints shr 32, width)
                val strokeEndY: Float = f(strokeDstPoints and 0xFFFFFFFFL, height)

                Paint().apply {
                    isAntiAlias = true
                    style = Paint.Style.STROKE
                    strokeWidth = strokeWidthPx

                    shader = when {
                        strokeColors.size >= 2 -> LinearGradient(strokeStartX, strokeStartY, strokeEndX, strokeEndY, strokeColors, null, Shader.TileMode.CLAMP)
                        strokeColors.size == 1 -> LinearGradient(strokeStartX, strokeStartY, strokeEndX, strokeEndY, strokeColors[0], strokeColors[0], Shader.TileMode.CLAMP)
                        else -> null
                    }

                    // The stroke is centered on its path, so the rectangle is inset by half the
                    // stroke width to keep the border inside the bitmap: a 4px stroke on a
                    // 100px-wide bitmap uses x from 2 to 98.
                    canvas.drawRoundRect(RectF(strokeWidthPx / 2.0f, strokeWidthPx / 2.0f, width - (strokeWidthPx / 2.0f), height - (strokeWidthPx / 2.0f)), cornerRadiusPx, cornerRadiusPx, this)
                }
            }
            // The caller owns the returned bitmap; this method keeps no reference to it.
            return createBitmap
        }

        /** The name the capsule place calls createGradientStrokeBitmap by. */
        @JvmStatic
        fun renderCapsuleBitmap(fillColors: IntArray, width: Int, height: Int, srcPoints: Long, dstPoints: Long, cornerRadiusPx: Float, strokeColors: IntArray, strokeSrcPoints: Long, strokeDstPoints: Long, strokeWidthPx: Float): Bitmap =
            createGradientStrokeBitmap(fillColors, width, height, srcPoints, dstPoints, cornerRadiusPx, strokeColors, strokeSrcPoints, strokeDstPoints, strokeWidthPx)
}
