package unnamed

/**
 * One to-do item of the to-do widget (table todo_entity): its text, its category (a
 * todo_category key), whether and when it was completed.
 */
data class TodoEntity(
    @JvmField val id: Long = 0,
    val content: String,
    val categoryKey: String,
    val completed: Boolean = false,
    val createTime: Long,
    val completeTime: Long? = null,
)
