/*
 * Keeps an in-memory wallpaper catalog backed by EsOwner storage and exposes it through two
 * StateFlows: one for the directory and one mapping each resource id to its loaded content.
 * loadDirectory reads the stored directory, fills the content cache from storage and only then
 * publishes the directory. resolveStatus waits until the directory has stopped loading, looks up
 * the resource and runs loadContent in the repository's own scope. loadContent fetches remotely,
 * saves the filtered content and either updates or evicts the cache entry, and failures and
 * cancellations remove the id.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.catalog.ResourceDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.WallpaperThemeDto
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

object CatalogRepository {

    /**
     * SupervisorJob stops one failed load from cancelling the others, and Main.immediate starts
     * work at once when the caller is already on the main thread.
     */
    private val repositoryScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private val activeIds = LinkedHashSet<Long>()

    private val cache = LinkedHashMap<Long, CatalogContent>()

    private val directoryState = MutableStateFlow(CatalogLoadState())

    val directoryFlow = directoryState.asStateFlow()

    val cacheState = MutableStateFlow<Map<Long, CatalogLoadState>>(emptyMap())

    val cacheFlow = cacheState.asStateFlow()

    private fun evictCache(id: Long) {
        // Removing an id that is absent leaves the map unchanged, so evicting twice has no further
        // effect.
        cacheState.update { it - id }
    }

    /**
     * Scans every menu's resources in order and returns the first with this id, or null when no
     * directory is loaded or nothing matches.
     */
    fun findResource(id: Long): CatalogLaunchResource? =
        (directoryState.value.data as CatalogDirectory?)?.menus?.asSequence()?.flatMap { it.resources }?.find { it.id == id }

    /**
     * 从 ES 读取 CacheType.WALLPAPER 的目录，
     * 加载全部内容后写入目录状态。
     */
    suspend fun loadDirectory() {
        // When no directory is stored, returns early and leaves both flows untouched.
        val raw = HomeCatalogStore.load(HomeCatalogStore.typeKey(CacheType.WALLPAPER), CatalogDirectory::class.java) ?: return
        loadAllContents(raw)
        // Published after the cache is filled, so collectors of directoryFlow find the content
        // already present.
        directoryState.update { it.copy(data = raw) }
    }

    /** 保存 CacheType.WALLPAPER 的目录到 ES。 */
    suspend fun preloadDirectory(directory: CatalogDirectory) {
        HomeCatalogStore.save(HomeCatalogStore.typeKey(CacheType.WALLPAPER), directory)
        withContext(Dispatchers.Main.immediate) {
            directory.menus.flatMap { it.resources }
        }
    }

    /** 从 ES 读取所有 Resource 的内容并写入缓存。 */
    private suspend fun loadAllContents(struct: CatalogDirectory) {
        // Built fresh and assigned whole, so ids missing from the directory are dropped and
        // resources without stored content get no entry.
        val newCache = LinkedHashMap<Long, CatalogLoadState>()
        val all = struct.menus.flatMap { it.resources }
        all.forEach { item ->
            val raw = HomeCatalogStore.load(HomeCatalogStore.key(CacheType.WALLPAPER, item.id), CatalogContent::class.java)
                ?: return@forEach
            newCache[item.id] = CatalogLoadState(filterContentByResource(raw, item))
        }
        cacheState.value = newCache
    }

    suspend fun loadContent(resource: CatalogLaunchResource): ResultCode {
        val id = resource.id
        return try {
            val content: CatalogContent? = when (resource.source) {
                CatalogSource.WALLPAPER_THEMES -> {
                    val themeDetailIds = resource.themeDetailIds
                    // An empty id list skips the request and yields content with empty details
                    // rather than a failure.
                    val themes = if (themeDetailIds.isEmpty()) {
                        emptyList<WallpaperThemeDto>()
                    } else {
                        ResourceApi.fetch<List<WallpaperThemeDto>>("themes/ids") { themeDetailIds }
                    }
                    themes?.let { dtos ->
                        CatalogContent(
                            launchResourceId = resource.id,
                            type = resource.type,
                            details = dtos.flatMap { it.details }.map { it.toWallpaperDetail() })
                    }
                }

                else -> {
                    // A null response makes content null, which is handled as a failure below.
                    ResourceApi.fetchResources<List<ResourceDto>>(resource.resourceIds)
                        ?.let { contentDtos ->
                            CatalogContent(
                                launchResourceId = resource.id,
                                type = resource.type,
                                resources = contentDtos.map { it.toNestedItem() })
                        }
                }
            }

            // Fails when the fetch produced nothing, or when the directory's current resource with
            // this id is no longer the same as the requested one per isSameResource.
            if (content == null || !resource.isSameResource(findResource(id))) return fail(id)
            // Filters against the directory's current copy when present, otherwise against the
            // requested resource.
            val currentRes = findResource(id) ?: resource
            val filtered = filterContentByResource(content, currentRes)
            HomeCatalogStore.save(HomeCatalogStore.key(CacheType.WALLPAPER, id), filtered)
            // The check is repeated inside update because the directory can change while saving;
            // on a mismatch the entry is removed instead of caching the content.
            cacheState.update { prev ->
                val r = findResource(id) ?: resource
                val p = filterContentByResource(filtered, r)
                if (resource.isSameResource(findResource(id))) prev + (id to CatalogLoadState(p))
                else prev - id
            }
            ResultCode.Success
        } catch (e: CancellationException) {
            // Cancellation also evicts the entry but is rethrown, so the coroutine still ends as
            // cancelled.
            evictCache(id); throw e
        } catch (e: Exception) {
            // Any other exception, from the fetch or from the save, becomes Failure and evicts the
            // entry.
            fail(id)
        }
    }

    suspend fun resolveStatus(id: Long, status: LoadStatus): ResultCode {
        // An Initial request made while the directory is loading returns NotFound at once instead
        // of waiting.
        if (status == LoadStatus.Initial && directoryState.value.loading) return ResultCode.NotFound
        // Every other request suspends here until the directory flow reports that loading has
        // finished.
        directoryState.first { !it.loading }
        val task = withContext(Dispatchers.Main.immediate) {
            // Runs in repositoryScope, so cancelling the awaiting caller does not cancel the load,
            // which can still finish and update the cache.
            repositoryScope.async {
                // A resource missing from the directory yields NotFound without touching the
                // cache.
                findResource(id)?.let { loadContent(it) } ?: ResultCode.NotFound
            }
        }
        return task.await()
    }

    private fun fail(id: Long): ResultCode {
        evictCache(id)
        return ResultCode.Failure
    }

    /** The scope content loads run in (the wallpaper list's selectItem launches in it). */
    val scope: CoroutineScope get() = repositoryScope

    /** Loads the content of the directory's resource with this id; NotFound when there is none. */
    suspend fun loadContent(id: Long): ResultCode = findResource(id)?.let { loadContent(it) } ?: ResultCode.NotFound

    /** The wallpaper catalog's load state, as CatalogSyncer sets it (data: the directory). */
    val state: MutableStateFlow<CatalogLoadState> get() = directoryState

    /** Takes a synced directory: stores it, fills the content cache from storage and publishes it. */
    suspend fun load(directory: CatalogDirectory) {
        preloadDirectory(directory)
        loadAllContents(directory)
        directoryState.update { it.copy(data = directory, loading = false, failed = false) }
    }
}
