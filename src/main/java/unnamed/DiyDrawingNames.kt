package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp

/**
 * The insets of a DIY text box as TextOnPathDrawer draws it: the box is shifted by offset, its
 * corners rounded by cornerRadius, its text kept padding away from the edges; the two handle
 * markers sit at startHandleOffset and endHandleOffset.
 */
class TextBoxStyle(
    @JvmField val offset: Float,
    @JvmField val cornerRadius: Float,
    @JvmField val padding: Float,
    @JvmField val startHandleOffset: OffsetPoint,
    @JvmField val endHandleOffset: OffsetPoint,
)

/** A point in a draw scope's pixels. */
class OffsetPoint(@JvmField val x: Float, @JvmField val y: Float)

/** Compose's android Canvas seen as the platform canvas it draws on (AndroidCanvas.nativeCanvas). */
class AndroidCanvasWrapper(canvas: androidx.compose.ui.graphics.Canvas) {
    @JvmField
    val nativeCanvas: android.graphics.Canvas = canvas.nativeCanvas
}

/** A platform canvas with nothing to draw on (Compose's EmptyCanvas). */
object AndroidCanvasHolder {
    @JvmField
    val canvas = android.graphics.Canvas()
}

/** The n-th element from the end of a list (1 = the last). */
object SizeCompanionKt {
    /** A place's size not set (zero): the plus-minus place then takes the size it is given. */
    @JvmStatic
    fun isZero(companion: com.dalsaren.worldroid.widget.entity.widget.other.Size.Companion, size: com.dalsaren.worldroid.widget.entity.widget.other.Size): Boolean =
        companion.isUnset(size)

    @JvmStatic
    fun <T> fromEnd(n: Int, list: List<T>): T = list[list.size - n]

    /** A place's size not known yet (none, or zero): the calendar renderer then takes its bitmap's. */
    @JvmStatic
    fun isSameSize(companion: com.dalsaren.worldroid.widget.entity.widget.other.Size.Companion, size: com.dalsaren.worldroid.widget.entity.widget.other.Size?): Boolean =
        size == null || companion.isUnset(size)
}

/** Compose's PathEffect.dashPathEffect. */
object PathEffects {
    @JvmStatic
    fun dash(intervals: FloatArray): PathEffect = PathEffect.dashPathEffect(intervals, 0f)
}

/** The colour of a selected DIY text box's outline and dots. */
object ColorConstants {
    @JvmField
    val OUTLINE: Long = Color.White.value.toLong()
}

/** Compose's Stroke draw style, built from Java (cap and join as their integer codes; mask as Kotlin's defaults mask). */
object Strokes {
    /** BorderStroke(width.dp, colour) (the cutout editor's outlined button). */
    @JvmStatic
    fun of(width: Float, color: Long): androidx.compose.foundation.BorderStroke =
        androidx.compose.foundation.BorderStroke(androidx.compose.ui.unit.Dp(width), androidx.compose.ui.graphics.Color(color.toULong()))

    @JvmStatic
    fun of(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke = Stroke(
        width = if (mask and 1 != 0) 0f else width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        join = if (mask and 8 != 0) StrokeJoin.Miter else listOf(StrokeJoin.Miter, StrokeJoin.Round, StrokeJoin.Bevel)[join],
        pathEffect = if (mask and 16 != 0) null else pathEffect,
    )
}

private fun high(packed: Long) = Float.fromBits((packed shr 32).toInt())
private fun low(packed: Long) = Float.fromBits(packed.toInt())
private fun offsetOf(packed: Long) = Offset(high(packed), low(packed))

/** DrawScope's drawing calls with packed Compose values, as compiled Java code calls them (the masks are the defaults masks). */
object DrawingScope {
    /** dp in this scope's pixels (Density.toPx of a Dp). */
    @JvmStatic
    fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

    @JvmStatic
    fun drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle, mask: Int) =
        scope.drawRoundRect(Color(color.toULong()), if (mask and 2 != 0) Offset.Zero else offsetOf(topLeft), Size(high(size), low(size)), CornerRadius(high(cornerRadius), low(cornerRadius)), style = style)

    @JvmStatic
    fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
        scope.drawCircle(Color(color.toULong()), radius, offsetOf(center), style = style ?: Fill)

    @JvmStatic
    fun drawImage(scope: DrawScope, image: ImageBitmap, topLeft: Long, alpha: Float, style: DrawStyle?, blendMode: Int, mask: Int) =
        scope.drawImage(image, offsetOf(topLeft))
}
