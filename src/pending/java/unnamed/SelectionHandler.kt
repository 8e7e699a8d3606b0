/*
 * Holds the catalog screen's menu, item and detail lists as StateFlows for a UI to collect.
 * selectMenu reads snapshots from CatalogRepository and passes them through buildItems.
 * applyFilters then interleaves ad slots, and the results are published to itemsState and
 * detailsState. onItemSelected removes a dismissed slot from those flows and records it in
 * hiddenIds, so later applyFilters runs also drop it. detailsById remembers the selected item for
 * each menu, and both selection methods start a CatalogRepository.loadResource call for the chosen
 * item.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SelectionHandler : ViewModel() {

    companion object {
        /**
         * Maps each menu resource to a CatalogItem using its cached content. For example, resource
         * 5 with no cache entry gives empty contents with hasAd, loading and failed all false. If
         * resource 5 is DIY_WALL or DIY_LIVE, it also gets an empty list under key 5 in the second
         * map.
         */
        internal fun buildItems(
            resourceData: Map<Long, CatalogCacheValue<CatalogContent>>,
            menuResources: List<CatalogLaunchResource>
        ): Pair<List<CatalogItem>, Map<Long, List<ResourceItem>>> {
            val resourceItemsById = mutableMapOf<Long, List<ResourceItem>>()
            val items = menuResources.map { res ->
                val cacheValue = resourceData[res.id]
                val menuContent = cacheValue?.data
                // Only DIY_WALL and DIY_LIVE resources get a key in resourceItemsById. Other types
                // are absent from the map, not mapped to an empty list.
                if (res.widgetCatalogType == CatalogType.DIY_WALL || res.widgetCatalogType == CatalogType.DIY_LIVE) {
                    resourceItemsById[res.id] = (menuContent?.resources
                        ?: emptyList()).map { ResourceItem(it) }
                }

                val details = DetailsBuilder.filterDetailsByType(
                    res.widgetCatalogType,
                    menuContent?.details ?: emptyList()
                )
                val detailItems = details.map { DetailItem(detail = it) }

                CatalogItem(
                    id = res.id,
                    name = res.name,
                    resourceType = res.normalizedType,
                    contents = detailItems,
                    hasAd = menuContent != null,
                    loading = cacheValue?.loading == true,
                    failed = cacheValue?.failed == true
                )
            }
            return items to resourceItemsById
        }
    }


    private val itemsState = MutableStateFlow<List<CatalogItem>>(emptyList())
    val itemsFlow: StateFlow<List<CatalogItem>> = itemsState.asStateFlow()
    private val rawItemsState = MutableStateFlow<List<MenuTab>>(emptyList())
    val rawItemsFlow: StateFlow<List<MenuTab>> = rawItemsState.asStateFlow()
    private var currentItems: List<CatalogItem> = emptyList()
    /**
     * Dismissed ad slots. applyFilters drops any slot found here, so a dismissal still holds after
     * the menu is selected again within this ViewModel.
     */
    private val hiddenIds = mutableSetOf<AdConfig2>()
    /**
     * Each dismissed slot is released here, and everything is cleared in onCleared.
     */
    private val sessionLock = ImageLoader<AdConfig2>(null)

    fun onItemSelected(item: AdConfig2) {
        // menuIndex points into the currently published list. An index that is out of range
        // ignores the dismissal entirely, so it is not added to hiddenIds.
        val catalogItem = itemsState.value.getOrNull(item.menuIndex) ?: return
        hiddenIds.add(item)
        sessionLock.release(item)
        val type = CatalogType.fromType(catalogItem.resourceType)
        // DIY menus keep their slots in detailsState under the menu id, while other menus keep
        // them inside the CatalogItem contents. The type check therefore decides which flow gets
        // updated.
        if (type != CatalogType.DIY_WALL && type != CatalogType.DIY_LIVE) {
            // Drop the dismissed ad from the menu's contents
            itemsState.update { list ->
                list.mapIndexed { index, entry ->
                    if (index == item.menuIndex) {
                        entry.copy(contents = entry.contents.filterNot { it is AdKey && it.slot == item })
                    } else {
                        entry
                    }
                }
            }
        } else {
            // DIY menus keep their ads in the per-menu resource lists
            detailsState.update { map ->
                map.mapValues { (menuId, entries) ->
                    if (menuId == catalogItem.id) {
                        // The DIY branch matches on slot position alone. The other branch compares
                        // the whole slot with item.
                        entries.filterNot { it is ResourceEntry && it.slot.position == item.position }
                    } else {
                        entries
                    }
                }
            }
        }
    }

    private val loadingState = MutableStateFlow(true)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    private val refreshState = MutableStateFlow(false)
    val refreshFlow: StateFlow<Boolean> = refreshState.asStateFlow()

    private val detailsState =
        MutableStateFlow<Map<Long, List<DetailEntry>>>(emptyMap())
    val detailsFlow: StateFlow<Map<Long, List<DetailEntry>>> = detailsState.asStateFlow()
    val sortOrder = mutableStateOf(false)
    /**
     * Scroll positions are keyed by item id, so each catalog item keeps its own position across
     * list changes. Out-of-range indexes fall back to the index as the key; for example,
     * getScrollState(3) with two items uses key 3L.
     */
    private val scrollStates = mutableMapOf<Long, CatalogMenuItem>()
    fun getScrollState(index: Int): CatalogMenuItem {
        val list = itemsState.value
        val itemId = list.getOrNull(index)?.id ?: index.toLong()
        return scrollStates.getOrPut(itemId) { CatalogMenuItem(index = 0, offset = 0) }
    }

    private val selectedIndexState = MutableStateFlow(0)
    val selectedIndexFlow: StateFlow<Int> = selectedIndexState.asStateFlow()

    private val menuState = MutableStateFlow<Int?>(null)
    val menuFlow: StateFlow<Int?> = menuState.asStateFlow()

    /**
     * The extra buffer slot lets one emission go ahead without suspending while collectors are
     * still busy.
     */
    private val eventChannel = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val eventFlow = eventChannel.asSharedFlow()
    private val pageState = MutableStateFlow(0)
    val pageFlow: StateFlow<Int> = pageState.asStateFlow()
    /**
     * Maps a menu id to the item id last selected in that menu. selectMenu reads it to restore a
     * selection, and selectItem writes it.
     */
    private val detailsById = mutableMapOf<Long, Long>()
    var lastSelectedId: Long? = null

    init {
        viewModelScope.launch { CatalogLoadTask(this@SelectionHandler) }
        viewModelScope.launch { CatalogLoadTask(this@SelectionHandler) }
    }

    override fun onCleared() {
        sessionLock.clearAll()
    }


    /**
     * When the user is subscribed, or the WALL_LIST style is disabled, both inputs come back
     * unchanged. Otherwise both lists get ad slots interleaved with the same offset, interval and
     * cap arguments, and any slot in hiddenIds is removed.
     */
    private fun applyFilters(
        resourceItems: Map<Long, List<DetailEntry>>,
        items: List<CatalogItem>
    ): Pair<List<CatalogItem>, Map<Long, List<DetailEntry>>> {
        val placement = AdPlacement.WALL_LIST
        if (BillingDataSource.isInSubscribe()) {
            return items to resourceItems
        }

        val rules = AdStyleManager.currentAdStyle
        val style = ControlCenterUtils.resolveAdStyle(rules, placement)
        if (!style.enabled) return items to resourceItems
        val styleState = AdStyleManager.styleFlow(placement)

        // Gives each menu's resource list the position of its menu. An id that is not among the
        // items falls back to menu index 0.
        val menuSlotIds = items.mapIndexed { index, item -> item.id to index }.toMap()
        val resolvedMenus = items.mapIndexed { index, item ->
            val details = item.contents.filterIsInstance<DetailItem>()
            val filtered = details.interleaveItems(
                placement = placement,
                menuIndex = index,
                styleState = styleState,
                startOffset = 6,
                repeatInterval = 9,
                maxSlots = 10,
                factory = FeedAdSlotFactory.FACTORY
            ).filterNot { it is AdKey && hiddenIds.contains(it.slot) }
            CatalogItem(
                id = item.id,
                name = item.name,
                resourceType = item.resourceType,
                contents = filtered,
                hasAd = item.hasAd,
                loading = item.loading,
                failed = item.failed
            )
        }
        val resolvedResources = resourceItems.mapValues { (menuId, resources) ->
            val menuIndex = menuSlotIds[menuId] ?: 0
            resources.filterIsInstance<ResourceItem>().interleaveItems(
                placement = placement,
                menuIndex = menuIndex,
                styleState = styleState,
                startOffset = 6,
                repeatInterval = 9,
                maxSlots = 10,
                factory = ItemSlotFactory.FACTORY
            ).filterNot { it is ResourceEntry && hiddenIds.contains(it.slot) }
        }
        return resolvedMenus to resolvedResources
    }


    /**
     * Returns early for an out-of-range index, or when the same menu id is selected again. Each
     * new menu is rebuilt from the repository's current state snapshots rather than from earlier
     * results.
     */
    fun selectMenu(index: Int) {
        val newItem = rawItemsState.value.getOrNull(index) ?: return
        val newId = newItem.menuId
        if (lastSelectedId != null && lastSelectedId == newId) return
        lastSelectedId = newId
        pageState.value = index
        val menuData = CatalogRepository.directoryFlow.state.value.data
        val menu = menuData?.menus?.firstOrNull { item -> item.id == newId }
        val (baseItems, baseResources) = buildItems(
            CatalogRepository.resourceFlow.state.value,
            menu?.resources ?: emptyList()
        )
        val (listItems, resTemp) = applyFilters(baseResources, baseItems)
        // Restore the item last selected in this menu, if it is still there
        val remembered = detailsById[newId]
        // For example, if remembered id 42 sits at position 3, the selection becomes 3; if it is
        // missing, the selection becomes 0. With an empty list, lastIndex is -1, which is raised
        // to 0, so the range is 0..0 and getOrNull(0) then yields null.
        val nextIndex =
            listItems.indexOfFirst { item -> item.id == remembered }.takeIf { it >= 0 } ?: 0
        selectedIndexState.value = nextIndex.coerceIn(0, listItems.lastIndex.coerceAtLeast(0))
        itemsState.value = listItems
        detailsState.value = resTemp
        val targetTaskId = listItems.getOrNull(selectedIndexState.value)?.id
        if (targetTaskId != null) {
            detailsById[newId] = targetTaskId
            // The load is launched in CatalogRepository.scope, not viewModelScope.
            CatalogRepository.scope.launch { CatalogRepository.loadResource(targetTaskId) }
        } else {
            detailsById.remove(newId)
        }
    }

    /**
     * The item is recorded under lastSelectedId only when a menu has been selected. Before the
     * first selectMenu call, only the index and the load request take effect.
     */
    fun selectItem(index: Int) {
        val taskItem = itemsState.value.getOrNull(index) ?: return
        val taskId = taskItem.id
        selectedIndexState.value = index
        lastSelectedId?.let { menuKey ->
            detailsById[menuKey] = taskId
        }
        CatalogRepository.scope.launch { CatalogRepository.loadResource(taskId) }
    }
}
