/*
 * Holds suspend bodies used by several screens: storing ad counters, applying a DIY image as
 * wallpaper, reloading the selected DIY item's bitmap, moving a pager, refreshing a widget,
 * scrolling a lazy list, and queuing message-sync work. The state they touch lives in other
 * objects, mainly the DiyEditorViewModel's state flow, bitmap cache and recycle queue, and
 * MessageSyncManager's id sets, queue and fetch job. Updates to the DIY state flow go through
 * compareAndSet retry loops, so a change written by another coroutine between read and write is
 * not overwritten.
 */
package unnamed

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.dalsaren.worldroid.ui.chum.entity.MessageContent
import com.dalsaren.worldroid.ui.diy.entity.DiyViewState
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterSavedState
import com.dalsaren.worldroid.widget.appwidget.CommonAppWidget
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.foundation.lazy.LazyListState

/** Bodies of the coroutine blocks launched from several screens. */
class AppCoroutineBlock {
    /**
     * Writes the save date and both ad counters as three separate store writes, in this order.
     */
    suspend fun saveAdKeys(store: PreferenceStore, value: String, appOpenNum: Int, interstitialNum: Int) {
        store.set(DataStores.AD_SAVE_DATE_KEY, value)
        store.set(DataStores.AD_APP_OPEN_NUM_KEY, appOpenNum)
        store.set(DataStores.AD_INTERSTITIAL_NUM_KEY, interstitialNum)
    }

    /**
     * mode 1 sets the lock screen only, mode 2 the home screen only, and any other value calls the
     * one-argument setBitmap, which sets both.
     */
    suspend fun applyWallpaper(pm: DiyEditorViewModel, context: Context, mode: Int) {
        var success = false
        val path = pm.getPendingWallpaperPath()
        // A missing path or a file that does not decode leaves success false, but the result task
        // below still runs.
        if (!path.isNullOrEmpty()) {
            val bitmap = BitmapFactory.decodeFile(path)
            if (bitmap != null) {
                try {
                    val wm = WallpaperManager.getInstance(context)
                    when (mode) {
                        1 -> {
                            wm.setBitmap(bitmap, null /* visibleCrop */, true /* allowBackup */, WallpaperManager.FLAG_LOCK)
                        }
                        2 -> {
                            wm.setBitmap(bitmap, null /* visibleCrop */, true /* allowBackup */, WallpaperManager.FLAG_SYSTEM)
                        }
                        else -> {
                            wm.setBitmap(bitmap)
                        }
                    }
                    val cfg = AdPolicyManager.getConfig()
                    // The counter grows only while the config is not yet applied, and is saved
                    // right away.
                    if (!cfg.applied) {
                        cfg.counter += 1
                        AdPolicyManager.saveConfig(cfg)
                    }
                    pm.previewFlow.set(null, AdPolicyManager.canShowPrompt(PromptType.DIY_WALLPAPER))
                    success = true
                } catch (e: IOException) {
                    e.message
                }
            }
        }
        // The result task always runs on the main thread, for success and failure alike.
        withContext(Dispatchers.Main) {
            MultiStepSuspendTask(success, pm, null, 3).invoke()
        }
    }

