/*
 * Checks the ad style manager's rules for warm-start app-open ads and how it picks a style from
 * config. The object is a singleton, so setUp waits for its background reset, and tearDown
 * restores the fields the tests change. The rules depend on the current style's switch, cool time
 * and daily cap, and on the show time and count that onNotFirstKpShown records.
 */
package unnamed

import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.dalsaren.worldroid.utils.af.AFUserType
import com.dalsaren.worldroid.utils.network.bean.ads.AdConfig
import com.dalsaren.worldroid.utils.network.bean.ads.AdStyle
import com.dalsaren.worldroid.utils.network.bean.ads.Channel
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdStyleManagerTest {
    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // The object's first use starts its daily reset in the background: let it end before shows are counted
        idleMainUntil { AdStyleManager.coroutineContext[Job]!!.children.none { it.isActive } }
    }

    @After
    fun tearDown() {
        // These fields survive between tests on the shared object, so each is put back to its
        // empty value.
        AdStyleManager.currentAdStyle = null
        AdStyleManager.notFirstKpShownCount = 0
        AdStyleManager.lastNotFirstKpTime = 0
    }

    @Test
    fun warmStartAdFollowsTheStylesSwitchCoolTimeAndCap() {
        assertFalse("no style, no kp ad", AdStyleManager.canShow(false))
        // Warm-start ads switched on, a cool time of "60" and at most one per day; the limits are
        // strings, as the style carries them.
        AdStyleManager.currentAdStyle = AdStyle(name = "s", notfirstkp_switch = true, notfirstkp_cooltime = "60", notfirstkp_daymaxnum = "1")
        assertTrue(AdStyleManager.canShow(false))
        assertFalse("first start has its own switch", AdStyleManager.canShow(true))
        // Records a warm-start show, setting the last show time and raising the day's count to the
        // cap of 1.
        AdStyleManager.onNotFirstKpShown()
        assertFalse("inside the cool time and at the daily cap", AdStyleManager.canShow(false))
        // Clearing the last time removes the cool-time block alone, so the false that follows
        // comes from the cap.
        AdStyleManager.lastNotFirstKpTime = 0
        assertFalse("daily cap reached", AdStyleManager.canShow(false))
    }

    @Test
    fun styleIsPickedByVersionCountryAndChannel() {
        // Open to all countries with percent 1, and limited to the GA user channel.
        val ga = AdStyle(name = "ga", country = listOf("ALL"), percent = 1, channel = Channel(listOf(AFUserType.GA.typeCode)))
        val configs = listOf(AdConfig(0, 999, true, listOf(ga)))
        // Returns a pair: a flag, true here, and the chosen style.
        val (retained, picked) = AdStyleManager.pickAdStyle(true, AFUserInfo(null, AFUserType.GA), configs, 0, 0)
        assertTrue(retained)
        assertEquals("ga", picked.name)
        val (_, organic) = AdStyleManager.pickAdStyle(true, AFUserInfo(null, AFUserType.ORGANIC), configs, 0, 0)
        // An organic user matches no channel, so the fallback style named "default" is returned.
        assertEquals("default", organic.name)
        // With no configs at all, the same fallback comes back.
        assertEquals("default", AdStyleManager.pickAdStyle(false, AFUserInfo(null, AFUserType.GA), emptyList(), 0, 0).second.name)
    }
}
