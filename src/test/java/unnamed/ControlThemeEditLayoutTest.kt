package unnamed

import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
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

/** The editor's test classes (each its own: a second editor page in the same JVM stays blank) over the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
abstract class EditPageTest {
    private lateinit var server: StubServer
    protected lateinit var navigator: NavHostController
    protected val app get() = RuntimeEnvironment.getApplication()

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
}

/** control_theme_edit_layout (RouteContentFactory 0): the first commit's editor model over ControlLayoutFiles. */
class ControlThemeEditLayoutTest : EditPageTest() {

    @Test
    fun aRemovedComponentIsSavedOutOfTheWorkingLayoutAndIntoTheEditState() {
        val (session, root) = EditPage.open(app) { navigator = it }

        // Each tile is the first commit's (ControlEditItemKt: its box carries ControlEditItemAlpha/Scale), shown whole.
        assertEquals(List(3) { 1f to 1f }, listOf("wifi", "flashlight", "volume").map { EditPage.tile(root, it)!!.config.let { c -> c[EditPage.alpha] to c[EditPage.scale] } })
        // The first row's Remove is wifi's.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.contains(SemanticsActions.OnClick) && "Remove" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } }
            .first().config[SemanticsActions.OnClick].action!!.invoke()
        idleMainUntil(clockStepMs = 50) { root.measureAndLayoutForTest(); "wifi" !in EditPage.texts(root) }
        EditPage.save(root, navigator)

        assertEquals(listOf("flashlight", "volume"), ControlModelLoader.loadModel(session.themeFolderPath)!!.items.map { it.typeName })
        val merged = ControlLayoutFiles.mergeLayouts(session.sourceFolderPath, session.themeFolderPath, session.editStatePath)
        assertEquals(listOf("flashlight", "volume"), merged.activeComponents.map { it.name })
        assertEquals(1, merged.deletedIds.size)
        assertEquals("wifi", merged.originalComponents.first { it.id == merged.deletedIds[0] }.name)
        assertEquals(true, File(session.editStatePath).isFile)
    }

}

/** control_theme_edit_layout's drag (its own class: a second editor page in the same JVM stays blank). */
class ControlThemeEditDragTest : EditPageTest() {

    @Test
    fun aTileDraggedToAnotherCellIsSavedThereAndTheReopenedEditorShowsItThere() {
        val (session, root) = EditPage.open(app) { navigator = it }
        // flashlight stands at column 2, row 0 (wifi takes columns 0-1 of row 0, volume column 3 of rows 0-1).
        val label = EditPage.labelBounds(root, "flashlight")
        val pitch = 80f * app.resources.displayMetrics.density
        val view = root as android.view.View
        val x = label.center.x
        val y = label.center.y
        val start = android.os.SystemClock.uptimeMillis()
        // One cell left and one down: to column 1, row 1.
        listOf(0f, 0.25f, 0.5f, 0.75f, 1f).forEachIndexed { step, by ->
            val action = if (step == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, action, x - by * pitch, y + by * pitch, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 96L, MotionEvent.ACTION_UP, x - pitch, y + pitch, 0))
        shadowOf(Looper.getMainLooper()).idle()
        EditPage.save(root, navigator)

        val saved = ControlLayoutFiles.readComponents(ControlLayoutFiles.readConfig(File(session.themeFolderPath)))
            .map { it as ElementBounds }.associate { it.name to (it.layout.column to it.layout.row) }
        assertEquals(mapOf("wifi" to (0 to 0), "flashlight" to (1 to 1), "volume" to (3 to 0)), saved)

        // Reopened, the editor shows the saved cell, not the pack's: one cell right of wifi's and one down.
        idleMainUntil(clockStepMs = 50) { root.measureAndLayoutForTest(); EditPage.texts(root).isEmpty() }
        navigator.navigate("control_theme_edit_layout")
        idleMainUntil(clockStepMs = 50, failure = { "texts: " + EditPage.texts(root) }) {
            root.measureAndLayoutForTest(); listOf("wifi", "flashlight", "volume").all { it in EditPage.texts(root) }
        }
        val wifi = EditPage.labelBounds(root, "wifi")
        val moved = EditPage.labelBounds(root, "flashlight")
        assertEquals(1 to 1, Math.round((moved.left - wifi.left) / pitch) to Math.round((moved.top - wifi.top) / pitch))
    }

}

/** control_theme_edit_layout's add sheet: a removed tile put back (its own class, as the drag's). */
class ControlThemeEditRestoreTest : EditPageTest() {

    @Test
    fun aRemovedTilePutBackFromTheAddSheetAppearsWholeAndIsSavedAtItsPlace() {
        val (session, root) = EditPage.open(app) { navigator = it }
        val model = androidx.lifecycle.ViewModelProvider(navigator.currentBackStackEntry!!)[ControlThemeEditViewModel::class.java]
        EditPage.click(root, "Remove")
        idleMainUntil(clockStepMs = 50) { root.measureAndLayoutForTest(); "wifi" !in EditPage.texts(root) }
        EditPage.click(root, "Add")
        // The first commit's add sheet: its title and one page per removed tile; "Add it" puts the page's tile back.
        idleMainUntil(clockStepMs = 50) { root.measureAndLayoutForTest(); EditPage.texts(root).containsAll(listOf("Add control", "wifi")) }
        EditPage.click(root, "Add it")

        // The tile is back, appears (ghost to whole) and its appearing ends in the model.
        idleMainUntil(clockStepMs = 50, failure = { "state: " + model.stateReader.value }) {
            root.measureAndLayoutForTest()
            EditPage.tile(root, "wifi")?.config?.let { c -> c[EditPage.alpha] to c[EditPage.scale] } == (1f to 1f) &&
                model.stateReader.value.appearingIds.isEmpty()
        }
        assertEquals(false, model.stateReader.value.addSheetVisible)
        EditPage.save(root, navigator)
        val saved = ControlLayoutFiles.readComponents(ControlLayoutFiles.readConfig(File(session.themeFolderPath)))
            .map { it as ElementBounds }.associate { it.name to (it.layout.column to it.layout.row) }
        assertEquals(mapOf("wifi" to (0 to 0), "flashlight" to (2 to 0), "volume" to (3 to 0)), saved)
    }
}

