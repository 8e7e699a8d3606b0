/*
 * Drives the search screen under Robolectric against the stub catalog server. Each test composes
 * the screen, finds its Compose root, taps rows by their visible text and then waits for the texts
 * it expects. The helpers showsAll, texts and tap all read the semantics tree. Clicks run by
 * invoking a node's click action directly, and the main looper is idled after each tap. setUp
 * starts the server and sets the application holder before any screen is built. tearDown stops the
 * server and clears the base-URL property, while the last two tests reach the wallpaper detail and
 * theme preview through a real NavHost.
 */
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
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchScreenTest {
    /**
     * A new server is started in every setUp and stopped in tearDown, so no two tests share one.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        server.stop()
        // System properties last for the whole JVM, so a value left here would outlast this test
        // and point later tests at a stopped server.
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Test
    fun tappingAHotTermShowsItsWidgetThemesAndKeepsTheWordInTheHistory() {
        // setup() takes the activity through create, start and resume before any content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The screen is composed on its own, without a NavHost, because this test never leaves it.
        activity.setContent { ItemScreen.show(rememberNavController(), null) }
        // setContent puts a ComposeView in the content frame, and that view's first child
        // implements ViewRootForTest and exposes the semantics tree the helpers read. Any other
        // hierarchy makes one of the casts throw ClassCastException.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest

        // The hot terms arrive asynchronously, so showsAll waits for all four rather than reading
        // them once.
        showsAll(root, "clock", "photo", "night", "live")
        tap(root, "night")
        showsAll(root, "Themes")
        tap(root, "Themes")
        showsAll(root, "Midnight")
        // The history is read from its flow after the taps. Tapping the hot term must have saved
        // it, so the newest entry, first in the list, is "night".
        val history = awaitWithMainLooper { SearchHistoryStore(activity).catalogFlow.first() }
        assertEquals("night", history.first())
    }

    @Test
    fun aSearchListsWidgetsUnderWidgetsAndAWidgetThemeUnderThemes() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ItemScreen.show(rememberNavController(), null) }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest

        showsAll(root, "clock")
        tap(root, "clock")
        // Searching "clock" shows the ALL, SMALL and MEDIUM tab labels with three clock widgets.
        showsAll(root, "ALL", "SMALL", "MEDIUM", "Analog clock", "Neon clock", "Flip clock")
        tap(root, "Wallpapers")
        // The Wallpapers kind has nothing for "clock", so its empty message shows.
        showsAll(root, "No results found")
        tap(root, "Themes")
        showsAll(root, "THEME", "Forest")
        // The frames the kind switch leaves pending run here; left over, they stall the next test's recomposition.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
    }

    @Test
    fun aFoundWallpaperOpensInTheDetailWithTheFoundWallpapers() {
        // This is assigned inside setContent during the first composition, so it is ready once the
        // activity is set up.
        lateinit var nav: NavHostController
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            // The NavHost starts on "search". The detail route takes wallpaperId as a string path
            // argument, dynamic as a boolean path argument and snapshotId as an optional query
            // argument that may be null.
            NavHost(nav, "search") {
                composable("search") { ItemScreen.show(nav, null) }
                composable(
                    "search_wallpaper_detail/{wallpaperId}/{dynamic}?snapshotId={snapshotId}",
                    listOf(
                        navArgument("wallpaperId") { type = NavType.StringType },
                        navArgument("dynamic") { type = NavType.BoolType },
                        navArgument("snapshotId") { type = NavType.StringType; nullable = true },
                    ),
                ) { entry -> RouteContentLambda(nav, 10).invoke(this, entry, currentComposer, 0) }
            }
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest

        showsAll(root, "night")
        tap(root, "night")
        showsAll(root, "Wallpapers")
        tap(root, "Wallpapers")
        showsAll(root, "9002", "9003")
        // 9005, a live photo, is no still wallpaper: the first commit's createDetail lists only "phone" details.
        assertFalse("9005" in texts(root))
        tap(root, "9003")
        // The wallpaper's file is fetched, then the detail opens on it with the found list.
        idleMainUntil(clockStepMs = 20, failure = { "at ${nav.currentDestination?.route}" }) {
            // The wait needs two things: the route has switched to the detail, and PageCache holds
            // no entries. On timeout the failure message names the route that was reached.
            nav.currentDestination?.route?.startsWith("search_wallpaper_detail") == true && PageCache.entries.isEmpty()
        }
        assertEquals("9003", nav.currentBackStackEntry!!.arguments!!.getString("wallpaperId"))
        // A back-stack entry is a ViewModelStoreOwner, so the provider returns the instance stored
        // for that entry, creating it there only if none exists yet.
        val detail = ViewModelProvider(nav.currentBackStackEntry!!)[WallpaperViewModel2::class.java]
        idleMainUntil(clockStepMs = 20) { detail.wallpapers.value.isNotEmpty() }
        assertEquals(listOf(9002L, 9003L), detail.wallpapers.value.map { it.theme_detail_id })
        // The found list is [9002, 9003] and 9003 was tapped, so the detail opens at index 1.
        assertEquals(1, detail.currentIndex.value)
        assertTrue(nav.currentDestination!!.route!!.startsWith("search_wallpaper_detail"))
    }

    @Test
    fun tappingAFoundThemeOpensItsPreview() {
        lateinit var nav: NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "search") {
                composable("search") { ItemScreen.show(nav, null) }
                // The destination is empty because only the route and its argument are checked,
                // not what the preview draws.
                composable("theme_preview/{data}") {}
            }
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest

        showsAll(root, "night")
        tap(root, "night")
        showsAll(root, "Themes")
        tap(root, "Themes")
        showsAll(root, "Midnight")
        tap(root, "Midnight")
        // Its picture and resources are fetched (the first commit's downloadTheme), then its preview opens.
        idleMainUntil(clockStepMs = 20, failure = { "still at ${nav.currentDestination?.route}" }) {
            // currentDestination.route is the route template, so the check compares against the
            // pattern string itself.
            nav.currentDestination?.route == "theme_preview/{data}"
        }
        // The data argument is JSON, which Gson parses into the preview's parameter class.
        val params = Gson().fromJson(nav.currentBackStackEntry!!.arguments!!.getString("data"), ThemePreviewScreenParams::class.java)
        // All three values are checked in one assertion so a failure shows them together: theme
        // 7002, the search entry type, and resources 5002 then 5005 in that order.
        assertEquals(listOf(7002L, EntryType.ENTER_SEARCH, listOf(5002L, 5005L)), listOf(params.themeContent.id, params.entryInterstitialType, params.resourcesList.map { it.id }))
    }

    /**
     * The wait steps the clock 20 ms at a time until every expected text is present. Order and
     * extra texts don't matter, and on timeout the message lists what the screen did show.
     */
    private fun showsAll(root: ViewRootForTest, vararg expected: String) {
        idleMainUntil(clockStepMs = 20, failure = { "search shows ${texts(root)}, not all of ${expected.toList()}" }) {
            texts(root).containsAll(expected.toList())
        }
    }

    /**
     * A pending measure and layout are forced first so the tree matches the latest composition.
     * The unmerged tree is then read so each text node reports its own strings, and a node with
     * several text parts contributes all of them.
     */
    private fun texts(root: ViewRootForTest): List<String> =
        root.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /**
     * This reads the merged tree, where a clickable row carries its children's text along with
     * OnClick. The first node with exactly this text and a click action gets its action called,
     * and first() throws if none matches. Idling afterwards runs the work the click posted.
     */
    private fun tap(root: ViewRootForTest, text: String) {
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } && n.config.contains(SemanticsActions.OnClick) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
