package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.graphics.toArgb
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.ColorPlaceEntity

/**
 * The editor preview's colour place (WidgetPreview.renderPlace): the first commit's colorPlace,
 * moved out of the WidgetUtils.kt grab-bag's companion, with its gradient picture
 * createGradientFillBitmap (WidgetUtils7.kt's, moved out).
 */
object ColorPlaceView {
        // Renders one color place. It draws a gradient bitmap at the scaled size and places it,
        // through a remembered content lambda, offset by the scaled origin.
        @JvmStatic
        fun colorPlace(entity: ColorPlaceEntity, size: Size, scale: Double, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1789694208)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(entity)) 4 else 2) or changed
            } else {
                changed
            }
            var placeSize = size
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(size)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(scale)) 256 else 128)
            }
            if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val entitySize = entity.size
                // A non-default entity size overrides the size argument. The restart lambda still
                // receives the original size.
                if (!SizeExtensions.isDefault(Size.Companion, entitySize)) {
                    placeSize = entity.size
                }
                val colors = entity.colors.map { androidx.compose.ui.graphics.Color(it.toArgb()) }
                // Colors become ARGB ints in list order, which is the order of the gradient stops.
                val argbColors = colors.map { ColorConversion.toArgb(it.value) }
                // Pixel dimensions are truncated after scaling. Example: width 160 at scale 1.5
                // gives 240, and 101 at 1.5 gives 151.
                val bitmap = GraphicsUtils.gradientBitmap(
                    argbColors.toIntArray(),
                    (placeSize.width * scale).toInt(),
                    (placeSize.height * scale).toInt(),
                    entity.bgStartPoint.offset,
                    entity.bgEndPoint.offset,
                    0.0f,
                )
                val image = BitmapImage(bitmap)
                // The padding start and top come from the entity origin times scale, also
                // truncated to floats of the scaled values.
                ContentLayouts.withPadding(
                    LayoutUtils.edgeValues(12, (entity.origin.x * scale).toFloat(), (entity.origin.y * scale).toFloat()),
                    null,
                    ComposableLambdas.remember(304185310, ColorPlaceContent(entity, scale, placeSize, image), composerImpl),
                    composerImpl,
                    384,
                    2,
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ColorPlaceRestart(entity, size, scale, changed, 1)
            }
        }
}

object GradientBitmapUtils {
        // Uses the same point packing and color-count rules as createGradientStrokeBitmap, with no
        // stroke.
        @JvmStatic
        fun createGradientFillBitmap(colors: IntArray, width: Int, height: Int, srcPoints: Long, dstPoints: Long, cornerRadiusPx: Float): Bitmap {
            val createBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(createBitmap)

            // An infinite fraction stands for the full extent.
            fun f(j2: Long, i: Int): Float = with(java.lang.Float.intBitsToFloat(j2.toInt())) {
                if (this == Float.POSITIVE_INFINITY) i.toFloat() else this * i
            }

            val srcX: Float = f(srcPoints shr 32, width)
            val dstX: Float = f(srcPoints and 0xFFFFFFFFL, height)
            val srcY: Float = f(dstPoints shr 32, width)
            val dstY: Float = f(dstPoints and 0xFFFFFFFFL, height)

            Paint().apply {
                isAntiAlias = true
                isDither = true
                isFilterBitmap = true

                // With no colors the paint keeps no shader and fills in its default color.
                when {
                    colors.size >= 2 -> shader = LinearGradient(srcX, dstX, srcY, dstY, colors, null, Shader.TileMode.CLAMP)
                    colors.size == 1 -> shader = LinearGradient(srcX, dstX, srcY, dstY, colors[0], colors[0], Shader.TileMode.CLAMP)
                }

                canvas.drawRoundRect(0F, 0F, width.toFloat(), height.toFloat(), cornerRadiusPx, cornerRadiusPx, this)
            }
            return createBitmap
        }

}

/*
 * Written (no first-commit body): what the colour place calls by name.
 */

/** The colour place's picture under the name it calls (the first commit's createGradientFillBitmap). */
object GraphicsUtils {
    @JvmStatic
    fun gradientBitmap(colors: IntArray, width: Int, height: Int, start: Long, end: Long, cornerRadiusPx: Float): Bitmap =
        GradientBitmapUtils.createGradientFillBitmap(colors, width, height, start, end, cornerRadiusPx)
}

/** Compose's Color.toArgb of a packed colour value. */
object ColorConversion {
    @JvmStatic
    fun toArgb(value: ULong): Int = androidx.compose.ui.graphics.Color(value).toArgb()
}

/** Whether a place's size is unset (Size.zero): the caller's size stands then. */
object SizeExtensions {
    @JvmStatic
    fun isDefault(companion: Size.Companion, size: Size): Boolean = CommonHelpers.isEmptySize(companion, size)

    /** The same check under the name the editor's analog clock calls. */
    @JvmStatic
    fun isZero(companion: Size.Companion, size: Size): Boolean = CommonHelpers.isEmptySize(companion, size)
}

/** The colour place's restart: the same place again. */
class ColorPlaceRestart(
    private val entity: ColorPlaceEntity,
    private val size: Size,
    private val scale: Double,
    private val changed: Int,
    private val kind: Int,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(composer: androidx.compose.runtime.Composer, ignored: Int) =
        ColorPlaceView.colorPlace(entity, size, scale, composer, WidgetRenderUtils.updateChangedFlags(changed or 1))
}
