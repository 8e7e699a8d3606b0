/*
 * Runs the daily bubbles reset worker against one saved bubbles widget bound to app widget 5. Work
 * is queued as the widget queues it, and the Robolectric clock is moved past the delay. The test
 * then polls the database until the stored bubble states come back reset. The worker reads the
 * saved widget row, rewrites its customize JSON and requeues itself, so the test checks only the
 * stored result.
 */
package com.dalsaren.worldroid.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.receiver.TestWidgets
import com.dalsaren.worldroid.widget.entity.widget.WidgetCustomize
import com.dalsaren.worldroid.widget.entity.widget.other.BubblesConfig
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.AppContextHolder
import unnamed.AppWidgetDao
import unnamed.SavedWidgetEntity
import unnamed.TestWork
import unnamed.idleMainUntil

@RunWith(RobolectricTestRunner::class)
class BubblesResetWorkerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = context
    }

    @Test
    fun afterMidnightEveryPoppedBubbleComesBack() = runBlocking {
        val workManager = TestWork.init(context)
        // Two popped bubbles and two clicks, with a last reset date far in the past, so any run
        // counts as a new day.
        val customize = WidgetCustomize(
            bubblesConfig = BubblesConfig(bubblesState = listOf(true, true), clickCount = 2, lastDailyResetDate = "2000-01-01")
        )
        // The customize column stores the WidgetCustomize as Gson JSON. The "bubbles" type and
        // "everyDay" refresh are what the reset selects on.
        ResourceDatabase.get().savedWidgetDao.insert(
            SavedWidgetEntity("b1", null, "r1", "Bubbles", "", "small", false, "/none", Gson().toJson(customize), 1, 1L, null, false, null, null, "bubbles", "everyDay")
        )
        TestWidgets.bind(context, 5)
        // Links app widget 5 to saved widget "b1", so the worker finds the widget through the
        // bound id.
        AppWidgetDao.saveWidget(5, "b1", "small", null)

        // Queued as a bubbles widget queues it: after the next midnight, one reset for all widgets
        val request = OneTimeWorkRequestBuilder<BubblesResetWorker>().setInitialDelay(1, TimeUnit.HOURS).build()
        workManager.enqueueUniqueWork("BubblesEveryDayReset", ExistingWorkPolicy.KEEP, request).result.get()
        // Moves the main looper's clock 61 minutes, just past the one-hour initial delay, so the
        // request becomes runnable.
        ShadowLooper.idleMainLooper(61, TimeUnit.MINUTES)
        // The worker queues the next day's reset under the same name, replacing itself
        var saved = customize
        // Each poll re-reads the row and parses it again, because the worker writes on another
        // thread.
        idleMainUntil(failure = { "bubbles still ${saved.bubblesConfig!!.bubblesState}" }) {
            saved = Gson().fromJson(runBlocking { ResourceDatabase.get().savedWidgetDao.getById("b1") }!!.customize, WidgetCustomize::class.java)
            saved.bubblesConfig!!.bubblesState == listOf(false, false)
        }
        // The reset also zeroes the click count, from 2 to 0.
        assertEquals(0, saved.bubblesConfig!!.clickCount)
    }
}
