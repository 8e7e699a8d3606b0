package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.MainActivity
import com.dalsaren.worldroid.ui.diy.entity.DiyViewState
import com.dalsaren.worldroid.ui.diy.entity.XmlElement
import com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel
import com.dalsaren.worldroid.ui.edit.EditWidgetArgs
import com.dalsaren.worldroid.ui.subject.preview.ThemePreviewScreenParams
import com.google.gson.Gson
import java.io.File
import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.dalsaren.worldroid.utils.network.BaseUrls
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeScreenTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        awaitWithMainLooper { CatalogSyncer.syncAll() }
    }

    @After
    fun tearDown() {
        AttributionRepository.userTypeFlow.value = null
        AttributionRepository.userInfo.value = false to AFUserInfo()
        CatalogNavigator.target.value = null
        UserInfoSync.userInfoState.value = null
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    @Test
    fun homeShowsTheSyncedCatalogsWidgetsThemesAndWallpapers() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") { HomeScreen.show(nav) }
                composable("theme_preview/{data}") {}
                composable("edit_widget/{data}") {}
                composable("wallpaper_detail/{themeId}/{wallpaperId}/{dynamic}") {}
            }
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest

        // The widget tab's page: the menus over the first commit's section rows, widgets drawn by their previews.
        showsAll(root, "Popular", "New", "Analog clock", "Neon clock")
        // A tapped widget's pack downloads and opens in the editor with its widget model.
        tap(root, "Analog clock")
        idleMainUntil(clockStepMs = 20, failure = { "still at ${nav.currentDestination?.route}" }) {
            nav.currentDestination?.route == "edit_widget/{data}"
        }
        val args = Gson().fromJson(nav.currentBackStackEntry!!.arguments!!.getString("data"), EditWidgetArgs::class.java)
        assertEquals(listOf("5001", "Analog clock"), listOf(args.info!!.id, args.info!!.name))
        assertTrue(File(args.info!!.widgets.single(), "config.json").exists())
        // under the app's external files, where its saved widget's pictures and sounds are read
        assertTrue(args.info!!.widgets.single().startsWith(RuntimeEnvironment.getApplication().getExternalFilesDir(null)!!.path + File.separator))
        nav.popBackStack()
        // A theme of the page's theme row loads (its picture and resources) and opens its preview, entered from the widget tab with its section as source tab.
        showsAll(root, "Analog clock")
        scrollDown(root)
        showsAll(root, "Pastel")
        tap(root, "Pastel")
        idleMainUntil(clockStepMs = 20, failure = { "still at ${nav.currentDestination?.route}" }) {
            nav.currentDestination?.route == "theme_preview/{data}"
        }
        assertEquals(listOf("Pastel", EntryType.ENTER_HOME, 1003L, 5), previewParams(nav))
        nav.popBackStack()
        // Another menu's page loads its widgets when it is shown.
        showsAll(root, "New")
        tap(root, "New")
        showsAll(root, "Month calendar")
        tap(root, activity.getString(R.string.home_tab_themes))
        showsAll(root, "Icon themes", "Pastel", "Midnight", "Control centre")
        // A theme tapped in the first commit's theme grid opens its preview.
        tap(root, "Pastel")
        idleMainUntil(clockStepMs = 20, failure = { "still at ${nav.currentDestination?.route}" }) {
            nav.currentDestination?.route == "theme_preview/{data}"
        }
        // Entered from the theme tab, its sub menu (Icon themes) as source tab, with the theme's five resources.
        assertEquals(listOf("Pastel", EntryType.ENTER_THEME, 1101L, 5), previewParams(nav))
        nav.popBackStack()
        showsAll(root, activity.getString(R.string.home_tab_wallpapers))
        tap(root, activity.getString(R.string.home_tab_wallpapers))
        showsAll(root, "Live", "Phone wallpapers", "DIY wallpapers", "phone")
        // A tapped wallpaper's file is fetched, then its detail opens within its catalog resource.
        tap(root, "phone")
        idleMainUntil(clockStepMs = 20, failure = { "still at ${nav.currentDestination?.route}" }) {
            nav.currentDestination?.route == "wallpaper_detail/{themeId}/{wallpaperId}/{dynamic}"
        }
        val detail = nav.currentBackStackEntry!!.arguments!!
        assertEquals(listOf("1201", "9001", "false"), listOf(detail.getString("themeId"), detail.getString("wallpaperId"), detail.getString("dynamic")))
    }

    @Test
    fun fromTheAppsStartTheHomesTabIsItsViewModelsSelectedTab() {
        onHome { activity, root ->
            tap(root, activity.getString(R.string.home_tab_wallpapers))
            showsAll(root, "Phone wallpapers")
            assertEquals(2, entryViewModel<com.dalsaren.worldroid.ui.home.HomeScreenViewModel>(activity).selectedTab.value)
        }
    }

    @Test
    fun fromTheAppsStartAnAttributedFirstLaunchFromThePlayStoreOpensTheThemeTabAtTheControlThemeTargetsMenu() {
        runBlocking {
            DataStores.localConfigStore(RuntimeEnvironment.getApplication()).edit {
                it.remove(DataStores.FIRST_LAUNCH); it.remove(DataStores.POPUP_DISABLED); it[DataStores.INSTALL_SOURCE] = "GooglePlay"
            }
        }
        // The campaign makes the popup's user type true; the Play install source skips the popup for the control-theme target.
        AttributionListener(0L, "uid-1").onConversionDataSuccess(mapOf("af_status" to "Non-organic", "media_source" to "x", "campaign" to "sampleappwebsite_a"))
        onHome { activity, root ->
            // The theme tab at the catalog's control-theme menu 3702 (a control-theme menu wins the target).
            showsAll(root, "Control centre", "Glass panel")
            assertEquals(listOf<Any?>(1, 3702L), listOf(entryViewModel<com.dalsaren.worldroid.ui.home.HomeScreenViewModel>(activity).selectedTab.value,
                entryViewModel<ThemeCatalogViewModel>(activity).selectedMenuId))
            // Another tab's tap drops the target.
            tap(root, activity.getString(R.string.home_tab_widgets))
            assertEquals(null, CatalogNavigator.target.value)
        }
    }

    @Test
    fun fromTheAppsStartAWidgetJumpOpensItsMenuPageOnceSoAnotherPageLeftForARouteIsThereOnReturn() {
        CatalogNavigator.target.value = PendingCatalogTarget(JumpCategory.WIDGET, 3502L) // the splash's keyword jump: the widget rule's menu "New"
        onHome { activity, root ->
            showsAll(root, "Month calendar")
            tap(root, "Popular")
            showsAll(root, "Analog clock")
            tap(root, activity.getString(R.string.home_add_friends))
            showsAll(root, activity.getString(R.string.my_friends))
            activity.onBackPressedDispatcher.onBackPressed()
            repeat(10) { root.measureAndLayoutForTest(); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
            // Home back on the page left, not on the jump's menu.
            assertEquals(listOf(true, false, null), listOf("Analog clock" in texts(root), "Month calendar" in texts(root), CatalogNavigator.target.value))
        }
    }

    @Test
    fun fromTheAppsStartAThemeJumpOpensItsMenuOnceSoAnotherMenuLeftForAThemesPreviewIsThereOnReturn() {
        CatalogNavigator.target.value = PendingCatalogTarget(JumpCategory.THEME, 1102L) // the splash's keyword jump: the theme rule's resource, in menu 3702 Control centre
        onHome { activity, root ->
            showsAll(root, "Glass panel")
            tap(root, "Themes", last = true) // the header's menu, below the tab bar's Themes
            showsAll(root, "Pastel")
            tap(root, "Pastel")
            showsAll(root, "Try it")
            activity.onBackPressedDispatcher.onBackPressed()
            repeat(10) { root.measureAndLayoutForTest(); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) }
            // Home back on the menu left, not on the jump's.
            assertEquals(listOf(true, false, null), listOf("Pastel" in texts(root), "Glass panel" in texts(root), CatalogNavigator.target.value))
        }
    }

    @Test
    fun fromTheAppsStartTheMoreTabsControlCenterRowOpensTheThemeTabsControlCentreMenuWhoseThemeOpensTheControlInstall() {
        onHome { activity, root ->
            tap(root, activity.getString(R.string.home_tab_more))
            showsAll(root, activity.getString(R.string.control_center_tab))
            tap(root, activity.getString(R.string.control_center_tab))
            showsAll(root, "Glass panel")
            assertEquals(3702L, entryViewModel<ThemeCatalogViewModel>(activity).selectedMenuId)
            // The control-theme menu's theme opens control_theme_preview, whose Try it opens control_theme_install (its tiles, Edit layout).
            tap(root, "Glass panel")
            showsAll(root, "Try it")
            tap(root, "Try it")
            showsAll(root, "wifi", "Edit layout")
        }
    }

    @Test
    fun fromTheAppsStartADiyWallpaperTappedInTheWidgetTabOpensTheDiyEditorWithItsPackWhoseSavePutsOneImageInTheAlbumAndOpensTheSaveCompletePage() {
        onHome { activity, root ->
            showsAll(root, "New")
            tap(root, "New")
            // The DIY section is the page's last, below its add-friends entry: scrolled to while the rows above take their size.
            idleMainUntil(clockStepMs = 20, failure = { "shows ${texts(root)}" }) { scrollDown(root); "Gradient DIY" in texts(root) }
            tap(root, "Gradient DIY")
            // The pack downloads, then the first commit's DiyWallpaperLaunchCoroutine opens diy_wallpaper/{data}.
            idleMainUntil(clockStepMs = 20, failure = { "shows ${texts(root)}" }) { root.measureAndLayoutForTest(); "Cutout" in texts(root) }
            val args = diyEditor(activity).session.args!!
            assertEquals(listOf(5006L, EntryType.ENTER_HOME, 1203L, false), listOf(args.id, args.source, args.categoryId, args.isLive))
            assertTrue(File(args.path, "config.json").exists())
            // The pack's picture (stubs/: a 9x16 solid placeholder) is the editor's background.
            assertEquals(listOf(9, 16), diyEditor(activity).session.background.value?.let { listOf(it.width, it.height) })
            // A text added, Save: the drawn wallpaper goes to the album (MediaStore images), and save_complete shows the DIY result (drawn once).
            tap(root, "Text")
            showsAll(root, "Done")
            tap(root, "Done")
            tap(root, "Save")
            showsAll(root, "Saved successfully", activity.getString(R.string.save_complete_saved_to_album))
            val decor = activity.window.decorView
            shot(decor)
            assertEquals(1, shadowOf(activity.contentResolver).insertStatements.count { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI })
        }
    }

    @Test
    fun fromTheAppsStartAnUnpaidUsersCutoutInTheDiyEditorOpensThePaywall() {
        onDiyEditor { activity, root, editor ->
            val picture = File(activity.cacheDir, "photo.png")
            picture.outputStream().use { Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            editor.onPhotoPicked(activity, Uri.fromFile(picture)) // what the photo picker hands back
            // The photo's hint shows an endless progress indicator: the taps are waited out task by task.
            stepMainUntil("the photo layer") { editor.content.value.views.size == 1 }
            tap(root, "Cutout", idle = false)
            stepMainUntil("the cut-out types") { root.measureAndLayoutForTest(); "Cutout person" in texts(root) }
            tap(root, "Cutout person", idle = false)
            // No cut-out for the unpaid user: the subscribe flag opens the paywall, and is cleared.
            stepMainUntil("the paywall") { root.measureAndLayoutForTest(); activity.getString(R.string.subscribe_continue) in texts(root) }
            val paywall = entryViewModel<com.dalsaren.worldroid.ui.subscribe.common.SubscribeViewModel>(activity)
            // Its plans are the cut-out's: the monthly trial and the yearly plan.
            stepMainUntil("the paywall's plans") { paywall.plans.value.isNotEmpty() }
            assertEquals(listOf("com.dalsaren.worldroid.monthlytrial", "com.dalsaren.worldroid.yearly"), paywall.plans.value.map { it.productId })
            assertEquals(listOf(false, 0), listOf(editor.showSubscribeDialog.value, editor.cutoutCache.size))
        }
    }

    @Test
    fun fromTheAppsStartADiyWallpaperTappedInTheWallpaperTabOpensTheDiyEditor() {
        onHome { activity, root ->
            tap(root, activity.getString(R.string.home_tab_wallpapers))
            showsAll(root, "DIY wallpapers", "Gradient DIY")
            tap(root, "Gradient DIY")
            idleMainUntil(clockStepMs = 20, failure = { "shows ${texts(root)}" }) { root.measureAndLayoutForTest(); "Cutout" in texts(root) }
            assertEquals(listOf(5006L, 1203L), diyEditor(activity).session.args!!.let { listOf(it.id, it.categoryId) })
        }
    }

    @Test
    fun fromTheAppsStartTheWidgetTabsAddFriendsEntryOpensTheFriendsPageWithTheUsersCode() {
        onHome { activity, root ->
            showsAll(root, activity.getString(R.string.home_add_friends))
            tap(root, activity.getString(R.string.home_add_friends))
            // friends_manage shows the pairing code of the user the app's start made on the stubs/ chum server.
            idleMainUntil(clockStepMs = 20, failure = { "shows ${texts(root)}" }) {
                root.measureAndLayoutForTest(); UserInfoSync.userInfoState.value?.identityCode?.let { it in texts(root) } == true
            }
        }
    }

    @Test
    fun fromTheAppsStartATextPinchedLargerOnTheDiyEditorIsPickedByATapOnItsDrawnPart() {
        onDiyEditor { _, root, viewModel ->
            tap(root, "Text")
            showsAll(root, "Done")
            tap(root, "Done")
            viewModel.onTextGesture(0, 2f, 0f, Offset.Zero) // the text gesture's pinch: drawn twice as large about its centre
            val text = viewModel.content.value.texts.single()
            // Left of the text's own box, inside the box it is drawn in.
            viewModel.onCanvasTap(Offset(text.offset.x - text.width / 4, text.offset.y + text.height / 2))
            assertEquals(TextSelection(0), viewModel.uiState.value.selection)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun fromTheAppsStartTheFrameOfATextPinchedLargerOnTheDiyEditorSurroundsItsDrawnBox() {
        onDiyEditor { activity, root, viewModel ->
            tap(root, "Text")
            showsAll(root, "Done")
            tap(root, "Done")
            viewModel.onTextGesture(0, 2f, 0f, Offset.Zero) // drawn twice as large about its centre
            val text = viewModel.content.value.texts.single()
            viewModel.onCanvasTap(Offset(text.offset.x + text.width / 2, text.offset.y + text.height / 2)) // selects it, its style panel opens
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            val decor = activity.window.decorView
            val shot = shot(decor)
            // The canvas shrinks about its centre and rises by half the style panel's 186dp; the drawn box's top edge, above its centre.
            val panel = 186 * activity.resources.displayMetrics.density
            val scale = 1 - panel / viewModel.screenHeight()
            val x = (decor.width / 2 + (text.offset.x + text.width / 2 - decor.width / 2) * scale).toInt()
            val y = (decor.height / 2 + (text.offset.y - text.height / 2 - decor.height / 2) * scale - panel / 2).toInt()
            assertTrue((-2..2).any { shot.getPixel(x, y + it) == android.graphics.Color.WHITE })
        }
    }

    @Test
    fun fromTheAppsStartTheDiyEditorsFilterListHighlightsTheSelectedPhotosOwnFilter() {
        onDiyEditor { _, root, viewModel ->
            // Two photos side by side (the pack has none).
            viewModel.viewStatesFlow.value = (0..1).map { mutableStateOf(DiyViewState(XmlElement.Image(it * 10, 0, 4, 4, ContentType.Image, it, "p$it.png", null, null, 4, 4),
                ContentType.Image, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), offset = Offset(it * 10f, 0f))) }
            viewModel.session.refresh()
            viewModel.onCanvasTap(Offset(12f, 2f)) // the right photo
            viewModel.onPanelSelected(EditorPanel.Filter)
            showsAll(root, "Spiral")
            tap(root, "Spiral")
            idleMainUntil { viewModel.content.value.views[1].filterSavedState?.resourceId == 48111L }
            tap(root, "Done")
            tap(root, "Filter") // the left photo (no filter) under the filter list
            showsAll(root, "Spiral")
            assertEquals(listOf(LayerSelection(0), -2L), listOf(viewModel.uiState.value.selection, viewModel.selectedFilterId))
        }
    }

    /** Opens the DIY editor from the widget tab's Gradient DIY (pack 5006) and runs [block] on it. */
    private fun onDiyEditor(block: (ComponentActivity, ViewRootForTest, DiyWallPaperViewModel) -> Unit) = onHome { activity, root ->
        showsAll(root, "New")
        tap(root, "New")
        idleMainUntil(clockStepMs = 20, failure = { "shows ${texts(root)}" }) { scrollDown(root); "Gradient DIY" in texts(root) }
        tap(root, "Gradient DIY")
        idleMainUntil(clockStepMs = 20, failure = { "shows ${texts(root)}" }) { root.measureAndLayoutForTest(); "Cutout" in texts(root) }
        block(activity, root, diyEditor(activity))
    }

    /** Starts the app as a HOME start (MainActivity from its intent) and runs [block] on its window; ends the activity after. */
    private fun onHome(block: (ComponentActivity, ViewRootForTest) -> Unit) {
        val app = RuntimeEnvironment.getApplication()
        val started = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("main_start_params", "{\"appStartType\":\"HOME\"}")).setup()
        try {
            val activity = started.get()
            shadowOf(Looper.getMainLooper()).idle()
            val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
            block(activity, root)
        } finally {
            started.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        }
    }

    /** The DIY editor's view model, kept by the app's navigator for its back-stack entry (in the activity's store). */
    private fun diyEditor(activity: ComponentActivity): DiyWallPaperViewModel = entryViewModel(activity)

    /** A view model the app's navigator keeps for a back-stack entry (in the activity's store). */
    private inline fun <reified T> entryViewModel(activity: ComponentActivity): T {
        val store = activity.viewModelStore
        val navStores = store.get(store.keys().single { it.endsWith("NavControllerViewModel") })!!
        val stores = navStores.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navStores) as Map<*, *>
        return stores.values.map { it as ViewModelStore }.firstNotNullOf { s -> s.keys().firstOrNull { it.endsWith(T::class.java.name) }?.let { s.get(it) } } as T
    }

    /** Scrolls the page's list down (its rows below the screen are composed only when shown). */
    private fun scrollDown(root: ViewRootForTest) {
        root.measureAndLayoutForTest()
        val list = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { it.config.contains(SemanticsProperties.VerticalScrollAxisRange) && it.config.contains(SemanticsActions.ScrollBy) }
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 2000f)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The opened preview's theme name, entry, source tab and number of resources. */
    private fun previewParams(nav: NavHostController): List<Any?> {
        val params = Gson().fromJson(nav.currentBackStackEntry!!.arguments!!.getString("data"), ThemePreviewScreenParams::class.java)
        return listOf(params.themeContent.name, params.entryInterstitialType, params.sourceTabId, params.resourcesList.size)
    }

    /** Runs the main looper, frames included, until every text is on screen. */
    private fun showsAll(root: ViewRootForTest, vararg expected: String) {
        idleMainUntil(clockStepMs = 20, failure = { "home shows ${texts(root)}, not all of ${expected.toList()}" }) {
            // Lazy lists (the theme tab's pager and grid) compose their items in layout.
            root.measureAndLayoutForTest()
            texts(root).containsAll(expected.toList())
        }
    }

    /** Texts and content descriptions (a widget shows its preview only). */
    private fun texts(root: ViewRootForTest): List<String> =
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }

    private fun tap(root: ViewRootForTest, text: String, idle: Boolean = true, last: Boolean = false) {
        val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .let { if (last) it.reversed() else it }.first { n -> (n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } || text in n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }) && n.config.contains(SemanticsActions.OnClick) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        if (idle) shadowOf(Looper.getMainLooper()).idle()
    }
}
