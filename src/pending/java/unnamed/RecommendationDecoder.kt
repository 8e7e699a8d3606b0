/*
 * Turns a recommendation into a route string, or hands pinned ones to a refresh action. For a
 * MaterialResource, decode suspends until the resource file is available as a Uri. It then puts
 * that file's path into either a diy_wallpaper route or an edit_widget route.
 */
package unnamed

import android.net.Uri
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import java.security.MessageDigest
import java.util.Locale

class RecommendationDecoder(private val recommendation: Recommendation) {

    suspend fun decode(): String? {
        // Only MaterialResource and PinnedRecommendation are handled; any other subtype makes
        // error throw IllegalStateException.
        return when(recommendation) {
            is MaterialResource -> recommendation.run {
                // DIY and DIY_LIVE take the wallpaper download and the diy_wallpaper route; every
                // other category uses the thumbnail fetch and the edit_widget route.
                val isDiy = category == ResourceCategory.DIY || category == ResourceCategory.DIY_LIVE
                val file = recommendation.resource.let {
                    // The callback wraps the continuation, so decode stays suspended until the
                    // download or fetch reports back, and cancelling the caller's coroutine ends
                    // the wait.
                    suspendCancellableCoroutine<Uri> { cont ->
                        val callback = ContinuationCallback(cont)
                        if(isDiy) WallpaperDownloader.download(it.id, it.url, callback)
                        else ThumbnailFetcher.fetch(it.id, it.url, null, callback.fetched())
                    }
                }
                // Throws IllegalStateException when the Uri has no path, since both routes embed
                // it.
                val path = checkNotNull(file.path)
                // The route text is the string form of the built argument object. In the widget
                // branch, elementId is the MD5 of the id, an underscore and the url, with an empty
                // string when url is null. For example, id 42 with no url hashes "42_" and gives
                // 32 lowercase hex digits, two per digest byte.
                if(isDiy) "diy_wallpaper/${LockScreenRequest(
                    resourceId = resource.id,
                    contentPath = path,
                    extraInfo = resource.moreInfo,
                    isVideo = recommendation.category == ResourceCategory.DIY_LIVE,
                    pay = resource.pay,
                    superscript = resource.superscript,
                    lockType = resource.lockType,
                    previewUrl = resource.thumbnail,
                )}"
                else {
                    "edit_widget/${WidgetEditArgs(
                        widget = "homeWidgets",
                        params = EditParams(
                            elementId = MessageDigest
                                .getInstance("MD5")
                                .digest("${resource.id}_${resource.url ?: ""}".toByteArray())
                                .joinToString("") { "%02x".format(it) },
                            resourceId = resource.id.toString(),
                            name = resource.name,
                            resourcePath = path,
                            source = recommendation.category.name.lowercase(Locale.ROOT),
                            multiTemplate = resource.moreInfo.multiTemplate(),
                            templates = resource.moreInfo.template,
                            lock = resource.lockType == ResourceLockType.PAY,
                            superscript = resource.superscript,
                            androidAdLock = resource.moreInfo.android_ad_lock,
                            lockType = resource.lockType,
                            previewUrl = resource.thumbnail
                        )
                    )}"
                }
            }
            is PinnedRecommendation -> coroutineScope { PinnedWidgetRefreshAction(recommendation).run() }
            else -> error("Unsupported recommendation")
        }
    }
}
