package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WebScreensTest {
    private fun find(view: View): GuardedWebView? = when (view) {
        is GuardedWebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun htmlRouteRendersItsContentAndBackLeavesIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var navigator: NavHostController? = null
        activity.setContent {
            val controller = rememberNavController()
            navigator = controller
            NavHost(controller, "origin") {
                composable("origin") {}
                composable("html_render") { WebScreens.html(controller, ParamPair2("Notice", "<p>Opening hours</p>")) }
            }
        }
        ShadowLooper.idleMainLooper()
        navigator!!.navigate("html_render")
        ShadowLooper.idleMainLooper()
        val web = find(activity.window.decorView)!!
        assertEquals("<p>Opening hours</p>", shadowOf(web).lastLoadDataWithBaseURL.data)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals("origin", navigator!!.currentDestination!!.route)
    }
}
