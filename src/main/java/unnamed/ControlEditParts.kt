/*
 * Written for control_theme_edit_layout (not first-commit code): the names the first commit's editor
 * model (ControlThemeEditViewModel, ControlThemeEditLayoutState, EditLayoutLoader, EditorLoadResult and
 * the moves moved out of the grab-bags, ControlEditDragStart / ControlEditMove) reads and nothing
 * declares, written from those callers: the row grid (GridCursor), the state's copy with a mask as
 * compiled Java calls it, the loader's names for the view model's members, and the editor's steps that
 * have no first-commit body (the drop, the removal's end and the save).
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A component's grid box: its own (saved) one, not the source pack's that the merge puts in layout. */
fun ElementBounds.toControlThemePlacement(): LayoutBox = current

/** The merged document's components as placed, and the ids of the removed ones. */
internal val ControlLayoutEditorDocument.placements: List<ElementBounds> get() = activeComponents
internal val ControlLayoutEditorDocument.entries: List<String> get() = deletedIds

/** The load failed (the screen's event). */
object LoadFailedEvent

/** The drag's pointer offset, packed as Compose's Offset (x high, y low 32 bits). */
class Timeout(@JvmField val value: Long)

/** The load result's grid (its engine). */
internal val EditorLoadResult.grid: GridCursor get() = engine

/** The loader's names for the view model's members. */
internal var ControlThemeEditViewModel.document: ControlLayoutEditorDocument?
    get() = layoutSession
    set(value) { layoutSession = value }
internal var ControlThemeEditViewModel.quickSaves: List<ElementBounds>
    get() = layoutItems
    set(value) { layoutItems = value }
internal var ControlThemeEditViewModel.grid: GridCursor?
    get() = gridCursor
    set(value) { gridCursor = value }
internal var ControlThemeEditViewModel.convertedPlacements: List<LayoutBox>
    get() = selectedItems
    set(value) { selectedItems = value }
internal val ControlThemeEditViewModel.uiState get() = stateFlow
internal val ControlThemeEditViewModel.events get() = eventChannel

/**
 * The editor's grid of cells: columnCount columns (the panel's four) and rowCount rows. Boxes are a
 * tile's column, row, width and height in cells.
 */
class GridCursor(@JvmField val columnCount: Int = 4) {
    @JvmField
    var rowCount: Int = 0

    private fun inside(box: LayoutBox) = box.column >= 0 && box.row >= 0 && box.width > 0 && box.height > 0 &&
        box.column + box.width <= columnCount && box.row + box.height <= rowCount

    /** True when every box lies inside the grid and no two overlap. */
    fun occupy(boxes: List<LayoutBox>): Boolean =
        boxes.all(::inside) && boxes.indices.none { i -> (i + 1 until boxes.size).any { j -> overlaps(boxes[i], boxes[j]) } }

    /** The box moved by dx columns and dy rows, kept inside the grid. */
    fun moveBox(box: LayoutBox, dx: Int, dy: Int): LayoutBox = box.copy(
        column = (box.column + dx).coerceIn(0, maxOf(0, columnCount - box.width)),
        row = (box.row + dy).coerceIn(0, maxOf(0, rowCount - box.height)),
    )

    /**
     * The boxes with the one of the given id moved by (dx, dy) (moveBox); null when no box has that id
     * or the moved box would overlap another.
     */
    fun rearrange(dx: Int, dy: Int, id: String, boxes: List<*>): List<LayoutBox>? {
        val all = boxes.map { it as LayoutBox }
        val box = all.firstOrNull { it.id == id } ?: return null
        val moved = moveBox(box, dx, dy)
        if (all.any { it.id != id && overlaps(it, moved) }) return null
        return all.map { if (it.id == id) moved else it }
    }

    companion object {
        @JvmStatic
        fun overlaps(a: LayoutBox, b: LayoutBox): Boolean =
            a.column < b.column + b.width && b.column < a.column + a.width && a.row < b.row + b.height && b.row < a.row + a.height
    }
}

/** ControlThemeEditLayoutState's copy as compiled Java calls it: a cleared mask bit takes the given value. */
object ControlEditStates {
    @JvmStatic
    fun copy(
        state: ControlThemeEditLayoutState, placements: List<LayoutBox>?, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?,
        preview: Boolean, addSheetVisible: Boolean, tutorialStep: Int?, saving: Boolean, mask: Int,
    ): ControlThemeEditLayoutState = state.copy(
        placements = if (mask and 4 != 0 || placements == null) state.placements else placements,
        preview = if (mask and 256 != 0) state.preview else preview,
        addSheetVisible = if (mask and 512 != 0) state.addSheetVisible else addSheetVisible,
        tutorialStep = if (mask and 1024 != 0) state.tutorialStep else tutorialStep,
        saving = if (mask and 2048 != 0) state.saving else saving,
    )
}

