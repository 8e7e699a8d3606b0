/*
 * Keeps the theme catalog in memory as two state flows: the directory of menus and launch
 * resources, and a map from resource id to its loaded content. A directory arrives through load,
 * or is read back from storage through refreshDirectory. Both paths then rebuild the content map
 * from entries already in HomeCatalogStore. loadContent fetches one resource's widget themes over
 * the network, stores the merged result and publishes it under that id.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.catalog.WidgetThemeDto
import com.dalsaren.worldroid.utils.resource.catalog.CatalogContent
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import com.dalsaren.worldroid.utils.resource.catalog.CatalogLaunchResource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.IdsRequest

object ThemeCatalogRepository {

    /**
     * Its own SupervisorJob keeps one failed child from cancelling the others, and work started
     * here is not tied to any caller's lifetime.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val loadingIds = mutableSetOf<Long>()
    private val resourceCache = mutableMapOf<Long, CatalogLoadState>()

    private val directoryState = MutableStateFlow(CatalogLoadState())
    val directoryFlow = directoryState.asStateFlow()

    /**
     * Keyed by launch resource id. An id is absent when nothing is stored for it or when its last
     * load failed.
     */
    private val contentState = MutableStateFlow<Map<Long, CatalogLoadState>>(emptyMap())
    val contentFlow = contentState.asStateFlow()

    fun removeContent(id: Long) {
        contentState.update { it - id }
    }

    /**
     * Walks every menu's resources in order and returns the first one with a matching id, or null
     * when the directory data is absent or holds no such id.
     */
    private fun findLaunchResource(id: Long): CatalogLaunchResource? = (directoryState.value.data as CatalogDirectory?)?.let { dir ->
        dir.menus?.asSequence()?.flatMap { it.resources }?.firstOrNull { it.id == id }
    }

    private suspend fun mapToNestedItems(ids: List<Long>): List<Any> =
        ResourceApi.getResourcesByIds(ids)?.map { it.toNestedItem() } ?: emptyList()

    /**
     * Returns Success only after the content is saved and published. Every failure path removes
     * the id's entry first, so no stale content stays published for it.
     */
    private suspend fun loadTheme(resource: CatalogLaunchResource): ResultCode {
        val id = resource.id
        try {
            // A resource with no theme ids gets an empty theme list without a network request.
            val themeDtos: List<WidgetThemeDto>? = resource.widgetThemeIds.let { ids ->
                if (ids.isEmpty()) emptyList()
                else ResourceApi.postForList("widget/themes/ids", IdsRequest(ids = ids))
            }
            themeDtos ?: return ResultCode.Failure.also { removeContent(id) }

            val content = CatalogContent(
                launchResourceId = id,
                type = resource.type,
                themes = themeDtos.map { it.toThemeContent() }
            )

            // Prefers the directory's current copy of the resource over the argument, so the
            // stored content carries the latest directory fields.
            val merged = content.withResource(resource = findLaunchResource(id) ?: resource)
            val key = HomeCatalogStore.contentKey(CacheType.THEME, id)
            HomeCatalogStore.instance.save(key, merged)
            // update applies the change atomically, so concurrent loads of different ids do not
            // overwrite each other's entries.
            contentState.update { current ->
                current + (id to CatalogLoadState(merged.withResource(resource = findLaunchResource(id) ?: resource)))
            }
        } catch (e: CancellationException) {
            // Cancellation also clears the entry, but it is rethrown so the caller's coroutine
            // still ends as cancelled.
            removeContent(resource.id)
            throw e
        } catch (e: Exception) {
            removeContent(resource.id)
            return ResultCode.Failure
        }
        return ResultCode.Success
    }

    suspend fun saveDirectory(directory: CatalogDirectory) {
        val key = HomeCatalogStore.directoryKey(CacheType.THEME)
        HomeCatalogStore.instance.save(key, directory)
        // The flow is set only after the save returns. If the save throws, the flow keeps the old
        // directory.
        withContext(Dispatchers.Main.immediate) {
            directoryState.value = CatalogLoadState(directory)
        }
    }

    /**
     * The fetch runs as an async child of the repository's scope, so cancelling the caller stops
     * only the await, not the fetch itself.
     */
    suspend fun saveThemeContent(id: Long, request: CatalogRequest) = withContext(Dispatchers.Main.immediate) {
        scope.async { request.fetch(id) }
    }.await()

    suspend fun refreshDirectory() {
        val key = HomeCatalogStore.directoryKey(CacheType.THEME)
        // With nothing stored, the published directory and contents are left unchanged.
        val dir = HomeCatalogStore.instance.read(key, CatalogDirectory::class.java) ?: return
        directoryState.value = CatalogLoadState(dir)

        loadAllContents(dir)
    }

    private suspend fun loadAllContents(directory: CatalogDirectory) {
        val map = mutableMapOf<Long, CatalogLoadState>()
        // For example, with resources 1, 2 and 3 where only 2 has stored content, the new map
        // holds just id 2.
        directory.menus.flatMap { it.resources }.forEach { res ->
            val key = HomeCatalogStore.contentKey(CacheType.THEME, res.id)
            val content = HomeCatalogStore.instance.read(key, CatalogContent::class.java) ?: return@forEach
            map[res.id] = CatalogLoadState(content.withResource(resource = res))
        }
        // Replaces the whole map, which drops any id not in this directory, including ones that
        // loadTheme published earlier.
        contentState.value = map
    }

    /** The theme catalog's load state, as CatalogSyncer sets it (data: the directory). */
    val state: MutableStateFlow<CatalogLoadState> get() = directoryState

    /** Takes a synced directory: stores and publishes it, then fills the contents from storage. */
    suspend fun load(directory: CatalogDirectory) {
        // The directory is published before the contents. loadAllContents then reads contents
        // stored earlier rather than fetching them.
        saveDirectory(directory)
        loadAllContents(directory)
    }

    /** Loads one launch resource's widget themes from the catalog (NotFound for an id the directory lacks). */
    suspend fun loadContent(id: Long): ResultCode = findLaunchResource(id)?.let { loadTheme(it) } ?: ResultCode.NotFound
}
