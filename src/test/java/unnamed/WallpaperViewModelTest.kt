package unnamed

import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams
import com.dalsaren.worldroid.ui.ctm.service.ControlCenterAccessibilityService
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer

/** control_theme_install's model: the theme's downloaded pack and wallpaper loaded on entry, the pack installed. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WallpaperViewModelTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = app
        server = StubServer.startForApp()
    }

    @After
    fun tearDown() {
        ControlCenterAccessibilityService.instance?.disable()
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    private fun resource(id: Long, url: String) =
        GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), id, null, "r$id", false, "", 0, null, url, emptyList())

    @Test
    fun theLoadReadsTheDownloadedThemeAndTheInstallAppliesItToTheControlCentre() {
        val service = Robolectric.buildService(ControlCenterAccessibilityService::class.java).create().get()
        service.onServiceConnected()
        val theme = ThemeContent(60, null, "Glass", listOf(6001), null, null, false, null, null, null, null, emptyList(), null, null, null)
        val pack = resource(6001, "https://cdn.app.example/catalog/ctm/6001.zip")
        val wallpaper = resource(6002, "https://cdn.app.example/catalog/wall/9001.png")
        // The preview's use tap downloads both before it opens the install screen.
        runBlocking {
            WallpaperDownloads.download(pack.url!!)
            WallpaperDownloads.download(wallpaper.url!!)
        }
        val viewModel = WallpaperViewModel()

        runBlocking { ControlCoroutineTask(viewModel, ControlThemeInstallScreenParams(theme, pack, wallpaper), null, 14).invoke(this) }
        idleMainUntil { viewModel.controlModel.value != null && viewModel.pathState.value != null }

        assertEquals(listOf("wifi", "flashlight", "volume"), viewModel.controlModel.value!!.items.map { it.typeName })
        val working = viewModel.wallpaper.value!!.themeFolderPath
        assertTrue(File(working, "config.json").isFile)
        assertTrue(File(viewModel.pathState.value!!).isFile)

        ControlInstallScreen.startInstall(viewModel, app)
        idleMainUntil { viewModel.status.value.controlCenterComplete }

        val applied = ServiceQueries.queryWindowName(app)!!
        assertTrue(File(applied, "config.json").isFile)
        assertTrue(!applied.startsWith(File(working).parent!!))
        assertEquals(listOf("wifi", "flashlight", "volume"), service.overlay!!.requestState.model!!.items.map { it.typeName })
    }
}
