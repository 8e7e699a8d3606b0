/*
 * Runs a theme load, clears the view model's saving flag, then passes the URI and sizes to the
 * preview callback or shows the failure toast.
 */
package unnamed

import android.net.Uri
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent

class ThemeLoadContinuation(
    private val content: ThemeContent,
    private val viewModel: CatalogMenuViewModel,
    private val onComplete: DownloadFailedToast,
    private val themeApplier: ThemePreviewDownloadCallback
) {
        suspend fun invokeSuspend() {
            runCatching {
                WidgetUiUtils.runSuspending(ThemeLoadCoroutine(null, viewModel, content)) as Pair<Uri, List<*>>
            }.onSuccess { (uri, sizes) ->
                viewModel.isSaving.value = false
                // An empty size list is treated as a failed load.
                if (sizes.isEmpty()) {
                    onComplete.invoke()
                } else {
                    themeApplier.invoke(uri, sizes)
                }
            }.onFailure { e ->
                e.toString()
                // Failures, including a bad result cast, end the same way as an empty result.
                viewModel.isSaving.value = false
                onComplete.invoke()
            }
        }
}
