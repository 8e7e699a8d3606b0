/*
 * Tests the DIY charging-animation screen on a tall 360×1400dp configuration. Each test composes
 * DiyChargingScreen.show in a bare activity, or inside a NavHost where navigation matters. It gets
 * ChargingSettingsViewModel from the activity or from the back stack entry and acts through
 * semantics taps, direct view-model writes and ChargingSaveActions.pickVideo. Results are read
 * from the setting OverlayController stores, the view model's state, the latest dialog or toast,
 * and the current destination. Before each test, overlay permission is granted and
 * OverlayController's private receiverRegistered flag is cleared by reflection. After each test,
 * the overlay is hidden and the ad style cleared.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.ads.AdStyle
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.google.gson.Gson
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h1400dp")
class DiyChargingScreenTest {
    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        TestWork.init(RuntimeEnvironment.getApplication())
        // Reports overlay permission as granted, so the overlay path can run.
        ShadowSettings.setCanDrawOverlays(true)
        // receiverRegistered is a private field on the OverlayController singleton. Clearing it by
        // reflection stops the value from an earlier test carrying over.
        OverlayController::class.java.getDeclaredField("receiverRegistered").apply { isAccessible = true }.setBoolean(OverlayController, false)
    }

    @After
    fun tearDown() {
        // Hides any overlay that a saved setting may have shown.
        OverlayController.hide()
        AdStyleManager.currentAdStyle = null
    }

    @Test
    fun theDiyScreenSavesTheUploadedVideoWithItsOptionsAsTheChargingSetting() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DiyChargingScreen.show(rememberNavController()) }
        val root = activity.findViewById<ViewGroup>(android.R.id.content).rootFor()

        // No video yet: the preview asks for one; a tap opens the picker, which hands back a video
        idleMainUntil { activity.getString(R.string.charging_upload_video) in texts(root) }
        tap(root, activity.getString(R.string.charging_upload_video))
        // The upload tap must have launched an activity for result, which is the picker.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Delivers a picker result holding a file URI, which the screen takes as the chosen video.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("file:///sdcard/Movies/neon.mp4")))
        idleMainUntil { activity.getString(R.string.re_upload) in texts(root) && activity.getString(R.string.confirm_settings) in texts(root) }

        // The corner button turns the preview to landscape (the first commit's ChargingRewardCallback 3)
        val viewModel = ViewModelProvider(activity)[ChargingSettingsViewModel::class.java]
        // The corner button is picked out as the only clickable node that has neither a toggle
        // state nor text. single() fails if the screen gains another such node.
        nodes(root).single { n ->
            SemanticsActions.OnClick in n.config && SemanticsProperties.ToggleableState !in n.config &&
                n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.isEmpty()
        }.config[SemanticsActions.OnClick].action!!.invoke()
        // The view model's landscape flag is what the corner button switches.
        idleMainUntil { (viewModel.adState.value as ChargingUiState).landscape }
        // the preview's size animates to landscape: run the clock past the animation's end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // Turn off the clock (the first option), then confirm
        nodes(root).first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        tap(root, activity.getString(R.string.confirm_settings))
        // The save is asynchronous and loadSetting is a suspend call, so the test polls it with
        // runBlocking until a resource path has been written.
        idleMainUntil { runBlocking { OverlayController.loadSetting() }?.resourcePath != null }
        // The saved dialog; its OK closes it (ChargingRewardCallback 1)
        idleMainUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog's OK lives in the dialog window's own compose root.
        tap(ShadowDialog.getLatestDialog().window!!.decorView.rootFor(), activity.getString(android.R.string.ok))
        idleMainUntil { !(viewModel.adState.value as ChargingUiState).dialogVisible && !ShadowDialog.getLatestDialog().isShowing }

        val saved = runBlocking { OverlayController.loadSetting() }!!
        assertEquals("file:///sdcard/Movies/neon.mp4", saved.resourcePath)
        // The file URI was saved as a VIDEO resource.
        assertEquals(ChargingResourceType.VIDEO, saved.resourceType)
        assertEquals(true, saved.open)
        // showTime is false because the first option was switched off before confirming.
        assertEquals(false, saved.showTime)
    }

    @Test
    fun theDiyScreenOpensWithTheStoredAnimationsPictureInItsPreview() {
        // the stored animation: a wide video, whose first frame the preview shows turned to landscape
        runBlocking { OverlayController.saveSetting(ChargingSaveSetting(resourcePath = "/sdcard/Movies/wide.mp4", resourceType = ChargingResourceType.VIDEO)) }
        // Registers a 640×360 first frame for the stored path. Being wider than tall, it is the
        // picture the preview shows turned to landscape.
        ShadowMediaMetadataRetriever.addFrame("/sdcard/Movies/wide.mp4", 0, Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DiyChargingScreen.show(rememberNavController()) }
        val root = activity.findViewById<ViewGroup>(android.R.id.content).rootFor()
        val viewModel = ViewModelProvider(activity)[ChargingSettingsViewModel::class.java]

        // Both the landscape flag and the re-upload label come from the stored setting, with no
        // user action.
        idleMainUntil { (viewModel.adState.value as ChargingUiState).landscape && activity.getString(R.string.re_upload) in texts(root) }
        // The thumbnail is the registered frame itself, 640 pixels wide.
        assertEquals(640, viewModel.thumbnail!!.width)
        // the picture stands in the preview where its file name would be
        assertFalse("wide.mp4" in texts(root))
    }

    @Test
    fun anAdLockedStyleAsksForTheRewardAdAndStaysLockedWithoutAReward() {
        // reward ads may be shown today; the style is ad-locked (superscript 3)
        AdStyleManager.currentAdStyle = AdStyle(rewardads_maxnum = "2")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DiyChargingScreen.show(rememberNavController()) }
        val root = activity.findViewById<ViewGroup>(android.R.id.content).rootFor()
        val viewModel = ViewModelProvider(activity)[ChargingSettingsViewModel::class.java]
        // the test's own style, in place of the catalog's ones the model's start-up takes in
        idleMainUntil { viewModel.initialized }
        // Replaces the styles with one resource titled "aurora", id 8. The other constructor
        // arguments are placed by position.
        viewModel.resourcesState.value = listOf(
            GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), 8, "{}", "aurora", false, "", 3, null, null, emptyList())
        )
        // A picked video puts the screen into the state where the styles and the confirm button
        // show.
        ChargingSaveActions.pickVideo(viewModel, "file:///sdcard/Movies/neon.mp4")
        // Styles appear as "○ " followed by their title.
        idleMainUntil { "○ aurora" in texts(root) }

        tap(root, "○ aurora")
        idleMainUntil { activity.getString(R.string.charging_unlock_ad) in texts(root) }
        // For an ad-locked style, the unlock button takes the place of confirm.
        assertFalse(activity.getString(R.string.confirm_settings) in texts(root))

        // the ad unlock (ChargingRewardCallback 0): no ad fills, so no reward and the style stays locked
        tap(root, activity.getString(R.string.charging_unlock_ad))
        // No ad fills, so the failure toast appears and no reward is given.
        idleMainUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.ad_reward_failure) }
        // The button state stays RESOURCE_AD, so the style remains locked.
        assertEquals(ChargingButtonStatus.RESOURCE_AD, viewModel.settingsState.value.buttonStatus)
        assertFalse(activity.getString(R.string.confirm_settings) in texts(root))
    }

    @Test
    fun aPaidStyleAsksForTheSubscriptionInsteadOfSaving() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Captured inside composition so the test can read the controller's destination and
        // arguments.
        lateinit var navigator: NavHostController
        activity.setContent {
            val nav = rememberNavController()
            navigator = nav
            NavHost(nav, "diy_charging") {
                composable("diy_charging") { DiyChargingScreen.show(nav) }
                composable("subscribe/{data}") {}
            }
        }
        val root = activity.findViewById<ViewGroup>(android.R.id.content).rootFor()
        // Inside the NavHost, the view model is scoped to the back stack entry, not to the
        // activity.
        val viewModel = ViewModelProvider(navigator.currentBackStackEntry!!)[ChargingSettingsViewModel::class.java]
        idleMainUntil { viewModel.initialized }
        viewModel.resourcesState.value = listOf(
            GeniusResp.GeniusRespItem.BasicModule.Resource(emptyList(), 7, "{}", "neon", true, "", 0, null, null, emptyList())
        )
        ChargingSaveActions.pickVideo(viewModel, "file:///sdcard/Movies/neon.mp4")
        // If the wait fails, the message lists every text on screen to help diagnose it.
        idleMainUntil(failure = { "the screen shows ${texts(root)}" }) { "○ neon" in texts(root) && activity.getString(R.string.confirm_settings) in texts(root) }

        // Picking the paid style: the bar offers the subscription, and there is no confirm to save with
        tap(root, "○ neon")
        idleMainUntil { activity.getString(R.string.charging_subscribe) in texts(root) }
        assertFalse(activity.getString(R.string.confirm_settings) in texts(root))
        // the style refresh (the first commit's ResourcesLoader) hands the screen each style's button
        assertEquals(listOf(ChargingButtonStatus.RESOURCE_PAY), viewModel.themeState.value)

        // Subscribe opens the charging DIY's paywall for that style (the first commit's SettingUpdater)
        tap(root, activity.getString(R.string.charging_subscribe))
        idleMainUntil { navigator.currentDestination?.route == "subscribe/{data}" }
        // The subscribe route's "data" argument is JSON, parsed here into a FirstNotStartRequest.
        val request = Gson().fromJson(navigator.currentBackStackEntry!!.arguments!!.getString("data"), FirstNotStartRequest::class.java)
        // The request names the charging DIY source and the style's id 7, as a string.
        assertEquals(listOf("charging_diy", "7"), listOf(request.source, request.resourceId))
    }

    /**
     * Depth-first search for the compose root. Inner failures become null through runCatching; at
     * the top level, a view with no compose root throws.
     */
    private fun View.rootFor(): ViewRootForTest =
        if (this is ViewRootForTest) this else (this as ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).rootFor() }.getOrNull() } }

    private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
        // Measuring and laying out first makes the semantics tree reflect the latest composition.
        root.measureAndLayoutForTest()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun texts(root: ViewRootForTest): List<String> =
        nodes(root).flatMap { n -> n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    private fun tap(root: ViewRootForTest, text: String) {
        // Takes the first node that both shows the text and is clickable, and throws if there is
        // none. Nothing idles after the click.
        nodes(root).first { n ->
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } && SemanticsActions.OnClick in n.config
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
