package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.catalog.MenuDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.MenuMoreDto
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu

/** A menu's decoded "more" (MenuDto.getMoreInfo). */
val MenuDto.moreInfo: MenuMoreDto? get() = getMoreInfo()

/** The catalog id of a content item: a material's and a theme's id, a wallpaper detail's theme_detail_id. */
val GeniusResp.GeniusRespItem.BasicModule.Resource.remoteId: Long get() = id
val ThemeContent.remoteId: Long get() = id
val WallPaperResp.Content.Detail.remoteId: Long get() = theme_detail_id

/** The launch resources of a menu that are of a known catalog type. */
fun CatalogMenu.launchResources(): ArrayList<CatalogLaunchResource> = CatalogUtils.filterWidgetResources(this)

/** Keeps of this content what the launch resource lists, in its order. */
fun CatalogContent.filterByResource(resource: CatalogLaunchResource): CatalogContent = CatalogUtils.filterContentByResource(this, resource)

fun CatalogContent.withResource(resource: CatalogLaunchResource): CatalogContent = filterByResource(resource)

fun filterContentByResource(content: CatalogContent, resource: CatalogLaunchResource): CatalogContent =
    CatalogUtils.filterContentByResource(content, resource)

/** Same launch resource: same id, type and id lists (CatalogUtils.isSameResource). */
fun CatalogLaunchResource.isSameResource(other: CatalogLaunchResource?): Boolean = CatalogUtils.isSameResource(this, other)

/**
 * A launch resource's content from the catalog, by where it comes from: materials by its resource
 * ids, widget themes by its widget theme ids, wallpaper details by its theme detail ids (none
 * asked for when it lists none). Null when the request fails.
 */
suspend fun fetchCatalogContent(resource: CatalogLaunchResource): CatalogContent? {
    val empty = CatalogContent(launchResourceId = resource.id, type = resource.type)
    return when (resource.source) {
        CatalogSource.MATERIALS ->
            if (resource.resourceIds.isEmpty()) empty
            else ResourceApi.getResourcesByIds(resource.resourceIds)?.let { list -> empty.copy(resources = list.map { it.toNestedItem() }) }
        CatalogSource.WIDGET_THEMES ->
            if (resource.widgetThemeIds.isEmpty()) empty
            else ResourceApi.postForList<List<com.dalsaren.worldroid.utils.network.bean.genius.catalog.WidgetThemeDto>>("widget/themes/ids", com.dalsaren.worldroid.utils.network.bean.genius.catalog.IdsRequest(resource.widgetThemeIds))
                ?.let { list -> empty.copy(themes = list.map { it.toThemeContent() }) }
        CatalogSource.WALLPAPER_THEMES ->
            if (resource.themeDetailIds.isEmpty()) empty
            else ResourceApi.fetch<List<com.dalsaren.worldroid.utils.network.bean.genius.catalog.WallpaperThemeDto>>("themes/ids") { resource.themeDetailIds }
                ?.let { list -> empty.copy(details = list.flatMap { it.details }.map { it.toWallpaperDetail() }) }
    }?.let { CatalogUtils.filterContentByResource(it, resource) }
}

/** A content request the theme catalog runs in its own scope. */
fun interface CatalogRequest {
    suspend fun fetch(id: Long): Any?
}
