package unnamed

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.utils.network.BaseUrls
import kotlin.concurrent.thread
import com.dalsaren.worldroid.utils.network.bean.chum.FriendInfo
import com.dalsaren.worldroid.utils.network.bean.chum.UserInfo
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** Test helper for the chum tests: the stub server, users made through the app, and waiting. */
object ChumTestSupport {
    fun start(): StubServer {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // Each stub server numbers users and messages from the start: the local tables start empty too
        thread { (ResourceDatabase.lazyCodec.value as ResourceDatabase).clearAllTables() }.join()
        return StubServer.startForApp()
    }

    fun stop(server: StubServer) {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
        UserInfoSync.userInfoState.value = null
    }

    /** A new user, made the way the app makes one when none is stored; that user is then signed in. */
    fun newUser(): UserInfo = runBlocking {
        UserInfoSync.userInfoState.value = null
        UserInfoSync.fetchNicknameWithRetry()
        UserInfoSync.userInfoState.value!!
    }

    fun signIn(user: UserInfo) {
        UserInfoSync.userInfoState.value = user
    }

    /** A view model as a screen gets it; clear the store when done. */
    inline fun <reified T : ViewModel> viewModel(store: ViewModelStore): T =
        ViewModelProvider.create(store, ViewModelProvider.NewInstanceFactory())[T::class]

    /** The signed-in user enters a pairing code on the friends screen. */
    fun pairWith(user: UserInfo, code: String) = runBlocking {
        signIn(user)
        val store = ViewModelStore()
        FriendActionSuspendLambda(code, viewModel<AddFriendViewModel>(store), 1).invoke(this)
        store.clear()
    }

    fun UserInfo.asFriend() = FriendInfo(userId, identityCode, nickname, avatar)

    /** Runs the main looper until check holds (the view models' work ends on it). */
    fun <T> await(get: () -> T, check: (T) -> Boolean): T {
        shadowOf(Looper.getMainLooper()).idle()
        var value = get()
        idleMainUntil(15_000) { value = get(); check(value) }
        return value
    }
}
