/*
 * Checks that UserInfoSync, when it has no user, creates one through the stub server and stores it
 * so it can be loaded again from the local store. ChumTestSupport starts and stops that server
 * around each test.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UserInfoSyncTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ChumTestSupport.start()
    }

    @After
    fun tearDown() = ChumTestSupport.stop(server)

    @Test
    fun aMissingUserIsMadeOnTheServerWithAPairingCodeAndStored() = runBlocking {
        // An empty state is the condition handleMissingUser acts on.
        UserInfoSync.userInfoState.value = null
        UserInfoSync.handleMissingUser()

        val user = UserInfoSync.userInfoState.value!!
        // The pairing code is six characters long.
        assertEquals(6, user.identityCode.length)
        assertEquals("Chum", user.nickname)
        assertNotNull(user.token)
        // Read back from the local config store, as after a restart
        UserInfoSync.userInfoState.value = null
        assertEquals(user, UserInfoSync.loadCachedUserInfo())
        // The cached token comes from the same stored user.
        assertEquals(user.token, UserInfoSync.getToken2())
    }
}
