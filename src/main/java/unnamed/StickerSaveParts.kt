package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.ui.edit.sticker.WidgetStickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * What the sticker screen's Save (StickerSaveAction, StickerCreateLambda) names but the first
 * commit declares nowhere, written from its calls.
 */

/** How a sticker save ends: whether it worked, and the WidgetAddStickerResult's JSON (null when nothing was drawn). */
interface StickerCallback : Function2<Boolean, String?, Unit>

/**
 * A merged result callback; kind 1 is the sticker screen's: a save that worked hands its result
 * (widget_add_sticker_result) to the editor's entry and goes back to it; a failed one stays.
 */
class ResultCallback(private val scope: CoroutineScope, private val navigator: NavHostController, val kind: Int) : StickerCallback {
    fun onCallback(ok: Boolean, json: String?) = invoke(ok, json)

    override fun invoke(ok: Boolean, json: String?) {
        if (!ok) return
        scope.launch(Dispatchers.Main) {
            if (json != null) navigator.previousBackStackEntry?.savedStateHandle?.set("widget_add_sticker_result", json)
            navigator.popBackStack()
        }
    }
}

/** The sticker model's canvas size packed as the Java pieces read it (width in the high 32 bits, height in the low). */
val StickerViewModel.lastSizePacked: Long
    get() = (lastSize.width.toLong() shl 32) or (lastSize.height.toLong() and 0xffffffffL)

object StickerBitmaps {
    /**
     * The widget's part of the sticker canvas (canvasSize packed): paddingPx in from each side, as
     * high as its width over ratio, centred; each sticker's bitmap drawn on it in its box (offset and
     * size, less the handle room iconSize around it), turned by its rotation about its centre. Null
     * when that part is empty.
     */
    fun render(canvasSize: Long, layers: List<*>, ratio: Float, paddingPx: Int): Bitmap? {
        val canvasWidth = (canvasSize shr 32).toInt()
        val canvasHeight = (canvasSize and 0xffffffffL).toInt()
        val width = canvasWidth - 2 * paddingPx
        val height = if (ratio > 0f) (width / ratio).toInt() else 0
        if (width <= 0 || height <= 0) return null
        val top = (canvasHeight - height) / 2f
        val picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(picture)
        canvas.translate(-paddingPx.toFloat(), -top)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        for (sticker in layers.filterIsInstance<WidgetStickerState>()) {
            val bitmap = sticker.bitmap ?: continue
            val inset = sticker.iconSize / 2
            canvas.save()
            canvas.rotate(sticker.rotation, sticker.offsetX + sticker.width / 2, sticker.offsetY + sticker.height / 2)
            canvas.drawBitmap(bitmap, null, RectF(sticker.offsetX + inset, sticker.offsetY + inset, sticker.offsetX + sticker.width - inset, sticker.offsetY + sticker.height - inset), paint)
            canvas.restore()
        }
        return picture
    }

    /** The bitmap scaled to width pixels, its aspect kept. */
    fun scaleToWidth(bitmap: Bitmap, width: Int): Bitmap {
        if (width <= 0 || bitmap.width == width) return bitmap
        return Bitmap.createScaledBitmap(bitmap, width, (bitmap.height.toLong() * width / bitmap.width).toInt().coerceAtLeast(1), true)
    }

    /** Writes the bitmap as PNG to the app's files (sticker/<name>.png) and returns that file. */
    fun save(bitmap: Bitmap, name: String): java.io.File = ImageStorage.save(bitmap, name, "sticker")
}
