/*
 * Checks that an unpaid user's free auto cutout follows the stored usage count. The count is
 * written straight into the local config DataStore, one short of CutoutUsage.FREE_CUTOUTS, and a
 * small blue PNG serves as the picture. The cutout_enter route is composed through
 * RouteContentLambda and opened with CutoutParams. Tapping Auto cutout opens a dialog whose own
 * window holds a second Compose root. The dialog must first show one free cutout left with the
 * option enabled. Once the count is raised to the limit, the same open dialog must show zero and
 * disable the option.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutFreeUseTest {
    /**
     * Gives the picture file a directory that is deleted after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun anUnpaidUsersFreeCutoutIsOfferedOnlyWhileOneIsLeft() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // One below the limit, so exactly one free cutout remains.
        used(CutoutUsage.FREE_CUTOUTS - 1)
        val picture = folder.newFile("picture.png")
        // An 8 by 8 solid blue bitmap saved as a PNG at quality 100; the test only needs a
        // readable image file.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            // The cast gives RouteContentLambda the four-argument function type that the
            // composable content call below invokes.
            @Suppress("UNCHECKED_CAST")
            val route = RouteContentLambda(nav, 19) as (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit
            NavHost(nav, "start") {
                composable("start") {}
                composable("cutout_enter/{data}") { entry -> route(this, entry, currentComposer, 0) }
            }
        }
        // Reading the back stack is wrapped in runCatching, so a throw before the graph is ready
        // counts as not ready.
        idleMainUntil { runCatching { nav.currentBackStackEntry }.getOrNull() != null }
        nav.navigate("cutout_enter/" + CutoutParams(picture.path, DiyElementType.DIY_STICKER, "7", "e1"))
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        idleMainUntil { "Auto cutout" in texts(root) }

        tap(root, "Auto cutout")
        // The dialog appears on a later main-thread pass, so the test waits until Robolectric has
        // recorded it.
        idleMainUntil { ShadowDialog.getLatestDialog() != null }
        // The dialog has its own window, so its semantics come from a separate Compose root under
        // its decor view.
        val dialog = composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)
        idleMainUntil { "Free cutouts left: 1" in texts(dialog) && enabled(dialog, "Auto cutout") }

        // Raising the count while the dialog stays open checks that the dialog follows the store,
        // not just the value it read first.
        used(CutoutUsage.FREE_CUTOUTS)
        idleMainUntil { "Free cutouts left: 0" in texts(dialog) }
        assertFalse(enabled(dialog, "Auto cutout"))
    }

    /**
     * Overwrites the stored usage count and blocks until the edit is done.
     */
    private fun used(count: Int) = runBlocking {
        DataStores.localConfigStore(RuntimeEnvironment.getApplication()).edit { it[DataStores.CUTOUT_NUM_KEY] = count }
    }

    /**
     * Depth-first search. Branches with no Compose root throw and are skipped through runCatching,
     * and if none is found, firstNotNullOf throws.
     */
    private fun composeRoot(view: View): ViewRootForTest = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { composeRoot(view.getChildAt(it)) }.getOrNull() }
        else -> error("no compose view")
    }

    private fun texts(root: ViewRootForTest): List<String> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /**
     * True if any merged node with exactly this text lacks the Disabled property, which Compose
     * sets on disabled controls.
     */
    private fun enabled(root: ViewRootForTest, label: String) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .any { n -> !n.config.contains(SemanticsProperties.Disabled) && n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label } }

    /**
     * Unlike the install test's tap, this does not idle the looper afterwards; callers wait with
     * idleMainUntil instead.
     */
    private fun tap(root: ViewRootForTest, label: String) {
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { n -> n.config.contains(SemanticsActions.OnClick) && n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
