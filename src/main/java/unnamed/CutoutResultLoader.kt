/*
 * Asks the cutout service to cut the image named by the token, stores the returned result URL on
 * the cutout view model and starts loading that result in the view model's scope on the IO
 * dispatcher. A non-zero error code, an empty result URL or a thrown exception each end with the
 * cutout error message through the host. Cancellation ends without a message.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.utils.network.bean.cutout.CutoutReq
import com.dalsaren.worldroid.utils.network.bean.cutout.resp.CutoutResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/** The cutout server call of the cutout_enter screen (moved out of the WidgetCoroutines grab-bag). */
object CutoutResultLoader {

    /** Requests a cutout for the image and starts loading the result;
     *  failures are reported through [viewModel]. */
    @JvmStatic
    suspend fun loadCutoutResult(
        activity: Context,
        token: String,
        cutoutViewModel: CutoutViewModel,
        viewModel: CutoutHost,
    ) {
        // The cancellation catch must come before the general one because CancellationException is
        // itself an Exception; in the other order a cancelled coroutine would show the error.
        try {
            val request = CutoutClient.service.detectForeground(CutoutReq(image_url = token))
            // A non-zero error code ends the call before the response data is read.
            if (request.error_code != 0) {
                viewModel.showError(activity.getString(R.string.cutout_exception))
                return
            }
            val resultUrl = (request.data as CutoutResp).result_url
            if (resultUrl.isNullOrEmpty()) {
                viewModel.showError(activity.getString(R.string.cutout_exception))
                return
            }

            // The URL and flag are set before any load is launched, so the view model holds the
            // newest result even when a load is already running.
            cutoutViewModel.result.resultUrl = resultUrl
            cutoutViewModel.hasResult = true
            // Usage is counted only outside the subscribed state, and on the main executor.
            if (cutoutViewModel.subscribeState.value != SubscribeState.InSubscribe) {
                ContextRunner.runIn(ContextFactory.create(MainThread.executor())) {
                    CutoutUsage.record()
                }
            }
            // isLoadingResult keeps a second load from starting; the launched job is kept in
            // resultJob.
            if (!cutoutViewModel.isLoadingResult) {
                cutoutViewModel.resultJob = cutoutViewModel.viewModelScope.launch(Dispatchers.IO) {
                    cutoutViewModel.loadResult(viewModel, activity, resultUrl)
                }
            }
        } catch (e: CancellationException) {
            // A cancelled request ends quietly.
        } catch (e: Exception) {
            // This also covers a response whose data is not a CutoutResp, since the cast throws
            // here.
            e.printStackTrace()
            viewModel.showError(activity.getString(R.string.cutout_exception))
        }
    }
}
