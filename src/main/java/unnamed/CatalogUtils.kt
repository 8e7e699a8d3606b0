/*
 * Converts menu and launch-resource DTOs into the catalog model, then narrows and compares that
 * model. A directory is built once from the DTO lists. Later, a chosen resource's id lists decide
 * which resources, themes and details of a CatalogContent are kept. Resources are matched by id
 * plus the sets of ids they link to.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.catalog.LaunchResourceDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.MenuDto
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu

object CatalogUtils {

    fun toCatalogDirectory(
        menus: List<MenuDto>,
        launchResources: List<LaunchResourceDto>
    ): CatalogDirectory {
        // Each menu gets the resources whose id is in its launchResourceIds, in launchResources
        // order rather than id order. One resource may appear under several menus, and ids with no
        // matching resource are dropped. A null name becomes an empty string, and missing moreInfo
        // leaves type, layout and widgetCatalogType null.
        return CatalogDirectory(
            menus = menus.map { menu ->
                // 筛选属于当前菜单的资源 id
                val filterResources = launchResources.filter { resource ->
                    menu.launchResourceIds.contains(resource.id)
                }.map { resource ->
                    CatalogLaunchResource(
                        id = resource.id,
                        name = resource.name ?: "",
                        type = resource.moreInfo?.type,
                        layout = resource.moreInfo?.layout,
                        resourceIds = resource.resourceIds,
                        widgetThemeIds = resource.widgetThemeIds,
                        themeDetailIds = resource.themeDetailIds,
                        categoryId = resource.moreInfo?.categoryId
                    )
                }

                // displayCate is true only when moreInfo exists and its displayCate is true; null
                // counts as false.
                CatalogMenu(
                    id = menu.id,
                    name = menu.name,
                    type = menu.moreInfo?.type,
                    cover = menu.cover,
                    displayCate = menu.moreInfo?.displayCate == true,
                    resources = filterResources
                )
            }
        )
    }


    // 过滤出 widgetCatalogType 不为空的资源
    fun filterWidgetResources(menu: CatalogMenu): ArrayList<CatalogLaunchResource> =
        ArrayList(menu.resources.filter { it.widgetCatalogType != null })

    fun containsResource(resource: CatalogLaunchResource, list: List<CatalogLaunchResource>): Boolean {
        // Only the first list entry with the same id is checked, so a later entry with that id and
        // matching contents is never considered.
        val found = list.find { it.id == resource.id }
        return found?.let { isSameResource(resource, it) } ?: false
    }

    fun isSameResource(resource: CatalogLaunchResource, other: CatalogLaunchResource?): Boolean {
        // Set comparison ignores order and duplicates, so resourceIds [1, 2, 2] equals [2, 1].
        return other != null &&
                resource.id == other.id &&
                resource.normalizedType == other.normalizedType &&
                resource.resourceIds.toSet() == other.resourceIds.toSet() &&
                resource.widgetThemeIds.toSet() == other.widgetThemeIds.toSet() &&
                resource.themeDetailIds.toSet() == other.themeDetailIds.toSet()
    }

    // 根据 id 列表筛选列表元素（泛型）
    fun <T> selectByIds(list: List<T>, ids: List<Long>, idSelector: (T) -> Long): List<T> {
        if (list.isEmpty() || ids.isEmpty()) return emptyList()
        // Output follows the order of ids, with repeated ids dropped and unmatched ids skipped.
        // For example, items with remoteId 5 and 7 and ids [7, 5, 7, 9] give [item 7, item 5]. If
        // several items share an id, the first one wins.
        return ids.distinct().mapNotNull { id ->
            list.find { idSelector(it) == id }
        }
    }

    // 根据资源关联信息筛选各个模块内容
    fun filterContentByResource(
        content: CatalogContent,
        resource: CatalogLaunchResource
    ): CatalogContent {
        return content.copy(
            resources = selectByIds(content.resources, resource.resourceIds) { it.remoteId },
            themes = selectByIds(content.themes, resource.widgetThemeIds) { it.remoteId },
            details = selectByIds(content.details, resource.themeDetailIds) { it.remoteId },
        )
    }
}
