package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiyScreenTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aTextAddedOnTheEditorIsSavedIntoTheWallpaper() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val pack = folder.newFolder("diy_8")
        File(pack, "background.png").outputStream().use {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val args = Analytics(8L, pack.path, null, false, false, 0, ResourceLockType.FREE, EntryType.ENTER_WALL, null, null)
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.setContent { DiyScreen(rememberNavController(), args) }
        val viewModel = ViewModelProvider(activity)[DiyWallPaperViewModel::class.java]
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        waitFor("the toolbar") { !viewModel.uiState.value.isLoading && "Text" in texts(root) }

        tap(root, "Text")
        waitFor("the text field") { viewModel.uiState.value.panel == EditorPanel.TextEdit && "Done" in texts(root) }
        tap(root, "Done")
        assertEquals(1, viewModel.content.value.texts.size)
        tap(root, "Save")
        waitFor("the saved dialog") { viewModel.showSaveDialog.value }

        val saved = decodeImageFile(viewModel.session.savedFile!!.path)!!
        assertEquals(Color.YELLOW, saved.getPixel(2, 2))
        val text = viewModel.content.value.texts.single()
        val box = (text.offset.x.toInt() until (text.offset.x + text.width).toInt()).flatMap { x ->
            (text.offset.y.toInt() until (text.offset.y + text.height).toInt()).map { y -> saved.getPixel(x, y) }
        }
        assertTrue(box.any { Color.red(it) < 60 && Color.green(it) < 60 })
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        idleMainUntil(failure = { "no $what" }, condition = done)
    }

    private fun texts(root: ViewRootForTest): List<String> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /** Clicks the button showing [label]. */
    private fun tap(root: ViewRootForTest, label: String) {
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { n -> n.config.contains(SemanticsActions.OnClick) && n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
