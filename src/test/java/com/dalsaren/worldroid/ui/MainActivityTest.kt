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
import unnamed.AppInitializer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun aWidgetTapStartsTheAppWithItsParamsAndTheAppScopedStartViewModel() {
        val app = RuntimeEnvironment.getApplication() as WidgetApplication
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("main_start_params", "{\"appStartType\":\"WIDGET\",\"appWidgetId\":3,\"widgetSkipType\":\"TODO_LIST\"}")
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

        assertEquals(com.dalsaren.worldroid.ui.AppStartType.WIDGET, WidgetApplication.startType)
        assertTrue("a cold start is marked once", app.backgroundTimer.started)
        assertNotNull(app.viewModelStore.keys().firstOrNull { it.endsWith(":AppInitializer") })
    }

    @Test
    fun startParamsPickTheFirstRoute() {
        val app = RuntimeEnvironment.getApplication()
        fun textsOnStart(params: String) = StartCommand.texts(StartCommand.launch(Intent(app, MainActivity::class.java).putExtra("main_start_params", params), 2).window.decorView)

        // HOME skips the splash; a widget tap with TODO_LIST opens the to-do list
        assertTrue(textsOnStart("{\"appStartType\":\"HOME\"}").containsAll(listOf("Widgets", "Themes", "Wallpapers")))
        assertTrue("Add" in textsOnStart("{\"appStartType\":\"WIDGET\",\"appWidgetId\":3,\"widgetSkipType\":\"TODO_LIST\"}"))
    }
}
