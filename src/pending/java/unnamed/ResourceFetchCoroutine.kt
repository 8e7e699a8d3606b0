/*
 * Turns callback-based resource downloads into suspending calls in two forms: a plain suspend
 * function, and a hand-built state machine that also passes the widget type. Each gives the
 * caller's continuation to a callback object handed to the downloader.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp.GeniusRespItem.BasicModule.Resource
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
    // Suspends until the DownloadCallback holding cont resumes it.
    return suspendCancellableCoroutine { cont ->
        ResourceDownloader.instance.download(id, url, DownloadCallback(cont))
    }
}

class ResourceFetchCoroutine(
    val viewModel: GeniusViewModel,
    val resource: Resource,
    completion: TaskContinuation?
) : SuspendBlock(2, completion), Function2<CoroutineScope, TaskContinuation, Any?> {

    /**
     * Resume point: 0 before the download starts, 1 after it.
     */
    var label = 0

    override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
        return ResourceFetchCoroutine(viewModel, resource, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                ResultUtils.throwIfFailure(result)

                val id = resource.id
                val url = resource.url
                val type = resource.moreInfo.widget_type

                // Set before starting so a later resume enters branch 1 with the delivered result.
                this.label = 1

                val call = CancellableCall(1, ContinuationUtils.intercepted(this))
                call.prepare()

                // Start the download; the callback holds the pending continuation
                ResourceDownloader3.instance.download(id, url, type, ResourceCallback(call))

                val obj = call.getResult()

                // On the suspended marker, control returns to the caller until a resume re-enters
                // at label 1; any other value is returned at once.
                if (obj === suspended) return suspended

                return obj
            }

            1 -> {
                ResultUtils.throwIfFailure(result)
                return result
            }

            else -> {
                Logger2.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    override fun invoke(p1: CoroutineScope, p2: TaskContinuation): Any? {
        // create ignores p1 and binds a fresh instance to p2, so each invoke starts at label 0.
        return (create(p2, p1) as ResourceFetchCoroutine).invokeSuspend(Unit)
    }
}
