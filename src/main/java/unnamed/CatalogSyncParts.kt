package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.catalog.IdsRequest
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.LaunchResourceDto
import com.dalsaren.worldroid.utils.network.bean.genius.catalog.MenuDto
import com.dalsaren.worldroid.utils.resource.catalog.CatalogDirectory
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Builds a catalog directory from the launch menus and their launch resources. */
object CatalogBuilder {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun build(menus: List<*>, resources: List<*>): CatalogDirectory =
        CatalogUtils.toCatalogDirectory(menus as List<MenuDto>, resources as List<LaunchResourceDto>)
}

/** The menu group each catalog reads its menus from. */
val CacheType.menuGroupId: Long
    get() = when (this) {
        CacheType.WIDGET -> 35L
        CacheType.THEME -> 37L
        CacheType.WALLPAPER -> 39L
    }

/** launch/menus for the given menu group ids: the menus of those groups. */
class MenuQuery(label: Int, completion: Any?, private val groupIds: List<Long>) : ApiCall {
    override suspend fun call(api: RemoteApi): Any? = api.getLaunchMenusByIds(IdsRequest(groupIds)).menus
}

/**
 * One catalog's share of the launch menus (ResourceSyncJob.collectLaunchResources): the menus of
 * its group and, by launch/resources, their launch resources (none asked for when no menu names
 * one; null when the request fails). Answers (type, (menus, resources)).
 */
fun CatalogFetchTask(menus: List<*>, type: CacheType, groupId: Long, completion: Any?): suspend CoroutineScope.() -> Pair<CacheType, Pair<List<MenuDto>, List<LaunchResourceDto>?>> = {
    val filtered = menus.filterIsInstance<MenuDto>().filter { it.groupId == groupId }
    val ids = buildList { filtered.forEach { addAll(it.launchResourceIds) } }
    val resources = if (ids.isEmpty()) emptyList() else ResourceApi.post<List<LaunchResourceDto>>("launch/resources", IdsRequest(ids))
    type to (filtered to resources)
}

/**
 * CatalogSyncer.enqueue's job: syncs one catalog from its menu group (as LaunchCoroutine.kt's
 * launchMenusAndResources): marks it loading, reads its menus and their launch resources, and
 * hands the directory to the catalog; any failure marks it failed. The type leaves the pending set
 * at the end, so it can be synced again.
 */
fun LaunchCoroutine(type: CacheType, completion: Any?): suspend CoroutineScope.() -> Unit = {
    try {
        val state = when (type) {
            CacheType.WIDGET -> CatalogCache.state
            CacheType.THEME -> ThemeCatalogRepository.state
            CacheType.WALLPAPER -> CatalogRepository.state
        }
        while (true) {
            val value = state.value
            if (state.compareAndSet(value, value.copy(loading = true, failed = false))) break
        }
        val groupId = type.menuGroupId
        val menus = ResourceApi.shared.fetch("launch/menus", MenuQuery(0, null, listOf(groupId))) as List<*>?
        if (menus == null) {
            CatalogSyncer.markFailed(type)
        } else {
            val (_, fetched) = CatalogFetchTask(menus, type, groupId, null)(this)
            val resources = fetched.second
            if (resources == null) CatalogSyncer.markFailed(type)
            else CatalogSyncer.applyDirectory(type, CatalogBuilder.build(fetched.first, resources))
        }
    } catch (e: CancellationException) {
        CatalogSyncer.markFailed(type)
        throw e
    } catch (e: Exception) {
        CatalogSyncer.markFailed(type)
    } finally {
        CatalogSyncer.pending.remove(type)
    }
}
