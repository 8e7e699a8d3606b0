package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

// Suspends until the repository reports the result for the resource
suspend fun downloadResource(
    controller: HomeWallpaperController,
    resource: GeniusResp.GeniusRespItem.BasicModule.Resource
): Any? = suspendCancellableCoroutine { continuation ->
    MaterialRepository.download(
        resource.id,
        resource.url
    ) { result ->
        continuation.resume(result)
    }
}
