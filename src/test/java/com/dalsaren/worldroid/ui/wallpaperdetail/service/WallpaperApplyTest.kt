package com.dalsaren.worldroid.ui.wallpaperdetail.service

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Environment
import android.view.Surface
import android.view.SurfaceHolder
import com.dalsaren.worldroid.utils.network.BaseUrls
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.IdsRequest
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.StubServer
import unnamed.AppContextHolder
import unnamed.ManagedFile
import unnamed.ResourceApi
import unnamed.VideoEngine
import unnamed.VideoWallpaperManager
import unnamed.awaitWithMainLooper
import unnamed.downloadWallpaperPath
import unnamed.idleMainUntil

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class WallpaperApplyTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = StubServer.startForApp()
        AppContextHolder.application = app
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(BaseUrls.PROPERTY)
    }

    private fun detail(id: Long) = awaitWithMainLooper {
        ResourceApi.api.getThemesByIds(IdsRequest(listOf(id))).content!!.flatMap { it.details }.first { it.themeDetailId == id }.toWallpaperDetail()
    }

    private class TestHolder : SurfaceHolder {
        private val surface = Surface(SurfaceTexture(0))
        override fun addCallback(callback: SurfaceHolder.Callback?) {}
        override fun removeCallback(callback: SurfaceHolder.Callback?) {}
        override fun isCreating() = false
        override fun setType(type: Int) {}
        override fun setFixedSize(width: Int, height: Int) {}
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) {}
        override fun setKeepScreenOn(screenOn: Boolean) {}
        override fun lockCanvas(): Canvas? = null
        override fun lockCanvas(dirty: Rect?): Canvas? = null
        override fun unlockCanvasAndPost(canvas: Canvas?) {}
        override fun getSurfaceFrame() = Rect(0, 0, 1080, 1920)
        override fun getSurface() = surface
    }

    @Test
    fun aVideoWallpaperIsPickedAndTheServiceEnginePlaysIt() {
        val live = detail(9004)
        val downloaded = File(awaitWithMainLooper { downloadWallpaperPath(live) }!!)
        val video = File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "wallpaper_1.mp4")
        downloaded.copyTo(video, overwrite = true)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(1000, 0))

        val result = awaitWithMainLooper { VideoWallpaperManager.applyVideoWallpaper(app, ManagedFile(video.path)) }
        val picker = (result as VideoWallpaperManager.Result.LaunchPicker).intent
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        assertEquals(ComponentName(app, VideoWallpaperService::class.java),
            picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName::class.java))

        val service = Robolectric.buildService(VideoWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine() as VideoEngine
        engine.onCreate(TestHolder())
        engine.onSurfaceCreated(TestHolder())
        idleMainUntil { engine.pool.playing }
        assertEquals(video.path, engine.pool.wallpaperPath)
        assertEquals(DataSource.toDataSource(video.path), shadowOf(engine.pool.wallpaperPlayer).dataSource)
        assertTrue(engine.pool.wallpaperPlayer!!.isLooping)

        // The reload action of a later request switches the running engine to its file.
        val next = File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "wallpaper_2.mp4")
        downloaded.copyTo(next, overwrite = true)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(next.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        awaitWithMainLooper { VideoWallpaperManager.applyRequestResult(app, result.id) }
        val second = awaitWithMainLooper { VideoWallpaperManager.applyVideoWallpaper(app, ManagedFile(next.path)) }
        service.onStartCommand(Intent(VideoWallpaperManager.ACTION_RELOAD_VIDEO_WALLPAPER)
            .putExtra(VideoWallpaperManager.EXTRA_REQUEST_ID, second.id), 0, 1)
        idleMainUntil { engine.pool.wallpaperPath == next.path && engine.pool.playing }
        assertEquals(MediaPlayer::class.java, engine.pool.wallpaperPlayer!!::class.java)
    }
}
