package unnamed

import android.net.Uri

import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the loader's callback resumes it with a Uri, and returns that Uri's path, which
 * can be null.
 */
suspend fun downloadWallpaperPath(detail: WallPaperResp.Content.Detail): String? {
    return suspendCancellableCoroutine<Uri> { cont -> WallpaperLoader.loadWallpaper(detail.theme_detail_id, detail.download, ResourceCallback(cont, 0)) }.path
}
