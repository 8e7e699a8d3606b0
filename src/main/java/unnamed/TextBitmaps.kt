package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

/**
 * Written (the first commit's TextPlaceDrawer calls WidgetRenderer.renderTextBitmap, which has no
 * body in the first commit): a widget text place's picture.
 */
object TextBitmaps {
    /**
     * The text in a box of width x height pixels: laid out in typeface at textSize within the
     * paddings, at most maxLines lines (the last one ellipsized), aligned by alignment (0 start,
     * 1 centre, 2 end) and centred vertically, in the first of colors (colour ints or
     * android.graphics.Color; black when none).
     */
    fun render(
        text: String, textSize: Float, colors: List<*>?, typeface: Typeface, width: Int, height: Int,
        paddingX: Float, paddingY: Float, alignment: Int, maxLines: Int,
    ): Bitmap? {
        if (width <= 0 || height <= 0) return null
        val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
            this.typeface = typeface
            this.textSize = textSize
            color = when (val first = colors?.firstOrNull()) {
                is Int -> first
                is android.graphics.Color -> first.toArgb()
                else -> android.graphics.Color.BLACK
            }
        }
        val layoutWidth = (width - 2 * paddingX).toInt().coerceAtLeast(1)
        val align = when (alignment) {
            1 -> Layout.Alignment.ALIGN_CENTER
            2 -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, layoutWidth)
            .setAlignment(align)
            .setMaxLines(maxLines.coerceAtLeast(1))
            .setEllipsize(TextUtils.TruncateAt.END)
            .build()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(paddingX, paddingY + ((height - 2 * paddingY) - layout.height).coerceAtLeast(0f) / 2)
        layout.draw(canvas)
        return bitmap
    }

    /** A component's text alignment as render takes it: "center" 1, "trailing"/"right" 2, else 0. */
    fun alignmentOf(textAlignment: String?): Int = when (textAlignment?.lowercase()) {
        "center" -> 1
        "trailing", "right" -> 2
        else -> 0
    }
}
