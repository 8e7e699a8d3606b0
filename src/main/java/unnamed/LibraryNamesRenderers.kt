package unnamed

import androidx.compose.ui.unit.dp
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import com.dalsaren.worldroid.widget.entity.widget.other.Size

// Names the first commit's widget renderers (the calendar bitmap coroutines) call and nothing
// declares, mapped to what the build has.

/** A place's size not known yet (zero): the calendar-week renderer then takes its bitmap's. */
fun Size.Companion.isEmpty(size: Size): Boolean = isUnset(size)

/** Pixels to dp at the app's density. */
fun pxToDp(px: Int): Double = WidgetRenderer.pxToDp(px)

/** A rendered bitmap's pixel side as dp (the calendar coroutine's measured size). */
object AdStringUtil {
    @JvmStatic
    fun toDouble(px: Int): Double = WidgetRenderer.pxToDp(px)
}

/** Glance's Row as the compiled to-do row calls it (content: a compiled RowScope lambda): verticalAlignment 0 top, 1 centre, 2 bottom. */
object AbstractBarcodeWriter {
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun render(
        modifier: androidx.glance.GlanceModifier = androidx.glance.GlanceModifier,
        verticalAlignment: Int = 0,
        content: androidx.compose.runtime.internal.ComposableLambda,
    ) {
        val vertical = when (verticalAlignment) {
            1 -> androidx.glance.layout.Alignment.Vertical.CenterVertically
            2 -> androidx.glance.layout.Alignment.Vertical.Bottom
            else -> androidx.glance.layout.Alignment.Vertical.Top
        }
        androidx.glance.layout.Row(modifier, verticalAlignment = vertical) { content.invoke(this, androidx.compose.runtime.currentComposer, 0) }
    }
}

/** Glance's Image and dp modifiers under the names the compiled widget pieces call. */
object GlanceCalls {
    /** Glance's Image; contentScale 0 crop, 1 fit, 2 fill bounds. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun image(
        provider: androidx.glance.ImageProvider, contentDescription: String?,
        modifier: androidx.glance.GlanceModifier = androidx.glance.GlanceModifier, contentScale: Int = 0,
    ) {
        val scale = when (contentScale) {
            1 -> androidx.glance.layout.ContentScale.Fit
            2 -> androidx.glance.layout.ContentScale.FillBounds
            else -> androidx.glance.layout.ContentScale.Crop
        }
        androidx.glance.Image(provider, contentDescription, modifier, scale)
    }

    @JvmStatic
    fun padding(modifier: androidx.glance.GlanceModifier, horizontal: Float, vertical: Float): androidx.glance.GlanceModifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    @JvmStatic
    fun width(modifier: androidx.glance.GlanceModifier, width: Float): androidx.glance.GlanceModifier = modifier.width(width.dp)

    @JvmStatic
    fun height(modifier: androidx.glance.GlanceModifier, height: Float): androidx.glance.GlanceModifier = modifier.height(height.dp)

    @JvmStatic
    fun size(modifier: androidx.glance.GlanceModifier, width: Float, height: Float): androidx.glance.GlanceModifier =
        modifier.width(width.dp).height(height.dp)
}
