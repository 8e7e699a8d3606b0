package unnamed

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.ui.edit.EditWidgetArgs
import com.dalsaren.worldroid.ui.edit.EditWidgetInfo
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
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

@RunWith(RobolectricTestRunner::class)
class EditWidgetScreenTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aTextTypedOnTheEditorIsSavedIntoMyWidgets() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val widget = folder.newFolder("hello")
        File(widget, "config.json").writeText(
            """{"version":1,"sizeType":"small","widgetType":"pictures","name":"Hello","components":[
              {"type":"text","size":{"x":40,"y":20},"content":{"text":"Hi","replaceKey":"text1","textColor":"#FF000000","fontSize":"12"}}]}"""
        )
        val args = EditWidgetArgs(info = EditWidgetInfo("res-screen", "Hello", null, null, listOf(widget.path), 0, "Hello #1", false))
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.setContent { EditWidgetScreen.show(rememberNavController(), args, null) }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        idleMainUntil { "Hello #1" in texts(root) && "text1" in texts(root) }

        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Good morning"))
        shadowOf(Looper.getMainLooper()).idle()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { n -> n.config.contains(SemanticsActions.OnClick) && n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "Save" } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        var saved: String? = null
        idleMainUntil {
            saved = runBlocking { ResourceDatabase.get().savedWidgetDao.getAll() }.firstOrNull { it.resourceId == "res-screen" }?.customize
            saved != null
        }
        assertEquals("Good morning", com.google.gson.Gson().fromJson(saved, WidgetCustomize::class.java).replaceTextMap["text1"])
    }

    private fun texts(root: ViewRootForTest): List<String> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
}
