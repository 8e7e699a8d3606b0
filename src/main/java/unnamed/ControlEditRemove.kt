package unnamed

import androidx.lifecycle.viewModelScope

/**
 * The control theme editor's removal of a tile: case 4 of the merged function reference DispatchLambda2
 * (a grab-bag that does not compile), moved out; its end after the removal's animation is
 * ControlEditRemoveEnd (the grab-bag's WidgetWorkContinuation 28 reads the model and state under other
 * names). receiver is the editor's ControlThemeEditViewModel; p1 the tile's id.
 */
internal class ControlEditRemove(private val receiver: Any?, private val kind: Int = 4) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            4 -> {
                val id = p1 as String
                val viewModel = receiver as ControlThemeEditViewModel
                val flow = viewModel.stateFlow
                val value = flow.value

                // Deletion is refused while previewing, while a drag is in progress, or when this
                // id is already being deleted.
                if (!value.preview && value.draggedId == null && !value.deletingIds.contains(id)) {
                    if (viewModel.layoutItems.any { it.id == id }) {
                        viewModel.layoutItems = viewModel.layoutItems.filter { it.id != id }
                        viewModel.selectedItems = viewModel.selectedItems.filter { it.id != id }
                        while (true) {
                            val state = flow.value
                            val deleting = state.deletingIds.plusElement(id)
                            val appearing = state.appearingIds.minusElement(id)
                            val single = listOf(id)
                            // The id is moved to the front of deletedIds: deleting a from [b, a]
                            // gives [a, b].
                            val remaining = state.deletedIds.filter { it != id }

                            if (flow.compareAndSet(
                                    state,
                                    state.copy(
                                        deletedIds = single + remaining,
                                        deletingIds = deleting,
                                        appearingIds = appearing,
                                    )
                                )
                            ) {
                                break
                            }
                        }

                        launchCoroutineWithDefaults(
                            viewModel.viewModelScope, null, null, ControlEditRemoveEnd(
                                viewModel, id, null, 28,
                            ), 3,
                        )
                    }
                }
                return Unit
            }
        }
        return null
    }
}
