/*
 * Loads a filter configuration for the editor's selected view state and applies it to the view
 * model. run reads the current index and state node, then calls prepareFilterLoad. It passes uri,
 * resource, node and index to loadFilterConfig on the IO dispatcher. That call returns a triple of
 * config, canvas map and canvas request. The config's type chooses a filter provider, and the
 * canvas map goes through MapCopier.copy separately for canvasFlow, savedCanvasMap and
 * baseCanvasMap.
 */
package unnamed

import android.net.Uri
import android.util.Log

import com.dalsaren.worldroid.ui.diy.entity.DiyViewState
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterConfig
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DiyFilterLoadJob(
    private val viewModel: DiyEditorViewModel,
    private val sourceResource: GeniusResp.GeniusRespItem.BasicModule.Resource,
    private val uri: Uri
) {
    suspend fun run(scope: CoroutineScope) {
        val currentIndex = viewModel.getCurrentIndex()
        // An index of -1 ends the run before any view-model state changes.
        if (currentIndex == -1) {
            return
        }
        val nodes = viewModel.editorStateFlow.value.viewStates
        // An index past the end of viewStates also returns quietly, because getOrNull yields null.
        val stateNode: DiyViewState = nodes.getOrNull(currentIndex) ?: return
        // Failures while loading or applying the filter are logged and swallowed; cancellation propagates
        runCatching {
            viewModel.prepareFilterLoad()
            val load = withContext(Dispatchers.IO) {
                loadFilterConfig(uri, viewModel, sourceResource, stateNode, currentIndex)
            } ?: return
            val filterConfig: DiyFilterConfig = load.first
            val canvasMap = load.second
            val canvasRequest = load.third

            viewModel.clearJobs()
            // Providers match the config type case-insensitively; with no match, filterFlow is set
            // to an empty list rather than keeping the previous filters.
            viewModel.filterFlow.value = FilterProviders.providers
                .find { provider ->
                    provider.filterType().equals(filterConfig.type, ignoreCase = true)
                }
                ?.createFilters(filterConfig)
                ?: emptyList()
            viewModel.canvasFlow.value = MapCopier.copy(canvasMap)
            viewModel.filterResourceId = sourceResource.id
            viewModel.applyFilterToState(currentIndex, canvasRequest, canvasMap)
            viewModel.savedCanvasMap = MapCopier.copy(canvasMap)
            viewModel.baseCanvasMap = MapCopier.copy(canvasMap)
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
            Log.e("DiyFilterLoadJob", "Filter load failed", throwable)
        }
    }
}
