package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds a nullable state flow, its read-only wrapper and a loading flag.
 */
class StateHolder3 : ViewModel() {
    /**
     * Starts as null; uiState wraps this same flow for readers.
     */
    val stateSource = MutableStateFlow<Any?>(null)
    val uiState: StateFlowWrapper = StateFlowWrapper(stateSource)
    val isLoading = createMutableState(false)
}
