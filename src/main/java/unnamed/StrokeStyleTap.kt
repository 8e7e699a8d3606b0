package unnamed

/**
 * A style of the stroke page's list tapped (moved out of the CaptureLambda grab-bag: its case 7):
 * logged, then, unless it is already the selected one, the style and its cached (else starting)
 * values become the page's and the stroke is drawn again.
 */
class StrokeStyleTap(
    val firstCaptured: Any?,
    val secondCaptured: Any?
) : (Any?) -> Any? {

    constructor(viewModel: StrokeStyleViewModel, event: EditorParams) : this(viewModel as Any?, event as Any?)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val viewModel = this.firstCaptured as StrokeStyleViewModel
        val event = this.secondCaptured as EditorParams
        val item = p1 as StrokeStyleItem
        val itemId = item.itemId
        ProfileScreen.logDiyWallpaperEvent(event, "material_select", itemId)
        val stateFlow = viewModel.stateFlow
        val selectedStyle = (stateFlow.value as DiyStrokeUiState).selectedStyle
        val styleType = item.styleType
        // Skips the state update and restartRender when the tapped style and item are
        // already selected.
        if (selectedStyle != styleType || (stateFlow.value as DiyStrokeUiState).selectedStyleItemId != itemId) {
            // Compare-and-set loop: re-reads the state and retries until stateFlow.compareAndSet accepts the
            // update, so a concurrent change is never overwritten.
            while (true) {
                val current = stateFlow.value
                val currentState = current as DiyStrokeUiState
                val newStyle = item.styleType
                val newItemId = item.itemId
                var params = viewModel.styleCache[newStyle] as StrokeParams?
                if (params == null) {
                    params = AppUtils.styleForType(styleType)
                }
                val updated = currentState.copy(selectedStyle = newStyle, params = params, selectedStyleItemId = newItemId)
                if (stateFlow.compareAndSet(current, updated)) {
                    break
                }
            }
            viewModel.restartRender()
        }
        return Unit
    }
}
