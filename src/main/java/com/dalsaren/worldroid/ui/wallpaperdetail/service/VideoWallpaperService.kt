/*
 * Runs a video live wallpaper that records every VideoEngine it creates and holds at most one
 * applied WallpaperSession. A reload intent with a request id launches reloadVideo on the main
 * scope, which adopts the stored theme session and starts its video on every engine. retireSession
 * and onDestroy cancel the session's job and release its engine.
 */
package com.dalsaren.worldroid.ui.wallpaperdetail.service

import android.app.Activity
import android.content.Intent
import android.service.wallpaper.WallpaperService
import unnamed.CoroutineLauncher
import unnamed.CoroutineScopeFactory
import unnamed.DefaultDispatcher
import unnamed.JobFactory
import unnamed.MainDispatcher
import unnamed.VideoWallpaperManager
import unnamed.VideoWallpaperStore
import unnamed.VideoEngine
import unnamed.WallpaperSession

class VideoWallpaperService : WallpaperService() {

    companion object {
        @JvmStatic
        fun releaseSession(session: WallpaperSession) {
            session.job?.cancel(null)
            (session.engine as VideoEngine).release(session.requestId)
        }
    }

    /**
     * Uses the immediate main dispatcher, so launches from the main thread run at once without
     * being re-posted; onDestroy cancels the scope.
     */
    private val scope = CoroutineScopeFactory.create(JobFactory.createJob() + MainDispatcher.immediate)

    /** The scope the service's own work runs in (engines, player retries). */
    val serviceScope get() = scope

    /** Where the service finds the video wallpaper request it is asked to reload. */
    private val themeWallpaperStore = VideoWallpaperStore(this) { engines.lastOrNull() }

    /** A given-up session's request is dropped (its file deleted unless it is the wallpaper in force). */
    private suspend fun httpCacheOf(requestId: String) = VideoWallpaperManager.applyRequestResult(this, requestId)

    /** Old wallpaper videos nothing points at any more are deleted. */
    private suspend fun purgeHttpCache() = VideoWallpaperManager.deleteStaleVideos(this)

    /** The session currently applied, if any. */
    private var currentSession: WallpaperSession? = null
    private val engines = LinkedHashSet<VideoEngine>()

    /**
     * Acts only when the given session is the applied one, compared by identity, so a stale
     * session never clears a newer one.
     */
    fun retireSession(session: WallpaperSession) {
        if (currentSession !== session) return
        currentSession = null
        session.job?.cancel(null)
        releaseSession(session)
        CoroutineLauncher.launch(scope) { httpCacheOf(session.requestId) }
    }

    override fun onCreate() {
        super.onCreate()
        CoroutineLauncher.launch(scope, DefaultDispatcher) {
            purgeHttpCache()
        }
    }

    /**
     * Each engine is recorded so that reloads and onDestroy reach all of them.
     */
    override fun onCreateEngine(): Engine = VideoEngine(this).also(engines::add)

    override fun onDestroy() {
        currentSession?.let(::releaseSession)
        currentSession = null
        engines.toList().forEach { it.destroy() }
        engines.clear()
        CoroutineScopeFactory.cancel(scope, null)
        super.onDestroy()
    }

    // Reloads the video wallpaper for the request id sent with the reload action.
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "com.dalsaren.worldroid.action.RELOAD_VIDEO_WALLPAPER") {
            val requestId = intent.getStringExtra("video_wallpaper_request_id")
            if (!requestId.isNullOrEmpty()) {
                CoroutineLauncher.launch(scope) { reloadVideo(requestId) }
            }
        }
        // With START_NOT_STICKY the system does not restart the service after killing it.
        return START_NOT_STICKY
    }

    private suspend fun reloadVideo(requestId: String) {
        // A reload is ignored while a session is applied, and also when the request id differs
        // from the stored theme's.
        if (currentSession != null) return
        val theme = themeWallpaperStore.getBodyMapping() ?: return
        if (theme.requestId != requestId) return
        currentSession = theme
        engines.toList().forEach { it.initializePlayback(theme.videoFile) }
        // The request then ends as a picker's OK ends it: its file becomes the wallpaper in force, the replaced
        // file is deleted and Success recorded; the session ends with it, so a later request's reload is taken.
        VideoWallpaperManager.restoreWallpaper(this, requestId, Activity.RESULT_OK)
        currentSession = null
    }
}
