/*
 * The control theme preview's load on entry (ThemePreviewKt.ThemePreviewScreen's effect keyed on
 * its params): case 18 of the grab-bag CoroutineTask2, moved out so the preview joins without that
 * class's other blocks. The theme's control pack and phone wallpaper are kept as the view model's
 * themeResourceIds (the use tap reads them under that name), and BackgroundTaskLambda 3 loads the
 * theme into the screen's states.
 */
package unnamed

import com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.CoroutineScope

class ControlThemePreviewLoad(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val completion: Any?,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val o2 = secondArg
                val hm = firstArg as ThemePreviewViewModel
                val u2 = o2 as ControlThemePreviewScreenParams?
                if (hm.started || u2 == null) {
                    return
                }
                // Set before the launch so that later calls return early. A null params returns
                // earlier without setting it, so a later call with params can still start.
                hm.started = true
                val resourcesList = u2.resourcesList
                val next =
                    resourcesList.firstOrNull { x: GeniusResp.GeniusRespItem.BasicModule.Resource ->
                        x.remark == "controlpack"
                    }
                hm.themeResourceIds = ControlThemeResources(
                    next as GeniusResp.GeniusRespItem.BasicModule.Resource?,
                    resourcesList.firstOrNull { x: GeniusResp.GeniusRespItem.BasicModule.Resource ->
                        x.remark == "phonewallpaper"
                    } as GeniusResp.GeniusRespItem.BasicModule.Resource?
                )
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(hm),
                    IoDispatcher,
                    null,
                    BackgroundTaskLambda(
                        hm,
                        u2,
                        null,
                        3
                    ),
                    2
                )
    }
}
