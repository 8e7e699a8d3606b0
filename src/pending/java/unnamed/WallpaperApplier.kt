/*
 * Three suspend helpers do slow work off the main thread and deliver results on Dispatchers.Main.
 * The first resolves and validates a wallpaper path before applying view state. The second
 * converts a stroke bitmap, drops results that a newer render has superseded, and recycles spent
 * bitmaps. The third checks the source and cache before setting a wallpaper, then caches the
 * bitmap on success.
 */
package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun applyWallpaperPath(
    wallpaperPath: String,
    which: Int,
    currentWallpaperState: WallpaperState,
    currentLock: WallpaperSelection,
    currentHome: WallpaperSelection
) {
    val wallpaperResult = WallpaperSourceResolver.resolveWallpaperSource(wallpaperPath)
    // The resolver's scale type and matrix are passed as null when it returns null. A false
    // verdict returns before any view state is touched.
    if (!WallpaperValidator.validateWallpaperResult(which, wallpaperPath, currentWallpaperState.name, null, wallpaperResult?.scaleType, wallpaperResult?.matrix)) {
        return
    }
    withContext(Dispatchers.Main) {
        applyWallpaperViewState(
            wallpaperPath, which, currentWallpaperState, currentLock, currentHome,
            wallpaperResult, null
        )
    }
}

internal suspend fun applyStrokeBitmap(
    viewModel: StrokeStyleViewModel,
    renderVersion: Int,
    bitmap: Bitmap,
    lastBitmap: Bitmap?,
    emptyStrokeKey: android.graphics.Bitmap?,
    sourceBitmap: Bitmap
) {
    val state = viewModel._state
    // The alpha conversion runs on Dispatchers.Default.
    val resultBitmap = withContext(Dispatchers.Default) {
        viewModel.repository.convertBitmapStrokeAlpha(sourceBitmap)
    }
    // A failed conversion clears the preparing flag and recycles the input bitmap.
    if (resultBitmap == null) {
        state.update { it.copy(isPreparing = false) }
        viewModel.recycleStrokeBitmap(bitmap)
        return
    }
    // If the run started with renderVersion 3 and renderId is now 4, the converted bitmap is
    // recycled and never published.
    if (renderVersion != viewModel.renderId) {
        if (!resultBitmap.isRecycled) resultBitmap.recycle()
        return
    }
    viewModel.lastBitmap = resultBitmap
    viewModel.pending = true
    state.update { it.copy(strokeLayerBitmap = resultBitmap) }
    // The previous bitmap is only handed over when it is a different instance
    val staleBitmap = if (lastBitmap != null && lastBitmap !== resultBitmap) lastBitmap else null
    // The input bitmap is always handed over, and the old one only when it is stale, so the
    // just-published result is never passed in.
    viewModel.recycleStrokeBitmaps(staleBitmap, bitmap)
    // With a key, rendering starts immediately without GPU processing and isPreparing is left set.
    // Otherwise preparing ends here.
    if (emptyStrokeKey != null) {
        viewModel.startRender(emptyStrokeKey, resultBitmap, immediate = true, allowGpuProcessing = false)
    } else {
        state.update { it.copy(isPreparing = false) }
    }
}

internal suspend fun runWallpaperSetter(
    vm: DiyEditorViewModel,
    context: Context,
    item: WallpaperEntry,
    which: Int,
    callback: SetWallpaperCallback,
    capturePreview: suspend (Context) -> Bitmap?
) {
    val originalPath = vm.getOriginalPath(item, which)
    if (originalPath == null) {
        withContext(Dispatchers.Main) { callback.onStateChanged(DiySetWallpaperUiState.Error(0)) }
        return
    }
    // A path already in bitmapCache stops with Error(1). A successful run adds it below, so later
    // calls for that path stop here.
    if (vm.bitmapCache.containsKey(originalPath)) {
        withContext(Dispatchers.Main) { callback.onStateChanged(DiySetWallpaperUiState.Error(1)) }
        return
    }
    val key = vm.getCacheKey(item, which)
    // content and file URIs are probed through the content resolver, plain paths on disk
    val cacheExists = !key.isNullOrBlank() && if (key.startsWith("content://") || key.startsWith("file://")) {
        runCatching {
            AppContextHolder.getApplication().contentResolver.openInputStream(Uri.parse(key))?.close()
        }.isSuccess
    } else {
        File(key).exists()
    }
    if (key == null || !cacheExists) {
        withContext(Dispatchers.Main) { callback.onStateChanged(DiySetWallpaperUiState.Error(2)) }
        return
    }
    // The session is prepared before it is passed, with the progress holder, to the setter.
    vm.wallpaperSession.prepare()
    val result = WallpaperSetter.resolveWallpaperResult(context, key, vm.wallpaperSession, vm.wallpaperProgress, capturePreview)
    if (result is WallpaperResult.Success) vm.cacheBitmap(result.bitmap, originalPath)
    // Every result, success or not, reaches the callback on the main thread.
    withContext(Dispatchers.Main) { callback.handleSetWallpaperResult(context, result) }
}
