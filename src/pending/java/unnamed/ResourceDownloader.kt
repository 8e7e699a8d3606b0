/*
 * Suspends until a CatalogSyncTask reports through a StartCallback built around the continuation;
 * the task is launched in FileCleaner with the resource id and URL.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ResourceDownloader2.downloadResource(resource: GeniusResp.GeniusRespItem.BasicModule.Resource): String = suspendCancellableCoroutine { continuation ->
    val localDownloadPathResponse = StartCallback(continuation)
    val id = resource.id
    val downloadPath = resource.url
    val downloadPathValue = downloadPath

    // A null or empty URL is reported through the same callback, so no task is launched.
    if (downloadPathValue.isNullOrEmpty()) {
        localDownloadPathResponse.onError("Control Center downloadPath is null or empty")
        return@suspendCancellableCoroutine
    }
    FileCleaner.launch { CatalogSyncTask(id, downloadPathValue, localDownloadPathResponse) }
}
