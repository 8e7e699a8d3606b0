package unnamed

/**
 * The control theme editor's drag start: case 6 of the merged function reference DispatchLambda2
 * (a grab-bag that does not compile), moved out unchanged but for the state's field name
 * (dragOrigin). receiver is the editor's ControlThemeEditViewModel; p1 the dragged tile's id.
 */
internal class ControlEditDragStart(private val receiver: Any?, private val kind: Int = 6) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            6 -> {
                val id = p1 as String
                val viewModel = receiver as ControlThemeEditViewModel
                val flow = viewModel.stateFlow
                val value = flow.value

                // A drag starts only when nothing is being deleted, no preview is shown and no
                // other drag is active, and only for an id among the selected items.
                if (!value.preview &&
                    value.deletingIds.isEmpty() &&
                    value.draggedId == null
                ) {
                    val firstOrNull = viewModel.selectedItems.firstOrNull { it.id == id }
                    if (firstOrNull != null) {
                        // The current selection is kept in previewItems before the drag state is
                        // published.
                        viewModel.previewItems = viewModel.selectedItems
                        viewModel.pendingPair = null
                        while (true) {
                            val state = flow.value
                            val updated = state.copy(
                                draggedId = id,
                                dragOrigin = firstOrNull,
                            )
                            if (flow.compareAndSet(state, updated)) {
                                break
                            }
                        }
                    }
                }

                return Unit
            }
        }
        return null
    }
}
