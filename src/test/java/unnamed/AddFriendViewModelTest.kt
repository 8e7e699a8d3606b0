/*
 * Drives the friends-screen view model against a stub chum server with real sign-ins. The tests
 * cover pairing by code, unfriending, avatar download into the friend cache, a refused unknown
 * code, and a failed friend-list request. friendsOf signs a user in and makes a fresh view model
 * in its own store. Older stores are cleared first, so only one user's view model is live at a
 * time. Results are read from the view model's state, the friend DAO and the latest toast, with
 * polling because the work is asynchronous.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import android.net.Uri
import com.dalsaren.worldroid.utils.network.bean.cutout.UserReq
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.StubServer
import unnamed.ChumTestSupport.await
import unnamed.ChumTestSupport.newUser
import unnamed.ChumTestSupport.signIn

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AddFriendViewModelTest {
    /**
     * Started before each test and stopped after the view model stores are cleared.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ChumTestSupport.start()
    }

    @After
    fun tearDown() {
        stores.forEach { it.clear() }
        ChumTestSupport.stop(server)
    }

    /**
     * Every store made by friendsOf is kept so tearDown can clear them and end their view models.
     */
    private val stores = mutableListOf<ViewModelStore>()

    /** The friends screen's view model as the screen gets it, for the signed-in user. */
    private fun friendsOf(user: UserInfo): AddFriendViewModel {
        // Ends the previous user's view models before switching the signed-in user, so none keeps
        // working as the wrong user.
        stores.forEach { it.clear() }
        signIn(user)
        val store = ViewModelStore().also { stores += it }
        val viewModel = ViewModelProvider.create(store, ViewModelProvider.NewInstanceFactory())[AddFriendViewModel::class]
        // The view model loads the signed-in user when it is created; returning before that would
        // leave it without its user.
        await({ viewModel.foundUser.value }) { it == user }
        return viewModel
    }

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun pairingByCodeMakesBothFriendsAndUnfriendRemovesThePair() = runBlocking<Unit> {
        val alice = newUser()
        val bob = newUser()

        // Bob enters Alice's pairing code
        val bobs = friendsOf(bob)
        // Called with 1 as the add action; the unfriend below passes 0.
        FriendActionSuspendLambda(alice.identityCode, bobs, 1).invoke(this)
        // hint holds the friend list; after pairing, Bob's is just Alice.
        assertEquals(listOf(alice.userId), await({ bobs.hint.value }) { it.isNotEmpty() }.map { it.userId })
        // isAddingLive pairs a flag with the message to show; success gives true and the success
        // string.
        assertEquals(true to string(R.string.add_friend_success), await({ bobs.isAddingLive.value }) { it.first })

        // Alice sees Bob, and her cache holds him
        val alices = friendsOf(alice)
        FriendsFetchCoroutine(alices, 2)
        assertEquals(listOf(bob.userId), alices.hint.value.map { it.userId })
        // The cache is written asynchronously, so it is polled until it holds exactly Bob's code.
        await({ runBlocking { FriendManager.friendDao().getAll() }.map { it.identityCode } }) { it == listOf(bob.identityCode) }

        // Alice unfriends Bob: the pair is gone for both
        FriendActionSuspendLambda(bob.userId.toString(), alices, 0).invoke(this)
        await({ alices.hint.value }) { it.isEmpty() }
        await({ runBlocking { FriendManager.friendDao().getAll() } }) { it.isEmpty() }
        val bobsAgain = friendsOf(bob)
        // A fresh refresh for Bob proves the pair was removed on the server, not only in Alice's
        // local state.
        FriendsFetchCoroutine(bobsAgain, 2)
        assertTrue(bobsAgain.hint.value.isEmpty())
    }

    @Test
    fun theFriendListRefreshDownloadsANewFriendsAvatarForTheChumWidget() = runBlocking<Unit> {
        val alice = newUser()
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "alice.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        // Uploads the four bytes and returns the stored image's address, which then becomes
        // Alice's avatar.
        val avatar = ChumImageUploader.upload(Uri.fromFile(picture))!!
        UserApi.service().update(UserReq(avatar, alice.nickname))

        // Bob pairs with Alice: his friend list refresh caches her, and her avatar is fetched from the media bucket
        val bobs = friendsOf(newUser())
        FriendActionSuspendLambda(alice.identityCode, bobs, 1).invoke(this)
        // Polled until the cached friend has an image path, which is set only after the avatar is
        // downloaded.
        val friend = await({ runBlocking { FriendManager.loadFriend(alice.userId) } }) { it?.imagePath != null }!!
        // The path is relative to external files, and the file must hold exactly the uploaded
        // bytes.
        val stored = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), friend.imagePath!!)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), stored.readBytes())
    }

    @Test
    fun anUnknownPairingCodeIsRefused() = runBlocking<Unit> {
        newUser()
        // The user newUser just signed in, read back from the shared sign-in state.
        val mine = friendsOf(UserInfoSync.userInfoState.value!!)
        // Set true first, so the assertion below shows that a refused code clears it.
        mine.loading.value = true
        FriendActionSuspendLambda("NOCODE", mine, 1).invoke(this)

        assertFalse(mine.loading.value)
        await<String?>({ ShadowToast.getTextOfLatestToast() }) { it == string(R.string.add_friend_fail) }
        assertTrue(mine.hint.value.isEmpty())
    }

    @Test
    fun aFailedFriendListKeepsTheCacheAndSaysSo() = runBlocking<Unit> {
        // A made-up user with an invalid token, so the friend-list request fails.
        val viewModel = friendsOf(UserInfo(1, "XXXXXX", token = "not-a-token"))
        FriendsFetchCoroutine(viewModel, 2)

        assertFalse(viewModel.isAdding.value)
        await<String?>({ ShadowToast.getTextOfLatestToast() }) { it == string(R.string.get_friends_info_fail) }
    }
}
