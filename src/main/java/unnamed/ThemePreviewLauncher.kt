package unnamed

import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams
import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import kotlinx.coroutines.CoroutineScope

/**
 * 处理主题预览（根据主题类型跳转到不同的预览页面）
 */
internal fun ThemePreviewLauncher(
    themeType: String,
    themeContent: ThemeContent,
    previewImages: List<com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp.GeniusRespItem.BasicModule.Resource>,
    themeId: Long,
    navigator: ThemeCatalogViewModel
): suspend CoroutineScope.() -> Unit = {
    val themeKind = if (themeType == "control_theme") ControlThemeKind else RegularThemeKind
    val route = if (themeKind == ControlThemeKind) {
        "control_theme_preview/" +
            ControlThemePreviewScreenParams(themeContent, previewImages, EntryType.ENTER_THEME, themeId)
    } else {
        "theme_preview/" + ThemePreviewScreenParams(themeContent, previewImages, EntryType.ENTER_THEME, themeId)
    }
    navigator.navigate(route)
}
