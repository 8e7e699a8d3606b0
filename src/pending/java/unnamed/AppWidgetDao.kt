package unnamed

import java.util.Date

object AppWidgetDao {
    /**
     * Built on first use and shared afterwards; Kotlin lazy synchronizes that first build across
     * threads.
     */
    private val lazyDatabase = lazy {
        WidgetDatabase::class.builder().build()
    }

    private fun getDatabase(): WidgetDatabase {
        return lazyDatabase.value
    }

    /** 增加widget */
    suspend fun saveWidget(
        appWidgetId: Int,
        provider: String,
        label: String,
        data: String,
        extra: String,
        sourceType: String
    ): Boolean {

        try {
            //更新记录
            lateinit var item: AppWidgetEntity
            // Starts from the stored entity when this ID already exists, otherwise from a blank
            // one.
            getDatabase().findById(appWidgetId)
                .let {
                    if (it != null) {
                        item = it
                    } else {
                        item = AppWidgetEntity()
                    }
                }

            //保存到DB

            item.appWidgetId = appWidgetId
            item.provider = provider
            item.label = label
            // Refreshed on every save, so it holds the last write time.
            item.timestamp = Date().time
            item.data = data
            item.extra = extra
            item.sourceType = sourceType

            getDatabase().insert(item)

        } catch (ex: Exception) {
            ex.toString()
            // Any lookup or insert failure is reported only as false.
            return false
        }
        return true
    }

    /** 根据ID查询Widgets */
    fun queryWidgetsByIds(widgetIds: List<Int>): List<AppWidgetEntity> {
        return getDatabase().findWidgetsBySaveId(widgetIds)
    }

    /** 根据ID查询单个Widget */
    suspend fun queryWidgetById(appWidgetId: Int): AppWidgetEntity? {
        return getDatabase().findById(appWidgetId)
    }
}
