/*
 * Checks that a tap on a pinned widget starts MainActivity with widget start params, and that
 * launching that same intent opens the editor of the widget's saved widget. The tap helper pins
 * "w1" as widget 7 and returns both the started intent and its decoded params. The intent is then
 * launched again against a stub server.
 */
package com.dalsaren.worldroid.receiver

import com.dalsaren.worldroid.ui.AppStartType
import com.dalsaren.worldroid.ui.WidgetSkipType
import com.dalsaren.worldroid.StartCommand
import com.dalsaren.worldroid.utils.network.BaseUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppContextHolder
import stubs.StubServer
import unnamed.TestWork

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
        val (started, params) = TestWidgets.tap(context, 7, "Hello widget")
        assertEquals("com.dalsaren.worldroid.ui.MainActivity", started.component!!.className)
        assertEquals(AppStartType.WIDGET, params.appStartType)
        assertEquals(WidgetSkipType.EDIT, params.widgetSkipType)
        assertEquals(7, params.appWidgetId)

        // Started, the app opens the editor of the widget's saved widget (its name and number)
        val server = StubServer.startForApp()
        // The stub server is stopped and the base URL property is cleared in finally, so a failed
        // launch leaves neither behind for later tests in the same JVM.
        val texts = try { StartCommand.texts(StartCommand.launch(started, 2).window.decorView) } finally { server.stop(); System.clearProperty(BaseUrls.PROPERTY) }
        // The collected texts are the failure message, so a failing run shows what the editor
        // displayed instead.
        assertTrue(texts.toString(), "Hello #1" in texts)
    }
}
