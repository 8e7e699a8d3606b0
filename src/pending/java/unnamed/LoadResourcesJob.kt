/*
 * Maps each resource into the edit list and then sets the setting's resourceFlex to the entry at
 * styleIndex.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType

/**
 * @desc 资源加载任务
 */
internal suspend fun ChargingViewModel.loadResources(){
    val results = resourcesMutable.value
    // hasReward is true only when some resource is AD-locked and reward ads can be shown, and the
    // same flag goes to every mapping.
    val hasReward = results.any {
        it.lockType == ResourceLockType.AD
    } && AdStyleManager.canShowRewardAds()
    val data = ArrayList<ResourceType>(results.size).apply {
        // pendingRequests is read at the same index as results, so it must have at least as many
        // entries.
        results.forEachIndexed { index, resource ->
            add(
                ResourceMapper.map(resource, state, pendingRequests[index], hasReward)
            )
        }
    }
    editsMutable.value = data
    val currentSetting = settingMutable.value
    val selectIndex = currentSetting.styleIndex
    // An index outside the list, such as -1, or any index on an empty list, falls back to
    // ResourceType.FREE.
    settingMutable.value = if (selectIndex in data.indices) {
        val selectedItem = data[selectIndex]
        currentSetting.copy(resourceFlex = selectedItem)
    } else {
        currentSetting.copy(resourceFlex = ResourceType.FREE)
    }
}
