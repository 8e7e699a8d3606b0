/*
 * Holds loading, active and paused flags, an optional session Job, and a load state flow that
 * starts at LoadState2.Init and is exposed through StateFlowWrapper.
 */
package unnamed

import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class ScopedStateViewModel : ViewModel() {

    var loading: Boolean = false
    var active: Boolean = false
    var paused: Boolean = false
    var session: Job? = null

    val state = MutableStateFlow(LoadState2.Init)
    val mutableState = StateFlowWrapper(state)
    val dispatcher: StateFlowWrapper = SharedState.flow

    val cleanup = WallpaperSettings()

    init {
        viewModelScope.launch(
            block = WaitTask(this, null, 9)
        )
    }

    /**
     * Marks the model inactive and clears cleanup when the view model is destroyed.
     */
    override fun onCleared() {
        active = false
        cleanup.clear()
    }
}
