/*
 * Holds the state of a charging-animation detail screen. The resource, item and preview lists, the
 * save setting, the charging flags and an ad-loading flag are each a MutableStateFlow wrapped in a
 * StateFlowWrapper. On construction it reads a snapshot id from the SavedStateHandle, takes the
 * matching snapshot out of the shared map, and seeds the item list, selected index and per-index
 * ItemState from it. It then starts item loading and two background tasks. Choosing a resource
 * rewrites the setting and then runs applySetting on IO. Saving a video writes a copy of the
 * setting on IO and then calls ChargingUpdater.update. onCleared empties the audio, item-state and
 * cache maps.
 */
package unnamed

import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import java.util.concurrent.ConcurrentHashMap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChargingViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    var pageState: PageState = PageState.Init

    /** The subscription state (ViewModelTask 16); the screen skips its interstitial while subscribed. */
    @JvmField var loadState: LoadState2 = LoadState2.Init

    val resourceList = MutableStateFlow(emptyList<Any>())
    val resourceListState = StateFlowWrapper<Any?>(resourceList)

    val setting = MutableStateFlow(ChargingSaveSetting())
    val settingState = StateFlowWrapper<Any?>(setting)

    val chargingFlags = MutableStateFlow(
        ChargingStatus(false, false, false, false, false, ResourceAccess.RESOURCE_FREE)
    )
    val chargingFlagsState = StateFlowWrapper<Any?>(chargingFlags)

    val adLoading = MutableStateFlow(false)
    val adLoadingState = StateFlowWrapper<Any?>(adLoading)

    /**
     * Keyed by item index, as are audioFlags, itemStates and the selected index; saveVideoSetting
     * reads both maps by the index it is given.
     */
    val videoPaths = ConcurrentHashMap<Int, String>()
    val audioFlags = ConcurrentHashMap<Int, Boolean>()

    val itemList = MutableStateFlow(emptyList<Any>())
    val itemListState = StateFlowWrapper<Any?>(itemList)
    /**
     * Wraps a flow created locally in init, so only the wrapper and the plain selectedIndex copy
     * remain reachable; selectedIndex is set once, from that flow, in init.
     */
    val selectedIndexState: StateFlowWrapper<Any?>
    var selectedIndex: Int = 0

    val itemStates = ConcurrentHashMap<Int, ItemState>()
    val cache = ConcurrentHashMap<Any, Any>()

    val previewList = MutableStateFlow(emptyList<Any>())
    val previewListState = StateFlowWrapper<Any?>(previewList)
    /**
     * True only when a snapshot was found and its item list is non-empty.
     */
    val hasSnapshot: Boolean
    /**
     * Falls back to ENTER_WALL when no snapshot exists.
     */
    val entryType: EntryType
    val extraId: Long?


    init {
        val selectedFlow = MutableStateFlow(0)
        selectedIndexState = StateFlowWrapper<Any?>(selectedFlow)
        val snapshotId: String? = savedStateHandle.get("snapshotId")
        // the snapshot is handed over once and removed from the store
        val detailSnapshot = ChargingDetailSnapshot.snapshots.remove(snapshotId ?: "") as ChargingDetailSnapshot?
        val hasArgs = detailSnapshot != null && detailSnapshot.items.isNotEmpty()
        hasSnapshot = hasArgs
        entryType = detailSnapshot?.entryType ?: EntryType.ENTER_WALL
        extraId = detailSnapshot?.extraId
        if (detailSnapshot != null) {
            val list = detailSnapshot.items
            if (hasArgs) {
                // hasArgs guarantees the list is non-empty, so the range is valid; with 5 items a
                // stored index of 9 becomes 4 and -1 becomes 0.
                selectedFlow.value = detailSnapshot.selectedIndex.coerceIn(list.indices)
                selectedIndex = (selectedFlow.value as Number).toInt()
                itemList.value = list

                // Every index starts in ItemState.INIT before loadItems runs.
                for (index in list.indices) {
                    itemStates[index] = ItemState.INIT
                }

                loadItems()
            }
        }
        // Both tasks start whether or not a snapshot was found.
        dsInfo(viewModelScope, TriggerType.CHARGING, ViewModelTask(this, null, 15))
        viewModelScope.launch(block = ViewModelTask(this, null, 16))
    }


    // The names the detail screen (ChargingSettingUi) reads these states by; trackSource is the opener's id.
    @JvmField val saving = adLoadingState
    @JvmField val resources = resourceListState
    @JvmField val status = chargingFlagsState
    @JvmField val items = itemListState
    @JvmField val position = selectedIndexState
    @JvmField val edits = previewListState
    @JvmField val trackSource = extraId

    override fun onCleared() {
        audioFlags.clear()
        itemStates.clear()
        cache.clear()
    }

    /**
     * Raises adLoading before the ad is requested; index 0 uses the "charging_jili" key and every
     * other index uses "diycharging_jili", and the callback receives both the index and the key.
     */
    fun showAd(i5: Int) {
        adLoading.value = true
        val key = if (i5 == 0) "charging_jili" else "diycharging_jili"
        AdShowManager.SECONDARY_INSTANCE.show(key,
            ChargingAdCallback(this, i5, key, 0), ChargingViewModelAction(this, 7))
    }

    /**
     * Returns false if the IO write throws, and also false if the update afterwards throws; true
     * only when both succeed. The setting flow itself is left unchanged, since only the copy is
     * written.
     */
    suspend fun saveVideoSetting(i5: Int): Boolean {
        try {
            val videoPath = videoPaths[i5].toString()
            val chargingSaveSetting = (setting.value as ChargingSaveSetting).copy(
                resourcePath = videoPath,
                resourceType = ChargingResourceType.VIDEO,
                displayMusic = audioFlags[i5] != false
            )
            val dispatcher = Dispatchers.IO
            withContext(dispatcher, SaveChargingTask(chargingSaveSetting, null, 2))
        } catch (e2: Exception) {
            e2.toString()
            return false
        }
        try {
            ChargingUpdater.update()
            return true
        } catch (e3: Exception) {
            e3.toString()
        }
        return false
    }

    /**
     * An index inside resourceList copies that resource's id, font and position plus the title;
     * any other index, such as 3 with a three-item list, clears the style fields and sets
     * styleIndex to -1. applySetting runs in both cases.
     */
    fun selectResource(columnId: Int, title: String) {
        val cur = setting.value as ChargingSaveSetting
        if (columnId >= 0 && columnId < (resourceList.value as Collection<*>).size) {
            val resource = (resourceList.value as List<*>)[columnId]
                    as GeniusResp.GeniusRespItem.BasicModule.Resource
            val font = resource.moreInfo.font

            setting.value =
                cur.copy(
                    styleResourceId = resource.id,
                    styleJsonPath = title,
                    font = font,
                    styleIndex = columnId
                )
        } else {
            setting.value =
                cur.copy(
                    styleResourceId = null,
                    styleJsonPath = null,
                    font = null,
                    styleIndex = -1
                )
        }
        applySetting()
    }

    fun loadItems() {
        // Runs on viewModelScope's default dispatcher, while applySetting runs on Dispatchers.IO.
        viewModelScope.launch(block = LoadItemsTask(this, null))
    }

    fun applySetting() {
        viewModelScope.launch(Dispatchers.IO, block = ApplySettingTask(this, null))
    }


}
