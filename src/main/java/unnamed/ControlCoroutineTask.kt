/*
 * The control theme install screen's load on entry (14: the theme's downloaded control pack and
 * wallpaper into WallpaperViewModel, once) and its reload of the control model after the layout
 * was edited (17): cases 14 and 17 of the grab-bag CoroutineTask2, moved out under the name the
 * install screen calls them by (ControlCoroutineTask), so WallpaperViewModel joins without that
 * class's other blocks.
 */
package unnamed

import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams
import kotlinx.coroutines.CoroutineScope

class ControlCoroutineTask(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val completion: Any?,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val o2 = secondArg
        when (caseId) {
            14 -> {
                val fl = firstArg as WallpaperViewModel
                val v6 = o2 as ControlThemeInstallScreenParams?
                if (fl.started || v6 == null) {
                    return Unit
                }
                // Same single-launch guard: a null params leaves started false.
                fl.started = true
                CoroutineLauncher.launch(
                    ViewModelScopes.scopeOf(fl),
                    IoDispatcher,
                    null,
                    ThemeInstallJob(
                        v6,
                        fl,
                        null
                    ),
                    2
                )
                return Unit
            }

            17 -> {
                (firstArg as WallpaperViewModel).controlModel.value = ControlModelLoader.loadModel(o2 as String)
                return Unit
            }
        }
    }
}
