/*
 * Looks up a cached control pack and wallpaper by their URLs and publishes them into the install
 * settings states.
 */
package unnamed

import android.net.Uri
import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.installTheme(
    params: ControlThemeInstallScreenParams,
    settings: ControlThemeInstallSettings
) {

    launch {
        // Cached control packs are looked up by the MD5 hex of their URL
        val cacheKey = MessageDigest.getInstance("MD5")
            .digest(params.controlPack.url.orEmpty().toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
        val controlFile = runQuery(ResourceCache.dao.database, true, false) { connection ->
            selectByKey(connection, cacheKey)
        }

        // Without a cached entry or a parsable path, the theme steps are skipped but the wallpaper
        // state is still updated.
        controlFile?.uri?.let(Uri::parse)?.path?.let { controlFilePath ->
            runCatching {
                createControlThemeManager(App.context(), controlFilePath)
            }.onSuccess { themeManager ->
                settings.controlThemeSessionState.compareAndSet(null, themeManager)
                settings.themeFolderPathState.value = PathCache.get(themeManager.themeFolderPath)
            }
        }

        //替换壁纸
        settings.wallpaperState.value = WallpaperCache.find(params.wallpaper.url.orEmpty())?.localPath?.let { path -> parsePath(path) }
    }
}
