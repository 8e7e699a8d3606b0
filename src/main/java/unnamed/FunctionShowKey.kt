/*
 * Data-class key: two instances match only when refObj and all three optional ids match.
 */
package unnamed

data class FunctionShowKey(
    val refObj: String,
    val menuId: Long? = null,
    val unitId: Long? = null,
    val entry: String? = null,
)
