/*
 * Drives the DIY wallpaper editor under Robolectric with native graphics. Most tests start with
 * openEditor, which composes DiyScreen in a NavHost on a test activity, gets DiyWallPaperViewModel
 * from its back stack entry and waits for the toolbar. Tests act through semantics taps on
 * labelled buttons, synthetic touches on the root view, or writes to the view model's flows
 * followed by session.refresh(). They then check view-model content, pixels of rendered or saved
 * bitmaps, and navigation. Catalog tests start a stub server and load modules with
 * GeniusModulesJob, then stop the server and clear the base-URL property in finally. Billing
 * state, ad style and reward-ad fill are restored in finally blocks too. Waits either idle the
 * main looper until a condition holds or step it task by task where an endless progress indicator
 * would keep an idle from returning.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.ads.AdStyle
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.runtime.mutableStateOf
import com.dalsaren.worldroid.ui.diy.entity.DiyViewState
import com.dalsaren.worldroid.ui.diy.entity.XmlElement
import java.time.Duration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.dalsaren.worldroid.utils.network.BaseUrls
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.StubServer
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.ui.diy.vm.DiyWallPaperViewModel
import com.dalsaren.worldroid.ui.diy.entity.TextPathData
import com.dalsaren.worldroid.ui.diy.entity.TextState
import com.dalsaren.worldroid.ui.diy.entity.Size
import androidx.compose.ui.geometry.Offset
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiyScreenTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun aTextAddedOnTheEditorIsSavedIntoTheWallpaper() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // The folder name follows the "diy_<id>" form that openEditor uses by default, here for id
        // 8.
        val pack = folder.newFolder("diy_8")
        File(pack, "background.png").outputStream().use {
            // A 20×20 all-yellow background, so any non-yellow pixel in the saved image comes from
            // a layer.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.YELLOW) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val (viewModel, root) = openEditor(8L, pack.path)

        tap(root, "Text")
        // Tapping Text opens the TextEdit panel, and its Done appears once the field is up.
        waitFor("the text field") { viewModel.uiState.value.panel == EditorPanel.TextEdit && "Done" in texts(root) }
        tap(root, "Done")
        // Done adds the text at once, so exactly one text exists before saving.
        assertEquals(1, viewModel.content.value.texts.size)
        tap(root, "Save")
        // Save navigates to the empty save_complete destination once the file is written.
        waitFor("the save_complete page") { nav.currentBackStackEntry?.destination?.route == "save_complete/{data}" }

        val saved = decodeImageFile(viewModel.session.savedFile!!.path)!!
        // Pixel (2,2) shows the background was drawn into the saved file.
        assertEquals(Color.YELLOW, saved.getPixel(2, 2))
        val text = viewModel.content.value.texts.single()
        // Collects every saved pixel inside the text's box, from its offset through its width and
        // height.
        val box = (text.offset.x.toInt() until (text.offset.x + text.width).toInt()).flatMap { x ->
            (text.offset.y.toInt() until (text.offset.y + text.height).toInt()).map { y -> saved.getPixel(x, y) }
        }
        // Yellow has full red and green, so a pixel with both below 60 can only be the text's dark
        // ink.
        assertTrue(box.any { Color.red(it) < 60 && Color.green(it) < 60 })
    }

    @Test
    fun anUnpaidUsersSaveOfAnAdWallpaperWaitsForTheRewardAdToBeWatched() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // The AD lock makes an unpaid save go through the reward offer.
        val (viewModel, root) = openEditor(13L, lock = ResourceLockType.AD)
        val offer = RuntimeEnvironment.getApplication().getString(com.dalsaren.worldroid.R.string.diy_reward_tip)
        val watch = RuntimeEnvironment.getApplication().getString(com.dalsaren.worldroid.R.string.theme_install_unlock)
        tap(root, "Text")
        waitFor("the text field") { "Done" in texts(root) }
        tap(root, "Done")
        // The finally resets the static fill switch so later tests don't see ads filling.
        try {
            // No ad fills: the offered ad ends unrewarded and the next save is offered the ad again.
            for (fill in listOf(false, true)) {
                RewardAds.fillForTests = fill
                tap(root, "Save")
                // The offer is a dialog, so its text is read from the dialog's own compose root.
                waitFor("the reward offer") { dialogRoot()?.let { offer in texts(it) } == true }
                assertEquals(null, viewModel.session.savedFile)
                // Taps the dialog's watch button, which plays the reward ad.
                tap(dialogRoot()!!, watch)
            }
            // The ad watched to its reward (test code's fill): the save writes the image.
            tap(root, "Save")
            waitFor("the save_complete page") { nav.currentBackStackEntry?.destination?.route == "save_complete/{data}" }
            // After the reward, the save writes a non-empty file and reaches save_complete.
            assertTrue(viewModel.session.savedFile!!.length() > 0)
        } finally {
            RewardAds.fillForTests = false
        }
    }

    @Test
    fun typingDoneKeepsTheTypedTextAndAnEmptiedTextStaysAsItWas() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val (viewModel, root) = openEditor(11L)
        // A new text starts as the application name, which is what an emptied text falls back to.
        val appName = RuntimeEnvironment.getApplication().getString(com.dalsaren.worldroid.R.string.app_name)
        tap(root, "Text")
        waitFor("the text field") { "Done" in texts(root) }
        // Types an empty string, leaving the field blank.
        type(root, "")
        waitFor("the emptied field") { field(root) == "" }
        typingDone(root)
        // Emptying the field and pressing Done keeps the text as it was, the app name, instead of
        // dropping or blanking it.
        assertEquals(listOf(appName), viewModel.content.value.texts.map { it.text })

        // Waits for the toolbar, because the keyboard panel has to close before Text can be tapped
        // again.
        waitFor("the toolbar") { "Text" in texts(root) }
        tap(root, "Text")
        waitFor("the text field") { "Done" in texts(root) }
        type(root, "Hello")
        waitFor("the typed text") { field(root) == "Hello" }
        typingDone(root)

        // The second Done adds "Hello" as a new text after the first.
        assertEquals(listOf(appName, "Hello"), viewModel.content.value.texts.map { it.text })
        // Done closes the panel.
        assertEquals(EditorPanel.None, viewModel.uiState.value.panel)
    }

    @Test
    fun theStylePanelsSizeButtonResizesTheTextAndMeasuresItsBoxAgain() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val (viewModel, root) = openEditor(10L)
        // The returned copy is the text as added, before any styling, used as the baseline.
        val before = tapANewText(viewModel, root)
        waitFor("the style panel") { viewModel.uiState.value.panel == EditorPanel.TextStyle && "A+" in texts(root) }
        // Each A+ tap adds 4 to the font size. For example, 24 becomes 28.
        tap(root, "A+")

        val after = viewModel.content.value.texts.single()
        assertEquals(before.fontSize + 4f, after.fontSize)
        // The box is measured again at the new size, so its height grows along with the font.
        assertTrue(after.height > before.height)
        tap(root, "Done") // TextStyleDoneAction: the size stays, the panel closes
        waitFor("the panel to close") { viewModel.uiState.value.panel == EditorPanel.None }
        // Done keeps the resized text exactly as A+ left it.
        assertEquals(after, viewModel.content.value.texts.single())
    }

    @Test
    fun theStylePanelsRowsBelowItsHeightAreScrolledOnScreenAndItsBackgroundButtonSetsTheTextsBackground() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val (viewModel, root) = openEditor(19L)
        tapANewText(viewModel, root)
        waitFor("the style panel") { viewModel.uiState.value.panel == EditorPanel.TextStyle && "▣" in texts(root) }
        // The panel keeps the editor's 186dp; its last row (spacing, background, fonts) is scrolled up to.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .first { it.config.contains(SemanticsProperties.VerticalScrollAxisRange) && it.config.contains(SemanticsActions.ScrollBy) }
            .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1000f)
        // Idling and then laying out makes the button's bounds reflect the scroll.
        shadowOf(Looper.getMainLooper()).idle()
        root.measureAndLayoutForTest()
        val button = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "▣" } }
        // The background button has to end within the root view's height after the scroll. The
        // failure message shows both values.
        assertTrue("${button.boundsInRoot} on ${root.view.height}", button.boundsInRoot.bottom <= root.view.height)
        tap(root, "▣")
        // The background button sets this half-transparent white.
        assertEquals("#80FFFFFF", viewModel.content.value.texts.single().backgroundColor)
    }

    @Test
    fun cancelInTheStylePanelPutsBackTheTextTappedWhileItWasOpenAsItWasWhenTapped() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val (viewModel, root) = openEditor(15L)
        // Adds two texts. Before each, the test waits for the toolbar to return.
        repeat(2) {
            waitFor("the toolbar") { "Text" in texts(root) }
            tap(root, "Text")
            waitFor("the text field") { "Done" in texts(root) }
            tap(root, "Done")
        }
        viewModel.onTextGesture(1, 1f, 0f, Offset(0f, 400f)) // the second text dragged off the first
        // a and b are snapshots of both texts from before any styling, and the end state is
        // compared against them.
        val (a, b) = viewModel.content.value.texts
        viewModel.onCanvasTap(Offset(a.offset.x + a.width / 2, a.offset.y + a.height / 2)) // the first text's style panel
        waitFor("the style panel") { viewModel.uiState.value.panel == EditorPanel.TextStyle && "×" in texts(root) }
        // The centre of b's box, which onTextTap uses to hit it.
        val onB = Offset(b.offset.x + b.width / 2, b.offset.y + b.height / 2)
        viewModel.onTextTap(onB) // the open panel's tap on the second text
        // Recolours b, the text at index 1.
        viewModel.updateTextColor(1, RuntimeEnvironment.getApplication(), viewModel.content.value, "#FF00FF00")
        viewModel.onTextTap(onB) // a tap on the text being styled keeps what it was when it was picked
        shadowOf(Looper.getMainLooper()).idle()
        // × cancels the style panel.
        tap(root, "×")

        // Cancel undoes b's colour change, so both texts equal their snapshots.
        assertEquals(listOf(a, b), viewModel.content.value.texts)
    }

    @Test
    fun aTextOnAPathIsSavedAlongItsPath() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val viewModel = DiyWallPaperViewModel()
        // Sets the wallpaper to 200×200 for renderWallpaper.
        viewModel.dimension = 200 to 200
        // A straight path across the box at height 150 (of 200), the text red on no background.
        val path = TextPathData(listOf(listOf(com.dalsaren.worldroid.ui.diy.entity.Point(0f, 150f), com.dalsaren.worldroid.ui.diy.entity.Point(100f, 150f))), Size(100f, 200f), 40f, 0f)
        // The text box is the full 200×200, so the rendered red can be checked against the whole
        // wallpaper.
        viewModel.textStatesFlow.value = listOf(TextState(text = "WW", width = 200f, height = 200f, pathData = path, textColor = "#FF0000"))
        // refresh() turns the flows just written into the content that the render reads.
        viewModel.session.refresh()

        val saved = viewModel.renderWallpaper()

        // Counts strong-red pixels (red above 200, green below 100) in the given columns and rows.
        fun redIn(xs: IntRange, ys: IntRange) = xs.sumOf { x -> ys.count { y -> saved.getPixel(x, y).let { Color.red(it) > 200 && Color.green(it) < 100 } } }
        // Rows 0–89 stay empty, so the text was drawn near the path's height and not at the top of
        // its box.
        assertEquals(0, redIn(0 until 200, 0 until 90))
        assertTrue(redIn(0 until 40, 100 until 160) > 20)
        // There is red beyond column 160, past the path's raw end at x 100. The path is therefore
        // fitted from its 100-wide size to the 200-wide box.
        assertTrue(redIn(160 until 200, 100 until 160) > 20)
    }

    @Test
    fun aPathPickedInTheTextStylePanelPutsTheTextOnTheCatalogsPath() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val server = StubServer.startForApp()
        try {
            // Loads the catalog modules from the stub server before the editor opens, so the style
            // panel can list the catalog's paths.
            awaitWithMainLooper { GeniusModulesJob().invoke(this) }
            val (viewModel, root) = openEditor(12L)
            tapANewText(viewModel, root)
            // The path list is a lazy row: its items come with a layout pass.
            waitFor("the catalog's paths") { root.measureAndLayoutForTest(); "Arc" in texts(root) && "Wave" in texts(root) }

            tap(root, "Wave")
            // Picking a path is asynchronous. The test waits until the text has path data.
            waitFor("the text on the path") { viewModel.content.value.texts.single().pathData != null }

            val onPath = viewModel.content.value.texts.single()
            // The id, point count and font size checked here all come from the stub catalog's Wave
            // entry.
            assertEquals(45522L, onPath.pathId)
            assertEquals(7, onPath.pathData!!.path.single().size)
            assertEquals(36f, onPath.pathData!!.fontSize)
            assertEquals(onPath.width, onPath.height) // measured again: a path's box is square
        } finally {
            // Stops the server and clears the base-URL property it set, so later tests don't reach
            // a dead server.
            server.stop()
            System.clearProperty(BaseUrls.PROPERTY)
        }
    }

    @Test
    fun aFilterPickedInTheFilterPanelKeepsTheCatalogFiltersConfigOnThePhoto() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val server = StubServer.startForApp()
        try {
            awaitWithMainLooper { GeniusModulesJob().invoke(this) }
            val (viewModel, root) = openEditor(12L)
            // A 4×4 photo layer, written straight into the view states and then refreshed, for the
            // filter to apply to.
            val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
            viewModel.viewStatesFlow.value = listOf(mutableStateOf(DiyViewState(XmlElement.Image(0, 0, 4, 4, ContentType.Image, 0, "p.png", null, null, 4, 4), ContentType.Image, photo)))
            viewModel.session.refresh()

            tap(root, "Filter")
            waitFor("the catalog's filters") { root.measureAndLayoutForTest(); "Spiral" in texts(root) }
            tap(root, "Spiral")
            // The filter is saved asynchronously onto the single view's state.
            waitFor("the photo's filter") { viewModel.content.value.views.single().filterSavedState != null }

            // stubs/ filter 48111's filter.json: spiral, rings 0.8, contrast 0.3; lightness at its default, and the
            // intensity (spiral has none: its opacity) at full.
            val state = viewModel.content.value.views.single().filterSavedState!!
            // Holds the catalog resource's id and its type as given in filter.json.
            assertEquals(48111L, state.resourceId)
            assertEquals("spiral", state.type)
            // Every parameter of the spiral type is present. Values from the file win, and the
            // rest take their defaults.
            assertEquals(mapOf("rings" to 0.8f, "lightness" to 0.5f, "contrast" to 0.3f, "opacity" to 1.0f), state.params)
            // The filter's files are downloaded into resourceDir, including the filter.json that
            // was read.
            assertTrue(File(state.resourceDir, "filter.json").isFile)
        } finally {
            server.stop()
            System.clearProperty(BaseUrls.PROPERTY)
        }
    }

    @Test
    fun theStickerToolListsTheCatalogsStickerModuleAndATappedStickerIsAdded() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val server = StubServer.startForApp()
        try {
            awaitWithMainLooper { GeniusModulesJob().invoke(this) }
            val (viewModel, root) = openEditor(14L)
            // Sticker tiles are images, so they are found by content description rather than text.
            // The helper returns null until a matching tile appears.
            fun tile(name: String) = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { n ->
                n.config.contains(SemanticsActions.OnClick) && name in n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }
            }

            tap(root, "Sticker")
            // stubs/ module 421's stickers (module 4211), free: no subscription badge once their lock is resolved.
            waitFor("the catalog's stickers") { root.measureAndLayoutForTest(); tile("Star") != null && tile("Heart") != null && tile("subscribe") == null }
            tile("Star")!!.config[SemanticsActions.OnClick].action!!.invoke()
            waitFor("the sticker") { viewModel.content.value.stickers.size == 1 }

            // Star's own file (42111's url), as downloaded for its tile.
            val star = DownloadStatus.cachedUri(42111L, "https://cdn.app.example/catalog/img/5001.png")!!.path
            // The sticker keeps the path of the file cached for its tile, not a second download.
            assertEquals(star, viewModel.content.value.stickers.single().originalPath)
        } finally {
            server.stop()
            System.clearProperty(BaseUrls.PROPERTY)
        }
    }

    @Test
    fun aTextOnAPathKeepsItsBoxWhenItsSizeChanges() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val viewModel = DiyWallPaperViewModel()
        val text = TextState(text = "Hi", width = 400f, height = 400f, pathData = TextPathData(emptyList(), Size(400f, 400f), 40f, 0f))
        viewModel.textStatesFlow.value = listOf(text)
        viewModel.session.refresh()

        viewModel.updateTextSize(0, RuntimeEnvironment.getApplication(), viewModel.content.value, 48f)

        val after = viewModel.content.value.texts.single()
        assertEquals(48f, after.fontSize)
        assertEquals(400f, after.width)
        assertEquals(400f, after.height)
    }

    @Test
    fun aLayerCutOutOnTheEditorComesBackFromTheCutoutRoutesAsASticker() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val server = StubServer.startForApp()
        // Same online setup as CutoutScreenTest: the active network reports internet access.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        BillingManager.initState.value = SubscriptionState.InSubscribe // paid, set by the test only
        // The finally resets the server, the base-URL property and the forced paid state.
        try {
            val picture = folder.newFile("photo.png")
            // The same 24×16 picture as the cut-out tests: white with a blue square at columns
            // 8–15 and rows 4–11.
            picture.outputStream().use {
                Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).apply {
                    eraseColor(Color.WHITE)
                    for (x in 8 until 16) for (y in 4 until 12) setPixel(x, y, Color.BLUE)
                }.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            // Arguments for the editor's route, with id 9 and its own pack folder, passed to
            // navigate below.
            val args = Analytics(9L, folder.newFolder("diy_9").path, null, false, false, 0, ResourceLockType.FREE, EntryType.ENTER_WALL, null, null)
            val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
            lateinit var nav: NavHostController
            activity.setContent {
                nav = rememberNavController()
                NavHost(nav, "start") {
                    composable("start") {}
                    // Mounts the editor and both cut-out screens on their routes. The cut-out case
                    // numbers 19 and 20 match CutoutScreenTest.
                    for ((route, case) in listOf("diy_wallpaper/{data}" to 12, "cutout_enter/{data}" to 19, "cutout_operation/{data}" to 20)) {
                        @Suppress("UNCHECKED_CAST")
                        val content = RouteContentLambda(nav, case) as (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit
                        composable(route) { entry -> content(this, entry, currentComposer, 0) }
                    }
                }
            }
            idleMainUntil { nav.currentBackStackEntry != null }
            nav.navigate("diy_wallpaper/$args")
            // Kept so the end of the test can check that Done returns to this same editor entry.
            val diyEntry = nav.currentBackStackEntry!!
            val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
            // The editor's view model, from the store of its entry.
            val viewModel = ViewModelProvider(diyEntry)[DiyWallPaperViewModel::class.java]
            waitFor("the toolbar") { !viewModel.uiState.value.isLoading && "Cutout" in texts(root) }
            viewModel.onPhotoPicked(activity, Uri.fromFile(picture)) // what the photo picker hands back
            // The photo's hint, each cut-out's and the cut-out editor's processing show an endless progress indicator,
            // whose frames keep a looper idle() from returning: the clicks that start one are waited out task by task.
            stepMainUntil("the photo layer") { viewModel.content.value.views.size == 1 }

            // The first cut-out of the layer runs on the cutout server; picked again, it opens the cut-out editor.
            tap(root, "Cutout")
            // Not idled after the tap, because the cut-out's progress indicator would keep an idle
            // from returning. The stepMainUntil that follows waits it out.
            tap(root, "Cutout person", idle = false)
            // The first cut-out fills cutoutCache and closes the panel.
            stepMainUntil("the cut-out layer") { viewModel.cutoutCache.isNotEmpty() && viewModel.uiState.value.panel == EditorPanel.None }
            tap(root, "Cutout")
            // With the layer already cut out, picking again goes to cutout_enter instead of the
            // server.
            tap(root, "Cutout person", idle = false)
            stepMainUntil("cutout_enter") { nav.currentBackStackEntry?.destination?.route == "cutout_enter/{data}" && "Auto cutout" in texts(root) }
            tap(root, "Auto cutout", idle = false)
            stepMainUntil("cutout_operation") { nav.currentBackStackEntry?.destination?.route == "cutout_operation/{data}" && "Done" in texts(root) }
            tap(root, "Done")
            // Done returns to the editor entry, where the cut-out arrives as one sticker.
            waitFor("the sticker") { nav.currentBackStackEntry == diyEntry && viewModel.content.value.stickers.size == 1 }

            val sticker = viewModel.content.value.stickers.single().bitmap!!
            // Pixel (1,1) was white background and is transparent in the sticker; pixel (12,8) is
            // inside the kept blue square.
            assertEquals(0, Color.alpha(sticker.getPixel(1, 1)))
            assertEquals(Color.BLUE, sticker.getPixel(12, 8))
        } finally {
            server.stop()
            System.clearProperty(BaseUrls.PROPERTY)
            BillingManager.initState.value = SubscriptionState.Init
        }
    }

    @Test
    fun leavingTheEditorFromTheWallpaperTabRunsItsWallCpInterstitialToNoFillAndGoesBack() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        // an ad style that lets the wallpaper tab's interstitial show (InterstitialPolicy)
        AdStyleManager.currentAdStyle = AdStyle(wallcp_switch = true, cp_daymaxnum = "3")
        try {
            val args = Analytics(10L, folder.newFolder("diy_10").path, null, false, false, 0, ResourceLockType.FREE, EntryType.ENTER_WALL, null, null)
            // Keeps the activity controller so the test can run pause, stop and destroy at the
            // end.
            val started = Robolectric.buildActivity(HiltTestActivity::class.java).setup()
            lateinit var nav: NavHostController
            started.get().setContent {
                nav = rememberNavController()
                NavHost(nav, "start") {
                    composable("start") {}
                    @Suppress("UNCHECKED_CAST")
                    val content = RouteContentLambda(nav, 12) as (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit
                    composable("diy_wallpaper/{data}") { entry -> content(this, entry, currentComposer, 0) }
                }
            }
            idleMainUntil { nav.currentBackStackEntry != null }
            nav.navigate("diy_wallpaper/$args")
            val root = (started.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
            waitFor("the toolbar") { "Text" in texts(root) }
            // Pressing back from the wallpaper tab runs the interstitial, which gets no fill, and
            // then goes back.
            started.get().onBackPressedDispatcher.onBackPressed()
            // The test passes once back reaches "start" after the interstitial's no-fill.
            waitFor("the way back") { nav.currentBackStackEntry?.destination?.route == "start" }
            // Tears the activity down and then runs the looper clock on by a second, so the
            // pending tasks of the screen and the ad finish inside this test.
            started.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        } finally {
            AdStyleManager.currentAdStyle = null
        }
    }

    @Test
    fun aPhotoLongPressedAndDraggedOntoAnotherSwapsTheTwoPhotos() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val (viewModel, root) = openEditor(12L)
        val view = root.view
        // w is half the view's width and h its full height, so each photo fills one half.
        val (w, h) = view.width / 2 to view.height
        placeTwoPhotos(viewModel, w, h)
        viewModel.onCanvasTap(Offset(w / 2f, h / 2f)) // the canvas's tap on the left photo
        waitFor("the photo panel") { viewModel.uiState.value.panel == EditorPanel.Photo }
        // Runs the clock a second on, past the panel's opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Long-press the left photo, drag it to the right one and let go.
        val start = SystemClock.uptimeMillis()
        // Uses the test's down time, so every event belongs to the same gesture.
        fun touch(action: Int, x: Float) = touch(view, start, action, x)
        touch(MotionEvent.ACTION_DOWN, view.width * 0.25f)
        // The long-press timeout runs on the real clock and resumes on the main looper.
        val pressed = System.nanoTime() + (ViewConfiguration.getLongPressTimeout() + 500) * 1_000_000L
        while (System.nanoTime() < pressed) {
            // Each pass sleeps 20 ms of real time and advances the looper by 20 ms, so both clocks
            // move together.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        // The drag crosses the midline at 60% of the width and ends inside the right photo at 75%.
        for (x in listOf(0.4f, 0.6f, 0.75f)) touch(MotionEvent.ACTION_MOVE, view.width * x)
        touch(MotionEvent.ACTION_UP, view.width * 0.75f)

        val views = viewModel.content.value.views
        // The layers' paths and bitmaps change places.
        assertEquals(listOf("right.png", "left.png"), views.map { it.originalPath })
        assertEquals(listOf(Color.BLUE, Color.RED), views.map { it.bitmap!!.getPixel(0, 0) })
        // Offsets stay with their slots, 0 and w, so the photos moved and the frames did not.
        assertEquals(listOf(0f, w.toFloat()), views.map { it.offset.x })
    }

    @Test
    fun aTapOnAnotherPhotoWhileThePhotoPanelIsOpenSelectsIt() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val (viewModel, root) = openEditor(18L)
        val view = root.view
        placeTwoPhotos(viewModel, view.width / 2, view.height)
        // The down and up share one down time, so they form a single tap.
        fun tapAt(x: Float) = SystemClock.uptimeMillis().let { touch(view, it, MotionEvent.ACTION_DOWN, x); touch(view, it, MotionEvent.ACTION_UP, x) }
        tapAt(view.width * 0.25f) // the left photo, no panel open: the canvas's tap opens the Photo panel on it
        waitFor("the photo panel") { viewModel.uiState.value.panel == EditorPanel.Photo }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The first tap selects layer 0.
        assertEquals(LayerSelection(0), viewModel.uiState.value.selection)
        tapAt(view.width * 0.75f) // the right photo, the panel still open
        // With the panel open, the tap selects layer 1 and the panel stays open.
        assertEquals(LayerSelection(1), viewModel.uiState.value.selection)
        assertEquals(EditorPanel.Photo, viewModel.uiState.value.panel)
    }

    @Test
    fun aPickedPhotoListedInThePhotoPanelIsPutBackOnItsLayer() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val (viewModel, root) = openEditor(16L)
        val context = root.view.context
        // Two pictures as the photo picker hands them back: content URIs read through the content resolver.
        val (red, blue) = listOf(1000 to Color.RED, 1001 to Color.BLUE).map { (id, color) ->
            val uri = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/$id")
            val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { png.inputStream() }
            uri
        }
        viewModel.onPhotoPicked(context, red)
        stepMainUntil("the red photo") { viewModel.content.value.views.size == 1 }
        viewModel.onPhotoPicked(context, blue) // replaces the selected layer's
        // The layer's originalPath is the picked URI's string.
        stepMainUntil("the blue photo") { viewModel.content.value.views.single().originalPath == "$blue" }

        tap(root, "Photo", idle = false)
        // The panel's list comes with a layout pass. The earlier pick shows as "1000", the red
        // URI's id.
        stepMainUntil("the panel's photos") { root.measureAndLayoutForTest(); "1000" in texts(root) }
        tap(root, "1000", idle = false)
        // Picking it from the list puts the red URI back on the single layer.
        stepMainUntil("the red photo back") { viewModel.content.value.views.single().originalPath == "$red" }
        // The layer's bitmap is decoded from the red picture again.
        assertEquals(Color.RED, viewModel.content.value.views.single().bitmap!!.getPixel(0, 0))
    }

    @Test
    fun aPlacedPhotosDeleteHandleRemovesItsLayerFromTheWallpaper() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        val (viewModel, root) = openEditor(17L)
        val picture = folder.newFile("red.png")
        picture.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        viewModel.onPhotoPicked(root.view.context, Uri.fromFile(picture)) // what the photo picker hands back
        stepMainUntil("the photo layer") { viewModel.content.value.views.size == 1 }
        // Pixel (10,10) of the render is red, so the photo covers it.
        assertEquals(Color.RED, viewModel.renderWallpaper().getPixel(10, 10))

        tap(root, "Photo", idle = false) // the toolbar's Photo, on the placed (selected) layer
        // Opening the Photo panel on the selected layer shows its × delete handle.
        stepMainUntil("the delete handle") { "×" in texts(root) }
        tap(root, "×", idle = false)
        stepMainUntil("the layer removed") { viewModel.content.value.views.isEmpty() }
        // With no layer left, the same pixel renders white.
        assertEquals(Color.WHITE, viewModel.renderWallpaper().getPixel(10, 10))
    }

    /** Two photo layers: red on the left, blue on the right half of a [w]×2 by [h] canvas. */
    private fun placeTwoPhotos(viewModel: DiyWallPaperViewModel, w: Int, h: Int) {
        // Builds one image layer at x with a 4×4 bitmap of the given colour, its path as
        // originalPath and its offset at (x, 0).
        fun slot(x: Int, color: Int, path: String) = mutableStateOf(DiyViewState(XmlElement.Image(x, 0, w, h, ContentType.Image, x, path, null, null, w, h), ContentType.Image,
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }, originalPath = path, offset = Offset(x.toFloat(), 0f)))
        viewModel.viewStatesFlow.value = listOf(slot(0, Color.RED, "left.png"), slot(w, Color.BLUE, "right.png"))
        // Writing the flow and then refreshing makes content hold the two layers.
        viewModel.session.refresh()
    }

    /** A finger's [action] at [x], halfway down [view], in a touch that went down at [down]. */
    private fun touch(view: android.view.View, down: Long, action: Int, x: Float) {
        // The event time is always now and the y is always the view's middle. Only the down time,
        // action and x vary.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, view.height / 2f, 0))
        // Advances the looper clock by 50 ms after each event, so gesture timing moves forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /**
     * Set in openEditor's composition. Tests read it in their navigation waits.
     */
    private lateinit var nav: NavHostController

    /** The DIY editor on [pack] in a test activity (in a NavHost with where a save goes), once its toolbar shows. */
    private fun openEditor(id: Long, pack: String = folder.newFolder("diy_$id").path, lock: ResourceLockType = ResourceLockType.FREE): Pair<DiyWallPaperViewModel, ViewRootForTest> {
        // Route arguments built from the id, pack and lock. The other constructor arguments are
        // placed by position.
        val args = Analytics(id, pack, null, false, false, 0, lock, EntryType.ENTER_WALL, null, null)
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "diy") {
                // The save_complete destination exists so a save has somewhere to navigate, and
                // tests wait on it.
                composable("diy") { DiyScreen(nav, args) }
                composable("save_complete/{data}") {}
            }
        }
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
        // Waits for the first frame before reading currentBackStackEntry, which is only set once
        // the NavHost has composed.
        waitFor("the editor") { "Text" in texts(root) }
        // Gets the view model from the "diy" entry's store.
        val viewModel = ViewModelProvider(nav.currentBackStackEntry!!)[DiyWallPaperViewModel::class.java]
        // The toolbar can show while loading is still running, so the wait also needs isLoading to
        // be false.
        waitFor("the toolbar") { !viewModel.uiState.value.isLoading && "Text" in texts(root) }
        return viewModel to root
    }

    /** Adds a text (Text, then Done) and taps it on the canvas, as a finger does; returns the text as added. */
    private fun tapANewText(viewModel: DiyWallPaperViewModel, root: ViewRootForTest): TextState {
        tap(root, "Text")
        waitFor("the text field") { "Done" in texts(root) }
        tap(root, "Done")
        // single() assumes the editor had no texts before this one was added.
        val text = viewModel.content.value.texts.single()
        // Taps the centre of the text's box, which opens its style panel.
        viewModel.onCanvasTap(Offset(text.offset.x + text.width / 2, text.offset.y + text.height / 2)) // the canvas's tap on the text
        return text
    }

    /** The compose root of the dialog showing now, if any. */
    private fun dialogRoot(): ViewRootForTest? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { composeRoot(it) }

    /**
     * Nullable depth-first search for a compose root. It returns null instead of throwing when
     * none exists.
     */
    private fun composeRoot(view: android.view.View): ViewRootForTest? =
        view as? ViewRootForTest ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }

    private fun waitFor(what: String, done: () -> Boolean) {
        // On failure, the message reads "no " followed by what was awaited.
        idleMainUntil(failure = { "no $what" }, condition = done)
    }

    /**
     * Reads the unmerged tree, so every text node is listed on its own.
     */
    private fun texts(root: ViewRootForTest): List<String> = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
        .flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /** Types [text] into the text field. */
    private fun type(root: ViewRootForTest, text: String) {
        // Sets the text of the first node that supports SetText, which is the text field.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the keyboard panel's Done (the one after the text field). */
    private fun typingDone(root: ViewRootForTest) {
        // Skips every node before the text field, so the Done found is the keyboard panel's and
        // not an earlier one in tree order.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .dropWhile { !it.config.contains(SemanticsActions.SetText) }
            .first { n -> n.config.contains(SemanticsActions.OnClick) && n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == "Done" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The text field's text. */
    private fun field(root: ViewRootForTest): String? = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        .first { it.config.contains(SemanticsActions.SetText) }.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text

    /** Clicks the button showing [label], then idles the main looper unless told not to (see [stepMainUntil]). */
    private fun tap(root: ViewRootForTest, label: String, idle: Boolean = true) {
        // Throws if no clickable node shows the label.
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .first { n -> n.config.contains(SemanticsActions.OnClick) && n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Callers pass idle = false where a progress indicator would keep the idle from returning,
        // and wait with stepMainUntil instead.
        if (idle) shadowOf(Looper.getMainLooper()).idle()
    }
}
