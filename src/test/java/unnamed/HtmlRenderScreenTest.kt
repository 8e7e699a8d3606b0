/*
 * Checks the html_render route. Navigating with an HtmlRenderRoute's string form as the data
 * argument makes the route's content load a full HTML document holding the article's markup into a
 * WebView, and back then returns to the start route. The activity hosts a NavHost whose html route
 * draws RouteContentLambda directly. The WebView is found by walking the window's views.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HtmlRenderScreenTest {
    /**
     * Depth-first search in child order; returns the first WebView found, or null if the tree has
     * none.
     */
    private fun find(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun htmlRouteRendersItsContentInTheTemplateAndBackLeavesIt() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var navigator: NavHostController? = null
        activity.setContent {
            val controller = rememberNavController()
            navigator = controller
            NavHost(controller, "origin") {
                composable("origin") {}
                // The route's content is the lambda object invoked by hand with the current
                // composer.
                composable("html_render/{data}", listOf(navArgument("data") { type = NavType.StringType })) { entry ->
                    RouteContentLambda(controller, 5).invoke(this, entry, currentComposer, 0)
                }
            }
        }
        ShadowLooper.idleMainLooper()
        // As the widget editor opens an article: its title and html content as the route's data.
        navigator!!.navigate("html_render/" + HtmlRenderRoute("Notice", "<p>Opening hours</p>"))
        ShadowLooper.idleMainLooper()
        // The shadow records the last data passed to loadDataWithBaseURL, so the test reads the
        // page that was built without rendering it.
        val html = shadowOf(find(activity.window.decorView)!!).lastLoadDataWithBaseURL.data
        // The page is passed as the message, so a failure prints it.
        assertTrue(html, html.startsWith("<!DOCTYPE html>"))
        assertTrue(html, html.contains("<p>Opening hours</p>"))
        // Back pops the html entry off the controller's stack.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals("origin", navigator!!.currentDestination!!.route)
    }
}
