// Written for the DIY stroke (not first-commit code): the StrokeRenderer StrokeStyleViewModel builds for a picture.
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import kotlin.math.max

/**
 * The renderer for a picture and, when it came from a cutout, the cutout's mask: the canvas is the picture with a
 * quarter of its larger side free on every side for the stroke, and the outline is traced from the mask (else from
 * the picture's visible pixels). The free margin is the renderer's strokeOffset and strokeRadius (the view model's
 * padLeft/padTop). Null without a picture.
 */
fun StrokeRenderer(bitmap: Bitmap?, cutoutMaskBitmap: Bitmap?): StrokeRenderer? {
    if (bitmap == null || bitmap.isRecycled) return null
    val margin = max(bitmap.width, bitmap.height) / 4
    val canvasWidth = bitmap.width + margin * 2
    val canvasHeight = bitmap.height + margin * 2
    val padded = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
    Canvas(padded).drawBitmap(bitmap, margin.toFloat(), margin.toFloat(), null)

    // White where the mask (or the picture) is visible, black elsewhere, as MaskTracer reads masks.
    val source = cutoutMaskBitmap?.takeIf { !it.isRecycled }
        ?.let { Bitmap.createScaledBitmap(it, bitmap.width, bitmap.height, true) } ?: bitmap
    val pixels = IntArray(source.width * source.height)
    source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)
    for (i in pixels.indices) pixels[i] = if (pixels[i] ushr 24 > 127) -1 else -16777216
    val mask = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
    mask.eraseColor(-16777216)
    mask.setPixels(pixels, 0, source.width, margin, margin, source.width, source.height)
    if (source !== bitmap && source !== cutoutMaskBitmap) source.recycle()
    val outline = MaskTracer.extractOutline(mask)
    mask.recycle()
    if (outline == null) {
        padded.recycle()
        return null
    }
    return StrokeRenderer(bitmap, padded, outline, canvasWidth, canvasHeight,
        bitmap.width.toFloat() / max(bitmap.height, 1), margin.toFloat(), margin.toFloat())
}
