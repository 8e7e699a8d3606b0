package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

// The home theme tab's state (ThemeCatalogViewModel), written from its users.

/** The theme directory's load state (data: the directory). */
val ThemeCatalogRepository.stateView: StateFlow<CatalogLoadState> get() = directoryFlow

/** Each theme resource's load state, by resource id. */
val ThemeCatalogRepository.directoryStateView: StateFlow<Map<Long, CatalogLoadState>> get() = contentFlow

/*
 * AdConfig2(null) (the themes part's ad-slot class, ThemeInstallSupport.kt) is how the catalog tabs
 * hold the native ads loaded for their slots: track records a slot's ad, cancel drops them all when
 * the ViewModel is cleared. No native ad fills (ads part), so there is nothing to hold or drop.
 */
fun AdConfig2.track(slot: Any) {}

fun AdConfig2.cancel() {}

/** The theme tab before the directory has loaded. */
object ThemeIdle

/** The theme tab when the directory could not be loaded. */
object ThemeFailed

/** The theme tab's menus with their resources. */
data class ThemeLoaded(val items: List<ThemeMenuItem>) {
    val menus: List<ThemeMenuItem> get() = items
}

/** A theme menu: its resources, in the directory's order. */
data class ThemeMenuItem(val id: Long, val name: String, val type: String, val items: List<CatalogLaunchItem>)

/** A theme resource with the themes loaded for it so far. */
data class CatalogLaunchItem(
    val id: Long,
    val name: String,
    val type: String?,
    val themes: List<ThemeContent>,
    val hasContent: Boolean,
    val loading: Boolean,
    val failed: Boolean,
)

/** The theme tab's state from the directory and the loaded resources (empty menus: idle, failed or empty). */
fun themeTabState(directoryState: CatalogLoadState, contents: Map<Long, CatalogLoadState>): Any {
    val menus = (directoryState.data as CatalogDirectory?)?.menus.orEmpty().map { menu ->
        ThemeMenuItem(menu.id, menu.name, menu.type.orEmpty(), menu.resources.map { resource ->
            val state = contents[resource.id]
            val content = state?.data as CatalogContent?
            CatalogLaunchItem(
                resource.id, resource.name, resource.type ?: menu.type, content?.themes.orEmpty(),
                content != null, state?.loading ?: false, state?.failed ?: false,
            )
        })
    }
    return when {
        menus.isNotEmpty() -> ThemeLoaded(menus)
        directoryState.failed -> ThemeFailed
        directoryState.loading -> ThemeIdle
        else -> ThemeLoaded(emptyList())
    }
}

/**
 * The theme tab's two jobs: 1 keeps themeFlow the directory's menus with their loaded themes; 2
 * keeps loadingFlow the directory's loading flag and loads the selected resource's themes once
 * the directory is there and they are not yet loaded.
 */
fun ChapterSyncCoroutine(viewModel: ThemeCatalogViewModel, completion: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    when (kind) {
        1 -> combine(ThemeCatalogRepository.stateView, ThemeCatalogRepository.directoryStateView, ::themeTabState)
            .collect { viewModel.themeFlow.value = it; viewModel.menuThemes.value = themesByResource(it) }
        // Runs from the ViewModel's init (Main.immediate), before its later properties are set:
        // the selected resource is found from the repository's own state, as resolveLaunchState does.
        else -> ThemeCatalogRepository.stateView.collect { state ->
            viewModel.loadingFlow.value = state.loading
            val menus = (state.data as CatalogDirectory?)?.menus.orEmpty()
            val menu = menus.firstOrNull { it.id == viewModel.selectedMenuId }
                ?: menus.getOrNull(viewModel.menuIndexFlow.value) ?: return@collect
            val resource = menu.resources.firstOrNull { it.id == viewModel.selectedResources[menu.id] }
                ?: menu.resources.getOrNull(viewModel.resourceIndexFlow.value) ?: return@collect
            if (ThemeCatalogRepository.directoryStateView.value[resource.id] == null) ThemeCatalogRepository.loadContent(resource.id)
        }
    }
}
