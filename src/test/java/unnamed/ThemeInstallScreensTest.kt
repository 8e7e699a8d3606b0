package unnamed

import android.app.WallpaperManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ShortcutManager
import com.dalsaren.worldroid.activity.ThemeIconProxyActivity
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ThemeContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The install screen's jobs, through the ShortcutPinViewModel it drives. */
@RunWith(RobolectricTestRunner::class)
class ThemeInstallScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private val pack = GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), 7101, null, "Pastel icons", false, "icon", 0, null,
        "https://cdn.app.example/catalog/pack/7001_icons.zip", emptyList())

    @Before
    fun setUp() {
        AppContextHolder.application = app
        server = StubServer.startForApp()
        for (pkg in listOf("com.example.notes", "com.android.chrome")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; name = pkg }
            })
        }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
        BillingManager.initState.value = SubscriptionState.Init
    }

    private fun theme(more: String?) = ThemeContent(7001, null, "Pastel", listOf(7101), null, null, false, 0, null, null, null, emptyList(), null, null, more)

    /** Loads the pack's icons and ticks the ones with an installed app. */
    private fun loaded(more: String?): ShortcutPinViewModel {
        val viewModel = ShortcutPinViewModel()
        awaitWithMainLooper { viewModel.loadInstallIcons(theme(more), pack) }
        viewModel.themeIconsFlow.value.forEachIndexed { index, icon ->
            if ((icon as ThemeIconContent).data.appInfo != null) WidgetSelectionUpdater(viewModel, index, 0).invoke(true)
        }
        idleMainUntil { viewModel.iconSelectionFlow.value.hasSelected }
        return viewModel
    }

    private fun shortcuts() = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts

    private fun pinnedPackages() = shortcuts().map { it.intent!!.getStringExtra("target_package") }.sorted()

    @Test
    fun installingTheSelectedIconsPinsAShortcutForEachAndMarksTheIconsStep() {
        val viewModel = loaded(more = null)
        var paywall: String? = null

        viewModel.installSelectedIcons(7001) { paywall = it }
        viewModel.pinNextShortcut() // back from the first pin prompt
        viewModel.pinNextShortcut() // back from the second: the queue is empty

        assertEquals(null, paywall)
        assertEquals(listOf("com.android.chrome", "com.example.notes"), pinnedPackages())
        // Each icon opens its app through the proxy (ThemeIconProxyActivityTest)
        assertTrue(shortcuts().all { it.intent!!.component!!.className == ThemeIconProxyActivity::class.java.name })
        assertTrue(viewModel.sortFlow.value.icons)
    }

    @Test
    fun anUnpaidUserOverTheThemesIconLockIsSentToThePaywallAndNothingIsPinned() {
        val viewModel = loaded(more = """{"iconlock_switch":true,"iconlock_num":1}""")
        assertTrue(viewModel.iconSelectionFlow.value.needPay)
        var paywall: String? = null

        viewModel.installSelectedIcons(7001) { paywall = it }

        assertTrue(paywall!!.startsWith("subscribe/"))
        assertEquals("7001", Gson().fromJson(paywall!!.removePrefix("subscribe/"), FirstNotStartRequest::class.java).resourceId)
        assertEquals(emptyList<String>(), pinnedPackages())

        // A subscriber installs over the lock.
        BillingManager.initState.value = SubscriptionState.InSubscribe
        viewModel.installSelectedIcons(7001) { paywall = "again" }
        viewModel.pinNextShortcut()
        viewModel.pinNextShortcut()
        assertEquals(listOf("com.android.chrome", "com.example.notes"), pinnedPackages())
    }

    private fun wallpaper(pay: Boolean) = GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), 7201, null, "Pastel sky", pay, "wallpaper", 0, null,
        "https://cdn.app.example/catalog/img/7001.png", emptyList())

    private fun params(pay: Boolean) = com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams(theme(null), listOf(wallpaper(pay)), null, emptyList())

    @Test
    fun installingSetsTheThemesWallpaperOnTheHomeAndLockScreen() {
        val viewModel = ShortcutPinViewModel()
        val params = params(pay = false)
        awaitWithMainLooper { viewModel.loadInstallWallpaper(params.wallpaperList) }
        var paywall: String? = null

        awaitWithMainLooper { viewModel.installTheme(app, params) { paywall = it } }

        assertEquals(null, paywall)
        assertTrue(viewModel.sortFlow.value.wallpaper)
        val manager = shadowOf(WallpaperManager.getInstance(app))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_SYSTEM))
        assertNotNull(manager.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun aPayWallpaperSendsAnUnpaidUserToThePaywallAndIsNotSet() {
        val viewModel = ShortcutPinViewModel()
        val params = params(pay = true)
        awaitWithMainLooper { viewModel.loadInstallWallpaper(params.wallpaperList) }
        var paywall: String? = null

        awaitWithMainLooper { viewModel.installTheme(app, params) { paywall = it } }

        assertTrue(paywall!!.startsWith("subscribe/"))
        assertFalse(viewModel.sortFlow.value.wallpaper)
    }

    @Test
    fun installingSavesTheThemesPayWidgetToMyWidgetsOnlyForASubscriber() {
        val widget = GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), 7301, """{"widget_type":"small"}""", "Pastel clock", true, "widget", 0,
            null, "https://cdn.app.example/catalog/pack/7001_widget.zip", emptyList())
        val params = com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams(theme(null), emptyList(), null, listOf(widget))
        val viewModel = ShortcutPinViewModel()
        awaitWithMainLooper { ThemeWidgetLoader(params.widgetList, viewModel)() }
        assertEquals(1, viewModel.widgetsFlow.value.size)
        assertTrue(viewModel.widgetSelectionFlow.value.needPay)
        val saved = { kotlinx.coroutines.runBlocking { com.dalsaren.worldroid.db.resource.ResourceDatabase.get().savedWidgetDao.getAll() } }
        var paywall: String? = null

        awaitWithMainLooper { viewModel.installTheme(app, params) { paywall = it } }
        assertTrue(paywall!!.startsWith("subscribe/"))
        assertEquals(emptyList<SavedWidgetEntity>(), saved())

        BillingManager.initState.value = SubscriptionState.InSubscribe
        awaitWithMainLooper { viewModel.installTheme(app, params) { paywall = "again" } }
        val widgetSaved = saved().single()
        assertEquals("Pastel clock", widgetSaved.resourceName)
        assertEquals("small", widgetSaved.sizeType)
        assertTrue(viewModel.sortFlow.value.widgets)
    }
}
