/*
 * Runs loadRemoteConfig twice against the stub server. The first run must fill AdConfigCache and
 * write the raw sections to the subscription and ad data stores. The second run must ask only for
 * some section types, which the stub's RemoteConfig handler records. The app context is pointed at
 * the Robolectric application first, and the base URL system property is cleared once the stub
 * stops.
 */
package unnamed

import com.dalsaren.worldroid.ui.splash.entity.SubKzConfig
import com.dalsaren.worldroid.utils.network.BaseUrls
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer
import stubs.handlers.RemoteConfig

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RemoteConfigLoaderTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        // Set before loading, since the loader's stores are reached through the application
        // context.
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Test
    fun configIsFetchedDecryptedAndStoredThenOnlyMissingSectionsAreAskedFor() = runBlocking {
        // The first call runs against empty stores.
        loadRemoteConfig("req-1")

        assertEquals(SubKzConfig(true, 3, 2), AdConfigCache.subKzConfig)
        assertEquals("com.dalsaren.worldroid.weeklytrial", AdConfigCache.subConfigList.single().style.single().sub_id1)
        assertEquals(1202L, AdConfigCache.getRule("wallpaper")?.placementId)
        assertTrue(AdConfigCache.loadedState.value)
        // Each stored section is checked by a substring of its raw text.
        val stored = AppContextProvider.get().remoteSubConfigStore.data.first()
        assertTrue(stored[SUB_CONFIGURE_KEY]!!.contains("first_start"))
        assertTrue(stored[HOLIDAY_CONFIGURE_KEY]!!.contains("guo_qing"))
        assertTrue(AppContextProvider.get().remoteAdConfigStore.data.first()[AD_FIRST_DAY_CONFIGURE_KEY]!!.contains("firstday"))

        loadRemoteConfig("req-2")
        // requestedTypes keeps one comma-joined entry per call. The second asks for sub_kz,
        // holiday_configure and ads_loyal_configure, leaving out the sections already stored.
        assertEquals(
            listOf("sub_kz,sub_configure,keyword_jump_configure,holiday_configure,ads_firstday_configure", "sub_kz,holiday_configure,ads_loyal_configure"),
            server.handler(RemoteConfig::class.java).requestedTypes,
        )
    }
}
