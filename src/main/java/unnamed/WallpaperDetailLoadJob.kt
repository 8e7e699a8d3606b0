/*
 * Starts loading a wallpaper detail page and reuses a cached page when it still points at the
 * requested theme detail id. The class is run as a coroutine block. run checks viewModel.busy and
 * takes the cache entry. It then either sets the loading flag or launches registerResources in the
 * view model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class WallpaperDetailLoadJob(
    private val viewModel: WallpaperViewModel2,
    private val detailKey: String?,
    private val themeDetailId: String,
    private val forceReload: Boolean,
    private val cacheKey: String?,
) : suspend (CoroutineScope) -> Unit {
    /** The screen starts the load as its LaunchedEffect (the last argument is the effect's continuation slot). */
    constructor(viewModel: WallpaperViewModel2, detailKey: String?, themeDetailId: String, forceReload: Boolean, cacheKey: String?, completion: Continuation<*>?) :
        this(viewModel, detailKey, themeDetailId, forceReload, cacheKey)

    override suspend fun invoke(scope: CoroutineScope) = run()

    fun run() {
        // busy is set before any work, so a second run while it is set does nothing.
        if (viewModel.busy) return
        viewModel.busy = true

        // remove takes the entry out of PageCache whether or not it ends up used, so each cached
        // page can be consumed once.
        val cached = cacheKey?.let { PageCache.entries.remove(it) }
        if (cacheKey != null) {
            // For example, themeDetailId "42" matches only when the item at cached.index has
            // theme_detail_id 42, and forceReload rejects any cached page.
            val canUseCache = cached != null && !forceReload &&
                (cached.items.getOrNull(cached.index) as WallPaperResp.Content.Detail?)?.theme_detail_id ==
                themeDetailId.toLongOrNull()
            if (!canUseCache) {
                viewModel.loadingState.value = true
                return
            }
        }

        // Without a cacheKey this path runs with cached as null.
        viewModel.viewModelScope.launch {
            viewModel.registerResources(cached, detailKey, forceReload, themeDetailId)
        }
    }
}
