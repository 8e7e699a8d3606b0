/*
 * Tracks which catalog menu and which resource within it are selected, and exposes each piece as a
 * StateFlow backed by a mutable flow. The selection index methods only act while themeFlow holds a
 * ThemeLoaded. selectedResources remembers one resource id per menu, so returning to a menu
 * restores its earlier choice. resolveLaunchState combines this selection with the repository's
 * directory and per-resource states. It reports whether the chosen resource has themes, is loading
 * or has failed. Two coroutines are started on construction, with arguments 1 and 2.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ThemeCatalogViewModel() : ViewModel() {
    var selectedMenuId: Long? = null
    val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loadingFlow.asStateFlow()
    val themeFlow: MutableStateFlow<Any> = MutableStateFlow<Any>(ThemeIdle)
    val themeState: StateFlow<Any> = themeFlow.asStateFlow()
    val menuIndexFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    val menuIndexState: StateFlow<Int> = menuIndexFlow.asStateFlow()
    val resourceIndexFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    val resourceIndexState: StateFlow<Int> = resourceIndexFlow.asStateFlow()
    val selectedIdFlow: MutableStateFlow<Long?> = MutableStateFlow(null)
    val selectedIdState: StateFlow<Long?> = selectedIdFlow.asStateFlow()
    val events: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 1)
    val eventState: SharedFlow<Any> = events.asSharedFlow()
    /**
     * Maps a menu id to the resource id last chosen in that menu; insertion order is kept.
     */
    val selectedResources: MutableMap<Long, Long> = LinkedHashMap()
    var items: List<CatalogMenuItem> = emptyList()
    val pendingIds: MutableSet<Long> = LinkedHashSet()
    val resourceCache: MutableMap<Long, ThemeContent?> = LinkedHashMap()
    val supportedTypes: Set<String> = setOf("phonewallpaper", "phonelockpaper", "icon", "widget", "controlpack")
    val scope: AdConfig2 = AdConfig2(null)
    /** Set while a theme tapped in the tab is being opened (its resources fetched). */
    val showLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /** The grid entries of each theme resource, by resource id (job 1 keeps it). */
    val menuThemes: MutableStateFlow<Map<Long, List<Any>>> = MutableStateFlow(emptyMap())
    /** The grids' scroll positions, by sub menu. */
    val gridStates: MutableMap<Long, LazyGridState> = LinkedHashMap()

    init {
        viewModelScope.launch(block = ChapterSyncCoroutine(this, null, 1))
        viewModelScope.launch(block = ChapterSyncCoroutine(this, null, 2))
    }

    val stateFlow = ThemeCatalogRepository.stateView

    override fun onCleared() {
        scope.cancel()
    }

    fun resolveLaunchState(): LaunchState? {
        // A missing directory gives an empty menu list, so the method returns null.
        val directory = stateFlow.value.data as CatalogDirectory?
        val menus: List<CatalogMenu> = directory?.menus ?: emptyList()
        // The menu with the remembered id wins, otherwise the one at the selected index
        val menu: CatalogMenu = menus.firstOrNull { it.id == selectedMenuId }
            ?: menus.getOrNull(menuIndexFlow.value)
            ?: return null
        // Resolved the same way as the menu: the remembered id first, then the current resource
        // index.
        val resource: CatalogLaunchResource = menu.resources.firstOrNull { it.id == selectedResources[menu.id] }
            ?: menu.resources.getOrNull(resourceIndexFlow.value)
            ?: return null
        // A resource with no entry in the map counts as neither loading nor failed.
        val state = ThemeCatalogRepository.directoryStateView.value[resource.id]
        val themes: List<ThemeContent>? = (state?.data as CatalogContent?)?.themes
        // The second value is true only when the theme list is non-null and non-empty.
        return LaunchState(
            resource.id,
            !themes.isNullOrEmpty(),
            state != null && state.loading,
            state != null && state.failed
        )
    }

    fun selectMenu(index: Int) {
        // Returns without any change if the themes are not loaded or the index is out of range.
        val loaded = themeFlow.value as? ThemeLoaded ?: return
        val menuItem = loaded.items.getOrNull(index) ?: return
        val resources = menuItem.items
        val menuId = menuItem.id
        selectedMenuId = menuId
        menuIndexFlow.value = index
        val savedId = selectedResources[menuId]
        // Restore the remembered resource of this menu, or fall back to the first one
        val resourceIndex = resources.indexOfFirst { it.id == savedId }.takeIf { it >= 0 } ?: 0
        val resource = resources.getOrNull(resourceIndex)
        resourceIndexFlow.value = resourceIndex
        // A menu with no resources loses its remembered entry instead of keeping a stale id.
        if (resource == null) {
            selectedResources.remove(menuId)
        } else {
            selectedResources[menuId] = resource.id
        }
    }

    fun selectResource(index: Int) {
        val loaded = themeFlow.value as? ThemeLoaded ?: return
        val menuItem = loaded.items.getOrNull(menuIndexFlow.value) ?: return
        // An out-of-range index leaves both the index flow and the remembered resource untouched.
        val resource = menuItem.items.getOrNull(index) ?: return
        resourceIndexFlow.value = index
        selectedResources[menuItem.id] = resource.id
    }
}
