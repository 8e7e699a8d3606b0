package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

/**
 * A line of text as a picture trimmed to the text (renderTextBitmap and renderSingleLineTextBitmap,
 * moved out of the WidgetUtils grab-bag): the digital clock place draws its lines with it.
 */
object TextLineBitmaps {
        // Lays text out with StaticLayout and draws it into a bitmap trimmed to the widest line
        // and the layout height, each capped by the requested size minus padding. It gives null
        // for empty text, non-positive sizes or nothing to draw.
        @JvmStatic
        fun renderTextBitmap(
            text: String?,
            textSize: Float,
            colors: List<Int>,
            typeface: Typeface,
            width: Int,
            height: Int,
            letterSpacing: Float,
            lineSpacingExtra: Float,
            maxLines: Int,
            horizontalPadding: Int,
            verticalPadding: Int,
        ): Bitmap? {
            if (text != null && text.length != 0 && width > 0 && height > 0) {
                var maxLineWidth = 0.0f
                if (!(textSize <= 0.0f)) {
                    // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the antialias assignment below repeats
                    // it.
                    val paint = TextPaint(1)
                    paint.textSize = textSize
                    paint.isAntiAlias = true
                    paint.typeface = typeface
                    // letterSpacing on Paint is in ems, so pixel spacing is divided by the text
                    // size. Example: 2 at size 20 gives 0.1.
                    paint.letterSpacing = letterSpacing / textSize
                    var line = 0
                    // An empty list uses a fixed color and one color gives a solid fill. Two or
                    // more colors run as a horizontal gradient across the full requested width,
                    // clamped at the ends.
                    if (colors.isEmpty()) {
                        paint.color = -16777216
                    } else if (colors.size == 1) {
                        paint.color = colors[0]
                    } else {
                        paint.shader = LinearGradient(
                            0.0f, 0.0f, width.toFloat(), 0.0f, colors.toIntArray(), null, Shader.TileMode.CLAMP,
                        )
                    }
                    // Padding is applied on both sides. Example: width 300 with padding 10 leaves
                    // 280 for text.
                    val paddingWidth = horizontalPadding * 2
                    val availableWidth = width - paddingWidth
                    if (availableWidth > 0) {
                        // Lines past maxLines are dropped, and the last kept line is ellipsized at
                        // its end.
                        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, availableWidth)
                            .setLineSpacing(lineSpacingExtra, 1.0f)
                            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                            .setEllipsize(TextUtils.TruncateAt.END)
                            .setMaxLines(maxLines)
                            .build()
                        // getLineMax gives each line's drawn width, and the widest decides the
                        // bitmap width.
                        if (layout.lineCount != 0) {
                            val lineCount = layout.lineCount
                            while (line < lineCount) {
                                maxLineWidth = Math.max(maxLineWidth, layout.getLineMax(line))
                                line++
                            }
                            // Example: a widest line of 120.4 with 280 available gives 120, so the
                            // bitmap is 140 wide including padding.
                            val contentWidth = Math.min(maxLineWidth.toInt(), availableWidth)
                            val layoutHeight = layout.height
                            val paddingHeight = verticalPadding * 2
                            // The layout height is capped at the requested height minus vertical
                            // padding. Lines beyond it fall outside the bitmap and are cut off.
                            val contentHeight = Math.min(layoutHeight, height - paddingHeight)
                            if (contentWidth > 0 && contentHeight > 0) {
                                val bitmapWidth = contentWidth + paddingWidth
                                val bitmapHeight = contentHeight + paddingHeight
                                if (bitmapWidth > 0 && bitmapHeight > 0) {
                                    val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                                    val canvas = Canvas(bitmap)
                                    // Translating by the padding makes the text start inside the
                                    // padded area of the bitmap.
                                    canvas.translate(horizontalPadding.toFloat(), verticalPadding.toFloat())
                                    layout.draw(canvas)
                                    return bitmap
                                }
                            }
                        }
                    }
                }
            }
            return null
        }

        // Single-line variant with no extra spacing and no padding, sharing all null cases with
        // renderTextBitmap.
        @JvmStatic
        fun renderSingleLineTextBitmap(
            text: String?,
            textSize: Float,
            colors: List<Int>,
            typeface: Typeface,
            width: Int,
            height: Int,
        ): Bitmap? {
            return renderTextBitmap(text, textSize, colors, typeface, width, height, 0.0f, 0.0f, 1, 0, 0)
        }
}
