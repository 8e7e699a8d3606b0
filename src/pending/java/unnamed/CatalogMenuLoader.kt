/*
 * Loads the content for every launch resource of one catalog menu. It collects the distinct ids
 * that each source needs and starts the materials, widget theme and wallpaper theme fetches
 * together. It then builds one content entry per launch from the matching response. Only
 * successful entries are written to the cache store under the widget namespace. The repository
 * state is merged so that a failed launch keeps its earlier data, and the number of successes
 * decides the returned result code.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ResourceDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.WallpaperThemeDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.WidgetThemeDto
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

/**
 * 加载单个菜单页下所有 Launch 资源的数据。
 */
private class CatalogMenuLoader(
    private val menu: CatalogMenu
) {

    /**
     * This is an extension on CoroutineScope, so it must be called inside a scope; async ties the
     * three fetches to that scope.
     */
    suspend fun CoroutineScope.load(): ResultCode {
        // 拍平
        val materialResourceIds: List<Long> = widgetResources(menu).filter { it.source == CatalogSource.MATERIALS }.flatMap { it.resourceIds }.distinct()
        val widgetThemeIds: List<Long> = widgetResources(menu).filter { it.source == CatalogSource.WIDGET_THEMES }.flatMap { it.widgetThemeIds }.distinct()
        val themeDetailIds = widgetResources(menu).filter { it.source == CatalogSource.WALLPAPER_THEMES }.flatMap { it.themeDetailIds }.distinct()
        val ids = WidgetMenuRequestIds(
            materialResourceIds = materialResourceIds,
            widgetThemeIds = widgetThemeIds,
            themeDetailIds = themeDetailIds
        )
        // All three requests start before any await, so they run concurrently; awaiting them in
        // order below only fixes the order in which results are read.
        val materialsDeferred = async { fetchMaterials(ids) }

        val themesDeferred = async { fetchWidgetThemes(ids) }

        val wallpaperDeferred = async { fetchWallpaperThemes(ids) }

        val materialResponse = materialsDeferred.await()

        val themeResponse = themesDeferred.await()

        val wallpaperResponse = wallpaperDeferred.await()

        // Entries are keyed by the launches of the directory's latest copy of this menu, falling
        // back to the constructor's menu if the directory no longer lists it. The requested ids
        // still come from the constructor's menu.
        val currentMenu = CatalogRepository.directoryFlow.value.data?.menus?.find { it.id == menu.id } ?: menu

        val updates = widgetResources(currentMenu).associate { launch ->
            val launchId = launch.id
            // A null response for a source leaves a null entry for every launch of that source,
            // and a null entry counts as a failed load below.
            launchId to when (launch.source) {
                CatalogSource.MATERIALS -> materialResponse?.let { response ->
                    CatalogContent(
                        resourcePageId = launchId,
                        kind = launch.type,
                        items = buildNestedItems(response, launch.resourceIds)
                    )
                }

                CatalogSource.WIDGET_THEMES -> themeResponse?.let { response ->
                    CatalogContent(
                        resourcePageId = launchId,
                        kind = launch.type,
                        themes = buildWidgetThemes(response, launch.widgetThemeIds)
                    )
                }

                CatalogSource.WALLPAPER_THEMES -> wallpaperResponse?.let { response ->
                    CatalogContent(
                        resourcePageId = launchId,
                        kind = launch.type,
                        wallpapers = buildWallpaperDetails(response, launch)
                    )
                }
            }
        }

        // 只缓存加载成功的内容
        CatacheStore.writeAll(updates.mapNotNull { (keyId, payload) ->
            payload?.let {
                CatacheStore.key(
                    CatalogStoreNamespace.WIDGET,
                    keyId
                ) to it
            }
        }.toMap())

        // A failed entry becomes FAILED but keeps the previous data for that id, if there was any;
        // the menu state is rebuilt from the directory's menu as it stands at update time.
        CatalogRepository.state.update { current ->
            // 加载失败时保留已有数据
            val merged = current + updates.mapValues { (updateId, payload) ->
                payload?.let {
                    CatalogLoadState(
                        CatalogLoadStatus.SUCCESS,
                        it
                    )
                } ?: CatalogLoadState(
                    CatalogLoadStatus.FAILED,
                    current[updateId]?.data
                )
            }
            buildMenuState(
                widgetResources(CatalogRepository.directoryFlow.value.data?.menus?.find { it.id == menu.id } ?: currentMenu),
                merged
            )
        }
        val successCount = updates.values.count { result ->
            result != null
        }

        // The branches are checked in order. With 3 launches and 2 successes the result is
        // PartialFailure. With no launches both counts are 0, so the first branch returns Success.
        return when (successCount) {
            updates.size -> ResultCode.Success

            0 -> ResultCode.Failure

            else -> ResultCode.PartialFailure
        }
    }

    private fun buildNestedItems(
        response: List<ResourceDto>,
        resourceIds: List<Long>
    ) = select(
        response,
        resourceIds
    ) { it.id }
        .map { it.toNestedItem() }

    private fun buildWidgetThemes(
        response: List<WidgetThemeDto>,
        widgetThemeIds: List<Long>,
    ) = select(
        response,
        widgetThemeIds
    ) { it.id }
        .map { it.toThemeContent() }

    /**
     * Details are flattened across all wallpaper themes before they are matched against this
     * launch's detail ids.
     */
    private fun buildWallpaperDetails(
        response: List<WallpaperThemeDto>,
        resource: CatalogLaunchResource,
    ) = select(
        response.flatMap { wallpaperTheme -> wallpaperTheme.details },
        resource.themeDetailIds
    ) { it.id }
        .map { it.toWallpaperDetail() }
}
