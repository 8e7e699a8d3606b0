package unnamed

import androidx.compose.foundation.lazy.LazyListState

class FilterTabsViewModel: ViewModel() {
    var selectedId: Long? = null

    val tabState = FilterTabsState()

    init {
        ParameterProvider.createMutableState(false)
    }

    val modulesState = StateFlowFactory.create(listOf<WidgetModule>())
    val modules = StateFlowWrapper(modulesState)

    val loadingState = StateFlowFactory.create(true)
    val loading = StateFlowWrapper(loadingState)

    val refreshingState = StateFlowFactory.create(false)
    val refreshing = StateFlowWrapper(refreshingState)

    val selectedIndexState = StateFlowFactory.create(0)
    val selectedIndex = StateFlowWrapper(selectedIndexState)

    val errorState = StateFlowFactory.create(null)
    val error = StateFlowWrapper(errorState)

    val eventsFlow = ChannelFactory2.create(1, 5, null)
    val events = SharedFlowWrapper(eventsFlow)

    var tabs: List<Any?> = emptyList()

    val expandedState = ParameterProvider.createMutableState(false)

    val scrollStates = LinkedHashMap<Any?, Any?>()

    val showFilterState = StateFlowFactory.create(false)
    val showFilter = StateFlowWrapper(showFilterState)

    val showSortState = StateFlowFactory.create(false)
    val showSort = StateFlowWrapper(showSortState)

    val showGuideState = StateFlowFactory.create(false)
    val showGuide = StateFlowWrapper(showGuideState)

    val imageLoader = ImageLoader(null)

    val eventTracker = EventTracker()
    val removedConfigs = LinkedHashSet<Any?>()

    init {
        WidgetUiUtils.launchCoroutineWithDefaults(ViewModelScopes.of(this), null, null, SettingsRefreshCoroutine(this, null, 1), 3)
        WidgetUiUtils.launchCoroutineWithDefaults(ViewModelScopes.of(this), ContextProvider.dispatcher, null, SettingsRefreshCoroutine(this, null, 2), 2)
        WidgetUiUtils.launchCoroutineWithDefaults(ViewModelScopes.of(this), null, null, SettingsRefreshCoroutine(this, null, 3), 3)
    }

    override fun onCleared() {
        imageLoader.release()
    }

    /**
     * Records the config and rebuilds only the module at config.section; other modules are reused
     * unchanged. An out-of-range section still publishes a new, equal list.
     */
    fun removeItem(config: AdConfig2) {
        removedConfigs.add(config)
        imageLoader.remove(config)

        val modules = modulesState.value
        val sectionIdx = config.section
        val resourceId = config.index
        val newModules = ArrayList<WidgetModule>(CollectionUtil.sizeOrDefault(modules))

        for (i in modules.indices) {
            val module = modules[i]
            if (i == sectionIdx) {
                val filtered = ArrayList<Any?>()
                for (item in module.items) {
                    // Any item type other than these two aborts before the state is updated.
                    when (item) {
                        is ResourceItemA -> {
                            if (item.config.index == resourceId) {
                                // the removed item is dropped
                            } else {
                                filtered.add(item)
                            }
                        }
                        is CatalogSection -> {
                            val newFiltered = ArrayList<Any?>()
                            for (item2 in item.entries) {
                                // Every catalog entry must be a ResourceItemB, otherwise the cast
                                // throws.
                                if ((item2 as ResourceItemB).config.index == resourceId) {
                                    // the removed entry is dropped
                                } else {
                                    newFiltered.add(item2)
                                }
                            }
                            // A catalog section is kept even when all its entries were removed.
                            filtered.add(item.copy(entries = newFiltered))
                        }
                        else -> {
                            CalendarErrors.throwNoBranch()
                            return
                        }
                    }
                }
                newModules.add(module.copy(items = filtered))
            } else {
                newModules.add(module)
            }
        }

        modulesState.updateState(null, newModules)
    }

    /**
     * The scroll state is created lazily at 0, 0 and then reused for that key, so it survives
     * module list updates.
     */
    fun getScrollState(index: Int): LazyListState {
        val modules = modulesState.value
        val module = modules.getOrNull(index)

        // Modules are keyed by their id, or by position when there is no module there
        val moduleId = module?.id ?: index.toLong()

        return scrollStates.getOrPut(moduleId) {
            LazyListState(0, 0)
        } as LazyListState
    }

    /**
     * An out-of-range index changes nothing. Loading runs in ResourceLoader.scope rather than this
     * view model's scope.
     */
    fun selectTab(tabIndex: Int) {
        val modules = modulesState.value
        val module = modules.getOrNull(tabIndex) ?: return
        val id = module.id
        selectedId = id

        selectedIndexState.updateState(null, tabIndex)

        WidgetUiUtils.launchCoroutineWithDefaults(ResourceLoader.scope, null, null, ResourceLoadCoroutine(id, null, 5), 3)
    }
}
