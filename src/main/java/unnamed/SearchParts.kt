package unnamed

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams
import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.IdsRequest
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ResourceDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ThemeDetailDto
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.utils.network.bean.genius.search.SearchResultDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The names the search screen's view model (SearchViewModel) calls that nothing in the
// first commit declares, worked out from their callers.

/**
 * Stand-in for the pending SettingsRepository.java, the search history store the view model takes
 * (that file's store read, list mapping and edit loop are lambdas with no body in the first
 * commit): the history words, newest first and each once, as a JSON array under
 * DataStores.SEARCH_HISTORY_KEY in the local config store.
 */
class SearchHistoryStore(context: Context) {
    private val store = DataStores.localConfigStore(context)
    private val gson = com.google.gson.Gson()
    private val updates = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)

    /** The history words. */
    val catalogFlow: Flow<List<String>> = store.data.map { parse(it[DataStores.SEARCH_HISTORY_KEY]) }

    /** Each history change as it is saved. */
    val channelFlow: SharedFlow<List<String>> = updates.asSharedFlow()

    private fun parse(json: String?): List<String> = try {
        gson.fromJson(json, Array<String>::class.java)?.toList() ?: emptyList()
    } catch (e: com.google.gson.JsonSyntaxException) {
        emptyList()
    }

    /** Puts a searched word first (once), keeping the newest [MAX] words. */
    suspend fun add(keyword: String) {
        val word = keyword.trim()
        if (word.isEmpty()) return
        store.edit { prefs ->
            val words = (listOf(word) + parse(prefs[DataStores.SEARCH_HISTORY_KEY])).distinct().take(MAX)
            prefs[DataStores.SEARCH_HISTORY_KEY] = gson.toJson(words)
            updates.tryEmit(words)
        }
    }

    suspend fun clear() {
        store.edit { it.remove(DataStores.SEARCH_HISTORY_KEY) }
        updates.tryEmit(emptyList())
    }

    companion object {
        const val MAX = 20
    }
}

fun HashHelper.appendAndBuild(builder: StringBuilder, value: Any?, end: Char): String =
    builder.append(value).append(end).toString()

/** The saved arguments of the search route (its `source`, the chosen tab, the submitted keyword). */
class ArgumentsBundle(private val values: MutableMap<String, Any?> = mutableMapOf()) {
    fun get(key: String): Any? = values[key]

    fun put(value: Any?, key: String) {
        values[key] = value
    }
}

/** The search field's text; a submitted keyword is kept so the search runs again on return. */
class SearchQueryStore(val savedState: ArgumentsBundle) {
    private val text = MutableStateFlow(savedState.get("submitted_search") as String? ?: "")
    val query: StateFlow<String> = text.asStateFlow()

    fun setQuery(keyword: String) {
        text.value = keyword
        savedState.put(keyword, "submitted_search")
    }
}

/** What the search looks for: widgets, wallpapers or themes (the route's source / saved tab key). */
enum class ThemeKind(val key: String) {
    WIDGET("widget"), WALLPAPER("wallpaper"), THEME("theme");

    companion object {
        fun fromKey(key: String?): ThemeKind? = entries.firstOrNull { it.key == key }
    }
}

/** The result tabs of a search. */
enum class SearchTab { ALL, SMALL, MEDIUM, LARGE, THEME, CTRL_THEME, WALLPAPER, DIY, DIY_LIVE, CHARGING }

/** An empty map that is one object (the ad rows of an empty ad state). */
object ComparatorHolder : Map<Any?, Nothing> by emptyMap()

/** The catalog items a search found, by tab; the wallpaper details on their own. */
data class SearchResults(
    val resourceContent: Map<SearchTab, List<Any>>,
    val wallpaperContent: List<ThemeDetailDto>,
) {
    /** The found wallpapers as the detail pages them. */
    val themeGroup = WallpaperDetailListHolder(wallpaperContent.map { it.toWallpaperDetail() })
}

