package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp

internal suspend fun SearchViewModel.startCharging(detail: WallpaperDetailItem) {
    // Throws ClassCastException if the tab state is not a ThemeState, and IllegalStateException if
    // its resource is null.
    val resource = checkNotNull((_tabState.value as ThemeState).resource)
    val downloadingDetail: WallPaperResp.Content.Detail = detail.detail
    val detail = WallpaperDetailLoader.loadDetail(
        resource,
        downloadingDetail,
        DownloadWallpaperPath(this, null),
    )
    // Tracking and the daily reset run only after the event has been emitted.
    _eventChannel.emit(OpenChargingState(detail))
    GapTelemetry.track("charging")
    AdStyleManager.startDailyReset()
}
