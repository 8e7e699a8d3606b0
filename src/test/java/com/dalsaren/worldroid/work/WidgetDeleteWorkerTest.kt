package com.dalsaren.worldroid.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AppContextHolder
import unnamed.AppWidgetEntity
import unnamed.TestWork

@RunWith(RobolectricTestRunner::class)
class WidgetDeleteWorkerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = context
    }

    @Test
    fun forgetsTheRemovedWidgetsAndStopsTheBubbleReset() = runBlocking {
        val dao = ResourceDatabase.get().appWidgetDao
        dao.insert(AppWidgetEntity(appWidgetId = 21, saveWidgetId = "bubbles-1", sizeType = "small", widgetType = "typeOne"))
        dao.insert(AppWidgetEntity(appWidgetId = 22, saveWidgetId = "clock-1", sizeType = "medium"))
        val workManager = TestWork.init(context)
        val reset = OneTimeWorkRequestBuilder<PlayBubbleAudioWorker>().setInitialDelay(1, TimeUnit.DAYS).build()
        workManager.enqueueUniqueWork("BubblesEveryDayReset", ExistingWorkPolicy.KEEP, reset).result.get()

        val request = OneTimeWorkRequestBuilder<WidgetDeleteWorker>()
            .setInputData(workDataOf("appWidgetIds" to intArrayOf(21, 22)))
            .build()
        workManager.enqueue(request).result.get()

        assertEquals(WorkInfo.State.SUCCEEDED, TestWork.await(workManager, request.id))
        assertNull(dao.findById(21))
        assertNull(dao.findById(22))
        // No placed widget shows a daily bubbles widget any more
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(reset.id).get()!!.state)
    }
}
