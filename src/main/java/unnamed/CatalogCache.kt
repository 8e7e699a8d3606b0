/*
 * Keeps an in-memory view of widget catalog content backed by ResourceStore and exposes it through
 * two state flows. prefetchDirectory saves a directory and loadDirectory reads one back; both then
 * run loadContents, which rebuilds the per-resource catalog map from stored content.
 * resolveContent and fetchMenu check for stored content by resource id, first waiting until
 * loadState no longer reports loading. If fetchMenu fails or is cancelled, that menu's resources
 * are removed from the catalog map.
 */
package unnamed

import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import com.dalsaren.worldroid.utils.resource.catalog.CatalogMenu
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

object CatalogCache {

    /**
     * resolveContent runs its lookups in this scope, so they belong to this object's SupervisorJob
     * rather than to the caller, and a failing lookup does not cancel the other coroutines here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Ids that fetchMenu has already passed to resolveContent; an id is resolved only the first
     * time it is added.
     */
    private val pendingIds = mutableSetOf<Long>()

    private val contentCache = mutableMapOf<Long, CatalogLoadState>()

    private val _loadState = MutableStateFlow(CatalogLoadState())
    val loadState: StateFlow<CatalogLoadState> = _loadState.asStateFlow()

    // Per-resource load states, keyed by resource id.
    private val _catalog = MutableStateFlow<Map<Long, CatalogLoadState>>(emptyMap())
    val catalog: StateFlow<Map<Long, CatalogLoadState>> = _catalog.asStateFlow()

    // Drops the given resources from the catalog.
    fun trackResources(resources: ArrayList<CatalogLaunchResource>) {
        val ids = resources.map { it.id }
        _catalog.update { it - ids }
    }

    suspend fun prefetchDirectory(directory: CatalogDirectory) {
        // Saving first means a later loadDirectory reads back this same directory.
        HomeCatalogStore.save(HomeCatalogStore.directoryKey(CacheType.WIDGET), directory)
        withContext(Dispatchers.Main.immediate) {
            loadContents(directory)
        }
    }

    suspend fun resolveContent(id: Long, loadStatus: LoadStatus): Any? {
        // Initial requests are dropped while a load is in progress.
        if (loadStatus == LoadStatus.Initial && _loadState.value.loading) {
            return ResultCode.NotFound
        }
        // Suspends until loadState stops reporting loading, or continues at once if it is not
        // loading.
        _loadState.first { !it.loading }
        val deferred = withContext(Dispatchers.Main.immediate) {
            scope.async {
                val stored = HomeCatalogStore.load(
                    HomeCatalogStore.contentKey(CacheType.WIDGET, id),
                    CatalogContent::class.java
                )
                // Yields Success only if content exists under the id's widget content key; the
                // content itself is not returned.
                if (stored == null) ResultCode.NotFound else ResultCode.Success
            }
        }
        return deferred.await()
    }

    suspend fun fetchMenu(menu: CatalogMenu): ResultCode {
        return try {
            coroutineScope {
                // The results of resolveContent are ignored, so Success means only that every
                // lookup finished without throwing.
                menu.launchResources().forEach { resource ->
                    if (pendingIds.add(resource.id)) {
                        resolveContent(resource.id, LoadStatus.Manual)
                    }
                }
                ResultCode.Success
            }
        } catch (e: CancellationException) {
            // Cancellation still removes the menu's resources from the catalog, then is rethrown
            // so the caller's cancellation goes ahead.
            trackResources(menu.launchResources())
            throw e
        } catch (e: Exception) {
            menu.id
            e.toString()
            trackResources(menu.launchResources())
            ResultCode.Failure
        }
    }

    suspend fun loadContents(directory: CatalogDirectory) {
        // Entries keep menu order, then resource order; an id found in two menus keeps its first
        // position but takes the later menu's filtered content.
        val contents = LinkedHashMap<Long, CatalogLoadState>()
        directory.menus.flatMap { it.launchResources() }.forEach { resource ->
            val key = HomeCatalogStore.contentKey(CacheType.WIDGET, resource.id)
            // Resources with no stored content are skipped, so they drop out of the catalog after
            // this run.
            val stored = HomeCatalogStore.load(key, CatalogContent::class.java) as CatalogContent? ?: return@forEach
            contents[resource.id] = CatalogLoadState(
                data = stored.filterByResource(resource)
            )
        }
        // Replaces the whole map, discarding entries from earlier loads and removals.
        _catalog.value = contents
    }

    suspend fun loadDirectory() {
        val currentId = HomeCatalogStore
            .load(HomeCatalogStore.directoryKey(CacheType.WIDGET), CatalogDirectory::class.java) as CatalogDirectory? ?: return
        // The catalog is rebuilt before loadState receives the directory, so it already reflects
        // that directory when loadState.data changes.
        loadContents(currentId)
        _loadState.update { it.copy(data = currentId) }
    }

    /** The widget catalog's load state, as CatalogSyncer sets it (data: the directory). */
    val state: MutableStateFlow<CatalogLoadState> get() = _loadState

    /** Takes a synced directory: stores it, rebuilds the catalog from stored content and publishes it. */
    suspend fun load(directory: CatalogDirectory) {
        prefetchDirectory(directory)
        _loadState.update { it.copy(data = directory, loading = false, failed = false) }
    }

    /**
     * Loads the content of a menu's launch resources from the catalog: each one that comes back is
     * stored and goes into the catalog, a failed one leaves the catalog. Success when all came
     * back, PartialFailure when some did, Failure when none did.
     */
    suspend fun loadMenu(menu: CatalogMenu): ResultCode {
        val resources = menu.launchResources()
        var loaded = 0
        for (resource in resources) {
            val content = fetchCatalogContent(resource)
            if (content == null) {
                _catalog.update { it - resource.id }
                continue
            }
            HomeCatalogStore.save(HomeCatalogStore.contentKey(CacheType.WIDGET, resource.id), content)
            _catalog.update { it + (resource.id to CatalogLoadState(data = content)) }
            loaded++
        }
        return when (loaded) {
            resources.size -> ResultCode.Success
            0 -> ResultCode.Failure
            else -> ResultCode.PartialFailure
        }
    }
}
