package unnamed

/**
 * As a data class, equality compares all four fields, including id.
 */
data class TodoCategoryEntity(
    val id: Long,
    val categoryKey: String,
    val createTime: Long,
    val editable: Boolean
)
