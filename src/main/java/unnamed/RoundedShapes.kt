package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Foundation's RoundedCornerShape under the names the compiled code calls: a radius in dp, a percent,
 * or top corners (the `$default` form ending in the library's mask of defaulted corners).
 */
object RoundedShapes {
    @JvmField val circle = RoundedCornerShape(50)
    @JvmStatic fun rounded(radius: Float) = RoundedCornerShape(radius.dp)
    @JvmStatic fun circle(percent: Int) = RoundedCornerShape(percent)
    @JvmStatic fun percent(percent: Int) = RoundedCornerShape(percent)
    @JvmStatic fun roundedTop(topStart: Float, topEnd: Float, mask: Int) = RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp)
    @JvmStatic fun roundedTopCorners(topStart: Float, topEnd: Float, mask: Int) = RoundedCornerShape(topStart = topStart.dp, topEnd = topEnd.dp)
}
