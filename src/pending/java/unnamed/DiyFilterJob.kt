/*
 * Holds two suspend extensions for the DIY editor. applyFilterJob resolves the saved filter of one
 * spec position and publishes its render specs and parameters, or else resets the filter.
 * scrollDiyState scrolls a lazy list to an item, with an optional offset scaled by display
 * density.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import androidx.compose.foundation.lazy.LazyListState

suspend fun DiyEditorViewModel.applyFilterJob(fromUserOperation: Boolean, diySpecPos: Int) {
    if (fromUserOperation) {
        // User-triggered calls wait 160 ms first.
        delay(160)
    }
    if (diySpecPos == -1) {
        resetFilter()
        return
    }
    val specState = diyStateFlow.value.viewStates.getOrNull(diySpecPos) ?: run {
        resetFilter()
        return
    }
    if (specState.filterSavedState == null) {
        resetFilter()
        return
    }
    val filterSpecState = specState.filterSavedState
    // A saved resourceId of -1L resets the filter instead of loading it.
    if (filterSpecState?.resourceId == -1L) {
        resetFilter()
        return
    }
    // The filter result is loaded on the IO dispatcher, and the code resumes on the caller's
    // context to publish it.
    val rs = withContext(Dispatchers.IO) {
        loadFilterResult(specState)
    }
    if (rs != null) {
        // The cutout job is cleared before the new specs and parameters are published and cached.
        clearCutoutJob()
        renderFlow.publish(rs.specs)
        filterConfigFlow.publish(rs.params)
        filterOptions = rs.params
        filterCache = rs.params
        selectedResourceId = rs.resourceId
    } else {
        resetFilter()
    }
}

suspend fun LazyListState.scrollDiyState(scrollItemPosition: Int, needBigMove: Boolean) {
    // For example, with a density of 3.0 the offset is 90f; without a big move it is 0f.
    val offset = if (needBigMove) 30 * WidgetRenderer.getDisplayDensity() else 0f
    scrollToItemWithOffset(scrollItemPosition, offset = offset)
}
