package unnamed

import com.dalsaren.worldroid.ui.diy.entity.DiyViewState

internal class DiyElementMoveAction(
    private val listProvider: () -> List<DiyViewState>,
    private val indexProvider: () -> Int,
    private val onSelect: (DiyOffset) -> Unit,
    private val onIndexSelected: (Int) -> Unit,
    private val onMoved: (DiyViewState) -> Unit,
    // Every kind runs the same move logic.
    private val kind: Int,
) : (DiyOffset) -> Unit {
    override fun invoke(offset: DiyOffset) {
        val elements = listProvider()
        val targetIndex = findDiyElementIndex(offset.value, elements)
        val selected = indexProvider()
        // Only a tap that lands on the element already selected moves it; -1 means nothing is
        // selected.
        if (selected == -1) return
        if (targetIndex != selected) return
        // The list is read a second time, so an index past its end returns without any callback.
        val item = listProvider().getOrNull(selected) ?: return
        onSelect(offset)
        onIndexSelected(selected)
        val movedItem = item.copy(
            offset = Offset(
                x = item.offset.x + item.element.width * 0.1f,
                y = item.offset.y + item.element.height * 0.1f,
            ),
        )
        // The shift is 10% of the element's size, e.g. width 200 and height 50 move it by (20, 5).
        onMoved(movedItem)
    }
}
