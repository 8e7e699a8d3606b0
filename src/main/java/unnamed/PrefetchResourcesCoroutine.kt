/*
 * Runs two resource loads as child coroutines of the receiver scope so they proceed together, then
 * suspends until both finish.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Prefetches two resources concurrently.
 * Returns both results as a list.
 */
internal suspend fun CoroutineScope.prefetchResources(
    repository: ThemePreviewViewModel,
    firstResource: GeniusResp.GeniusRespItem.BasicModule.Resource,
    secondResource: GeniusResp.GeniusRespItem.BasicModule.Resource,
): List<Any?> {
    val first = async { loadFirstResource(repository, firstResource) }
    val second = async { loadSecondResource(repository, secondResource) }
    // Results keep the first, second order, whichever load finishes first.
    return listOf(first, second).awaitAll()
}
