/*
 * Runs the access check on the IO dispatcher, turns its result into a ResourceStatus through
 * ResourceMapper and writes it into selectedResourceStatus. Only when that status is IN_SUBSCRIBE
 * or FREE and the resource is the pending one does it run onResourceClick with the shared
 * selection states and clear the pending id.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp.GeniusRespItem.BasicModule.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程检查资源后更新其订阅状态；若该资源正等待选中且可用，则执行选中并清除等待的资源 id
 */
suspend fun subscribeResource(
    resource: Resource,
    geniusLoadState: LoadState2,
    selectedResourceItem: ResourceItemState?,
    pendingQueueResourceId: Long,
    onResetPendingQueueId: (Long) -> Unit,
    selectedResourceStatus: MutableState<ResourceStatus?>,
    currentSelectedResource: MutableState<Resource?>,
    onResponseResourceItemChange: (ResourceItem?) -> Unit,
    savedPendingResource: MutableState<Resource?>,
    savedPendingResourceItem: MutableState<ResourceItem?>
) {
    // The function suspends until the check returns, so the status below always reflects its
    // result.
    val isFreeOneTime = withContext(Dispatchers.IO) {
        ContextProvider.instance.checkResourceAccess(resource)
    }
    selectedResourceStatus.value = ResourceMapper.resolveStatus(
        resource = resource,
        geniusLoadState = geniusLoadState,
        selectedResourceItem = selectedResourceItem,
        isFreeOneTime = isFreeOneTime
    )
    // The status is read back from the state it was just written to.
    if (selectedResourceStatus.value == ResourceStatus.IN_SUBSCRIBE || selectedResourceStatus.value == ResourceStatus.FREE) {
        // For example, with a pending id of 42, only the resource whose id is 42 triggers the
        // click.
        if (pendingQueueResourceId == resource.id) {
            onResourceClick(
                resource = resource,
                currentSelectedResource = currentSelectedResource,
                onResponseResourceItemChange = onResponseResourceItemChange,
                savedPendingResource = savedPendingResource,
                savedPendingResourceItem = savedPendingResourceItem
            )
            // The reset runs after the click, so the selection lands before the pending id becomes
            // -1.
            onResetPendingQueueId(-1L)
        }
    }
}
