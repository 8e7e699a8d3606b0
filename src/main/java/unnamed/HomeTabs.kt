package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp

// The home tabs' list items and their native-ad slots (written from the tab ViewModels that use them:
// WallListViewModel, ThemeCatalogViewModel, CatalogMenuViewModel).

/** A catalog menu as a tab of the wallpaper list. */
data class MenuItem(val id: Long, val name: String)

/** One wallpaper resource of the selected menu, with its details (DetailItem and ad SelectionItem rows). */
data class WallpaperContent(
    val id: Long,
    val title: String,
    val sourceType: String,
    val details: List<Any>,
    val isReady: Boolean,
    val isLoading: Boolean,
    val isFailed: Boolean,
) {
    fun withDetails(details: List<Any>): WallpaperContent = copy(details = details)
}

/** A wallpaper theme detail as a list row. */
data class DetailItem(val detail: WallPaperResp.Content.Detail)

/** A material resource (DIY wallpapers) as a list row. */
data class ResourceItem(val resource: GeniusResp.GeniusRespItem.BasicModule.Resource)

/** Where a native list ad sits: its placement, the page (item) it belongs to, its position in that page's rows. */
data class SelectionSlot(val format: AdPlacement, val pageIndex: Int, val position: Int, val rule: String?)

/** A native-ad row among a wallpaper item's details. */
data class SelectionItem(val slot: SelectionSlot)

/** A native-ad row among a DIY resource's rows. */
data class ResourceSelectionItem(val slot: SelectionSlot)

/** What a wallpaper list sends its screen. */
sealed interface WallEvent

/** The selected resource of a catalog tab when the screen opens it: has it content, is it loading, did it fail. */
data class LaunchState(val id: Long, val hasContent: Boolean, val loading: Boolean, val failed: Boolean)

/** A list placement: on or off, and the ad layout (the style's *_type) its rows use. */
data class ListPlacement(val enabled: Boolean, val rule: String?)

object ListPlacements {
    /** The placement as the current ad style sets it (AdShowResolver); no style shows none. */
    fun findPlacement(format: AdPlacement): ListPlacement {
        val show = AdShowResolver.resolve(AdStyleManager.currentAdStyle, format)
        return ListPlacement(show.enabled, show.showStyle)
    }
}

/** The list placements of the ad styles. */
val AdStyleManager.placements: ListPlacements get() = ListPlacements

/** The wallpaper details a menu shows: by its catalog type. */
object WallItemsHelper {
    fun filterDetails(type: CatalogType?, details: List<WallPaperResp.Content.Detail>): List<WallPaperResp.Content.Detail> =
        WallpaperDetailFilter.filterDetailsByType(type, details)
}

object CollectionSizeHelper {
    /** kotlin.collections' collectionSizeOrDefault(10) (TextOnPathDrawer). */
    @JvmStatic
    fun sizeOf(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10

    /**
     * The rows with ad rows put in: the first after [interval] rows, then one every [repeatInterval]
     * rows, at most [repeatMaxCount].
     */
    fun filter(
        items: List<Any>,
        format: AdPlacement,
        itemIndex: Int,
        rule: String?,
        interval: Int,
        repeatInterval: Int,
        repeatMaxCount: Int,
        createAdItem: (SelectionSlot) -> Any,
    ): List<Any> {
        val out = ArrayList<Any>(items.size + repeatMaxCount)
        var next = interval
        var ads = 0
        items.forEachIndexed { index, item ->
            if (index == next && ads < repeatMaxCount) {
                out.add(createAdItem(SelectionSlot(format, itemIndex, out.size, rule)))
                ads++
                next += repeatInterval
            }
            out.add(item)
        }
        return out
    }
}

/**
 * The native ads a list holds, by slot: release drops one slot's ad, clear all of them. Ads come
 * from the ads part's native loader; with none filling, nothing is held.
 */
class CatalogLaunchResourceJob(private val owner: Any?) {
    private val slots = LinkedHashSet<Any>()

    fun track(slot: Any) {
        slots.add(slot)
    }

    fun release(slot: Any) {
        slots.remove(slot)
    }

    fun clear() {
        slots.clear()
    }

    fun cancel() = clear()
}

/** Compose's IntSize(width, height) factory, beside the IntSize name (LibraryNames). */
fun IntSize(width: Int, height: Int): IntSize = androidx.compose.ui.unit.IntSize(width, height)
