/*
 * Removes stray entries from the app's external "wallpaper" directory while holding
 * WallpaperStorage.mutex. The paths to keep are the saved names plus keepSet, compared in
 * canonical form. A save directory is deleted only when deleteUnlisted is set and no kept path
 * lies inside it.
 */
package unnamed

import android.content.Context
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock

class WallpaperCacheCleaner(private val context: Context, private val keepSet: Set<String>, private val deleteUnlisted: Boolean) {
    suspend fun clean(scope: CoroutineScope) {
        WallpaperStorage.mutex.withLock {
            val appContext = context.applicationContext
            // Returns without deleting anything when external storage is unavailable.
            val wallpaperRoot = appContext.getExternalFilesDir("wallpaper")?.canonicalFile ?: return
            val keepPaths = (WallpaperStorage.listSavedNames(appContext) + keepSet).map { File(it) }.map { it.canonicalPath }.toSet()

            wallpaperRoot.listFiles()?.forEach { file ->
                scope.ensureActive()
                val canonical = file.canonicalFile
                // Skips entries whose canonical path leaves the root, such as symlinks pointing
                // elsewhere.
                if (canonical.parentFile != wallpaperRoot) return@forEach
                if (canonical.path in keepPaths) return@forEach

                // Save directories are named "save_<uuid>"; anything else at this level is removed
                if (file.isDirectory && file.name.startsWith("save_") && runCatching { UUID.fromString(file.name.removePrefix("save_")) }.isSuccess) {
                    // A kept path such as root/save_x/wallpaper.png protects its whole directory.
                    if (deleteUnlisted && !keepPaths.any { path -> path.startsWith(canonical.path + File.separator) }) {
                        listOf("wallpaper.png", "wallpaper.mp4").forEach { name ->
                            scope.ensureActive()
                            val savedFile = File(file, name)
                            if (savedFile.isFile && savedFile.canonicalFile.parentFile == canonical) savedFile.delete()
                        }
                        // File.delete fails on a directory that still holds other files.
                        file.delete()
                    }
                } else file.delete()
            }
        }
    }
}
