package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// The home widget tab's sections (CatalogMenuViewModel), written from the ViewModel's use of them.

/**
 * One menu of the widget catalog as a tab section: its launch resources' widgets, and whether the
 * page shows a header over each resource (the menu's display_cate).
 */
data class WidgetMenuSection(val id: Long, val name: String, val entries: List<SectionEntry>, val displayCate: Boolean = false)

sealed interface SectionEntry

/** One widget (a material resource) in a section. */
data class ResourceEntry(val resource: GeniusResp.GeniusRespItem.BasicModule.Resource) : SectionEntry

/**
 * A launch resource of the menu with its widgets, as far as they are loaded, and the page section
 * the first commit's CatalogSectionsBuilder draws for it.
 */
data class GroupEntry(val launch: CatalogLaunchResource, val entries: List<ResourceEntry>, val section: CatalogSection) : SectionEntry

/** A widget chosen from a section (the section's index, the widget's id). */
data class AdSlot(val menuIndex: Int, val resourceId: Long)

/** The selected menu of the widget tab: has it content, is it loading, did it fail. */
data class MenuState(val id: Long, val hasContent: Boolean, val loading: Boolean, val failed: Boolean)

val CatalogLoadState.isLoading: Boolean get() = loading
val CatalogLoadState.hasError: Boolean get() = failed

/** The widget tab's sections: each menu of the directory with its widget resources' loaded widgets. */
fun widgetSections(directoryState: CatalogLoadState, contents: Map<Long, CatalogLoadState>): List<WidgetMenuSection> =
    (directoryState.data as CatalogDirectory?)?.menus.orEmpty().map { menu ->
        WidgetMenuSection(menu.id, menu.name, CatalogUtils.filterWidgetResources(menu).map { launch ->
            val state = contents[launch.id]
            val content = state?.data as CatalogContent?
            val section = CatalogSection(launch, content, state?.loading ?: false, state?.failed ?: false, widgetRows(content?.resources.orEmpty()), emptyList())
            GroupEntry(launch, content?.resources.orEmpty().map(::ResourceEntry), section)
        }, menu.displayCate)
    }

/**
 * The widget tab's three jobs: 1 keeps the sections and the loading flag from the widget catalog;
 * 2 loads the widgets of the menu at the current index once the directory is there; 3 keeps the
 * refreshing flag (the directory loading again while its menus are shown).
 */
fun CatalogMenuJob(viewModel: CatalogMenuViewModel, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        1 -> combine(CatalogCache.loadState, CatalogCache.catalog) { state, contents ->
            viewModel.loadingState.value = state.loading
            widgetSections(state, contents)
        }.collect { viewModel.sectionsState.value = it }
        2 -> combine(CatalogCache.loadState, viewModel.currentIndexState) { state, index ->
            (state.data as CatalogDirectory?)?.menus?.getOrNull(index)
        }.distinctUntilChanged().collect { menu ->
            if (menu != null && CatalogUtils.filterWidgetResources(menu).any { CatalogCache.catalog.value[it.id] == null }) {
                CatalogCache.loadMenu(menu)
            }
        }
        else -> CatalogCache.loadState.map { it.loading && it.data != null }
            .collect { viewModel.refreshingState.value = it }
    }
}
