/*
 * Holds one wallpaper theme's detail list together with flags for whether its data has loaded, is
 * loading or failed.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ThemeDetailDto

data class WallPaperContent(
    val themeId: Long,
    val themeName: String,
    val sourceType: String,
    val details: List<ThemeDetailDto>,
    val hasLoadedData: Boolean,
    val loading: Boolean,
    val failed: Boolean
)
