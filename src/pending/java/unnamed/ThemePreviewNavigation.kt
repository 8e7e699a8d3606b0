/*
 * Navigates to a theme preview route chosen by themeType, passing along the theme, its items, the
 * entry placement and the timestamp.
 */
package unnamed

import androidx.navigation.NavController
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams
import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import kotlinx.coroutines.CoroutineScope

class ThemePreviewNavigation(
    val themeType: String,
    val theme: ThemeContent,
    val themeItems: List<*>,
    val timestamp: Long,
    val navigator: NavController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the exact string control_theme selects the control-theme route; every other type
        // opens the standard preview. Both routes carry AdPlacement.ENTER_THEME.
        val kind = if (themeType == "control_theme") ControlThemeKind else StandardThemeKind
        val isControlTheme = kind == ControlThemeKind
        val destination = if (isControlTheme) {
            "control_theme_preview/" +
                ControlThemePreviewScreenParams(theme, themeItems, AdPlacement.ENTER_THEME, timestamp)
        } else {
            "theme_preview/" +
                ThemePreviewScreenParams(theme, themeItems, AdPlacement.ENTER_THEME, timestamp)
        }
        navigator.navigate(destination)
    }
}