/** One search: its keyword, how far it came, the kind and tab shown, and what it found. */
data class ThemeState(
    val keyword: String? = null,
    val status: LoadStatus = LoadStatus.IDLE,
    val kind: ThemeKind = ThemeKind.WIDGET,
    val tab: SearchTab = SearchTab.ALL,
    val unlockedItems: SearchResults? = null,
) {
    val loadStatus: LoadStatus get() = status

    /** The shown tab's items. */
    fun currentItems(): List<Any> = unlockedItems?.resourceContent?.get(tab) ?: emptyList()

    /** The tabs of this kind that found something. */
    fun availableTabs(): List<SearchTab> =
        tabsOf(kind).filter { unlockedItems?.resourceContent?.get(it)?.isNotEmpty() == true }

    fun defaultTab(): SearchTab = tabsOf(kind).first()

    /** The tab a kind tap shows (SearchTabSelect): the kind's first tab that found something, else its first. */
    fun currentKind(): SearchTab = availableTabs().firstOrNull() ?: defaultTab()

    companion object {
        fun tabsOf(kind: ThemeKind): List<SearchTab> = when (kind) {
            ThemeKind.WIDGET -> listOf(SearchTab.ALL, SearchTab.SMALL, SearchTab.MEDIUM, SearchTab.LARGE)
            ThemeKind.WALLPAPER -> listOf(SearchTab.WALLPAPER, SearchTab.DIY, SearchTab.DIY_LIVE, SearchTab.CHARGING)
            ThemeKind.THEME -> listOf(SearchTab.THEME, SearchTab.CTRL_THEME)
        }
    }
}

/** Whether the result list shows native ads, and in which layout. */
data class SearchFilter(val showAds: Boolean, val placement: ListPlacement)

/** The ad slot's on/off from the current ad style. */
object AdRules {
    fun evaluate(style: com.dalsaren.worldroid.utils.network.bean.ads.AdStyle?, slot: AdPlacement): AdShow =
        AdShowResolver.resolve(style, slot)
}

val AdStyleManager.config get() = currentAdStyle

fun AdStyleManager.placementFor(slot: AdPlacement): ListPlacement = ListPlacements.findPlacement(slot)

/** Ads stand-in: no ad network, so there is no interstitial to load before a theme opens. */
fun AdStyleManager.prepare() {}

/** A list ad at [index] of a search result page. */
fun AdConfig2(placement: AdPlacement, page: Int, index: Int, rule: ListPlacement): AdConfig2 =
    AdConfig2(placement, page, index)

object ThemeKindHelper {
    /** A subscriber sees no ads. */
    fun isPremium(): Boolean = BillingManager.isSubscribing()
}

object ListUtils2 {
    @JvmStatic fun listOf(items: Array<String>): List<String> = items.toList()
    /** mutableListOf(*items) (the settings page's extension rows). */
    @JvmStatic fun mutableListOf(items: Array<Any?>): ArrayList<Any?> = arrayListOf(*items)
    fun <T> listOf(first: T, second: T, third: T): List<T> = kotlin.collections.listOf(first, second, third)
    fun <T> listOf(vararg items: T): List<T> = items.asList()

    /** kotlin's index overflow failure (more than Int.MAX_VALUE items). */
    @JvmStatic fun indexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
    @JvmStatic fun throwIndexOverflow(): Nothing = indexOverflow()

    fun rangeUntil(from: Int, until: Int): IntRange = from until until

    fun withStep(step: Int, range: IntProgression): IntProgression = range step step
}

/** The search's list-ad cache (AdCache) as the view model names it. */
fun ImageLoader(prefix: String): AdCache = AdCache(prefix)

fun AdCache.reset() = clearAll()

/** How often each function was opened (the ad style's function-click rules). */
object Channel3Holder {
    private val counts = mutableMapOf<String, Int>()

