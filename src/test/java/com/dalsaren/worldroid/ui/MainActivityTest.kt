/*
 * Launches MainActivity under different start params and attribution states, then reads what it
 * shows. Widget-tap params arrive as the "main_start_params" JSON extra. The first-start tests
 * clear the first-open keys in the config data store, feed attribution, and then walk from the
 * splash through the paywall to home against a stub server. startThroughThePaywall restores the
 * catalog target, the attribution user info and the base URL property in finally, since these live
 * on in the JVM after the test ends.
 */
package com.dalsaren.worldroid.ui

import android.content.Intent
import com.dalsaren.worldroid.WidgetApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.dalsaren.worldroid.StartCommand
import com.dalsaren.worldroid.utils.af.AFUserInfo
import com.dalsaren.worldroid.utils.network.BaseUrls
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import stubs.StubServer
import unnamed.AppInitializer
import unnamed.AttributionRepository
import unnamed.AttributionListener
import unnamed.CatalogNavigator
import unnamed.ConfigKeys
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun aWidgetTapStartsTheAppWithItsParamsAndTheAppScopedStartViewModel() {
        val app = RuntimeEnvironment.getApplication() as WidgetApplication
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("main_start_params", "{\"appStartType\":\"WIDGET\",\"appWidgetId\":3,\"widgetSkipType\":\"TODO_LIST\"}")
        // setup() runs the activity through create, start and resume, so the start type and the
        // timer are set before the assertions run.
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

        assertEquals(com.dalsaren.worldroid.ui.AppStartType.WIDGET, WidgetApplication.startType)
        assertTrue("a cold start is marked once", app.backgroundTimer.started)
        // The view model is looked up in the application's store by key suffix, which shows it is
        // held by the app and not by the activity.
        assertNotNull(app.viewModelStore.keys().firstOrNull { it.endsWith(":AppInitializer") })
    }

    @Test
    fun startParamsPickTheFirstRoute() {
        val app = RuntimeEnvironment.getApplication()
        // Each call launches a fresh activity with the given params JSON and returns the texts
        // found under its decor view.
        fun textsOnStart(params: String) = StartCommand.texts(StartCommand.launch(Intent(app, MainActivity::class.java).putExtra("main_start_params", params), 2).window.decorView)

        // HOME skips the splash; a widget tap with TODO_LIST opens the to-do list
        assertTrue(textsOnStart("{\"appStartType\":\"HOME\"}").containsAll(listOf("Widgets", "Themes", "Wallpapers")))
        // The to-do list is recognised by its "Add" text.
        assertTrue("Add" in textsOnStart("{\"appStartType\":\"WIDGET\",\"appWidgetId\":3,\"widgetSkipType\":\"TODO_LIST\"}"))
    }

    @Test
    fun aNewUnpaidUsersStartGoesFromTheSplashToThePaywallWhoseCloseLeadsHome() {
        // No campaign: home on the widget tab's first page (Popular).
        val home = startThroughThePaywall("Analog clock") { AttributionRepository.userInfo.value = true to AFUserInfo() }
        assertTrue("home: $home", home.containsAll(listOf("Widgets", "Themes", "Wallpapers", "Analog clock")))
    }

    @Test
    fun aFirstStartFromAWidgetCampaignOpensHomesWidgetTabAtTheKeywordJumpRulesMenuPage() {
        // AppsFlyer's conversion data as the SDK hands it to the app: its campaign keys the served jump rule (widget: menu 3502 "New").
        val home = startThroughThePaywall("Month calendar") { AttributionListener(0L, "uid-1").onConversionDataSuccess(mapOf("af_status" to "Non-organic", "media_source" to "x", "campaign" to "widget")) }
        assertTrue("home: $home", home.containsAll(listOf("Widgets", "New", "Month calendar")))
    }

    /** A first start from the launcher, once [attribute] has given the attribution: through the splash and the paywall's close to home, whose texts (and pictures' descriptions) it answers once [shown] is among them. */
    private fun startThroughThePaywall(shown: String, attribute: () -> Unit): List<String> {
        val app = RuntimeEnvironment.getApplication()
        val server = StubServer.startForApp()
        // Removes the first-start flags so the app takes its first-start path again, whatever an
        // earlier test stored.
        runBlocking { ConfigKeys.dataStore(app).edit { it.remove(ConfigKeys.firstOpenChecked); it.remove(ConfigKeys.firstStart); it.remove(ConfigKeys.firstNotStart) } }
        attribute()
        // The launcher intent carries no start params, so the route comes only from the
        // first-start state and the attribution.
        val started = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup()
        try {
            val activity = started.get()
            fun texts() = StartCommand.texts(activity.window.decorView)
            assertTrue(app.getString(com.dalsaren.worldroid.R.string.app_name) in texts())
            val continueText = app.getString(com.dalsaren.worldroid.R.string.subscribe_continue)
            // Runs up to 300 rounds. Each round advances the main looper 100 ms and also sleeps
            // 100 ms of real time, so stub server replies on other threads can arrive. The loop
            // stops as soon as the continue text appears, giving about 30 seconds at most.
            for (i in 0 until 300) { if (continueText in texts()) break; ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(100) }
            assertTrue("the paywall: ${texts()}", continueText in texts())

            // Advancing the looper clock 10 seconds lets the timer that holds back the close
            // button run out.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS) // the style's close_btn_timer
            val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView).getChildAt(0) as ViewRootForTest
            // Finds the first node whose content description contains "close" and invokes its
            // click action. first() fails the test if no such node exists.
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .first { "close" in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
                .config[SemanticsActions.OnClick].action!!.invoke()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // Robolectric draws no frame, and Compose lays out content that changes after the first layout only when drawn
            fun home() = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { n ->
                n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } + n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
            // Runs up to 100 rounds of a forced layout pass, a check for the shown text, and then
            // 100 ms of looper time plus a 20 ms sleep.
            for (i in 0 until 100) { root.measureAndLayoutForTest(); if (shown in home()) break; ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }
            return home()
        } finally {
            // Drives the activity down to destroyed and idles the looper, so its teardown runs
            // before the shared state below is reset.
            started.pause().stop().destroy()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // Resetting these statics keeps the next test from starting with this test's catalog
            // target or attribution.
            CatalogNavigator.target.value = null
            AttributionRepository.userInfo.value = false to AFUserInfo()
            server.stop()
            System.clearProperty(BaseUrls.PROPERTY)
        }
    }
}
