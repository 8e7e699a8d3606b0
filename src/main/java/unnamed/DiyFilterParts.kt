/*
 * Names the first commit's DiyFilterStateFactory calls that stand nowhere in it, written from its calls:
 * - DiyFilterTypes.list: the DIY filter types (DiyFilterType's five constants). The first commit names this one list
 *   five ways (DiyFilterTypes.list, DiyFilterRegistry.FILTERS, FilterRegistry.filters, getAllDiyFilters(),
 *   FilterProviders.providers in pending DiyFilterLoadJob, whose filterType()/createFilters(config) are
 *   DiyFilterType's getName()/getParamSpecs(config), as its twin DiyFilterLoadSuspendLambda calls them).
 * - ImageRegistry: the catalog resources' download registry, only the members DiyFilterStateFactory calls: a
 *   resource's file is fetched through WallpaperDownloads (cached by url; a pack comes unpacked) and its folder kept
 *   under the resource id. The first commit's registry (its image records, their table and DAO) stands nowhere.
 * - ResourceDatabase.imageDao: the records DiyFilterStateFactory.loadSavedStateById looks a filter's folder up in;
 *   ResourceDatabase's schema has no image table, so they are ImageRegistry's, in memory.
 * - FilterResourceChecker: the check resolveElementState asks before reloading a filter by id.
 */
package unnamed

import android.net.Uri
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object DiyFilterTypes {
    val list = listOf(DiyFilterType.GLITCH, DiyFilterType.LOOKUP, DiyFilterType.SHAKE, DiyFilterType.SPIRAL, DiyFilterType.VERTIGO)
}

object ImageRegistry {
    private val folders = ConcurrentHashMap<Long, Uri>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun interface ResourceCallback {
        fun onResult(uri: Uri?, error: Throwable?)
    }

    /** A downloaded resource's record: its id and its folder's Uri. */
    class Image(val id: Long, val path: String)

    fun isCached(id: Long, url: String): Boolean = folders.containsKey(id)

    fun getPath(id: Long, url: String): Uri? = folders[id]

    fun getOrDownload(id: Long, url: String, callback: ResourceCallback) {
        scope.launch {
            val result = runCatching { WallpaperDownloads.download(url) }
            result.getOrNull()?.let { folders[id] = it }
            callback.onResult(result.getOrNull(), result.exceptionOrNull())
        }
    }

    fun find(id: Long): Image? = folders[id]?.let { Image(id, it.toString()) }
}

val ResourceDatabase.imageDao: ImageRegistry get() = ImageRegistry

fun interface FilterResourceChecker {
    fun isAvailable(resourceId: Long): Boolean
}
