/*
 * Checks that choosing a language on the More screen only opens a confirmation dialog, and that
 * the language is saved only when OK is pressed. tap searches the merged semantics tree for a
 * clickable node showing the text, invokes its click action and idles the looper. The test counts
 * title nodes in the unmerged tree.
 */
package unnamed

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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LanguageScreenTest {
    @Test
    fun aConfirmedLanguageChoiceIsSavedAsTheAppsLanguage() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MoreScreens.showPrimary(rememberNavController()) }
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's ComposeView holds, as its first child, the Compose root whose
        // semantics the test reads.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest

        tap(root, "日本語")
        assertNull(LanguagePreferences.getSavedLanguage(activity)) // not before the dialog's confirmation
        val title = activity.getString(com.dalsaren.worldroid.R.string.switch_language_dialog_title, "日本語")
        // The unmerged tree lists each text node on its own, so exactly one node must carry the
        // dialog's title.
        assertEquals(1, root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .count { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == title } })
        tap(root, activity.getString(android.R.string.ok))

        assertEquals("ja", LanguagePreferences.getSavedLanguage(activity))
    }

    private fun tap(root: ViewRootForTest, text: String) {
        // Merging lets a clickable row match on a child's text; first throws if no clickable node
        // shows the text.
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } && n.config.contains(SemanticsActions.OnClick) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // Idles so the recomposition and any posted saving finish before the next check.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
