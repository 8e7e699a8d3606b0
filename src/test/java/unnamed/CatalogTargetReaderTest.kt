package unnamed

import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.utils.network.BaseUrls
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.StubServer

/** The home's catalog target reader (the first commit's MultiSuspendLambda case 0) on the splash's keyword jumps, over the synced stub catalogs. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CatalogTargetReaderTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        awaitWithMainLooper { CatalogSyncer.syncAll() }
    }

    @After
    fun tearDown() {
        CatalogNavigator.target.value = null
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Test
    fun aThemeOrWallpaperJumpOpensItsTabAtTheMenuHoldingItsResourceAndAnUnknownIdNone() {
        val home = com.dalsaren.worldroid.ui.home.HomeScreenViewModel()
        home.viewModelScope.launch(block = CatalogTargetRefresh(home)) // as the home screen runs it
        fun jump(category: JumpCategory, id: Long): List<Any?> {
            CatalogNavigator.target.value = PendingCatalogTarget(category, id)
            idleMainUntil { CatalogNavigator.target.value !is PendingCatalogTarget && home.currentTarget.value == CatalogNavigator.target.value }
            return listOf(home.selectedTab.intValue, home.currentTarget.value)
        }
        assertEquals(listOf(1, ResourceTarget(3702L, 1102L)), jump(JumpCategory.THEME, 1102L))
        assertEquals(listOf(2, NestedResourceTarget(null, 3902L, 1202L)), jump(JumpCategory.WALLPAPER, 1202L))
        // A theme id is no widget menu: nothing is targeted and the tab stays.
        assertEquals(listOf(2, null), jump(JumpCategory.WIDGET, 1102L))
        home.viewModelScope.cancel()
    }
}
