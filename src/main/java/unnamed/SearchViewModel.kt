/*
 * Keeps the search screen's state: suggestion lists, results per theme kind and tab, and where ads
 * go in the results feed. The init block starts the loading tasks and runs a search at once if
 * saved state carries a submitted keyword. search cancels the previous request, clears result and
 * ad bookkeeping, then launches a new request. updateList rebuilds the ad layout from the current
 * theme state and ad settings, and selectTab calls it after switching tabs. The openingTheme flag
 * in the suggestion state guards both openTheme and loadMore.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Job

class SearchViewModel(
    val savedState: ArgumentsBundle,
    val repository: SearchHistoryStore,
) : ViewModel() {

    /**
     * Last ad filter applied; when a new one differs, ad analytics and per-tab indices are reset.
     */
    private var filterState: SearchFilter? = null
    /**
     * Never reset, so a tab seen again after tabIndexMap is cleared gets a fresh, higher number.
     */
    private var tabIndexCounter = 0
    private var searchJob: Job? = null
    /**
     * Incremented by each search and passed with the keyword to SearchRequestTask.
     */
    internal var searchSeq = 0L

    private val queryFlow = SearchQueryStore(savedState)
    val query = queryFlow.query
    /**
     * Both loading flags start true, so the checks in init normally take the loading branch on
     * first construction.
     */
    internal val searchStateFlow = MutableStateFlow(
        SearchSuggestionsState(
            hotTerms = emptyList(),
            recommendations = emptyList(),
            hotLoading = true,
            recommendationsLoading = true,
            hotFailed = false,
            recommendationsFailed = false,
            openingTheme = false,
        )
    )
    val searchState = StateFlowWrapper(searchStateFlow)
    /**
     * The kind comes from saved "search_tab", then "source", falling back to WIDGET when neither
     * key maps to a kind.
     */
    internal val themeStateModel = MutableStateFlow(
        ThemeState(
            kind = ThemeKind.fromKey(savedState.get("search_tab") as String? ?: savedState.get("source") as String?)
                ?: ThemeKind.WIDGET
        )
    )
    val searchTabStateFlow = StateFlowWrapper(themeStateModel)
    private val searchAnalytics = ImageLoader("search")
    private val feedStateModel = MutableStateFlow(SearchFeedAdsState())
    val feedStateFlow = StateFlowWrapper(feedStateModel)
    /**
     * Gives each tab a number, handed to every AdConfig2 built for that tab.
     */
    private val tabIndexMap = mutableMapOf<SearchTab, Int>()
    /**
     * Ad indices listed for a tab are skipped when ads are placed; cleared by resetResults.
     */
    private val selectedTabsMap = mutableMapOf<SearchTab, Set<Int>>()

    internal val eventChannel = ChannelFactory.create<Any>(-2)
    val eventFlow = Channel3Flow(eventChannel)
    /**
     * Catalog updates pass through ThemeListTransform and are shared in this view model's scope,
     * starting from an empty list.
     */
    val themesFlow = Flows.stateIn(
        TransformedFlow(0, repository.catalogFlow, ThemeListTransform(this, null, 4)),
        ViewModelScopes.scopeOf(this),
        SharingPolicy.default,
        emptyList<Any>(),
    )

    init {
        Flows.launch(ViewModelScopes.scopeOf(this), block = SearchInitTask(this, null, 0))
        Flows.launch(ViewModelScopes.scopeOf(this), block = SearchInitTask(this, null, 1))
        val currentState = searchStateFlow
        // Loading is forced on and failure off before the request starts, so the screen never
        // shows a stale error while it reloads.
        if (currentState.value.hotFailed || currentState.value.hotLoading) {
            currentState.updateState(null, currentState.value.copy(hotLoading = true, hotFailed = false))
            Flows.launch(ViewModelScopes.scopeOf(this), block = SearchInitTask(this, null, 2))
        }
        val currentState2 = searchStateFlow
        if (currentState2.value.recommendationsFailed || currentState2.value.recommendationsLoading) {
            currentState2.updateState(
                null,
                currentState2.value.copy(recommendationsLoading = true, recommendationsFailed = false),
            )
            Flows.launch(ViewModelScopes.scopeOf(this), block = SearchInitTask(this, null, 3))
        }
        // A keyword kept in saved state is searched again right away, restoring results after the
        // view model is recreated.
        val arrivingKeyword = queryFlow.savedState.get("submitted_search") as String?
        if (arrivingKeyword != null) search(arrivingKeyword)
    }

    override fun onCleared() {
        searchAnalytics.reset()
    }

    /**
     * Shares the openingTheme guard with openTheme: once either has set it, both return early
     * until it is cleared.
     */
    fun loadMore(function: suspend () -> Unit) {
        val state = searchStateFlow
        // Repeated calls are ignored while openingTheme is set.
        if (state.value.openingTheme) return
        state.updateState(null, state.value.copy(openingTheme = true))
        Flows.launch(ViewModelScopes.scopeOf(this), block = ExclusiveActionTask(function, this, null, 28))
    }

    /**
     * Both click events are logged before the guard, so a click ignored because a theme is already
     * opening is still recorded.
     */
    fun openTheme(content: ThemeContent, tab: SearchTab) {
        logMaterialClick(
            if (tab == SearchTab.CTRL_THEME) "ctrltheme" else "theme",
            content.lockType,
            content.id,
            content.thumbnail,
        )
        MaterialAnalytics.logClickNew(
            "c000_material_cli_new",
            source = MaterialAnalytics.sourceOf(content.lockType),
            materialId = "widget_" + content.id,
        )
        val state = searchStateFlow
        if (state.value.openingTheme) return
        state.updateState(null, state.value.copy(openingTheme = true))
        Channel3Holder.record("theme")
        AdStyleManager.prepare()
        Flows.launch(ViewModelScopes.scopeOf(this), block = OpenThemeTask(this, content, tab, null))
    }

    /**
     * Each call gets the next sequence number, e.g. searchSeq 4 gives seq 5, and any earlier
     * request is cancelled first.
     */
    fun search(keyword: String) {
        searchJob?.cancel(null)
        val seq = ++searchSeq
        queryFlow.setQuery(keyword)
        val current = themeStateModel.value
        // Only the theme kind carries over; keyword and status are replaced for the new search.
        themeStateModel.updateState(null, ThemeState(keyword = keyword, status = LoadStatus.IDLE, kind = current.kind))
        resetResults()
        searchJob = Flows.launch(ViewModelScopes.scopeOf(this), block = SearchRequestTask(keyword, seq, this, null, 6))
    }

    /**
     * Ads are used only for non-premium users when the ad rules enable the search list slot.
     */
    fun updateList() {
        val adSlot = AdPlacement.SEARCH_LIST
        val usePro = !ThemeKindHelper.isPremium() && AdRules.evaluate(AdStyleManager.config, adSlot).enabled
        val buys = AdStyleManager.placementFor(adSlot)
        val filter = SearchFilter(usePro, buys)
        if (filter != filterState) {
            searchAnalytics.reset()
            tabIndexMap.clear()
            filterState = filter
        }
        val snapshot = themeStateModel.value
        if (usePro) {
            val status = snapshot.status
            var results = snapshot.unlockedItems
            val tab = snapshot.tab
            if (status == LoadStatus.SUCCESS && snapshot.currentItems().isNotEmpty()) {
                // A tab keeps its number until the filter changes or results reset; the first tab
                // seen gets 0, the next 1.
                val resp = tabIndexMap.getOrPut(tab) { tabIndexCounter++ }
                val adCatalogIndex = selectedTabsMap[tab] ?: emptySet()
                val content = snapshot.currentItems()
                val kind = snapshot.kind
                if (status == LoadStatus.SUCCESS && snapshot.keyword != null && content.isNotEmpty()) {
                    // For widgets on the ALL tab a single ad goes after the first widget group,
                    // only when there are at least two wallpaper items and index 0 isn't excluded.
                    if (kind == ThemeKind.WIDGET && tab == SearchTab.ALL) {
                        val deepCopy = (results?.wallpaperContent ?: emptyList()).size
                        val theme = if (deepCopy > 1 && 0 !in adCatalogIndex) {
                            AdConfig2(adSlot, resp, 0, buys)
                        } else null
                        feedStateModel.updateState(
                            null,
                            SearchFeedAdsState(
                                submittedKeyword = snapshot.keyword,
                                filter = snapshot.tab,
                                afterFirstWidgetGroup = theme,
                            )
                        )
                        return
                    }
                    if (status != LoadStatus.SUCCESS) results = null
                    val contentItems = (results?.resourceContent?.get(tab) ?: emptyList()).size
                    // Widget results start ads one row later than other kinds.
                    val firstPosition = if (kind == ThemeKind.WIDGET) 3 else 2
                    // 广告位置：从 firstPosition 起每隔 3 个，最多 10 个，跳过已占用的序号
                    val adConfigs = buildMap<Int, AdConfig2> {
                        ListUtils2.withStep(3, ListUtils2.rangeUntil(firstPosition, contentItems)).take(10)
                            .forEachIndexed { idx, pos ->
                                if (idx !in adCatalogIndex) {
                                    // Rows are the map keys, while idx, the order in the sequence,
                                    // is both the excluded index and the value passed to
                                    // AdConfig2.
                                    put(pos, AdConfig2(AdPlacement.SEARCH_LIST, resp, idx, buys))
                                }
                            }
                    }
                    feedStateModel.updateState(
                        null,
                        SearchFeedAdsState(
                            submittedKeyword = snapshot.keyword,
                            filter = snapshot.tab,
                            afterRows = adConfigs,
                        )
                    )
                    return
                }
                // Reached when the keyword is null, since status and items were already checked
                // above.
                feedStateModel.updateState(null, SearchFeedAdsState())
                return
            }
        }
        // No ads when ads are off or the results aren't a non-empty success.
        feedStateModel.updateState(null, SearchFeedAdsState())
    }

    /**
     * Clears ad state and per-tab indices, but tabIndexCounter keeps counting.
     */
    fun resetResults() {
        feedStateModel.updateState(null, SearchFeedAdsState())
        searchAnalytics.reset()
        tabIndexMap.clear()
        selectedTabsMap.clear()
    }

    fun selectTab(kind: ThemeKind, tab: SearchTab) {
        // Tabs can change only after a successful load; otherwise the call is ignored.
        if (themeStateModel.value.status != LoadStatus.SUCCESS) return
        val copied = themeStateModel.value.copy(kind = kind)
        // The tab must be offered for the new kind or be its default; if not, neither kind nor tab
        // changes.
        if (tab in copied.availableTabs() || (tab == copied.defaultTab())) {
            savedState.put(kind.key, "search_tab")
            themeStateModel.updateState(null, copied.copy(tab = tab))
            updateList()
        }
    }

    companion object {
        /**
         * Logs a click on a material shown in search, with the source taken from its lock type.
         */
        fun logMaterialClick(entrance: String, lockType: ResourceLockType, id: Long, thumbnail: String?) {
            MaterialAnalytics.logClick(
                "c000_material_cli",
                entrance,
                MaterialAnalytics.sourceOf(lockType),
                id,
                "search",
                thumbnail,
            )
        }
    }
}
