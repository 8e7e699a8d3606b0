/*
 * Holds private suspend helpers that fetch launch resources for one menu group, run an album load
 * while flagging the scroll state, record download events in a registry, scroll a filter list to
 * an item, and hand resource events to a stream. The class has no fields, so the helpers share no
 * state of their own. Album loading sets isLoading before taking the lock, and it resets the
 * loading and pending flags and releases the job on both success and failure.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.catalog.MenuDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import androidx.compose.foundation.lazy.LazyListState

class ResourceSyncJob {
    private suspend fun collectLaunchResources(
        menus: List<MenuDto>,
        groupId: Long,
        cache: CacheType,
    ): Pair<CacheType, Pair<List<MenuDto>, Any?>> {
        // Ids are joined in menu order with duplicates kept, so menus listing ids [1,2] and [2]
        // request [1,2,2].
        val filtered = menus.filter { it.groupId == groupId }
        val ids = buildList { filtered.forEach { addAll(it.launchResourceIds) } }
        // With no ids the network request is skipped and an empty list is returned.
        val resources =
            if (ids.isEmpty()) emptyList<ResourceDto>()
            else
                ResourceApi.request<List<ResourceDto>>("launch/resources", LaunchResourcesRequest(ids))

        // The cache passed in is returned unchanged.
        val updatedCache = cache
        return updatedCache to (filtered to resources)
    }

    private suspend fun loadAlbum(
        state: ScrollState2,
        selection: AlbumSelection,
        callback: AlbumCallback,
        timeoutMillis: Long,
        scope: CoroutineScope,
    ) {
        val job = state.loadJob
        val downloadResult = BitmapLoader2.fromContext(scope.context())
        state.isLoading = true

        try {
            state.lock.execute(
                ChannelHolder.Default,
                LoadAlbumCoroutine(selection, state, callback, timeoutMillis, downloadResult, null),
            )
            // The job is completed only when execute returns normally; the failure path only
            // releases it.
            job.complete()
        } catch (t: Throwable) {
            state.isLoading = false
            // Only a cancellation is handed on; any other failure releases with null
            job.release(t as? CancellationException)
            state.isPending = false
            // The flags and the job are reset before rethrowing, so callers see the original
            // error.
            throw t
        }
        state.isLoading = false
        job.release(null)
        state.isPending = false
    }

    private suspend fun registerDownload(key: String, timestamp: Long, name: String, event: Any) {
        // Event types other than these two fall through and are ignored.
        when (event) {
            is ZipResult -> {
                val entry = DownloadEntry(key, name, timestamp, event.target.toString())
                withContext(ContextProvider.dispatcher) { CoroutineTask(entry) }
                // The entry goes into the registry only after the dispatcher task returns.
                DownloadRegistry.entries[key] = entry
            }

            is ForegroundMarker -> DownloadRegistry.pending.remove(key)
        }
    }

    private suspend fun scrollToFilterItem(
        analytics: AnalyticsLogger,
        state: ParcelableIntState,
        filters: List<Filter>,
        itemId: Long,
        diyState: LazyListState,
    ) {
        analytics.record(itemId)

        // Both -1 and -2 select category 0, as does an id with no matching FilterItem.
        val targetCategoryIndex =
            if (itemId == -2L || itemId == -1L) 0
            else
                (filters.firstOrNull { it is FilterItem && it.item.id == itemId } as? FilterItem)
                    ?.categoryIndex ?: 0
        state.update(targetCategoryIndex)
        delay(160L)

        val targetItemIndex =
            if (itemId == -2L || itemId == -1L) -1
            else filters.indexOfFirst { it is FilterItem && it.item.id == itemId }

        // The scroll is skipped for -1, -2, a missing id (-1) and index 0, because the check is
        // strictly greater than zero.
        if (targetItemIndex > 0) {
            WidgetRenderer.scrollToItemWithOffset(diyState, targetItemIndex, 0f)
        }
    }

    private suspend fun emitResourceEvent(
        flow: EventStream,
        key: String,
        suffix: String,
        timestamp: Long,
        name: String,
    ) {
        flow.collect(ResourceEventHandler(key, suffix, timestamp, name))
    }

}
