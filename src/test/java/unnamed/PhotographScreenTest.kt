/*
 * Drives the photograph-sharing screen under Robolectric against a stub server. Each test pairs
 * two fresh users and signs one of them in. It hosts the screen in a small NavHost and hands it a
 * cropped picture through the saved state of the photograph back-stack entry. Assertions read the
 * ChumShareViewModel scoped to that entry and the Compose semantics tree. openWithCroppedPicture
 * must run before tapSend or any use of share, because it sets both lateinit fields. Internet
 * reachability is faked with shadowed connectivity capabilities. The last test instead launches
 * the whole app from widget-style start parameters and checks that leaving finishes the activity.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.StartCommand
import com.dalsaren.worldroid.ui.MainActivity
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.StubServer
import unnamed.ChumTestSupport.await
import unnamed.ChumTestSupport.newUser
import unnamed.ChumTestSupport.pairWith
import unnamed.ChumTestSupport.signIn

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PhotographScreenTest {
    /**
     * Started before each test and stopped after it, so every test talks to its own stub instance.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ChumTestSupport.start()
        // Each test starts with the internet capability present, so the send's connectivity check
        // passes unless a test turns it off later.
        network(online = true)
    }

    @After
    fun tearDown() {
        ChumTestSupport.stop(server)
    }

    /** The device's network: with or without internet (the send checks it first). */
    private fun network(online: Boolean) {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A new capabilities object is built on every call, so going offline registers an empty
        // set rather than editing the one registered before.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Registered against the active network, which is the network whose capabilities a
        // connectivity check reads.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * The Compose root of the screen opened by openWithCroppedPicture; tapSend and the caption
     * lookups search its semantics nodes.
     */
    private lateinit var root: ViewRootForTest
    /**
     * The view model held by the photograph entry's own store, so it is the same instance that
     * entry's screen gets.
     */
    private lateinit var share: ChumShareViewModel

    /** Alice, paired with Bob, opens Bob's photograph screen (or [route]'s) and a crop screen hands her a picture. */
    private fun openWithCroppedPicture(alice: UserInfo, bob: UserInfo, route: PhotographRoute = PhotographRoute(bob.userId)) {
        // Bob pairs with Alice's identity code before Alice signs in. The friend list is then
        // fetched and the local table polled until Bob is stored, so the screen's friend data
        // already holds him.
        pairWith(bob, alice.identityCode)
        signIn(alice)
        runBlocking { FriendManager.fetchFriends {} }
        // await re-runs the DAO query until Bob's row is present; the callback passed to
        // fetchFriends does nothing.
        await({ runBlocking { FriendManager.friendDao().getAll() } }) { it.any { f -> f.userId == bob.userId } }

        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            // "chum_photograph" is the start destination. "crop" has empty content and exists only
            // so there is an entry to navigate to and pop back from.
            NavHost(nav, "chum_photograph") {
                composable("chum_photograph") { PhotographScreen.showPhotographScreen(nav, route, currentComposer, 0) }
                composable("crop") {}
            }
        }
        // The content view's first child is the ComposeView, and its first child is the
        // ViewRootForTest whose semantics the test reads.
        root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // Fetched while the photograph entry is current. Asking after navigating to crop would
        // scope the view model to the wrong entry.
        share = ViewModelProvider(nav.currentBackStackEntry!!)[ChumShareViewModel::class.java]
        // PhotographRoute() carries no userId, so nothing is preselected and this wait is skipped.
        if (route.userId != null) waitFor(share, "the route's friend selected") { share.selectedFriend.value != null }

        // A crop screen hands the cut picture back (as the editor's crop screen does)
        val picture = File(activity.cacheDir, "cut.png")
        // An 8 by 8 ARGB bitmap written as a PNG gives the screen a real, decodable image file.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        nav.navigate("crop")
        // Idling lets the crop entry be created, so previousBackStackEntry is the photograph entry
        // when the key is written.
        shadowOf(Looper.getMainLooper()).idle()
        // The URI is written into the photograph entry's saved state while crop is on top, and
        // popping back returns the screen to that state.
        nav.previousBackStackEntry!!.savedStateHandle["crop_temp_bitmap_uri"] = Uri.fromFile(picture).toString()
        nav.popBackStack()
        // capturedUri becoming non-null shows the screen picked the picture up from the saved
        // state.
        waitFor(share, "the cropped picture taken") { share.capturedUri.value != null }
        // Layout is forced on every poll because the caption field appears only after the picture
        // is taken. A node with SetText is the editable caption.
        idleMainUntil(failure = { "no caption field" }) {
            root.measureAndLayoutForTest()
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).any { it.config.contains(SemanticsActions.SetText) }
        }
    }

    /** The send button is the 72 dp one (the largest picture button once a picture is there). */
    private fun tapSend() {
        // Merged clickable nodes without plain or editable text are the icon buttons. maxBy keeps
        // the widest one; for buttons 48 and 72 wide it returns the 72 one, and it throws if no
        // node is left.
        val send = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.Text) && !it.config.contains(SemanticsProperties.EditableText) }
            .maxBy { it.size.width }
        // The click action is invoked directly, and idling the main looper runs the resulting
        // state changes before any assertion.
        send.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCroppedPictureWithACaptionIsUploadedAndSentToTheRoutesFriend() {
        val alice = newUser()
        val bob = newUser()
        openWithCroppedPicture(alice, bob)

        // The caption is typed on the text page
        val texts = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
        // The placeholder's presence shows the caption is still empty before typing.
        assertTrue("the empty caption's placeholder: $texts", "Add a message" in texts)
        // SetText on the first editable node types into the caption, the same node
        // openWithCroppedPicture waited for.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Hi Bob"))
        // filterState is where the view model keeps the caption text.
        waitFor(share, "the caption typed") { share.filterState.value == "Hi Bob" }

        tapSend()

        // sendResult is a pair; a successful send is expected to leave it as true to true.
        waitFor(share, "the picture sent") { share.sendResult.value == (true to true) }
        // single() fails unless exactly one message is stored from Alice to Bob.
        val sent = runBlocking { MessageRepository.dao.getMessages(alice.userId, bob.userId) }.single()
        // The stored content must carry both the caption and the path prefix of the uploaded
        // image.
        assertTrue(sent.content, sent.content.contains("Hi Bob") && sent.content.contains("media-bucket-example.oss.example/image/android/"))
    }

    @Test
    fun withNoNetworkTheSendIsRefusedWithTheShareFailedToast() {
        val alice = newUser()
        val bob = newUser()
        openWithCroppedPicture(alice, bob)
        // Going offline only after the screen has loaded, so only the send runs without the
        // internet capability.
        network(online = false)

        tapSend()

        // The expected toast text comes from the app's resources, so it matches whatever the
        // string resolves to.
        val failed = RuntimeEnvironment.getApplication().getString(com.dalsaren.worldroid.R.string.chum_share_failed)
        // toastState pairs a shown flag with the message.
        waitFor(share, "the share-failed toast") { share.toastState.value == (true to failed) }
        // A refused send must leave sending false, sendResult false to false and no message
        // stored.
        assertFalse(share.sending.value as Boolean)
        assertEquals(false to false, share.sendResult.value)
        assertTrue(runBlocking { MessageRepository.dao.getMessages(alice.userId, bob.userId) }.isEmpty())
    }

    @Test
    fun aSendWithNoFriendAsksForOneInTheFriendPickerAndTakesThePickedFriend() {
        val alice = newUser()
        val bob = newUser()
        // With no friend in the route, the send cannot pick a recipient, so it opens the picker
        // instead.
        openWithCroppedPicture(alice, bob, PhotographRoute())

        tapSend()

        // The picker is a dialog, so its nodes come from the dialog's root rather than from root.
        idleMainUntil(failure = { "no friend picker" }) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = latestDialogRoot()!!
        // Finds a clickable merged node whose text equals the given string exactly; tap invokes it
        // and idles the main looper.
        fun node(text: String) = picker.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } && node.config.contains(SemanticsActions.OnClick) }
        fun tap(text: String) = node(text)!!.config[SemanticsActions.OnClick].action!!.invoke().also { shadowOf(Looper.getMainLooper()).idle() }
        // Bob's row can appear after the dialog shows, so the test polls for it before tapping.
        idleMainUntil(failure = { "the friend not listed" }) { node(bob.nickname!!) != null }
        tap(bob.nickname!!)
        tap("OK")
        // Ticking Bob and confirming with OK must select him and hide the picker.
        waitFor(share, "the picked friend") { (share.selectedFriend.value as FriendInfo?)?.userId == bob.userId && share.friendPickerVisible.value == false }
    }

    @Test
    fun aFriendTickedThenCancelledIsNotPickedWhenThePickerOpensAgain() {
        val alice = newUser()
        val bob = newUser()
        openWithCroppedPicture(alice, bob, PhotographRoute())
        // Unlike the previous test, the dialog root is looked up on every call, so after the
        // picker reopens the helpers search the new dialog.
        fun node(text: String) = latestDialogRoot()!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .firstOrNull { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } && node.config.contains(SemanticsActions.OnClick) }
        fun tap(text: String) = node(text)!!.config[SemanticsActions.OnClick].action!!.invoke().also { shadowOf(Looper.getMainLooper()).idle() }

        tapSend()
        idleMainUntil(failure = { "the friend not listed" }) { ShadowDialog.getLatestDialog()?.isShowing == true && node(bob.nickname!!) != null }
        tap(bob.nickname!!)
        // Cancel after ticking must close the picker without selecting anyone.
        tap("Cancel")
        waitFor(share, "the picker closed") { share.friendPickerVisible.value == false }

        tapSend()
        idleMainUntil(failure = { "the friend not listed again" }) { ShadowDialog.getLatestDialog()?.isShowing == true && node(bob.nickname!!) != null }
        // A disabled OK in the reopened picker shows that the earlier tick was not carried over.
        assertTrue("OK has no friend to confirm", node("OK")!!.config.contains(SemanticsProperties.Disabled))
    }

    /** The route is the start's own (NavHost's start destination), so going up relaunches the app at its graph's start and this activity finishes. */
    @Test
    fun fromAChatPictureWidgetsTapTheBackArrowAndSystemBackLeaveThePhotograph() {
        // Each call launches a fresh activity from the same start parameters, so the back arrow
        // and system back are each tried on a new instance.
        fun start() = StartCommand.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("main_start_params", """{"appStartType":"WIDGET","appWidgetId":3,"widgetSkipType":"CHUM_PHOTOGRAPH","friendId":2}"""), 2) as ComponentActivity

        val tapped = start()
        ((tapped.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { "back" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the back arrow leaves the page", tapped.isFinishing)

        val pressed = start()
        // System back goes through the activity's back dispatcher, just as a back key press would.
        pressed.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("system back leaves the page", pressed.isFinishing)
    }

    /**
     * Wraps idleMainUntil with a failure message that dumps the view model's state, so a timeout
     * shows which part stalled.
     */
    private fun waitFor(share: ChumShareViewModel, what: String, condition: () -> Boolean) {
        idleMainUntil(failure = {
            "$what: friends ${share.friendList.value}, friend ${share.selectedFriend.value}, user ${share.userInfo}, " +
                "picture ${share.capturedUri.value}, sending ${share.sending.value}, result ${share.sendResult.value}, toast ${share.toastState.value}"
        }, condition = condition)
    }
}
