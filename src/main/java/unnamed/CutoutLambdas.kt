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
    /**
     * The control theme editor tile's selection effect (ControlEditItemKt.PositionedControlItem: selection,
     * its offset Animatable, the selection's end): kind 30.
     */
    constructor(selection: Any?, offset: Any?, onEnd: Any?, completion: Continuation<*>?) : this(selection, offset, onEnd, null, completion, 30)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // A tile dropped with a selection glides from where it was dropped to its cell, then the
            // selection ends (no first-commit body).
            30 -> if (first != null) {
                @Suppress("UNCHECKED_CAST")
                (second as androidx.compose.animation.core.Animatable<androidx.compose.ui.geometry.Offset, *>)
                    .animateTo(androidx.compose.ui.geometry.Offset.Zero, androidx.compose.animation.core.spring())
                (third as Function1<Any?, *>).invoke(first)
            }
            // The control theme editor's move onto another tile (ControlEditMove hands it here; no
            // first-commit body): the layout stays as it is.
            11 -> Unit
            16 -> CutoutResultLoader.loadCutoutResult(third as Context, fourth as String, first as CutoutViewModel, second as CutoutHost)
            else -> throw IllegalArgumentException("WidgetSuspendLambda kind $kind")
        }
    }
}
