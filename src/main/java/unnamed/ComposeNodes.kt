package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The Compose calls that the already-compiled Java composables of the control centre make and
 * that Java cannot name itself (inline-class and mangled JVM names): node updates, sizes and
 * offsets in dp, constraints of a BoxWithConstraints.
 */
object ComposeNodes {
    /** Updater.set on the node being emitted (measure policy, locals, hash, modifier). */
    @JvmStatic
    fun <N, T> set(composer: Composer, value: T, block: Function2<N, T, Unit>) {
        Updater<N>(composer).set(value, block)
    }

    /** The box's max height in dp (BoxWithConstraintsScope.maxHeight). */
    @JvmStatic
    fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value

    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    @JvmStatic
    fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)
}
