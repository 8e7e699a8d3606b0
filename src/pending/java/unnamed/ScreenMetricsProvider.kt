/*
 * Answers every size request with a square size whose two sides both equal the display's longer
 * side in pixels; for example, 1080×2400 gives 2400×2400. Equality and hashCode depend only on the
 * context.
 */
package unnamed

import android.content.Context
import android.util.DisplayMetrics

public class ScreenMetricsProvider(val context: Context) : SizeProvider {
    override fun create(io: SizeRequest): Any {
        val displayMetrics: DisplayMetrics = context.getResources().getDisplayMetrics()
        val resolution = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = PixelDimension(resolution)
        return SizeSpec(dimension, dimension)
    }

    override fun equals(`object`: Any?): Boolean {
        return if (this === `object`) {
            true
        } else if (`object` !is ScreenMetricsProvider) {
            false
        } else {
            context == `object`.context
        }
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
