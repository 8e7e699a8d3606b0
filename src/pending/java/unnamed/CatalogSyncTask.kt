/*
 * Keeps catalog data and downloaded files in sync, and also sequences the startup prompts and
 * forwards drag starts. syncMenusForKind fetches the menus, then their launch resources. It then
 * either stores a CatalogDirectory for the source or clears that source's entry. syncMenusLegacy
 * and loadResourceFile follow one pattern: an MD5-derived cache id picks between replaying a
 * cached file, joining a download already in pendingMap, or starting a new download that is
 * registered in pendingMap before it is collected. runStartupPrompts takes a
 * StartupPromptController through prepare, readiness, enqueueing and a bounded wait, then signals
 * that it has finished.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.compose.ui.geometry.Offset
import androidx.core.content.ContextCompat
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.MenuDto
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlin.collections.CollectionsKt
import kotlin.text.Charsets
import kotlin.text.StringsKt
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

internal suspend fun syncMenusForKind(
    source: CatalogSyncSource,
) {
    try {
        // Each source ordinal maps to one menu group id. Any other ordinal throws, and the generic
        // catch below turns that into a clear of the store.
        val menuGroupId = when (source.ordinal) {
            0 -> 35L
            1 -> 37L
            2 -> 39L
            else -> throw IllegalStateExceptionWrapper(0)
        }
        val menus = TypeResolver.request("launch/menus", CatalogFetchSuspend(0, null, listOf(menuGroupId)))
        if (menus == null) {
            CatalogStore.clear(source)
            return
        }
        // Only menus whose groupId matches the requested group are kept, even if the response
        // contains menus from other groups.
        val filteredMenus: List<MenuDto> = menus.filter { it.groupId == menuGroupId }
        val resourceIds = filteredMenus.flatMap { it.launchResourceIds }
        // With no resource ids the second request is skipped, so a directory can still be stored
        // with an empty resource list.
        val resources = if (resourceIds.isEmpty()) {
            emptyList()
        } else {
            TypeResolver.request("launch/resources", CatalogResourceFetch(resourceIds, null, 4))
        }
        // A null from either request counts as failure, and the previous entry for this source is
        // cleared rather than left stale.
        if (resources == null) {
            CatalogStore.clear(source)
            return
        }
        val directory: CatalogDirectory = toCatalogDirectory(filteredMenus, resources)
        CatalogStore.store(source, directory)
    } catch (e: CancellationException) {
        CatalogStore.clear(source)
        throw e
    } catch (e: Exception) {
        CatalogStore.clear(source)
    }
}

internal suspend fun syncMenusLegacy(id: Long, url: String, listener: DownloadListener) {
    val state = CollectorState(0)
    val md5 = MessageDigest.getInstance("MD5")
    val cacheId = md5.digest(url.toByteArray(Charsets.UTF_8))
        .joinToString(separator = "", transform = HashCombiner(2))
    // There are three cases for the cache id. If it is already cached, the file is replayed on the
    // IO dispatcher. If a download is in progress, its shared flow is reused. Otherwise a new
    // download starts.
    val flow = if (CacheScope.cacheMap.containsKey(cacheId)) {
        shareInScope(
            SuspendBlockFlow(2, CachedFileLoader(cacheId, null, 0)).flowOn(Dispatchers.IO),
            CacheScope,
        )
    } else {
        val cached = CacheScope.pendingMap[cacheId]
        if (cached != null) {
            cached
        } else {
            val filePath = StringsKt.V('/', url, url)
            val fetch = FileDownloadCoroutine(url, CacheFileProvider(cacheId, filePath, 0), null)
            val flowTarget = SuspendBlockFlow(2, fetch).flowOn(Dispatchers.IO)
            // The download is wrapped with CacheRecordWriter and stored in pendingMap before
            // collection, so a second call for the same URL joins this flow instead of downloading
            // again.
            val shared = shareInScope(
                ActionFlow(flowTarget, CacheRecordWriter(cacheId, id, url, null), 2),
                CacheScope,
            )
            CacheScope.pendingMap[cacheId] = shared
            shared
        }
    }
    flow.collect(StartCallback(1, state, listener))
}

internal suspend fun CoroutineScope.dispatchDragStart(handler: DragStartHandler, position: Offset) {
    handler.onDragStart(this, position)
}

internal suspend fun runStartupPrompts(controller: StartupPromptController, context: Context) {
    controller.starting = true
    controller.prepare()
    controller.awaitReady()
    if (PromptPolicy.shouldPrompt(PromptPage.HOME)) {
        controller.enqueue(PromptType.Score)
    }
    // checkSelfPermission returns 0 when the permission is granted, so the notification prompt is
    // queued only on API 33 or later when the permission is missing.
    if (Build.VERSION.SDK_INT >= 33 &&
        ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0
    ) {
        controller.enqueue(PromptType.NotificationPermission)
    }
    delay(1000L.milliseconds)
    // Wait at most 3 seconds for a prompt that is still showing.
    var waited = 0L
    // waited counts only the 50 ms steps, so 60 iterations reach 3000 and stop the loop even if a
    // prompt is still showing.
    while (controller.isShowing && waited < 3000L) {
        delay(50L.milliseconds)
        waited += 50L
    }
    // finished is set before onFinished runs, so the callback already sees the completed state.
    controller.finished = true
    controller.onFinished()
}

internal suspend fun loadResourceFile(id: Long, path: String, listener: ResourceListener) {
    // The key combines id and path, so id 7 with path "img/a.png" gives "7_img/a.png", which MD5
    // then hashes into the cache id.
    val key = "${id}_$path"
    val md5 = MessageDigest.getInstance("MD5")
    val cacheId = md5.digest(key.toByteArray(Charsets.UTF_8))
        .joinToString(separator = "", transform = HashCombiner(1))
    val flow = if (ResourceCacheScope.cacheMap.containsKey(cacheId)) {
        shareInScope(
            SuspendBlockFlow(2, CachedFileLoader(cacheId, null, 3)).flowOn(Dispatchers.IO),
            ResourceCacheScope,
        )
    } else if (ResourceCacheScope.pendingMap.containsKey(cacheId)) {
        ResourceCacheScope.pendingMap[cacheId]!!
    } else {
        val fileName = CollectionsKt.O(path.split("/"))
        val fetch = FileDownloadCoroutine(path, CacheFileProvider(cacheId, fileName, 1), null)
        val shared = shareInScope(SuspendBlockFlow(2, fetch).flowOn(Dispatchers.IO), ResourceCacheScope)
        ResourceCacheScope.pendingMap[cacheId] = shared
        // Unlike syncMenusLegacy, the cache record here is written by a separate job launched in
        // ResourceCacheScope that receives the shared flow, rather than by wrapping the flow
        // itself.
        ResourceCacheScope.launch(block = CacheWriteJob(shared, id, cacheId, path, null, 2))
        shared
    }
    flow.collect(ListenerCollector(12, listener))
}
