package unnamed

import android.content.Context
import android.content.Intent
import com.dalsaren.worldroid.utils.network.bean.genius.resp.MoreInfo
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/*
 * The names SaveResultViewModel (save_complete/{data}) uses that the first commit declares nowhere,
 * written from what the view model and its screen do with them.
 */

/**
 * What a save produced, as the save-complete page lists it: the saved content types ("widget",
 * "theme", ...) and the materials and themes the save used (materials first).
 */
class SavedContent(val contentTypes: List<String>, val items: List<MaterialItem>)

/** One material or theme a save used or the page recommends: a key unique per item, its category and kind. */
interface MaterialItem {
    val key: String
    val category: MaterialCategory
    val kind: MaterialKind
}

/** The catalog kinds a saved material or theme belongs to. */
enum class MaterialCategory { WIDGET, DIY, DIY_LIVE, THEME, CONTROL_THEME }

/** Whether an item ends up as a widget, a wallpaper or a theme. */
enum class MaterialKind { WIDGET, WALLPAPER, THEME }

/** The category of a catalog resource (its more-info type) or of a theme; null for kinds the page doesn't list. */
object MaterialResourceFactory {
    fun fromMoreInfo(moreInfo: MoreInfo): MaterialCategory? = when (CatalogType.fromType(moreInfo.type)) {
        CatalogType.WIDGET -> MaterialCategory.WIDGET
        CatalogType.DIY_WALL -> MaterialCategory.DIY
        CatalogType.DIY_LIVE -> MaterialCategory.DIY_LIVE
        else -> null
    }

    /** A theme whose more-info type is the control-centre theme's is one; every other theme is a widget theme. */
    fun fromTheme(theme: ThemeContent): MaterialCategory? =
        if (CatalogType.fromType(theme.themeMoreInfo.type) == CatalogType.CONTROL_THEME) MaterialCategory.CONTROL_THEME else MaterialCategory.THEME
}

/** A theme as a page item (MaterialResource's counterpart for themes). */
data class ThemeResource(val theme: ThemeContent, override val category: MaterialCategory) : MaterialItem {
    override val key: String get() = "theme:${theme.id}"
    override val kind: MaterialKind get() = MaterialKind.THEME
}

/** The page's read-only flows, built by StateFlowWrapper's constructor (StateFlowWrapper(flow) would call AttributionNames' function). */
typealias ReadonlyStateFlow<T> = StateFlowWrapper<T>

class ReadonlySharedFlow<T>(flow: SharedFlow<T>) : SharedFlow<T> by flow

/** An activity the page asks its screen to open; the screen's launcher starts [intent]. */
class SaveResultViewEvent(val intent: Intent)

/** The full-screen ad slots the save pages (and applying a theme) show. */
enum class AdRequestInfo { APPLY_THEME, SAVE_WIDGET, SAVE_THEME, SAVE_DIY_WALL, SAVE_DIY_LIVE }

/** The ad shown on the page: its slot, when it may be skipped, and after how long it closes by itself. */
data class SlotInfo(
    val slotType: AdRequestInfo,
    val skipMillis: Long,
    val ignoredRemainingMillis: Long,
    val autoCountdownMillis: Long,
)

/** A slot's remote switch and its auto-close countdown. */
data class AdSlotConfig(val enabled: Boolean, val countdownMillis: Long)

/** Ads stand-in: the remote slot configs; no ad SDK serves here, so every slot is switched off. */
object AdConfigs {
    val slotConfigs: Map<AdRequestInfo, AdSlotConfig> = AdRequestInfo.entries.associateWith { AdSlotConfig(false, 0L) }
}

/** Ads stand-in: the page's native ad holder; no ad is ever loaded into it, so there is nothing to free. */
fun AdConfig2.release() = Unit

/** Where the rating prompt asks. */
enum class ScoreScene { CONTROL_THEME }

/** The rating prompt's record: how often a scene triggered it, and whether the user is done with it. */
class ScoreRecord(var finished: Boolean, var triggerCount: Int)

/** The rating prompt's record, kept in the app's preferences; a triggered, unfinished record asks. */
object ScoreManager {
    private val prefs get() = AppContextHolder.context().getSharedPreferences("score_record", Context.MODE_PRIVATE)

    val record: ScoreRecord get() = ScoreRecord(prefs.getBoolean("finished", false), prefs.getInt("trigger_count", 0))

    fun save(record: ScoreRecord) {
        prefs.edit().putBoolean("finished", record.finished).putInt("trigger_count", record.triggerCount).apply()
    }

    fun check(scene: ScoreScene): Boolean = record.let { !it.finished && it.triggerCount > 0 }
}

/**
 * The view model's own jobs: 0 the recommended widgets after a widget save (the catalog's
 * recommend-widgets list, [SaveResultViewModel.itemsFlow], loading flag around it); 1 the ad slot
 * goes once the user subscribes; 2 the ad slot closes itself after its countdown.
 */
class SaveResultTask(
    private val viewModel: SaveResultViewModel,
    private val completion: Any?,
    private val case: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (case) {
            0 -> viewModel.loadRecommendations()
            1 -> {
                BillingManager.initState.first { it == SubscriptionState.InSubscribe }
                viewModel.closeAdSlot()
            }
            else -> {
                val slot = viewModel.progressFlow.value ?: return
                if (slot.autoCountdownMillis <= 0L) return
                delay(slot.autoCountdownMillis)
                viewModel.closeAdSlot()
            }
        }
    }
}

/** 7: the saved widget's name (its database row) as the view model's status message. */
class ParamTask(
    private val viewModel: SaveResultViewModel,
    private val widgetId: String,
    private val completion: Any?,
    private val case: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val widget = ResourceDatabase.get().savedWidgetDao.getById(widgetId) ?: return
        viewModel.statusMessage = widget.resourceName ?: ""
    }
}

/** The recommended widgets from the catalog; a failed request leaves the list empty. */
internal suspend fun recommendedWidgets(): List<MaterialItem> = runCatching {
    withContext(Dispatchers.IO) { SearchApi.recommendations() }
}.getOrDefault(emptyList()).filterIsInstance<ThemeContent>().map { ThemeResource(it, MaterialCategory.WIDGET) }
