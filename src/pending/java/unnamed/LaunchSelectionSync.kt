package unnamed

import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListState

internal suspend fun selectWallpaperCategory(
    categories: List<ToDoInfo>,
    serverId: Long?,
    sourceProvider: String,
    onCategorySelected: (WallPaperCategory) -> Unit,
    scope: CoroutineScope,
    listState: LazyListState
) {
    if (categories.isEmpty()) return
    var targetId = serverId
    var selected = categories.any { it.category.id == targetId }
    // A server id that still matches a category keeps the current selection.
    if (!selected) {
        // Prefer the category named after the source provider, else the first; the empty check
        // above keeps first() from throwing.
        val match = categories.firstOrNull { it.category.name == sourceProvider } ?: categories.first()
        targetId = match.category.id
        // The callback fires only when the server id matched no category.
        onCategorySelected(match.category)
    }
    // Selection follows the resolved id.
    val index = categories.indexOfFirst { it.category.id == targetId }
    if (index != -1)
    // Keep the selected category visible in the list.
        scope.launch { listState.animateScrollToItem(index) }
}

/**
 * Routes a launch to detail or to menu and item selection, one step per call.
 */
internal suspend fun handleClientEvent(
    event: ClientEvent?,
    viewModel: CatalogViewModel,
    onOpenDetail: (ClientEvent) -> Unit,
    menus: MutableState<List<MenuWrapper>>,
    selectedMenuIndex: MutableState<Int>,
    catalogItems: MutableState<List<CatalogItem>>
) {
    val launchEvent = event ?: return
    val menuId = launchEvent.menuId
    val typeName = launchEvent.type
    val itemId = launchEvent.itemId
    // An item id without a menu id opens detail directly.
    if (itemId != null && menuId == null) {
        onOpenDetail(launchEvent)
        return
    }
    // Type-only DIY_LIVE launch.
    val pendingDetail = menuId == null && typeName == CatalogType.DIY_LIVE.key
    val loadedMenus = menus.value
    // Without loaded menus only a type-only DIY_LIVE launch opens detail.
    if (loadedMenus.isEmpty()) {
        if (pendingDetail) onOpenDetail(launchEvent)
        return
    }
    // The menu id wins; otherwise the menu is looked up by its type.
    val targetMenuIndex = when {
        menuId != null -> loadedMenus.indexOfFirst { it.id == menuId }
        // A null or empty type selects the first menu.
        typeName.isNullOrEmpty() -> 0
        else -> WidgetCatalogTypes.findByName(typeName)?.let { target ->
            loadedMenus.indexOfFirst { WidgetCatalogTypes.findByName(it.type) == target }
        } ?: -1
    }
    // An item that its target menu does not contain opens detail directly.
    val concreteItemIsAvailable = itemId == null || targetMenuIndex >= 0 && (CatalogCache.directoryFlow.value.dataOrNull as CatalogDirectory?)?.menus
        ?.firstOrNull { it.id == menus.value[targetMenuIndex].id }
        ?.resources
        ?.any { it.id == itemId } == true
    // With an item id, an unloaded directory or an unmatched menu counts as unavailable; without
    // one the check always passes.
    if (!concreteItemIsAvailable) {
        onOpenDetail(launchEvent)
        return
    }

    // Type-only DIY_LIVE without a matching menu opens detail directly.
    if (targetMenuIndex < 0 && pendingDetail) {
        onOpenDetail(launchEvent)
        return
    }

    // A launch without a matching menu selects the first one.
    val selectedIndex = if (targetMenuIndex >= 0) targetMenuIndex else 0
    if (selectedMenuIndex.value != selectedIndex) {
        // Switch to the target menu first.
        viewModel.selectMenu(selectedIndex)
        // Returning here means item selection waits for a later call that sees the new menu index.
        return
    } else if (pendingDetail) {
        // Selection is current, so the type-only DIY_LIVE launch can open detail now.
        onOpenDetail(launchEvent)
        return
    }

    val currentItems = catalogItems.value
    // An item id match wins; otherwise the first item whose type resolves to the launch type.
    val targetItemIndex =
        itemId
            ?.let { id -> currentItems.indexOfFirst { it.id == id }.takeIf { it >= 0 } }
            ?: WidgetCatalogTypes.findByName(typeName)?.let { target ->
                currentItems.indexOfFirst {
                    WidgetCatalogTypes.findByName(it.type) == target
                }.takeIf { it >= 0 }
            }

    // An item id that is not in the list opens detail without selecting an item.
    if (itemId != null && targetItemIndex == null) {
        onOpenDetail(launchEvent)
        return
    }

    // Nothing to select while the item list is empty.
    if (typeName != null && targetItemIndex == null && currentItems.isEmpty()) {
        return
    }

    // Without any match, the first item is selected.
    val selectedItemIndex = targetItemIndex ?: 0
    // Publish item selection, then open detail.
    viewModel.selectItem(selectedItemIndex)
    onOpenDetail(launchEvent)
}
