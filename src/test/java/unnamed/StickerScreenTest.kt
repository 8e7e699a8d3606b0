package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.ui.edit.sticker.WidgetAddStickerResult
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StickerScreenTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aStickerOfTheCatalogsStickerModuleIsAddedAndHandedBackToTheEditor() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.application = app
        val star = folder.newFile("star.png")
        star.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val url = Uri.fromFile(star).toString()
        // The catalog's modules as the start stores them: module 421 holds the stickers, 455 others
        runBlocking {
            DataStores.remoteConfigStore(app).edit {
                it[DataStores.RESOURCES_KEY] = """[
                  {"id":455,"name":"p","superscript":0,"basic_modules":[{"id":2,"name":"Strokes","channels":[],"user_group":[],"resources":[
                    {"id":21,"name":"Stroke","channels":[],"pay":false,"remark":"","superscript":0,"thumbnail":"$url","url":"$url","user_group":[]}]}]},
                  {"id":421,"name":"s","superscript":0,"basic_modules":[{"id":1,"name":"Cute","channels":[],"user_group":[],"resources":[
                    {"id":11,"name":"Star","channels":[],"pay":false,"remark":"","superscript":0,"thumbnail":"$url","url":"$url","user_group":[]}]}]}]"""
            }
        }
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        lateinit var navigator: NavHostController
        activity.setContent {
            navigator = rememberNavController()
            NavHost(navigator, "edit_widget") {
                composable("edit_widget") {}
                composable("widget_add_sticker") { StickerScreen.show(navigator) }
            }
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        idleMainUntil { navigator.currentDestination != null }
        navigator.navigate("widget_add_sticker")

        idleMainUntil { nodes(root).any { it.described("Star") } }
        assertEquals(0, nodes(root).count { it.described("Stroke") })
        click(nodes(root).first { it.described("Star") && it.config.contains(SemanticsActions.OnClick) })
        idleMainUntil { nodes(root).any { it.hasText("Done") && !it.config.contains(SemanticsProperties.Disabled) } }
        click(nodes(root).first { it.hasText("Done") && it.config.contains(SemanticsActions.OnClick) })

        var result: String? = null
        idleMainUntil {
            result = navigator.currentBackStackEntry?.savedStateHandle?.get<String>("widget_add_sticker_result")
            navigator.currentDestination?.route == "edit_widget" && result != null
        }
        val added = com.google.gson.Gson().fromJson(result, WidgetAddStickerResult::class.java)
        val bytes = File(added.bitmapPath!!).readBytes()
        val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(true, picture != null && (0 until picture.width).any { x -> (0 until picture.height).any { y -> picture.getPixel(x, y) == Color.RED } })
        assertEquals(true, added.stickerJson!!.contains(url))
    }

    /** The screen's nodes, laid out (lazy rows compose in layout). */
    private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun SemanticsNode.hasText(text: String) = config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text }

    private fun SemanticsNode.described(text: String) = config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains(text)

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
