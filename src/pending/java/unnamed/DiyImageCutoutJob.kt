/*
 * Replaces image elements in the DIY editor with pictures from the given URIs, then writes the
 * changed view states back into the editor's state flow. For each pairing, run loads a sampled
 * bitmap and saves the image. It queues the old bitmap for recycling and has the presenter apply
 * the filter. The results are merged into the latest state, and dirty is set.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.dalsaren.worldroid.ui.diy.entity.XmlElement

internal class DiyImageCutoutJob(
    val presenter: DiyEditorViewModel,
    val uris: List<Uri>,
    val context: Context,
) {
    suspend fun run() {
        val diyState = presenter.diyStateFlow
        val states = (diyState.value as EditorUiState).viewStates.toMutableList()
        // Copy taken before any edit, so changed entries can be found later by reference.
        val original = states.toList()

        // Walks from the last state to the first. With three states and two URIs, where only
        // indices 2 and 0 are eligible images, index 2 takes uris[0] and index 0 takes uris[1].
        // The loop stops when either the URIs or the states run out.
        var idx = states.size - 1
        var j = 0
        while (j < uris.size && idx >= 0) {
            val state = states[idx]
            val element = state.element
            if (element is XmlElement.Image && "1" != element.needCutout) {
                val uri = uris[j]
                val w = element.width
                val h = element.height

                val bitmap = ResultUtils.loadSampledBitmap(uri, context, w, h)
                if (bitmap != null) {
                    val saved = CacheFileHelper.saveDiyImage(context, uris[j], 12)
                    if (saved != null && !saved.isBlank()) {
                        val originalPath = state.originalPath
                        // The old original file is deleted only when it lies inside the "original"
                        // directory.
                        if (CacheFileHelper.isInsideDirectory(originalPath, "original")) {
                            CacheFileHelper.deleteFileQuietly(originalPath)
                        }
                        val oldBitmap = state.bitmap
                        if (oldBitmap != null) {
                            presenter.recycleQueue.add(oldBitmap)
                        }
                        val updated = presenter.applyFilter(state, bitmap, saved)
                        states[idx] = updated
                        // The filter config is restored at the same index, using the newly loaded
                        // bitmap.
                        presenter.restoreFilterConfig(idx, bitmap, updated.filterSavedState)
                    }
                }
                // j advances for each eligible image even when loading or saving failed, so that
                // URI is used up and the element keeps its old state.
                j++
            }
            idx--
        }

        // The loop retries until the swap succeeds. The latest snapshot keeps its other fields,
        // and only its view states that are still the ones this job started from are replaced.
        while (true) {
            val snapshot = diyState.value as EditorUiState
            val merged = snapshot.viewStates.map { s ->
                val i = original.indexOfFirst { it === s }
                // Entries from another writer that are not in original pass through unchanged.
                if (i >= 0 && states[i] !== original[i]) states[i] else s
            }
            if (diyState.compareAndSet(snapshot, snapshot.copy(viewStates = merged))) break
        }
        // Set even when no image was replaced.
        presenter.dirty = true
    }
}
