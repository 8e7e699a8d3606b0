/*
 * Prepares a control theme install by filling the view model's flows. The control pack URL is
 * MD5-hashed into a lowercase hex id that looks up a prior download. If one is found, its pack and
 * model are loaded. The wallpaper path is resolved separately either way.
 */
package unnamed

import android.net.Uri
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams
import java.security.MessageDigest

suspend fun installTheme(
    params: ControlThemeInstallScreenParams,
    viewModel: WallpaperViewModel,
) {
    val wallpaperId =
        MessageDigest.getInstance("MD5")
            .digest((params.controlPack.url ?: "").encodeToByteArray())
            .joinToString("") { "%02x".format(it) }
    val path = db.downloadDao().search(wallpaperId)?.fileUri
        ?.let { Uri.parse(it) }?.path
    if (path != null) {
        // runCatching swallows load failures, leaving both flows unchanged.
        runCatching { ControlPackLoader.getPadded(appCtx, path) }
            .onSuccess {
                // compareAndSet stores the pack only if none is set yet.
                viewModel.wallpaperFlow.compareAndSet(null, it)
                val model = ControlModelLoader.loadModel(it.themeFolderPath)
                viewModel.controlModel.value = model
            }
    }
    viewModel.pathFlow.value = WallpaperDownloads.fetchEntity(params.wallpaper.url ?: "")?.localPath
        ?.let { PathResolver.walkAndFind(it) }
}
