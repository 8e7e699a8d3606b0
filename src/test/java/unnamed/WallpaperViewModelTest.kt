/*
 * Checks what clearing WallpaperViewModel does after a control-theme install. Both files are
 * fetched from the stub server first. ControlCoroutineTask then loads them into the model,
 * startInstall runs, and the test waits for the install's completion flag. Clearing the store must
 * remove the model's working folder and keep the installed config.json.
 */
package unnamed

import com.dalsaren.worldroid.ui.ctm.install.ControlThemeInstallScreenParams
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import java.io.File
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer

/** control_theme_install's model (the route's job itself is tested through its screen: ControlThemeInstallScreenTest). */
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
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    /**
     * Builds a resource with the given id, the title "r" followed by the id and the download url;
     * all other fields stay empty.
     */
    private fun resource(id: Long, url: String) =
        GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), id, null, "r$id", false, "", 0, null, url, emptyList())

    @Test
    fun leavingTheScreenDeletesTheWorkingCopyButNotTheInstalledTheme() {
        val theme = ThemeContent(60, null, "Glass", listOf(6001), null, null, false, null, null, null, null, emptyList(), null, null, null)
        val pack = resource(6001, "https://cdn.app.example/catalog/ctm/6001.zip")
        val wallpaper = resource(6002, "https://cdn.app.example/catalog/wall/9001.png")
        // Downloads both files before the model is loaded.
        runBlocking {
            WallpaperDownloads.download(pack.url!!)
            WallpaperDownloads.download(wallpaper.url!!)
        }
        // A store of its own lets the test clear it later, which runs the model's clearing.
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, ViewModelProvider.NewInstanceFactory())[WallpaperViewModel::class.java]
        // The task runs inside the blocking scope. The test then waits for the loaded control
        // model, whose wallpaper gives the working folder path.
        runBlocking { ControlCoroutineTask(viewModel, ControlThemeInstallScreenParams(theme, pack, wallpaper), null, 14).invoke(this) }
        idleMainUntil { viewModel.controlModel.value != null }
        val working = File(viewModel.wallpaper.value!!.themeFolderPath)
        ControlInstallScreen.startInstall(viewModel, app)
        // Clearing only after completion shows that the installed output survives.
        idleMainUntil { viewModel.status.value.controlCenterComplete }

        // Clearing the store clears every model in it, which starts the cleanup of this one.
        store.clear()

        // The whole parent folder of the working copy is removed.
        assertFalse(working.parentFile!!.exists())
        // The installed theme's config.json is still in the folder that ServiceQueries reports.
        assertTrue(File(ServiceQueries.queryWindowName(app)!!, "config.json").isFile)
    }
}
