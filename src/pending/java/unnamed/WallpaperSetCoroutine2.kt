/*
 * Suspend helpers for several screens: setting the wallpaper from a decoded DIY image or a file,
 * swapping a filtered preview bitmap into the editor's state, clamping pager and list scrolls,
 * refreshing a widget, and queuing message image loads. The editor methods share
 * DiyEditorViewModel state. editorStateFlow is rewritten with compare-and-set loops, and
 * filterCache, recycleQueue and filterResourceId are updated after each swap. The message methods
 * share MessageRecord's queuedIds set, its pendingQueue and a single loaderJob.
 */
package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.graphics.BitmapFactory
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.chum.entity.MessageContent
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterSavedState
import com.dalsaren.worldroid.widget.appwidget.CommonAppWidget
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperSetCoroutine2 {

    /**
     * Returns the loaded elements as a list and stores that same list in cache.results under key.
     * If the loader throws, nothing is stored and the exception reaches the caller.
     */
    suspend fun loadList(loader: suspend () -> Iterable<Any?>, cache: RequestCache, key: Int): List<Any?> {
        // The key is always taken out of the pending map, whether loading worked or not
        try {
            val result = loader().toList()
            cache.results[key] = result
            return result
        } finally {
            cache.pending.remove(key)
        }
    }

    suspend fun savePreferences(prefs: EditablePreferences, text: String, firstValue: Int, secondValue: Int) {
        prefs.set(SettingsKeys.textKey, text)
        prefs.set(SettingsKeys.firstValueKey, firstValue)
        prefs.set(SettingsKeys.secondValueKey, secondValue)
    }

    /**
     * The wallpaper is left alone when tempPath is null or empty or the file does not decode. In
     * that case changed stays false, so edit mode is kept.
     */
    suspend fun setDiyWallpaper(editor: DiyEditorViewModel, context: Context, mode: Int) {
        var changed = false
        val path = editor.tempPath
        if (!path.isNullOrEmpty()) {
            val bitmap = BitmapFactory.decodeFile(path)
            if (bitmap != null) {
                try {
                    val wallpaperManager = WallpaperManager.getInstance(context)
                    // Mode 1 sets only the lock screen and mode 2 only the home screen. Any other
                    // value uses the single-argument setBitmap.
                    when (mode) {
                        1 -> wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
                        2 -> wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
                        else -> wallpaperManager.setBitmap(bitmap)
                    }

                    DiyPreferenceManager.recordBasicWallpaperInfo()

                    editor.busyFlagFlow.value = DiyPreferenceManager.isCurrentWallpaper(WallpaperKind.DIY_WALLPAPER)
                    changed = true
                } catch (error: IOException) {
                    error.printStackTrace()
                    withContext(Dispatchers.Main) {
                        UiHelpers.showToast(R.string.set_wallpaper_fail)
                    }
                }
            }
        }

        // resetEditMode always runs on the main dispatcher, whatever dispatcher the caller is on.
        withContext(Dispatchers.Main) {
            if (changed) {
                editor.resetEditMode()
            }
        }
    }

    suspend fun applyFilterPreview(editor: DiyEditorViewModel) {
        val stateFlow = editor.editorStateFlow
        val index = editor.currentIndex
        // -1 means no item is selected, so nothing is cached or changed.
        if (index == -1) return

        editor.cacheCurrentFilter()

        val viewState = stateFlow.value.items.getOrNull(index) ?: return

        // Because remove takes the entry out, a cached preview is used only once. Only on a miss
        // is a new bitmap built on Dispatchers.Default.
        val cached = editor.filterCache.remove(index)
        val previewBitmap = cached?.bitmap ?: withContext(Dispatchers.Default) {
            editor.createColorBitmap(viewState)
        }

        // Both branches clear the item's saved filter state. Only a non-null preview also replaces
        // the item's bitmap.
        if (previewBitmap == null) {
            // Retry until the state update is not raced by another writer
            while (true) {
                val current = stateFlow.value
                var next = current
                val updated = current.items.getOrNull(index)
                if (updated != null) {
                    val updatedItems = current.items.toMutableList()
                    updatedItems[index] = updated.copy(
                        filterSavedState = DiyFilterSavedState(-1L, "", "", NoFilterOption)
                    )
                    next = current.copy(items = updatedItems)
                }
                if (stateFlow.compareAndSet(current, next)) {
                    break
                }
            }
            editor.filterResourceId = -1L
            editor.resetFilterState()
        } else {
            val oldBitmap = viewState.bitmap
            while (true) {
                val current = stateFlow.value
                var next = current
                val updated = current.items.getOrNull(index)
                if (updated != null) {
                    val updatedItems = current.items.toMutableList()
                    updatedItems[index] = updated.copy(
                        bitmap = previewBitmap,
                        filterSavedState = DiyFilterSavedState(-1L, "", "", NoFilterOption)
                    )
                    next = current.copy(items = updatedItems)
                }
                if (stateFlow.compareAndSet(current, next)) {
                    break
                }
            }
            // The replaced bitmap is queued for recycling only if it exists, differs from the new
            // preview and is not already recycled, so the bitmap now shown is never queued.
            if (oldBitmap != null && oldBitmap != previewBitmap && !oldBitmap.isRecycled) {
                editor.recycleQueue += oldBitmap
            }
            editor.filterResourceId = -1L
            editor.resetFilterState()
        }
    }

    suspend fun scrollToClampedPage(position: Int, items: List<*>, pager: PagerController) {
        // For example, position 7 with five items gives target 4. items must be non-empty, because
        // coerceIn throws when lastIndex is -1.
        val target = position.coerceIn(0, items.lastIndex)
        if (pager.currentPage() != target) {
            pager.scrollToPage(target)
        }
    }

    // Glance only offers updating by widget id internally
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    suspend fun updateWidget(receiver: CommonWidgetReceiver, context: Context, appWidgetId: Int) {
        val widget: CommonAppWidget = receiver.widget()
        widget.update(context, appWidgetId)
    }

    /**
     * Reads density from the current layoutInfoState value and passes index, the constant 100 and
     * that density to ScrollAnimations.animateToIndex through a fresh ScrollStepper.
     */
    suspend fun scrollToIndex(scope: ScrollingScope, state: ListScrollState, index: Int) {
        val stepper = ScrollStepper(scope, state, 0)
        val density = state.layoutInfoState.value.density
        ScrollAnimations.animateToIndex(stepper, index, 100, density)
    }

    /**
     * Returns the launched Job at once, so the caller can cancel or join the CallbackTask.
     */
    suspend fun launchCallbackTask(
        scope: CoroutineScope,
        firstValue: Int,
        secondValue: Int,
        callback: (Any?) -> Unit
    ): Job = scope.launch(block = CallbackTask(firstValue, secondValue, callback))

    suspend fun loadMessageImage(content: MessageContent, direction: Int, listener: ImageLoadListener) {
        content.imageURLString
        try {
            MessageRecord.loadImage(direction, content.imageURLString, ImageLoadCallback(listener))
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    suspend fun applyRecommendedIndex(
        indices: ArrayList<Int>,
        direction: Int,
        scope: CoroutineScope
    ) {
        indices.forEach { index ->
            if (MessageRecord.queuedIds.add(index)) {
                MessageRecord.pendingQueue.offer(index)
            }
        }

        MessageRecord.prepare(direction)

        // The previous loaderJob is cancelled before the new one is stored, so MessageRecord
        // tracks at most one QueueDrainTask.
        MessageRecord.loaderJob?.cancel()
        MessageRecord.loaderJob = scope.launch(block = QueueDrainTask(direction))

        MessageRecord.launch(block = QueuedImageTask(indices, direction))
    }

    suspend fun setWallpaperResult(
        owner: SaveResultViewModel,
        path: String,
        mode: Int
    ) {
        // WallpaperFileTask runs on Dispatchers.Default and yields the success flag. The toast is
        // shown either way, but wallpaper info is recorded only on success.
        val success = withContext(Dispatchers.Default, WallpaperFileTask(path, mode))
        UiHelpers.showToast(if (success) R.string.set_wallpaper_success else R.string.set_wallpaper_fail)
        if (success) {
            DiyPreferenceManager.recordBasicWallpaperInfo()
            owner.contentState.value = DiyPreferenceManager.isCurrentWallpaper(WallpaperKind.DIY_WALLPAPER)
        }
    }
}
