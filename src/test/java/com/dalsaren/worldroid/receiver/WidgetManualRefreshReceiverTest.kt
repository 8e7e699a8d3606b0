/*
 * Pins "w1" as widget 7 and changes its config.json on disk. It then sends the auto-update
 * broadcast for the small size, addressed by package rather than by receiver class. The widget
 * must redraw with the edited text.
 */
package com.dalsaren.worldroid.receiver

import android.content.Intent
import java.io.File
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppContextHolder
import unnamed.TestWork

@RunWith(RobolectricTestRunner::class)
class WidgetManualRefreshReceiverTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = context
        TestWork.init(context)
    }

    @Test
    fun anAutoUpdateBroadcastRedrawsTheWidgetsOfItsSize() {
        TestWidgets.pinSavedWidget(context)
        // The test waits for the first drawing before editing the file, so "Bye widget" can only
        // come from the broadcast's refresh.
        TestWidgets.awaitTexts(context, 7, "Hello widget")
        val config = File(context.getExternalFilesDir(null), "widgets/w1/config.json")
        config.writeText(config.readText().replace("Hello widget", "Bye widget"))

        // No ids: every widget of the size is refreshed
        context.sendBroadcast(
            Intent("com.dalsaren.worldroid.appwidget.ACTION_UPDATE_AUTO").setPackage(context.packageName)
                .putExtra("sizeType", "small")
        )

        TestWidgets.awaitTexts(context, 7, "Bye widget")
    }
}
