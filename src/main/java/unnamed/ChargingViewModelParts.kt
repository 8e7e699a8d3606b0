/*
 * What the charging animation detail page's model (ChargingViewModel) names and nothing declares: its
 * state types and its merged task lambdas,
 * written from the model and its screen (ChargingSettingUi).
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.ui.charging.ChargingSaveSetting
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import com.dalsaren.worldroid.utils.network.bean.genius.resp.WallPaperResp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The page's state; it opens as Init. */
enum class PageState { Init }

/** A page item's video: not loaded yet, loading, ready (its path in videoPaths) or failed. */
enum class ItemState { INIT, LOADING, READY, FAILED }

/** Runs block with the stored setting of key, now and after every save, and with null when its catalog module is announced (ColorListParser.observe). */
fun dsInfo(scope: CoroutineScope, key: TriggerType, block: Any): List<Job> = ColorListParser.observe(scope, arrayOf(key), block)

val ChargingDetailSnapshot.items: List<WallPaperResp.Content.Detail> get() = details
val ChargingDetailSnapshot.selectedIndex: Int get() = initialIndex
val ChargingDetailSnapshot.entryType: EntryType get() = entryInterstitialType
val ChargingDetailSnapshot.extraId: Long? get() = sourceCategoryId

/** Whether the selected style is free, paid or unlocked by an ad (the detail page's button state). */
enum class ResourceAccess { RESOURCE_FREE, RESOURCE_PAY, RESOURCE_AD }

/**
 * The detail page's flags: the subscribe banner, the tutorial, the style editor, the saved dialog, the
 * permission prompt, and the button (the screen ChargingSettingUi reads it as ChargingStatus).
 */
data class ChargingStatus(
    @JvmField val showSubscribeBanner: Boolean,
    @JvmField val showTutorial: Boolean,
    @JvmField val showEditor: Boolean,
    @JvmField val showDialog: Boolean,
    @JvmField val showPermissionRequest: Boolean,
    @JvmField val buttonState: ResourceAccess,
) {
    companion object {
        /** The data class's copy as compiled code calls it: a set bit of mask keeps that field's value. */
        @JvmStatic
        fun copy(
            state: ChargingStatus, showSubscribeBanner: Boolean, showTutorial: Boolean, showEditor: Boolean, showDialog: Boolean,
            showPermissionRequest: Boolean, buttonState: ResourceAccess?, mask: Int,
        ) = ChargingStatus(
            if (mask and 1 != 0) state.showSubscribeBanner else showSubscribeBanner,
            if (mask and 2 != 0) state.showTutorial else showTutorial,
            if (mask and 4 != 0) state.showEditor else showEditor,
            if (mask and 8 != 0) state.showDialog else showDialog,
            if (mask and 16 != 0) state.showPermissionRequest else showPermissionRequest,
            if (mask and 32 != 0 || buttonState == null) state.buttonState else buttonState,
        )
    }
}

/** After a save: the charging receiver listens for the charger, so the saved animation plays. */
object ChargingUpdater {
    fun update() = OverlayController.registerReceiver2()
}

/**
 * Merged task lambdas of ChargingViewModel: 15 takes the catalog's charging styles in (the first commit's
 * task 15, WidgetWorkContinuation 15, fills resourceList from the charging resources) and a stored setting;
 * 16 follows the subscription state.
 */
class ViewModelTask(private val owner: ChargingViewModel, private val completion: Any?, private val id: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        when (id) {
            15 -> {
                owner.resourceList.value = GeniusResourceRepo.getChargingResources()
                val stored = value as ChargingSaveSetting? ?: return
                owner.setting.value = stored.copy(styleIndex = (owner.setting.value as ChargingSaveSetting).styleIndex)
            }
            16 -> BillingManager.scope.collect { owner.loadState = it }
        }
    }
}

/** 2: saves the setting as the charging animation setting. */
class SaveChargingTask(private val setting: ChargingSaveSetting, private val completion: Any?, private val id: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        OverlayController.saveSetting(setting)
        return Unit
    }
}

/** Downloads each page's video in turn (videoPaths), marking its item state. */
class LoadItemsTask(private val owner: ChargingViewModel, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val items = owner.itemList.value as List<WallPaperResp.Content.Detail>
        for ((index, item) in items.withIndex()) {
            if (owner.itemStates[index] == ItemState.READY) continue
            owner.itemStates[index] = ItemState.LOADING
            val path = runCatching { withContext(Dispatchers.IO) { downloadWallpaperPath(item) } }.getOrNull()
            if (path != null) {
                owner.videoPaths[index] = path
                owner.itemStates[index] = ItemState.READY
            } else {
                owner.itemStates[index] = ItemState.FAILED
            }
        }
    }
}

/** Re-reads the button for the picked style and the current page (ChargingDetailActions.buttonState). */
class ApplySettingTask(private val owner: ChargingViewModel, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ChargingDetailActions.refreshButton(owner)
    }
}

/** The reward ad's reward (kind 0): the page's video is saved as the charging animation. */
class ChargingAdCallback(private val owner: ChargingViewModel, private val index: Int, private val key: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        owner.viewModelScope.launch { owner.saveVideoSetting(index) }
    }
}

/** 7: the reward ad closed: loading ends. */
class ChargingViewModelAction(private val owner: ChargingViewModel, private val id: Int) : () -> Unit {
    override fun invoke() {
        owner.adLoading.value = false
    }
}

/**
 * Stand-in for the ads SDK's reward-ad manager (the first commit's src/pending AdShowManager.java extends
 * the FeatureFlags object and stays out): there is no ad to show, so a request ends at once without reward,
 * and a list-ad show never asks for its format.
 */
class AdShowManager private constructor() {
    fun show(placement: String, onReward: () -> Unit, onClose: () -> Unit) = onClose()

    /** A rewarded ad: no fill, so it closes unrewarded; only test code's [RewardAds.fillForTests] has it watched to its reward. */
    fun requestShow(placement: String, onReward: () -> Unit, onClose: () -> Unit) {
        if (RewardAds.fillForTests) onReward()
        onClose()
    }

    fun tryShow(adFormatProvider: () -> Any?): Boolean = false

    companion object {
        @JvmField val INSTANCE = AdShowManager()
        @JvmField val SECONDARY_INSTANCE = AdShowManager()

        /** A rewarded ad (the DIY charging unlock): none to show, so it is gone at once, unrewarded. */
        @JvmStatic
        fun showRewardedAd(placement: String, tag: String?, onAdGone: () -> Unit, onFailed: () -> Unit, onReward: (Any?) -> Any?) = onAdGone()
    }
}
