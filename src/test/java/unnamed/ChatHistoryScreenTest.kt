package unnamed

import android.content.Intent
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
import stubs.StubServer
import unnamed.ChumTestSupport.asFriend
import unnamed.ChumTestSupport.await
import unnamed.ChumTestSupport.newUser
import unnamed.ChumTestSupport.pairWith
import unnamed.ChumTestSupport.signIn
import unnamed.ChumTestSupport.viewModel
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChatHistoryScreenTest {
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
    fun theHistoryShowsTheMessagesOfTheRoutesFriendAndATapShowsThePictureBig() {
        val alice = newUser()
        val bob = newUser()
        pairWith(bob, alice.identityCode)
        signIn(bob)
        runBlocking {
            FriendManager.fetchFriends {}
            MessageRepository.dao.insert(MessageRecord(7, alice.userId, bob.userId, 0, """{"imageURLString":"https://media.example/p.png","text":"hello bob"}""", System.currentTimeMillis(), null))
        }
        await({ runBlocking { FriendManager.friendDao().getAll() } }) { it.any { f -> f.userId == alice.userId } }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ChatHistoryScreen.show(rememberNavController(), ChatHistoryRoute(alice.userId), null) }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest

        idleMainUntil(clockStepMs = 20, failure = { "the history shows ${texts(root)}" }) {
            root.measureAndLayoutForTest()
            texts(root).contains("hello bob")
        }
        val picture = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { "picture" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
        picture.config[SemanticsActions.OnClick].action!!.invoke()
        idleMainUntil(clockStepMs = 20, failure = { "no big picture" }) {
            root.measureAndLayoutForTest()
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
                .any { "big picture" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
        }
    }

    @Test
    fun aNotificationStartOpensTheHistoryOfItsFriendWithTheFriendsNewMessage() {
        val alice = newUser()
        val bob = newUser()
        pairWith(bob, alice.identityCode)
        // Alice sends a picture with a caption; Bob's phone holds no message, only the server does
        signIn(alice)
        val store = ViewModelStore()
        val share = viewModel<ChumShareViewModel>(store).apply { _caption.value = "see you" }
        runBlocking { sendMomentPushJob(1, share, "https://media.example/p.png", alice, bob.asFriend()) }
        store.clear()
        thread { (ResourceDatabase.lazyCodec.value as ResourceDatabase).clearAllTables() }.join()
        signIn(bob)
        runBlocking { FriendManager.fetchFriends {} }
        await({ runBlocking { FriendManager.friendDao().getAll() } }) { it.any { f -> f.userId == alice.userId } }

        val start = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("main_start_params", """{"appStartType":"NOTIFICATION","friendId":${alice.userId}}""")
        val activity = StartCommand.launch(start, 2)
        idleMainUntil(clockStepMs = 20, failure = { "the start shows ${StartCommand.texts(activity.window.decorView)}" }) {
            composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            "see you" in StartCommand.texts(activity.window.decorView)
        }
    }

    @Test
    fun fromANotificationsStartTheHistorysBackArrowLeavesThePage() {
        val start = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("main_start_params", """{"appStartType":"NOTIFICATION","friendId":2}""")
        val activity = StartCommand.launch(start, 2)
        composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { "back" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the back arrow leaves the start route", activity.isFinishing)
    }

    private fun composeRoots(view: android.view.View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(root: ViewRootForTest): List<String> =
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
}
