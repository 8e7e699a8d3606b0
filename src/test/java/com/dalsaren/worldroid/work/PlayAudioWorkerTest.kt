package com.dalsaren.worldroid.work

import androidx.work.WorkInfo
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.receiver.TestWidgets
import java.io.File
import java.util.zip.ZipFile
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.AppContextHolder
import unnamed.SavedWidgetEntity
import unnamed.TestWork
import unnamed.idleMainUntil

@RunWith(RobolectricTestRunner::class)
class PlayAudioWorkerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppContextHolder.application = context
    }

    @Test
    fun aTapOnAPetOfAPinnedDesktopPetPlaysItsSound() {
        val workManager = TestWork.init(context)
        // The catalog's "Desktop pet" pack, downloaded under the app's external files and saved as the editor's Save stores it
        val folder = File(context.getExternalFilesDir(null), "widgets/5012").apply { mkdirs() }
        ZipFile("stubs/data/files/catalog/pack/5012.zip").use { zip ->
            zip.entries().asSequence().forEach { entry -> zip.getInputStream(entry).use { File(folder, entry.name).writeBytes(it.readBytes()) } }
        }
        runBlocking {
            ResourceDatabase.get().savedWidgetDao.insert(
                SavedWidgetEntity("pet", "5012", "5012", "Desktop pet", folder.path, "medium", false, folder.path, null, 0, 1L, 1L, false, null, null, "desktopPet", null)
            )
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(folder, "meow.wav").path), ShadowMediaPlayer.MediaInfo(800, 0))
        // On the home screen, a tap on the first pet (the clickable after the widget itself) plays its sound to the end
        TestWidgets.pin(context, "pet", 7, "medium")
        TestWidgets.tapDrawn(context, 7, 1)
        idleMainUntil(clockStepMs = 50) { workManager.getWorkInfosForUniqueWork("VoiceWorker").get().singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
    }
}
