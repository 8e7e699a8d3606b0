/*
 * Converts dp to pixels by multiplying by the display's density.
 */
package display

import android.content.Context
import android.util.DisplayMetrics
import kotlin.math.roundToInt

/** dp to px conversions. */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Float = dp * context.resources.displayMetrics.density

    /**
     * At density 2.75, 10.5 dp gives 28.875 px, which rounds to 29.
     */
    @JvmStatic
    fun dpToPxRounded(dp: Float, metrics: DisplayMetrics): Int = (dp * metrics.density).roundToInt()
}
