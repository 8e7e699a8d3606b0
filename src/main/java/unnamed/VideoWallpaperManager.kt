/*
 * Tracks one pending video wallpaper request in the local config store (pending path, request id,
 * creation time) beside the active path, and publishes how each request ends on a shared event
 * flow. applyVideoWallpaper checks the file and records the pending request, then returns either
 * Applied or a LaunchPicker intent. The picker outcome then goes to restoreWallpaper, which waits
 * for the service to become the wallpaper and either promotes the pending path or clears it. Most
 * methods that read and then edit the store hold requestLock. A cleared pending file is deleted
 * only when it differs from the active path.
 */
package unnamed

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Environment
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import unnamed.DataStores.ACTIVE_WALLPAPER_FILE_PATH_KEY
import unnamed.DataStores.PENDING_WALLPAPER_CREATED_AT_KEY
import unnamed.DataStores.PENDING_WALLPAPER_FILE_PATH_KEY
import unnamed.DataStores.PENDING_WALLPAPER_REQUEST_ID_KEY
import unnamed.DataStores.WALLPAPERS_FILE_PATH_KEY
import com.dalsaren.worldroid.ui.wallpaperdetail.service.VideoWallpaperService
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object VideoWallpaperManager {
    /**
     * Action and extra that requestReload sends to VideoWallpaperService to ask it to reload the
     * wallpaper for one request id.
     */
    const val ACTION_RELOAD_VIDEO_WALLPAPER = "com.dalsaren.worldroid.action.RELOAD_VIDEO_WALLPAPER"
    const val EXTRA_REQUEST_ID = "video_wallpaper_request_id"
    /**
     * 24 h = 86,400,000 ms; used both as the expiry of a pending request and as the minimum age of
     * an orphaned video file.
     */
    private const val STALE_FILE_MAX_AGE_MS = 24 * 60 * 60 * 1000L
    /**
     * Serializes read-then-edit sequences on the store. The kotlinx Mutex is not reentrant, so a
     * locked body that calls another locked method here would suspend forever.
     */
    private val requestLock = Mutex()
    private const val MAX_RECENT_REQUEST_IDS = 32
    /**
     * Insertion-ordered and capped at 32, so the oldest id is evicted first; it keeps recordEvent
     * from emitting twice for any of the last 32 request ids.
     */
    private val recentRequestIds = LinkedHashSet<String>()
    /**
     * Ids whose reload intent has been sent but not yet answered by an event; it stops
     * requestReload from sending a second intent for the same id.
     */
    private val pendingRequestIds = LinkedHashSet<String>()
    /**
     * With no replay, events emitted while nothing collects are dropped. The extra buffer of 8
     * lets tryEmit succeed without suspending, and once the buffer is full tryEmit returns false
     * and that event is lost.
     */
    private val eventBus = MutableSharedFlow<Event>(extraBufferCapacity = 8)
    val events = eventBus.asSharedFlow()

    /**
     * Prefers the active key and falls back to WALLPAPERS_FILE_PATH_KEY. Empty strings count as
     * absent, so the result is null when neither key holds a path.
     */
    private fun resolvePath(prefs: Preferences) =
        prefs[ACTIVE_WALLPAPER_FILE_PATH_KEY]?.takeIf(String::isNotEmpty)
            ?: prefs[WALLPAPERS_FILE_PATH_KEY]?.takeIf(String::isNotEmpty)

    /**
     * Removes the three pending keys together so that no partial pending request is left behind.
     */
    private fun MutablePreferences.removePreferenceKeys() {
        remove(PENDING_WALLPAPER_FILE_PATH_KEY)
        remove(PENDING_WALLPAPER_REQUEST_ID_KEY)
        remove(PENDING_WALLPAPER_CREATED_AT_KEY)
    }

    /**
     * A missing file is a no-op and any failure is swallowed, so callers cannot tell whether the
     * file was deleted.
     */
    private fun deleteFile(path: String) {
        try {
            File(path).takeIf(File::exists)?.delete()
        } catch (e: Exception) {
            // ลบไม่สำเร็จก็ข้ามไป
        }
    }

    /**
     * The in-flight marker is cleared even for a duplicate event. For example, a second Success
     * for the same id makes add return false and emits nothing. After 33 other ids have been
     * recorded, that id is evicted and would be emitted again.
     */
    fun recordEvent(event: Event) {
        synchronized(pendingRequestIds) { pendingRequestIds.remove(event.requestId) }
        val accepted = synchronized(recentRequestIds) {
            if (!recentRequestIds.add(event.requestId)) return@synchronized false
            while (recentRequestIds.size > MAX_RECENT_REQUEST_IDS) {
                recentRequestIds.remove(recentRequestIds.first())
            }
            true
        }
        if (accepted) eventBus.tryEmit(event)
    }

    /**
     * Throws WallpaperException for a bad file before taking the lock. Under the lock it reuses a
     * matching pending request, refuses while a different one is still fresh, or records a new
     * one.
     */
    suspend fun applyVideoWallpaper(context: Context, request: ManagedFile): Result {
        val newPath = request.path
        // Comparing canonical paths with a trailing separator resolves ".." and symlinks, and
        // stops a sibling such as ".../files2/x" from matching ".../files". Any exception counts
        // as outside.
        val isInsideAppFiles = try {
            val filesDir = context.applicationContext.getExternalFilesDir(null)?.canonicalFile
            filesDir != null &&
                File(newPath).canonicalFile.path.startsWith(filesDir.path + File.separator)
        } catch (e: Exception) {
            false
        }
        if (!isInsideAppFiles || !withContext(Dispatchers.IO) { File(newPath).exists() }) {
            throw WallpaperException("INVALID_FILE")
        }
        requestLock.withLock {
            val appCtx = context.applicationContext
            val prefs = appCtx.localConfigStore.data.first()
            val activePath = resolvePath(prefs)
            val pendingPath = prefs[PENDING_WALLPAPER_FILE_PATH_KEY]
            val pendingRequestId = prefs[PENDING_WALLPAPER_REQUEST_ID_KEY]?.takeIf(String::isNotEmpty)
            // The same path requested again reuses the pending id instead of making a new request:
            // Applied if the service is already the wallpaper, otherwise the picker again.
            if (pendingPath == newPath && pendingRequestId != null) {
                if (isActiveWallpaper(appCtx)) return Result.Applied(pendingRequestId)
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    .putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(appCtx, VideoWallpaperService::class.java)
                    )
                return Result.LaunchPicker(intent, pendingRequestId)
            }
            // A different pending request blocks the call unless it is older than 24 h. A missing
            // timestamp counts as 0 and so is always expired; for example, a request created at t
            // is expired at t + 86,400,001.
            if (!pendingPath.isNullOrEmpty()) {
                val expired = (prefs[PENDING_WALLPAPER_CREATED_AT_KEY] ?: 0L) + STALE_FILE_MAX_AGE_MS <
                    System.currentTimeMillis()
                if (!expired) throw WallpaperException(ErrorCode.STATE_MISMATCH.name)
                appCtx.localConfigStore.edit { it.removePreferenceKeys() }
                // The old pending file is kept when it is also the active wallpaper.
                if (pendingPath != activePath) deleteFile(pendingPath)
            }
            val requestId = UUID.randomUUID().toString()
            // When the service is already the wallpaper no picker is needed, but the pending entry
            // is still written and stays until a later call with this id promotes or clears it.
            val isActive = isActiveWallpaper(appCtx)
            appCtx.localConfigStore.edit {
                it[PENDING_WALLPAPER_FILE_PATH_KEY] = newPath
                it[PENDING_WALLPAPER_REQUEST_ID_KEY] = requestId
                it[PENDING_WALLPAPER_CREATED_AT_KEY] = System.currentTimeMillis()
            }
            if (isActive) return Result.Applied(requestId)
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(
                    WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(appCtx, VideoWallpaperService::class.java)
                )
            return Result.LaunchPicker(intent, requestId)
        }
    }

    /**
     * Matches on both package and service class name. A null wallpaperInfo (a static wallpaper)
     * and any exception both give false.
     */
    fun isActiveWallpaper(context: Context): Boolean =
        try {
            WallpaperManager.getInstance(context).wallpaperInfo?.let {
                it.packageName == context.packageName && it.serviceName == VideoWallpaperService::class.java.name
            } ?: false
        } catch (e: Exception) {
            false
        }

    /**
     * Unlocked read of the active (or fallback) path and the pending path, without empties.
     * deleteStaleVideos uses it to spare those files.
     */
    suspend fun getKnownPaths(context: Context): Set<String> =
        context.localConfigStore.data.first().let { prefs ->
            setOf(resolvePath(prefs), prefs[PENDING_WALLPAPER_FILE_PATH_KEY])
                .filterNotNull()
                .filter(String::isNotEmpty)
                .toSet()
        }

    /**
     * If startService throws (for example a background-start restriction), the id is unmarked so a
     * retry can send again. reportError then clears the pending request if it still carries this
     * id.
     */
    suspend fun requestReload(context: Context, requestId: String) {
        val shouldSend = synchronized(pendingRequestIds) { pendingRequestIds.add(requestId) }
        if (!shouldSend) return
        try {
            context.startService(
                Intent(context, VideoWallpaperService::class.java)
                    .setAction(ACTION_RELOAD_VIDEO_WALLPAPER)
                    .putExtra(EXTRA_REQUEST_ID, requestId)
            )
        } catch (e: Exception) {
            synchronized(pendingRequestIds) { pendingRequestIds.remove(requestId) }
            reportError(context, requestId, ErrorCode.START_FAILED)
        }
    }

    /**
     * Checks up to 6 times with 5 pauses of 400 ms between them, so it gives up after about 2 s.
     */
    private suspend fun waitForWallpaperActive(context: Context): Boolean {
        repeat(6) { attempt ->
            if (isActiveWallpaper(context)) return true
            if (attempt < 5) delay(400L)
        }
        return false
    }

    /**
     * When the id matches, this sets the active key to the pending path but leaves the pending
     * keys in place. It returns the path that was active before, or null when the id is not
     * pending.
     */
    suspend fun findPathForRequest(context: Context, requestId: String): PathResult? =
        requestLock.withLock {
            val appCtx = context.applicationContext
            val prefs = appCtx.localConfigStore.data.first()
            val pendingPath = prefs[PENDING_WALLPAPER_FILE_PATH_KEY]
            if (prefs[PENDING_WALLPAPER_REQUEST_ID_KEY] != requestId || pendingPath == null) return@withLock null
            val activePath = resolvePath(prefs)
            appCtx.localConfigStore.edit { it[ACTIVE_WALLPAPER_FILE_PATH_KEY] = pendingPath }
            PathResult.Found(activePath)
        }

    /**
     * Unlocked read: the pending path only while the given id is still the pending one.
     */
    suspend fun getPathForId(context: Context, requestId: String): String? =
        context.localConfigStore.data.first().let { prefs ->
            if (prefs[PENDING_WALLPAPER_REQUEST_ID_KEY] != requestId) return@let null
            prefs[PENDING_WALLPAPER_FILE_PATH_KEY]
        }

    /**
     * Copies the fallback path into the active key when that key is empty. The edit checks again
     * because another writer may have filled the key since the snapshot was read.
     */
    suspend fun getWallpaperPath(context: Context, includePending: Boolean): String? {
        val appCtx = context.applicationContext
        val prefs = appCtx.localConfigStore.data.first()
        val active = resolvePath(prefs)
        if (prefs[ACTIVE_WALLPAPER_FILE_PATH_KEY].isNullOrEmpty() && !active.isNullOrEmpty()) {
            appCtx.localConfigStore.edit {
                if (it[ACTIVE_WALLPAPER_FILE_PATH_KEY].isNullOrEmpty()) {
                    resolvePath(it)?.let { path -> it[ACTIVE_WALLPAPER_FILE_PATH_KEY] = path }
                }
            }
        }
        val pending = prefs[PENDING_WALLPAPER_FILE_PATH_KEY]?.takeIf(String::isNotEmpty)
        if (pending == null) return active
        // Example: with includePending false and the service not active this returns the old
        // active path; in every other case with a pending path it returns the pending one.
        return if (!includePending && !isActiveWallpaper(appCtx)) active else pending
    }

    suspend fun restoreWallpaper(context: Context, requestId: String, attempt: Int) {
        val appCtx = context.applicationContext
        try {
            val active = waitForWallpaperActive(appCtx)
            if (!active) {
                // attempt is the live wallpaper picker's result code: a cancel (0) clears the request and
                // emits Removed; an OK (-1) without the service as the wallpaper reports COMPONENT_NOT_ACTIVE.
                if (attempt == 0) applyRequestResult(appCtx, requestId)
                else reportError(appCtx, requestId, ErrorCode.COMPONENT_NOT_ACTIVE)
            } else if (!verifyRequest(appCtx, requestId)) {
                recordEvent(Event.Failed(requestId, ErrorCode.STATE_MISMATCH))
            } else {
                recordEvent(Event.Success(requestId))
            }
        } catch (e: Exception) {
            // Any exception reports STATE_MISMATCH, which also clears the pending request if it
            // still has this id.
            reportError(appCtx, requestId, ErrorCode.STATE_MISMATCH)
        }
    }

    /**
     * Abandons the pending request whose path equals the given one: it clears the keys, deletes
     * the file unless it is active, emits Failed with PLAYER_ERROR and returns the active path to
     * fall back to. It returns null when that path is not pending.
     */
    suspend fun resolveRequestPath(context: Context, path: String): String? =
        requestLock.withLock {
            val appCtx = context.applicationContext
            val prefs = appCtx.localConfigStore.data.first()
            val pendingPath = prefs[PENDING_WALLPAPER_FILE_PATH_KEY]
            val requestId = prefs[PENDING_WALLPAPER_REQUEST_ID_KEY]
            if (pendingPath != path || requestId.isNullOrEmpty()) return@withLock null
            val activePath = resolvePath(prefs)
            appCtx.localConfigStore.edit { it.removePreferenceKeys() }
            if (path != activePath) deleteFile(path)
            recordEvent(Event.Failed(requestId, ErrorCode.PLAYER_ERROR))
            activePath
        }

    /**
     * Promotes pending to active and clears pending in a single edit. The previously resolved
     * file, possibly from the fallback key, is deleted when it differs from the new one.
     */
    suspend fun verifyRequest(context: Context, requestId: String): Boolean =
        requestLock.withLock {
            val prefs = context.localConfigStore.data.first()
            val pendingPath = prefs[PENDING_WALLPAPER_FILE_PATH_KEY]
            if (prefs[PENDING_WALLPAPER_REQUEST_ID_KEY] != requestId || pendingPath == null) return@withLock false
            val resolvedPath = resolvePath(prefs)
            context.localConfigStore.edit {
                it[ACTIVE_WALLPAPER_FILE_PATH_KEY] = pendingPath
                it.removePreferenceKeys()
            }
            if (!resolvedPath.isNullOrEmpty() && resolvedPath != pendingPath) deleteFile(resolvedPath)
            true
        }

    /**
     * Treats the request as cancelled. A mismatched id returns with no event; the early return
     * still releases the lock.
     */
    suspend fun applyRequestResult(context: Context, requestId: String) {
        requestLock.withLock {
            val prefs = context.localConfigStore.data.first()
            if (prefs[PENDING_WALLPAPER_REQUEST_ID_KEY] != requestId) return
            val oldPath = prefs[PENDING_WALLPAPER_FILE_PATH_KEY]
            val activePath = resolvePath(prefs)
            context.localConfigStore.edit { it.removePreferenceKeys() }
            if (!oldPath.isNullOrEmpty() && oldPath != activePath) deleteFile(oldPath)
            recordEvent(Event.Removed(requestId))
        }
    }

    // ลบไฟล์วิดีโอ wallpaper_*.mp4 เก่าที่ค้างอยู่และไม่ได้ใช้งานแล้ว
    suspend fun deleteStaleVideos(context: Context) {
        // First clears an expired pending request (a missing timestamp counts as expired), then
        // deletes orphaned videos from both directories.
        requestLock.withLock {
            val appCtx = context.applicationContext
            val prefs = appCtx.localConfigStore.data.first()
            val now = System.currentTimeMillis()
            (prefs[PENDING_WALLPAPER_CREATED_AT_KEY] ?: 0L).let { createdAt ->
                if (createdAt + STALE_FILE_MAX_AGE_MS < now) {
                    val path = prefs[PENDING_WALLPAPER_FILE_PATH_KEY]
                    if (!path.isNullOrEmpty()) {
                        appCtx.localConfigStore.edit { it.removePreferenceKeys() }
                        // Computed from the pre-edit snapshot; the edit removed only pending keys,
                        // so the active path is unchanged.
                        val active = resolvePath(prefs)
                        if (path != active) deleteFile(path)
                    }
                }
            }
            // Re-reads the store after the edit above, so a just-expired pending path is no longer
            // protected here.
            val knownPaths = getKnownPaths(appCtx)
            // A file is deleted only if it is a regular file named wallpaper_*.mp4 (extension in
            // any case), its absolute path is not an exact string match for a known path, and it
            // was last modified more than 24 h ago.
            listOf(
                appCtx.getExternalFilesDir("wallpaper"),
                appCtx.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            ).filterNotNull().forEach { dir ->
                dir.listFiles()?.forEach { file ->
                    if (file.isFile && file.name.startsWith("wallpaper_") &&
                        file.extension.equals("mp4", ignoreCase = true) &&
                        file.absolutePath !in knownPaths &&
                        file.lastModified() + STALE_FILE_MAX_AGE_MS < now
                    ) {
                        file.delete()
                    }
                }
            }
        }
    }

    /**
     * Unlocked. The given path is deleted unless it is the current active path, and a read failure
     * skips the deletion. Success is emitted in every case.
     */
    suspend fun refreshRequest(context: Context, requestId: String, path: String?) {
        try {
            if (!path.isNullOrEmpty()) {
                val activePath = context.localConfigStore.data.first().let(::resolvePath)
                if (path != activePath) deleteFile(path)
            }
        } catch (e: Exception) {
            // อ่านเส้นทางปัจจุบันไม่ได้ ข้ามการลบไฟล์
        }
        recordEvent(Event.Success(requestId))
    }

    /**
     * Failed is always emitted. The pending keys and file are cleared only when the id is still
     * the pending one, so a late error cannot clear a newer request.
     */
    suspend fun reportError(context: Context, requestId: String, errorCode: ErrorCode) {
        requestLock.withLock {
            val appCtx = context.applicationContext
            val prefs = appCtx.localConfigStore.data.first()
            if (prefs[PENDING_WALLPAPER_REQUEST_ID_KEY] != requestId) {
                recordEvent(Event.Failed(requestId, errorCode))
                return
            }
            val oldPath = prefs[PENDING_WALLPAPER_FILE_PATH_KEY]
            val activePath = resolvePath(prefs)
            appCtx.localConfigStore.edit { it.removePreferenceKeys() }
            if (!oldPath.isNullOrEmpty() && oldPath != activePath) deleteFile(oldPath)
            recordEvent(Event.Failed(requestId, errorCode))
        }
    }

    /** What applyVideoWallpaper asks of the caller: nothing (the service plays it already) or the live wallpaper picker. */
    sealed class Result {
        /**
         * The request id the caller should match against later events.
         */
        abstract val id: String

        fun resultKey(): String = id

        class Applied(override val id: String) : Result()

        /**
         * The caller must start this intent to let the user choose the live wallpaper.
         */
        class LaunchPicker(val intent: Intent, override val id: String) : Result()
    }

    /** How a request ended, as events tells it. */
    sealed class Event(val requestId: String) {
        class Success(requestId: String) : Event(requestId)

        class Failed(requestId: String, val errorCode: ErrorCode) : Event(requestId)

        class Removed(requestId: String) : Event(requestId)
    }

    /**
     * previousPath is null when no active or fallback path was stored.
     */
    sealed class PathResult {
        class Found(val previousPath: String?) : PathResult()
    }

    /**
     * WallpaperException carries these names as its message, for example "INVALID_FILE" and
     * STATE_MISMATCH.name from applyVideoWallpaper.
     */
    enum class ErrorCode { INVALID_FILE, STATE_MISMATCH, START_FAILED, COMPONENT_NOT_ACTIVE, PLAYER_ERROR }

    class WallpaperException(message: String) : Exception(message)
}
