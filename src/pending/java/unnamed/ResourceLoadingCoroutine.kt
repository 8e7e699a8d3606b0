/*
 * Starts one async fetch per resource in the given scope, using a different fetch block for the
 * plain list, for the optional primary resource and for the secondary list. It then waits for all
 * of them together.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class ResourceLoadingCoroutine(private val resources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>, private val primaryResource: GeniusResp.GeniusRespItem.BasicModule.Resource?, private val secondaryResources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>, private val loader: GeniusViewModel) {
    suspend fun load(scope: CoroutineScope): List<Any?> {
        val deferredResources = resources.map { resource ->
            scope.async(block = ResourceFetchContinuation(loader, resource, null))
        }
        // A null primary resource adds no task.
        val deferredPrimary = primaryResource?.let { resource ->
            listOf(scope.async(block = ResourceFetchCoroutine(loader, resource, null)))
        } ?: emptyList()
        val deferredSecondary = secondaryResources.map { resource ->
            scope.async(block = SecondaryResourceFetchCoroutine(loader, resource, null))
        }
        // Results come back in this order: plain resources, then the primary, then the secondary
        // ones; if any task fails, awaitAll throws.
        val allDeferred = deferredResources + deferredPrimary + deferredSecondary
        return allDeferred.awaitAll()
    }
}
