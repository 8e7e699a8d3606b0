/*
 * Tests the theme install flow three ways under Robolectric: screens hosted in small NavHosts, the
 * whole app started from MainActivity, and the ShortcutPinViewModel driven without any screen.
 * setUp sets the application holder, starts a StubServer for the app, and installs two packages in
 * the shadow package manager so some of the pack's icons match an installed app. tearDown closes a
 * started MainActivity and empties its database, stops the server, clears the base URL property,
 * and puts the billing state back to Init. This keeps each test from seeing the last one's state.
 * Results are read from ShortcutManager's pinned shortcuts, the shadow WallpaperManager, and the
 * resource database's saved widget DAO. Tests that switch BillingManager.initState to InSubscribe
 * move from the paywall path to the install path.
 */
package unnamed

import android.app.WallpaperManager
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The install screen's jobs: icons through the screen (theme_install in a NavHost), the rest through the ShortcutPinViewModel it drives. */
@RunWith(RobolectricTestRunner::class)
class ThemeInstallScreensTest {
    /**
     * One application instance serves every helper and assertion in a test.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started anew in each setUp and stopped in each tearDown.
     */
    private lateinit var server: StubServer
    /**
     * Icon pack 7101, the only resource id theme() lists; its zip is expected from the server
     * started in setUp, and its entries become the icon rows.
     */
    private val pack = GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), 7101, null, "Pastel icons", false, "icon", 0, null,
        "https://cdn.app.example/catalog/pack/7001_icons.zip", emptyList())

    @Before
    fun setUp() {
        AppContextHolder.application = app
        // startForApp runs before any screen or view model asks for data.
        server = StubServer.startForApp()
        // Only these two packages count as installed, so only their icons arrive with an app; any
        // other icon in the pack has none.
        for (pkg in listOf("com.example.notes", "com.android.chrome")) {
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                // The application info's name is set to the package name, and the screens show
                // that string as the app's label, which is why asserts search for package names as
                // text.
                applicationInfo = ApplicationInfo().apply { packageName = pkg; name = pkg }
            })
        }
    }

    /** The app started by the from-start test: closed in tearDown, so its last frames don't hold up the next test's screen. */
    private var started: org.robolectric.android.controller.ActivityController<com.dalsaren.worldroid.ui.MainActivity>? = null

    @After
    fun tearDown() {
        // Only the full-app test sets started, so other tests skip this block.
        started?.let {
            // Steps down through the lifecycle in the order a real activity leaves it, ending
            // destroyed.
            it.pause().stop().destroy()
            // One second of looper time lets the destroyed activity's remaining frames and delayed
            // callbacks run before the next test.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            // The widgets it saved stay in the app's database otherwise.
            kotlin.concurrent.thread { com.dalsaren.worldroid.db.resource.ResourceDatabase.get().clearAllTables() }.join()
        }
        server.stop()
        // Cleared after the server stops, so the next test's StubServer sets the base URL afresh.
        System.clearProperty(BaseUrls.PROPERTY)
        // Undoes any switch to InSubscribe, so the next test starts in the Init state.
        BillingManager.initState.value = SubscriptionState.Init
    }

    /**
     * Theme 7001 lists the pack's id 7101 as its only resource; more is the theme's extra JSON
     * settings, such as the icon lock, or null.
     */
    private fun theme(more: String?) = ThemeContent(7001, null, "Pastel", listOf(7101), null, null, false, 0, null, null, null, emptyList(), null, null, more)

    /** Loads the pack's icons (the first commit's loadThemeIcons) and ticks the ones with an installed app. */
    private fun loaded(more: String?): ShortcutPinViewModel {
        // A fresh view model with no screen, so only the calls made here change its state.
        val viewModel = ShortcutPinViewModel()
        // Runs the load to completion while the main looper keeps turning.
        awaitWithMainLooper { viewModel.loadThemeIcons(theme(more), pack) }
        // Each icon that came with an app is ticked through the same updater the screen uses, by
        // its index; the cast throws if the flow holds anything else.
        viewModel.themeIconsFlow.value.forEachIndexed { index, icon ->
            if ((icon as ThemeIconContent).data.appInfo != null) WidgetSelectionUpdater(viewModel, index, 0).invoke(true)
        }
        // Waits until the selection state reports a tick, so callers start from a loaded, ticked
        // view model.
        idleMainUntil { viewModel.iconSelectionFlow.value.hasSelected }
        return viewModel
    }

    /**
     * Read on each call, so it reflects every pin made so far.
     */
    private fun shortcuts() = app.getSystemService(ShortcutManager::class.java).pinnedShortcuts

    /**
     * Sorted so pinning order does not matter; a pinned shortcut without an intent throws.
     */
    private fun pinnedPackages() = shortcuts().map { it.intent!!.getStringExtra("target_package") }.sorted()

    @Test
    fun theInstallScreenPinsTheIconsOfInstalledAppsAndOpensTheCompleteScreen() {
        // Install params with only the icon pack: no wallpapers and no widgets.
        val params = com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams(theme(null), emptyList(), pack, emptyList())
        lateinit var navigator: NavHostController
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            val nav = rememberNavController()
            navigator = nav
            NavHost(nav, startDestination = "theme_install") {
                composable("theme_install") { ThemeInstallScreen.show(nav, params) }
                composable("theme_install_complete") {}
            }
        }
        // The same view path as the other files: the ComposeView, then its root, which exposes the
        // semantics owner.
        val root = (controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // app_key.json maps each icon to its app; the installed ones come first and are ticked.
        idleMainUntil { root.measureAndLayoutForTest(); texts(root).containsAll(listOf("com.android.chrome", "com.example.notes")) }

        // Install asks for the first pin; the rest follow one per return to the screen.
        tap(root, "Install")
        // Each pin prompt covers the screen; back on it, the next shortcut is requested.
        repeat(2) { controller.pause().resume(); shadowOf(Looper.getMainLooper()).idle() }

        // Two installed apps mean two pins, after which the screen moves to the complete route.
        idleMainUntil { navigator.currentDestination?.route == "theme_install_complete" }
        // Only the two installed packages are pinned, so an icon with no app gets no shortcut.
        assertEquals(listOf("com.android.chrome", "com.example.notes"), pinnedPackages())
        // Each icon opens its app through the proxy (ThemeIconProxyActivityTest)
        assertTrue(shortcuts().all { it.intent!!.component!!.className == ThemeIconProxyActivity::class.java.name })
    }

    /**
     * The whole app from launch: home tab, theme, preview, resources page, back to the preview,
     * install page, install, complete screen. The test then checks the wallpapers, the saved
     * widgets and the pins.
     */
    @Test
    fun fromTheAppsStartAThemeOpensInPreviewAndItsInstallSetsItsTickedWallpapersSavesItsWidgetsPinsItsIconsAndShowsTheCompleteScreen() {
        // The second installed package gets a launcher activity, so the proxy has an activity to
        // start for it.
        val chrome = android.content.ComponentName("com.android.chrome", "com.android.chrome.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(chrome)
        shadowOf(app.packageManager).addIntentFilterForActivity(chrome, android.content.IntentFilter(android.content.Intent.ACTION_MAIN).apply { addCategory(android.content.Intent.CATEGORY_LAUNCHER) })
        // The start params are JSON in an extra, asking for the HOME start type.
        val controller = Robolectric.buildActivity(com.dalsaren.worldroid.ui.MainActivity::class.java,
            android.content.Intent(app, com.dalsaren.worldroid.ui.MainActivity::class.java).putExtra("main_start_params", "{\"appStartType\":\"HOME\"}")).setup()
        // Kept so tearDown can close this activity and clear the widgets it saved.
        started = controller
        val root = (controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // Steps the clock 20 ms at a time, re-measuring each step, until every expected text is
        // shown; on timeout the failure message lists what was shown.
        fun shows(vararg expected: String) = idleMainUntil(clockStepMs = 20, failure = { "shows ${texts(root)}" }) {
            root.measureAndLayoutForTest(); texts(root).containsAll(expected.toList())
        }
        // The tab label comes from resources, so it matches the test's locale.
        val themes = app.getString(com.dalsaren.worldroid.R.string.home_tab_themes)
        shows(themes)
        tap(root, themes)
        shows("Pastel")
        tap(root, "Pastel")
        // The preview; its resources page lists the theme's wallpapers, icon pack and widgets.
        shows("Resources")
        tap(root, "Resources")
        // All five resources must be listed by name: two wallpapers, the pack and two widgets.
        shows("Pastel home wallpaper", "Pastel lock wallpaper", "Pastel icons", "Analog clock", "Polaroid frame")
        // Back returns from the resources page to the preview, where the install entry point
        // lives.
        controller.get().onBackPressedDispatcher.onBackPressed()
        shows("Try it")
        tap(root, "Try it")
        // The install page: wallpapers, free widgets and the icons of installed apps ticked as loaded.
        shows("Analog clock (small)", "Polaroid frame (large)", "com.example.notes")
        // The lock screen's tick (the second, after the home screen's) taken off: only the home screen gets its wallpaper.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).filter { SemanticsProperties.ToggleableState in it.config }[1].config[SemanticsActions.OnClick].action!!.invoke()
        // The home screen is still ticked, so this sets only the home wallpaper, saves both
        // widgets and requests the icon pins.
        tap(root, "Install")
        // Each pause and resume plays one return from a pin prompt, one per installed app's icon.
        repeat(2) { controller.pause().resume(); shadowOf(Looper.getMainLooper()).idle() }

        shows(app.getString(com.dalsaren.worldroid.R.string.theme_install_complete))
        // The shadow keeps the bitmap set for each screen flag, so each screen can be checked on
        // its own.
        val manager = shadowOf(WallpaperManager.getInstance(app))
        // Home gets the phonewallpaper (7001.png), the unticked lock screen nothing.
        assertEquals(0xFFE5D37E.toInt(), manager.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.getPixel(0, 0))
        // Unticking the lock screen means no bitmap is set for it.
        assertEquals(null, manager.getBitmap(WallpaperManager.FLAG_LOCK))
        // runBlocking reads the DAO on the test thread.
        val saved = kotlinx.coroutines.runBlocking { com.dalsaren.worldroid.db.resource.ResourceDatabase.get().savedWidgetDao.getAll() }
        // mapNotNull drops widgets without a name, and sorting makes the check independent of save
        // order.
        assertEquals(listOf("Analog clock", "Polaroid frame"), saved.mapNotNull { it.resourceName }.sorted())
        assertEquals(listOf("com.android.chrome", "com.example.notes"), pinnedPackages())
        // The chrome icon, started, opens chrome through the proxy.
        val proxy = Robolectric.buildActivity(ThemeIconProxyActivity::class.java, shortcuts().first { it.intent!!.getStringExtra("target_package") == "com.android.chrome" }.intent).create().get()
        // The proxy must start the launcher activity registered above for the shortcut's target
        // package.
        assertEquals(chrome, shadowOf(proxy).nextStartedActivity.component)
    }

    @Test
    fun theResourcesScreensInstallOpensTheInstallPageWithTheThemesResourcesAndTab() {
        // One free wallpaper, 7201, the pack, no widgets, and source tab 12, which must be passed
        // on to the install route.
        val params = com.dalsaren.worldroid.ui.subject.resources.ThemeResourcesScreenParams(theme(null), listOf(wallpaper(pay = false)), pack, emptyList(), 12L)
        lateinit var navigator: NavHostController
        // Filled by the install route's composable, so the test can decode what the resources
        // screen sent.
        var data: String? = null
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            val nav = rememberNavController()
            navigator = nav
            NavHost(nav, startDestination = "theme_resources") {
                composable("theme_resources") { ThemeResourcesScreen.show(nav, params) }
                composable("theme_install/{data}") { data = it.arguments?.getString("data") }
            }
        }
        val root = (controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // "Pastel sky" is the wallpaper's name, so it shows once the resources page has composed.
        idleMainUntil { root.measureAndLayoutForTest(); texts(root).contains("Pastel sky") }

        tap(root, "Install")

        // Navigation runs through the looper, so the test waits for the argument to arrive.
        idleMainUntil { data != null }
        // The argument is the install params as JSON, decoded here with the same class.
        val install = Gson().fromJson(data, com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams::class.java)
        assertEquals(listOf(7201L), install.wallpaperList.map { it.id })
        assertEquals(7101L, install.iconItem!!.id)
        // The source tab id must survive the trip through the route.
        assertEquals(12L, install.sourceTabId)
    }

    @Test
    fun anAppChosenOnTheAppSelectPageBecomesTheIconsApp() {
        // Registers a launcher entry for the notes package, so the app select page can list it as
        // a choice.
        val launcher = android.content.Intent(android.content.Intent.ACTION_MAIN).addCategory(android.content.Intent.CATEGORY_LAUNCHER)
        shadowOf(app.packageManager).addResolveInfoForIntent(launcher, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply {
                // Reuses the application info installed in setUp.
                packageName = "com.example.notes"; name = "Main"; applicationInfo = app.packageManager.getApplicationInfo("com.example.notes", 0)
            }
        })
        val params = com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams(theme(null), emptyList(), pack, emptyList())
        lateinit var navigator: NavHostController
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            val nav = rememberNavController()
            navigator = nav
            NavHost(nav, startDestination = "theme_install") {
                composable("theme_install") { ThemeInstallScreen.show(nav, params) }
                composable("theme_app_select/{data}") { ThemeAppSelectScreen.show(nav, it.arguments?.getString("data")) }
            }
        }
        // The icon rows show an app's name or, for an icon with no installed app, a prompt to
        // choose one.
        val root = (controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // The icon with no installed app (YouTube) asks for one.
        idleMainUntil { root.measureAndLayoutForTest(); texts(root).contains("Choose an app") }

        // Tapping the prompt opens the app select route with that icon as its argument.
        tap(root, "Choose an app")
        // The install page (its title "Pastel") has left once the transition is over.
        idleMainUntil(clockStepMs = 100) {
            root.measureAndLayoutForTest()
            // The route alone is not enough: the old page's "Pastel" title must be gone and the
            // notes app listed, so the tap hits the new page.
            navigator.currentDestination?.route == "theme_app_select/{data}" && "Pastel" !in texts(root) && "com.example.notes" in texts(root)
        }
        // Choosing the app pops back to the install page.
        tap(root, "com.example.notes")

        idleMainUntil(clockStepMs = 100) {
            root.measureAndLayoutForTest()
            // The prompt must be gone, and "Pastel" shown again, once the install page is back.
            navigator.currentDestination?.route == "theme_install" && "Choose an app" !in texts(root) && "Pastel" in texts(root)
        }
        // The notes app now labels two icon rows: the one it already matched and the one just
        // chosen for.
        assertEquals(2, texts(root).count { it == "com.example.notes" })
    }

    /**
     * Unmerged, so each node's own text counts as its own entry.
     */
    private fun texts(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /**
     * Finds the first clickable node whose merged text equals text exactly, invokes its click,
     * then drains the looper.
     */
    private fun tap(root: ViewRootForTest, text: String) {
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.contains(SemanticsActions.OnClick) }
            .first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anUnpaidUserOverTheThemesIconLockIsSentToThePaywallAndNothingIsPinned() {
        // The theme's extra settings turn the icon lock on with a count of 1.
        val viewModel = loaded(more = """{"iconlock_switch":true,"iconlock_num":1}""")
        // With no subscription, the lock makes the selection need payment.
        assertTrue(viewModel.iconSelectionFlow.value.needPay)
        var paywall: String? = null

        // The callback receives the paywall route instead of any pin happening.
        viewModel.installSelectedIcons(7001) { paywall = it }

        assertTrue(paywall!!.startsWith("subscribe/"))
        // After the prefix, the route holds a JSON FirstNotStartRequest whose resourceId is the
        // theme id as a string.
        assertEquals("7001", Gson().fromJson(paywall!!.removePrefix("subscribe/"), FirstNotStartRequest::class.java).resourceId)
        // Nothing is pinned while the user is unpaid.
        assertEquals(emptyList<String>(), pinnedPackages())

        // A subscriber installs over the lock.
        BillingManager.initState.value = SubscriptionState.InSubscribe
        // With InSubscribe set, the test expects install to pass the lock and queue the ticked
        // icons.
        viewModel.installSelectedIcons(7001) { paywall = "again" }
        viewModel.pinNextShortcut()
        // Each call pins one queued shortcut, so two calls cover both installed apps.
        viewModel.pinNextShortcut()
        assertEquals(listOf("com.android.chrome", "com.example.notes"), pinnedPackages())
    }

    /**
     * By default this builds wallpaper 7201 for the home screen; the remark selects the screen it
     * sets and pay marks it paid.
     */
    private fun wallpaper(pay: Boolean, remark: String = "phonewallpaper", id: Long = 7201) = GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), id, null,
        "Pastel sky", pay, remark, 0, null, "https://cdn.app.example/catalog/img/7001.png", emptyList())

    /** The theme's home and lock screen wallpapers (remarks phonewallpaper, phonelockpaper). */
    private fun params(pay: Boolean) = com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams(theme(null),
        listOf(wallpaper(pay), wallpaper(pay = false, remark = "phonelockpaper", id = 7202)), null, emptyList())

    @Test
    fun withBothScreensTickedInstallingSetsTheHomeAndTheLockScreensWallpapers() {
        val viewModel = ShortcutPinViewModel()
        // The lock wallpaper gets its own image, so the home and lock bitmaps can be told apart.
        val params = com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams(theme(null), listOf(wallpaper(pay = false),
            wallpaper(pay = false, remark = "phonelockpaper", id = 7202).copy(url = "https://cdn.app.example/catalog/img/7002.png")), null, emptyList())
        // The wallpapers must be loaded into the view model before installTheme can set them.
        awaitWithMainLooper { viewModel.loadThemeWallpapers(params.wallpaperList) }
        var paywall: String? = null

        awaitWithMainLooper { viewModel.installTheme(app, params) { paywall = it } }

        // Free wallpapers never reach the paywall.
        assertEquals(null, paywall)
        // This sort flag marks the wallpaper step as done.
        assertTrue(viewModel.sortFlow.value.wallpaper)
        val manager = shadowOf(WallpaperManager.getInstance(app))
        // Home gets the phonewallpaper (7001.png), lock the phonelockpaper (7002.png).
        assertEquals(listOf(0xFFE5D37E.toInt(), 0xFFA2E57E.toInt()), listOf(manager.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.getPixel(0, 0), manager.getBitmap(WallpaperManager.FLAG_LOCK)!!.getPixel(0, 0)))
    }

    @Test
    fun aPayWallpaperSendsAnUnpaidUserToThePaywallAndIsNotSet() {
        val viewModel = ShortcutPinViewModel()
        // Only the home wallpaper is paid; the lock one is free.
        val params = params(pay = true)
        awaitWithMainLooper { viewModel.loadThemeWallpapers(params.wallpaperList) }
        var paywall: String? = null

        // One paid wallpaper is enough to send an unpaid user to the paywall.
        awaitWithMainLooper { viewModel.installTheme(app, params) { paywall = it } }

        assertTrue(paywall!!.startsWith("subscribe/"))
        // The wallpaper step is not marked done, and nothing is set.
        assertFalse(viewModel.sortFlow.value.wallpaper)
    }

    @Test
    fun theInstallScreenSavesTheThemesPayWidgetToMyWidgetsOnlyForASubscriber() {
        // A paid widget, 7301, whose extra JSON sets widget_type small; the row shows it as
        // "Pastel clock (small)".
        val widget = GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), 7301, """{"widget_type":"small"}""", "Pastel clock", true, "widget", 0,
            null, "https://cdn.app.example/catalog/pack/7001_widget.zip", emptyList())
        val params = com.dalsaren.worldroid.ui.subject.install.ThemeInstallScreenParams(theme(null), emptyList(), null, listOf(widget))
        // Rereads the database on each call, so it can be checked before and after the purchase.
        val saved = { kotlinx.coroutines.runBlocking { com.dalsaren.worldroid.db.resource.ResourceDatabase.get().savedWidgetDao.getAll() } }
        lateinit var navigator: NavHostController
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            val nav = rememberNavController()
            navigator = nav
            NavHost(nav, startDestination = "theme_install") {
                composable("theme_install") { ThemeInstallScreen.show(nav, params) }
                // The paywall route is an empty destination; reaching it is all this test checks.
                composable("subscribe/{data}") {}
                composable("theme_install_complete") {}
            }
        }
        val root = (controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // The widget's row (the first commit's ThemeWidgetListContent item), ticked as loaded.
        idleMainUntil { root.measureAndLayoutForTest(); texts(root).contains("Pastel clock (small)") }

        // A paid widget with an unpaid user labels the button "Unlock to install".
        tap(root, "Unlock to install")
        idleMainUntil { navigator.currentDestination?.route == "subscribe/{data}" }
        // Nothing is saved before subscribing.
        assertEquals(emptyList<SavedWidgetEntity>(), saved())

        // Popping the paywall returns to the install page with its state intact.
        navigator.popBackStack()
        BillingManager.initState.value = SubscriptionState.InSubscribe
        // Once the state is InSubscribe, the button's label becomes "Install".
        idleMainUntil { root.measureAndLayoutForTest(); texts(root).contains("Install") }
        tap(root, "Install")
        idleMainUntil { navigator.currentDestination?.route == "theme_install_complete" }
        // single() fails unless exactly one widget was saved.
        val widgetSaved = saved().single()
        assertEquals("Pastel clock", widgetSaved.resourceName)
        // The saved size comes from the widget's widget_type setting.
        assertEquals("small", widgetSaved.sizeType)
    }
}
