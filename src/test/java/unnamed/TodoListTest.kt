package unnamed

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TodoListTest {

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    /**
     * Blocks on the DAO, reads all rows and returns the first whose content matches exactly, or
     * null when there is none.
     */
    private fun stored(content: String): TodoEntity? = runBlocking { TodoRepository.dao.value.getAll() }.firstOrNull { it.content == content }

    @Test
    fun aTodoIsAddedTickedAndDeletedOnTheList() {
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.setContent { TodoListScreen.show(rememberNavController(), null, null) }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // Waits for the Add button, since the list's first frame may need several looper turns.
        idleMainUntil { nodes(root).any { it.hasText("Add") } }

        // The first node that accepts SetText is the input field; the text is set directly instead
        // of being typed.
        nodes(root).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Buy milk"))
        // Lets the field's state take the new text before Add reads it.
        shadowOf(Looper.getMainLooper()).idle()
        click(nodes(root).first { it.hasText("Add") && it.config.contains(SemanticsActions.OnClick) })
        // Waits for both the stored row and its row on screen, since these update at different
        // times.
        idleMainUntil { stored("Buy milk") != null && nodes(root).any { it.hasText("Buy milk") } }
        // A new item starts out not completed.
        assertTrue(stored("Buy milk")!!.completed.not())

        // The item's box ticks it; then its Delete button removes it
        val row = nodes(root).first { it.hasText("Buy milk") }.boundsInRoot.center.y
        // Of all toggleable boxes, picks the one whose vertical centre is closest to the item's
        // text, so the tick lands on this row's box.
        click(nodes(root).filter { it.config.contains(SemanticsProperties.ToggleableState) }.minBy { Math.abs(it.boundsInRoot.center.y - row) })
        idleMainUntil { stored("Buy milk")?.completed == true }
        // Ticking also records a completion time.
        assertTrue(stored("Buy milk")!!.completeTime != null)
        // The Delete button is chosen by the same nearest-row rule as the box.
        click(nodes(root).filter { it.hasText("Delete") && it.config.contains(SemanticsActions.OnClick) }.minBy { Math.abs(it.boundsInRoot.center.y - row) })
        idleMainUntil { stored("Buy milk") == null && nodes(root).none { it.hasText("Buy milk") } }
        assertNull(stored("Buy milk"))
    }

    @Test
    fun aListOpenedWithoutACategoryShowsTheItemsOfEveryCategory() {
        runBlocking {
            // Writes one category and one item for the default key and one for "work", straight
            // through the DAOs.
            for ((key, content) in listOf(TodoCategories.DEFAULT to "Water plants", "work" to "Send report")) {
                TodoRepository.categoryDao.value.insert(TodoCategoryEntity(0, key, System.currentTimeMillis(), true))
                TodoRepository.dao.value.insert(TodoEntity(content = content, categoryKey = key, createTime = System.currentTimeMillis()))
            }
            // The repository is reloaded so it picks up rows that were written to the DAOs
            // directly, before the screen is shown.
            TodoRepository.reload()
        }
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        // Opened with no category arguments.
        activity.setContent { TodoListScreen.show(rememberNavController(), null, null) }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        idleMainUntil { nodes(root).any { it.hasText("Water plants") || it.hasText("Send report") } }
        assertTrue(nodes(root).any { it.hasText("Water plants") } && nodes(root).any { it.hasText("Send report") })
    }

    /** The screen's nodes, laid out (lazy rows compose in layout). */
    private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
        // Lays the tree out before reading it, so lazy rows are composed and have semantics nodes.
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * True when any of the node's Text entries matches exactly.
     */
    private fun SemanticsNode.hasText(text: String) = config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text }

    private fun click(node: SemanticsNode) {
        // The !! throws if the node has no OnClick action; idling afterwards lets the click's
        // effects run.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
