/*
 * Loads a filter resource into the selected view. It checks the selection, caches the current
 * filter and runs FilterLoadTask on WorkerContext. It then pushes the resulting config, default
 * parameters and selection into the view model's flows and fields.
 */
package unnamed

import android.net.Uri
import kotlin.coroutines.cancellation.CancellationException
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterConfig
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

suspend fun DiyEditorViewModel.loadDiyFilter(
    resource: GeniusResp.GeniusRespItem.BasicModule.Resource,
    uri: Uri,
) {
    // Read once, so the whole load targets the same view even if the selection changes while
    // suspended.
    val selectedIndex = selectedIndex
    if (selectedIndex == -1) return
    val background =
        diyStateFlow.value.viewStates.elementAtOrNull(selectedIndex) ?: return
    try {
        cacheCurrentFilter()
        val loadBundle = ContextSwitcher.runIn(
            WorkerContext,
            FilterLoadTask(uri, this, resource, background, selectedIndex, null),
        ) as ResultTriple<*, *, *>? ?: return
        val until = loadBundle.first as DiyFilterConfig
        val defaults = loadBundle.second as Map<*, *>
        val diySelection = loadBundle.third as DiySelection
        clearCutoutJob()
        val manager = this
        manager.renderFlow.value =
            until.getType().let { type ->
                getAllDiyFilters().firstOrNull {
                    it.getName().equals(type, ignoreCase = true)
                }
                    ?.getParamSpecs(until)
            }
                ?: emptyList()
        manager.filterConfigFlow.updateState(
            null,
            MapCopier.copy(defaults),
        )
        manager.selectedResourceId = resource.getId()
        manager.applyCachedFilter(selectedIndex, diySelection, defaults)
        manager.filterOptions = MapCopier.copy(defaults)
        manager.filterDefaults = MapCopier.copy(defaults)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the calling coroutine still stops.
        if (e is CancellationException) throw e
        // Other failures are swallowed; any steps already applied stay in place.
        e.message
    }
}
