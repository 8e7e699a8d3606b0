/*
 * The control theme preview's use tap (ControlThemePreviewContent's navigateAction): kind 0 of the
 * grab-bag lambda UiActionRunnable, moved out so the preview joins without that class's other
 * actions. It downloads the theme's control pack and wallpaper (ResourceLoadContinuation), then
 * ThemeAppliedAction opens control_theme_install.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ControlThemeUseAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val kind: Int
) : Function0<Any> {

    override fun invoke(): Any {
        run {
                val theme = first as ControlThemePreviewScreenParams?
                val resId = second as Long?
                val pageInstanceId = third as String?
                val trackerViewModel = fourth as ThemePreviewViewModel
                val navController = fifth as NavController
                val savingState = sixth as State<*>
                // The null-safe chains send a null id when the theme or its themeContent is null,
                // rather than throwing; both analytics events fire on every tap, before any
                // download starts.
                AnalyticsEventLogger.logEvent("c000_themeview_cli", "use", null, theme?.themeContent?.id, null, resId, null)
                val type = theme?.themeContent?.let { AnalyticsEventLogger.toSegmentName(it.lockType) }
                val slotId = theme?.themeContent?.id
                val thumbnail = theme?.themeContent?.thumbnail
                // A blank thumbnail is logged as null, so "  " and "" are both sent as null.
                val cover = if (thumbnail == null || thumbnail.isBlank()) null else thumbnail
                AnalyticsEventLogger.logEvent("c000_material_savecli", "ctrltheme", type, slotId, pageInstanceId, cover, resId)
                val appliedAction = ThemeAppliedAction(navController, resId, savingState, 11)
                val fx = ThemeUseFallback(10)
                // themeResourceIds is set by ControlThemePreviewLoad when the preview opens. It
                // pairs the resource whose remark is "controlpack" with the one whose remark is
                // "phonewallpaper"; either side is null if the theme has no such resource.
                val resourceIds = trackerViewModel.themeResourceIds
                val first = resourceIds.first
                val second = resourceIds.second
                // Both resources are needed. If either is missing, only fx runs; appliedAction is
                // never handed on, so control_theme_install is not opened.
                if (first != null && second != null) {
                    // The download runs in viewModelScope on the IO dispatcher, so it is tied to
                    // the view model's lifetime, not the composable's, and it is cancelled when
                    // the view model is cleared.
                    trackerViewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = ResourceLoadContinuation(trackerViewModel, first, second, appliedAction, fx, null)
                    )
                } else {
                    resourceIds.toString()
                    fx.invoke()
                }
        }
        return Unit
    }
}
