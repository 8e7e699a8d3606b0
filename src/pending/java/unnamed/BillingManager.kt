/*
 * Holds the subscription state and sends product queries and purchase launches through a shared
 * billing client. initState is the writable state, exposed read-only as scope. Each request method
 * builds a task to run now and a fallback, then either runs the task at once when the client is
 * ready or connects, or queues both in a ClientRequest.
 */
package unnamed

import android.app.Activity
import android.os.SystemClock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object BillingManager : CoroutineScope {
    
    val initState = MutableStateFlow(SubscriptionState.Init)
    
    val scope: StateFlow<SubscriptionState> = initState.asStateFlow()
    
    override val coroutineContext: CoroutineContext
        get() {
            val innerDispatcher = MainDispatcher.dispatcher
            val dispatcher = BackgroundDispatcher.shared
            val handler = CoroutineUtils.exceptionHandler()
            // The context is rebuilt on every read and contains only the background dispatcher and
            // the shared exception handler.
            return dispatcher + handler
        }
    
    @JvmStatic
    fun isSubscribing(): Boolean {
        return initState.value == SubscriptionState.InSubscribe
    }
    
    @JvmStatic
    fun queryProducts(skus: List<String>, callback: ProductQueryCallback?) {
        skus.toString()
        // startTime and themeId are captured once and passed to both the query task and its
        // fallback, so both measure from the same request start.
        val startTime = SystemClock.elapsedRealtime()
        val holder = Analytics.holder
        val theme = ThemeStore.themeInfo
        val themeId = theme?.id
        Analytics.log("a000_product_request", null, null, null, themeId, null, null, null, null, 494)
        
        val network = ProductQueryTask(skus, startTime, themeId, callback, 2)
        val local = NetworkResult(startTime, themeId, callback)
        val bc = BillingClientHolder.billingClient
        // ensureConnected is called only when the client reports it is not ready, and its result
        // decides between running now and queueing.
        if (if (bc.ready) bc.ready else bc.ensureConnected()) {
            network.invoke()
        } else {
            BillingClientHolder.billingClient.enqueue(ClientRequest(0, network, local))
        }
    }
    
    fun launchPurchase(activity: Activity, product: PageRef, callback: PurchaseCallback?) {
        product.toString()
        
        val network = SwitchedCallback(27, product, callback, activity)
        val local = MultiLambda(24, callback)
        
        val bc = BillingClientHolder.billingClient
        // The same ready-or-connect check as for product queries decides whether the purchase
        // starts now or waits in the client's queue.
        if (if (bc.ready) bc.ready else bc.ensureConnected()) {
            network.invoke()
        } else {
            BillingClientHolder.billingClient.enqueue(ClientRequest(0, network, local))
        }
    }
}
