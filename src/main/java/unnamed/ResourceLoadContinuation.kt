/*
 * Runs a resource prefetch in a coroutine scope and reports the outcome on the main thread.
 * Invoking it first sets the view model's loading flag, then wraps the result of
 * prefetchResources, or whatever it throws, in a Result that stateMapper turns into the state
 * handed with backgroundTask to updateState.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.CoroutineScope
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResourceLoadContinuation(
    private val repository: ThemePreviewViewModel,
    private val baseResource: GeniusResp.GeniusRespItem.BasicModule.Resource,
    private val resource: GeniusResp.GeniusRespItem.BasicModule.Resource,
    private val stateMapper: ThemeAppliedAction,
    private val backgroundTask: () -> Unit,
    private val completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.loadingFlow.value = true

        // Catching Throwable turns any prefetch failure into a failed Result, so updateState is
        // still called instead of the error escaping invoke.
        val result: Result<List<Any?>> = try {
            Result.success(scope.prefetchResources(repository, baseResource, resource))
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
        withContext(Dispatchers.Main) {
            repository.updateState(
                stateMapper(result),
                backgroundTask)
        }
    }
}
