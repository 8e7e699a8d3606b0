package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.dalsaren.worldroid.billing.BillingState

// The subscription state stands under several names in the code; all are BillingState.
typealias SubscriptionState = BillingState
typealias SubscribeState = BillingState
typealias LoadState2 = BillingState

/** The app start sets up and connects the billing client through this name (AppInitializer). */
typealias PurchaseManager = BillingManager

/** How one purchase flow ends (PurchaseListener is the paywall's). */
interface BillingCallback {
    fun onPurchaseSucceeded(orderId: String?)
    fun onPurchaseFailed(code: Int, message: String?)
    fun onConnectionFailed(code: Int, message: String?)
    fun onPrepayFailed(code: Int, message: String?)
    fun onVerifyFailed(code: Int, message: String?)
}

/** Gets the store's answer to a product query. */
fun interface ProductQueryCallback {
    fun onProductDetails(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

/** Gets the restored subscriptions, or the store's response code when it can't be asked. */
interface OnRestorePurchasesListener {
    fun onResultNormal(list: List<SubscriptionInfo>?)
    fun onFailure(responseCode: Int, responseMessage: String?)
}

/** One restored subscription. */
data class SubscriptionInfo(val name: String, val orderId: String, val productId: String)

/** The end of a purchase flow, as BillingManager.launchPurchase streams it. */
sealed class LaunchEvent
data class OnLaunchSuccess(val name: String, val productId: String, val orderId: String) : LaunchEvent()
data class OnLaunchError(val result: BillingResult, val message: String) : LaunchEvent()

fun BillingResult.isUserCanceled(): Boolean = responseCode == BillingClient.BillingResponseCode.USER_CANCELED

/** The billing client BillingManager's requests go through. */
object BillingClientHolder {
    @JvmStatic
    val billingClient: BillingClient get() = BillingManager.billingClient
}

val BillingClient.ready: Boolean get() = isReady

/** True when the client is connected; a client that is not gets its request queued instead. */
fun BillingClient.ensureConnected(): Boolean = connectionState == BillingClient.ConnectionState.CONNECTED

/** Connects the client and then runs the request's task, or its fallback when the store can't be reached. */
fun BillingClient.enqueue(request: ClientRequest) = startConnection(request)

/** A request waiting for the client's connection: task once connected, fallback otherwise (kind 0 runs each once). */
class ClientRequest(val kind: Int, val task: () -> Any?, val fallback: () -> Any?) : BillingClientStateListener {
    private var done = false

    override fun onBillingSetupFinished(result: BillingResult) {
        if (done) return
        done = true
        if (result.responseCode == BillingClient.BillingResponseCode.OK) task() else fallback()
    }

    override fun onBillingServiceDisconnected() {
        if (done) return
        done = true
        fallback()
    }
}
