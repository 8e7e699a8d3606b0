/*
 * Robolectric tests of the chat history over the stub server, with users made and paired through
 * ChumTestSupport. In the first test Alice's ChumShareViewModel sends a picture already put on the
 * stub server. Bob's MessageSyncManager stores that message and downloads its image, and
 * ChatHistoryViewModel then shows it. The second test writes MessageRecords straight into the DAO,
 * which checks how the history marks dates and content types. historyOf signs a user in and waits
 * for the view model to report that user before calling loadMessages.
 */
package unnamed

import android.graphics.Bitmap
import androidx.lifecycle.ViewModelStore
import com.dalsaren.worldroid.ui.chum.entity.MessageContent
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.ChumTestSupport.asFriend
import unnamed.ChumTestSupport.await
import unnamed.ChumTestSupport.newUser
import unnamed.ChumTestSupport.pairWith
import unnamed.ChumTestSupport.signIn
import unnamed.ChumTestSupport.viewModel
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChatHistoryViewModelTest {
    private lateinit var server: StubServer
    /**
     * One store for every view model a test makes; tearDown clears it.
     */
    private val store = ViewModelStore()

    @Before
    fun setUp() {
        server = ChumTestSupport.start()
    }

    @After
    fun tearDown() {
        // Clears the view models before the stub server stops and the signed-in user is reset.
        store.clear()
        ChumTestSupport.stop(server)
    }

    /** A picture in the chum's object store, as ImageUploadUtil's upload leaves it. */
    private fun uploadedPicture(): String {
        // Encodes a 4×4 bitmap as PNG bytes.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val url = server.url() + "/media-bucket-example.oss.example/image/android/2025-01-01/p1.png"
        // The PUT stores the bytes on the stub server; the response is only closed, and the URL is
        // what the message carries.
        OkHttpClient().newCall(Request.Builder().url(url).put(png.toByteArray().toRequestBody("image/png".toMediaType())).build()).execute().close()
        return url
    }

    private fun historyOf(user: com.dalsaren.worldroid.utils.network.bean.chum.UserInfo, other: com.dalsaren.worldroid.utils.network.bean.chum.UserInfo) = runBlocking {
        signIn(user)
        val history = viewModel<ChatHistoryViewModel>(store)
        // Runs the main looper until the view model's user is the one just signed in.
        await({ history.userInfoState.value }) { it == user }
        history.loadMessages(other)
        history.historyState.value
    }

    @Test
    fun aPhotoWithACaptionSentByOneShowsInTheOthersHistory() = runBlocking<Unit> {
        val alice = newUser()
        val bob = newUser()
        // pairWith signs Bob in, and Bob enters Alice's identity code.
        pairWith(bob, alice.identityCode)
        val picture = uploadedPicture()

        // Alice shares the picture with a caption from the photograph screen
        signIn(alice)
        val share = viewModel<ChumShareViewModel>(store)
        share._caption.value = "Look!"
        sendMomentPushJob(1, share, picture, alice, bob.asFriend())
        assertEquals(true to true, share.sendResult.value)

        // Bob's sync fetches it and its picture
        signIn(bob)
        MessageSyncManager.syncConversation(bob.userId, alice.userId) {}
        val stored = MessageRepository.dao.getMessages(alice.userId, bob.userId).single()
        // imagePath is relative to externalDir; the file existing means the sync downloaded the
        // picture.
        assertTrue(File(MessageSyncManager.externalDir, stored.imagePath!!).exists())

        val shown = historyOf(bob, alice).single()
        assertEquals(alice.userId, shown.userInfo.userId)
        assertEquals(MessageContent(picture, "Look!"), shown.messageContent)
        assertEquals(1, shown.messageContentType)
    }

    @Test
    fun aDateIsShownOnceMoreThanHalfAnHourPassedSinceTheLastShownOne() = runBlocking<Unit> {
        val me = newUser()
        val other = newUser()
        val t = 1_700_000_000_000L
        fun message(id: Long, minutes: Long, content: String) =
            MessageRecord(id, other.userId, me.userId, 0, content, t + minutes * 60_000, null)
        MessageRepository.dao.insertAll(
            listOf(
                message(101, 0, """{"text":"hi"}"""),
                message(102, 20, """{"sendDate":1.7E9}"""),
                message(103, 40, """{"sendTime":1.7E9}"""),
                message(104, 51, "not json"),
            ),
        )

        val shown = historyOf(me, other)
        // A date is shown when more than 30 minutes have passed since the last shown one, not
        // since the previous message: 0 is shown; 20 (20 after 0) is not; 40 (40 after 0) is; 51
        // (11 after 40) is not.
        assertEquals(listOf(true, false, true, false), shown.map { it.showTime })
        // The expected type follows the content's shape: "text" gives 1, "sendDate" 2, "sendTime"
        // 3, and non-JSON 0.
        assertEquals(listOf(1, 2, 3, 0), shown.map { it.messageContentType })
        assertEquals(setOf(other.userId), shown.map { it.userInfo.userId }.toSet())
    }
}
