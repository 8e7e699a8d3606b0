/*
 * Covers the chat history screen in two ways: composed directly into a ComponentActivity for a
 * given friend, and reached through MainActivity from a notification start. ChumTestSupport
 * provides the stub server and the users. Each scenario pairs two users, signs one in, then polls
 * the Compose semantics tree until the expected texts, descriptions or pixels appear. The
 * notification case clears the local database first, so the friend and the message it shows can
 * only come from the server.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import com.dalsaren.worldroid.StartCommand
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.ui.MainActivity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelStore
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer
import unnamed.ChumTestSupport.asFriend
import unnamed.ChumTestSupport.await
import unnamed.ChumTestSupport.newUser
import unnamed.ChumTestSupport.pairWith
import unnamed.ChumTestSupport.signIn
import unnamed.ChumTestSupport.viewModel
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChatHistoryScreenTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // ChumTestSupport.start returns the stub server, and tearDown passes the same one to stop.
        server = ChumTestSupport.start()
    }

    @After
    fun tearDown() {
        ChumTestSupport.stop(server)
    }

    @Test
    fun theHistoryShowsTheMessagesOfTheRoutesFriendAndATapShowsThePictureBig() {
        val alice = newUser()
        val bob = newUser()
        // bob enters alice's identity code, which makes them friends on the server.
        pairWith(bob, alice.identityCode)
        signIn(bob)
        runBlocking {
            // fetchFriends is expected to fill the local friend table, and the await below polls
            // that table until alice is in it.
            FriendManager.fetchFriends {}
            // The message goes straight into the local DAO with a JSON body holding an image URL
            // and the text hello bob, so the screen can show it without a server fetch.
            MessageRepository.dao.insert(MessageRecord(7, alice.userId, bob.userId, 0, """{"imageURLString":"https://media.example/p.png","text":"hello bob"}""", System.currentTimeMillis(), null))
        }
        await({ runBlocking { FriendManager.friendDao().getAll() } }) { it.any { f -> f.userId == alice.userId } }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ChatHistoryScreen.show(rememberNavController(), ChatHistoryRoute(alice.userId), null) }
        // The content view's first child is the ComposeView, and that view's first child is its
        // Compose root. This fixed path holds for the layout setContent builds.
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest

        idleMainUntil(clockStepMs = 20, failure = { "the history shows ${texts(root)}" }) {
            root.measureAndLayoutForTest()
            texts(root).contains("hello bob")
        }
        // The picture is the first merged node whose content description contains picture, and its
        // click should open the big picture.
        val picture = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { "picture" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
        picture.config[SemanticsActions.OnClick].action!!.invoke()
        idleMainUntil(clockStepMs = 20, failure = { "no big picture" }) {
            root.measureAndLayoutForTest()
            // Unmerged nodes are read here, so the big picture's description is found even inside
            // a merged parent.
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .any { "big picture" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNotificationStartOpensTheHistoryOfItsNewFriendWithTheFriendsPictureAndText() {
        val bob = newUser()
        val alice = newUser()
        // Alice enters Bob's pairing code on her side and sends him a picture with a caption; Bob's phone holds
        // neither the friend nor the message (no friends page opened), only the server does
        pairWith(alice, bob.identityCode)
        // The picture is a 40 by 40 bitmap of one colour, 1600 pixels, saved as PNG. The test
        // later counts pixels of that colour on screen.
        val colour = 0xFF12AB34.toInt()
        val png = File(RuntimeEnvironment.getApplication().cacheDir, "p.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val store = ViewModelStore()
        // The caption is set directly on the share view model before the moment push is sent with
        // the uploaded picture.
        val share = viewModel<ChumShareViewModel>(store).apply { _caption.value = "Hello from Anna" }
        runBlocking { sendMomentPushJob(1, share, ChumImageUploader.upload(Uri.fromFile(png))!!, alice, bob.asFriend()) }
        // Clearing the store releases the share view model once the push is sent.
        store.clear()
        // Wiping every table leaves bob's side with no friend and no message. clearAllTables runs
        // on a joined background thread because Room does not allow it on the main thread.
        thread { (ResourceDatabase.lazyCodec.value as ResourceDatabase).clearAllTables() }.join()
        signIn(bob)

        // The start parameters are JSON naming a NOTIFICATION start, with alice's user id as
        // friendId.
        val start = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("main_start_params", """{"appStartType":"NOTIFICATION","friendId":${alice.userId}}""")
        val activity = StartCommand.launch(start, 2)
        val decor = activity.window.decorView
        // Each poll measures every Compose root under the decor. The test ends once alice's
        // nickname, the caption and more than 500 pixels of the picture colour are all shown.
        idleMainUntil(clockStepMs = 20, failure = { "the start shows ${StartCommand.texts(decor)}" }) {
            composeRoots(decor).forEach { it.measureAndLayoutForTest() }
            StartCommand.texts(decor).containsAll(listOf(alice.nickname!!, "Hello from Anna")) &&
                pixels(decor).count { it == colour } > 500
        }
    }

    @Test
    fun fromANotificationsStartTheHistorysBackArrowLeavesThePage() {
        val start = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("main_start_params", """{"appStartType":"NOTIFICATION","friendId":2}""")
        // Friend id 2 needs no paired user, because this test only looks for the back control and
        // then checks that the activity finishes.
        val activity = StartCommand.launch(start, 2)
        composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { "back" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Idling once lets the back click's work run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the back arrow leaves the start route", activity.isFinishing)
    }

    /**
     * Collects every ViewRootForTest under a view, depth first, since the decor may hold more than
     * one Compose root.
     */
    private fun composeRoots(view: android.view.View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Unmerged nodes are read, so each Text node's string appears on its own.
     */
    private fun texts(root: ViewRootForTest): List<String> =
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
}
