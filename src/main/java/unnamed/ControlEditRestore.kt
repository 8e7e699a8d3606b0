/*
 * Handles two steps in the life of a control theme editor tile, chosen by kind: case 5 clears the
 * tile's id from the appearing set, and case 7 puts a removed tile back. The restore reads the
 * model's layout session, repository and current selection, and finds a free spot for the tile's
 * original box on a four-column occupancy grid. It then updates the model's layoutItems and
 * selectedItems before it writes the new placements, deleted ids and appearing ids into the
 * model's state flow. Both cases change that state only through compareAndSet retry loops. Case 7
 * adds the id to appearingIds, and case 5 removes it.
 */
package unnamed

/**
 * The control theme editor's restore of a removed tile (case 7 of the merged function reference
 * DispatchLambda2, a grab-bag that does not compile) and the end of a tile's appearing (case 5), moved
 * out; mended only in the state's field names of the restore's copy. receiver is the editor's
 * ControlThemeEditViewModel; p1 the tile's id.
 */
internal class ControlEditRestore(private val receiver: Any?, private val kind: Int) : (Any?) -> Any? {
    /**
     * Returns Unit for kind 5, true or false for kind 7 (whether the tile came back), and null for
     * any other kind.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            5 -> {
                // Removing an id that is not in appearingIds leaves the set as it was, so this
                // step can run more than once.
                val id = p1 as String
                val viewModel = receiver as ControlThemeEditViewModel
                val flow = viewModel.stateFlow
                // Retries until compareAndSet succeeds. The copy is swapped in only when the flow
                // still equals the state just read, so an update made by another caller between
                // the read and the set is kept and built on in the next try.
                while (true) {
                    val state = flow.value
                    val updated = state.copy(
                        appearingIds = state.appearingIds.minusElement(id),
                    )
                    if (flow.compareAndSet(state, updated)) {
                        break
                    }
                }
                return Unit
            }
            // Puts a removed tile back only when every lookup succeeds. If the id is not in
            // deletedIds, or there is no session, no originals, no original with this id, no
            // repository, an unusable box size or a blocked grid, the branch returns false and
            // changes nothing.
            7 -> {
                val id = p1 as String
                val viewModel = receiver as ControlThemeEditViewModel
                val flow = viewModel.stateFlow
                val value = flow.value

                if (value.deletedIds.contains(id)) {
                    val session = viewModel.layoutSession
                    if (session != null) {
                        val originals = session.originalComponents
                        if (originals != null) {
                            val firstOrNull = originals.firstOrNull { it.id == id }
                            if (firstOrNull != null) {
                                // The box taken from the session's original component is the one
                                // placed, with its own width and height. Its row and column are
                                // replaced below.
                                val origin = firstOrNull.dragOrigin

                                val repository = viewModel.layoutRepository
                                if (repository != null) {
                                    val selected = viewModel.selectedItems

                                    val height = origin.height
                                    var list: List<LayoutBox>? = null
                                    val width = origin.width
                                    // A box is placed only when it has a positive size and is at
                                    // most four columns wide, the grid's full width. Any other box
                                    // leaves list null, so the restore returns false.
                                    if (width > 0 && height > 0 && width <= 4) {
                                        // The grid spans the repository's current row count and
                                        // four columns.
                                        val grid = OccupancyGrid(repository.rowCount, 4)
                                        var blocked = false

                                        // Marks each selected tile on the grid at its own row and
                                        // column. If any of them does not fit there, for example
                                        // two that overlap, the restore stops and returns false.
                                        for (box in selected) {
                                            if (!grid.fits(box, box.row, box.column)) {
                                                blocked = true
                                                break
                                            }
                                            grid.occupy(box)
                                        }

                                        if (!blocked) {
                                            val rowCount = repository.rowCount

                                            var pair: Pair<Int, Int>? = null

                                            // Scans row by row, left to right within each row, and
                                            // takes the first cell where the restored box fits.
                                            // The topmost free spot wins, then the leftmost within
                                            // that row.
                                            outer@ for (row in 0 until rowCount) {
                                                for (column in 0 until 4) {
                                                    if (grid.fits(
                                                            origin,
                                                            row,
                                                            column
                                                        )
                                                    ) {
                                                        pair = Pair(row, column)
                                                        break@outer
                                                    }
                                                }
                                            }

                                            // When no scanned cell fits, the box goes to column 0
                                            // just below the lowest selected tile. Example:
                                            // selected tiles whose row + height are 2 and 5 give
                                            // row 5. With no selected tiles the row is 0.
                                            if (pair == null) {
                                                val maxEnd =
                                                    selected.maxOfOrNull { it.row + it.height } ?: 0
                                                pair = Pair(maxEnd, 0)
                                            }
                                            // Pair holds (row, column), while movedTo takes the
                                            // column before the row, which is why second comes
                                            // before first.
                                            val placed = LayoutBox.movedTo(origin, pair.second, pair.first)
                                            // Grows the row count so it covers the placed box. A
                                            // box 2 rows high placed at row 5 of a 6-row layout
                                            // raises the count to 7. A box that lies inside the
                                            // current rows leaves the count as it is.
                                            repository.rowCount = maxOf(repository.rowCount, placed.row + placed.height)

                                            list =
                                                selected + placed
                                        }
                                    }

                                    if (list != null) {
                                        // The original entry goes back into layoutItems, copied
                                        // with the original box. The new list keeps every selected
                                        // tile and adds the placed box last; it becomes both the
                                        // selection and the state's placements.
                                        viewModel.layoutItems =
                                            viewModel.layoutItems + ElementBounds.copyOf(firstOrNull, 0, null, origin, 47)
                                        viewModel.selectedItems = list
                                        // Derived once from the snapshot read at the start, so
                                        // every retry of the loop below writes the same list.
                                        val list1 = value.deletedIds
                                            .filter { it != id }
                                        // Uses the same compareAndSet retry as case 5. The id
                                        // moves from deletedIds to appearingIds, and the add sheet
                                        // is closed.
                                        while (true) {
                                            val state = flow.value
                                            val appearing = state.appearingIds.plusElement(id)
                                            val updated = state.copy(
                                                placements = list,
                                                deletedIds = list1,
                                                appearingIds = appearing,
                                                addSheetVisible = false,
                                            )
                                            if (flow.compareAndSet(state, updated)) {
                                                break
                                            }
                                        }
                                        // true tells the caller the tile was put back.
                                        return true
                                    }
                                }
                            }
                        }
                    }
                }

                return false
            }
        }
        return null
    }
}
