package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResourceLoadContinuation(
    private val repository: ResourceRepository,
    private val baseResource: GeniusResp.GeniusRespItem.BasicModule.Resource,
    private val resource: GeniusResp.GeniusRespItem.BasicModule.Resource,
    private val stateMapper: SwitchLambda5,
    private val backgroundTask: BackgroundTaskFunction
) {
    suspend operator fun invoke() {
        repository.loadingData.value = true

        // Catches every Throwable, cancellation included, so stateMapper always gets a Result and
        // the state update below still runs.
        val result: Result<List<GeniusResp.GeniusRespItem>> = try {
            Result.success(prefetchResources(baseResource, resource))
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
        // The repository state is updated on the main dispatcher.
        withContext(Dispatchers.Main) {
            repository.updateState(
                stateMapper(result),
                backgroundTask)
        }
    }
}
