package unnamed

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.applovin.sdk.AppLovinSdk

/**
 * App-open ("kp") ads on AppLovin MAX: show(placement) loads the placement's app-open ad and shows
 * it as soon as it is loaded, unless the app went to the background meanwhile. When nothing fills
 * (always, where no ad network answers) the ad is dropped and the app goes on. One ad at a time.
 * The callers decide first whether an ad may show at all (subscription, AdStyleManager); a kp ad
 * shown on a later start counts towards the style's cool time and daily cap.
 */
object AppOpenAds {
    /** The MAX ad unit of the app-open placements. */
    const val AD_UNIT_ID = "YOUR_AD_UNIT_ID_STANDARD"

    @Volatile
    var inBackground: Boolean = false

    /** The ad being loaded or shown, null when none is. */
    @Volatile
    var current: MaxAppOpenAd? = null

    /** The placement of the last ad that was shown, for tests and telemetry. */
    @Volatile
    var lastShown: String? = null

    @JvmStatic
    fun show(placement: String, firstStart: Boolean) {
        if (current != null) return
        inBackground = false
        val ad = MaxAppOpenAd(AD_UNIT_ID, AppLovinSdk.getInstance(AppContextHolder.application))
        current = ad
        ad.setListener(object : MaxAdListener {
            override fun onAdLoaded(maxAd: MaxAd) {
                if (inBackground) return release(ad)
                lastShown = placement
                ad.showAd(placement)
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) = release(ad)
            override fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError) = release(ad)
            override fun onAdHidden(maxAd: MaxAd) = release(ad)
            override fun onAdDisplayed(maxAd: MaxAd) {
                if (!firstStart) AdStyleManager.onNotFirstKpShown()
            }
            override fun onAdClicked(maxAd: MaxAd) {}
        })
        try {
            ad.loadAd()
        } catch (e: Exception) {
            release(ad)
        }
    }

    /** The app went to the background: an ad still loading is not shown when it arrives. */
    @JvmStatic
    fun onBackground() {
        inBackground = true
    }

    private fun release(ad: MaxAppOpenAd) {
        if (current === ad) current = null
        ad.destroy()
    }
}
