/*
 * Builds the starting state for the control theme layout editor. It merges the source, working and
 * edit-state layouts, loads both control models, sizes a four-column grid and marks the merged
 * placements as occupied in it. Every step that can fail runs inside runCatching, so any failure
 * only emits LoadFailedEvent. On success it fills the view model, records that the edit tutorial
 * was seen, and publishes the UI state last.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlin.math.ceil

internal class EditLayoutLoader(
    private val params: ControlThemeEditLayoutScreenParams,
    private val viewModel: ControlThemeEditViewModel
) {
    suspend fun load() {
        val result = runCatching {
            val document = ControlLayoutFiles.mergeLayouts(
                params.sourceFolderPath,
                params.workingFolderPath,
                params.editStatePath
            )
            val sourceModel = requireNotNull(ControlModelLoader.loadModel(params.sourceFolderPath))
            val currentModel = requireNotNull(ControlModelLoader.loadModel(params.workingFolderPath))

            // originalY is the height below the grid's top and is treated as 0 if negative; for
            // example, height 800, y 80 and gap 8 give (720 + 8) / 80 = 9.1, which rounds up to 10
            // rows.
            val originalY = currentModel.design.height - currentModel.grid.layout.y
            // Rows needed to fill the height below the grid, one row being 72 plus the vertical gap
            val minRows = ceil(
                (maxOf(originalY, 0) + currentModel.grid.verticalGap).toDouble() /
                    (currentModel.grid.verticalGap + 72)
            ).toInt()
            // The row count is the larger of minRows and the lowest item bottom (rowPosition +
            // height) across both models; a model with no items falls back to minRows.
            val rowCount = maxOf(
                minRows,
                maxOf(
                    sourceModel.items.maxOfOrNull { it.rowPosition + it.height } ?: minRows,
                    currentModel.items.maxOfOrNull { it.rowPosition + it.height } ?: minRows
                )
            )

            val placements = document.placements.map(ElementBounds::toControlThemePlacement)
            val grid = GridCursor(columnCount = 4).apply {
                this.rowCount = rowCount
                // If occupy reports that the placements cannot all be taken, require throws and
                // the whole load fails.
                require(occupy(placements))
            }
            val items = sourceModel.items + currentModel.items
            // associateBy keeps the last item for each id, so a current-model item replaces a
            // source item with the same id.
            val entities = items.associateBy { it.id }

            // The tutorial counts as shown only when the stored key is exactly true; a missing key
            // means not shown.
            EditorLoadResult(
                document,
                currentModel,
                entities,
                placements,
                grid,
                DataStores.localConfigStore(AppContextHolder.getApplication())
                    .data
                    .first()[DataStores.CONTROL_CENTER_EDIT_TUTORIAL_SHOWN_KEY] == true
            )
        }.getOrElse {
            // A missing model, a merge error or a failed read all end here, leaving the view model
            // untouched.
            viewModel.events.emit(LoadFailedEvent)
            return
        }

        viewModel.document = result.document
        viewModel.quickSaves = result.document.placements
        viewModel.grid = result.grid
        viewModel.placements = result.placements
        // toList gives convertedPlacements its own list, separate from placements.
        viewModel.convertedPlacements = result.placements.toList()

        // The flag is saved now, so later loads skip the tutorial.
        if (!result.tutorialShown) {
            DataStores.localConfigStore(AppContextHolder.getApplication()).edit {
                it[DataStores.CONTROL_CENTER_EDIT_TUTORIAL_SHOWN_KEY] = true
            }
        }

        // The tutorial starts at step 1 only on a load where it had not yet been shown.
        viewModel.uiState.value = ControlThemeEditLayoutState(
            result.model,
            result.entities,
            result.placements,
            result.document.entries,
            tutorialStep = if (result.tutorialShown) null else 1
        )
    }
}
