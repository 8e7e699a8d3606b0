/*
 * Runs GeniusModulesJob against the stub server, then checks what GeniusResourceRepo serves
 * afterwards. The basic modules for 421 and "贴纸" must be a single module holding the stickers
 * "Star" and "Heart" in that order. The first value of eventFlowView must contain
 * ModuleType.STICKER.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.BaseUrls
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
class GeniusModulesJobTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Test
    fun theStartsFetchKeepsTheCatalogsStickersForTheStickerScreen() {
        awaitWithMainLooper { GeniusModulesJob().invoke(this) }

        // single() fails unless exactly one module comes back.
        val stickers = awaitWithMainLooper { GeniusResourceRepo.getBasicModules(421, "贴纸") }
        assertEquals(listOf("Star", "Heart"), stickers.single().resources.map { it.name })
        assertTrue(ModuleType.STICKER in awaitWithMainLooper { GeniusResourceRepo.eventFlowView.first() })
    }
}
