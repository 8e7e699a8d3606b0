package unnamed

import kotlinx.coroutines.delay

/**
 * Applies the given filter map to the cached filter and marks it as both pending and applied.
 */
internal suspend fun StickerFilterStore.syncFilterMap(
    id: Int,
    map: Map<Any, Any>,
) {
    // With no cached filter found, this returns without touching filterOptions or pendingFilters.
    val cached = stickerCache[id] ?: loadCachedFilter(id) ?: return
    applyCachedFilter(id, cached, map)
    filterOptions = map
    pendingFilters = map
}

/**
 * Waits while the filter map stays dirty and syncs it into the cached filter,
 * checking again every 100 ms.
 */
internal suspend fun StickerFilterStore.syncPendingFilters(id: Int) {
    val initialPending = pendingFilters ?: return
    if (initialPending == filterOptions) return
    delay(100L)
    while (true) {
        val pending = pendingFilters ?: break
        if (pending == filterOptions) break
        val cached = stickerCache[id] ?: loadCachedFilter(id) ?: break
        applyCachedFilter(id, cached, pending)
        filterOptions = pending
        // Re-read because pendingFilters may change while applying; only a newer map keeps the
        // loop going.
        val next = pendingFilters ?: break
        if (next == filterOptions) break
        delay(100L)
    }
}