    suspend fun reloadFilterBitmap(pm: DiyEditorViewModel) {
        val flow = pm.getDiyStateFlow()
        val index = pm.getSelectedIndex()
        // Nothing happens without a selection; prepareFilterReload runs before the states lookup,
        // so it still runs when the index is past the end of the list.
        if (index == -1) return
        pm.prepareFilterReload()
        val state: DiyViewState = flow.value.states.getOrNull(index) ?: return
        // Removing the entry from the cache means a cached bitmap is used once; only on a cache
        // miss is it loaded on the IO dispatcher.
        var bitmap: Bitmap? = pm.getCachedBitmaps().remove(index)?.bitmap
        if (bitmap == null) {
            bitmap = withContext(Dispatchers.IO) {
                LoadBitmapCoroutine(pm, state, null, 1).invoke()
            }
        }
        // When no bitmap could be had, only the filter state of the item is reset and its old
        // bitmap stays.
        if (bitmap == null) {
            // Retry loop: rebuild the list from the latest value and retry if another writer
            // changed it in between; if the item has gone, the unchanged value is written back.
            while (true) {
                val current = flow.value
                var updated = current
                val existing = current.states.getOrNull(index)
                if (existing != null) {
                    val newList = current.states.toMutableList()
                    newList.set(index, existing.copy(
                        filterSavedState = DiyFilterSavedState(-1L, "", "", DiyConfigs)
                    ))
                    updated = current.copy(states = newList)
                }
                if (flow.compareAndSet(current, updated)) break
            }
            pm.setSelectedResourceId(-1L)
            pm.resetFilter()
        } else {
            val oldBitmap = state.bitmap
            while (true) {
                val current = flow.value
                var updated = current
                val existing = current.states.getOrNull(index)
                if (existing != null) {
                    val newList = current.states.toMutableList()
                    newList.set(index, existing.copy(
                        bitmap = bitmap,
                        filterSavedState = DiyFilterSavedState(-1L, "", "", DiyConfigs)
                    ))
                    updated = current.copy(states = newList)
                }
                if (flow.compareAndSet(current, updated)) break
            }
            // The replaced bitmap is queued for recycling only if it is a different object that is
            // not already recycled, so the bitmap now shown is never queued.
            if (oldBitmap != null && oldBitmap !== bitmap && !oldBitmap.isRecycled()) {
                pm.getRecycleQueue().add(oldBitmap)
            }
            pm.setSelectedResourceId(-1L)
            pm.resetFilter()
        }
    }

    suspend fun updatePagerPosition(pe: PagerState, target: Int, pending: List<Int>) {
        // Clamps to the pending list; with three entries, a target of 5 becomes page 2 and -1
        // becomes page 0.
        val c = clampValue(target, 0, pending.size - 1)
        if (pe.getCurrentPage() != c) {
            pe.scrollToPage(c)
        }
    }

    suspend fun startAdDisplay(entry: AppWidgetEntry, context: Context, mode: Int) {
        val widget: CommonAppWidget = entry.getWidget()
        widget.update(context, mode, null)
    }

    suspend fun runSettingsFlow(ci: WidgetSticker, n: LazyListState, count: Int) {
        val range = TimelineRange(ci, n, 0)
        val density = n.getSettings().getValue().density
        runSearchLoop(range, count, 100, density)
    }

    suspend fun launchRepeat(
        owner: CoroutineScope,
        index: Int,
        count: Int,
        block: Function1<Continuation<*>, Any?>
    ) = launchCoroutineWithDefaults(owner, null, null, RepeatCoroutine(index, count, block, null))

    /**
     * Any exception from reading the URL or starting the upload is printed and not rethrown.
     */
    suspend fun sendMessageContent(content: MessageContent, index: Int, pq: MessageRecord) {
        content.getImageURLString()
        try {
            val url = content.getImageURLString()
            val fetch = MultiSuspendLambda(pq, null, 8)
            MessageSyncManager.uploadFile(index, url, fetch)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun queueUserIds(list: ArrayList<Number>, scope: CoroutineScope, index: Int) {
        for (obj in list) {
            val id = obj.toInt()
            // The set's add returns false for an id already queued, so each id enters the pending
            // queue at most once.
            if (MessageSyncManager.getQueuedUserIds().add(id)) {
                MessageSyncManager.getPendingUserIds().offer(Integer.valueOf(id))
            }
        }
        MessageSyncManager.drainQueue(index)
        // The previous fetch job is cancelled before the new one is stored, so only the latest job
        // stays referenced.
        MessageSyncManager.getFetchJob()?.cancel(null)
        MessageSyncManager.setFetchJob(
            launchCoroutineWithDefaults(scope, null, null, FriendWidgetRefresher(index, null, 2))
        )
        launchCoroutineWithDefaults(MessageSyncManager, null, null, DeleteFilesCoroutine(list, index, null))
    }

}
