/*
 * Loads three catalogs concurrently and tracks each one's state in its own atomic holder. syncAll
 * first puts all three states into the loading shape, then fetches the launch menus for ids 35, 37
 * and 39 in one call. It then runs one async fetch task per catalog in scope and waits for all of
 * them. Each result becomes a directory that applyDirectory hands to the matching holder. A
 * missing result or an exception sends only that catalog through markFailed.
 */
package unnamed

import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import java.util.Collections
import java.util.concurrent.CancellationException

/**
 * Loads the widget, theme and wallpaper catalogs from the launch menus and
 * keeps their loading state up to date.
 */
object CatalogSyncer {

    /**
     * enqueue and syncAll both start their coroutines in this scope, which pairs the job from
     * SharedUtils.supervisorJob() with ContextProvider.worker.
     */
    @JvmField
    val scope = ScopeFactory.create(SharedUtils.supervisorJob() + ContextProvider.worker)

    /**
     * Synchronized so concurrent enqueue calls see each other's additions; a type already present
     * is not launched again while it stays in the set.
     */
    @JvmField
    val pending: MutableSet<CacheType> = Collections.synchronizedSet(mutableSetOf<CacheType>())

    /** Marks the catalog of [type] as no longer loading and failed. */
    @JvmStatic
    fun markFailed(type: CacheType) {
        // Ordinal 0 updates CatalogCache, 1 ThemeCatalogRepository and 2 CatalogRepository. Each
        // branch builds a copy with the flags false and true, and retries compareAndSet until no
        // other writer changed the state between the read and the write.
        when (type.ordinal) {
            0 -> {
                while (true) {
                    val value = CatalogCache.state.getValue()
                    if (CatalogCache.state.compareAndSet(value, CatalogState.copyOf(value as CatalogState, null, false, true, 1))) break
                }
            }
            1 -> {
                while (true) {
                    val value = ThemeCatalogRepository.state.getValue()
                    if (ThemeCatalogRepository.state.compareAndSet(value, CatalogState.copyOf(value as CatalogState, null, false, true, 1))) break
                }
            }
            2 -> {
                while (true) {
                    val value = CatalogRepository.state.getValue()
                    if (CatalogRepository.state.compareAndSet(value, CatalogState.copyOf(value as CatalogState, null, false, true, 1))) break
                }
            }
            else -> Unreachable.fail()
        }
    }

    @JvmStatic
    suspend fun applyDirectory(
        type: CacheType,
        directory: CatalogDirectory,
    ) {
        // Uses the same ordinal-to-holder mapping as markFailed; a CancellationException thrown by
        // load reaches syncAll's handler.
        when (type.ordinal) {
            0 -> CatalogCache.load(directory)
            1 -> ThemeCatalogRepository.load(directory)
            2 -> CatalogRepository.load(directory)
            else -> Unreachable.fail()
        }
    }

    @JvmStatic
    fun enqueue(type: CacheType) {
        // add returns false for a type that is already pending, so a repeated call returns without
        // launching a second job.
        if (!pending.add(type)) return
        SharedUtils.launch(scope, null, null, LaunchCoroutine(type, null), 3)
    }

    suspend fun syncAll() {
        // Each holder gets the flags true and false before the network call, which is the reverse
        // of what markFailed writes.
        while (true) {
            val value = CatalogCache.state.getValue()
            if (CatalogCache.state.compareAndSet(value, CatalogState.copyOf(value as CatalogState, null, true, false, 1))) break
        }
        while (true) {
            val value = ThemeCatalogRepository.state.getValue()
            if (ThemeCatalogRepository.state.compareAndSet(value, CatalogState.copyOf(value as CatalogState, null, true, false, 1))) break
        }
        while (true) {
            val value = CatalogRepository.state.getValue()
            if (CatalogRepository.state.compareAndSet(value, CatalogState.copyOf(value as CatalogState, null, true, false, 1))) break
        }
        val menuIds = listOf(35L, 37L, 39L)
        // One request covers all three menu ids, so a null result means no catalog can be built.
        val menus = ResourceApi.shared.fetch("launch/menus", MenuQuery(0, null, menuIds)) as List<*>?
        if (menus == null) {
            while (true) {
                val value = CatalogCache.state.getValue()
                if (CatalogCache.state.compareAndSet(value, CatalogState.copyOf(value as CatalogState, null, false, true, 1))) break
            }
            while (true) {
                val value = ThemeCatalogRepository.state.getValue()
                if (ThemeCatalogRepository.state.compareAndSet(value, CatalogState.copyOf(value as CatalogState, null, false, true, 1))) break
            }
            while (true) {
                val value = CatalogRepository.state.getValue()
                if (CatalogRepository.state.compareAndSet(value, CatalogState.copyOf(value as CatalogState, null, false, true, 1))) break
            }
            // All three are failed first, so no fetch tasks start.
            return
        }
        val pairs = listOf(
            Pair(CacheType.WIDGET, 35L),
            Pair(CacheType.THEME, 37L),
            Pair(CacheType.WALLPAPER, 39L),
        )
        val jobs = ArrayList<Any?>(pairs.size)
        for (pair in pairs) {
            val type = pair.first
            val menuId = pair.second
            // Every task gets the whole menus list plus its own type and id; the loop below casts
            // each result to Pair(type, Pair(items, entries)).
            jobs.add(SharedUtils.async(scope, null, CatalogFetchTask(menus, type, menuId, null), 3))
        }
        val results = AppHelpers.awaitAll(jobs) as List<*>
        for (result in results) {
            val pair = result as Pair<*, *>
            val type = pair.first as CacheType
            val data = pair.second as Pair<*, *>
            val items = data.first as List<*>
            val entries = data.second as List<*>?
            try {
                // A null entries list fails only this catalog, and the loop moves on to the next.
                if (entries == null) {
                    markFailed(type)
                    continue
                }
                val directory = CatalogBuilder.build(items, entries)
                applyDirectory(type, directory)
            } catch (e: CancellationException) {
                markFailed(type)
                throw e
            } catch (e: Exception) {
                // Any other exception is absorbed here, so one bad catalog does not stop the rest
                // from being applied.
                markFailed(type)
            }
        }
    }
}
