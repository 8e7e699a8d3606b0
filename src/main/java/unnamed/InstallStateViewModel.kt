/*
 * Exposes read-only state flows for a subject list, an error message and an install result, and
 * starts loading subjects on the IO dispatcher as soon as it is created.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.ui.subject.install.icon.AppSortItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InstallStateViewModel : ViewModel() {
    private val _subjects = MutableStateFlow<List<AppSortItem>>(emptyList())
    val subjects: StateFlow<List<AppSortItem>> = _subjects.asStateFlow()

    private val _errors = MutableStateFlow<String?>(null)
    val errors: StateFlow<String?> = _errors.asStateFlow()

    /**
     * Starts as false paired with an empty string, before any install has reported.
     */
    private val _installResult = MutableStateFlow<Pair<Boolean, String?>>(Pair(false, ""))
    val installResult: StateFlow<Pair<Boolean, String?>> = _installResult

    init {
        loadSubjects()
    }

    fun loadSubjects() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs inside viewModelScope, so the load is cancelled when the view model is cleared.
            action(LoadTodoCategoryAction(this@InstallStateViewModel))
        }
    }
}
