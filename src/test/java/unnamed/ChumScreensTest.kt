package unnamed

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.utils.network.bean.chum.resp.FriendsResp
import com.dalsaren.worldroid.utils.network.bean.cutout.resp.CommonResp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubServer
import unnamed.ChumTestSupport.await
import unnamed.ChumTestSupport.newUser
import unnamed.ChumTestSupport.pairWith
import unnamed.ChumTestSupport.signIn

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ChumScreensTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ChumTestSupport.start()
    }

    @After
    fun tearDown() = ChumTestSupport.stop(server)

    @Test
    fun theProfileScreenSavesTheNicknameOnTheServer() {
        val alice = newUser()
        val bob = newUser()
        pairWith(bob, alice.identityCode)
        signIn(alice)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { InfoScreen.show(rememberNavController()) }
        shadowOf(Looper.getMainLooper()).idle()
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        val nodes = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        nodes.first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Alice"))
        shadowOf(Looper.getMainLooper()).idle()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == activity.getString(android.R.string.ok) } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals("Alice", await({ UserInfoSync.userInfoFlow.value?.nickname }) { it == "Alice" })
        // Bob's friend list, from the server, shows the new name
        signIn(bob)
        val friends = runBlocking { NetworkHolder.service.getFriendsInfo() as CommonResp<*> }.data as FriendsResp
        assertEquals(listOf("Alice"), friends.contents!!.map { it.nickname })
    }
}