    fun record(function: String) {
        counts[function] = (counts[function] ?: 0) + 1
    }
}

/** Material click events (c000_material_cli / _new) with the material's lock segment. */
object MaterialAnalytics {
    fun sourceOf(lockType: ResourceLockType): String = AnalyticsEventLogger.toSegmentName(lockType)

    fun logClick(name: String, entrance: String, source: String, id: Long, page: String, thumbnail: String?) {
        AnalyticsEventLogger.logEvent(name, entrance, page, id, source, thumbnail)
    }

    fun logClickNew(name: String, source: String, materialId: String) {
        AnalyticsEventLogger.logEvent(name, null, null, null, source, materialId)
    }
}

fun <T> ChannelFactory.create(capacity: Int): Channel<T> = Channel(capacity)

fun <T> Channel3Flow(channel: Channel<T>): Flow<T> = channel.receiveAsFlow()

/** A read-only state flow over a mutable one. */
class StateFlowWrapper<T>(flow: StateFlow<T>) : StateFlow<T> by flow

object SharingPolicy {
    val default: SharingStarted = SharingStarted.Eagerly
}

fun <T> Flows.stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initial: T): StateFlow<T> =
    flow.stateIn(scope, started, initial)

fun Flows.launch(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit): Job =
    scope.launch { block(this) }

@Suppress("UNCHECKED_CAST")
fun <T, R> TransformedFlow(mode: Int, flow: Flow<T>, transform: suspend (Any?) -> Any?): Flow<R> =
    flow.map { transform(it) as R }

/** The history words as the screen lists them: newest first, each once. */
class ThemeListTransform(val viewModel: SearchViewModel, val continuation: Any?, val case: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = (value as List<*>).filterIsInstance<String>().distinct()
}

/** Runs a search: its results by tab, applied only while it is the newest search. */
class SearchRequestTask(
    val keyword: String,
    val seq: Long,
    val viewModel: SearchViewModel,
    val continuation: Any?,
    val case: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model = viewModel.themeStateModel
        model.value = model.value.copy(status = LoadStatus.LOADING)
        try {
            val results = withContext(Dispatchers.IO) { SearchApi.results(keyword) }
            if (seq != viewModel.searchSeq) return
            val state = model.value.copy(status = LoadStatus.SUCCESS, unlockedItems = results)
            val tab = state.availableTabs().firstOrNull() ?: state.defaultTab()
            model.value = state.copy(tab = tab)
            viewModel.updateList()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (seq == viewModel.searchSeq) model.value = model.value.copy(status = LoadStatus.ERROR)
        }
    }
}

/** The search screen's events from downloadTheme: open the preview at this route / show this failure message. */
data class OpenPreview(val route: String)

data class DownloadFailed(val message: Int)

suspend fun <T> SendChannel<T>.emit(value: T) = send(value)

/** The coroutine SearchViewModel.openTheme launches: the first commit's downloadTheme (ThemeDownloadCoroutine.kt). */
class OpenThemeTask(
    val viewModel: SearchViewModel,
    val content: ThemeContent,
    val kind: SearchTab,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = downloadTheme(viewModel, content, kind)
}

/** A found theme's picture and resources, fetched together as the theme tab's ThemeLoadCoroutine does. */
suspend fun SearchViewModel.collectThemeAssets(content: ThemeContent) = coroutineScope {
    val resources = async { fetchThemeResources(content) }
    Pair(themePicture(content), resources.await())
}

/**
 * The preview route of a found theme (its screen params as JSON): control-centre themes to their own
 * preview, entered from the search.
 */
fun SearchTab.saveTheme(content: ThemeContent, resources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>): String =
    if (this == SearchTab.CTRL_THEME) {
        "control_theme_preview/" + ControlThemePreviewScreenParams(content, resources, EntryType.ENTER_SEARCH)
    } else {
        "theme_preview/" + ThemePreviewScreenParams(content, resources, EntryType.ENTER_SEARCH)
    }

