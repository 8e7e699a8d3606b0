/*
 * Robolectric tests of the home screen's widget, wallpaper and theme tabs, run against a stub
 * server. The order is fixed: setUp starts the server, installs the application and syncs every
 * catalog, and tearDown undoes this. Each test then builds a tab's view model, or a load or click
 * handler, and runs the main looper until its flows show the expected menus and items. Three cases
 * are covered beyond listing: a failed picture or file download ends on the download_failed toast
 * instead of a preview or detail; native ad rows are inserted into wallpaper rows; and subscribers
 * get no ad rows.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.ads.AdStyle
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import com.google.gson.Gson
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeTabsTest {
    /**
     * One server per test, started in setUp and stopped in tearDown.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // tearDown stops this server and clears BaseUrls.PROPERTY, so no later test inherits its
        // address.
        server = StubServer.startForApp()
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // syncAll runs off the main thread while the main looper is idled, so any work it posts to
        // the main thread still finishes before the tests read catalog data.
        awaitWithMainLooper { CatalogSyncer.syncAll() }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Test
    fun aWidgetTabThemeWhosePictureFailsToDownloadEndsInTheFailureNotItsPreview() {
        val viewModel = CatalogMenuViewModel()
        val theme = Gson().fromJson("""{"id": 7001, "name": "Pastel", "resource_ids": [5001],
            "thumbnail": "https://cdn.app.example/catalog/img/missing.png", "channels": []}""", ThemeContent::class.java)
        // Starting at true means the final check for false shows that the failure path reset the
        // flag.
        viewModel.isSaving.value = true
        // The callback (a null navigator) would fail the load if it were reached.
        awaitWithMainLooper {
            // The continuation is run to completion directly; the theme's thumbnail points at a
            // file the server does not have.
            ThemeLoadContinuation(theme, viewModel, DownloadFailedToast(), ThemePreviewDownloadCallback(this, PreviewTargets.THEME, theme, null, null)).invokeSuspend()
        }
        // Lets the toast and the state change posted to the main thread run before the assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val failed = RuntimeEnvironment.getApplication().getString(com.dalsaren.worldroid.R.string.download_failed)
        // Comparing one list gives a single failure message showing both the toast and the saving
        // flag.
        assertEquals(listOf(failed, false), listOf(ShadowToast.getTextOfLatestToast(), viewModel.isSaving.value))
    }

    @Test
    fun theWallpaperTabListsTheCatalogsMenusAndLoadsTheChosenWallpapers() {
        val viewModel = WallListViewModel()
        // The view model loads on its own; a non-empty item list means the menus are loaded as
        // well.
        idleMainUntil { viewModel.wallItemsFlow.value.isNotEmpty() }
        assertEquals(listOf("Wallpapers", "Live"), viewModel.menuItemsFlow.value.map { it.name })
        assertEquals(listOf("Phone wallpapers", "DIY wallpapers"), viewModel.wallItemsFlow.value.map { it.title })

        // Choosing the first menu starts loading that row's wallpapers; isReady marks the load as
        // done.
        viewModel.selectItem(0)
        idleMainUntil { viewModel.wallItemsFlow.value[0].isReady }
        assertEquals(listOf(9001L, 9002L, 9003L), viewModel.wallItemsFlow.value[0].details.map { (it as DetailItem).detail.theme_detail_id })
    }

    @Test
    fun aWallpaperTabWallpaperWhoseFileFailsToDownloadEndsInTheFailureNotItsDetail() {
        val viewModel = WallListViewModel()
        idleMainUntil { viewModel.wallItemsFlow.value.isNotEmpty() }
        viewModel.selectItem(0)
        idleMainUntil { viewModel.wallItemsFlow.value[0].isReady }
        // The first wallpaper ("phone", 9001), its file missing from the server.
        val detail = (viewModel.wallItemsFlow.value[0].details[0] as DetailItem).detail.copy(download = "https://cdn.app.example/catalog/wall/missing.png")
        // A real activity hosts a NavHost so the tracker has a controller and a detail route it
        // could navigate to.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") {}
                composable("wallpaper_detail/{themeId}/{wallpaperId}/{dynamic}") {}
            }
        }
        // Composes the NavHost so its graph is set before the tracker runs.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // MainScope puts the tracker's work on the main thread, which idleMainUntil below drives.
        WallpaperClickTracker(1201L, MainScope(), nav, viewModel, detail, false).invoke()
        // Waits for whichever comes first, a toast or a route change, so a wrong navigation is
        // caught too.
        idleMainUntil(failure = { "still at ${nav.currentDestination?.route}" }) {
            ShadowToast.getTextOfLatestToast() != null || nav.currentDestination?.route != "home"
        }
        val failed = RuntimeEnvironment.getApplication().getString(com.dalsaren.worldroid.R.string.download_failed)
        assertEquals(listOf(failed, "home"), listOf(ShadowToast.getTextOfLatestToast(), nav.currentDestination?.route))
    }

    @Test
    fun theThemeTabListsTheThemeMenusAndLoadsTheSelectedResourcesThemes() {
        val viewModel = ThemeCatalogViewModel()
        // Waits through the chain of optional values until the first theme of the first menu item
        // has content.
        idleMainUntil { (viewModel.themeState.value as? ThemeLoaded)?.items?.firstOrNull()?.items?.firstOrNull()?.hasContent == true }
        val menus = (viewModel.themeState.value as ThemeLoaded).items
        assertEquals(listOf("Themes", "Control centre"), menus.map { it.name })
        assertEquals(listOf("Icon themes"), menus[0].items.map { it.name })
        assertEquals(listOf("Pastel", "Midnight", "Forest"), menus[0].items[0].themes.map { it.name })
        assertEquals(LaunchState(1101L, true, false, false), viewModel.resolveLaunchState())
    }

    @Test
    fun theWidgetTabListsTheWidgetMenusAndTheFirstMenusWidgets() {
        val viewModel = CatalogMenuViewModel()
        // The first menu's entries load after the sections, so the wait lasts until every group
        // has entries or is a theme launch.
        idleMainUntil { viewModel.sectionsFlow.value.firstOrNull()?.entries?.all { (it as GroupEntry).entries.isNotEmpty() || it.launch.type == "theme" } == true }
        val sections = viewModel.sectionsFlow.value
        assertEquals(listOf("Popular", "New"), sections.map { it.name })
        val clocks = sections[0].entries[0] as GroupEntry
        assertEquals("Clocks", clocks.launch.name)
        assertEquals(listOf(5001L, 5002L, 5003L), clocks.entries.map { it.resource.id })
        assertEquals(MenuState(3501L, true, false, false), viewModel.buildMenuState())
    }

    @Test
    fun wallpaperRowsGetNativeAdRowsWhereTheAdStyleSwitchesThemOnButNotForSubscribers() {
        val viewModel = WallListViewModel()
        idleMainUntil { viewModel.wallItemsFlow.value.isNotEmpty() }
        viewModel.selectItem(0)
        idleMainUntil { viewModel.wallItemsFlow.value[0].isReady }
        val first = viewModel.wallItemsFlow.value[0]
        // Eight copies of the first detail make the row count independent of how many wallpapers
        // the server returns.
        val item = first.withDetails(List(8) { first.details[0] })
        AdStyleManager.currentAdStyle = AdStyle(walllist_switch = true, walllist_type = "1")
        try {
            val rows = viewModel.filterVisibleItems(emptyMap(), listOf(item)).first[0].details
            // Eight wallpapers plus one ad row; the expected slot puts that ad row at index 6.
            assertEquals(9, rows.size)
            assertEquals(SelectionItem(SelectionSlot(AdPlacement.WALL_LIST, 0, 6, "1")), rows[6])
            // The same input for a subscriber yields only the eight wallpaper rows.
            BillingManager.initState.value = SubscriptionState.InSubscribe
            assertEquals(8, viewModel.filterVisibleItems(emptyMap(), listOf(item)).first[0].details.size)
        } finally {
            AdStyleManager.currentAdStyle = null
            BillingManager.initState.value = SubscriptionState.Init
        }
    }
}
