package unnamed

/**
 * Caches catalog groups and the selected item of each group.
 */
class WallpaperPackViewModel : ViewModel() {
    val loadingState = StateFlowFactory.a(false)
    val loading = StateFlowWrapper(loadingState)
    val uiState = StateFlowFactory.a<Any>(IdleUiState.a)
    val uiStateFlow = StateFlowWrapper(uiState)
    val groupIndex = StateFlowFactory.a(0)
    val groupIndexFlow = StateFlowWrapper(groupIndex)
    val itemIndex = StateFlowFactory.a(0)
    val itemIndexFlow = StateFlowWrapper(itemIndex)
    val selectedItemState = StateFlowFactory.a<Any?>(null)
    val selectedItemFlow = StateFlowWrapper(selectedItemState)
    val eventChannel = ChannelFactory2.b(1, 5, null)
    val eventFlow = EventFlowWrapper(eventChannel)

    /**
     * Maps group id to the id of its last selected item; a group with no tabs has no entry.
     */
    val selectedItems = mutableMapOf<Long, Long>()
    var items = emptyList<Any>()
    val pendingIds = linkedSetOf<Long>()
    val itemCache = mutableMapOf<Long, Any>()
    val categories = ArrayUtils.K(
        arrayOf("phonewallpaper", "phonelockpaper", "icon", "widget", "controlpack")
    )

    val scopeJob = ScopeHandle(null)
    var selectedId: Long? = null


    init {
        WidgetUiUtils.launchCoroutineWithDefaults(ViewModelScopes.a(this), null, null, LoadPacksJob(this, null, 1), 3)
        WidgetUiUtils.launchCoroutineWithDefaults(ViewModelScopes.a(this), null, null, LoadPacksJob(this, null, 2), 3)
    }

    override fun onCleared() {
        scopeJob.clearAll()
    }

    fun selectGroup(index: Int) {
        val state = uiState.value as? LoadedUiState ?: return
        val group = state.groups.getOrNull(index) ?: return
        selectedId = group.id
        groupIndex.value = index
        val groupId = group.id
        val selectedItemId = selectedItems[groupId]
        val groupItems = group.tabs
        // restore the item last selected in this group, falling back to the first one
        var targetIndex = -1
        for (i in groupItems.indices) {
            val id = groupItems[i].id
            if (selectedItemId != null && id == selectedItemId) {
                targetIndex = i
                break
            }
        }
        // Tabs with ids [7, 9, 4] and a remembered id of 9 give index 1; a remembered id of 5, or
        // none, gives index 0.
        val safeIndex = if (targetIndex < 0) 0 else targetIndex
        val selectedItem = groupItems.getOrNull(safeIndex)
        itemIndex.value = safeIndex
        // An empty group still resets the item index to 0, but forgets its remembered item and
        // saves nothing.
        if (selectedItem == null) {
            selectedItems.remove(groupId)
            return
        }
        selectedItems[groupId] = selectedItem.id
        WidgetUiUtils.launchCoroutineWithDefaults(ThemeCatalogRepository.scope, null, null, SaveSelectedItemJob(selectedItem.id, null, 1), 3)
    }

    fun selectItem(index: Int) {
        val state = uiState.value as? LoadedUiState ?: return
        val groups = state.groups
        // Resolves against the group chosen by the last selectGroup call; an out-of-range index is
        // ignored.
        val group = groups.getOrNull(groupIndex.value) ?: return
        val selected = group.tabs.getOrNull(index) ?: return
        val selectedId = selected.id
        itemIndex.value = index
        selectedItems[group.id] = selectedId
        WidgetUiUtils.launchCoroutineWithDefaults(ThemeCatalogRepository.scope, null, null, SaveSelectedItemJob(selectedId, null, 1), 3)
    }
}
