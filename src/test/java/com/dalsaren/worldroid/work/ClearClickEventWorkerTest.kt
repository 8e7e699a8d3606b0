/*
 * Runs the click-clearing worker for an album widget row. It checks that the pending click is
 * cleared and that a rolling album moves to its next type. It also checks that a widget id with no
 * stored row makes the worker fail. Each run queues unique work per widget id and advances the
 * clock past the one-second delay.
 */
package com.dalsaren.worldroid.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.widget.entity.widget.AlbumConfig
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.AppContextHolder
import unnamed.AppWidgetEntity
import unnamed.TestWork

@RunWith(RobolectricTestRunner::class)
class ClearClickEventWorkerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = context
    }

    /**
     * Gets a fresh test WorkManager, queues the delayed request, moves the clock past the delay
     * and waits for the final state.
     */
    private fun runFor(appWidgetId: Int): WorkInfo.State {
        val workManager = TestWork.init(context)
        // Queued as a widget render queues it: one second after the click, replacing a pending clear
        val request = OneTimeWorkRequestBuilder<ClearClickEventWorker>()
            .setInitialDelay(1, TimeUnit.SECONDS)
            .setInputData(workDataOf("appWidgetId" to appWidgetId))
            .build()
        // The name includes the widget id, so with REPLACE a newer click on the same widget
        // cancels the pending clear. Other widgets are left alone.
        workManager.enqueueUniqueWork("ClearClickEventWorker_$appWidgetId", ExistingWorkPolicy.REPLACE, request).result.get()
        // Two seconds of looper time cover the one-second initial delay.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return TestWork.await(workManager, request.id)
    }

    @Test
    fun clearsTheClickAndFlipsTheRollingAlbum() = runBlocking {
        val dao = ResourceDatabase.get().appWidgetDao
        // A rolling album with a pending "next" click, showing type 1.
        val config = AlbumConfig(albumSubCategory = "rollTwosizeTwoline", clickEvent = "next", curType = 1)
        dao.insert(AppWidgetEntity(appWidgetId = 11, saveWidgetId = "saved-1", sizeType = "small", albumConfig = Gson().toJson(config)))

        assertEquals(WorkInfo.State.SUCCEEDED, runFor(11))

        val stored = Gson().fromJson(dao.findById(11)!!.albumConfig, AlbumConfig::class.java)
        assertNull(stored.clickEvent)
        // The "next" click moves curType from 1 to 2 as the click is cleared.
        assertEquals(2, stored.curType)
    }

    @Test
    fun failsForAWidgetWithoutARow() {
        // No row for id 404 was inserted, so the worker fails instead of succeeding with nothing
        // to change.
        assertEquals(WorkInfo.State.FAILED, runFor(404))
    }
}
