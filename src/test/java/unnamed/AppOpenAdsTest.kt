package unnamed

import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppOpenAdsTest {
    @Test
    fun warmStartAdWithNoFillIsDropped() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        AppOpenAds.show("warmboot_kp", false)
        for (i in 0 until 100) { ShadowLooper.idleMainLooper(); if (AppOpenAds.current == null) break; Thread.sleep(50) }
        assertNull("the unfilled ad is released", AppOpenAds.current)
        assertNull("nothing was shown", AppOpenAds.lastShown)
    }
}
