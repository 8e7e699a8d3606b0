package com.dalsaren.worldroid.receiver

import android.appwidget.AppWidgetManager
import android.content.Intent
import com.dalsaren.worldroid.ui.AppStartType
import com.dalsaren.worldroid.ui.MainStartParams
import com.dalsaren.worldroid.ui.WidgetSkipType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppContextHolder
import unnamed.TestWork
import unnamed.idleMainUntil

@RunWith(RobolectricTestRunner::class)
class WidgetClickTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = context
        TestWork.init(context)
    }

    @Test
    fun aTapOpensTheAppAtTheWidget() {
        TestWidgets.pinSavedWidget(context)
        TestWidgets.awaitTexts(context, 7, "Hello widget")

        TestWidgets.clickable(shadowOf(AppWidgetManager.getInstance(context)).getViewFor(7))!!.performClick()

        var started: Intent? = null
        idleMainUntil(clockStepMs = 50, failure = { "no activity started" }) { started = shadowOf(context).nextStartedActivity; started != null }
        assertEquals("com.dalsaren.worldroid.ui.MainActivity", started!!.component!!.className)
        val params = Gson().fromJson(started.getStringExtra("main_start_params"), MainStartParams::class.java)
        assertEquals(AppStartType.WIDGET, params.appStartType)
        assertEquals(WidgetSkipType.EDIT, params.widgetSkipType)
        assertEquals(7, params.appWidgetId)
    }
}
