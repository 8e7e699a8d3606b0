/*
 * Suspends until the callback-based downloader delivers the resource, checks non-wallpaper files
 * on the IO dispatcher, runs the install task on the Default dispatcher, then logs the install
 * kind and emits a preview event carrying the installed path.
 */
package unnamed

import android.net.Uri
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun InstallResourceSuspend(theme: ResourceThemeItem, viewModel: SearchViewModel) {
    val resource = theme.resource
    val isWallpaper = theme.kind == ThemeKind.WALLPAPER

    // 下载资源（挂起直到回调）
    val downloadResult: Uri = suspendCancellableCoroutine { cont ->
        val callback: (Uri) -> Unit = { uri -> cont.resume(uri) }
        if (isWallpaper) {
            DownloadStatus.download(resource.id, resource.url, callback)
        } else {
            ResourceDownloader3.download(resource.id, resource.url, null) { uri -> callback(uri) }
        }
    }
    // Throws IllegalStateException if the returned Uri has no path.
    val localPath = checkNotNull(downloadResult.path)

    if (!isWallpaper) {
        val ok = withContext(Dispatchers.IO) {
            PathValidator.isValid(localPath)
        }
        // A rejected file ends the call with IllegalStateException, so nothing is installed,
        // logged or previewed.
        check(ok)
    }

    val path = withContext(Dispatchers.Default) {
        InstallTask(isWallpaper, resource, localPath, theme).run()
    }

    FirebaseHolder.logInstall(
        when {
            !isWallpaper -> "widget"
            theme.themeKind == SearchTab.DIY_LIVE -> "diylive"
            else -> "diywall"
        }
    )
    AdStyleManager.startDailyReset()
    viewModel.previewEvents.emit(PreviewEvent(path))
}
