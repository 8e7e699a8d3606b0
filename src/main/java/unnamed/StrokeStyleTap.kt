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
        val nh = p1 as StrokeStyleItem
        val a1 = nh.itemId
        ProfileScreen.logDiyWallpaperEvent(event, "material_select", a1)
        val c1 = viewModel.stateFlow
        val f = (c1.value as DiyStrokeUiState).selectedStyle
        val b = nh.styleType
        // Skips the state update and restartRender when the tapped style and item are
        // already selected.
        if (f != b || (c1.value as DiyStrokeUiState).selectedStyleItemId != a1) {
            // Compare-and-set loop: re-reads the state and retries until c1.compareAndSet accepts the
            // update, so a concurrent change is never overwritten.
            while (true) {
                val o = c1.value
                val q = o as DiyStrokeUiState
                val b1 = nh.styleType
                val a2 = nh.itemId
                var hh = viewModel.styleCache[b1] as StrokeParams?
                if (hh == null) {
                    hh = AppUtils.styleForType(b)
                }
                val updated = q.copy(selectedStyle = b1, params = hh, selectedStyleItemId = a2)
                if (c1.compareAndSet(o, updated)) {
                    break
                }
            }
            viewModel.restartRender()
        }
        return Unit
    }
}
