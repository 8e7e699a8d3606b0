package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState
import com.dalsaren.worldroid.widget.entity.sticker.WidgetScreen
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.WidgetModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * What the sticker screen's model (StickerViewModel, route widget_add_sticker) names but the first
 * commit declares nowhere, written from its calls.
 */

/** Where the sticker model's loading stands: nothing yet, the start's fetch announced stickers, its own fetch done. */
enum class InitStatus { Init, StickerLoaded, Loaded }

/** A widget's design size (dp) by its size class. */
object WidgetSizes {
    fun of(sizeType: WidgetSizeType) = BitmapUtils.sizeOf(sizeType)

    /** Width over height of the size class's design size. */
    fun aspectRatio(sizeType: WidgetSizeType): Float = of(sizeType).let { (it.width / it.height).toFloat() }
}

object DensityUtils {
    /** dp to whole pixels at the context's density, rounded to nearest. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** Pixels to dp at the composition's density. */
    @JvmStatic
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun toDp(px: Float, composer: androidx.compose.runtime.Composer): Float =
        px / composer.consume(androidx.compose.ui.platform.LocalDensity).density
}

/**
 * The widget size presets the sticker model warms the widget loader for: P0 is the unsized one,
 * the others the widget size classes at their design size (dp).
 */
enum class WidgetSizeBox(val width: Int, val height: Int) {
    P0(0, 0),
    SMALL(BitmapUtils.sizeOf(WidgetSizeType.small)),
    MEDIUM(BitmapUtils.sizeOf(WidgetSizeType.medium)),
    LARGE(BitmapUtils.sizeOf(WidgetSizeType.large));

    constructor(size: com.dalsaren.worldroid.widget.entity.widget.other.Size) : this(size.width.toInt(), size.height.toInt())
}

/**
 * The sticker canvas of each widget size, made once (width x height dp in pixels, clear) and
 * handed out again under its key.
 */
object WidgetBigLoader {
    private val widgets = ConcurrentHashMap<String, Bitmap>()

    fun getOrCreateWidget(key: String, width: Int, height: Int): Bitmap = widgets.getOrPut(key) {
        val context = AppContextHolder.get()
        Bitmap.createBitmap(DensityUtils.dpToPx(context, width).coerceAtLeast(1), DensityUtils.dpToPx(context, height).coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    }
}

/** The sticker screen's last widget view; the model lets go of it when it is cleared. */
object StickerHolder {
    @JvmField
    var lastView: android.view.View? = null
}

/**
 * The widget the editor hands to the sticker screen: set (a copy with its customization, sticker
 * picture cleared) before it navigates to widget_add_sticker, read by the sticker model.
 */
object PendingWidgetHolder {
    @JvmField
    var pendingWidget: WidgetModel? = null
}

/**
 * The widget screen's stickers (dp on the widget's design size) as the sticker screen's states on a
 * canvas canvasWidth pixels wide, kept as this widget's sticker JSON: the sticker screen then
 * starts from them. Each sticker box is widened by the 26dp handle room and moved back by half of
 * it, so the sticker stays centred.
 */
fun WidgetModel.loadFromWidgetScreen(screen: WidgetScreen, canvasWidth: Int) {
    val context = AppContextHolder.get()
    val widgetWidthPx = DensityUtils.dpToPx(context, WidgetSizes.of(sizeType).width.toInt())
    val scale = if (canvasWidth > 0 && widgetWidthPx > 0) canvasWidth.toFloat() / widgetWidthPx else 1f
    val padding = DensityUtils.dpToPx(context, 26).toFloat()
    val states = screen.stickerElements.filter { it.stickerPath.isNotBlank() }.map { element ->
        val width = DensityUtils.dpToPx(context, element.width) * scale
        val height = DensityUtils.dpToPx(context, element.height) * scale
        WidgetStickerState(
            originalPath = element.stickerPath, baseWidth = width, baseHeight = height, iconSize = padding,
            width = width + padding, height = height + padding,
            offsetX = DensityUtils.dpToPx(context, element.x) * scale - padding / 2,
            offsetY = DensityUtils.dpToPx(context, element.y) * scale - padding / 2,
            rotation = (element.angle ?: 0).toFloat(),
        )
    }
    if (states.isEmpty()) return
    updateCustomize((customize ?: WidgetCustomize()).copy(stickerJson = Gson().toJson(states)))
}

/**
 * Runs block(type, announced) in scope for each of types that GeniusResourceRepo announces (its
 * modules of that kind arrived), as long as the scope lives.
 */
fun launchAll(scope: CoroutineScope, types: Array<ModuleType>, block: (ModuleType, Set<ModuleType>) -> Unit): Job = scope.launch {
    GeniusResourceRepo.eventFlowView.collect { announced ->
        for (type in types) {
            if (type in announced) block(type, announced)
        }
    }
}
