package unnamed

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.billing.BillingState
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp.GeniusRespItem.BasicModule.Resource
import com.dalsaren.worldroid.utils.network.bean.genius.resp.ResourceLockType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * What a resource's tile (ResourceActions.ResourceTile, the first commit's ResourceItem: the
 * sticker panel's tiles) names but the first commit declares nowhere, written from its calls.
 */

/** The tile's card (ResourceCard.show): a square, rounded, light box holding the tile's content. */
object ResourceCard {
    @JvmStatic
    @Composable
    fun show(content: @Composable () -> Unit) {
        Box(Modifier.aspectRatio(1f).clip(RoundedCornerShape(8.dp)).background(Color(0xFFF2F2F5)), contentAlignment = Alignment.Center) {
            content()
        }
    }
}

/**
 * The tile's face (ResourceItemBody): the resource's thumbnail (described by its name), the
 * subscription badge on a paid resource and the ad badge on an ad-locked one until it is open, the
 * download mark until its file is here, the progress while it downloads; a tap runs onClick.
 */
object StickerTiles {
    @Composable
    fun tile(resource: Resource, status: ResourceStatus?, downloaded: Boolean, waiting: Boolean, loading: Boolean, onClick: () -> Unit) {
        Box(Modifier.fillMaxSize().clickable(onClick = onClick), contentAlignment = Alignment.Center) {
            AsyncImage(resource.thumbnail ?: resource.url, resource.name, Modifier.fillMaxSize().padding(6.dp))
            when (status) {
                ResourceStatus.RESOURCE_PAY -> Image(painterResource(R.drawable.ic_vip_badge), "subscribe", Modifier.align(Alignment.TopEnd).size(16.dp))
                ResourceStatus.RESOURCE_AD -> Image(painterResource(R.drawable.ic_btn_ad), "ad", Modifier.align(Alignment.TopEnd).size(16.dp))
                else -> {}
            }
            if (waiting && !downloaded && !loading) {
                Image(painterResource(R.drawable.ic_wallpaper_download), null, Modifier.align(Alignment.BottomEnd).size(14.dp))
            }
            if (loading) CircularProgressIndicator(Modifier.size(24.dp))
        }
    }
}

/**
 * The tile's first look (ResourceAvailabilityCheck, keyed on nothing): a resource whose file is
 * already downloaded is marked downloaded, and its download mark goes.
 */
class ResourceAvailabilityCheck(
    private val resource: Resource, private val downloaded: MutableState<Boolean>, private val waiting: MutableState<Boolean>, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (DownloadStatus.cachedUri(resource.id, resource.url) != null) {
            downloaded.value = true
            waiting.value = false
        }
    }
}

/**
 * The tile's status effect (keyed on the subscription state, the resource's ad unlock and its
 * index): the first commit's subscribeResource (the lock status, and a locked resource the user
 * tapped is taken once it opens). Its states carry, in order: the lock status, whether the file is
 * downloaded, the download mark, the download's progress; onResponseResourceItemChange gets the file.
 */
class SubscribeResourceCoroutine(
    private val resource: Resource,
    private val loadState: LoadState2,
    private val adState: ResourceItemState?,
    private val pendingId: Long,
    private val onResetPendingId: (Long) -> Unit,
    private val status: MutableState<ResourceStatus?>,
    private val downloaded: MutableState<Resource?>,
    private val onFile: (ResourceItem?) -> Unit,
    private val waiting: MutableState<Resource?>,
    private val loading: MutableState<ResourceItem?>,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        subscribeResource(resource, loadState, adState, pendingId, onResetPendingId, status, downloaded, onFile, waiting, loading)
}

/** The tile's tap on an open resource, as subscribeResource calls it: ResourceActions.onResourceClick. */
fun onResourceClick(
    resource: Resource,
    currentSelectedResource: MutableState<*>,
    onResponseResourceItemChange: (Nothing) -> Unit,
    savedPendingResource: MutableState<*>,
    savedPendingResourceItem: MutableState<*>,
) = ResourceActions.onResourceClick(resource, currentSelectedResource, onResponseResourceItemChange, savedPendingResource, savedPendingResourceItem)

/** The app context holder as subscribeResource reaches it. */
val ContextProvider.instance: ContextProvider get() = this

/**
 * Whether a resource is open this once without its lock's ad (subscribeResource's isFreeOneTime):
 * when no reward ad may be shown now, as the theme preview and wallpaper pages resolve an AD lock.
 */
suspend fun ContextProvider.checkResourceAccess(resource: Resource): Boolean = !AdStyleManager.canShowRewardAds()

/**
 * A tile's lock status (subscribeResource): IN_SUBSCRIBE for a subscriber; else a paid resource
 * needs the subscription, an ad-locked one its reward ad unless unlocked already or free this once,
 * the rest are FREE.
 */
fun ResourceMapper.resolveStatus(
    resource: Resource, geniusLoadState: BillingState, selectedResourceItem: ResourceItemState?, isFreeOneTime: Boolean,
): ResourceStatus =
    if (geniusLoadState == BillingState.InSubscribe) ResourceStatus.IN_SUBSCRIBE
    else resolveStatus(
        geniusLoadState, resource.getLockType(), selectedResourceItem ?: ResourceItemState.INIT,
        !isFreeOneTime && selectedResourceItem != ResourceItemState.SUCCESS, ResourceStatus.FREE,
    )

/** How a download goes (DownloadStatus.download's listener). */
interface DownloadListener {
    fun onStart()
    fun onSuccess(uri: Uri)
    fun onFailure(message: String)
}

/**
 * A tile's download (ResourceActions.onResourceClick): done, the progress ends, the file counts as
 * downloaded and goes to onFile; failed, the progress ends and the download mark is back. The first
 * commit's DownloadCallback.java (its wallpaper-list and catalog-menu kinds, still pending) joins
 * this class when it compiles.
 */
class DownloadCallback(
    private val waiting: MutableState<Boolean>, private val loading: MutableState<Boolean>,
    private val onFile: (Uri) -> Unit, private val downloaded: MutableState<Boolean>,
) : DownloadListener {
    override fun onStart() {}

    override fun onSuccess(uri: Uri) {
        loading.value = false
        downloaded.value = true
        onFile(uri)
    }

    override fun onFailure(message: String) {
        loading.value = false
        waiting.value = true
    }
}
