/*
 * Holds the widgets home screen's state: a WidgetsState flow, the selected widget, a loading flag
 * and a pager over widgets. Two observers built with this view model are registered with
 * observeForever on RemoteResourceRepository's widget and widget-status LiveData. onCleared
 * removes the same instances, because forever observers are never released by a lifecycle.
 */
package com.dalsaren.worldroid.ui.home.widgets

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.dalsaren.worldroid.ui.bulletin.BulletinState
import com.dalsaren.worldroid.ui.home.component.homenest.HomeNestState
import com.dalsaren.worldroid.utils.resource.remote.RemoteResourceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class WidgetsScreenViewModel @Inject constructor() : ViewModel() {

    val homeNest = HomeNestState()

    init {
        // 创建后未保留的状态流
        MutableStateFlow(BulletinState(emptyList()))
    }

    // 当前选择的
    val selectedWidget: MutableState<WidgetStatusCount?> = mutableStateOf(null)

    // Widget的状态。
    val widgetsFlow: MutableStateFlow<WidgetsState> =
        MutableStateFlow(WidgetsState(emptyList(), emptyList()))
    val widgetsState = widgetsFlow

    // 是否正在刷新的标记
    val isLoading = mutableStateOf(false)
    var widgets: List<Widget> = emptyList()

    // 记录当前滑动的卡片索引
    var pagerState = PagerState(currentPage = 0, pageCount = { widgets.size })

    val widgetObserver = WidgetObserver(this)
    val statusObserver = WidgetStatusObserver(this)

    /**
     * Init blocks and property initializers run in textual order, so this second block sees both
     * observers already constructed.
     */
    init {
        RemoteResourceRepository.widgetLiveData.observeForever(widgetObserver)
        RemoteResourceRepository.widgetStatusLiveData.observeForever(statusObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // 去掉对数据源变更监听
        RemoteResourceRepository.widgetLiveData.removeObserver(widgetObserver)
        RemoteResourceRepository.widgetStatusLiveData.removeObserver(statusObserver)
    }
}
