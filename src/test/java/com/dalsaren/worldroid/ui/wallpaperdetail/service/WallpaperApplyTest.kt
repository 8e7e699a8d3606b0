/*
 * Checks that a running video wallpaper engine switches to the file of a later apply request when
 * the service receives the reload action. The test fetches a wallpaper detail from the StubServer,
 * downloads it and copies it into two movie files. Each file is registered with ShadowMediaPlayer
 * so the fake player can prepare it. It applies the first file, starts the service and an engine
 * on a test surface, and waits until that file plays. Then it applies the second file and sends
 * ACTION_RELOAD_VIDEO_WALLPAPER with the new request id.
 */
package com.dalsaren.worldroid.ui.wallpaperdetail.service

import android.content.Intent
import android.os.Environment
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
import unnamed.TestSurfaceHolder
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

    /**
     * Fetches the theme for the id through ResourceApi and keeps the detail whose id matches;
     * awaitWithMainLooper pumps the main looper while the call runs.
     */
    private fun detail(id: Long) = awaitWithMainLooper {
        ResourceApi.api.getThemesByIds(IdsRequest(listOf(id))).content!!.flatMap { it.details }.first { it.themeDetailId == id }.toWallpaperDetail()
    }

    @Test
    fun theReloadActionSwitchesTheRunningEngineToALaterRequestsFile() {
        // the picker path through the detail screen is WallpaperDetailScreenTest's; here an engine already plays
        val live = detail(9004)
        // A null download path fails the test through !!.
        val downloaded = File(awaitWithMainLooper { downloadWallpaperPath(live) }!!)
        val video = File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "wallpaper_1.mp4")
        downloaded.copyTo(video, overwrite = true)
        // ShadowMediaPlayer only prepares data sources it knows; this registers the file with a
        // 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.path), ShadowMediaPlayer.MediaInfo(1000, 0))

        val result = awaitWithMainLooper { VideoWallpaperManager.applyVideoWallpaper(app, ManagedFile(video.path)) }

        val service = Robolectric.buildService(VideoWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine() as VideoEngine
        // The engine needs both onCreate and onSurfaceCreated before its player pool can start.
        engine.onCreate(TestSurfaceHolder())
        engine.onSurfaceCreated(TestSurfaceHolder())
        // Playback starts asynchronously, so the test waits until the pool plays this exact path.
        idleMainUntil { engine.pool.playing && engine.pool.wallpaperPath == video.path }

        // The reload action of a later request switches the running engine to its file.
        val next = File(app.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "wallpaper_2.mp4")
        downloaded.copyTo(next, overwrite = true)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(next.path), ShadowMediaPlayer.MediaInfo(1000, 0))
        // The first request's result is applied before the second request is made.
        awaitWithMainLooper { VideoWallpaperManager.applyRequestResult(app, result.id) }
        val second = awaitWithMainLooper { VideoWallpaperManager.applyVideoWallpaper(app, ManagedFile(next.path)) }
        // The reload intent names the second request by id, and the engine must switch to that
        // request's file.
        service.onStartCommand(Intent(VideoWallpaperManager.ACTION_RELOAD_VIDEO_WALLPAPER)
            .putExtra(VideoWallpaperManager.EXTRA_REQUEST_ID, second.id), 0, 1)
        idleMainUntil { engine.pool.wallpaperPath == next.path && engine.pool.playing }
        // The shadow confirms the player was actually given the new file, not just that the pool's
        // path field changed.
        assertEquals(DataSource.toDataSource(next.path), shadowOf(engine.pool.wallpaperPlayer).dataSource)
        assertTrue(engine.pool.wallpaperPlayer!!.isLooping)
    }
}
