/*
 * Converts menu and launch-resource DTOs into catalog objects and narrows catalog content to a
 * single launch resource. buildCatalogDirectory gives each menu the launch resources whose ids
 * appear in its id list. pickByIds selects items by an id list, and applyLaunchResource uses it on
 * resources, themes and details.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.catalog.LaunchResourceDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.MenuDto
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu

/**
 * 将接口 DTO 列表转为领域实体 [CatalogDirectory]，并关联启动资源。
 *
 * @param menus      Menu 列表（含 launchResourceIds）
 * @param launchResources LaunchResource 列表
 */
fun buildCatalogDirectory(
    menus: List<MenuDto>,
    launchResources: List<LaunchResourceDto>
): CatalogDirectory {
    // Each menu scans the full launchResources list, so matches keep that list's order rather than
    // the order of launchResourceIds, and one resource may sit under several menus; displayCate is
    // false when moreInfo is null.
    val catalogMenus = menus.map { dto ->
        CatalogMenu(
            menuId     = dto.id,
            name       = dto.name,
            menuType   = dto.moreInfo?.type,
            cover      = dto.cover,
            displayCate = dto.moreInfo?.displayCate == true,
            resources  = launchResources
                .filter { it.id in dto.launchResourceIds }
                .map { lr ->
                    CatalogLaunchResource(
                        id               = lr.id,
                        name             = lr.name ?: "",
                        widgetCatalogType = lr.moreInfo?.type,
                        orientation      = lr.moreInfo?.layout,
                        resourceIds      = lr.resourceIds,
                        widgetThemeIds   = lr.widgetThemeIds,
                        themeDetailIds   = lr.themeDetailIds,
                        menuCategoryId   = lr.moreInfo?.categoryId
                    )
                }
        )
    }
    return CatalogDirectory(menus = catalogMenus)
}

/**
 * 过滤某 Menu 下带有 widgetCatalogType 的 LaunchResource。
 */
fun CatalogMenu.filterWidgetResources(): ArrayList<CatalogLaunchResource> =
    resources.filterTo(ArrayList()) { it.widgetCatalogType != null }

/**
 * 根据 ID 列表（去重后按顺序）从全量实体列表中挑选，任一列表为空则返回空列表。
 * 同一 ID 出现多次时取第一个实体。
 */
fun <T> pickByIds(
    all: List<T>,
    ids: List<Long>,
    idOf: (T) -> Long
): List<T> {
    // An empty input on either side returns at once, before any map is built.
    if (all.isEmpty() || ids.isEmpty()) return emptyList()
    val byId = HashMap<Long, T>()
    for (item in all) {
        val id = idOf(item)
        // On duplicate ids, the first item wins.
        if (!byId.containsKey(id)) byId[id] = item
    }
    // Output follows the order of ids. For example, ids [2,5,2,1] become [2,5,1]; 5 has no item
    // and is dropped, giving [item2, item1].
    return ids.distinct().mapNotNull { byId[it] }
}

/**
 * 从完整目录中筛选出属于某启动资源的组件集合。
 */
fun CatalogContent.applyLaunchResource(lr: CatalogLaunchResource): CatalogContent = copy(
    resources = pickByIds(resources, lr.resourceIds)     { it.id },
    themes    = pickByIds(themes,    lr.widgetThemeIds)  { it.id },
    details   = pickByIds(details,   lr.themeDetailIds)  { it.id }
)
