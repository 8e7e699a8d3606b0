/*
 * Turns one drag event into updates of an accumulated offset, the view state and a hovered-image
 * index. The caller supplies getters for the current state, the running offset and the item list,
 * plus three callbacks. Each call consumes the pointer change and adds the drag delta both to the
 * running offset and to the state's own offset. It then reports, in order, the new running total,
 * the copied state and the index that DiyElementHit finds at that total. Both kind branches run
 * the same steps.
 */
package unnamed

import com.dalsaren.worldroid.ui.diy.entity.DiyViewState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.geometry.Offset

class DiyStateUpdater(
    val stateProvider: () -> Any?,
    val offsetProvider: () -> Any?,
    val onOffsetChanged: (Any?) -> Any?,
    val onStateUpdated: (Any?) -> Any?,
    val onPositionChanged: (Any?) -> Any?,
    val itemsProvider: () -> Any?,
    val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(drag: Any?, position: Any?): Any? {
        when (kind) {
            0 -> {
                drag as PointerInputChange
                position as Offset
                // With no current state the call returns before consume(), so the pointer change
                // stays unconsumed and nothing is reported.
                val state = stateProvider() as DiyViewState? ?: return Unit
                drag.consume()
                // The running total is the stored offset plus this delta, for example (10, 5) +
                // (2, -1) = (12, 4); the offset callback receives it before the state callback
                // runs.
                val total = Offset.add((offsetProvider() as Offset).packed, position.packed)
                onOffsetChanged(Offset(total))
                onStateUpdated(
                    state.copy(offset = Offset(Offset.add(state.offset.packed, position.packed)))
                )
                // The hit test uses the accumulated total, not the state's offset, so the two can
                // differ if they started from different values.
                onPositionChanged(
                    DiyElementHit.indexOfImageAt(
                        total,
                        itemsProvider() as List<*>
                    )
                )
            }

            else -> {
                drag as PointerInputChange
                position as Offset
                val state = stateProvider() as DiyViewState? ?: return Unit
                drag.consume()
                val total = Offset.add((offsetProvider() as Offset).packed, position.packed)
                onOffsetChanged(Offset(total))
                onStateUpdated(
                    state.copy(offset = Offset(Offset.add(state.offset.packed, position.packed)))
                )
                onPositionChanged(
                    DiyElementHit.indexOfImageAt(
                        total,
                        itemsProvider() as List<*>
                    )
                )
            }
        }
        return Unit
    }
}