/** The start's names (ControlEditStart, CoroutineTask2 case 11): the model's once-only flag and its params. */
internal var ControlThemeEditViewModel.initialized: Boolean
    get() = isLoading
    set(value) { isLoading = value }
internal var ControlThemeEditViewModel.params: ControlThemeEditLayoutScreenParams?
    get() = screenParams
    set(value) { screenParams = value }

/** The loader as the start launches it (with a completion, as compiled code builds a suspend block). */
@Suppress("UNUSED_PARAMETER", "FunctionName")
internal fun EditLayoutLoader(
    params: ControlThemeEditLayoutScreenParams,
    viewModel: ControlThemeEditViewModel,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = { EditLayoutLoader(params, viewModel).load() }

/** The drop (no first-commit body): the dragged layout becomes the working one and the drag ends. */
internal fun ControlThemeEditViewModel.dropDragged() {
    pendingJob?.cancel()
    val placed = stateFlow.value.placements
    selectedItems = placed
    updateLayoutList(placed)
}

/**
 * The end of a tile's removal (ControlEditRemove launches it; WidgetWorkContinuation 28, in a grab-bag,
 * reads the model and state under other names): after the removal's 200 ms the placements are the
 * model's working boxes (the tile already left them) and the tile is no longer being deleted.
 */
internal class ControlEditRemoveEnd(
    private val viewModel: ControlThemeEditViewModel,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        viewModel.stateFlow.update { state -> state.copy(placements = viewModel.selectedItems, deletingIds = state.deletingIds - id) }
    }
}

/** kotlin's listOf one element, under the name the pending DeprecationWarningSupplier calls. */
object ItemListUtils {
    @JvmStatic
    fun <T> of(element: T): List<T> = listOf(element)

    /** buildList's start and end (the control editor's grid of empty cells). */
    @JvmStatic
    fun createBuilder(): CellListBuilder = CellListBuilder()

    @JvmStatic
    fun build(builder: CellListBuilder): List<Any?> = builder.items.toList()
}

/** kotlinx.coroutines' launch with the mask of defaulted arguments, as a top-level function. */
fun launchCoroutineWithDefaults(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
    CoroutineBuilders.launch(scope, context, start, block, mask)

/**
 * The save (SaveLayoutTask has no body): the kept components at their placed boxes into the working
 * copy's config.json and the removed ids into the edit state file, through ControlLayoutFiles.saveLayout.
 */
internal fun ControlThemeEditViewModel.saveLayout(params: ControlThemeEditLayoutScreenParams) {
    val document = layoutSession ?: return
    ControlLayoutFiles.saveLayout(params.workingFolderPath, params.editStatePath, document.workingConfig, layoutItems,
        selectedItems, stateFlow.value.deletedIds)
}

/** The restore's names (DispatchLambda2 case 7): the model's grid and a component's own box. */
internal val ControlThemeEditViewModel.layoutRepository: GridCursor? get() = gridCursor
val ElementBounds.dragOrigin: LayoutBox get() = current

/**
 * The restore's grid of taken cells (no first-commit body): rows x columns; a box fits at (row, column)
 * when it lies inside the grid there and none of its cells is taken.
 */
class OccupancyGrid(private val rows: Int, private val columns: Int) {
    private val taken = Array(rows) { BooleanArray(columns) }

    fun fits(box: LayoutBox, row: Int, column: Int): Boolean =
        row >= 0 && column >= 0 && row + box.height <= rows && column + box.width <= columns &&
            (row until row + box.height).none { r -> (column until column + box.width).any { c -> taken[r][c] } }

    fun occupy(box: LayoutBox) {
        for (r in box.row until box.row + box.height) for (c in box.column until box.column + box.width) taken[r][c] = true
    }
}

/** The add sheet's state names as ScreenActionLambda (case 6, moved out: ControlEditAction) reads them. */
val ControlThemeEditLayoutState.layoutItems: List<String> get() = deletedIds
val ControlThemeEditLayoutState.selectedItem: String? get() = draggedId
val ControlThemeEditLayoutState.pendingItems: Set<String> get() = deletingIds

/** The editor's last back step (ControlEditBack; ElementListScreen.handleBack has no body anywhere): leaves the page. */
object ElementListScreen {
    @JvmStatic
    fun handleBack(viewModel: Any?, uiState: Any?, currentDestination: Any?, navigator: androidx.navigation.NavHostController) {
        navigator.popBackStack()
    }
}
