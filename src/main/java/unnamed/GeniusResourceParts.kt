package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.flow.first

/*
 * What GeniusResourceRepo (the catalog's "genius" modules kept under DataStores.RESOURCES_KEY)
 * names but the first commit declares nowhere: its module channels, its state's base and first
 * value, and its first-access warm-up.
 */

/** The channels GeniusResourceRepo.prefetchModules notifies, one per kind of module its getters read. */
enum class ModuleType { HOME_POPUP, STICKER, TEXT_PATH, STROKE, CHARGING, FILTER }

/** The module state before any modules are known. */
object InitialModuleState : AdapterBase() {
    override fun toString(): String = "Initial"
}

/**
 * GeniusResourceRepo's first-access work: the modules stored by an earlier start are announced
 * (their channels notified, the state Ready) before a new fetch arrives.
 */
suspend fun warmUp() {
    val json = WidgetUtils3.getApplication().remoteConfigStore().data.first()[DataStores.RESOURCES_KEY] ?: return
    val modules = try {
        Gson().fromJson(json, Array<GeniusResp.GeniusRespItem>::class.java).toList()
    } catch (e: Exception) {
        return
    }
    GeniusResourceRepo.prefetchModules(modules, true)
}
