/*
 * Tests ChargingSettingsViewModel together with OverlayController. A picked video and style are
 * saved as a ChargingSaveSetting, and a power-connected broadcast then makes the overlay add a
 * window that plays the saved video. Windows are read from Robolectric's window manager shadow, so
 * the overlay's view is visible to the test without a display. Each test waits for the view
 * model's initialized flag before feeding resourcesState. Teardown hides the overlay so no window
 * outlives the test.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.media3.ui.PlayerView
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class ChargingSettingsViewModelTest {
    /**
     * Each test instance takes the current Robolectric application, which setUp passes to
     * AppContextHolder and TestWork.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = app
        TestWork.init(app)
        ShadowSettings.setCanDrawOverlays(true)
        // OverlayController registers its receiver once per process; each test has a new application.
        OverlayController::class.java.getDeclaredField("receiverRegistered").apply { isAccessible = true }.setBoolean(OverlayController, false)
    }

    @After
    fun tearDown() {
        OverlayController.hide()
    }

    private fun windows(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    /**
     * Polls the main looper in 10 ms clock steps until cond holds.
     */
    private fun waitFor(cond: () -> Boolean) = idleMainUntil(clockStepMs = 10, condition = cond)

    @Test
    fun choosingAnAnimationSavesItAndTheChargerPlaysIt() {
        // The user's earlier video animation, switched off.
        runBlocking { OverlayController.saveSetting(ChargingSaveSetting(open = false, resourcePath = "/sdcard/old.mp4", resourceType = ChargingResourceType.VIDEO)) }
        // The earlier setting is saved before the view model exists. The assertions below show
        // that the new choice replaces its path and sets open to true.
        val viewModel = ChargingSettingsViewModel()
        waitFor { viewModel.initialized }
        // The single resource has id 7 and a JSON extra naming the Lobster font, and the save must
        // copy these into styleResourceId and font.
        viewModel.resourcesState.value = listOf(
            GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), 7, "{\"font\":\"Lobster\"}", "neon", false, "", 0, null, null, emptyList())
        )

        ChargingSaveActions.pickVideo(viewModel, "/sdcard/new.mp4")
        // Index 0 selects that resource, and the path passed with it must come back as
        // styleJsonPath.
        viewModel.selectResource(0, "/sdcard/neon/data.json")
        // prepareResourceFile must report success, and the load below checks what it wrote.
        assertTrue(runBlocking { viewModel.prepareResourceFile() })

        val saved = runBlocking { OverlayController.loadSetting() }!!
        assertEquals(true, saved.open)
        assertEquals("/sdcard/new.mp4", saved.resourcePath)
        assertEquals(7L, saved.styleResourceId)
        assertEquals("/sdcard/neon/data.json", saved.styleJsonPath)
        assertEquals("Lobster", saved.font)

        // Robolectric delivers this broadcast to receivers registered on the application, which is
        // why setUp reset OverlayController's receiver flag.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        waitFor { windows().isNotEmpty() }
        // single() requires exactly one overlay window, and its PlayerView's current media item
        // must point at the saved video path.
        val player = windows().single().findViewById<PlayerView>(R.id.player_view).player!!
        assertEquals("/sdcard/new.mp4", player.currentMediaItem!!.localConfiguration!!.uri.toString())
    }

    @Test
    fun aClearedStyleFallsBackToAFreeButton() {
        val viewModel = ChargingSettingsViewModel()
        waitFor { viewModel.initialized }
        // The single resource here is one whose selection is expected to show the RESOURCE_PAY
        // button.
        viewModel.resourcesState.value = listOf(
            GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), 7, "{}", "neon", true, "", 0, null, null, emptyList())
        )
        viewModel.selectResource(0, "/sdcard/new.mp4")
        waitFor { viewModel.settingsState.value.buttonStatus == ChargingButtonStatus.RESOURCE_PAY }
        // Index -1 with an empty path clears the style. The button must return to FREE, and
        // styleIndex must stay at -1.
        viewModel.selectResource(-1, "")
        waitFor { viewModel.settingsState.value.buttonStatus == ChargingButtonStatus.FREE }
        assertEquals(-1, viewModel.settingsState.value.styleIndex)
    }
}
