/*
 * Runs two independent async jobs in the given scope: one builds the resource item list, the other
 * produces a thumbnail Uri. It waits for both, clears the repository's loading state, and only
 * then hands both results to the listener.
 */
package unnamed

import android.net.Uri
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent

class ThemeUploadCoroutine(
    private val themeRepository: WallpaperPackViewModel,
    private val listener: ThemeDownloadTask,
    private val themeContent: ThemeContent
) {
    suspend fun run(scope: CoroutineScope) {
        val wk = scope.startAsync {
            ThemeResourceFilter(
                themeContent = themeContent,
                themeRepository = themeRepository
            ).invoke()

        }
        val w = scope.startAsync {
            EmptyHolder(
                themeRepository, themeContent
            ).invoke()
        }
        // Both jobs are already started at this point, so they run concurrently, and awaiting them
        // in order only fixes when each result is read.
        val resourceItems: List<ResourceItem> = wk.await()
        val thumbnailUri: Uri = w.await()
        // The loading state is cleared only once both results are in, and before the listener
        // receives them.
        themeRepository.loadingState.updateState(null, false)
        listener.invoke(thumbnailUri, resourceItems)
    }
}
