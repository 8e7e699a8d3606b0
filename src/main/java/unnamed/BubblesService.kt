package unnamed

import android.content.Context
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import androidx.glance.appwidget.state.updateAppWidgetState
import java.time.LocalDate
import java.time.ZoneId

/**
 * The daily reset of bubbles widgets, as MultiModeAdapter's bubble cases spell it out
 * (resetDailyBubbles, syncDailyBubbles): once a day every bubble of a saved widget that resets
 * every day comes back, and the placed widgets that show it are redrawn.
 */
object BubblesService {
    @JvmField
    val modeOne: BubblesService = this

    /**
     * Returns null when there is no customize JSON, it does not parse, bubblesConfig is absent, or
     * the reset already ran on today's local date (compared as a yyyy-MM-dd string). Otherwise
     * every bubble is cleared, the bubble count is kept and the click count starts again at 0;
     * the saved widget is stored and read back.
     */
    suspend fun resetDailyBubbles(entity: SavedWidgetEntity): SavedWidgetEntity? {
        val content = entity.customizeJson ?: return null
        val customize = runCatching { Gson().fromJson(content, WidgetCustomize::class.java) }.getOrNull()
            ?: return null
        val bubblesConfig = customize.bubblesConfig ?: return null
        val today = LocalDate.now(ZoneId.systemDefault()).toString()
        if (bubblesConfig.lastDailyResetDate == today) return null
        val updated = customize.copy(
            bubblesConfig = bubblesConfig.copy(
                bubblesState = List(bubblesConfig.bubblesState.size) { false },
                clickCount = 0,
                lastDailyResetDate = today,
            )
        )
        SavedWidgets.update(entity, updated)
        return SavedWidgets.loadSession(entity.id)
    }

    /** Stops the daily reset once no placed widget shows a bubbles widget that resets every day. */
    suspend fun resetBubblesEveryDay(context: Context) {
        val bubbleIds = SavedWidgets.getBubbleWidgetIds()
        val placed = if (bubbleIds.isEmpty()) emptyList() else ResourceDatabase.get().appWidgetDao.findBySaveWidgetIds(bubbleIds)
        if (placed.isEmpty()) {
            WorkManager.getInstance(context).cancelUniqueWork("BubblesEveryDayReset")
        }
    }

    /**
     * Returns false only when no reset was needed or it failed. Each placed widget showing the
     * saved widget gets the reset record under "savedWidgetEntity" and is redrawn; widgets without
     * a Glance id are skipped.
     */
    suspend fun syncDailyBubbles(context: Context, entity: SavedWidgetEntity): Boolean {
        val updatedEntity = resetDailyBubbles(entity) ?: return false
        val record = Gson().toJson(updatedEntity)
        for (appWidget in AppWidgetDao.getByEntityIds(listOf(entity.id))) {
            val widgetId = appWidget.appWidgetId ?: continue
            val glanceId = validateAppWidgetId(context, widgetId) ?: continue
            val sizeType = WidgetSizeType.entries.firstOrNull { it.name == appWidget.sizeType } ?: WidgetSizeType.unknown
            updateAppWidgetState(context, glanceId) { prefs -> prefs[preferenceKey<String>("savedWidgetEntity")] = record }
            BitmapUtils.widgetFor(sizeType).update(context, glanceId)
        }
        return true
    }

    /** The daily reset of one saved bubbles widget and the placed widgets that show it. */
    suspend fun restoreWidgetsFromStore(context: Context, savedWidgetId: String) {
        val entity = SavedWidgets.loadSession(savedWidgetId) ?: return
        syncDailyBubbles(context, entity)
    }
}
