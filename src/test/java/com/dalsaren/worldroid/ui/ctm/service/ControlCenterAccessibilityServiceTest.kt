/*
 * Drives ControlCenterAccessibilityService under Robolectric. A theme folder with config.json is
 * written to a temp directory and recorded in the service's preferences, and the service is
 * created and connected. A pull on its strip window then opens a panel window, whose Compose
 * content is inspected through semantics nodes. Tiles are found by content description and either
 * clicked through their OnClick action or hit with raw motion events at their window bounds.
 * Results are read back through shadows: torch mode, Wi-Fi, music volume, the brightness setting,
 * started activities and toasts. Teardown disables any connected instance.
 */
package com.dalsaren.worldroid.ui.ctm.service

import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.dalsaren.worldroid.R
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import unnamed.FlashCameraHelper
import unnamed.PanelState
import unnamed.ServiceQueries
import unnamed.shot

@RunWith(RobolectricTestRunner::class)
class ControlCenterAccessibilityServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // instance is null when a test never connected, and then nothing is disabled.
        ControlCenterAccessibilityService.instance?.disable()
    }

    /** A theme folder as the app leaves it after installing one, and applied (with the tiles of extra). */
    private fun applyTheme(extra: String = "", grid: String = ""): File {
        val dir = Files.createTempDirectory("theme").toFile()
        File(dir, "drawable").mkdirs()
        // extra is placed in front of the three fixed tiles and grid is placed before
        // componentList, so each needs a trailing comma when not empty. The fixed tiles sit in row
        // 0 at columns 0, 2 and 3.
        File(dir, "config.json").writeText(
            """{"schemaVersion":1,"name":"Glass","root":{"statusBar":{"style":"black"},"grid":{$grid"componentList":[$extra
              {"id":"0f8fad5b-d9cb-469f-a165-70867728950e","type":"wifi","columnPosition":0,"rowPosition":0},
              {"id":"7c9e6679-7425-40de-944b-e07fc1f90ae7","type":"flashlight","columnPosition":2,"rowPosition":0},
              {"id":"1b4e28ba-2fa1-4d3b-a3f5-ef19ae8d2e31","type":"volume","columnPosition":3,"rowPosition":0}]}}}"""
        )
        // commit writes synchronously, so the applied flag and folder path are stored before the
        // service connects.
        app.getSharedPreferences(ServiceQueries.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putBoolean(ServiceQueries.KEY_APPLIED, true).putString(ServiceQueries.KEY_FOLDER_PATH, dir.path).commit()
        return dir
    }

    private fun connect(): ControlCenterAccessibilityService {
        val service = Robolectric.buildService(ControlCenterAccessibilityService::class.java).create().get()
        // buildService only creates the service, so onServiceConnected is called by hand, as the
        // system would once the service is enabled.
        service.onServiceConnected()
        return service
    }

    private fun windows(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    /**
     * The touch starts at y = 5 near the strip's top, moves to toY in a single move and lifts. In
     * these tests 400 opens the panel, while 6 stays within the touch slop.
     */
    private fun pull(strip: View, toY: Float) {
        val t = SystemClock.uptimeMillis()
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 5f, 0))
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300f, toY, 0))
        strip.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300f, toY, 0))
    }

    /**
     * These tests treat 200 ms of main-looper time as the settle time after each gesture or tap.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun tiles(panel: View): List<SemanticsNode> {
        // The panel's first child is a ComposeView, and its first child is the Compose root that
        // exposes the semantics tree. Only nodes with a content description count as tiles.
        val compose = ((panel as ViewGroup).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        return compose.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .filter { it.config.contains(SemanticsProperties.ContentDescription) }
    }

    /**
     * Collects every Text value across the unmerged tree, so labels inside tiles and in the status
     * bar are both listed.
     */
    private fun texts(panel: View): List<String> =
        (((panel as ViewGroup).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner
            .getAllSemanticsNodes(mergingEnabled = false).flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }

    private fun tap(panel: View, tile: String) {
        // single fails the test if no tile, or more than one, carries the name.
        tiles(panel).single { it.config[SemanticsProperties.ContentDescription].single() == tile }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun pullingDownTheStripOpensThePanelWithTheThemesTiles() {
        applyTheme()
        val service = connect()
        assertSame(service, ControlCenterAccessibilityService.instance)
        assertTrue(ControlMediaNotificationListenerService.enabled)
        // Before any pull, the strip is the only window the service has added.
        val strip = windows().single()

        pull(strip, 400f)
        idle()

        assertEquals(PanelState.Open, service.overlay!!.stateHolder.state)
        // The panel is added after the strip, so it is the last window.
        val panel = windows().last()
        val names = tiles(panel).map { it.config[SemanticsProperties.ContentDescription].single() }
        assertEquals(listOf("wifi", "flashlight", "volume"), names)
        val texts = texts(panel)
        // The whole text must be digits followed by a percent sign, such as 87%.
        assertTrue(texts.toString(), texts.any { it.matches(Regex("\\d+%")) }) // the status bar's battery
    }

    /** The device's back camera "0", with a flash. */
    private fun flashCamera(): CameraManager {
        val cameras = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(cameras).addCamera("0", back)
        return cameras
    }

    @Test
    fun torchAndWifiTilesOnThePanelSwitchTheDevice() {
        val cameras = flashCamera()
        applyTheme()
        val service = connect()
        pull(windows().single(), 400f)
        idle()

        val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Wi-Fi state is read first, so the assertion holds whichever way the shadow starts: the
        // tap must flip it.
        val wifiWasOn = wifiManager.isWifiEnabled
        tap(windows().last(), "flashlight")
        tap(windows().last(), "wifi")

        assertTrue(shadowOf(cameras).getTorchMode("0"))
        assertEquals(!wifiWasOn, wifiManager.isWifiEnabled)
        service.overlay!!.animateClose(null)
        // After closing, only the strip window remains.
        assertEquals(1, windows().size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFlashlightTileShowsTheTorchSwitchedOnElsewhereWhileThePanelIsOpen() {
        val cameras = flashCamera()
        FlashCameraHelper.initialized = false // as at the process's start (an earlier test's tap set it up)
        // The shared torch flow starts at off, so the tile begins in its off state.
        FlashCameraHelper.torchState.value = false
        val drawable = File(applyTheme(), "drawable")
        // Two solid 8×8 PNGs, one per torch state, go into the theme's drawable folder. The on
        // colour is kept to compare with the panel pixel.
        val on = 0xFFFFCC00.toInt()
        for ((name, colour) in listOf("off.png" to 0xFF333333.toInt(), "on.png" to on)) {
            val image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
            File(drawable, name).outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        File(drawable.parentFile, "config.json").run {
            // Inserts, right after the flashlight tile's type field, a stateImages map that gives
            // state 0 off.png and state 1 on.png.
            writeText(readText().replace("\"type\":\"flashlight\",", "\"type\":\"flashlight\",\"content\":{\"stateImages\":{\"0\":\"off.png\",\"1\":\"on.png\"}},"))
        }
        connect()
        pull(windows().single(), 400f)
        idle()

        cameras.setTorchMode("0", true) // from the system's quick settings, say
        idle()
        val panel = windows().last()
        val tile = bounds(panel, "flashlight")
        // The tile's centre pixel must be the on image's colour, which shows that the tile
        // followed a torch change made outside the panel.
        assertEquals(on, shot(panel).getPixel(tile.center.x.toInt(), tile.center.y.toInt()))
    }

    @Test
    fun aTapOnTheVolumeTileSetsTheMusicVolumeToTheTappedLevel() {
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The volume starts at 0, so any other level can only come from the tap.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        applyTheme()
        connect()
        pull(windows().single(), 400f)
        idle()

        // A tap a quarter down the tile sets three quarters of the stream's range.
        val panel = windows().last()
        val bounds = tiles(panel).single { it.config[SemanticsProperties.ContentDescription].single() == "volume" }.boundsInWindow
        val x = bounds.center.x
        val y = bounds.top + bounds.height / 4
        val t = SystemClock.uptimeMillis()
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()

        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // With a maximum of 15, for example, the expected level is 11.25, and the 1f tolerance
        // accepts 11 or 12.
        assertEquals(max * 3 / 4f, audio.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat(), 1f)
    }

    private fun bounds(panel: View, tile: String) =
        tiles(panel).single { it.config[SemanticsProperties.ContentDescription].single() == tile }.boundsInWindow

    private fun openWith(extra: String, grid: String = ""): View {
        applyTheme(extra, grid)
        connect()
        pull(windows().single(), 400f)
        idle()
        return windows().last()
    }

    @Test
    fun draggingTheBrightnessTileUpwardsSetsTheBrightnessToFull() {
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)
        val panel = openWith(BRIGHTNESS)
        val b = bounds(panel, "brightness")
        val t = SystemClock.uptimeMillis()
        // The press starts 2 px above the tile's bottom. Ten moves then each rise a tenth of
        // height − 4, ending 2 px below the top. For a 100 px tile that is 9.6 px per step, so the
        // finger stays inside the tile.
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, b.center.x, b.bottom - 2, 0))
        for (i in 1..10) {
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, b.center.x, b.bottom - 2 - (b.height - 4) * i / 10, 0))
        }
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, b.center.x, b.top + 2, 0))
        idle()

        // Brightness started at 0, and over 240 on the 0–255 scale allows for rounding near the
        // top of the range.
        assertTrue(Settings.System.getInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS) > 240)
    }

    @Test
    fun withoutTheWriteSettingsGrantABrightnessTapOpensItsSettingsScreen() {
        // MODE_ERRORED on WRITE_SETTINGS for this app's uid means the app may not change system
        // settings.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val panel = openWith(BRIGHTNESS)
        val b = bounds(panel, "brightness")
        val t = SystemClock.uptimeMillis()
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, b.center.x, b.center.y, 0))
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, b.center.x, b.center.y, 0))
        idle()

        // nextStartedActivity takes the oldest intent the shadow recorded. If nothing was started
        // it is null, and the action comparison fails.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(app).nextStartedActivity?.action)
    }

    @Test
    fun aTileWhoseAppIsAbsentSaysSoInAToast() {
        // checkActivities(true) makes the shadow throw on startActivity when no activity resolves
        // the intent, which is how the calculator's app is made absent.
        shadowOf(app).checkActivities(true)
        val panel = openWith("""{"id":"9a1c2f30-5b7d-4e8f-a0b1-c2d3e4f5a6b7","type":"calculator","columnPosition":0,"rowPosition":1},""")
        tap(panel, "calculator")

        assertEquals(app.getString(R.string.control_unable_to_open_app), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tilesAreSquareCellsWhateverTheGridsWidth() {
        // A 372 wide layout with a 12 gap. Whatever column width that yields, the flashlight
        // cell's height must equal its width within half a pixel.
        val panel = openWith("", grid = """"layout":{"x":20,"y":120,"width":372},"horizontalGap":12,""")

        val flashlight = bounds(panel, "flashlight") // one cell, as the Edit layout screen draws it
        assertEquals(flashlight.height, flashlight.width, 0.5f)
    }

    @Test
    fun theMobileDataTileSaysWhetherMobileDataIsConnected() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network capabilities with a single transport type, which is what the
        // tile reports on.
        fun activeTransport(type: Int) = shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(type) })
        activeTransport(NetworkCapabilities.TRANSPORT_WIFI)
        val style = """{"textColor":"#FFFFFF"}"""
        // Both states share one style, so only the text tells them apart.
        assertTrue(texts(openWith("""{"id":"5e2d7a1c-3f4b-4c6d-8e9f-a1b2c3d4e5f6","type":"mobile_data","columnPosition":0,"rowPosition":1,
            "content":{"stateStyles":{"1":$style,"0":$style}}},""")).contains(app.getString(R.string.control_mobile_disconnected)))

        activeTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        // The panel is closed and pulled open again, so the tile reads the new transport when it
        // opens.
        ControlCenterAccessibilityService.instance!!.overlay!!.animateClose(null)
        pull(windows().single(), 400f)
        idle()
        assertTrue(texts(windows().last()).contains(app.getString(R.string.control_mobile_connected)))
    }

    @Test
    fun shortPullOrNoAppliedThemeOpensNothing() {
        val service = connect()
        pull(windows().single(), 400f)
        // With no applied theme the pull adds no panel, so only the strip remains.
        assertEquals(1, windows().size) // no theme applied

        applyTheme()
        // A 1 px move from y = 5 to 6 stays within the touch slop, so it is not taken as a pull.
        pull(windows().single(), 6f) // within the touch slop
        idle()
        assertEquals(PanelState.Closed, service.overlay!!.stateHolder.state)
        assertEquals(1, windows().size)

        service.disable()
        assertNull(ControlCenterAccessibilityService.instance)
        // disable clears the instance and also removes the strip, leaving no windows.
        assertEquals(0, windows().size)
    }

    private companion object {
        /**
         * A brightness tile at row 1, column 2, with a trailing comma so it can come before the
         * theme's fixed tiles.
         */
        const val BRIGHTNESS = """{"id":"3d6f4e2a-8b1c-4f5e-9a7d-0c2b1e4f6a8d","type":"brightness","columnPosition":2,"rowPosition":1},"""
    }
}
