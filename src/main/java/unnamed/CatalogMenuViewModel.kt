/*
 * Holds the catalog menu screen's state in private mutable flows, each exposed read-only, and
 * starts three coroutine jobs from its init block. applySelection removes a chosen resource from
 * one section and records the selection. buildMenuState sums up the loads cached for the current
 * menu's resources. scrollStateFor and selectMenuIndex key scroll positions and the current
 * selection by section. selectedMenuId and currentIndexState together decide which menu
 * buildMenuState reads, so they are set together, as selectMenuIndex does.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.compose.foundation.lazy.LazyListState

public class CatalogMenuViewModel : ViewModel() {

    /**
     * Checked before currentIndexState when buildMenuState picks a menu.
     */
    public var selectedMenuId: Long? = null

    private val eventSource = Any()

    init {
        // State created without being kept
        mutableStateOf(false)
    }

    internal val sectionsState: MutableStateFlow<List<WidgetMenuSection>> = MutableStateFlow(emptyList())
    public val sectionsFlow: StateFlow<List<WidgetMenuSection>> = sectionsState.asStateFlow()

    internal val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    public val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    internal val refreshingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Set while a tapped theme loads (ThemeLoadContinuation clears it). */
    val isSaving: MutableStateFlow<Boolean> = MutableStateFlow(false)
    public val refreshingFlow: StateFlow<Boolean> = refreshingState.asStateFlow()

    internal val currentIndexState: MutableStateFlow<Int> = MutableStateFlow(0)
    public val currentIndexFlow: StateFlow<Int> = currentIndexState.asStateFlow()

    private val pendingItemState: MutableStateFlow<Any?> = MutableStateFlow(null)
    public val pendingItemFlow: StateFlow<Any?> = pendingItemState.asStateFlow()

    /**
     * With replay = 1, a new collector first receives the latest message. Up to five more messages
     * can be buffered before emit suspends.
     */
    private val messageFlow: MutableSharedFlow<Any?> = MutableSharedFlow(replay = 1, extraBufferCapacity = 5)
    public val messages: SharedFlow<Any?> = messageFlow.asSharedFlow()

    private var sections: List<WidgetMenuSection> = emptyList()
    private val dirtyFlag: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Keyed by section id, or by the index when no section exists there; see scrollStateFor.
     */
    private val scrollPositions: MutableMap<Long, LazyListState> = mutableMapOf()

    private val hasSelectionState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    public val hasSelectionFlow: StateFlow<Boolean> = hasSelectionState.asStateFlow()

    private val canSaveState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    public val canSaveFlow: StateFlow<Boolean> = canSaveState.asStateFlow()

    private val canDeleteState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    public val canDeleteFlow: StateFlow<Boolean> = canDeleteState.asStateFlow()

    /**
     * Every applied selection is tracked here, and onCleared cancels it when the view model is
     * cleared.
     */
    private val cancelJob: AdConfig2 = AdConfig2(null)

    private val dispatcher: EntryCache = EntryCache()

    /**
     * Grows with each applied selection; being a set, equal selections are kept once.
     */
    private val seenSelections: MutableSet<AdSlot> = mutableSetOf()

    /**
     * All three jobs run in this view model's scope, and only the second runs on Dispatchers.IO.
     */
    init {
        CoroutineLauncher.launch(viewModelScope, block = CatalogMenuJob(this, null, 1))
        CoroutineLauncher.launch(viewModelScope, Dispatchers.IO, block = CatalogMenuJob(this, null, 2))
        CoroutineLauncher.launch(viewModelScope, block = CatalogMenuJob(this, null, 3))
    }

    public val defaultCatalog: StateFlow<CatalogLoadState> = CatalogCache.loadState

    override fun onCleared() {
        cancelJob.cancel()
    }

    fun applySelection(selection: AdSlot) {
        seenSelections.add(selection)
        cancelJob.track(selection)

        // If menuIndex matches no section, the mapping below returns every section unchanged.
        val menuIndex = selection.menuIndex
        val resourceId = selection.resourceId
        // Standalone entries with the resource id are dropped, and groups lose matching children
        // but stay even when empty. Example: with resourceId 5, entries [R5, G[R5, R6]] become
        // [G[R6]].
        sectionsState.value = sectionsState.value.mapIndexed { index, section ->
            if (index != menuIndex) {
                section
            } else {
                section.copy(
                    entries = section.entries.mapNotNull { entry ->
                        when (entry) {
                            is ResourceEntry ->
                                entry.takeUnless { it.resource.id == resourceId }
                            is GroupEntry ->
                                entry.copy(
                                    entries = entry.entries.filter { it.resource.id != resourceId }
                                )
                        }
                    }
                )
            }
        }
    }

    fun buildMenuState(): MenuState? {
        val menus = (defaultCatalog.value.data as CatalogDirectory?)?.menus ?: emptyList()
        // Looks up the menu by selectedMenuId first, then falls back to the current index. It
        // returns null when the catalog has no data or neither lookup finds a menu.
        val menu = menus.firstOrNull { it.id == selectedMenuId }
            ?: menus.getOrNull(currentIndexState.value)
            ?: return null
        // Widget resources without a cached load state are skipped, so a menu with none reports
        // false for all three flags.
        val states = CatalogUtils.filterWidgetResources(menu)
            .mapNotNull { resource -> CatalogCache.catalog.value[resource.id] }
        return MenuState(
            menu.id,
            states.any { state ->
                val content = state.data as CatalogContent?
                // Content counts only when at least one of resources, themes or details is
                // non-empty.
                content != null &&
                    !(content.resources.isEmpty() && content.themes.isEmpty() && content.details.isEmpty())
            },
            states.any { it.isLoading },
            states.any { it.hasError },
        )
    }

    public fun scrollStateFor(
        current: Int,
    ): LazyListState {
        val key = sectionsState.value.getOrNull(current)?.id ?: current.toLong()
        // getOrPut stores the new LazyListState(0, 0), so later calls with the same key return
        // that same object.
        return scrollPositions.getOrPut(key) { LazyListState(0, 0) }
    }

    public fun selectMenuIndex(
        index: Int,
    ) {
        // An out-of-range index leaves both the id and the index unchanged.
        val section = sectionsState.value.getOrNull(index) ?: return
        selectedMenuId = section.id
        currentIndexState.value = index
    }

}
