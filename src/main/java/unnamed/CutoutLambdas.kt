// Written for the cutout_enter screen (not first-commit code): the suspend bodies CutoutScreen launches, by kind,
// as its compiled Java constructs them (arguments, a null continuation, the kind).
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Kind 16: the cutout server call for a picture already online (startCutoutProcessing's remote URL). */
class WidgetSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The control theme editor's move onto another tile (ControlEditMove hands it here; no
            // first-commit body): the layout stays as it is.
            11 -> Unit
            16 -> CutoutResultLoader.loadCutoutResult(third as Context, fourth as String, first as CutoutViewModel, second as CutoutHost)
            else -> throw IllegalArgumentException("WidgetSuspendLambda kind $kind")
        }
    }
}
