/*
 * Pairs a menu id and name with an optional page type and its tab bounds.
 */
package unnamed

data class ThemeMenuInfo(
    val id: Long,
    val name: String,
    val pageType: String?,
    val tabs: List<WindowBounds>,
)
