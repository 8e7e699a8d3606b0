/*
 * Checks that polling picks up a friend's new message. A second user pairs with the first user's
 * identity code. The first user, signed in, sends a moment push through a ChumShareViewModel to
 * the second as a friend. The second user signs in and polls with MessageSyncManager until
 * MessageRepository holds one message for the pair.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.ChumTestSupport.asFriend
import unnamed.ChumTestSupport.newUser
import unnamed.ChumTestSupport.pairWith
import unnamed.ChumTestSupport.signIn
import unnamed.ChumTestSupport.viewModel

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MessageSyncManagerTest {
    private lateinit var server: StubServer
    /**
     * Owns the view models made with viewModel(store); tearDown clears it.
     */
    private val store = ViewModelStore()

    @Before
    fun setUp() {
        server = ChumTestSupport.start()
    }

    @After
    fun tearDown() {
        store.clear()
        ChumTestSupport.stop(server)
    }

    @Test
    fun thePollFindsAFriendsNewMessageAndSyncsThatConversation() = runBlocking<Unit> {
        val alice = newUser()
        val bob = newUser()
        pairWith(bob, alice.identityCode)
        signIn(alice)
        sendMomentPushJob(0, viewModel<ChumShareViewModel>(store), "https://media-bucket-example.oss.example/a.png", alice, bob.asFriend())

        signIn(bob)
        // launch returns a job, which is cancelled in finally so the poll does not outlive the
        // test.
        val poll = MessageSyncManager.launch { MessageSyncManager.pollNewMessages(bob.userId) }
        try {
            // The DAO read suspends, so each check blocks briefly; the wait is allowed 30 seconds.
            idleMainUntil(30_000) { runBlocking { MessageRepository.dao.getMessages(alice.userId, bob.userId).size } == 1 }
        } finally {
            poll.cancel()
        }
    }
}
