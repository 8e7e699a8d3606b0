// Written for the cutout mask editor (not first-commit code): the lambda classes CutoutPanel.java (the first
// commit's mask editor content) constructs whose bodies the first commit does not have, written from how the panel
// wires them (their constructor arguments, the control they sit on and the states they share with it).
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.core.view.doOnLayout
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The AndroidView's factory (MultiLambda 27): the editor's own MaskPaintView. */
class MaskViewFactory(@Suppress("unused") private val context: Context, private val view: MaskPaintView) : (Context) -> View {
    override fun invoke(p1: Context): View = view
}

/**
 * The AndroidView's update: once the view is laid out, the first commit's picture load (CutoutImageLoad, SuspendTask
 * case 1) fits the picture and the mask it starts from into it, in the view model's scope, and [loaded] turns on (it
 * enables the panel's buttons). A new picture ([imageId]) rebuilds it and loads again.
 */
class MaskUpdater(
    private val job: CutoutViewModel,
    @Suppress("unused") private val imageId: Long,
    private val view: MaskPaintView,
    private val loaded: MutableState<Any?>,
) : (MaskPaintView) -> Unit {
    private var started = false

    override fun invoke(p1: MaskPaintView) {
        if (started) return
        started = true
        view.doOnLayout {
            job.active = true
            val size = (view.width.toLong() shl 32) or (view.height.toLong() and 0xFFFFFFFFL)
            job.viewModelScope.launch { CutoutImageLoad(size).runImageCase(job, view, loaded) }
        }
    }
}

/** The load's last step on the main thread: the fitted images go to the view and the editor is ready. */
class ResizeJob(
    @Suppress("unused") private val fitted: Long,
    private val view: MaskPaintView,
    private val mask: BitmapHolder,
    private val picture: Bitmap,
    private val width: Int,
    private val height: Int,
    private val loaded: MutableState<Any?>,
    private val job: CutoutViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        view.setImages(mask.value as Bitmap, picture, width, height)
        loaded.value = true
        job.active = false
    }
}

/** TransformFunction 1/2: the brush size ([size] dp) as a ring, in the magnified preview (1) and while the slider moves (2, filled). */
class BrushSizeDraw(private val brushSize: WidthValue, private val mode: Int) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) = with(p1) {
        val radius = brushSize.floatValue * density / 2f
        if (mode == 2) drawCircle(androidx.compose.ui.graphics.Color(0x66FF5C8A), radius)
        drawCircle(androidx.compose.ui.graphics.Color.White, radius, style = Stroke(density))
    }
}

/** PointerAction 1: while the preview icon is held, the picture as the mask cuts it shows over the canvas. */
class PointerAction(
    @Suppress("unused") private val job: CutoutViewModel,
    @Suppress("unused") private val context: Context,
    private val view: MaskPaintView,
    private val pressed: MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onPress = {
            pressed.value = true
            view.setPreviewBitmap(cutPreview(view))
            tryAwaitRelease()
            view.setPreviewBitmap(null)
            pressed.value = false
        })
    }

    private fun cutPreview(view: MaskPaintView): Bitmap? {
        val picture = view.backgroundBitmap ?: return null
        val mask = view.drawBitmap ?: return null
        val cut = picture.copy(Bitmap.Config.ARGB_8888, true)
        Canvas(cut).drawBitmap(mask, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
        val preview = Bitmap.createBitmap(cut.width, cut.height, Bitmap.Config.ARGB_8888)
        Canvas(preview).apply {
            drawColor(Color.WHITE)
            drawBitmap(cut, 0f, 0f, null)
        }
        cut.recycle()
        return preview
    }
}

/** The discard dialog's confirm: the strokes are dropped (back to the starting mask) and editing ends. */
class CutoutDiscardAction(
    private val dialog: MutableState<Any?>,
    private val isEditMode: Boolean,
    private val nav: NavHostController,
    private val view: MaskPaintView,
    private val savingEnabled: MutableState<Any?>,
    private val job: CutoutViewModel,
    private val showControls: MutableState<Any?>,
    private val toolState: MutableState<Any?>,
    private val size: WidthValue,
    private val toolMode: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        dialog.value = false
        view.reset()
        PurchaseScreen.runGuardedAction(isEditMode, nav, view, savingEnabled, job, showControls, toolState, size, toolMode, false)
    }
}

/**
 * The panel's finish icon: the strokes are kept. By hand (edit mode, no Done button below) the edited cut-out is saved
 * and handed back now (the mask save, CutoutMaskSave); else the panel closes onto the Done button.
 */
class FinishAction(
    private val isEditMode: Boolean,
    private val nav: NavHostController,
    private val view: MaskPaintView,
    private val savingEnabled: MutableState<Any?>,
    private val job: CutoutViewModel,
    private val showControls: MutableState<Any?>,
    private val toolState: MutableState<Any?>,
    private val size: WidthValue,
    private val toolMode: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        PurchaseScreen.runGuardedAction(isEditMode, nav, view, savingEnabled, job, showControls, toolState, size, toolMode, true)
    }
}

/** Where the size bubble sits over the slider: the thumb's x for [value] on a track from [start] [width] px wide (5..50). */
private fun bubbleX(start: Float, width: Int, value: Float) = start + width * (value - 5f) / 45f

/** SwitchLambda 4: the slider moved: the brush size ([size] dp) goes to the view and the bubble follows. */
class BrushSizeChange(
    private val view: MaskPaintView,
    private val size: WidthValue,
    private val trackStart: WidthValue,
    private val trackWidth: MutableIntState,
    private val bubble: WidthValue,
) : (Float) -> Unit {
    override fun invoke(p1: Float) {
        size.floatValue = p1
        view.setPaintSize(p1 * view.resources.displayMetrics.density)
        bubble.floatValue = bubbleX(trackStart.floatValue, trackWidth.intValue, p1)
    }
}

/** The slider's track measured: [first] takes the new measure (its width into a MutableIntState, its start into a WidthValue). */
class RangeAction(private val first: Any, private val second: Any, private val size: WidthValue, private val bubble: WidthValue) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (first) {
            is MutableIntState -> first.intValue = (p1 as Number).toInt()
            is WidthValue -> first.floatValue = (p1 as Number).toFloat()
        }
        val width = (first as? MutableIntState ?: second as MutableIntState).intValue
        val start = (first as? WidthValue ?: second as WidthValue).floatValue
        bubble.floatValue = bubbleX(start, width, size.floatValue)
    }
}

/** ValueAction 8: the slider starts moving: the size hint shows. */
class ValueAction(@Suppress("unused") private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        state.value = true
    }
}

/** StateAction 15 (the discard dialog dismissed) / 18 (the slider let go: the size hint hides): the flag turns off. */
class StateAction(@Suppress("unused") private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
