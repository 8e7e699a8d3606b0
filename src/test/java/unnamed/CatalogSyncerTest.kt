/*
 * Runs CatalogSyncer.syncAll against the stub server and checks the three holders it fills:
 * CatalogCache for widgets, ThemeCatalogRepository for themes and CatalogRepository for
 * wallpapers. After a successful load, each holder's CatalogLoadState holds a CatalogDirectory of
 * menus, and a later per-id load fills a separate content map. Syncing must come before any
 * content load, because the content tests take their menu and resource ids from the synced
 * directories. The last test stops the server before syncing, to see every holder end failed
 * rather than stuck loading.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CatalogSyncerTest {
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

    /**
     * The cast is unchecked, so a state whose data is not a directory fails the test with a cast
     * exception instead of an assertion message.
     */
    private fun directory(state: CatalogLoadState) = state.data as CatalogDirectory

    @Test
    fun syncFillsTheThreeCatalogsFromTheirMenuGroupsAndStoresThem() {
        awaitWithMainLooper { CatalogSyncer.syncAll() }

        val widgets = CatalogCache.state.value
        assertFalse(widgets.loading || widgets.failed)
        assertEquals(listOf("Popular", "New"), directory(widgets).menus.map { it.name })
        // The list must match the popular menu's resource ids exactly and in order. Ids 1004 and
        // 1005 are not among them.
        assertEquals(listOf(1001L, 1002L, 1003L, 1006L, 1007L, 1008L, 1009L, 1010L), directory(widgets).menus[0].resources.map { it.id })
        assertEquals(listOf("Themes", "Control centre"), directory(ThemeCatalogRepository.state.value).menus.map { it.name })
        val walls = directory(CatalogRepository.state.value)
        assertEquals(listOf("Wallpapers", "Live"), walls.menus.map { it.name })
        assertEquals(CatalogType.LIVE_PHOTO, walls.menus[1].resources[0].widgetCatalogType)

        // Reading the wallpaper directory back through HomeCatalogStore shows the sync also stored
        // it, not only published it to the flow.
        val stored = awaitWithMainLooper { HomeCatalogStore.readCached(HomeCatalogStore.directoryKey(CacheType.WALLPAPER), CatalogDirectory::class.java) }
        assertEquals(walls, stored)
    }

    @Test
    fun eachCatalogLoadsItsContentInTheResourcesOrder() {
        awaitWithMainLooper { CatalogSyncer.syncAll() }

        val popular = directory(CatalogCache.state.value).menus[0]
        // loadMenu fills CatalogCache.catalog keyed by resource id, which is why ids 1001 and 1003
        // can be looked up afterwards.
        assertEquals(ResultCode.Success, awaitWithMainLooper { CatalogCache.loadMenu(popular) })
        val clocks = CatalogCache.catalog.value.getValue(1001L).data as CatalogContent
        assertEquals(listOf(5001L, 5002L, 5003L), clocks.resources.map { it.id })
        assertEquals(listOf(7001L, 7002L), (CatalogCache.catalog.value.getValue(1003L).data as CatalogContent).themes.map { it.id })

        assertEquals(ResultCode.Success, awaitWithMainLooper { ThemeCatalogRepository.loadContent(1101L) })
        assertEquals(listOf("Pastel", "Midnight", "Forest"), (ThemeCatalogRepository.contentFlow.value.getValue(1101L).data as CatalogContent).themes.map { it.name })

        // Wallpaper content loads through resolveStatus with Manual status and lands in cacheFlow.
        // Its items are read through details, not resources or themes.
        assertEquals(ResultCode.Success, awaitWithMainLooper { CatalogRepository.resolveStatus(1202L, LoadStatus.Manual) })
        val live = CatalogRepository.cacheFlow.value.getValue(1202L).data as CatalogContent
        assertEquals(listOf(9004L, 9005L), live.details.map { it.theme_detail_id })
    }

    @Test
    fun anUnreachableCatalogIsMarkedFailedAndNotLoading() {
        // With the server down every request fails, so each holder must end with failed set and
        // loading cleared.
        server.stop()
        awaitWithMainLooper { CatalogSyncer.syncAll() }

        for (state in listOf(CatalogCache.state.value, ThemeCatalogRepository.state.value, CatalogRepository.state.value)) {
            assertTrue(state.failed)
            assertFalse(state.loading)
        }
    }
}
