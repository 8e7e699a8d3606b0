package unnamed

import unnamed.Gson
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.resource.remote.RemoteResourceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow

object GeniusResourceRepo : CoroutineScope {
    val moduleState = MutableStateFlow<AdapterBase?>(InitialModuleState)
    val eventFlow: MutableSharedFlow<Set<ModuleType>> = jt7.b(1, 4, null)
    val eventFlowView: Flow<Set<ModuleType>> = iz6(eventFlow)

    init {
        // Runs once, on first access to this object.
        launch { warmUp() }
    }

    // A fresh context is built on every access.
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + xd.e()

    suspend fun loadResourceList(): List<GeniusResp.GeniusRespItem.BasicModule.Resource> {
        val context = WidgetUtils3.getApplication()
        val prefs = context.remoteConfigStore().data.first()
        // A missing key and unparseable JSON both return an empty list, so callers cannot tell
        // these cases apart.
        val json = prefs[DataStores.DIY_BACKGROUND_RESOURCES_KEY] ?: return emptyList()
        return try {
            val gson = Gson()
            val t = Array<GeniusResp.GeniusRespItem.BasicModule.Resource>::class.java
            gson.fromJson(json, t).toList()
        } catch (e: Exception) {
            e.toString()
            emptyList()
        }
    }

    suspend fun getBasicModules(
        topModuleId: Long,
        topModuleName: String
    ): List<GeniusResp.GeniusRespItem.BasicModule> {
        val context = WidgetUtils3.getApplication()
        val prefs = context.remoteConfigStore().data.first()
        val json = prefs[DataStores.RESOURCES_KEY] ?: return emptyList<GeniusResp.GeniusRespItem.BasicModule>()
        try {
            val gson = Gson()
            val t = Array<GeniusResp.GeniusRespItem>::class.java
            val response = gson.fromJson(json, t)
            // Only the first top-level module with this id is used. Missing basic_modules gives an
            // empty list.
            return response.toList().firstOrNull { it.id == topModuleId }?.basic_modules ?: emptyList()
        } catch (e: Exception) {
            e.toString()
            return emptyList()
        }
    }

    suspend fun getChargingResources(): List<GeniusResp.GeniusRespItem.BasicModule.Resource> {
        // Charging, stroke and text-path resources are all types inside top module 455. Each call
        // reads and parses the stored JSON again.
        val basicModules = getBasicModules(455L, "个性化")
        val chargingModule = basicModules.firstOrNull { "charging" == it.type }
        return chargingModule?.resources ?: emptyList()
    }

    suspend fun getDiyStrokeResources(): List<GeniusResp.GeniusRespItem.BasicModule.Resource> {
        val basicModules = getBasicModules(455L, "个性化")
        val diyStrokeModule = basicModules.firstOrNull { "diystroke" == it.type }
        return diyStrokeModule?.resources ?: emptyList()
    }

    suspend fun getDiyTextPathResources(): List<GeniusResp.GeniusRespItem.BasicModule.Resource> {
        val basicModules = getBasicModules(455L, "个性化")
        val diyTextPathModule = basicModules.firstOrNull { "diytextpath" == it.type }
        return diyTextPathModule?.resources ?: emptyList()
    }

    suspend fun getHomePopupResource(): GeniusResp.GeniusRespItem.BasicModule.Resource? {
        val basicModules = getBasicModules(423L, "首页弹窗")
        return basicModules.asSequence()
            .flatMap { it.resources.orEmpty() }
            .firstOrNull {
                // Only this one resource id qualifies, and only with a non-blank thumbnail. The
                // sequence stops at the first match.
                it.id == 52327L && it.thumbnail?.isNotBlank() == true
            }
    }


    suspend fun prefetchModules(
        modules: List<GeniusResp.GeniusRespItem>,
        markModuleReady: Boolean
    ) {

        val notifyChannels = mutableSetOf<ModuleType>()

        // The ids here match the module ids the getters above read from; unknown ids add nothing.
        modules.forEach { module ->
            when (module.id) {
                423L -> notifyChannels += ModuleType.HOME_POPUP
                421L -> {
                    notifyChannels += ModuleType.STICKER
                    RemoteResourceRepository.stickerModulesData.postValue(module.basic_modules)
                }
                // One module fans out to three channels, matching the three getters that read
                // module 455.
                455L -> {
                    notifyChannels += ModuleType.TEXT_PATH
                    notifyChannels += ModuleType.STROKE
                    notifyChannels += ModuleType.CHARGING
                }
                481L -> notifyChannels += ModuleType.FILTER
            }
        }

        // Nothing is emitted when no known module arrived.
        if (notifyChannels.isNotEmpty()) {
            eventFlow.tryEmit(notifyChannels)
        }
        // Set after any emission and independent of it, so a module can be marked ready even when
        // no channel was notified.
        if (markModuleReady) {
            moduleState.value = ReadyState()
        }
    }
}
