package unnamed

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import com.dalsaren.worldroid.ui.diy.entity.DiyViewState

/*
 * Written: the names DiyElementMoveAction and DiyStateUpdater (first commit) use for Compose's
 * pointer and offset types, and the canvas gesture that runs them (no first-commit body joins them).
 */

val Offset.packed: Long get() = packedValue

fun Offset.Companion.add(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

/** The long-press point, packed. */
@JvmInline
value class DiyOffset(val value: Long)

/** The image layer under a point, -1 for none. */
fun findDiyElementIndex(point: Long, elements: List<*>): Int = DiyElementHit.indexOfImageAt(point, elements)

/**
 * A long press on the selected photo lifts it (DiyElementMoveAction); dragging moves the lifted copy and
 * finds the photo under the finger (DiyStateUpdater); dropping it on another photo swaps the two.
 */
@Composable
fun Modifier.photoSwapGestures(
    views: List<DiyViewState>,
    layerIndex: Int,
    onLayerLongPressed: (Int) -> Unit,
    onLayerSwapped: (Int, Int) -> Unit,
): Modifier {
    val currentViews by rememberUpdatedState(views)
    val currentIndex by rememberUpdatedState(layerIndex)
    val longPressed by rememberUpdatedState(onLayerLongPressed)
    val swapped by rememberUpdatedState(onLayerSwapped)
    return pointerInput(Unit) {
        var lifted: DiyViewState? = null
        var total = Offset.Zero
        var from = -1
        var target = -1
        val start = DiyElementMoveAction({ currentViews }, { currentIndex }, { total = Offset(it.value) }, { from = it; longPressed(it) }, { lifted = it }, 0)
        val move = DiyStateUpdater({ lifted }, { total }, { total = it as Offset }, { lifted = it as DiyViewState }, { target = it as Int }, { currentViews }, 0)
        val drop = {
            if (lifted != null && target >= 0 && target != from) swapped(from, target)
            lifted = null
            from = -1
            target = -1
        }
        detectDragGesturesAfterLongPress(
            onDragStart = { start(DiyOffset(it.packedValue)) },
            onDragEnd = drop,
            onDragCancel = { lifted = null; from = -1; target = -1 },
            onDrag = { change, amount -> move(change, amount) },
        )
    }
}
