/*
 * Suspend helpers for the wallpaper screens: one fetches keyword data over the network, one saves
 * a wallpaper and updates preferences and UI state, and the others scroll a pager or list or set a
 * wallpaper from a file path.
 */
package unnamed

import com.dalsaren.worldroid.R
import kotlinx.coroutines.delay

suspend fun loadKeywords(virtualId: Int, keywords: List<String>): ArrayList<*> = try {
    val params = RequestParams().apply {
        put("device", DeviceHelper.deviceId())
        put("virtual_id", virtualId)
        // An empty list sends no "keywords" entry at all, rather than an empty one.
        if (!keywords.isEmpty()) {
            val subJson = KeywordList().apply { keywords.forEach(this::add) }
            put("keywords", subJson)
        }
    }
    DeviceHelper.service.value.execute(params).use { payload ->
        AnswerBuilder.parse(payload.toEntries())
    }
} catch (exc: ApiException) {
    // Closes the error response's payload, then rethrows so the caller still sees the failure.
    exc.response.payload?.close()
    throw exc
}

suspend fun saveWallpaper(viewModel: SaveViewModel, virtualId: Int) {
    // The saving flag is true only for the duration of the commit and is cleared whether it
    // succeeds or fails.
    viewModel.saving.value = true
    val ok = try {
        viewModel.commit(virtualId)
    } finally {
        viewModel.saving.value = false
    }

    if (!ok) {
        showToast(R.string.set_wallpaper_fail)
        return
    }

    val state = DiyPreferenceManager.state
    // The version is bumped only when the state is not already saved; for example, version 3
    // becomes 4 and is persisted.
    if (!state.saved) {
        state.version++
        DiyPreferenceManager.persist(state)
    }
    showToast(R.string.set_wallpaper_success)
    delay(200)
    viewModel.state.value = viewModel.state.value.copy(source = DiyPreferenceManager.sourceFor(WallpaperSource.CHARGING_WALLPAPER))
}

suspend fun scrollPages(data: PagerHolder, virtualId: Int) {
    val count = data.pages.items.size
    // The target is offset by the page count; for example, virtualId 7 with 5 pages scrolls to 2.
    data.pages.scrollTo(virtualId - count)
}

suspend fun scrollItem(data: ScrollHolder, virtualId: Int) {
    data.scroller.scrollToItem(virtualId)
}

suspend fun setWallpaperFromPath(path: String, virtualId: Int) {
    val context = AppContextHolder.application()
    WallpaperStorage.setWallpaperFrom(context, path, virtualId)
}
