package unnamed

/**
 * One home-screen widget placed by the user (table app_widget_entity): the system's appWidgetId,
 * the saved widget it shows, its size and refresh type, and its album settings as JSON.
 */
data class AppWidgetEntity(
    var id: Long? = null,
    var appWidgetId: Int? = null,
    var saveWidgetId: String? = null,
    var sizeType: String? = null,
    var createDate: Long? = null,
    var refreshType: String? = null,
    var albumConfig: String? = null,
    var widgetType: String? = null,
) {
    /** The saved widget's id, as the click actions and workers name it. */
    var sessionId: String?
        get() = saveWidgetId
        set(value) { saveWidgetId = value }
    var unitId: String?
        get() = saveWidgetId
        set(value) { saveWidgetId = value }
    val databaseId: String? get() = saveWidgetId

    /** The album settings JSON, as the click actions and workers name it. */
    var configUnit: String?
        get() = albumConfig
        set(value) { albumConfig = value }
    var albumConfigJson: String?
        get() = albumConfig
        set(value) { albumConfig = value }
}
