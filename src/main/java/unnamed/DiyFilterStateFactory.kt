package unnamed

import android.net.Uri
import com.dalsaren.worldroid.db.resource.ResourceDatabase
import com.dalsaren.worldroid.ui.diy.entity.DiyViewState
import com.dalsaren.worldroid.ui.diy.entity.XmlElement
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterConfig
import com.dalsaren.worldroid.ui.diy.filter.DiyFilterSavedState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Builds [DiyFilterSavedState]s for DIY filter resources.
 */
object DiyFilterStateFactory {

    /**
     * Builds a saved state from [config]. The "intensity" param (else "opacity", else the last param)
     * starts at [currentIntensity] clamped to 0..1 (1 when absent); every other param keeps its default.
     */
    @JvmStatic
    fun buildSavedState(
        resourceDir: String,
        resourceId: Long,
        config: DiyFilterConfig,
        currentIntensity: Float?,
    ): DiyFilterSavedState {
        // A null intensity means full strength, and out-of-range values are clamped: 1.4 becomes 1
        // and -0.2 becomes 0.
        val safeIntensity = (currentIntensity ?: 1f).coerceIn(0f, 1f)
        val baseType = config.type
        // Filter types are matched by name, ignoring case. An unknown type gives no param specs,
        // so the saved state carries an empty map.
        val params = DiyFilterTypes.list
            .firstOrNull { it.name.equals(config.type, ignoreCase = true) }
            ?.getParamSpecs(config)
            .orEmpty()
        // The empty check must come first because params.last() throws on an empty list.
        val defaultParams = if (params.isEmpty()) {
            emptyMap()
        } else {
            // Only one key receives the intensity. The order is "intensity", then "opacity", then
            // the last spec.
            val baseIntensityKey = params.firstOrNull { it.key == "intensity" }?.key
                ?: params.firstOrNull { it.key == "opacity" }?.key
                ?: params.last().key
            // If two specs share a key, the later spec's value wins.
            params.associate { spec ->
                spec.key to if (spec.key == baseIntensityKey) safeIntensity else spec.defaultValue
            }
        }
        return DiyFilterSavedState(resourceId, resourceDir, baseType, defaultParams)
    }

    /**
     * Looks up the stored resource path for [resourceId] and builds its saved state.
     * Returns null for non-positive ids, unknown or blank paths, and when loading the config fails.
     */
    @JvmStatic
    fun loadSavedStateById(
        resourceId: Long,
        currentIntensity: Float?,
    ): DiyFilterSavedState? {
        // Non-positive ids are rejected before any database lookup.
        if (resourceId <= 0L) return null
        val image = ResourceDatabase.get().imageDao.find(resourceId) ?: return null
        val dir = image.path
        if (dir.isBlank()) return null
        // Any exception from parsing the path, resolving the file or loading the config is turned
        // into null.
        return runCatching {
            val file = WidgetHelpers.toFile(Uri.parse(dir))
            val config = WidgetHelpers.loadFilterConfig(file)
            buildSavedState(
                resourceDir = file.absolutePath,
                resourceId = resourceId,
                config = config,
                currentIntensity = currentIntensity,
            )
        }.getOrNull()
    }

    /**
     * Resolves the saved state of a [GeniusResp.GeniusRespItem.BasicModule.Resource]: uses the cached
     * resource when there is one, otherwise waits for the download to finish.
     */
    suspend fun resolveResourceState(
        resource: GeniusResp.GeniusRespItem.BasicModule.Resource,
        currentIntensity: Float?,
    ): DiyFilterSavedState? {
        val url = resource.url
        // The cached path is used only when there is a url and the registry already holds that
        // resource.
        val dir = if (url != null && ImageRegistry.isCached(resource.id, url)) {
            ImageRegistry.getPath(resource.id, url)
        } else {
            null
        }
        if (dir != null) {
            // Loading failures here are swallowed and fall through to the download path. The
            // return inside the block returns from the whole function, because runCatching is
            // inline.
            runCatching {
                val file = WidgetHelpers.toFile(dir)
                val config = WidgetHelpers.loadFilterConfig(file)
                return buildSavedState(
                    resourceDir = file.absolutePath,
                    resourceId = resource.id,
                    config = config,
                    currentIntensity = currentIntensity,
                )
            }
        }
        val downloadUrl = resource.url ?: return null
        // The cache is checked again because the branch above can fall through after a failed
        // load.
        val uri = if (ImageRegistry.isCached(resource.id, downloadUrl)) {
            ImageRegistry.getPath(resource.id, downloadUrl)
        } else {
            // This suspends until the registry callback fires. The callback must resume at most
            // once, since a second resume throws. A null uri ends in null.
            suspendCancellableCoroutine { cont ->
                ImageRegistry.getOrDownload(
                    resource.id,
                    downloadUrl,
                    ImageRegistry.ResourceCallback { uri, _ ->
                        cont.resume(uri)
                    },
                )
            }
        } ?: return null
        return runCatching {
            val file = WidgetHelpers.toFile(uri)
            val config = WidgetHelpers.loadFilterConfig(file)
            buildSavedState(
                resourceDir = file.absolutePath,
                resourceId = resource.id,
                config = config,
                currentIntensity = currentIntensity,
            )
        }.getOrNull()
    }

    /**
     * Resolves the saved state of [state]:
     * - resourceId -1 means "no filter" and gives null;
     * - a saved state with a non-blank resourceDir is returned as is;
     * - otherwise an [XmlElement.Image] with a filter id is reloaded by id, after [reloadById]
     *   (when given) confirms the resource.
     */
    suspend fun resolveElementState(
        state: DiyViewState,
        reloadById: FilterResourceChecker?,
    ): DiyFilterSavedState? {
        val saved = state.filterSavedState
        // A resourceId of -1 is checked first, so a "no filter" state is never reloaded even when
        // the element has a filter id.
        if (saved?.resourceId == -1L) return null
        // A saved state with a directory is returned without checking that the files still exist.
        if (saved != null && saved.resourceDir.isNotBlank()) return saved
        val element = state.element as? XmlElement.Image ?: return null
        val elementResourceId = element.filerId ?: return null
        if (reloadById == null) return loadSavedStateById(elementResourceId, element.filterAlpha)
        // When a checker is given and it rejects the id, the result is null without touching the
        // database.
        if (!reloadById.isAvailable(elementResourceId)) return null
        return loadSavedStateById(elementResourceId, element.filterAlpha)
    }
}
