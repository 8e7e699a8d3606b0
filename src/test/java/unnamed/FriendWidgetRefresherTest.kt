/*
 * Checks under Robolectric that draining the message-sync queue for a friend redraws the saved
 * widget bound to that friend. Alice first sends Bob a moment push. Bob then pins a widget, binds
 * it to Alice through its customize JSON and changes its config text on disk, so the new text can
 * only appear after a redraw.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.receiver.TestWidgets
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.ChumTestSupport.asFriend
import unnamed.ChumTestSupport.newUser
import unnamed.ChumTestSupport.pairWith
import unnamed.ChumTestSupport.signIn
import unnamed.ChumTestSupport.viewModel

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FriendWidgetRefresherTest {
    private lateinit var server: StubServer
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = ChumTestSupport.start()
        TestWork.init(context)
    }

    @After
    fun tearDown() = ChumTestSupport.stop(server)

    @Test
    fun aFriendsNewMessageRedrawsTheWidgetsTiedToThatFriend() = runBlocking<Unit> {
        val alice = newUser()
        val bob = newUser()
        pairWith(bob, alice.identityCode)
        signIn(alice)
        val store = ViewModelStore()
        // The view model lives in a store of its own, which is cleared on the next line before Bob
        // signs in.
        sendMomentPushJob(0, viewModel<ChumShareViewModel>(store), "https://media-bucket-example.oss.example/image/a.png", alice, bob.asFriend())
        store.clear()

        signIn(bob)
        TestWidgets.pinSavedWidget(context)
        // Waiting for the first render here means the later text change can only come from a fresh
        // draw.
        TestWidgets.awaitTexts(context, 7, "Hello widget")
        val dao = ResourceDatabase.get().savedWidgetDao
        // The same "w1" row is stored again with customize naming Alice's user id, which ties the
        // pinned widget to her.
        dao.insert(dao.getById("w1")!!.apply { customize = """{"friendId":${alice.userId}}""" })
        val config = File(context.getExternalFilesDir(null), "widgets/w1/config.json")
        // Only the file on disk changes; nothing redraws the widget at this point.
        config.writeText(config.readText().replace("Hello widget", "Bye widget"))

        // As the message poll queues a friend with new messages
        MessageSyncManager.pendingUserIds.offer(alice.userId)
        // The drain runs in MessageSyncManager's own scope and keeps going until it is cancelled.
        val drain = MessageSyncManager.launch { MessageSyncManager.drainQueue(bob.userId) }
        try {
            TestWidgets.awaitTexts(context, 7, "Bye widget")
        } finally {
            // Cancelling in finally stops the drain even when the wait above fails.
            drain.cancel()
        }
    }
}
