/*
 * Selects resources for variant 0, themes for 1 and wallpapers for any other value, then loads the
 * matching packages through the matching api call; an empty id list returns an empty list without
 * any call.
 */
package unnamed

class ListLoadLambda(
    private val variant: Int,
    private val searchIds: SearchIds,
    private val api: PaywallHelper.Companion,
) {

    suspend operator fun invoke(): List<FilterPackageInfo> {
        val ids = (when (variant) {
            0 -> searchIds.resources
            1 -> searchIds.themes
            else -> searchIds.wallpapers
        }).takeIf { it.isNotEmpty() } ?: return emptyList()
        return when (variant) {
            0 -> this.api.loadResources(ids)
            1 -> this.api.loadThemes(ids)
            else -> this.api.loadWallpapers(ids)
        }
    }
}
