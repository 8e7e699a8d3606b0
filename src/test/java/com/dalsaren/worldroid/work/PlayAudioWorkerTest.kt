package com.dalsaren.worldroid.work

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf
import com.dalsaren.worldroid.widget.entity.widget.EditDesktopAudio
import com.google.gson.Gson
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.AppContextHolder
import unnamed.TestWork

@RunWith(RobolectricTestRunner::class)
class PlayAudioWorkerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = context
    }

    @Test
    fun playsTheWidgetSoundAsATapQueuesIt() {
        val workManager = TestWork.init(context)
        val path = context.getExternalFilesDir(null)!!.path + File.separator + "w1/song.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(800, 0))
        val audio = EditDesktopAudio(open = true, audioPath = "w1/song.mp3", audioDuration = 800L, notificationOpen = false)
        val request = OneTimeWorkRequestBuilder<PlayAudioWorker>()
            .setInputData(workDataOf("play_audio_worker_data" to Gson().toJson(audio)))
            .build()
        workManager.enqueueUniqueWork("VoiceWorker", ExistingWorkPolicy.REPLACE, request).result.get()

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(WorkInfo.State.SUCCEEDED, TestWork.await(workManager, request.id))
    }
}
