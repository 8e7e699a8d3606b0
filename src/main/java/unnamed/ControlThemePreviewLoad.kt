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
        val paramsArg = secondArg
                val viewModel = firstArg as ThemePreviewViewModel
                val params = paramsArg as ControlThemePreviewScreenParams?
                if (viewModel.started || params == null) {
                    return
                }
                // Set before the launch so that later calls return early. A null params returns
                // earlier without setting it, so a later call with params can still start.
                viewModel.started = true
                val resourcesList = params.resourcesList
                val controlPack =
                    resourcesList.firstOrNull { x: GeniusResp.GeniusRespItem.BasicModule.Resource ->
                        x.remark == "controlpack"
                    }
                viewModel.themeResourceIds = ControlThemeResources(
                    controlPack as GeniusResp.GeniusRespItem.BasicModule.Resource?,
                    resourcesList.firstOrNull { x: GeniusResp.GeniusRespItem.BasicModule.Resource ->
                        x.remark == "phonewallpaper"
                    } as GeniusResp.GeniusRespItem.BasicModule.Resource?
                )
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(viewModel),
                    IoDispatcher,
                    null,
                    BackgroundTaskLambda(
                        viewModel,
                        params,
                        null,
                        3
                    ),
                    2
                )
    }
}
