package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Runs until the collecting coroutine is cancelled. ERROR, Failed and Disconnected all show the
 * same toast and differ only in the log text. Every other state is ignored.
 */
private suspend fun SearchViewModel.collectConnectionState() {
    BillingDataSource.connectionStateHolder.flow.collect { connectionState ->
        when (connectionState) {
            ConnectionState.ERROR -> {
                ToastXM.show(ContextProvider.context, ContextProvider.context.getString(R.string.tip_945))
                LogUtils.logSwitch("IAP 查询商品详情错误")
            }

            ConnectionState.Failed -> {
                ToastXM.show(ContextProvider.context, ContextProvider.context.getString(R.string.tip_945))
                LogUtils.logSwitch("IAP 连接失败")
            }

            ConnectionState.Disconnected -> {
                ToastXM.show(ContextProvider.context, ContextProvider.context.getString(R.string.tip_945))
                LogUtils.logSwitch("IAP 断开连接")
            }

            else -> {}
        }
    }
}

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
        _state.value = _state.value.copy(hotTerms = terms, hotTermsLoading = false)
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        // On failure the earlier hotTerms stay in place. Only the flags change.
        _state.value = _state.value.copy(hotTermsLoading = false, hotTermsFailed = true)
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
