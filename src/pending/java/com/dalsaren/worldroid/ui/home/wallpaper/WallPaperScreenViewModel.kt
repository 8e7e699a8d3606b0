/*
 * Holds the wallpaper home screen's state: the wallpaper, selection and loading flows, a refresh
 * flag and a pager over items. Three observers built with this view model are registered with
 * observeForever on the shared network, wallpaper-set and status LiveData, and onCleared removes
 * the same three instances. observeForever is not tied to any lifecycle, so without that removal
 * the sources would keep this view model reachable.
 */
package com.dalsaren.worldroid.ui.home.wallpaper

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.dalsaren.worldroid.ui.home.component.homenest.HomeNestState
import com.dalsaren.worldroid.utils.resource.remote.RemoteResourceRepository
import com.dalsaren.worldroid.utils.resource.remote.WallPaperRemoteSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class WallPaperScreenViewModel @Inject constructor() : ViewModel() {

    val homeNest = HomeNestState()

    val wallpapers: MutableStateFlow<List<Wallpaper>> = MutableStateFlow(emptyList())
    val wallpapersState = wallpapers

    val selectedWallpapers: MutableStateFlow<List<Wallpaper>> = MutableStateFlow(emptyList())
    val selectedWallpapersState = selectedWallpapers

    val wallpaperSetObserver = WallpaperSetObserver(this)

    val loading: MutableStateFlow<List<WallpaperLoading>> = MutableStateFlow(emptyList())
    val loadingState = loading

    val statusObserver = StatusObserver(this)

    val isRefreshing = mutableStateOf(false)

    var items: List<Wallpaper> = emptyList()
    // 记录当前滑动的卡片索引
    var pagerState = PagerState(currentPage = 0, pageCount = { items.size })

    val networkObserver = NetworkObserver(this)

    /**
     * This block must stay below the observer properties. Initializers run in declaration order,
     * and the observers have to exist before they are registered.
     */
    init {
        // 监听网络状态
        WallPaperRemoteSource.networkStatus.observeForever(networkObserver)
        // 监听壁纸数据源数据变化
        RemoteResourceRepository.wallpaperSetLiveData.observeForever(wallpaperSetObserver)
        RemoteResourceRepository.statusLiveData.observeForever(statusObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // 去掉对数据源变更监听
        WallPaperRemoteSource.networkStatus.removeObserver(networkObserver)
        RemoteResourceRepository.wallpaperSetLiveData.removeObserver(wallpaperSetObserver)
        RemoteResourceRepository.statusLiveData.removeObserver(statusObserver)
    }
}
