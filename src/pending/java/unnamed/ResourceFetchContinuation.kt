/*
 * Bridges MaterialRepository.fetch's callback into a suspending call: the coroutine waits until
 * ContinuationCallback resumes it, and it can be cancelled meanwhile.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun fetchResource(resource: GeniusResp.GeniusRespItem.BasicModule.Resource): Any? = suspendCancellableCoroutine { continuation ->
    MaterialRepository.fetch(resource.id, resource.url, ContinuationCallback(continuation))
}
