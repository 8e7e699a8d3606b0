package unnamed

/**
 * Equality covers the category, its name and the items list by content.
 */
data class ToDoInfo(
    val category: TodoCategoryEntity,
    val categoryName: String,
    val items: List<*>,
)
