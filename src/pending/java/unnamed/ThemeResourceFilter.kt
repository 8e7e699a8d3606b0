/*
 * Maps the content's resource ids to nested items and keeps only those whose remark appears in the
 * view model's categories.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent

class ThemeResourceFilter(
    private val content: ThemeContent,
    private val themeRepository: ThemeCatalogViewModel
) {
    suspend operator fun invoke(): List<Any> {
        return ThemeCatalogRepository.mapToNestedItems(content.resource_ids)
            .filter { it.remark in themeRepository.categories }
    }
}
