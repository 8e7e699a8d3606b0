/*
 * Loads catalog data and downloadable assets and runs the home launch sequence, all as suspend
 * functions. launchMenusAndResources raises the loading flag for one cache type, fetches that
 * type's menus and then the resources they list, and passes either the built directory or a
 * failure to CatalogSyncer. The two asset loaders key a registry of completed files and in-flight
 * tasks by a hex MD5 hash, so a repeated request reuses a finished file or a running task.
 * pollHomeScreen queues optional screens, waits one second, then waits while the view model is
 * busy, for at most three more seconds.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.MenuDto
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import java.security.MessageDigest
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

private suspend fun launchMenusAndResources(cacheType: CacheType) {
    try {
        when (cacheType) {
            // The flag goes up and failed is cleared before any network call, so observers see a
            // fresh attempt; each branch writes to a different repository's state.
            CacheType.Menu -> CatalogRepository.state.update { it.copy(loading = true, failed = false) }
            CacheType.Theme -> ThemeCatalogRepository.state.update { it.copy(loading = true, failed = false) }
            CacheType.Game -> CatalogCache.state.update { it.copy(loading = true, failed = false) }
        }

        // The same group id is sent in the request and used to filter the reply below.
        val groupId = when (cacheType) {
            CacheType.Menu -> 35L
            CacheType.Theme -> 37L
            CacheType.Game -> 39L
        }

        val menusDto: List<MenuDto>? =
            ResourceApi.post("launch/menus", ThemeRequest2(groupIds = listOf(groupId)))
        if (menusDto == null) {
            CatalogSyncer.onLoadFailed(cacheType)
            return
        }
        // Only menus whose groupId matches are kept, even if the reply holds other groups.
        val filteredMenusDto = menusDto.filter { it.groupId == groupId }
        val resourceIds = ArrayList<Long>()
        for (menu in filteredMenusDto) menu.launchResourceIds.toCollection(resourceIds)
        // When no menu lists a resource, the second request is skipped and an empty directory can
        // still be built.
        val resourceDto = if (resourceIds.isEmpty()) {
            emptyList()
        } else {
            ResourceApi.post("launch/resources", ResourceRequest(resourceId = resourceIds))
        }
        if (resourceDto == null) {
            CatalogSyncer.onLoadFailed(cacheType)
            return
        }

        val state: CatalogDirectory = CatalogDirectoryFactory.create(filteredMenusDto, resourceDto)
        CatalogSyncer.saveDirectory(cacheType, state)
    } catch (e: CancellationException) {
        CatalogSyncer.onLoadFailed(cacheType)
        throw e
    } catch (e: Exception) {
        cacheType.toString()
        e.toString()
        CatalogSyncer.onLoadFailed(cacheType)
    } finally {
        // This runs on every exit, including the early returns, so the cache type never stays in
        // activeLoads.
        CatalogSyncer.activeLoads.remove(cacheType)
    }
}

private suspend fun loadDownloadResource(folderId: Long, downloadUrl: String, listener: ResourceLoadListener) {
    val progress = ProgressState(0)
    // The hex form is 32 lowercase characters; "%02x" pads each byte to two digits, so byte 0x0a
    // becomes "0a".
    val md5 = MessageDigest.getInstance("MD5")
        .digest(downloadUrl.toByteArray())
        .joinToString("") { "%02x".format(it) }
    val task = if (DownloadRegistry.completed.containsKey(md5)) {
        cx1.N(mw1(2, StoragePathResolver(md5, null, 0)).flowOn(Dispatchers.IO), DownloadRegistry)
    } else {
        // Shares one running download per URL hash between collectors
        DownloadRegistry.tasks.getOrPut(md5) {
            // This takes the text after the last slash, so "a/b.zip" gives "b.zip"; a URL with no
            // slash is used whole.
            val fileName = downloadUrl.substringAfterLast('/', downloadUrl)
            val path = ResourcePathProvider(md5, fileName)
            val download = mw1(2, DownloadAndExtract(downloadUrl, path, null)).flowOn(Dispatchers.IO)
            cx1.N(de3(download, ResourceSyncJob(md5, folderId, downloadUrl, null), 2),
                DownloadRegistry)
        }
    }
    task.collect(DownloadProgressCollector(1, progress, listener))
}

private suspend fun scheduleBufferedFlow(node: BufferedFlowNode, scope: CoroutineScope, offset: Long) {
    val controller = node.controller
    controller.handle(scope, Timeout(offset))
}

private suspend fun pollHomeScreen(viewModel: HomeScreenViewModel, context: Context) {
    viewModel.launching = true
    viewModel.onLaunchStarted()
    viewModel.awaitReady()

    if (AdPolicyManager.isEnabled(AdPlacement.HOME)) {
        viewModel.enqueueScreen(ScreenType.Score)
    }
    if (Build.VERSION.SDK_INT >= 33 && dbb.o(context,
            "android.permission.POST_NOTIFICATIONS") != 0
    ) {
        viewModel.enqueueScreen(ScreenType.NotificationPermission)
    }

    delay(1000L.milliseconds)

    // Waits at most three seconds while the view model is still busy
    var waited = 0L
    // The loop polls every 50 ms and stops after 60 rounds (3000 ms) even if the view model is
    // still busy, so the launch always finishes.
    while (viewModel.isBusy && waited < 3000L) {
        delay(50L.milliseconds)
        waited += 50
    }

    viewModel.launchFinished = true
    viewModel.onLaunchFinished()
}

private suspend fun loadAudioResource(audioUrl: String, bpmGroupId: Long, listener: AudioLoadListener) {
    // bpmGroupId is part of the hashed text, so one URL under groups 5 and 6 hashes "5_url" and
    // "6_url" and is cached twice.
    val md5 = MessageDigest.getInstance("MD5")
        .digest("${bpmGroupId}_$audioUrl".toByteArray())
        .joinToString("") { "%02x".format(it) }

    val fileName = audioUrl.split("/").last()
    val task = if (AudioRegistry.completed.containsKey(md5)) {
        cx1.N(mw1(2, StoragePathResolver(md5, null, 3)).flowOn(Dispatchers.IO), AudioRegistry)
    } else if (AudioRegistry.tasks.containsKey(md5)) {
        AudioRegistry.tasks[md5]!!
    } else {
        val path = AudioPathProvider(1, md5, fileName)
        val download = cx1.N(
            mw1(2, DownloadAndExtract(audioUrl, path, null)).flowOn(Dispatchers.IO),
            AudioRegistry
        )
        // The task is registered before AudioSyncJob is passed on, so a later request for this key
        // finds it.
        AudioRegistry.tasks[md5] = download
        cx1.K(AudioRegistry, null, null, AudioSyncJob(download, bpmGroupId, md5, audioUrl, null, 2), 3)
        download
    }
    task.collect(AudioStateCollector(12, listener))
}
