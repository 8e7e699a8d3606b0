/*
 * Covers the save-complete page three ways. The route composable is hosted in a NavHost with home
 * and my_widget destinations, the subtitle composable is tested alone for text alignment, and the
 * full app is launched from widget start parameters through an editor save. Navigation is read
 * through the captured navigator. Every node lookup forces a layout first.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.receiver.TestWidgets
import com.dalsaren.worldroid.ui.MainActivity
import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams
import com.dalsaren.worldroid.ui.recommend.SavedResultType
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer

/** save_complete/{data} through the graph's route content (RouteContentFactory 10): the first commit's SaveCompleteDialog over SaveResultViewModel. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SaveCompleteScreenTest {
    /**
     * Captured inside setContent, so the test can navigate and read the current destination from
     * outside composition.
     */
    private lateinit var navigator: NavHostController

    /** The page's nodes, laid out (Robolectric draws no frame, and content that changes after the first layout is laid out only when drawn). */
    private fun nodes(root: ViewRootForTest) = root.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    /**
     * Flattens a node's Text entries into plain strings; nodes without text give an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }
    private fun texts(root: ViewRootForTest) = nodes(root).flatMap { it.texts() }
    /**
     * Clicks the first merged node that shows this text and is clickable; first() throws if none
     * does.
     */
    private fun click(root: ViewRootForTest, text: String) =
        nodes(root).first { text in it.texts() && it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aSavedWidgetShowsItsResultFromTheRouteDataViewOpensMyWidgetsAndDoneGoesBack() {
        // Set before any ViewModel or route content runs, since the app's code reads the
        // application through this holder.
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val clock = GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), 5001, "{\"type\":\"widget\"}", "Analog clock", false, "", 0, null, null, emptyList())
        // One widget resource named "Analog clock", with "home" as the origin the save started
        // from.
        val params = SaveCompleteParams(type = SavedResultType.WIDGET, origin = "home", resources = listOf(clock))

        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            navigator = nav
            NavHost(nav, startDestination = "home") {
                composable("home") {}
                composable("my_widget") {}
                composable("save_complete/{data}") { entry -> RouteContentFactory(nav, 10).invoke(this, entry, currentComposer, 0) }
            }
        }
        // Idling lets NavHost build its graph before the navigate call.
        shadowOf(Looper.getMainLooper()).idle()
        // The route argument is the string form of params.
        navigator.navigate("save_complete/$params")
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // The resource name appearing shows the route's data reached the page.
        idleMainUntil { "Analog clock" in texts(root) }
        val shown = texts(root)
        check("Saved successfully" in shown && "Saved to My widgets" in shown) { "save_complete shows $shown" }

        // View must open the my_widget destination.
        click(root, "View")
        idleMainUntil { navigator.currentDestination?.route == "my_widget" }

        // Done goes back to the screen the save started from.
        navigator.popBackStack()
        idleMainUntil { "Done" in texts(root) }
        click(root, "Done")
        // Done must go back to home, the destination the route started from.
        idleMainUntil { navigator.currentDestination?.route == "home" }
    }

    @Test
    fun theSavedMessageIsCentredAsTheSubtitleAsks() {
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        // The subtitle is composed alone, outside any navigation graph.
        activity.setContent { SaveResultSubtitle(26, SaveCompleteParams(type = SavedResultType.WIDGET)).invoke(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        val layouts = mutableListOf<TextLayoutResult>()
        // GetTextLayoutResult fills the list with the node's current text layout, whose input
        // style carries the alignment.
        nodes(root).first { "Saved to My widgets" in it.texts() }.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        check(layouts.single().layoutInput.style.textAlign == TextAlign.Center) { "the message is aligned ${layouts.single().layoutInput.style.textAlign}" }
    }

    @Test
    fun fromAWidgetTapsStartTheEditorsSaveShowsThePageWhoseDoneGoesHome() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        // Work and a pinned saved widget are set up before MainActivity launches with parameters
        // for widget 7.
        TestWork.init(app)
        TestWidgets.pinSavedWidget(app)
        val server = StubServer.startForApp()
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)
            .putExtra("main_start_params", "{\"appStartType\":\"WIDGET\",\"appWidgetId\":7,\"widgetSkipType\":\"EDIT\"}")).setup()
        try {
            val activity = controller.get()
            val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
            // The title shows before the widgets are drawn and one is selected; Save is enabled once they are
            idleMainUntil(60_000, clockStepMs = 100, failure = { "before the save: ${texts(root)}" }) { "Hello #1" in texts(root) && nodes(root).any { "Save" in it.texts() && SemanticsProperties.Disabled !in it.config } }
            click(root, "Save")
            idleMainUntil(60_000, failure = { "after the save: ${texts(root)}" }) { "Saved to My widgets" in texts(root) }
            click(root, "Done")
            // The three tab labels show that the home screen is back.
            idleMainUntil(60_000, failure = { "after Done: ${texts(root)}" }) { texts(root).containsAll(listOf("Widgets", "Themes", "Wallpapers")) }
        } finally {
            // The app goes, and its last frames are drawn, before the next test's screen starts
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            server.stop(); System.clearProperty(BaseUrls.PROPERTY)
        }
    }
}
