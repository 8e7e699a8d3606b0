/*
 * Runs the bubble sound worker through WorkManager as a bubble tap queues it. Robolectric's media
 * player shadow stands in for playback. A known file must play through and succeed, and a missing
 * file name must fail.
 */
package com.dalsaren.worldroid.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.TestWork

@RunWith(RobolectricTestRunner::class)
class PlayBubbleAudioWorkerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestWork.init(context)
    }

    /**
     * Returns the state after two seconds of looper time, without further polling. So playback has
     * to finish within that window.
     */
    private fun enqueue(fileName: String?): WorkInfo.State {
        // Queued the way a bubble tap queues it
        val request = OneTimeWorkRequestBuilder<PlayBubbleAudioWorker>()
            .setInputData(workDataOf("play_bubble_audio_worker_data" to fileName))
            .build()
        val workManager = WorkManager.getInstance(context)
        workManager.enqueueUniqueWork("BubbleVoiceWorker", ExistingWorkPolicy.REPLACE, request).result.get()
        // Long enough for the 500 ms clip registered below to reach its end.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        // Read once after idling; a worker still running would show as RUNNING here.
        return workManager.getWorkInfoById(request.id).get()!!.state
    }

    @Test
    fun playsTheBubbleSoundToItsEnd() {
        // The worker resolves the name against the app's external files directory, so the clip is
        // registered at that full path.
        val path = context.getExternalFilesDir(null)!!.path + File.separator + "pop.mp3"
        // A 500 ms clip with no preparation delay. The shadow player fails for a data source it
        // has no media info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(500, 0))
        assertEquals(WorkInfo.State.SUCCEEDED, enqueue("pop.mp3"))
    }

    @Test
    fun failsWithoutAFileName() {
        // A null name gives input data with no file name, so the worker fails.
        assertEquals(WorkInfo.State.FAILED, enqueue(null))
    }
}
