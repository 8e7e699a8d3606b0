package unnamed

import com.dalsaren.worldroid.ui.diy.entity.DiyViewState

/**
 * Both kinds run identical code; kind changes nothing in the result.
 */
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
                drag as DragChange
                position as PackedOffset
                // Without a state the call returns before consuming, so the drag stays unconsumed
                // and no offset changes.
                val state = stateProvider() as DiyViewState? ?: return Unit
                drag.consume()
                // The running total and the state's offset each get the same delta added, but from
                // their own bases, so they stay apart if they started apart.
                val total = PackedOffset.add((offsetProvider() as PackedOffset).packed, position.packed)
                onOffsetChanged(PackedOffset(total))
                onStateUpdated(
                    state.copy(offset = PackedOffset(PackedOffset.add(state.offset.packed, position.packed)))
                )
                // The position is located from the running total, not from the state's offset.
                onPositionChanged(
                    DiyElementHit.indexOfImageAt(
                        total,
                        itemsProvider() as List<*>
                    )
                )
            }

            else -> {
                drag as DragChange
                position as PackedOffset
                val state = stateProvider() as DiyViewState? ?: return Unit
                drag.consume()
                val total = PackedOffset.add((offsetProvider() as PackedOffset).packed, position.packed)
                onOffsetChanged(PackedOffset(total))
                onStateUpdated(
                    state.copy(offset = PackedOffset(PackedOffset.add(state.offset.packed, position.packed)))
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
