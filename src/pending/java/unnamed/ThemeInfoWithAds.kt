/*
 * Immutable holder for a theme's cover list together with its loading, failure and ad page state.
 */
package unnamed

data class ThemeInfoWithAds(
    val id: Long,
    val name: String,
    val pageType: String?,
    val coverInfoList: List<CoverInfo>,
    val hasLoadedData: Boolean,
    val loading: Boolean,
    val failed: Boolean,
    val adPage: Int,
)
