package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * The search view model's start jobs (SearchViewModel's init): 0 the billing connection toasts,
 * 1 the history repository's channel, 2 the hot terms, 3 the recommended widgets. The bodies of
 * 1-3 are the first commit's, moved out of CatalogLoadLambda.kt; case 0's body
 * (collectConnectionState) stays there.
 */
class SearchInitTask(
    val viewModel: SearchViewModel,
    val continuation: Any?,
    val case: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (case) {
            0 -> viewModel.collectConnectionState()
            1 -> viewModel.collectChannelFlow()
            2 -> viewModel.loadHotTerms()
            3 -> viewModel.loadRecommendations()
        }
    }
}

private val SearchViewModel._state get() = searchStateFlow

private suspend fun SearchViewModel.collectChannelFlow() {
    repository.channelFlow.collect { }
}

private suspend fun SearchViewModel.loadHotTerms() {
    try {
        val terms = withContext(Dispatchers.IO) {
            SearchApi.hotTerms()
        }
        // The data and the cleared loading flag are written in one copy, so no state ever shows
        // the data while still loading.
        _state.value = _state.value.copy(hotTerms = terms, hotLoading = false)
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        // On failure the earlier hotTerms stay in place. Only the flags change.
        _state.value = _state.value.copy(hotLoading = false, hotFailed = true)
    }
}

private suspend fun SearchViewModel.loadRecommendations() {
    try {
        val recs = withContext(Dispatchers.IO) {
            SearchApi.recommendations()
        }
        _state.value = _state.value.copy(recommendations = recs, recommendationsLoading = false)
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        _state.value = _state.value.copy(recommendationsLoading = false, recommendationsFailed = true)
    }
}
