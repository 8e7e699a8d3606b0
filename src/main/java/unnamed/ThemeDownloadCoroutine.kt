package unnamed

import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Collects the assets of a theme, processes them and emits an `OpenPreview` event.
 * Also handles failure (a `DownloadFailed` event with the
 * `R.string.download_failed` message) and always clears the opening flag
 * of the search state.
 */
internal suspend fun downloadTheme(
    viewModel: SearchViewModel,
    content: ThemeContent,
    kind: SearchTab,
) {
    val eventChannel = viewModel.eventChannel
    val searchState = viewModel.searchStateFlow
    try {
        val (srcUri, imageUris) = withContext(Dispatchers.IO) { viewModel.collectThemeAssets(content) }
        // A failed check throws IllegalStateException, which the handler below turns into
        // DownloadFailed.
        check(!srcUri.path.isNullOrEmpty() && imageUris.isNotEmpty())
        val savedPath: String = withContext(Dispatchers.Default) {
            kind.saveTheme(content, imageUris)
        }
        eventChannel.emit(OpenPreview(savedPath))
    } catch (exc: CancellationException) {
        // Rethrown so cancellation is not reported to the user as a failed download.
        throw exc
    } catch (exc: Exception) {
        eventChannel.emit(DownloadFailed(R.string.download_failed))
    } finally {
        // Runs on success, failure and cancellation alike, so the opening flag is always cleared.
        searchState.value = searchState.value.copy(
            openingTheme = false,
        )
    }
}
