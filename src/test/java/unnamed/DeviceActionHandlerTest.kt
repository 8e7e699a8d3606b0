/*
 * Checks how DeviceActionHandler carries out control actions against Robolectric's shadowed
 * camera, audio and notification services, and which actions it passes to the fallback instead.
 * The handler gets the application, a fallback that records every action it receives, and a second
 * callback that does nothing. Each test calls handle() and reads back the shadow services' state
 * or the recorded fallbacks. Shared singletons (the media session state and the flash camera
 * helper's cached camera id, initialized flag and torch state) are reset after every test so they
 * don't carry over.
 */
package unnamed

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class DeviceActionHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Collects the actions the handler gives up on. Tests expect it to stay empty or to hold
     * exactly the one action they sent.
     */
    private val fallbacks = mutableListOf<ControlAction>()
    private val handler = DeviceActionHandler(app, { action: ControlAction -> fallbacks += action }, { })

    @After
    fun reset() {
        // FlashCameraHelper caches whether it has looked for a camera and which id it found.
        // Without this reset, a later test would reuse the camera registered by the torch test.
        MediaSessionState.clear()
        FlashCameraHelper.initialized = false
        FlashCameraHelper.flashCameraId = null
        FlashCameraHelper.torchState.value = false
    }

    @Test
    fun torchTileSwitchesTheBackFlashCamera() {
        val cameras = app.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // Both cameras report a flash, so lens facing is the only thing that tells them apart. The
        // front one is added first.
        val front = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(front).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT)
        val back = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(cameras).addCamera("1", front)
        shadowOf(cameras).addCamera("0", back)

        handler.handle(ToggleTorchAction)

        // The torch has to come on for id "0", the back-facing camera, and not for the front one.
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        assertEquals(emptyList<ControlAction>(), fallbacks)
    }

    @Test
    fun torchWithoutFlashCameraFallsBack() {
        // No cameras are registered, so the same action goes to the fallback unchanged.
        handler.handle(ToggleTorchAction)
        assertEquals(listOf<ControlAction>(ToggleTorchAction), fallbacks)
    }

    @Test
    fun volumeSliderSetsMusicVolume() {
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        handler.handle(SetVolumeAction(0.5f))
        // Half of the maximum volume, rounded by Math.round. For example, a maximum of 15 would
        // give 8.
        assertEquals(Math.round(max * 0.5f), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // A level above 1 clamps to the stream maximum instead of failing.
        handler.handle(SetVolumeAction(3f))
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun doNotDisturbTogglesWithAccessAndAsksForItWithout() {
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Without notification policy access, the handler opens the access settings screen instead
        // of toggling.
        handler.handle(ToggleDoNotDisturbAction)
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(app).nextStartedActivity.action)

        shadowOf(notifications).setNotificationPolicyAccessGranted(true)
        notifications.setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
        // With access granted, each call flips between INTERRUPTION_FILTER_ALL and
        // INTERRUPTION_FILTER_NONE.
        handler.handle(ToggleDoNotDisturbAction)
        assertEquals(NotificationManager.INTERRUPTION_FILTER_NONE, notifications.currentInterruptionFilter)
        handler.handle(ToggleDoNotDisturbAction)
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notifications.currentInterruptionFilter)
        assertTrue(fallbacks.isEmpty())
    }

    @Test
    fun ringerCyclesNormalVibrateAndSilentOnlyWithPolicyAccess() {
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audio.ringerMode = AudioManager.RINGER_MODE_NORMAL
        // The cycle goes normal to vibrate, then vibrate to silent.
        handler.handle(CycleRingerModeAction)
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.ringerMode)
        // vibrate -> silent needs Do Not Disturb access: the access screen opens instead
        handler.handle(CycleRingerModeAction)
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.ringerMode)
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationPolicyAccessGranted(true)
        // Once policy access is granted, the same step from vibrate reaches silent.
        handler.handle(CycleRingerModeAction)
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.ringerMode)
    }

    @Test
    fun mediaButtonsUseTheNotificationPlayerWhenThereIsNoSession() {
        val pressed = mutableListOf<String>()
        // Installs a notification-backed session whose three callbacks record which button ran.
        MediaSessionState.session = ControlMediaNotificationSession(
            ControlMediaFallback("Song", "Band"), { pressed += "prev" }, { pressed += "play" }, { pressed += "next" }, false
        )
        handler.handle(PlayPauseAction)
        assertTrue(pressed.isEmpty()) // nothing is playing: the tap is ignored

        // Marking the media state active is what lets the buttons reach the callbacks. They run in
        // the order pressed.
        MediaSessionState.state.value = ControlMediaState(active = true, title = "Song")
        handler.handle(PreviousTrackAction)
        handler.handle(PlayPauseAction)
        handler.handle(NextTrackAction)
        assertEquals(listOf("prev", "play", "next"), pressed)
    }
}
