/*
 * Wraps the resource database's app-widget table in a singleton whose methods look up, save and
 * update widget rows. The table handle is fetched once, on first use, and then reused. saveWidget
 * loads the row for a widget ID or starts a new one. It fills the row from its arguments and the
 * saved session's widget type, inserts it, and returns false rather than throwing when any step
 * fails.
 */
package unnamed

import com.dalsaren.worldroid.db.resource.ResourceDatabase
import java.util.Date

object AppWidgetDao {
    /**
     * The default lazy is synchronized, so concurrent first calls still fetch the table handle
     * only once.
     */
    private val lazyDatabase = lazy {
        ResourceDatabase.get().appWidgetDao
    }

    fun getDatabase(): WidgetDatabase {
        return lazyDatabase.value
    }

    /** 增加widget */
    suspend fun saveWidget(
        widgetId: Int,
        databaseId: String,
        sizeType: String,
        customize: String?
    ): Boolean {

        try {
            //更新记录
            lateinit var item: AppWidgetEntity
            // An existing row is reused, so fields not set below keep their stored values.
            getDatabase().findById(widgetId)
                .let {
                    if (it != null) {
                        item = it
                    } else {
                        item = AppWidgetEntity()
                    }
                }

            //保存到DB

            item.appWidgetId = widgetId
            item.saveWidgetId = databaseId
            item.sizeType = sizeType
            // The creation time is reset to now on every save, even for an existing row.
            item.createDate = Date().time
            item.albumConfig = customize
            // This stays null when no session is saved under databaseId.
            item.widgetType = SavedWidgets.loadSession(databaseId)?.widgetType

            getDatabase().insert(item)

        } catch (ex: Exception) {
            ex.toString()
            return false
        }
        return true
    }

    /** 根据ID查询Widgets */
    suspend fun queryWidgetsByIds(widgetIds: List<String>): List<AppWidgetEntity> {
        return getDatabase().findBySaveWidgetIds(widgetIds)
    }

    /** 根据ID查询单个Widget */
    suspend fun findWidgetById(appWidgetId: Int): AppWidgetEntity? {
        return getDatabase().findById(appWidgetId)
    }

    /** Saves the changed widget row. */
    suspend fun update(appWidget: AppWidgetEntity) {
        getDatabase().update(appWidget)
    }

    suspend fun updateWidget(appWidget: AppWidgetEntity) = update(appWidget)

    /** The widgets that show any of these saved widgets. */
    suspend fun getByEntityIds(saveWidgetIds: List<String>): List<AppWidgetEntity> {
        // Runs the same query as queryWidgetsByIds.
        return getDatabase().findBySaveWidgetIds(saveWidgetIds)
    }
}
