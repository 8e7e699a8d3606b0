package unnamed

import android.util.Log
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.dalsaren.worldroid.control.entity.ControlModel
import kotlinx.coroutines.CoroutineScope

/**
 * The control panel's grid as HomeComposeLambda (kind 0) places it: the first commit's
 * ControlGridContent, its tiles sending to the panel's handler (the tiles' ControlContext when the
 * handler is one, else their actions alone go to the handler; none: the tiles' taps go nowhere).
 */
object ControlGridLayoutPainter {
    @JvmStatic
    @Composable
    fun grid(model: ControlModel, scale: Double, handler: ControlActionHandler?, modifier: Modifier, highlighted: Boolean, interactive: Boolean) {
        val context = remember(handler) { handler as? ControlContext ?: ControlContext { if (it is ControlAction) handler?.handle(it) } }
        val scrollState = rememberScrollState()
        BoxWithConstraints(modifier) {
            ControlGridContent(scale, model, scrollState, highlighted, context, interactive).invoke(this, currentComposer, 0)
        }
    }
}

/** HomeComposeLambda kind 0's effect on a new panel size or theme: logs the panel's size against the theme's design size. */
class DesignSizeEffect(
    private val maxWidth: Double,
    private val maxHeight: Double,
    private val model: ControlModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Log.d("ControlPanel", "panel ${maxWidth}x$maxHeight, design ${model.design.width}x${model.design.height}")
    }
}
