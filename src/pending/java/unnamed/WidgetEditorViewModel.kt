/*
 * Keeps a nullable photo in a state flow with a read-only view of it, along with a zoom factor and
 * a photo slot, and starts a load when the view model is created.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WidgetEditorViewModel : ViewModel() {
    var photoSlot: PhotoSlot? = null

    val mutableState: MutableStateFlow<Photo?> = MutableStateFlow(null)
    val readonlyState: StateFlow<Photo?> = mutableState.asStateFlow()

    var zoom = 1f

    init {
        // Runs on the IO dispatcher inside viewModelScope, so this work is cancelled when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            loadInitialPhoto()
        }
    }
}
