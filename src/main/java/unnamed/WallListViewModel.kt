/*
 * Drives a wallpaper catalog screen. Menus come from the repository's directory flow, and the
 * selected menu's resources become wall items and DIY detail lists through buildCatalogItems.
 * filterVisibleItems then inserts ad slots unless the user subscribes or the placement is off. Two
 * collectors in init keep this current: one fills menus and picks a first menu, the other rebuilds
 * the current menu's lists whenever cached content changes. selectMenu and selectItem move focus
 * and remember each menu's chosen resource, which buildLaunchState later reads. Dismissed ad slots
 * are kept in a set so every rebuild leaves them out.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WallListViewModel : ViewModel() {
    /**
     * Releases single slots in removeSelectedItem and is cleared as a whole in onCleared.
     */
    private val collectJob       = CatalogLaunchResourceJob(null)
    val menuSource               = CatalogRepository.directoryFlow

    private val _menuItems       = MutableStateFlow<List<MenuItem>>(emptyList())
    val menuItemsFlow            = _menuItems.asStateFlow()

    private val _wallItems       = MutableStateFlow<List<WallpaperContent>>(emptyList())
    val wallItemsFlow            = _wallItems.asStateFlow()

    private val _isLoading       = MutableStateFlow(true)
    val isLoadingFlow            = _isLoading.asStateFlow()

    private val _isRefreshing    = MutableStateFlow(false)
    val isRefreshingFlow         = _isRefreshing.asStateFlow()

    private val _detailsByItemId = MutableStateFlow<Map<Long, List<Any>>>(emptyMap())
    val detailsByItemIdFlow      = _detailsByItemId.asStateFlow()

    val toggleState              = mutableStateOf(false)

    /**
     * Keyed by item id rather than position, so a stored size stays with its item when lists are
     * rebuilt or reordered; entries are never removed here.
     */
    private val pageStatesById   = mutableMapOf<Long, IntSize>()

    private val _focusedWallIndex = MutableStateFlow(0)
    val focusedWallIndexFlow      = _focusedWallIndex.asStateFlow()

    private val _pendingSelection = MutableStateFlow<SelectionSlot?>(null)

    val pendingSelectionFlow      = _pendingSelection.asStateFlow()

    /**
     * One extra buffer slot lets a single emission be held while no collector is ready.
     */
    private val eventFlow        = MutableSharedFlow<WallEvent>(extraBufferCapacity = 1)
    val events                   = eventFlow.asSharedFlow()

    private val _focusedMenuIndex         = MutableStateFlow(0)
    val focusedMenuIndexFlow              = _focusedMenuIndex.asStateFlow()
    private var selectedMenuId: Long?                                                   = null
    // menu id -> id of the resource last selected in that menu
    private val selectedResourceIds = mutableMapOf<Long, Long>()

    private var wallItemsSnapshot: List<WallpaperContent>                               = emptyList()
    // ad slots the user removed; they are kept out of rebuilt lists
    private val dismissedItemKeys = mutableSetOf<SelectionSlot>()

    init {
        viewModelScope.launch {
            CatalogRepository.directoryFlow.collect { state ->
                _isLoading.value = state.loading
                val menus = (state.data as CatalogDirectory?)?.menus.orEmpty()
                _menuItems.value = menus.map { MenuItem(it.id, it.name) }
                // Until a menu is chosen, each emission retries the focused menu. selectMenu
                // returns early while the menu list is empty, so selection happens on the first
                // emission that has menus.
                if (selectedMenuId == null) selectMenu(_focusedMenuIndex.value)
            }
        }
        viewModelScope.launch {
            CatalogRepository.cacheState.collect { cache ->
                val menuId = selectedMenuId ?: return@collect
                val directory = CatalogRepository.directoryFlow.value.data as CatalogDirectory?
                val resources = directory?.menus?.find { it.id == menuId }?.resources.orEmpty()
                val (items, details) = buildCatalogItems(cache, resources)
                val (filtered, parsedDetails) = filterVisibleItems(details, items)
                _wallItems.value = filtered
                _detailsByItemId.value = parsedDetails
            }
        }
    }

    override fun onCleared() = collectJob.clear()

    /**
     * Removes one ad slot. The slot is remembered so that later rebuilds skip it, and it is also
     * taken out of the current lists right away. Nothing changes when pageIndex has no item.
     */
    fun removeSelectedItem(selection: SelectionSlot) {
        val item = _wallItems.value.getOrNull(selection.pageIndex) ?: return
        dismissedItemKeys += selection
        collectJob.release(selection)
        // DIY resources keep their slots in the details map, matched by position. Other types keep
        // them inside the wall item's details, matched by the whole slot.
        when (CatalogType.sourceTypeOf(item.sourceType)) {
            CatalogType.DIY_WALL, CatalogType.DIY_LIVE -> _detailsByItemId.update { details ->
                details.mapValues { (resourceId, detailsForResource) ->
                    if (resourceId != item.id) detailsForResource
                    else detailsForResource.filterNot { it is ResourceSelectionItem && it.slot.position == selection.position }
                }
            }
            else -> _wallItems.update { items ->
                items.mapIndexed { idx, current ->
                    if (idx != selection.pageIndex) return@mapIndexed current
                    current.withDetails(current.details.filterNot { it is SelectionItem && it.slot == selection })
                }
            }
        }
    }

    /**
     * Finds the menu by the selected id, falling back to the focused menu index. It then finds the
     * resource by the id remembered for that menu, falling back to the focused wall index. Returns
     * null when either is missing.
     */
    fun buildLaunchState(): LaunchState? {
        val directory = menuSource.value.data as CatalogDirectory?
        val catalogItems = directory?.menus.orEmpty()
        val item = catalogItems.find { it.id == selectedMenuId }
            ?: catalogItems.getOrNull(_focusedMenuIndex.value) ?: return null
        val menu = item.resources.find {
            it.id == selectedResourceIds[item.id]
        } ?: item.resources.getOrNull(_focusedWallIndex.value) ?: return null
        val load = CatalogRepository.cacheState.value[menu.id]
        val catalogType = menu.widgetCatalogType
        val isCustom    =
            catalogType == CatalogType.DIY_WALL || catalogType == CatalogType.DIY_LIVE
        // DIY content counts when its resource list is non-empty. Other types count only when
        // details survive WallItemsHelper.filterDetails, so unfiltered details alone don't count.
        val hasContent  = if (isCustom) {
            !(load?.data as CatalogContent?)?.resources.isNullOrEmpty()
        } else {
            WallItemsHelper.filterDetails(catalogType, (load?.data as CatalogContent?)?.details.orEmpty()).isNotEmpty()
        }
        // With no cache entry yet, loading and failed both report false.
        return LaunchState(menu.id, hasContent, load?.loading ?: false, load?.failed ?: false)
    }

    fun getItemState(index: Int): IntSize {
        val itemId = _wallItems.value.getOrNull(index)?.id ?: index.toLong()
        // An out-of-range index is used as its own key; for example, index 7 on a 5-item list uses
        // key 7. The first call stores IntSize(0, 0), and later calls return that stored instance.
        return pageStatesById.getOrPut(itemId) { IntSize(0, 0) }
    }

    fun filterVisibleItems(
        detailsByItemId: Map<Long, List<Any>>,
        items:           List<WallpaperContent>,
    ): Pair<List<WallpaperContent>, Map<Long, List<Any>>> {
        // Subscribers and a disabled WALL_LIST placement get both inputs back unchanged, with no
        // ad slots.
        if (BillingManager.isSubscribing()) return items to detailsByItemId
        if (!AdStyleManager.placements.findPlacement(AdPlacement.WALL_LIST).enabled) return items to detailsByItemId
        val rule = AdStyleManager.placements.findPlacement(AdPlacement.WALL_LIST).rule
        // Detail lists are keyed by item id, so this map gives each list its page position. An id
        // that is not among the items falls back to position 0.
        val itemIndexFromId = items.mapIndexed { index, item -> item.id to index }.toMap()
        // Both paths pass the same rule and spacing values to CollectionSizeHelper. Any created ad
        // slot that the user has dismissed is dropped afterwards.
        return items.mapIndexed { itemIndex, item ->
            item.withDetails(
                details = CollectionSizeHelper.filter(
                    items          = item.details.filterIsInstance<DetailItem>(),
                    format         = AdPlacement.WALL_LIST,
                    itemIndex      = itemIndex,
                    rule           = rule,
                    interval       = 6,
                    repeatInterval = 9,
                    repeatMaxCount = 10,
                    createAdItem   = ::SelectionItem,
                ).filter { it !is SelectionItem || it.slot !in dismissedItemKeys },
            )
        } to detailsByItemId.mapValues { (itemId, detailsForItem) ->
            CollectionSizeHelper.filter(
                items          = detailsForItem.filterIsInstance<ResourceItem>(),
                format         = AdPlacement.WALL_LIST,
                itemIndex      = itemIndexFromId[itemId] ?: 0,
                rule           = rule,
                interval       = 6,
                repeatInterval = 9,
                repeatMaxCount = 10,
                createAdItem   = ::ResourceSelectionItem,
            ).filter { it !is ResourceSelectionItem || it.slot !in dismissedItemKeys }
        }
    }

    /**
     * Builds the lists from whatever is already cached instead of waiting for the cache collector.
     */
    fun selectMenu(index: Int) {
        val tappedId = _menuItems.value.getOrNull(index)?.id ?: return
        // Re-selecting the current menu id changes nothing, so focus and lists stay as they are.
        if (selectedMenuId == tappedId) return
        selectedMenuId = tappedId
        _focusedMenuIndex.value = index
        val directory = CatalogRepository.directoryFlow.value.data as CatalogDirectory?
        val ingredients = directory?.menus?.find { it.id == tappedId }?.resources.orEmpty()
        val (items, details) = buildCatalogItems(CatalogRepository.cacheState.value, ingredients)
        val (filtered, parsedDetails) = filterVisibleItems(details, items)
        val selectedId = selectedResourceIds[tappedId]
        val selectedIndex = filtered.indexOfFirst { it.id == selectedId }.takeIf { it >= 0 }
        // Restores the menu's remembered resource. If it sits at index 3 of 5 items, focus becomes
        // 3; if it is gone, focus becomes 0. An empty list gives lastIndex -1, which is clamped to
        // the range 0..0, so focus is 0.
        _focusedWallIndex.value = (selectedIndex ?: 0).coerceIn(0, filtered.lastIndex.coerceAtLeast(0))
        _wallItems.value = filtered
        _detailsByItemId.value = parsedDetails
        // Records the resource now focused, or drops the mapping when the menu has no items, so
        // that buildLaunchState falls back to the focused index.
        val selected = filtered.getOrNull(_focusedWallIndex.value)
        if (selected != null) {
            selectedResourceIds[tappedId] = selected.id
        } else {
            selectedResourceIds.remove(tappedId)
        }
    }

    /**
     * Ignores out-of-range taps. Otherwise it focuses the item, remembers it for the current menu
     * and requests its content.
     */
    fun selectItem(index: Int) {
        val item = _wallItems.value.getOrNull(index) ?: return
        val selectedId = item.id
        _focusedWallIndex.value = index
        selectedMenuId?.let { selectedResourceIds[it] = selectedId }
        // Runs in the repository's scope, not viewModelScope. The results arrive through
        // cacheState, and the collector in init rebuilds the lists.
        CatalogRepository.scope.launch { CatalogRepository.loadContent(selectedId) }
    }

    companion object {
        /**
         * Turns a menu's resources into wall items in the same order, using each resource's cache
         * entry. A missing entry gives empty details, isReady false and both flags false.
         */
        fun buildCatalogItems(resourceDetailsById: Map<Long, CatalogLoadState?>, ingredients: List<CatalogLaunchResource>): Pair<List<WallpaperContent>, Map<Long, List<Any>>> {
            val parsedByResourceId = mutableMapOf<Long, List<Any>>()
            val items = ingredients.map { resource ->
                val remote         = resourceDetailsById[resource.id]?.data as CatalogContent?
                val catalogType = resource.widgetCatalogType
                // Only DIY types get an entry in the second map, which holds their content
                // resources. Other types keep their details inside the wall item.
                if (catalogType == CatalogType.DIY_WALL || catalogType == CatalogType.DIY_LIVE) parsedByResourceId[resource.id] = remote?.resources.orEmpty().map(::ResourceItem)
                WallpaperContent(
                    id         = resource.id,
                    title      = resource.name,
                    sourceType = resource.normalizedType,
                    details    = WallItemsHelper.filterDetails(resource.widgetCatalogType, remote?.details.orEmpty()).map(::DetailItem),
                    isReady    = remote != null,
                    isLoading  = resourceDetailsById[resource.id]?.loading ?: false,
                    isFailed   = resourceDetailsById[resource.id]?.failed  ?: false,
                )
            }
            return items to parsedByResourceId
        }
    }
}
