package com.dalsaren.worldroid.receiver

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer
import unnamed.ChumTestSupport
import unnamed.ChumTestSupport.await
import unnamed.ChumTestSupport.newUser
import unnamed.ChumTestSupport.pairWith
import unnamed.ChumTestSupport.signIn
import unnamed.FriendManager
import unnamed.MessageRecord
import unnamed.MessageRepository
import unnamed.TestWork

/** A chat-picture widget's chat-picture place shows its friend's newest message whose picture is fetched (the refresh stores the chat data). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatPictureWidgetRenderTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ChumTestSupport.start()
        TestWork.init(context)
    }

    @After
    fun tearDown() {
        ChumTestSupport.stop(server)
    }

    @Test
    fun aChatPictureWidgetShowsItsFriendsNewestFetchedMessage() {
        val alice = newUser()
        val bob = newUser()
        pairWith(bob, alice.identityCode)
        signIn(bob)
        runBlocking {
            FriendManager.fetchFriends {}
            val now = System.currentTimeMillis()
            MessageRepository.dao.insert(MessageRecord(7, alice.userId, bob.userId, 0, """{"text":"hello bob"}""", now - 60_000, "chum/${alice.userId}/p.png"))
            MessageRepository.dao.insert(MessageRecord(8, alice.userId, bob.userId, 0, """{"imageURLString":"https://media.example/q.png"}""", now, null))
            MessageRepository.dao.insert(MessageRecord(9, bob.userId, alice.userId, 0, """{"imageURLString":"https://media.example/r.png"}""", now, null))
        }
        await({ runBlocking { FriendManager.friendDao().getAll() } }) { it.any { f -> f.userId == alice.userId } }

        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"chatPictureAttachment","size":{"x":150,"y":40},"content":{"background":"#FF00FF00","backgroundHeight":"30",
                "backgroundAlignment":"leading","textConfig":{"textColor":"#FFFF0000","fontSize":"24","paddingX":"6"}}}]""",
            widgetType = "chatPicture",
            customize = """{"friendId":${alice.userId}}""",
        )

        val text = TestWidgets.awaitBitmaps(context, 7).single()
        val inked = (0 until text.height).sumOf { y -> (0 until text.width).count { x -> text.getPixel(x, y).let { it and 0xFFFFFF == 0xFF0000 && it ushr 24 >= 0x80 } } }
        assertTrue("the message's text is drawn in the place's colour", inked > 20)
    }
}
