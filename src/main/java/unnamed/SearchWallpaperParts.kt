package unnamed

import android.net.Uri
import androidx.navigation.NavHostController
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The wallpapers a search found (its ThemeState's themeGroup), in result order, with each detail's
 * position by its theme_detail_id. Written from its readers (WallpaperApplyContinuation, the moved
 * body of WallpaperSuspendLambda 1 below).
 */
class WallpaperDetailListHolder(val items: List<WallPaperResp.Content.Detail>) {
    val detailIndexMap: Map<Long, Int> = items.withIndex().associate { it.value.theme_detail_id to it.index }
}

/**
 * A wallpaper entry of the search results (the tapped one WallpaperApplyContinuation opens); the item
 * ThemeTypeParser.createDetail makes of a "phone" detail, keyed as the pending ThemeItem is.
 */
class WallpaperThemeItem(val detail: WallPaperResp.Content.Detail) : KeyedStore {
    override fun getStore() = ThemeKind.WALLPAPER
    override fun getConfig() = SearchTab.WALLPAPER
    override fun getKey() = "wallpaper:" + detail.theme_detail_id
}

/** The item ThemeTypeParser.createDetail makes of a "charging" detail. */
class ChargingDetailItem(val detail: WallPaperResp.Content.Detail) : KeyedStore {
    override fun getStore() = ThemeKind.WALLPAPER
    override fun getConfig() = SearchTab.CHARGING
    override fun getKey() = "charging:" + detail.theme_detail_id
}

/**
 * The page handed to the wallpaper detail: a copy of the holder's list and the tapped index [label]
 * (body 1 of WallpaperSuspendLambda, moved here).
 */
fun ThemeRequest2(receiver: WallpaperDetailListHolder, label: Int): () -> IndexedPage? = {
    val list = receiver.items
    val i = label
    // Returns null when the index is negative, too large or the list is empty. For
    // example, an index of 3 on a 3-item list gives null.
    if (i >= 0 && i < list.size) IndexedPage(i, list.toList()) else null
}

/**
 * What the search screen is sent once a found wallpaper's file is there: the found list and the
 * tapped index, for the detail (search_wallpaper_detail reads it from PageCache).
 */
data class ThemeApplyEvent(val page: IndexedPage)

/** The search's event channel as WallpaperApplyContinuation sends to it. */
val SearchViewModel.eventSink: FlowCollector<Any> get() = FlowCollector { eventChannel.send(it) }

/** The search's result state as its event handlers read it. */
val SearchViewModel.tabState get() = themeStateModel

/** The found wallpapers of a search (WallpaperApplyContinuation's list). */
val ThemeState.themeGroup: WallpaperDetailListHolder? get() = unlockedItems?.themeGroup

/**
 * Downloads a wallpaper's file (WallpaperDownloads, in the app's scope) and hands it over; a
 * failed download hands Uri.EMPTY, whose missing path ends the caller's open.
 */
object WallpaperLoader {
    fun loadWallpaper(themeDetailId: Long, url: String, onLoaded: (Uri) -> Unit) {
        CatalogRepository.scope.launch {
            onLoaded(runCatching { WallpaperDownloads.download(url) }.getOrDefault(Uri.EMPTY))
        }
    }
}

/** The function-use counter (the ad style's function-click rules) as the wallpaper open names it. */
object FirebaseHolder {
    fun logEvent(function: String) = Channel3Holder.record(function)
}

/** The ad refresh after a found wallpaper opens: the search's interstitial stand-in (prepare). */
fun AdStyleManager.refresh() = prepare()

/**
 * Puts a found wallpaper's page into PageCache under a new snapshot id and opens it:
 * search_wallpaper_detail/{wallpaperId}/false?snapshotId=. The search opens its finds as still
 * wallpapers (WallpaperApplyContinuation counts them as "wall"), and the detail takes a search's
 * list only for a still one (WallpaperDetailLoadJob).
 */
fun NavHostController.openSearchWallpaper(event: ThemeApplyEvent) {
    val detail = event.page.items[event.page.index] as WallPaperResp.Content.Detail
    val snapshotId = UUID.randomUUID().toString()
    PageCache.entries[snapshotId] = event.page
    navigate("search_wallpaper_detail/${detail.theme_detail_id}/false?snapshotId=$snapshotId")
}
