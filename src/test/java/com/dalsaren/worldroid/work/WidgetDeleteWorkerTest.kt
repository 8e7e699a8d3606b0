/*
 * Checks what removing a pinned widget cancels. Each test pins a saved widget as app widget 7 and
 * waits until it has queued its unique work. It then sends the deletion broadcast to the small
 * widget receiver. The queued work must end CANCELLED, and a chat picture widget's row must also
 * be removed from the database.
 */
package com.dalsaren.worldroid.work

import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.receiver.SmallAppWidgetReceiver
import com.dalsaren.worldroid.receiver.TestWidgets
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppContextHolder
import unnamed.TestWork
import unnamed.idleMainUntil

@RunWith(RobolectricTestRunner::class)
class WidgetDeleteWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Set up for each test by TestWork.init, so queued work from one test does not reach the next.
     */
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        AppContextHolder.application = context
        workManager = TestWork.init(context)
    }

    @Test
    fun removingAChatPictureWidgetForgetsItAndStopsItsChumSync() {
        // A chat picture widget for friend 42 queues its chum sync work under a name that includes
        // the widget id.
        TestWidgets.pinSavedWidget(context, widgetType = "chatPicture", customize = """{"friendId":42}""")
        assertEquals(WorkInfo.State.CANCELLED, removeWidget7("ChumWidgetWorker_7"))
        // The row is deleted asynchronously, so the lookup is polled until it returns null.
        idleMainUntil(failure = { "widget 7 still stored" }) { runBlocking { ResourceDatabase.get().appWidgetDao.findById(7) } == null }
    }

    @Test
    fun removingTheLastDailyBubblesWidgetStopsTheDailyReset() {
        // A daily-refresh bubbles widget queues the shared reset. As the only such widget, its
        // removal must cancel it.
        TestWidgets.pinSavedWidget(context, widgetType = "bubbles", refreshType = "everyDay")
        assertEquals(WorkInfo.State.CANCELLED, removeWidget7("BubblesEveryDayReset"))
    }

    /** Once widget 7 has queued this unique work, removes the widget as Android does; the work's end state. */
    private fun removeWidget7(uniqueWork: String): WorkInfo.State {
        var queued = emptyList<WorkInfo>()
        // Steps the clock 50 ms at a time, because pinning queues the work asynchronously.
        idleMainUntil(clockStepMs = 50, failure = { "widget 7 queued no $uniqueWork" }) {
            queued = workManager.getWorkInfosForUniqueWork(uniqueWork).get()
            queued.isNotEmpty()
        }
        // Sent explicitly to the small receiver, so the deletion reaches the same path a real
        // widget removal takes.
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).setClass(context, SmallAppWidgetReceiver::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7)
        )
        // single() insists on exactly one queued work item under the name; more would throw here.
        return TestWork.await(workManager, queued.single().id)
    }
}
