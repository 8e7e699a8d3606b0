/*
 * The pieces ChargingSettingsViewModel (the DIY charging screen's model) names and nothing declares,
 * written from that model and its callers (ChargingRewardCallback, ChargingSaveScreen).
 */
package unnamed

import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** How many rewarded ads paid out a reward (ChargingRewardEarned bumps it). */
class EventCounter {
    var count = 0
        private set

    fun increment() {
        count++
    }

    companion object {
        @JvmField val instance = EventCounter()
    }
}

/** The stored settings a screen can observe: CHARGING is the charging animation setting. */
enum class TriggerType { CHARGING }

/** The stored setting of the given type, or null when nothing is stored. */
private fun storedSettings(type: TriggerType) = when (type) {
    TriggerType.CHARGING -> DataStores.chargingConfigStore(AppContextHolder.getApplication()).data
        .map { prefs -> prefs[DataStores.CHARGING_SETTING_KEY]?.let { Gson().fromJson(it, ChargingSaveSetting::class.java) } }
}

/**
 * Runs block (a suspend lambda taking the stored setting) in scope with each stored setting of the
 * given types, now and after every save, and with null each time GeniusResourceRepo announces that
 * type's catalog module (ModuleType of the same name: its styles arrived), as long as scope lives.
 */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
fun ColorListParser.observe(scope: CoroutineScope, types: Array<TriggerType>, block: Any): List<Job> =
    types.flatMap { type ->
        listOf(scope.launch {
            storedSettings(type).distinctUntilChanged().collect { (block as suspend (Any?) -> Unit)(it) }
        }, launchAll(scope, arrayOf(ModuleType.valueOf(type.name))) { _, _ -> scope.launch { (block as suspend (Any?) -> Unit)(null) } })
    }

/**
 * Merged suspend lambda; case 17 takes the catalog's charging styles (GeniusResourceRepo.getChargingResources)
 * and a stored charging setting into ChargingSettingsViewModel's resources and settings; case 3 loads a
 * control theme (the route's params) into its preview's states.
 */
class BackgroundTaskLambda(private val owner: Any?, private val second: Any?, private val completion: Any?, private val case: Int) : suspend (Any?) -> Unit {
    constructor(owner: Any?, completion: Any?, case: Int) : this(owner, null, completion, case)

    override suspend fun invoke(value: Any?) {
        when (case) {
            3 -> {
                val viewModel = owner as ThemePreviewViewModel
                val params = second as com.dalsaren.worldroid.ui.ctm.preview.ControlThemePreviewScreenParams
                val content = params.themeContent
                viewModel.themeState = ThemePreviewState(content, params.resourcesList)
                viewModel.themeContentFlow.value = content
                // The pager shows the resources' pictures, else the theme's cover.
                val pictures = params.resourcesList.mapNotNull { it.thumbnail?.takeIf(String::isNotBlank) }
                viewModel.themeListFlow.value = pictures.ifEmpty { listOfNotNull(content.cover_pic ?: content.thumbnail) }
                viewModel.updateLockState()
            }
            26 -> {
                // The chum_photograph caption field's focus (PhotographScreen.showPhotoActionButton): true while focused.
                @Suppress("UNCHECKED_CAST")
                val focused = second as androidx.compose.runtime.MutableState<Boolean>
                (owner as androidx.compose.foundation.interaction.InteractionSource).interactions.collect {
                    if (it is androidx.compose.foundation.interaction.FocusInteraction.Focus) focused.value = true
                    if (it is androidx.compose.foundation.interaction.FocusInteraction.Unfocus) focused.value = false
                }
            }
            17 -> {
                val viewModel = owner as ChargingSettingsViewModel
                viewModel.resourcesState.value = GeniusResourceRepo.getChargingResources()
                val stored = value as ChargingSaveSetting? ?: return
                // The style index and button status are the screen's own (not stored).
                val current = viewModel.settingsState.value
                viewModel.settingsState.value = stored.copy(styleIndex = current.styleIndex, buttonStatus = current.buttonStatus)
            }
        }
    }
}

/**
 * ChargingSettingsViewModel's two start-up coroutines: 0 follows the subscription state (initStatus)
 * and refreshes the selected style's button on each change; 1 takes the catalog's charging styles in
 * (the first commit's GeniusResourceRepo.getChargingResources), then the stored setting with its style's
 * index and preview picture (the first commit's ChargingWallpaperLoader) and marks the model initialized.
 */
class ChargingCoroutine(private val owner: ChargingSettingsViewModel, private val completion: Any?, private val case: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (case) {
            0 -> BillingManager.scope.collect { state ->
                owner.initStatus.value = state
                owner.launchRefresh()
            }
            else -> {
                owner.resourcesState.value = GeniusResourceRepo.getChargingResources()
                ChargingWallpaperLoader(owner, AppContextHolder.getApplication()).load()
                owner.initialized = true
            }
        }
    }
}

/** Where a charging animation detail page's snapshot waits for its page, under the route's snapshotId. */
object SnapshotStore {
    @JvmField
    val entries = java.util.concurrent.ConcurrentHashMap<String, Any>()
}

/*
 * The DIY charging model under the names its start-up load (ChargingWallpaperLoader) reads it by: the
 * setting, the screen state (the preview's orientation), the preview picture and the style refresh.
 */
val ChargingSettingsViewModel.setting: kotlinx.coroutines.flow.MutableStateFlow<ChargingSaveSetting> get() = settingsState

@Suppress("UNCHECKED_CAST")
val ChargingSettingsViewModel.uiState: kotlinx.coroutines.flow.MutableStateFlow<ChargingUiState>
    get() = adState as kotlinx.coroutines.flow.MutableStateFlow<ChargingUiState>

var ChargingSettingsViewModel.bitmap: android.graphics.Bitmap?
    get() = thumbnail
    set(value) {
        thumbnail = value
    }

fun ChargingSettingsViewModel.refresh() = launchRefresh()

/** The charging config store and the charging setting's key in it, as the start-up load reads them. */
@Suppress("UnusedReceiverParameter")
fun ConfigKeys.from(context: android.content.Context) = DataStores.chargingConfigStore(context.applicationContext as android.app.Application)

@Suppress("UnusedReceiverParameter")
val ConfigKeys.CHARGING_SAVE_SETTING: androidx.datastore.preferences.core.Preferences.Key<String> get() = DataStores.CHARGING_SETTING_KEY

/** A stored JSON value read as type (Gson). */
@Suppress("UnusedReceiverParameter")
fun <T> HashCombiner.parse(type: Class<T>, gson: Gson, json: String): T? = gson.fromJson(json, type)

/**
 * The charging animation's preview picture: a video's frame at its start, or the image itself; null
 * when it can't be read. A path without a scheme (or a file: uri) is a file.
 */
@Suppress("UnusedReceiverParameter")
suspend fun ColorListParser.loadBitmap(context: android.content.Context, uri: android.net.Uri, type: ChargingResourceType): android.graphics.Bitmap? =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { runCatching {
        val file = if (uri.scheme == null || uri.scheme == "file") uri.path else null
        if (type == ChargingResourceType.VIDEO) {
            val retriever = android.media.MediaMetadataRetriever()
            try {
                if (file != null) retriever.setDataSource(file) else retriever.setDataSource(context, uri)
                retriever.getFrameAtTime(0)
            } finally {
                retriever.release()
            }
        } else if (file != null) {
            android.graphics.BitmapFactory.decodeFile(file)
        } else {
            context.contentResolver.openInputStream(uri)?.use { android.graphics.BitmapFactory.decodeStream(it) }
        }
    }.getOrNull() }
