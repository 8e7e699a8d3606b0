/*
 * Drives the friends-management Compose screen in a bare ComponentActivity against a stub server.
 * Bob adds Alice by her pairing code and then unfriends her through the confirmation dialog.
 * Alice's friend list, fetched from the server, must then be empty. The helpers work on the
 * semantics tree: rootFor finds the Compose root under a view, waitFor lays out by hand and idles
 * until a check holds, texts and editableTexts collect the shown strings, and tap clicks the
 * merged node with an exact label.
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.StubServer
import unnamed.ChumTestSupport.newUser
import unnamed.ChumTestSupport.signIn

@RunWith(RobolectricTestRunner::class)
// A tall screen, so the friend list below the pairing-code card gets room under Robolectric's large test fonts
@Config(sdk = [35], qualifiers = "w360dp-h1400dp")
class FriendsManageScreenTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ChumTestSupport.start()
    }

    @After
    fun tearDown() {
        ChumTestSupport.stop(server)
    }

    @Test
    fun theScreenAddsAFriendByPairingCodeAndUnfriendsThem() {
        val alice = newUser()
        val bob = newUser()
        signIn(bob)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The screen is hosted directly with a fresh nav controller, so no app navigation graph is
        // involved.
        activity.setContent { FriendsManageScreenKt.FriendsManageScreen(rememberNavController(), currentComposer, 0) }
        val root = activity.findViewById<ViewGroup>(android.R.id.content).rootFor()

        // Bob's own pairing code is on the card; Alice's code goes into the field (as typing hands it to the
        // screen's view model) and he taps the search button beside the field
        waitFor(root) { bob.identityCode in texts(root) && activity.getString(R.string.no_friends_hint) in texts(root) }
        // The code is sent with spaces around it, and the wait below looks for that same padded
        // string.
        ViewModelProvider(activity)[AddFriendViewModel::class.java].onCodeChange(" ${alice.identityCode} ")
        // The field may expose its value as plain Text or as EditableText, so both are checked.
        waitFor(root) { " ${alice.identityCode} " in texts(root) || " ${alice.identityCode} " in editableTexts(root) }
        val clickable = nodes(root, true).filter { it.config.contains(SemanticsActions.OnClick) }
        // This relies on the search button coming right after the text field, the only node with
        // SetText, in merged semantics order.
        val field = clickable.indexOfFirst { it.config.contains(SemanticsActions.SetText) }
        clickable[field + 1].config[SemanticsActions.OnClick].action!!.invoke()
        // Alice's row (her nickname and its unfriend button) replaces the no-friends hint
        val unfriend = activity.getString(R.string.unfriend)
        waitFor(root) { unfriend in texts(root) && activity.getString(R.string.no_friends_hint) !in texts(root) }

        // Unfriend Alice: the row's button asks, the dialog's Unfriend removes her
        tap(root, unfriend)
        // The dialog is a separate window with its own Compose root, so its tree is searched apart
        // from the screen's.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView.rootFor()
        waitFor(dialog) { activity.getString(R.string.unfriend_hint) in texts(dialog) }
        // The dialog's confirm button has the same Unfriend label as the row's button.
        tap(dialog, unfriend)
        waitFor(root) { unfriend !in texts(root) && activity.getString(R.string.no_friends_hint) in texts(root) }

        signIn(alice)
        // Alice's friends are fetched from the server, so the check covers the server state and
        // not only what the screen shows.
        val friendsOfAlice = runBlocking { NetworkHolder.service.getFriendsInfo() }
        assertTrue((friendsOfAlice.data as com.dalsaren.worldroid.utils.network.bean.chum.resp.FriendsResp).contents.orEmpty().isEmpty())
    }

    /**
     * Depth-first search. runCatching turns the cast failure on a non-ViewGroup leaf into null,
     * and firstNotNullOf throws if no child holds a Compose root.
     */
    private fun View.rootFor(): ViewRootForTest =
        if (this is ViewRootForTest) this else (this as ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).rootFor() }.getOrNull() } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The main looper is idled in 20 ms clock steps until check returns true. On failure the
     * message lists the texts on screen.
     */
    private fun waitFor(root: ViewRootForTest, check: () -> Boolean) = idleMainUntil(clockStepMs = 20, failure = { "the screen shows ${texts(root)}" }) {
        // A layout pass by hand: under Robolectric the window is not laid out again while a dialog is up
        root.view.run {
            forceLayout()
            measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(left, top, right, bottom)
        }
        check()
    }

    /**
     * With merging on, a button and its label share one node, so tap can match text and OnClick
     * together. texts reads unmerged nodes to see every string.
     */
    private fun nodes(root: ViewRootForTest, merged: Boolean): List<SemanticsNode> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)

    private fun texts(root: ViewRootForTest): List<String> =
        nodes(root, false).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun editableTexts(root: ViewRootForTest): List<String> =
        nodes(root, false).mapNotNull { n -> n.config.getOrNull(SemanticsProperties.EditableText)?.text }

    private fun tap(root: ViewRootForTest, text: String) {
        // Only an exact text match that also has OnClick counts. When there is none, checkNotNull
        // fails and lists the texts on screen.
        nodes(root, true).firstOrNull { n ->
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } && n.config.contains(SemanticsActions.OnClick)
        }.let { checkNotNull(it) { "no button $text in ${texts(root)}" } }.let { it.config[SemanticsActions.OnClick].action!!.invoke() }
        // Idling after the click runs the work the click has queued on the main looper.
        idle()
    }
}
