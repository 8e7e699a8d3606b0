/*
 * Holds stroke-layer state: a layer list and an optional selected layer exposed as flows, plus
 * loading, undo and position fields, with maxHistory fixed at 10.
 */
package unnamed

internal class DiyStrokeViewModel : ViewModel() {
    private val maxHistory = 10
    private val _strokes = MutableStateFlow<List<StrokeLayer>>(emptyList())
    val strokes = _strokes
    private val _selection = MutableStateFlow<StrokeLayer?>(null)
    val selection = _selection
    private val _events = ClockRef(-1)
    private val _isLoading = DelegateFactory.createStateHolder(false)
    private val _canUndo = DelegateFactory.createStateHolder(false)
    private var pendingAction: Config? = null
    private var isLoading: Boolean = false
    private var position: Int = 0
}
