package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Bridges the callback-style ResourceDownloader download call to a
 * suspending call.
 */
internal suspend fun GeniusViewModel.fetchResource(
    resource: GeniusResp.GeniusRespItem.BasicModule.Resource,
): Any? {
    val id = resource.id
    val url = resource.url
    // Suspends until DownloadCallback resumes cont; the returned value is whatever that callback
    // supplies.
    return suspendCancellableCoroutine { cont ->
        ResourceDownloader.instance.download(id, url, DownloadCallback(cont))
    }
}
