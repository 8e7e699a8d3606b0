package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import com.dalsaren.worldroid.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext

/**
 * The cutout_enter screen's view model (CutoutScreen resolves it; CutoutResultLoader fills it): where
 * the picture comes from, the running cutout job, and the server's result, loaded into
 * WidgetRenderUtils.cutoutBitmap for the screens after it.
 */
class CutoutViewModel : ViewModel() {
    /** The picture to cut out: a prepared bitmap, a remote URL, a local path or an image path (first found wins). */
    var components = CutoutComponents()
    var cutoutJob: Job? = null
    var cancelled = false

    /** The server's answer: the cut-out picture's URL. */
    val result = CutoutResultState()
    var hasResult = false
    val subscribeState: StateFlow<SubscribeState> get() = SubscriptionManager.state

    /** What CutoutScreen collects as its content's first state: the subscription state the cut-out button reads. */
    @JvmField
    val progressFlow: StateFlow<SubscribeState> = SubscriptionManager.state

    /** What CutoutScreen collects as the count its free-use dialog shows: the free cutouts left (CutoutUsage). */
    @JvmField
    val errorFlow: StateFlow<Int> = DataStores.localConfigStore(AppContextHolder.application).data
        .map { (CutoutUsage.FREE_CUTOUTS - (it[DataStores.CUTOUT_NUM_KEY] ?: 0)).coerceAtLeast(0) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    /** The size the cutout editor saves its mask at (CutoutMaskSave): the picture's (WidgetRenderUtils.sourceBitmap). */
    val targetWidth: Int get() = WidgetRenderUtils.sourceBitmap?.width ?: 0
    val targetHeight: Int get() = WidgetRenderUtils.sourceBitmap?.height ?: 0
    /** The cutout editor's picture load (CutoutImageLoad): running, and the size it fitted the picture to in the view. */
    var active = false
    var width = 0
    var height = 0
    var isLoadingResult = false
    var resultJob: Job? = null

    /** Downloads the cut-out picture into WidgetRenderUtils.cutoutBitmap and reports it to [host] on the main thread. */
    suspend fun loadResult(host: CutoutHost, context: Context, url: String) {
        isLoadingResult = true
        try {
            val bytes = DownloadClient.service.download(url).bytes()
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            withContext(Dispatchers.Main) {
                if (bitmap == null || cancelled) {
                    if (bitmap == null) host.showError(context.getString(R.string.cutout_exception))
                    return@withContext
                }
                WidgetRenderUtils.cutoutBitmap?.takeIf { !it.isRecycled }?.recycle()
                WidgetRenderUtils.cutoutBitmap = bitmap
                host.onResult(null)
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { host.showError(context.getString(R.string.cutout_exception)) }
        } finally {
            isLoadingResult = false
        }
    }
}

/** Where CutoutScreen takes the picture from (startCutoutProcessing reads them in this order). */
data class CutoutComponents(
    val preparedBitmap: Bitmap? = null,
    val remoteUrl: String? = null,
    val localPath: String? = null,
    val imagePath: String? = null,
)

/** The cutout server's result for the current picture. */
class CutoutResultState(var resultUrl: String? = null)

/** What the cutout job reports to: the finished cutout (WidgetRenderUtils.cutoutBitmap) or an error message. */
interface CutoutHost {
    fun onResult(value: Any?)
    fun showError(message: String)
}

/** The free cutouts an unpaid user has used: DataStores.CUTOUT_NUM_KEY ("cutoutNum") in the local config store. */
object CutoutUsage {
    /**
     * How many cutouts an unpaid user gets free (the free-use dialog offers one while any are left). The first commit
     * does not hold the number: chosen here.
     */
    const val FREE_CUTOUTS = 3

    @JvmStatic
    suspend fun record() {
        DataStores.localConfigStore(AppContextHolder.application).edit { prefs ->
            prefs[DataStores.CUTOUT_NUM_KEY] = (prefs[DataStores.CUTOUT_NUM_KEY] ?: 0) + 1
        }
    }
}
