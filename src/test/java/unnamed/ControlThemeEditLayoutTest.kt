package unnamed

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.ui.ctm.edit.ControlThemeEditLayoutScreenParams
import com.dalsaren.worldroid.utils.network.BaseUrls
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer

/** control_theme_edit_layout (RouteContentFactory 0) over the first commit's ControlLayoutFiles. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ControlThemeEditLayoutTest {
    private lateinit var server: StubServer
    private lateinit var navigator: NavHostController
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

    @Test
    fun aRemovedComponentIsSavedOutOfTheWorkingLayoutAndIntoTheEditState() {
        val unpacked = runBlocking { WallpaperDownloads.download("https://cdn.app.example/catalog/ctm/6001.zip").path!! }
        val session = ControlPackLoader.getPadded(app, unpacked)
        val params = ControlThemeEditLayoutScreenParams(session.sourceFolderPath, session.themeFolderPath, session.editStatePath)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            navigator = nav
            NavHost(nav, startDestination = "start") {
                composable("start") {}
                composable("control_theme_edit_layout") { ControlHelpers.ControlThemeEditScreen(nav, params) }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        navigator.navigate("control_theme_edit_layout")
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        idleMainUntil { root.measureAndLayoutForTest(); "wifi" in texts(root) }

        // The first row's Remove is wifi's.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.contains(SemanticsActions.OnClick) && "Remove" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } }
            .first().config[SemanticsActions.OnClick].action!!.invoke()
        idleMainUntil { root.measureAndLayoutForTest(); "wifi" !in texts(root) }
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.contains(SemanticsActions.OnClick) && "Save" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleMainUntil { navigator.currentDestination?.route == "start" }

        assertEquals(listOf("flashlight", "volume"), ControlModelLoader.loadModel(session.themeFolderPath)!!.items.map { it.typeName })
        val merged = ControlLayoutFiles.mergeLayouts(session.sourceFolderPath, session.themeFolderPath, session.editStatePath)
        assertEquals(listOf("flashlight", "volume"), merged.activeComponents.map { it.name })
        assertEquals(1, merged.deletedIds.size)
        assertEquals("wifi", merged.originalComponents.first { it.id == merged.deletedIds[0] }.name)
        assertEquals(true, File(session.editStatePath).isFile)
    }

    private fun texts(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
}
