/*
 * Checks the update broadcast that is addressed to WidgetRefreshReceiver and lists widget 7 in
 * appWidgetIds. After config.json is rewritten, the widget must redraw with the new text.
 */
package com.dalsaren.worldroid.receiver

import android.content.Intent
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppContextHolder
import unnamed.TestWork

@RunWith(RobolectricTestRunner::class)
class WidgetRefreshReceiverTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = context
        TestWork.init(context)
    }

    @Test
    fun anUpdateBroadcastRedrawsTheWidgetsFromTheirSavedWidget() {
        TestWidgets.pinSavedWidget(context)
        // The first drawing is awaited before the edit, so "Bye widget" can only appear through
        // the redraw that the broadcast asks for.
        TestWidgets.awaitTexts(context, 7, "Hello widget")
        val config = File(context.getExternalFilesDir(null), "widgets/w1/config.json")
        config.writeText(config.readText().replace("Hello widget", "Bye widget"))

        // As WidgetUpdateBroadcaster and the chum worker ask for it
        context.sendBroadcast(
            Intent("com.dalsaren.worldroid.appwidget.ACTION_UPDATE", null, context, WidgetRefreshReceiver::class.java)
                .putExtra("appWidgetIds", intArrayOf(7)).putExtra("sizeType", "small")
        )

        assertTrue("Bye widget" in TestWidgets.awaitTexts(context, 7, "Bye widget"))
    }
}