/** control_theme_edit_layout's system back (its own class, as the drag's). */
class ControlThemeEditBackTest : EditPageTest() {

    @Test
    fun backClosesTheAddSheetFirstAndThenLeavesThePage() {
        val (_, root) = EditPage.open(app) { navigator = it }
        val back = ((root as android.view.View).context as ComponentActivity).onBackPressedDispatcher
        val model = androidx.lifecycle.ViewModelProvider(navigator.currentBackStackEntry!!)[ControlThemeEditViewModel::class.java]
        EditPage.click(root, "Remove")
        idleMainUntil(clockStepMs = 50) { root.measureAndLayoutForTest(); "wifi" !in EditPage.texts(root) }
        EditPage.click(root, "Add")
        idleMainUntil(clockStepMs = 50) { root.measureAndLayoutForTest(); "wifi" in EditPage.texts(root) }

        back.onBackPressed()
        idleMainUntil(clockStepMs = 50) { root.measureAndLayoutForTest(); "wifi" !in EditPage.texts(root) }
        // Next the first open's tutorial (step 1) is left, still on the page; then the page is left.
        assertEquals(1, model.stateReader.value.tutorialStep)
        back.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null to "control_theme_edit_layout", model.stateReader.value.tutorialStep to navigator.currentDestination?.route)
        back.onBackPressed()
        idleMainUntil(clockStepMs = 50) { navigator.currentDestination?.route == "start" }
    }
}

/** control_theme_edit_layout's panel over the theme's background and its preview: the layout without its edit controls (its own class, as the drag's). */
class ControlThemeEditPreviewTest : EditPageTest() {

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun previewHidesTheTilesRemoveAndEditBringsItBackOverTheThemesBackgroundImage() {
        // The theme's background image (drawable/bg.png, solid #3366CC), as the control centre's panel draws it.
        val blue = 0xFF3366CC.toInt()
        val (_, root) = EditPage.open(app, prepare = { theme ->
            val image = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(blue) }
            File(theme, "drawable/bg.png").outputStream().use { image.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }) {}
        idleMainUntil(clockStepMs = 50, failure = { "the page shows no #3366CC" }) { root.measureAndLayoutForTest(); pixels(root as android.view.View).count { it == blue } > 1000 }
        EditPage.click(root, "Preview")
        idleMainUntil(clockStepMs = 50) { root.measureAndLayoutForTest(); "Remove" !in EditPage.texts(root) }
        EditPage.click(root, "Edit")
        idleMainUntil(clockStepMs = 50) { root.measureAndLayoutForTest(); EditPage.texts(root).count { it == "Remove" } == 3 }
    }
}

/** Opens the editor page on the stub control pack's working copy (after prepare, given its folder); saves it and waits for the page to close. */
private object EditPage {
    fun open(app: android.app.Application, prepare: (File) -> Unit = {}, onNavigator: (NavHostController) -> Unit): Pair<ControlThemeSession, ViewRootForTest> {
        val unpacked = runBlocking { WallpaperDownloads.download("https://cdn.app.example/catalog/ctm/6001.zip").path!! }
        val session = ControlPackLoader.getPadded(app, unpacked).also { prepare(File(it.themeFolderPath)) }
        val params = ControlThemeEditLayoutScreenParams(session.sourceFolderPath, session.themeFolderPath, session.editStatePath)

        var navigator: NavHostController? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val nav = rememberNavController()
            onNavigator(nav)
            navigator = nav
            NavHost(nav, startDestination = "start") {
                composable("start") {}
                composable("control_theme_edit_layout") { ControlHelpers.ControlThemeEditScreen(nav, params) }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        navigator!!.navigate("control_theme_edit_layout")
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        idleMainUntil(clockStepMs = 50, failure = { "texts: " + texts(root) }) { root.measureAndLayoutForTest(); listOf("wifi", "flashlight", "volume").all { it in EditPage.texts(root) } }
        return session to root
    }

    fun save(root: ViewRootForTest, navigator: NavHostController) {
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.contains(SemanticsActions.OnClick) && "Save" in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        idleMainUntil(clockStepMs = 50) { navigator.currentDestination?.route == "start" }
    }

    /** Clicks the first clickable node showing text. */
    fun click(root: ViewRootForTest, text: String) {
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.contains(SemanticsActions.OnClick) && text in it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    fun labelBounds(root: ViewRootForTest, text: String) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .first { n -> text in n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }.boundsInRoot

    @Suppress("UNCHECKED_CAST")
    val alpha = ControlEditItemKt.alphaKey as SemanticsPropertyKey<Float>
    @Suppress("UNCHECKED_CAST")
    val scale = ControlEditItemKt.scaleKey as SemanticsPropertyKey<Float>

    /** The tile (its box with the tile's semantics) that shows text. */
    fun tile(root: ViewRootForTest, text: String) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .firstOrNull { n -> n.config.contains(alpha) && n.children.any { c -> text in c.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } } }

    fun texts(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
}
