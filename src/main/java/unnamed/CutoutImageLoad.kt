package unnamed

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The cutout editor's picture load (moved out of the SuspendTask grab-bag: its case 1, runImageCase): the picture
 * (WidgetRenderUtils.source) and the mask it starts from (WidgetRenderUtils.output, else an empty one) fitted into the
 * view's size ([timestamp]: width in the high 32 bits, height in the low).
 */
class CutoutImageLoad(private val timestamp: Long) {
    suspend fun runImageCase(
        job: CutoutViewModel,
        view: MaskPaintView,
        state: MutableState<Any?>,
    ) {
        val d = WidgetRenderUtils.source
        val holder = BitmapHolder(0)
        holder.value = WidgetRenderUtils.output
        if (d == null || d.isRecycled) {
            job.active = false
            return
        }
        (holder.value as Bitmap?)?.let { if (it.isRecycled) holder.value = null }
        if (holder.value == null) holder.value = Bitmap.createBitmap(d.width, d.height, Bitmap.Config.ARGB_8888)
        val packedTargetSize = timestamp
        val sourceWidth = d.width.toFloat()
        val sourceHeight = d.height.toFloat()
        // The timestamp carries the target size packed: width in the high 32 bits, height in the
        // low 32, so (400L shl 32) or 300L means 400 by 300.
        val targetWidth = (packedTargetSize shr 32).toInt()
        val targetHeight = (packedTargetSize and 4294967295L).toInt()
        // Fit the source aspect ratio into the packed target size (width in the high 32 bits, height in the low)
        val fittedSize = if (sourceWidth / sourceHeight >= targetWidth.toFloat() / targetHeight.toFloat()) {
            (targetWidth.toLong() shl 32) or ((targetWidth * sourceHeight / sourceWidth).toInt().toLong() and 4294967295L)
        } else {
            ((targetHeight * sourceWidth / sourceHeight).toInt().toLong() shl 32) or (targetHeight.toLong() and 4294967295L)
        }
        // Example: an 800x400 source into a 400x300 target is wider (2.0 >= 1.33), so the fit is
        // 400 by 400*400/800 = 200.
        var width = (fittedSize shr 32).toInt()
        var height = (fittedSize and 4294967295L).toInt()
        // The shorter side is recomputed from the longer with the source ratio; truncation to Int
        // can bring it to zero.
        if (d.width > d.height) {
            height = (width / (d.width.toFloat() / d.height)).toInt()
        } else {
            width = (height / (d.height.toFloat() / d.width)).toInt()
        }
        // A zero side, from a tiny target or an extreme ratio, ends the job as inactive without
        // dispatching the resize.
        if (width <= 0 || height <= 0) {
            job.active = false
            return
        }
        job.width = width
        job.height = height
        withContext(Dispatchers.Main, ResizeJob(fittedSize, view, holder, d, width, height, state, job, null))
    }
}
