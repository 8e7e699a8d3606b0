/*
 * Turns a theme's resource ids into nested items through the shared catalog repository.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent

suspend fun loadThemeResources(themeContent: ThemeContent): Any? {
    return ThemeCatalogRepository.instance.mapToNestedItems(themeContent.resource_ids)
}
