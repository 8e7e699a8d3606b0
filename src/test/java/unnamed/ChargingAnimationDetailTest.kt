package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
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
import org.robolectric.shadows.ShadowSettings
import stubs.StubServer

/** The charging_animation_detail route's first-commit screen (ChargingSettingUi.ChargingSettingScreen) in a NavHost. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h1400dp")
class ChargingAnimationDetailTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true)
        OverlayController::class.java.getDeclaredField("receiverRegistered").apply { isAccessible = true }.setBoolean(OverlayController, false)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    private fun detail(id: Long) = WallPaperResp.Content.Detail(
        "https://cdn.app.example/catalog/wall/$id.mp4", "", "", "", "w$id", false, "", null, 0, id, "")

    @Test
    fun theDetailShowsTheAnimationsPagesAndSetsTheOpenedOneAsTheChargingAnimation() {
        val details = listOf(detail(9004), detail(9005))
        lateinit var navigator: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            navigator = nav
            NavHost(nav, startDestination = "home") {
                composable("home") {}
                composable("charging_animation_detail/{snapshotId}") { ChargingSettingUi.ChargingSettingScreen(nav, currentComposer, 0) }
            }
        }
        val root = activity.findViewById<ViewGroup>(android.R.id.content).rootFor()
        // A copy of the tapped detail (another instance, same id) opens the page on it
        idleMainUntil { runCatching { navigator.graph }.isSuccess }
        ChargingAnimationHelper.openAnimationDetail(navigator, ChargingAnimationHelper.createState(details, details[1].copy(), EntryType.ENTER_WALL, 3L)!!)

        val setLabel = activity.getString(R.string.set_charging)
        idleMainUntil(failure = { "the screen shows ${texts(root)}" }) { setLabel in texts(root) }
        val viewModel = ViewModelProvider(navigator.currentBackStackEntry!!)[ChargingViewModel::class.java]
        assertEquals(details, viewModel.itemList.value)
        assertEquals(1, viewModel.selectedIndex)
        assertTrue(nodes(root).any { "Loaded Image" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } })

        // Set: the options panel opens; its confirm saves the page's downloaded video as the charging animation
        tap(root, setLabel)
        val confirm = activity.getString(R.string.confirm_settings)
        idleMainUntil { confirm in texts(root) }
        tap(root, confirm)
        // the saved dialog shows
        idleMainUntil(failure = { "the screen shows ${texts(root)}" }) { (viewModel.chargingFlags.value as ChargingStatus).showDialog }

        val saved = runBlocking { OverlayController.loadSetting() }!!
        assertEquals(viewModel.videoPaths[1], saved.resourcePath)
        assertTrue(File(saved.resourcePath!!).length() > 0)
        assertEquals(ChargingResourceType.VIDEO, saved.resourceType)
    }

    private fun View.rootFor(): ViewRootForTest =
        if (this is ViewRootForTest) this else (this as ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).rootFor() }.getOrNull() } }

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun texts(root: ViewRootForTest): List<String> =
        nodes(root).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun tap(root: ViewRootForTest, text: String) {
        nodes(root).first { n ->
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } && SemanticsActions.OnClick in n.config
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
