/*
 * The control theme editor's start (ControlHelpers.ControlThemeEditScreen's effect keyed on its
 * params): case 11 of the grab-bag CoroutineTask2, moved out so the editor joins without that class's
 * other blocks. Once per model it keeps the params and runs EditLayoutLoader on the IO dispatcher.
 */
package unnamed

import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams
import kotlinx.coroutines.CoroutineScope

internal class ControlEditStart(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val completion: Any?,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val o2 = secondArg
        val jk = firstArg as ControlThemeEditViewModel
        val params = o2 as ControlThemeEditLayoutScreenParams?
        if (jk.initialized || params == null) {
            return Unit
        }
        // Same single-launch guard. params is kept on the view model before the loader
        // runs.
        jk.initialized = true
        jk.params = params
        CoroutineLauncher.launch(
            ViewModelScopes.scopeOf(jk),
            IoDispatcher,
            null,
            EditLayoutLoader(
                params,
                jk,
                null
            ),
            2
        )
        return Unit
    }
}
