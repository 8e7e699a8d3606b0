/*
 * Starts one download per wallpaper resource and one per widget resource, each through
 * interceptActionAsync. It then waits for all of them and returns their results in list order,
 * wallpapers first.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

suspend fun CoroutineScope.downloadAllResources(
    parallel: ThemeResourceViewModel3,
    wallpaperResources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>,
    widgetResources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>,
): Any? {
    val wallpaperTasks = wallpaperResources.map {
        interceptActionAsync(null, ResourceDownloadCoroutine(parallel, it, null), 3)
    }
    val widgetTasks = widgetResources.map {
        interceptActionAsync(null, ResourceDownloadCoroutine2(parallel, it, null), 3)
    }
    val allTasks = wallpaperTasks + widgetTasks
    return allTasks.awaitAll()
}
