package unnamed

/** kotlin.collections list functions (CollectionsKt) under the name the code calls. */
object ListUtils {
    @JvmStatic
    fun <T> toList(vararg items: T): List<T> = listOf(*items)

    @JvmStatic
    fun <T> listOf(item: T): List<T> = kotlin.collections.listOf(item)

    /** listOf(item) (TextEditCallback's new text). */
    @JvmStatic
    fun <T> singletonList(item: T): List<T> = kotlin.collections.listOf(item)

    /** listOf(*items) (RouteAction's paywall products). */
    @JvmStatic
    fun listOf(items: Array<String>): List<String> = items.toList()
}
