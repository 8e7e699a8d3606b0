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
)
