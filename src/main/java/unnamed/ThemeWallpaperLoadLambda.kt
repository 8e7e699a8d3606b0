/*
 * Picks the lock-screen and home wallpaper resources from a list by their remark, downloads each
 * one that has a non-empty URL, finds the first image path in the fetched file and publishes both
 * paths as one wallpaper state.
 */
package unnamed

import com.dalsaren.worldroid.ui.subject.install.wallpaper.ThemeWallpaperItem
import com.dalsaren.worldroid.ui.subject.install.wallpaper.ThemeWallpaperState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

suspend fun ShortcutPinViewModel.loadThemeWallpapers(resources: List<GeniusResp.GeniusRespItem.BasicModule.Resource>) {
    val lockResourceUrl = resources.find { t -> t.remark == "phonelockpaper" }
    val wallpaperResourceUrl = resources.find { it.remark == "phonewallpaper" }

    // A missing resource, empty URL, null fetch result or null path leaves the value null instead
    // of failing.
    val lockUrl = lockResourceUrl?.url?.takeIf { it.isNotEmpty() }?.let { url ->
        MaterialRepository.fetchFile(url)
    }?.path?.let { lockPath ->
        WidgetUtils6.findFirstImagePath(lockPath)
    }

    val wallpaperUrl = wallpaperResourceUrl?.url?.takeIf { it.isNotEmpty() }?.let { url ->
        MaterialRepository.fetchFile(url)
    }?.path?.let { url ->
        WidgetUtils6.findFirstImagePath(url)
    }

    val lockState = ThemeWallpaperItem(lockUrl, true)
    val wallState = ThemeWallpaperItem(wallpaperUrl, true)
    // The home item is passed first and the lock item second.
    wallpaperState.value = ThemeWallpaperState(wallState, lockState)
}
