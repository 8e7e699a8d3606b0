/*
 * Exercises PowerReceiver and OverlayController together under Robolectric. Charger broadcasts
 * show or remove the charging overlay, battery broadcasts update its percentage label, and a
 * switched-off setting or a missing overlay permission keeps it away. Windows are read from the
 * shadow window manager, where the activity's own window can also appear, so the helpers search
 * every window for a view id. Each test first saves a ChargingSaveSetting. It then delivers
 * intents either as real broadcasts or by calling onReceive directly, and runs the main looper
 * until the expected window state holds.
 */
package com.dalsaren.worldroid.ui.charging.receiver

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.MainActivity
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import unnamed.AppContextHolder
import unnamed.BroadcastWatcher
import unnamed.ChargingResourceType
import unnamed.OverlayController
import unnamed.TestWork
import unnamed.idleMainUntil

@RunWith(RobolectricTestRunner::class)
class PowerReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = app
        TestWork.init(app)
        ShadowSettings.setCanDrawOverlays(true)
        // A fresh app has no receiver registered yet (the flag is the process's, kept across tests)
        BroadcastWatcher.registered = false
    }

    @After
    fun tearDown() {
        // Hides any overlay a test left up, so the next test starts without an overlay window.
        OverlayController.hide()
        // A worker's end reaches the main looper: let it land while this test's work database is open
        idleMainUntil(clockStepMs = 10) { !(WorkManager.getInstance(app) as WorkManagerImpl).processor.hasWork() }
    }

    private fun windows(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    /** Runs the main looper until cond holds (the worker runs on WorkManager's coroutine threads). */
    private fun waitFor(cond: () -> Boolean) = idleMainUntil(clockStepMs = 10, condition = cond)

    /**
     * The intent carries only level and scale. As the tests assert, the label shows level * 100 /
     * scale, so 45 of 50 gives 90%.
     */
    private fun battery(level: Int, scale: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale)

    /** The overlay window's battery label, once the overlay is up (the activity's own window is listed too). */
    private fun overlayBattery(): TextView? = windows().firstNotNullOfOrNull { it.findViewById<TextView>(R.id.tv_battery) }

    @Test
    fun fromTheAppsStartAChargerShowsTheOverlayWithTheBatteryLevelAndUnpluggingRemovesIt() {
        runBlocking { OverlayController.saveSetting(ChargingSaveSetting(open = true, styleJsonPath = "/none.json", showTime = true)) }
        // The app's start: MainActivity builds the start ViewModel, whose start job registers the power receiver
        Robolectric.buildActivity(
            MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("main_start_params", "{\"appStartType\":\"HOME\"}"),
        ).setup()
        // Registration finishes only after setup returns, so the test waits for the watcher's flag
        // before it sends the charger broadcast.
        waitFor { BroadcastWatcher.registered }

        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        waitFor { overlayBattery() != null }
        // The visible flow is checked as well as the window, so the controller's state and the
        // window manager agree.
        assertTrue(OverlayController.visibleFlow.value)

        app.sendBroadcast(battery(45, 50))
        // One idle is enough here: the label update only has to run on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("90%", overlayBattery()!!.text.toString())

        app.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        waitFor { overlayBattery() == null }
        assertEquals(false, OverlayController.visibleFlow.value)
    }

    @Test
    fun switchedOffAnimationOrNoOverlayPermissionShowsNothing() {
        runBlocking { OverlayController.saveSetting(ChargingSaveSetting(open = false)) }
        PowerReceiver().onReceive(app, Intent(Intent.ACTION_POWER_CONNECTED))
        // 300 ms of looper time gives any delayed show the chance to add a window before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(windows().isEmpty())

        runBlocking { OverlayController.saveSetting(ChargingSaveSetting(open = true)) }
        // Second case: the setting is on but the draw-over-apps permission is withdrawn, which
        // must also leave no window.
        ShadowSettings.setCanDrawOverlays(false)
        PowerReceiver().onReceive(app, Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(windows().isEmpty())
    }

    @Test
    fun aRefusedOverlayWindowLeavesNoVideoPlayingWhenTheSameSettingIsShownAgain() {
        val setting = ChargingSaveSetting(open = true, resourcePath = "/sdcard/Movies/neon.mp4", resourceType = ChargingResourceType.VIDEO)
        // The window manager refuses the overlay window, as it does without the draw-over-apps permission
        val field = OverlayController::class.java.getDeclaredField("windowManager").apply { isAccessible = true }
        // A dynamic proxy stands in for the controller's windowManager. addView throws
        // BadTokenException and every other method returns null.
        field.set(OverlayController, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WindowManager::class.java)) { _, method, _ ->
            if (method.name == "addView") throw WindowManager.BadTokenException("permission denied") else null
        })
        // The finally block puts null back in the field, so the refusing proxy does not stay on
        // the shared controller.
        try {
            assertThrows(WindowManager.BadTokenException::class.java) { OverlayController.show(app, setting, false) }
            // The first failed show still leaves a player on the controller. The test checks that
            // showing the same setting again releases that player rather than leaving it playing.
            val firstPlayer = OverlayController.player!!
            assertThrows(WindowManager.BadTokenException::class.java) { OverlayController.show(app, setting, false) }
            assertTrue(firstPlayer.isReleased)
        } finally {
            field.set(OverlayController, null)
        }
    }

    @Test
    fun batteryLevelRoundsDownAndBadExtrasGiveZero() {
        runBlocking { OverlayController.saveSetting(ChargingSaveSetting(open = true, styleJsonPath = "/none.json")) }
        PowerReceiver().onReceive(app, Intent(Intent.ACTION_POWER_CONNECTED))
        waitFor { windows().isNotEmpty() }
        // single() also asserts that the overlay is the only window, since this test starts no
        // activity.
        val label = windows().single().findViewById<TextView>(R.id.tv_battery)

        // 37 of 99 is 37.37, shown as 37% because the value is rounded down. A level of -1 shows
        // 0%.
        PowerReceiver().onReceive(app, battery(37, 99))
        assertEquals("37%", label.text.toString())
        PowerReceiver().onReceive(app, battery(-1, 100))
        assertEquals("0%", label.text.toString())
    }

    @Test
    fun overlayMenuSwitchesTheAnimationOffForTheNextCharge() {
        runBlocking { OverlayController.saveSetting(ChargingSaveSetting(open = true)) }
        PowerReceiver().onReceive(app, Intent(Intent.ACTION_POWER_CONNECTED))
        waitFor { windows().isNotEmpty() }

        // The settings icon opens the controller's popup, and its tv_charging_open entry switches
        // the saved setting off. The test polls loadSetting until open reads false.
        windows().single().findViewById<View>(R.id.iv_setting).performClick()
        OverlayController.popupWindow!!.contentView.findViewById<View>(R.id.tv_charging_open).performClick()
        waitFor { runBlocking { OverlayController.loadSetting() }?.open == false }

        // Hides the current overlay so that the next power-connected intent depends only on the
        // stored setting.
        OverlayController.hide()
        PowerReceiver().onReceive(app, Intent(Intent.ACTION_POWER_CONNECTED))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(windows().isEmpty())
    }
}
