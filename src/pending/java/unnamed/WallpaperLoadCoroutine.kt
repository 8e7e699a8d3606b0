/*
 * Splits the view model's items by remark into wallpaper, icon and widget resources and passes
 * them on, fetching the icon first when one exists.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

/**
 * Groups the resources by remark, then loads the icon first when there is one.
 */
suspend fun GeniusViewModel.loadWallpapers(resourceLoader: ActionTask, next: ResourcesCallback) {
    // Loading is switched on first; both failure paths below call hideLoading, while the success
    // paths do not hide it here.
    loadingFlow.updateState(null, true)
    val wallpaperResources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>
    val iconResource: GeniusResp.GeniusRespItem.BasicModule.Resource?
    val widgetResources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>
    try {
        // Items marked phonewallpaper or phonelockpaper both count as wallpapers; items with any
        // other remark fall into no group.
        wallpaperResources = this@loadWallpapers.items.filter {
            it.remark == "phonewallpaper" || it.remark == "phonelockpaper"
        }
        // Only the first icon item is used; any later ones are ignored.
        iconResource = this@loadWallpapers.items.firstOrNull { it.remark == "icon" }
        widgetResources = this@loadWallpapers.items.filter {
            it.remark == "widget"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        hideLoading()
        return
    }
    try {
        // With an icon, all three groups plus resourceLoader and next go into the fetch callback;
        // without one, next receives them at once with a null icon.
        if (iconResource != null) {
            MaterialRepository.instance.fetch(
                iconResource.id,
                iconResource.url,
                IconLoadedCallback(
                    this@loadWallpapers,
                    resourceLoader,
                    next,
                    wallpaperResources,
                    iconResource,
                    widgetResources
                )
            )
        } else {
            next.onResourcesReady(
                wallpaperResources,
                null,
                widgetResources
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        hideLoading()
    }
}
