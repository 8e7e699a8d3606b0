/*
 * Library names (obfuscated in the first commit) that control_theme_edit_layout's tile,
 * ControlEditItemKt.PositionedControlItem / DeleteButton, called: the tile now calls the library by
 * its own names (or the project's helpers for Java), and the holders under those names stay for the
 * pending files that still call them; they hand on to the real Compose functions where Java cannot
 * call them itself (value-class names). The ones that call composables with an explicit composer
 * stand in LibraryNamesControlEdit.java (Kotlin cannot pass one).
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Color: Black and copy(alpha) (packed colour values), left for the pending PermissionDialogs and AnalyticsTracker. */
object c01 {
    @JvmField val b: Long = Color.Black.value.toLong()

    @JvmStatic
    fun c(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}

/** BoxWithConstraints(modifier, alignment, content) (left for the pending PermissionDialogs). */
object h45 {
    @JvmStatic
    fun e(modifier: Modifier, alignment: Alignment?, content: Any, composer: Composer, changed: Int, mask: Int) =
        GridContainer.render(modifier, alignment, content, composer, changed, mask)
}

/** Updater.set and the node's apply step (left for the pending PermissionDialogs, BubbleIconContent, WidgetScreenKt and SearchRecommendContent). */
object rv {
    @JvmStatic
    fun b0(composer: Composer, value: Any?, block: Any) = Updaters.set(composer, value, block)

    @JvmStatic
    @JvmName("Z")
    fun z(composer: Composer, block: Any) = Updaters.reconcile(composer, block)
}

/** An Offset, boxed, from its packed value (x high, y low 32 bits), as the Animatable of Offset takes its start. */
object PackedOffset {
    @JvmStatic
    fun boxed(packed: Long): Any = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}

/** RoundedCornerShape(dp), left for the pending PermissionDialogs. */
object jc7 {
    @JvmStatic
    fun b(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)
}

/** Modifier.fillMaxSize() (c) and Modifier.size(width dp, height dp) (j), left for the pending PermissionDialogs, ItemListRenderer and WidgetScreenKt. */
object nw7 {
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun j(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
}
