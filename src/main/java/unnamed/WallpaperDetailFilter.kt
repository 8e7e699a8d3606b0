/*
 * Narrows a wallpaper detail list to one catalog type by comparing each item's label. ALL returns
 * the list unchanged, while null and any type without a branch give an empty list.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp

object WallpaperDetailFilter {

    fun filterDetailsByType(type: CatalogType?, list: List<WallPaperResp.Content.Detail>): List<WallPaperResp.Content.Detail> {
        return when (type) {
            null -> emptyList()
            CatalogType.ALL -> list
            CatalogType.LIVE_PHOTO -> list.filter { it.label == CatalogType.LIVE_PHOTO.label }
            CatalogType.PHONE -> list.filter { it.label == "phone" }
            else -> emptyList()
        }
    }
}
