/*
 * Works out whether a resource is locked, free or covered by a subscription, and stores that
 * result in adLocked. If the resource is usable and its id matches the pending key, it applies the
 * resource and then reports -1 through onKeyUpdate.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ResourceSubscribeJob(
    resourceState: GeniusResp.GeniusRespItem.BasicModule.Resource,
    catalog: LoadState2?,
    subscription: BillingSource?,
    adShownKey: Long,
    onKeyUpdate: (Long) -> Unit,
    adLocked: MutableState<ResourceStatus>,
    adEntity: MutableState<Any?>,
    onAdEntityChange: (Any?) -> Unit,
    writeLaunchInfo: MutableState<Any?>,
    writeLaunchInfo1: MutableState<Any?>,
) {

    // ResourceLoader runs on Dispatchers.IO. Its result is only passed on as the last argument to
    // resolveStatus.
    val isAdForSub = withContext(Dispatchers.IO) {
        ResourceLoader(resourceState)
    }
    adLocked.value = StatusResolver.resolveStatus(
        resourceState,
        catalog,
        subscription,
        isAdForSub
    )
    if (adLocked.value == ResourceStatus.IN_SUBSCRIBE || adLocked.value == ResourceStatus.FREE) {
        // The resource is applied only when the pending key equals this resource's id. A usable
        // resource with any other id only has its status updated.
        if (adShownKey == resourceState.id) {
            ResourceActions.applyResource(
                resourceState,
                adEntity,
                onAdEntityChange,
                writeLaunchInfo,
                writeLaunchInfo1
            )
            onKeyUpdate(-1L)
        }

    }
}
