/*
 * Holds the layout editor's screen state as one immutable state object in a MutableStateFlow,
 * which is exposed read-only as stateReader, plus a shared flow for one-off events. Each method
 * changes the state with update, which swaps in a copy of the current value. The other fields are
 * plain mutable vars kept beside the flow and are not part of the published state.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class ControlThemeEditViewModel : ViewModel() {
    val stateFlow = MutableStateFlow(ControlThemeEditLayoutState())
    val stateReader = stateFlow.asStateFlow()
    /**
     * With no replay and no extra buffer, emit suspends until every current subscriber has
     * received the event, and an event emitted while nobody collects is lost.
     */
    val eventChannel = MutableSharedFlow<Any>()
    val eventFlow = eventChannel.asSharedFlow()

    var layoutSession: ControlLayoutEditorDocument? = null
    var screenParams: ControlThemeEditLayoutScreenParams? = null
    var isLoading: Boolean = false

    var layoutItems: List<ElementBounds> = emptyList()
    var selectedItems: List<LayoutBox> = emptyList()
    var gridCursor: GridCursor? = null
    /** The placements as loaded (EditLayoutLoader's placements; written: the first commit reads it under that name). */
    var placements: List<LayoutBox> = emptyList()

    var itemMap: Map<Any, Any> = emptyMap()
    var previewItems: List<LayoutBox> = emptyList()
    var pendingPair: Pair<*, *>? = null
    var pendingJob: Job? = null

    /**
     * The pending pair and preview items are cleared before the new placements are published, and
     * any drag in progress ends because draggedId and dragOrigin are reset.
     */
    fun updateLayoutList(list: List<LayoutBox>) {
        pendingPair = null
        previewItems = emptyList()
        stateFlow.update { state -> state.copy(placements = list, draggedId = null, dragOrigin = null) }
    }

    fun clearPreview() {
        stateFlow.update { state -> state.copy(preview = false) }
    }

    fun clearSelection() {
        stateFlow.update { state -> state.copy(addSheetVisible = false) }
    }
}
