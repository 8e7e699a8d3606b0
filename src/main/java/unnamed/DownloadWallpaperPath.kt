package unnamed

import android.net.Uri

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Downloads the detail's file (WallpaperDownloads) and returns its path, which can be null.
 */
suspend fun downloadWallpaperPath(detail: WallPaperResp.Content.Detail): String? {
    return WallpaperDownloads.download(detail.download).path
}
