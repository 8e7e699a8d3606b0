/*
 * Rebuilds owner's button statuses from its resource list, then sets the saved setting's
 * buttonStyle to the status at its styleIndex.
 */
package unnamed

import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType

class ResourceListUpdater(val owner: ChargingViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        val e = owner.saveSetting
        val value = owner.resources.value
        // true only when some resource is ad-locked and the ad check also passes
        var hasAd = false
        for (resource in value) {
            if (resource.lockType == ResourceLockType.AD) {
                hasAd = true
                break
            }
        }
        hasAd = hasAd && AdStyleManager.isAdReady()
        var index = 0
        val list: List<ChargingButtonStatus> = value.map {
            // index counts up from 0 in step with map, so each resource is paired with
            // itemStates.get at its own position.
            ResourceMapper.toButtonStatus(it, owner.buttonConfig.value, owner.itemStates.get(index++), hasAd)
        }
        owner.buttonStatuses.value = list
        val index2 = e.value.styleIndex
        // An index outside the list, such as 3 with three statuses, or any index when the list is
        // empty, falls back to FREE instead of throwing.
        if (index2 < 0 || index2 >= list.size) {
            e.value = e.value.copy(buttonStyle = ChargingButtonStatus.FREE)
        } else {
            e.value = e.value.copy(buttonStyle = list[index2])
        }
    }

}
