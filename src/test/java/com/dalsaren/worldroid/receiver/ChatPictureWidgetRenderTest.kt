/*
 * Creates two users on the stub server, pairs them and signs in as bob, so alice is bob's friend
 * with stored messages. It then pins a chatPicture widget for her under widget id 7. The first
 * test counts the place's red text pixels. The second draws the editor's preview of the same place
 * in a ComponentActivity and compares its text ink with the widget's, by width-to-height ratio and
 * by the colour that leads at each end.
 */
package com.dalsaren.worldroid.receiver

import android.graphics.Bitmap
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.dalsaren.worldroid.widget.entity.widget.component.ComponentChatPictureAttachmentEntity
import com.dalsaren.worldroid.widget.entity.widget.other.Point
import com.dalsaren.worldroid.widget.entity.widget.other.Size
import com.dalsaren.worldroid.widget.entity.widget.place.ChatPictureAttachmentPlaceEntity
import com.dalsaren.worldroid.work.WidgetRefreshWorker
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
import unnamed.WidgetUtils3
import unnamed.shot

/** A chat-picture widget's chat-picture place shows its friend's newest message whose picture is fetched (the refresh stores the chat data), and the editor's preview draws its text as the widget does. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatPictureWidgetRenderTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // The server from ChumTestSupport.start is kept so tearDown can stop it after each test.
        server = ChumTestSupport.start()
        TestWork.init(context)
    }

    @After
    fun tearDown() {
        ChumTestSupport.stop(server)
    }

    /** The signed-in user's friend, who sent "hello bob" with a fetched picture (then two pictures not yet fetched, one each way); the friend's user id. */
    private fun friendWhoSentHelloBob(): Int {
        val alice = newUser()
        val bob = newUser()
        // bob pairs using alice's identity code and only then signs in, so the friend fetch below
        // runs as bob.
        pairWith(bob, alice.identityCode)
        signIn(bob)
        runBlocking {
            FriendManager.fetchFriends {}
            val now = System.currentTimeMillis()
            MessageRepository.dao.insert(MessageRecord(7, alice.userId, bob.userId, 0, """{"text":"hello bob"}""", now - 60_000, "chum/${alice.userId}/p.png"))
            // The null last field, where message 7 has its picture path, is what leaves this newer
            // message unfetched.
            MessageRepository.dao.insert(MessageRecord(8, alice.userId, bob.userId, 0, """{"imageURLString":"https://media.example/q.png"}""", now, null))
            MessageRepository.dao.insert(MessageRecord(9, bob.userId, alice.userId, 0, """{"imageURLString":"https://media.example/r.png"}""", now, null))
        }
        // Polls the friend table until alice's row is there, so the widget's refresh can find her
        // once pinned.
        await({ runBlocking { FriendManager.friendDao().getAll() } }) { it.any { f -> f.userId == alice.userId } }
        return alice.userId
    }

    @Test
    fun aChatPictureWidgetShowsItsFriendsNewestFetchedMessage() {
        val friend = friendWhoSentHelloBob()
        TestWidgets.pinSavedWidget(
            context,
            """[{"type":"chatPictureAttachment","size":{"x":150,"y":40},"content":{"background":"#FF00FF00","backgroundHeight":"30",
                "backgroundAlignment":"leading","textConfig":{"textColor":"#FFFF0000","fontSize":"24","paddingX":"6"}}}]""",
            widgetType = "chatPicture",
            customize = """{"friendId":$friend}""",
        )

        val text = TestWidgets.awaitBitmaps(context, 7).single()
        // A pixel counts when its colour part is exactly 0xFF0000 and its alpha is at least 0x80,
        // meaning the red text is drawn at least half opaque. More than 20 such pixels pass.
        val inked = (0 until text.height).sumOf { y -> (0 until text.width).count { x -> text.getPixel(x, y).let { it and 0xFFFFFF == 0xFF0000 && it ushr 24 >= 0x80 } } }
        assertTrue("the message's text is drawn in the place's colour", inked > 20)
    }

    @Test
    fun theEditorsPreviewDrawsThePlacesTextInTheWidgetsColoursAndFont() {
        val friend = friendWhoSentHelloBob()
        // Two text colours and no font named
        val content = """{"backgroundAlignment":"leading","textConfig":{"textColor":"#FFFF0000,#FF0000FF","fontSize":"24","paddingX":"6"}}"""
        // The arguments here go by position: the layout JSON, then the widget type, then the
        // customize JSON.
        TestWidgets.pinSavedWidget(context, """[{"type":"chatPictureAttachment","size":{"x":150,"y":40},"content":$content}]""", "chatPicture", """{"friendId":$friend}""")
        val widget = TestWidgets.awaitBitmaps(context, 7).single()
        // The editor's preview of the same place with the friend's chat data, as the editor gives it when the friend is picked
        val place = ChatPictureAttachmentPlaceEntity(1, Point(0.0, 0.0), Size(150.0, 40.0), Size(150.0, 40.0), Gson().fromJson(content, ComponentChatPictureAttachmentEntity::class.java))
        place.updateChumEntity(runBlocking { WidgetRefreshWorker.loadChumEntity(friend) })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { WidgetUtils3.chatPictureAttachmentPlace(place, place.size, 2.0) }
        // Idling the main looper lets the composition run and lay out before the shot.
        shadowOf(Looper.getMainLooper()).idle()
        val preview = shot(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // The text's ink: its width to its height (the font's shape, at any scale), and its colour at each end (red to blue across the place)
        fun ink(drawn: Bitmap): Pair<Double, List<Boolean>> {
            // Keeps every pixel at least half opaque with its x, y and colour; an empty result
            // makes the minOf and maxOf below throw.
            val at = (0 until drawn.width).flatMap { x -> (0 until drawn.height).map { y -> Triple(x, y, drawn.getPixel(x, y)) } }.filter { it.third ushr 24 >= 0x80 }
            val (left, right) = at.minOf { it.first } to at.maxOf { it.first }
            // A strip counts as redder when its pixels' red channels sum higher than their blue
            // channels.
            fun redder(xs: IntRange) = at.filter { it.first in xs }.let { end -> end.sumOf { (it.third shr 16) and 0xFF } > end.sumOf { it.third and 0xFF } }
            // For ink spanning x 10 to 69 and y 5 to 24 the shape is 60 / 20 = 3.0; each end is a
            // three-column strip at the ink's left or right edge.
            return (right - left + 1.0) / (at.maxOf { it.second } - at.minOf { it.second } + 1) to listOf(redder(left..left + 2), redder(right - 2..right))
        }
        val (widgetShape, widgetEnds) = ink(widget)
        val (previewShape, previewEnds) = ink(preview)
        // Red at the left end and not at the right shows that the two text colours run left to
        // right.
        assertEquals(listOf(true, false), widgetEnds)
        assertEquals("the preview's text runs from red to blue as the widget's", widgetEnds, previewEnds)
        // The ratio may differ by 6 percent of the widget's, so a widget shape of 3.0 allows 2.82
        // to 3.18.
        assertEquals("the preview's text is in the widget's font", widgetShape, previewShape, widgetShape * 0.06)
    }
}
