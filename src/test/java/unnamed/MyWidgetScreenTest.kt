/*
 * Checks that the My Widgets screen shows saved widgets. A SavedWidgetEntity is inserted into
 * ResourceDatabase, CalendarRenderer.render is composed in a real activity, and the looper is
 * stepped until a semantics text reads "Analog clock". texts gathers every Text value from the
 * unmerged semantics tree, both for the check and for the failure message.
 */
package unnamed

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MyWidgetScreenTest {
    @Test
    fun myWidgetsListsTheSavedWidgets() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // The row is inserted before composing, so the screen's first read already includes it.
        runBlocking {
            ResourceDatabase.get().savedWidgetDao.insert(
                SavedWidgetEntity("w1", null, "5001", "Analog clock", "", "small", false, "/none", null, 1, 1L, null, false, null, null, "clock", null)
            )
        }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { CalendarRenderer.render(rememberNavController()) }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest

        // Each 20 ms step also moves the looper clock, letting delays and animations finish; on
        // timeout the message lists what the screen shows.
        idleMainUntil(clockStepMs = 20, failure = { "my widgets shows ${texts(root)}" }) { "Analog clock" in texts(root) }
    }

    private fun texts(root: ViewRootForTest): List<String> =
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
}
