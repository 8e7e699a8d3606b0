/*
 * Rebuilds the editor's background bitmap from the current background state and publishes it, with
 * a dark flag, into the shared state flow. The transform runs while holding imageStore's lock,
 * with cancellation checked inside the lock and again afterwards. The state is updated by a
 * compare-and-set retry loop, so concurrent edits to other fields are kept.
 */
package unnamed

import android.graphics.Bitmap
import com.dalsaren.worldroid.ui.diy.entity.DiyBackgroundState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

suspend fun DiyEditorViewModel.DiyBackgroundBitmapCoroutine(stateTransform: (DiyBackgroundState) -> Bitmap?, scope: CoroutineScope) {
    val stateFlow = this.diyStateFlow
    val newBitmap = BitmapHolder(0)
    // Until the new bitmap has been published to the state, it is recycled on every exit path
    var published = false
    try {
        val currentState = stateFlow.value
        // Returns without work when no background is set.
        val backgroundState = currentState.backgroundState ?: return
        this.imageStore.withLock {
            scope.ensureActive()
            newBitmap.value = stateTransform(backgroundState)
        }
        scope.coroutineContext.ensureActive()
        // When the transform produced no bitmap, the background counts as dark.
        val isDark = (newBitmap.value as Bitmap?)?.let { ColorPalettes.isDark(ColorPalettes.averageColor(it)) } ?: true
        scope.coroutineContext.ensureActive()

        var stateChanged = false
        while (!stateChanged) {
            val state = stateFlow.value
            // compareAndSet fails if another writer changed the state after it was read, so the
            // loop rereads and retries; a background cleared meanwhile falls back to the one the
            // bitmap was built from.
            stateChanged = stateFlow.compareAndSet(
                state,
                state.copy(
                    backgroundState = (state.backgroundState ?: backgroundState).copy(bitmap = newBitmap.value as Bitmap?),
                    isDark = isDark
                )
            )
        }
        dirty = true
        published = true
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; other exceptions end the call
        // without publishing, leaving the state unchanged.
        throw e
    } catch (e: Exception) {
        e.message
    } finally {
        if (!published) {
            (newBitmap.value as Bitmap?)?.takeIf { !it.isRecycled }?.recycle()
        }
    }
}
