/*
 * Backs the screen shown after a save. It parses the saved-result parameters from the handle,
 * builds the content state from them, and exposes progress, error, loading, saving and item state
 * as read-only flows, plus an event stream. Declaration order matters: saveResult must be parsed
 * before the init blocks and pendingDiyPath read it. The second init block starts the background
 * tasks, sets the ad slot and runs the score check. On clearing, the ad config is released and a
 * DIY file that was not handed over is deleted.
 */
package unnamed

import com.dalsaren.worldroid.ui.recommend.SaveCompleteParams
import com.dalsaren.worldroid.ui.recommend.SavedResultType
import java.io.File
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SaveResultViewModel(
    private val saveParamsHandle: SavedStateHandle
) : ViewModel() {
    private companion object {
        /**
         * Keys in the parameter handle: one marks the DIY file as handed over, and the other keeps
         * the score check from running again.
         */
        const val KEY_DIY_FILE_TRANSFERRED = "diy_file_transferred"
        const val KEY_SCORE_CHECKED = "score_checked"
    }

    lateinit var statusMessage: String

    /**
     * Throws if the handle has no "data" entry, and the entry must be a String holding the
     * serialized parameters.
     */
    val saveResult: SaveCompleteParams = JsonParser.fromJson(
        SaveCompleteParams::class.java,
        Gson(),
        requireNotNull(saveParamsHandle["data"]) as String
    ) as SaveCompleteParams

    val contentState: SavedContent

    init {
        // Resources and themes the factory cannot map are dropped, so contentState may list fewer
        // entries than saveResult; materials come before themes.
        val contentTypes = saveResult.contentTypes
        val materials = saveResult.resources
            .mapNotNull { resource ->
                MaterialResourceFactory.fromMoreInfo(resource.moreInfo)?.let { type ->
                    MaterialResource(resource, type)
                }
            }
        val themes = saveResult.themes
            .mapNotNull { theme ->
                MaterialResourceFactory.fromTheme(theme)?.let { factory ->
                    ThemeResource(theme, factory)
                }
            }
        contentState = SavedContent(contentTypes, materials + themes)
    }

    private val job = AdConfig2(null)

    private val _items = MutableStateFlow<List<MaterialItem>>(emptyList())
    val itemsFlow: ReadonlyStateFlow<List<MaterialItem>> = ReadonlyStateFlow(_items)

    private val _progress = MutableStateFlow<SlotInfo?>(null)
    val progressFlow: ReadonlyStateFlow<SlotInfo?> = ReadonlyStateFlow(_progress)

    private val _error = MutableStateFlow<String?>(null)
    val errorFlow: ReadonlyStateFlow<String?> = ReadonlyStateFlow(_error)

    private val _isLoading = MutableStateFlow(false)
    val isLoadingFlow: ReadonlyStateFlow<Boolean> = ReadonlyStateFlow(_isLoading)

    private val _isSaving = MutableStateFlow(false)
    val isSavingFlow: ReadonlyStateFlow<Boolean> = ReadonlyStateFlow(_isSaving)

    /**
     * One extra buffer slot lets an event be emitted without suspending when no collector is
     * ready.
     */
    private val _events = MutableSharedFlow<SaveResultViewEvent>(extraBufferCapacity = 1)
    val eventChannel: ReadonlySharedFlow<SaveResultViewEvent> = ReadonlySharedFlow(_events)

    // 文件尚未转交时保留路径，在 onCleared 中删除
    private var pendingDiyPath: String? = saveResult.diyPath.takeIf {
        saveParamsHandle.get<Boolean>(KEY_DIY_FILE_TRANSFERRED) != true
    }

    init {
        // The widget task starts only when the content types include "widget".
        if ("widget" in contentState.contentTypes) {
            viewModelScope.launch(block = SaveResultTask(this, null, 0))
        }

        val adCode = when (saveResult.type) {
            SavedResultType.WIDGET -> AdRequestInfo.SAVE_WIDGET
            SavedResultType.THEME,
            SavedResultType.CONTROL_THEME -> AdRequestInfo.SAVE_THEME
            // A DIY save picks the live or the static slot from the live flag.
            SavedResultType.DIY -> if (saveResult.live) {
                AdRequestInfo.SAVE_DIY_LIVE
            } else {
                AdRequestInfo.SAVE_DIY_WALL
            }
        }
        // The ad slot is set only for non-subscribers whose slot config is enabled; otherwise
        // progress stays null.
        if (!BillingManager.isSubscribing()) {
            if (AdConfigs.slotConfigs.getValue(key = adCode).enabled) {
                _progress.value = SlotInfo(
                    slotType = adCode,
                    skipMillis = 0,
                    ignoredRemainingMillis = 0,
                    autoCountdownMillis = AdConfigs.slotConfigs.getValue(key = adCode).countdownMillis
                )
            }
        }

        viewModelScope.launch(block = SaveResultTask(this, null, 1))

        saveResult.widgetId?.let { widgetId ->
            viewModelScope.launch(Dispatchers.IO, block = ParamTask(this, widgetId, null, 7))
        }

        // The flag is written before scoring, so a later construction with the same handle skips
        // this block.
        if (saveResult.type == SavedResultType.CONTROL_THEME &&
            saveParamsHandle.get<Boolean>(KEY_SCORE_CHECKED) != true
        ) {
            saveParamsHandle.set(KEY_SCORE_CHECKED, true)
            val record = ScoreManager.record
            // The trigger count grows only while the record is unfinished.
            if (!record.finished) {
                record.triggerCount++
                ScoreManager.save(record)
            }
            // _isSaving receives the score check result here.
            _isSaving.value = ScoreManager.check(ScoreScene.CONTROL_THEME)
        }

        viewModelScope.launch(block = SaveResultTask(this, null, 2))
    }

    override fun onCleared() {
        job.release()

        // The file is deleted first and then its parent; File.delete removes a directory only when
        // it is empty, so the folder stays if other files remain.
        pendingDiyPath?.let { path ->
            val diyFile = File(path)
            diyFile.delete()
            diyFile.parentFile?.delete()
        }
    }

    /** Task 0 (SaveResultParts): the recommended widgets into the items, loading while they come. */
    internal suspend fun loadRecommendations() {
        _isLoading.value = true
        _items.value = recommendedWidgets()
        _isLoading.value = false
    }

    /** Tasks 1/2: the ad slot closes. */
    internal fun closeAdSlot() {
        _progress.value = null
    }

    /** The activity the page opened took the DIY file over (RESULT_OK): it is no longer deleted on clearing. */
    fun onDiyFileTransferred() {
        saveParamsHandle.set(KEY_DIY_FILE_TRANSFERRED, true)
        pendingDiyPath = null
    }

    /** The rating prompt is answered (rated or later): it closes and won't ask again. */
    fun dismissScore() {
        ScoreManager.save(ScoreManager.record.apply { finished = true })
        _isSaving.value = false
    }

}
