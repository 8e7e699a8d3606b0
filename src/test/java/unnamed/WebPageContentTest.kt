/*
 * Hosts a NavHost in a bare ComponentActivity, navigates to the "web/{data}" route with a
 * ParamPair of a title and a URL, then finds the GuardedWebView in the view tree and checks,
 * through Robolectric's WebView shadow, that it loaded that URL with JavaScript enabled.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WebPageContentTest {
    /**
     * Depth-first search of the view tree that returns the first GuardedWebView in child order, or
     * null when the subtree holds none.
     */
    private fun find(view: View): GuardedWebView? = when (view) {
        is GuardedWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun webRouteLoadsItsUrlInTheAppsWebView() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var navigator: NavHostController? = null
        activity.setContent {
            val controller = rememberNavController()
            navigator = controller
            NavHost(controller, "origin") {
                composable("origin") {}
                // Calls the route content directly as a composable function object, passing the
                // NavHost's scope, the back stack entry, the current composer and 0 for the
                // changed flags.
                composable("web/{data}", listOf(navArgument("data") { type = NavType.StringType })) { entry ->
                    RouteContentLambda(controller, 4).invoke(this, entry, currentComposer, 0)
                }
            }
        }
        // The navigator is only assigned during composition, so the main looper must run first or
        // the !! below fails.
        ShadowLooper.idleMainLooper()
        navigator!!.navigate("web/" + ParamPair("Help", "https://help.app.example/faq"))
        // Runs the navigation and recomposition so the web view exists and has been asked to load
        // before the tree is searched.
        ShadowLooper.idleMainLooper()
        val web = find(activity.window.decorView)!!
        assertEquals("https://help.app.example/faq", shadowOf(web).lastLoadedUrl)
        assertEquals(true, web.settings.javaScriptEnabled)
    }
}
