/*
 * Checks that a warm-start app-open ad with no fill is released and never counted as shown.
 */
package unnamed

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppOpenAdsTest {
    @Test
    fun warmStartAdWithNoFillIsDropped() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        AppOpenAds.show("warmboot_kp", false)
        // Polled until the manager drops the ad it is holding once the load finds no fill.
        idleMainUntil(failure = { "the unfilled ad is not released" }) { AppOpenAds.current == null }
        assertNull("nothing was shown", AppOpenAds.lastShown)
    }
}
