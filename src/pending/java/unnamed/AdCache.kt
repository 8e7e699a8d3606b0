/*
 * Caches loaded feed ads in an AdPool keyed by AdConfig2 and logs request, load, failure and
 * impression events. loadAd returns a pooled ad if one is present. Otherwise it suspends until
 * AdShowManager.tryShow reports whether loading may go ahead, then loads through AdManager2 inside
 * peekOrLoad. A generation counter shared by clearAll and loadAd discards loads whose wait spanned
 * a clear, and pooled ads are destroyed through a main-thread Handler.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.WeakHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine

class AdCache(private val prefix: String? = null) {

    private val enabled = true
    private val mainHandler = Handler(Looper.getMainLooper())
    private val weakCache = WeakHashMap<Any, Any>()

    /**
     * Bumped by clearAll; loadAd copies it before waiting and returns null if it changed
     * meanwhile.
     */
    private var generation = 0L

    private val adPool = AdPool<AdConfig2, CachedFeedAd>(
            CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
            this::destroyOnMainThread
    )

    /**
     * With a prefix the placement is ignored, so prefix "x" with a NATIVE config gives "x_native";
     * otherwise Placement_Wallpaper with any non-NATIVE format gives "wall_banner".
     */
    private fun buildKey(config: AdConfig2): String {
        prefix?.let {
            return StringBuilder(it).append('_').append(if (config.format == AdFormat.NATIVE) "native" else "banner").toString()
        }
        // The when has no else branch, so each new AdPlacement value needs its own key here.
        val key = when (config.placement) {
            AdPlacement.Placement_Home_List -> {
                "homelist"
            }
            AdPlacement.Placement_MyWidget -> {
                "mywidget"
            }
            AdPlacement.Placement_Search -> {
                "search"
            }
            AdPlacement.Placement_Setting -> {
                "setting"
            }
            AdPlacement.Placement_Theme_Detail -> {
                "theme"
            }
            AdPlacement.Placement_Theme_Resource_Detail -> {
                "theme_resource"
            }
            AdPlacement.Placement_Theme_Install_Dialog -> {
                "theme_install"
            }
            AdPlacement.Placement_Wallpaper -> {
                "wall"
            }
            AdPlacement.Placement_Widget_Edit -> {
                "widgetedit"
            }
        }
        return StringBuilder(key).append('_').append(if (config.format == AdFormat.NATIVE) "native" else "banner").toString()
    }

    // Cached ads are released on the main thread.
    private fun destroyOnMainThread(ad: CachedFeedAd) {
        mainHandler.post { ad.destroy() }
    }

    fun clearAll() {
        // Incrementing before clearing lets a loadAd already waiting for permission see the change
        // and skip loading.
        generation++
        adPool.clear()
    }

    fun remove(config: AdConfig2) {
        adPool.remove(config)
    }

    private fun buildEvent(config: AdConfig2, action: String?): AdEvent? {
        if (!enabled) {
            return null
        }
        return AdEvent(buildKey(config), if (config.format == AdFormat.NATIVE) "native" else "banner", action)
    }

    suspend fun loadAd(context: Context, config: AdConfig2, loadTimeoutMs: Int, adPriceLevel: String?): CachedFeedAd? {
        val saved = adPool.peek(config)
        if (saved != null) {
            return saved
        }

        // Wait until loading is allowed; give up if the cache was cleared meanwhile.
        val generation = generation
        // Resumes with the value tryShow passes to its callback, or with false when tryShow
        // returns false; the isActive checks keep a callback that already resumed, or a cancelled
        // wait, from resuming twice.
        val get = suspendCancellableCoroutine<Boolean> { cont ->
            if (!AdShowManager.tryShow { allowed: Boolean ->
                        if (cont.isActive) {
                            cont.resume(allowed)
                        }
                    } && cont.isActive) {
                cont.resume(false)
            }
        }
        if (!get || generation != this.generation) {
            return null
        }

        // The block's result, possibly null, is what the pool hands back; AD_LOADED is logged from
        // AdManager2's callback, and AD_SHOW once the ad reports an impression.
        return adPool.peekOrLoad(config) {
            EventBuilder.logAdEvent(EventBuilder.AD_REQUEST, buildEvent(config, EventBuilder.PLACEMENT_PRELOAD))

            val feedAd = AdManager2.loadFeedAd(context, config, loadTimeoutMs, adPriceLevel) {
                EventBuilder.logAdEvent(EventBuilder.AD_LOADED, buildEvent(config, EventBuilder.PLACEMENT_PRELOAD))
            }
            if (feedAd == null) {
                EventBuilder.logAdEvent(EventBuilder.AD_FAILED, buildEvent(config, EventBuilder.PLACEMENT_PRELOAD))
            } else {
                feedAd.setImpressionCallback {
                    EventBuilder.logAdEvent(EventBuilder.AD_SHOW, buildEvent(config, EventBuilder.PLACEMENT_PRELOAD))
                }
            }

            feedAd
        }
    }

}
