// Written for the cutout mask editor (not first-commit code): the names MaskPaintView.java, EditorActions.java and
// CutoutMaskSave.kt (the first commit's mask view, its undo/redo/brush/eraser actions and its mask save) call that
// nothing declares, written from their calls.
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.R
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** How MaskPaintView's strokes change the mask: DRAW paints with the pen colour, ERASER clears. */
enum class DrawMode { DRAW, ERASER }

/** The tool picked in the cutout editor's bottom panel (CutoutPanel's toolMode). */
enum class DrawTool { BRUSH, ERASER }

/** One finished stroke of MaskPaintView: copies of its path and paint, replayed by redraw. */
class PathStroke {
    @JvmField var path: Path = Path()
    @JvmField var paint: Paint = Paint()
}

/**
 * MaskPaintView's callback: while a finger paints, a magnified preview of the canvas around it
 * ([previewImage], [previewWidth] x [previewHeight] dp of the view, in [previewHost]'s density) is shown at [previewPosition], the top
 * corner away from the finger, while [previewVisible]; [onStrokesChanged] runs when a stroke is added or the
 * strokes are reset (the editor refreshes undo/redo).
 */
class MaskEditListener(
    @JvmField val previewHost: Context,
    @JvmField val previewWidth: Int,
    @JvmField val previewHeight: Int,
    @JvmField val previewImage: MutableState<Bitmap?>,
    @JvmField val previewPosition: MutableState<Alignment>,
    @JvmField val previewVisible: MutableState<Boolean>,
    private val strokesChanged: () -> Unit,
) {
    fun onStrokesChanged() = strokesChanged()
}

object PreviewUpdater {
    /**
     * Shows the part of [canvas] (the view drawn into a bitmap) around the touch point ([x], [y] in view pixels):
     * a [width] x [height] dp region shrunk by the view's [scale], at the top corner away from the finger.
     */
    @JvmStatic
    fun update(
        host: Context, width: Int, height: Int, image: MutableState<Bitmap?>, position: MutableState<Alignment>,
        visible: MutableState<Boolean>, canvas: Bitmap, x: Float, y: Float, scale: Float,
    ) {
        val density = host.resources.displayMetrics.density
        val w = (width * density / scale).toInt().coerceIn(1, canvas.width)
        val h = (height * density / scale).toInt().coerceIn(1, canvas.height)
        val left = (x - w / 2f).toInt().coerceIn(0, canvas.width - w)
        val top = (y - h / 2f).toInt().coerceIn(0, canvas.height - h)
        image.value = Bitmap.createBitmap(canvas, left, top, w, h)
        position.value = if (x < canvas.width / 2f) Alignment.TopEnd else Alignment.TopStart
        visible.value = true
    }
}

/** The dispatchers the first commit launches its background saves on. */
object DispatcherProvider {
    @JvmField val io: CoroutineContext = Dispatchers.IO
}

/** Images the app keeps in its files: [dir]/[name].png. */
object ImageStorage {
    @JvmStatic
    fun save(bitmap: Bitmap, name: String, dir: String): File {
        val file = File(File(AppContextHolder.application.filesDir, dir).apply { mkdirs() }, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

/**
 * Kind 18 (the mask save's block, on IO): the picture (WidgetRenderUtils.sourceBitmap) keeps what the painted mask,
 * at the view model's target size, covers; the cut-out is saved as import/cutout_<time>.png and its path goes to [onSaved] on the main thread, or
 * [onFailed] runs there.
 */
class CutoutSaveBlock(
    private val canvasView: MaskPaintView,
    private val viewModel: CutoutViewModel,
    private val onFailed: () -> Unit,
    private val onSaved: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val path = runCatching {
            val source = WidgetRenderUtils.sourceBitmap!!
            val mask = BitmapUtils.scale(canvasView.drawBitmap!!, viewModel.targetWidth, viewModel.targetHeight)
            val cutout = source.copy(Bitmap.Config.ARGB_8888, true)
            Canvas(cutout).drawBitmap(mask, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
            ImageStorage.save(cutout, "cutout_" + System.currentTimeMillis(), "import").path
        }.getOrNull()
        withContext(Dispatchers.Main) { if (path != null) onSaved(path) else onFailed() }
    }
}

/** Kind 26: the saved cut-out and mask go back to cutout_enter (which hands them on) and the editor closes. */
class CutoutNavigateAction(@Suppress("unused") private val kind: Int, private val nav: NavHostController, private val maskPath: String) : (String) -> Unit {
    override fun invoke(cutoutPath: String) {
        nav.previousBackStackEntry?.savedStateHandle?.let {
            it["cutout_temp_bitmap_path"] = cutoutPath
            it["cutout_temp_mask_path"] = maskPath
        }
        nav.popBackStack()
    }
}

/** Kind 1: the cut-out could not be saved: the saved mask is dropped, saving is on again and a toast tells. */
class CutoutSaveFailedAction(@Suppress("unused") private val kind: Int, private val maskPath: String, private val savingEnabled: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        File(maskPath).delete()
        savingEnabled.value = true
        ToastUtils.show(R.string.save_failure)
    }
}
