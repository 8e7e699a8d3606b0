/*
 * Creates ThemeIconProxyActivity with the intent a pinned theme icon carries and checks what it
 * starts. When the named package has a registered launcher activity, that activity starts in a new
 * task; otherwise nothing starts. The proxy finishes itself in both cases.
 */
package com.dalsaren.worldroid.activity

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeIconProxyActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The intent a pinned theme icon carries (as ShortcutPinViewModel.requestPinShortcut builds it). */
    private fun shortcutIntent(pkg: String) = Intent(Intent.ACTION_VIEW).apply {
        setClassName(app.packageName, ThemeIconProxyActivity::class.java.name)
        addCategory(Intent.CATEGORY_LAUNCHER)
        // The target_package extra alone names the app to open; the class name routes the tap to
        // the proxy itself.
        putExtra("target_package", pkg)
    }

    @Test
    fun pinnedIconOpensTheChosenApp() {
        val clock = ComponentName("com.example.clock", "com.example.clock.Main")
        val pm = shadowOf(app.packageManager)
        // Robolectric's package manager starts empty, so the clock app exists only once an
        // activity with a MAIN and LAUNCHER filter is registered for it.
        pm.addActivityIfNotPresent(clock)
        pm.addIntentFilterForActivity(clock, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        // Only create() runs, so the test expects both the start and the finish to happen during
        // onCreate.
        val activity = Robolectric.buildActivity(ThemeIconProxyActivity::class.java, shortcutIntent(clock.packageName)).create().get()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(clock, started.component)
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun iconOfAnUninstalledAppOpensNothing() {
        // No activity is ever registered for com.example.gone, so the proxy's lookup has nothing
        // to start.
        val activity = Robolectric.buildActivity(ThemeIconProxyActivity::class.java, shortcutIntent("com.example.gone")).create().get()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
