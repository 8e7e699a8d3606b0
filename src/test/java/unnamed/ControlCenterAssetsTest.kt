/*
 * Robolectric test of the control-centre asset picker. It connects
 * ControlCenterAccessibilityService and writes an asset folder under the app's external Downloads
 * directory. That folder holds one loadable pack, an empty folder and a plain file.
 * ControlCenterAssetsScreen is shown in a bare activity and driven through its semantics tree. The
 * test checks that choosing a folder and applying it stores the folder's path in the preferences
 * and loads its items into the service's overlay.
 */
package unnamed

import android.content.Context
import android.os.Environment
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.ui.ctm.service.ControlCenterAccessibilityService
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ControlCenterAssetsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Disables the connected service, if one was made, so it does not outlive the test.
        ControlCenterAccessibilityService.instance?.disable()
    }

    @Test
    fun theListedAssetFolderSelectedIsAppliedToTheControlCentre() {
        // Set before the service is built, so its code finds the application.
        AppContextHolder.application = app
        val service = Robolectric.buildService(ControlCenterAccessibilityService::class.java).create().get()
        service.onServiceConnected()
        val assets = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "control_test")
        val glass = File(assets, "glass").apply { mkdirs() }
        File(glass, "drawable").mkdirs()
        // A minimal schema-1 pack: one wifi component at cell (0,0) with one state style.
        File(glass, "config.json").writeText(
            """{"schemaVersion":1,"name":"Glass","design":{"width":0},"root":{"background":"bg.png","statusBar":{"style":"black"},
              "grid":{"horizontalGap":16,"verticalGap":0,"componentList":[{"id":"0f8fad5b-d9cb-469f-a165-70867728950e","type":"wifi",
              "columnPosition":0,"rowPosition":0,"content":{"stateStyles":{"1":{"icon":"wifi_on.png"}},"fontSize":12}}]}}}"""
        )
        File(assets, "Aurora").mkdirs()
        // A plain file that the list is expected to leave out.
        File(assets, "readme.txt").writeText("not a pack")

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ControlCenterAssetsScreen.ViewModelHost(rememberNavController()) }
        // The ComposeView's first child is its ViewRootForTest, which gives layout and semantics
        // without drawing.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // Repeats idle until the screen lists the folders.
        idleMainUntil { idle(root); texts(root).contains("glass") }

        // Only the folders, by name ignoring case.
        assertEquals(listOf("Aurora", "glass"), texts(root).filter { it == "Aurora" || it == "glass" || it == "readme.txt" })
        tap(root, "glass")
        tap(root, "Apply")

        val prefs = app.getSharedPreferences(ServiceQueries.PREFERENCES, Context.MODE_PRIVATE)
        // Applying stores the chosen folder's absolute path.
        assertEquals(glass.absolutePath, prefs.getString(ServiceQueries.KEY_FOLDER_PATH, null))
        // The overlay loaded the glass pack's single wifi item.
        assertEquals(listOf("wifi"), service.overlay!!.requestState.model!!.items.map { it.typeName })
    }

    /** Runs the main looper's frames and lays the window out (nothing draws here, and lazy lists compose their items in layout). */
    private fun idle(root: ViewRootForTest) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        root.measureAndLayoutForTest()
    }

    /**
     * Unmerged nodes, so each text comes out once, from the node that holds it.
     */
    private fun texts(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun tap(root: ViewRootForTest, text: String) {
        // Merged nodes, so a clickable container carries its children's text; first throws if no
        // clickable node shows text.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.contains(SemanticsActions.OnClick) }
            .first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the click's effects run and lays the window out again.
        idle(root)
    }
}
