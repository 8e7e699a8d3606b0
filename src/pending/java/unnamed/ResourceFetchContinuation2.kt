/*
 * Loads merged specs from a source's two resources and its package data, then runs a follow-up
 * coroutine on the main dispatcher with the specs, the inputs and the callbacks.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

class ResourceFetchContinuation2(
    private val repository: ThemeResourceViewModel3,
    private val state: ResourceSource,
    private val callback: ComposeContentLambda2,
    private val onFinished: ActionTask
) {
        /**
         * The refreshing flag is set only while it is still null, so an existing true or false
         * stays as it is.
         */
        suspend fun invokeSuspend() {
                // 标记为正在刷新
                repository.isRefreshing.compareAndSet(null, true)
                // 加载所有要合并的 resourceList

                val resourceList = listOf(state.firstResource, state.secondResource)
                val db = state.resource
                val pkg = state.resources

                // Specs are built from the first resource and then the second, in that order.
                val specs = repository.loadMergedSpecs(resourceList as List<GeniusResp.GeniusRespItem.BasicModule.Resource>, pkg)

                // 回到主线程刷新 UI
                WidgetUiUtils.runWithContext(
                    MainDispatcher,
                    ResourceFetchCoroutine(
                        specs,
                        repository,
                        callback,
                        resourceList,
                        db,
                        pkg,
                        onFinished,
                        null
                    )
                )
        }
}
