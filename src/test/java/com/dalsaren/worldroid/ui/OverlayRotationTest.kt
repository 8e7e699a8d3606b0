/*
 * Checks that turning MainActivity to landscape while the charging overlay is showing keeps the
 * same activity instance and moves the overlay's clock block. Setup points the app holder at the
 * test application, initialises test work, allows drawing over apps and resets the controller's
 * receiver flag. Teardown hides the overlay and runs the main looper until WorkManager's processor
 * has no work. The test saves an enabled setting, registers the receiver, sends a power-connected
 * broadcast and waits for the clock view to exist before it changes the configuration.
 */
package com.dalsaren.worldroid.ui

import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import unnamed.AppContextHolder
import unnamed.OverlayController
import unnamed.TestWork
import unnamed.idleMainUntil

@RunWith(RobolectricTestRunner::class)
class OverlayRotationTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = app
        TestWork.init(app)
        ShadowSettings.setCanDrawOverlays(true)
        // The flag belongs to an object shared by the whole process, so a previous test may have
        // left it true. Reflection sets it back to false so that each test starts as a fresh app
        // would.
        OverlayController::class.java.getDeclaredField("receiverRegistered").apply { isAccessible = true }.setBoolean(OverlayController, false)
    }

    @After
    fun tearDown() {
        OverlayController.hide()
        // The clock is stepped 10 ms at a time until no work is pending, so no worker finishes
        // after this test's work setup is gone.
        idleMainUntil(clockStepMs = 10) { !(WorkManager.getInstance(app) as WorkManagerImpl).processor.hasWork() }
    }

    /** The overlay's clock block, once the overlay window is up (the activity's own window is listed too). */
    private fun overlayClock(): View? =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views
            .firstNotNullOfOrNull { it.findViewById<View>(R.id.ll_time) }

    @Test
    fun turningThePhoneWhileChargingMovesTheOverlaysClockAside() {
        val controller = Robolectric.buildActivity(
            MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("main_start_params", "{\"appStartType\":\"HOME\"}"),
        ).setup()
        val activity = controller.get()
        runBlocking { OverlayController.saveSetting(ChargingSaveSetting(open = true, styleJsonPath = "/none.json", showTime = true)) }
        OverlayController.registerReceiver2()
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        // The clock view is not there right after the broadcast, so the looper runs until some
        // window holds ll_time.
        idleMainUntil(clockStepMs = 10) { overlayClock() != null }

        // MainActivity takes the turn itself (no new activity) and re-anchors the overlay's clock for landscape
        RuntimeEnvironment.setQualifiers("+land")
        // setQualifiers changes the resources, and configurationChange delivers the landscape
        // orientation to the activity. Because the controller still holds the same instance
        // afterwards, the activity was not recreated.
        controller.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertSame(activity, controller.get())
        val clock = overlayClock()!!.layoutParams as ConstraintLayout.LayoutParams
        assertEquals(ConstraintLayout.LayoutParams.UNSET, clock.endToEnd)
        // The end-to-end constraint is dropped in favour of a 45 dp end margin, converted with the
        // display density: density 1.0 gives 45 px and 2.0 gives 90 px.
        assertEquals((45 * app.resources.displayMetrics.density).toInt(), clock.marginEnd)
    }
}
