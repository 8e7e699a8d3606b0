/*
 * Builds a saved widget "w1" by hand from its folder, its config.json and its database row, then
 * binds widget id 9 and opens the small widget configure activity for that id. The test finds the
 * saved widget's row in the Compose semantics tree and clicks it through the row's OnClick action.
 * It then checks the activity's result code, the text that widget 9 now draws, and the saved
 * widget id stored for 9 in the widget table.
 */
package com.dalsaren.worldroid.receiver

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.dalsaren.worldroid.activity.SmallAppWidgetConfigureActivity
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AppContextHolder
import unnamed.SavedWidgetEntity
import unnamed.TestWork
import unnamed.idleMainUntil

/** A new home-screen widget's configure screen binds the saved widget picked there to the widget's id. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetConfigureActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun pickingASavedWidgetBindsItToTheNewWidgetAndShowsIt() {
        // This class has no @Before, so the holder and work setup run here, before the database or
        // the files are touched.
        AppContextHolder.application = context
        TestWork.init(context)
        val folder = File(context.getExternalFilesDir(null), "widgets/w1").apply { mkdirs() }
        File(folder, "config.json").writeText(
            """{"version":1,"sizeType":"small","widgetType":"pictures","name":"Hello","background":"#FFFFFFFF",
               "components":[{"type":"text","size":{"x":120,"y":30},"content":{"text":"Hello widget","textColor":"#FF000000","fontSize":"16"}}]}"""
        )
        runBlocking {
            ResourceDatabase.get().savedWidgetDao.insert(
                SavedWidgetEntity("w1", null, "r1", "Hello", "", "small", false, folder.path, null, 1, 1L, null, false, null, null, "pictures", null)
            )
        }
        // The id is bound before the activity starts. The activity receives the id through
        // EXTRA_APPWIDGET_ID, and the later text check reads widget 9 back from the shadow
        // manager.
        TestWidgets.bind(context, 9)
        val activity = Robolectric.buildActivity(
            SmallAppWidgetConfigureActivity::class.java,
            Intent(context, SmallAppWidgetConfigureActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 9),
        ).setup().get()
        // The content view's first child is the ComposeView, and its own first child is the root
        // that exposes the semantics tree. If either cast fails, the test fails.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // The tree is queried again on each call, because the row appears only after the main
        // looper has run. Merged semantics put the row's text on its clickable node.
        val row = { root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "Hello #1" } } }
        idleMainUntil(clockStepMs = 20, failure = { "no saved widget row" }) { row() != null }

        // The click action is invoked directly, since no touch input is dispatched. The !! fails
        // the test if the row has no click action.
        row()!!.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        TestWidgets.awaitTexts(context, 9, "Hello widget")
        // findById is a suspend call, so it runs inside runBlocking. If no row exists for id 9,
        // the result is null and the equality check fails.
        assertEquals("w1", runBlocking { ResourceDatabase.get().appWidgetDao.findById(9)?.saveWidgetId })
    }
}
