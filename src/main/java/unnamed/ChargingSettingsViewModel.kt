/*
 * Holds the charging screen's state in mutable state flows, each also exposed through a
 * StateFlowWrapper: the resource list, the saved charging setting, the load status, the ad UI
 * flags and the theme list. On construction it subscribes to ColorListParser for the CHARGING
 * trigger and starts two coroutines in viewModelScope, so all three end when the view model is
 * cleared. selectResource rewrites the style fields of the setting and then triggers a reload on
 * the IO dispatcher. prepareResourceFile stores an opened copy of the setting and registers the
 * overlay receiver.
 */
package unnamed

import android.graphics.Bitmap
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import java.util.concurrent.ConcurrentHashMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

class ChargingSettingsViewModel : ViewModel() {
    var initialized = false
    val resourcesState = MutableStateFlow(emptyList<GeniusResp.GeniusRespItem.BasicModule.Resource>())
    val resources = StateFlowWrapper(resourcesState)
    @JvmField val settingsState = MutableStateFlow(ChargingSaveSetting())
    val settings = StateFlowWrapper(settingsState)
    val initStatus = MutableStateFlow<Any?>(LoadState2.Init)
    @JvmField val adState = MutableStateFlow<Any?>(ChargingUiState(false, false, false, false, false))
    val ads = StateFlowWrapper(adState)
    @JvmField val resourceCache = ConcurrentHashMap<Any, Any>()
    @JvmField var thumbnail: Bitmap? = null
    val themeState = MutableStateFlow<Any?>(emptyList<Any>())
    val theme = StateFlowWrapper(themeState)

    init {
        ColorListParser.observe(
            viewModelScope,
            arrayOf(TriggerType.CHARGING),
            BackgroundTaskLambda(this, null, 17)
        )

        launchCoroutineWithDefaults(viewModelScope, null /* context */, null /* start mode */, ChargingCoroutine(this, null, 0))
        launchCoroutineWithDefaults(viewModelScope, null /* context */, null /* start mode */, ChargingCoroutine(this, null, 1))
    }

    override fun onCleared() {
    }

    suspend fun prepareResourceFile(): Boolean {
        // The copy marked open is what gets stored; settingsState itself keeps its old open value
        // here.
        val setting = settingsState.value.copy(open = true)
        val path = setting.resourcePath
        // A null or empty resource path returns false before anything is stored or registered.
        if (path == null || path.isEmpty()) {
            return false
        }

        // The setting is handed to the charging config store of the application context, not to
        // this view model's flows.
        DataStores.chargingConfigStore(WidgetUtils3.getApplication()).bind(ChargingSaveSettingCoroutine(setting, null, 3))

        OverlayController.registerReceiver2()
        return true
    }

    fun selectResource(i: Int, s: String) {
        val e = settingsState

        // An index inside the resource list selects that resource; with three resources, i = 2
        // picks the last one, while i = 3 or i = -1 clears every style field and sets styleIndex
        // to -1, discarding s.
        if (i >= 0 && i < resourcesState.value.size) {
            val res = resourcesState.value[i]
            val font = res.moreInfo.font
            e.value = e.value.copy(styleResourceId = res.id, styleJsonPath = s, font = font, styleIndex = i)
        } else {
            e.value = e.value.copy(styleResourceId = null, styleJsonPath = null, font = null, styleIndex = -1)
        }

        // The reload runs whether a resource was selected or the style was cleared.
        launchRefresh()
    }

    fun launchRefresh() {
        launchCoroutineWithDefaults(viewModelScope, Dispatchers.IO, null, ResourcesLoader(this, null))
    }

}
