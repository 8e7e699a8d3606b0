/*
 * Runs one render pass for a stroke-style view model. It marks the state as rendering, builds a
 * renderer on a background dispatcher, drops the result if a newer render started, and then
 * publishes either cleared stroke values or the renderer's offset and radius.
 */
package unnamed

import android.graphics.Bitmap

suspend fun loadBitmap(
    styleViewModel: StrokeStyleViewModel,
    previewBitmap: Bitmap?,
    bitmap: Bitmap?,
    seed: Int,
    requestId: Boolean,
    ignoreFilters: Boolean,
) {
    val stateFlow = styleViewModel.stateFlow
    // Each state change is a compare-and-set retry loop, so an update made by someone else between
    // the read and the write is never overwritten.
    do {
        val current = stateFlow.value
    } while (!stateFlow.compareAndSet(current, (current as StrokeStyleState).copy(isRendering = true)))
    val rendered: StrokeRenderer? =
        WidgetUiUtils.runWithContext(Dispatchers.background) {
            styleViewModel.createRenderer(previewBitmap, bitmap, requestId, ignoreFilters)
        }
    // A newer render was started while this one was running.
    if (seed != styleViewModel.renderId) return
    styleViewModel.brush = rendered
    // A null renderer clears the layer bitmap and stroke values and bumps renderStamp, so the
    // published revision differs from the previous one.
    if (rendered == null) {
        val previousBitmap = (stateFlow.value as StrokeStyleState).strokeLayerBitmap
        styleViewModel.renderStamp++
        do {
            val current = stateFlow.value
        } while (
            !stateFlow.compareAndSet(
                current,
                (current as StrokeStyleState).copy(
                    strokeLayerBitmap = null,
                    strokeOffset = 0f,
                    strokeRadius = 0f,
                    isRendering = false,
                    renderRevision = styleViewModel.renderStamp,
                ),
            )
        )
        // The old bitmap goes to recycleUnused only after the state no longer refers to it.
        styleViewModel.recycleUnused(previousBitmap)
        return
    }
    do {
        val current = stateFlow.value
    } while (
        !stateFlow.compareAndSet(
            current,
            (current as StrokeStyleState).copy(
                strokeOffset = rendered.strokeOffset,
                strokeRadius = rendered.strokeRadius,
                isRendering = false,
            ),
        )
    )
    // Only a successful render reaches restartRender, because the null path returns before it.
    styleViewModel.restartRender()
}
