package unnamed

/**
 * The control theme editor's opening of the add sheet (the removed tiles to put back, case 6), and the
 * preview's end (5) and start (8): cases of the merged function reference ScreenActionLambda (a grab-bag
 * that does not compile), moved out; its state copy is ControlEditStates.copy. receiver is the editor's
 * ControlThemeEditViewModel.
 */
internal class ControlEditAction(private val receiver: Any?, private val callIndex: Int) : () -> Any? {
    override fun invoke(): Any? = when (callIndex) {
        6 -> {
            val state = (this.receiver as ControlThemeEditViewModel).uiState
            // Runs only when layout items exist and nothing is selected.
            if ((state.value as ControlThemeEditLayoutState).layoutItems.isNotEmpty() &&
                (state.value as ControlThemeEditLayoutState).selectedItem == null
            ) {
                // Retries until compareAndSet succeeds against the latest value, so a concurrent
                // update to uiState is never lost.
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        ControlEditStates.copy(
                            current as ControlThemeEditLayoutState,
                            null, null, null, null, null, null, false, true, null, false, 3583
                        )
                    )
                )
            }
            Unit
        }
        5 -> {
            (this.receiver as ControlThemeEditViewModel).clearPreview()
            Unit
        }
        8 -> {
            val state = (this.receiver as ControlThemeEditViewModel).uiState
            // Runs only when nothing is selected and no items are pending.
            if ((state.value as ControlThemeEditLayoutState).selectedItem == null &&
                (state.value as ControlThemeEditLayoutState).pendingItems.isEmpty()
            ) {
                do {
                    val current = state.value
                } while (!state.compareAndSet(
                        current,
                        ControlEditStates.copy(
                            current as ControlThemeEditLayoutState,
                            null, null, null, null, null, null, true, false, null, false, 3327
                        )
                    )
                )
            }
            Unit
        }
        else -> null
    }
}
