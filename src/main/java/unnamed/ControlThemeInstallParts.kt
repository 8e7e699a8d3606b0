/*
 * Names the control theme install's model (WallpaperViewModel) and its load (ThemeInstallJob)
 * call that no file declares, written from their callers: the download records the load looks the
 * theme's control pack and wallpaper up in (the first commit's download table; here the files
 * WallpaperDownloads finished, under the MD5 of their URL), the working copy of the control pack
 * the layout editor changes, the subscription the model follows, and the install that applies the
 * working copy to the control centre (BackgroundTask 8/9's ControlInstallScreen.startInstall).
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams

/** The application context as installTheme names it. */
val appCtx: Context get() = AppContextHolder.application

/** A finished download: its file as a Uri string and as a path. */
data class DownloadRecord(val fileUri: String, val localPath: String)

/** The download table installTheme reads (db.downloadDao().search(id)). */
object db {
    fun downloadDao(): DownloadDao = DownloadDao
}

object DownloadDao {
    /** The finished download whose id (MD5 of its URL) is id; null when there is none. */
    fun search(id: String): DownloadRecord? =
        WallpaperDownloads.find(id)?.let { DownloadRecord(Uri.fromFile(it).toString(), it.path) }
}

object ControlPackLoader {
    /**
     * A working copy of the unpacked control pack at path (the folder holding its config.json), in
     * a folder "theme" of its own (WallpaperViewModel.onCleared deletes that folder's parent), with
     * the layout editor's state file beside it.
     */
    fun getPadded(context: Context, path: String): ControlThemeSession {
        val source = File(path).walkTopDown().firstOrNull { it.isFile && it.name == "config.json" }?.parentFile
            ?: throw IOException("no config.json in $path")
        val work = File(context.cacheDir, "control_theme/" + System.nanoTime())
        val theme = File(work, "theme")
        source.copyRecursively(theme, overwrite = true)
        return ControlThemeSession(source.path, theme.path, File(work, "edit_state.json").path)
    }
}

/** The model's first job: it follows the subscription (the edit chip's lock). */
suspend fun WallpaperViewModel.waitTask() {
    BillingManager.initState.collect { initStateFlow.value = it }
}

/** ControlCoroutineTask 14's load: installTheme for these params into viewModel. */
class ThemeInstallJob(
    private val params: ControlThemeInstallScreenParams,
    private val viewModel: WallpaperViewModel,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = installTheme(params, viewModel)
}

object ControlInstallScreen {
    /**
     * Installs the model's working copy of the control pack: copies it to the app's files (the
     * working copy goes with the screen) and applies it to the control centre; the loading flag
     * shows meanwhile, and the install state then has the control centre complete.
     */
    @JvmStatic
    fun startInstall(viewModel: WallpaperViewModel, context: Context) {
        val session = viewModel.wallpaperFlow.value ?: return
        viewModel.viewModelScope.launch {
            viewModel.savingFlow.value = true
            try {
                val installed = File(context.filesDir, "control_theme/" + File(session.sourceFolderPath).name)
                withContext(Dispatchers.IO) {
                    installed.deleteRecursively()
                    File(session.themeFolderPath).copyRecursively(installed, overwrite = true)
                }
                ControlThemeInstaller.apply(context, installed.path)
                viewModel.statusFlow.value = ControlThemeInstallState.copy(viewModel.statusFlow.value, false, 14)
            } catch (e: IOException) {
                // The control pack could not be copied; the install state stays as it was.
            } finally {
                viewModel.savingFlow.value = false
            }
        }
    }
}
