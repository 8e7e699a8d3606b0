package unnamed

/**
 * A widget the user saved from the editor (table saved_widget_entity; columns named as the
 * fields). template is stored as 0/1, pay as 0/1 or NULL.
 */
data class SavedWidgetEntity(
    val id: String,
    val localResourceId: String?,
    val resourceId: String?,
    val resourceName: String?,
    val downloadPath: String,
    val sizeType: String?,
    val template: Boolean,
    val modelFilePath: String,
    val customize: String?,
    val order: Int?,
    val createDate: Long?,
    val updateDate: Long?,
    val pay: Boolean?,
    val superscript: Int?,
    val resourceLockType: String?,
    val widgetType: String?,
    val refreshType: String?,
)
