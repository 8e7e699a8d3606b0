/*
 * Runs the moment-push send job against the stub server, with users created, paired and signed in
 * through ChumTestSupport. It then checks the view model's result pair, the message stored locally
 * and the push recorded by the share handler.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer
import stubs.handlers.ChumShareGroup
import unnamed.ChumTestSupport.asFriend
import unnamed.ChumTestSupport.newUser
import unnamed.ChumTestSupport.pairWith
import unnamed.ChumTestSupport.signIn
import unnamed.ChumTestSupport.viewModel

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SendMomentPushJobTest {
    private lateinit var server: StubServer
    /**
     * The store owns the view models, and clearing it in tearDown runs their onCleared before the
     * server stops.
     */
    private val store = ViewModelStore()
    private val picture = "https://media-bucket-example.oss.example/image/android/2025-01-01/p.png"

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
    fun anEmptyCaptionIsLeftOutAndTheFriendGetsAMomentPush() = runBlocking<Unit> {
        val alice = newUser()
        val bob = newUser()
        pairWith(bob, alice.identityCode)
        signIn(alice)
        val share = viewModel<ChumShareViewModel>(store)

        sendMomentPushJob(1, share, picture, alice, bob.asFriend())

        assertEquals(true to true, share.sendResult.value)
        val sent = MessageRepository.dao.getMessages(alice.userId, bob.userId).single()
        // Only the picture URL is stored, and the empty caption gets no key in the content.
        assertEquals("""{"imageURLString":"$picture"}""", sent.content)
        // Pushes are kept per recipient id, and exactly one reached the friend, naming the
        // sender's id.
        val push = server.handler(ChumShareGroup::class.java).pushes[bob.userId]!!.single()
        assertTrue(push, push.contains("\"customTitle\":\"Moment_Push_Title\"") && push.contains("\"userId\":${alice.userId}"))
    }

    @Test
    fun aPhotoForSomeoneWhoIsNoFriendFailsAndIsNotStored() = runBlocking<Unit> {
        val alice = newUser()
        val stranger = newUser()
        signIn(alice)
        val share = viewModel<ChumShareViewModel>(store)

        sendMomentPushJob(0, share, picture, alice, stranger.asFriend())

        // The first value matches the friend case, the second is false, and no message is stored.
        assertEquals(true to false, share.sendResult.value)
        assertTrue(MessageRepository.dao.getMessages(alice.userId, stranger.userId).isEmpty())
    }
}
