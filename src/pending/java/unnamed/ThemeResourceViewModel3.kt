package unnamed

class ThemeResourceViewModel3: ViewModel() {
    var hasLoaded = false
    val imageLoader = ImageLoader(null)

    val removedAdIndices = LinkedHashSet<Any?>()

    val busyState = StateFlowFactory.create(false)
    val busy = StateFlowWrapper(busyState)

    val detailState = StateFlowFactory.create(null)
    val detail = StateFlowWrapper(detailState)

    val componentState = StateFlowFactory.create<ThemeComponent?>(null)
    val component = StateFlowWrapper(componentState)

    var loadState = LoadState2.Init

    val pageState = StateFlowFactory.create(DpUtils(ResourceStatus.RESOURCE_FREE, ResourceItem.INIT, emptyList()))
    val page = StateFlowWrapper(pageState)

    init {
        WidgetUiUtils.launchCoroutineWithDefaults(ViewModelScopes.of(this), null, null, ThemeResourceInit(this, null, 0), 3)
        WidgetUiUtils.launchCoroutineWithDefaults(ViewModelScopes.of(this), null, null, ThemeResourceInit(this, null, 1), 3)
    }

    override fun onCleared() {
        imageLoader.release()
    }

    /**
     * The index is remembered so that refreshSelection keeps leaving this slot out after later
     * refreshes.
     */
    fun removeItem(config: AdConfig2) {
        // Only configs that are currently shown can be removed
        if (!(pageState.value as DpUtils).ads.contains(config)) {
            return
        }

        val id = config.index
        removedAdIndices.add(id)

        imageLoader.remove(config)

        pageState.updateState(
            null,
            (pageState.value as DpUtils).copy(ads = (pageState.value as DpUtils).ads.filter { it != config })
        )
    }

    /**
     * Any failure, including cancellation or a result that is not a List, comes back as a failed
     * Result instead of being thrown.
     */
    suspend fun loadMergedSpecs(specs: List<MoveFile>?, comps: List<MoveFile>?): Result<List<*>> {
        return runCatching {
            WidgetUtils4.runScoped(ParallelResourceCoroutine(specs, comps, this, null)) as List<*>
        }
    }

    fun reload() {
        WidgetUiUtils.launchCoroutineWithDefaults(
            ViewModelScopes.of(this), null, null,
            ThemeReloadCoroutine(this, null, 11), 3
        )
    }

    /**
     * Does nothing until a component is loaded. When ads are enabled, slot 0 is always offered,
     * and slot 1 only if the component has entries. For example, with entries present and slot 0
     * removed, only slot 1 remains.
     */
    fun refreshSelection() {
        val comp = componentState.value ?: return
        // No ad slots while subscribing
        val adsRes = if (loadState != LoadState2.InSubscribe) {
            val format = AdFormat.THEME_RESOURCE
            val cfg = AdStyleManager.settings.resolveAdStyle(format)
            if (cfg.enabled) {
                val v = AdStyleManager.styleFor(format)
                val selection = listOf(AdConfig2(format, 0, 0, v)) +
                        if (comp.entries.isNotEmpty()) {
                            listOf(AdConfig2(format, 0, 1, v))
                        } else {
                            emptyList()
                        }
                selection
            } else {
                emptyList()
            }
        } else {
            emptyList()
        }

        pageState.updateState(
            null, (pageState.value as DpUtils).copy(ads = adsRes.filter { !removedAdIndices.contains(it.index) })
        )
    }
}