/**
 * Runs the action given to loadMore once (e.g. WallpaperApplyContinuation); the opening flag clears
 * after it. An action that fails (a download without a file) ends there.
 */
class ExclusiveActionTask(
    val action: suspend () -> Unit,
    val viewModel: SearchViewModel,
    val continuation: Any?,
    val case: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            action()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            val state = viewModel.searchStateFlow
            state.value = state.value.copy(openingTheme = false)
        }
    }
}

/** The catalog service as the search's calls name it. */
object GeniusApi {
    fun service(): RemoteApi = ResourceApi.api
}

object GeniusApiClient {
    fun api(): RemoteApi = ResourceApi.api
}

suspend fun RemoteApi.getHotTerms() = hotTerms()

suspend fun RemoteApi.getRecommendWidgets(request: com.dalsaren.worldroid.utils.network.bean.genius.search.RecommendWidgetsRequest) =
    recommendWidgets(request)

/**
 * The search's results fetched by their ids, by tab as the first commit's ThemeTypeParser sorts them:
 * materials with a widget_type under ALL and their size, other materials by type (wallpaperTypeOf),
 * themes by theme_type (resolveThemeType), and details that createDetail makes a phone wallpaper
 * (its charging details are left out: their ChargingThemeItem open stays pending).
 */
suspend fun SearchApi.results(keyword: String): SearchResults {
    val labels: List<SearchResultDto> = search(keyword)
    val api = ResourceApi.api
    val widgetIds = labels.flatMap { it.widgetThemeIds ?: emptyList() }.distinct()
    val detailIds = labels.flatMap { it.themeDetailIds ?: emptyList() }.distinct()
    val resourceIds = labels.flatMap { it.resourceIds ?: emptyList() }.distinct()
    val widgets = if (widgetIds.isEmpty()) emptyList() else
        (api.getWidgetThemesByIds(IdsRequest(widgetIds)).content ?: emptyList()).map { it.toThemeContent() }
    val details = if (detailIds.isEmpty()) emptyList() else
        (api.getThemesByIds(IdsRequest(detailIds)).content ?: emptyList()).flatMap { it.details }
            .filter { it.themeDetailId in detailIds }
    val materials: List<ResourceDto> = if (resourceIds.isEmpty()) emptyList() else
        api.getMaterialResourcesByIds(IdsRequest(resourceIds)).resources ?: emptyList()
    val phones = details.filter { ThemeTypeParser.createDetail(it.toWallpaperDetail()) is WallpaperThemeItem }
    val sizes = mapOf(WidgetSizeType.small to SearchTab.SMALL, WidgetSizeType.medium to SearchTab.MEDIUM, WidgetSizeType.large to SearchTab.LARGE)
    val byTab = (phones + materials + widgets).groupBy { item ->
        when (item) {
            is ThemeContent -> ThemeTypeParser.resolveThemeType(item)
            is ResourceDto -> item.toNestedItem().getMoreInfo().let { if (it.widget_type != null) sizes[it.widgetType] else ThemeTypeParser.wallpaperTypeOf(it.type ?: "") }
            else -> SearchTab.WALLPAPER
        }
    }
    return SearchResults(
        resourceContent = byTab.filterKeys { it != null }.mapKeys { it.key!! } +
            (SearchTab.ALL to materials.filter { it.toNestedItem().getMoreInfo().widget_type != null }),
        wallpaperContent = phones,
    )
}

/** The search page's dismiss before a tab or result tap (SearchTabSelect; no first-commit body): focus and keyboard let go. */
object ScopeUtil {
    @JvmStatic
    fun dismiss(focus: androidx.compose.ui.focus.FocusManager?, keyboard: androidx.compose.ui.platform.SoftwareKeyboardController?) {
        focus?.clearFocus()
        keyboard?.hide()
    }
}
