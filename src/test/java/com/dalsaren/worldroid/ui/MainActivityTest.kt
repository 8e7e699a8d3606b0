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
}
