package unnamed

import android.app.Activity
import android.os.SystemClock
import kotlin.coroutines.CoroutineContext
import com.android.billingclient.api.ProductDetails

object BillingDataSource : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = ContextProvider.shared + BitmapLoader2.createJob()
    val connectionState = StateFlowFactory.create(LoadState2.Init)
    val connectionStateHolder = StateFlowWrapper(connectionState)

    @JvmStatic
    fun queryProducts(productList: List<*>, listener: BillingListener) {
        productList.toString()
        // The start time is taken before any connection attempt, so the measured time includes
        // connecting. elapsedRealtime ignores wall-clock changes.
        val startTime = SystemClock.elapsedRealtime()
        val sessionId =
            GapTelemetry.sessionTracker?.sessionId
        AnalyticsEventLogger.logEvent(
            "a000_product_request", sessionId = sessionId
        )
        val query = QueryProductDetailsTask(productList, startTime, sessionId, listener)
        val failure = ProductQueryErrorHandler(startTime, sessionId, listener)
        // Run at once when the client is already connected, else connect first
        if (billingClient.connected || billingClient.checkConnected()) {
            query.invoke()
            return
        }
        billingClient.startConnection(EventLogger(21, query, failure))
    }

    /**
     * This uses the same connect-then-run pattern as queryProducts, without timing or the request
     * event.
     */
    fun launchPurchaseFlow(activity: Activity, productList: ProductDetails, listener: PurchaseResultListener) {
        productList.toString()
        val flow = ActionDispatcher(productList, listener, activity, 23)
        val failed = ResultCallback(23, listener)
        if (billingClient.connected || billingClient.checkConnected()) {
            flow.invoke()
            return
        }
        billingClient.startConnection(EventLogger(21, flow, failed))
    }

    @JvmStatic
    fun isInSubscribe(): Boolean = connectionState.value == LoadState2.InSubscribe

}
