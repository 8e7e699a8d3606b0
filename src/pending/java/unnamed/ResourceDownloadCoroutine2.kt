/*
 * Suspends the caller until a resource download reports back. The resource's id, url and widget
 * type go to DocumentRegistry.download along with a Payload2 wrapping the continuation. The
 * coroutine resumes only when that continuation is resumed, and no cancellation handler is
 * registered here.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 资源下载协程
 */
class ResourceDownloadCoroutine2(val viewModel: ThemeResourceViewModel3) {

    /**
     * The result is whatever value the continuation is resumed with.
     */
    suspend fun downloadResource(resource: GeniusResp.GeniusRespItem.BasicModule.Resource) = suspendCancellableCoroutine<Any?> { continuation ->
        val resourceId = resource.id
        val resourceUrl = resource.url
        val widgetType = resource.moreInfo.widget_type

        // 调用下载接口
        DocumentRegistry.instance.download(resourceId, resourceUrl, widgetType, Payload2(continuation))
    }
}
