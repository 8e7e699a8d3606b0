/*
 * Checks the profile edit screen against the stub server. A fresh user is created and the screen
 * is hosted directly in a plain ComponentActivity. The test types a new nickname and taps save,
 * then checks both the in-memory user state and what loadCachedUserInfo returns. The Config
 * qualifiers give a 360 by 1400 dp screen. The helpers read unmerged nodes for texts and merged
 * nodes for taps.
 */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h1400dp")
class ProfileEditScreenTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // Started before the test creates its user, since newUser is called against this server.
        server = ChumTestSupport.start()
    }

    @After
    fun tearDown() = ChumTestSupport.stop(server)

    @Test
    fun theScreenShowsTheNicknameAndSavesTheEditedOneAsTheUser() {
        val user = ChumTestSupport.newUser()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ProfileEditComposables.EditProfileScreen(rememberNavController(), currentComposer, 0) }
        val root = activity.findViewById<ViewGroup>(android.R.id.content).rootFor()

        // The user's nickname is in the field once the profile has loaded
        waitFor(root) { user.nickname in editableTexts(root) && activity.getString(R.string.save) in texts(root) }
        // The first node accepting SetText is the nickname field.
        val field = nodes(root, true).first { it.config.contains(SemanticsActions.SetText) }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Maya"))
        waitFor(root) { "Maya" in editableTexts(root) }
        tap(root, activity.getString(R.string.save))

        // await polls the shared user state until the saved nickname shows; the unchanged identity
        // code shows the same user was updated.
        val stored = ChumTestSupport.await({ UserInfoSync.userInfoState.value }) { it?.nickname == "Maya" }!!
        assertEquals(user.identityCode, stored.identityCode)
        // Clearing the in-memory state first means the next assertion can only pass on what
        // loadCachedUserInfo itself returns.
        UserInfoSync.userInfoState.value = null
        assertEquals("Maya", runBlocking { UserInfoSync.loadCachedUserInfo() }!!.nickname)
    }

    /**
     * Depth-first search for the first ViewRootForTest. runCatching turns a non-group leaf's cast
     * failure into null, and firstNotNullOf throws when no child yields a root.
     */
    private fun View.rootFor(): ViewRootForTest =
        if (this is ViewRootForTest) this else (this as ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).rootFor() }.getOrNull() } }

    /**
     * On timeout the message lists every visible text and field value.
     */
    private fun waitFor(root: ViewRootForTest, check: () -> Boolean) =
        idleMainUntil(clockStepMs = 20, failure = { "the screen shows ${texts(root)} ${editableTexts(root)}" }, condition = check)

    private fun nodes(root: ViewRootForTest, merged: Boolean): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)

    /**
     * Joins the Text entries of every unmerged node into one flat list of strings.
     */
    private fun texts(root: ViewRootForTest): List<String> =
        nodes(root, false).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun editableTexts(root: ViewRootForTest): List<String> =
        nodes(root, false).mapNotNull { n -> n.config.getOrNull(SemanticsProperties.EditableText)?.text }

    private fun tap(root: ViewRootForTest, text: String) {
        // Needs a merged node that both shows exactly this text and is clickable; checkNotNull
        // reports the visible texts when none matches.
        nodes(root, true).firstOrNull { n ->
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } && n.config.contains(SemanticsActions.OnClick)
        }.let { checkNotNull(it) { "no button $text in ${texts(root)}" } }.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
        // Idling runs the click's effects before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
