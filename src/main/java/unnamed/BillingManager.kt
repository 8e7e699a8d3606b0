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
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object BillingManager : CoroutineScope, PurchasesUpdatedListener {
    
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
        val network = { queryProductDetails(skus, callback) }
        val local = { callback?.onProductDetails(notConnected, emptyList()) }
        val bc = BillingClientHolder.billingClient
        // ensureConnected is called only when the client reports it is not ready, and its result
        // decides between running now and queueing.
        if (if (bc.ready) bc.ready else bc.ensureConnected()) {
            network.invoke()
        } else {
            BillingClientHolder.billingClient.enqueue(ClientRequest(0, network, local))
        }
    }
    
    fun launchPurchase(activity: Activity, product: ProductDetails, callback: BillingCallback?) {
        product.toString()
        
        val network = { launchFlow(activity, product, callback) }
        val local = { callback?.onConnectionFailed(notConnected.responseCode, notConnected.debugMessage) }
        
        val bc = BillingClientHolder.billingClient
        // The same ready-or-connect check as for product queries decides whether the purchase
        // starts now or waits in the client's queue.
        if (if (bc.ready) bc.ready else bc.ensureConnected()) {
            network.invoke()
        } else {
            BillingClientHolder.billingClient.enqueue(ClientRequest(0, network, local))
        }
    }

    /** The home popup's names: subscribed now; the first product a query finds (null when none); a purchase told by two callbacks. */
    @JvmStatic
    fun isInSubscribe(): Boolean = isSubscribing()

    fun queryProducts(skus: List<String>, onProduct: (ProductDetails?) -> Unit) =
        queryProducts(skus, ProductQueryCallback { _, list -> onProduct(list.firstOrNull()) })

    fun purchase(activity: Activity, product: ProductDetails, onSuccess: () -> Unit, onError: (Exception?, String?) -> Unit) =
        launchPurchase(activity, product, object : BillingCallback {
            override fun onPurchaseSucceeded(orderId: String?) = onSuccess()
            override fun onPurchaseFailed(code: Int, message: String?) = onError(null, message)
            override fun onConnectionFailed(code: Int, message: String?) = onError(null, message)
            override fun onPrepayFailed(code: Int, message: String?) = onError(null, message)
            override fun onVerifyFailed(code: Int, message: String?) = onError(null, message)
        })

    /**
     * Java reads this object as BillingManager.instance; Kotlin reads BillingManager.instance.value
     * as the current state. INSTANCE is the same object for Kotlin callers that name it so.
     */
    @JvmField
    val instance: BillingManager = this

    val value: SubscriptionState get() = initState.value

    val INSTANCE: BillingManager get() = this

    /** The same state as the client's connection state (connectionStateHolder.flow). */
    @JvmStatic
    val connectionStateHolder: BillingStateHolder = BillingStateHolder(initState)

    /** The listener of the purchase flow that runs now; told how it ends. */
    @JvmStatic
    var listener: BillingCallback? = null

    /** What the client answers when it can't reach the store (as the library does). */
    private val notConnected: BillingResult = BillingResult.newBuilder()
        .setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED)
        .setDebugMessage("Billing service is not connected").build()

    /**
     * The app's one Play Billing client, built on first use with this object as the purchases
     * listener. Where no store is reachable (no Play Store, tests) it never connects, and every
     * check below answers that nothing is bought.
     */
    @JvmStatic
    val billingClient: BillingClient get() = client ?: defaultClient

    private val defaultClient: BillingClient by lazy {
        BillingClient.newBuilder(AppContextHolder.application)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
    }

    /** The client as the app's start builds it (with this object as its purchases listener), when it does. */
    @JvmStatic
    var client: BillingClient? = null

    /**
     * Connects the client at the app's start: once connected the user's subscriptions are read
     * (refreshPurchases) and onConnected runs; without a store the state becomes Failed (or
     * Disconnected when the store's service goes away), unpaid.
     */
    @JvmStatic
    fun connect(stateListener: BillingClientStateListener?, onConnected: Function0<Any?>?) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                stateListener?.onBillingSetupFinished(result)
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    refreshPurchases()
                    onConnected?.invoke()
                } else {
                    initState.value = SubscriptionState.Failed
                }
            }

            override fun onBillingServiceDisconnected() {
                stateListener?.onBillingServiceDisconnected()
                initState.value = SubscriptionState.Disconnected
            }
        })
    }

    /**
     * Asks the store for the user's subscriptions and sets the state: InSubscribe when an
     * acknowledged purchase is there (one not yet acknowledged is acknowledged first), NoSubscribe
     * when none is, UNKNOWN when the store can't be asked.
     */
    @JvmStatic
    fun refreshPurchases() {
        restorePurchases(null)
    }

    /**
     * Restores the user's subscriptions from the store: the listener gets the purchased ones, or
     * the response code when the store can't be asked. The state follows as in refreshPurchases.
     */
    @JvmStatic
    fun restorePurchases(restoreListener: OnRestorePurchasesListener?) {
        val query = {
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
            ) { result, purchases -> onPurchasesFound(result, purchases, restoreListener) }
        }
        val failed = { onPurchasesFound(notConnected, emptyList(), restoreListener) }
        val bc = BillingClientHolder.billingClient
        if (if (bc.ready) bc.ready else bc.ensureConnected()) {
            query.invoke()
        } else {
            BillingClientHolder.billingClient.enqueue(ClientRequest(0, query, failed))
        }
    }

    private fun onPurchasesFound(result: BillingResult, purchases: List<Purchase>, restoreListener: OnRestorePurchasesListener?) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            initState.value = SubscriptionState.UNKNOWN
            restoreListener?.onFailure(result.responseCode, result.debugMessage)
            return
        }
        val bought = purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        initState.value = if (bought.any { it.isAcknowledged }) SubscriptionState.InSubscribe else SubscriptionState.NoSubscribe
        bought.filter { !it.isAcknowledged }.forEach { acknowledge(it) }
        restoreListener?.onResultNormal(bought.flatMap { purchase ->
            purchase.products.map { SubscriptionInfo(it, purchase.orderId ?: "", it) }
        })
    }

    private fun acknowledge(purchase: Purchase) {
        billingClient.acknowledgePurchase(
            com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        ) { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                initState.value = SubscriptionState.InSubscribe
                listener?.onPurchaseSucceeded(purchase.orderId)
            } else {
                listener?.onVerifyFailed(result.responseCode, result.debugMessage)
            }
        }
    }

    /** Purchase flow results: a bought subscription is acknowledged, any other end is reported. */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        val code = result.responseCode
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach {
                if (it.isAcknowledged) {
                    initState.value = SubscriptionState.InSubscribe
                    listener?.onPurchaseSucceeded(it.orderId)
                } else {
                    acknowledge(it)
                }
            }
        } else {
            listener?.onPurchaseFailed(code, result.debugMessage)
        }
    }

    private fun queryProductDetails(skus: List<String>, callback: ProductQueryCallback?) {
        val params = QueryProductDetailsParams.newBuilder().setProductList(skus.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
        }).build()
        billingClient.queryProductDetailsAsync(params) { result, list -> callback?.onProductDetails(result, list) }
    }

    /** Starts the store's purchase sheet for the product's first offer; code 5 when it has none. */
    private fun launchFlow(activity: Activity, product: ProductDetails, callback: BillingCallback?) {
        val offerToken = product.subscriptionOfferDetails?.firstOrNull()?.offerToken
        if (offerToken.isNullOrEmpty()) {
            callback?.onPurchaseFailed(BillingClient.BillingResponseCode.DEVELOPER_ERROR, "no subscription offer")
            return
        }
        listener = callback
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).setOfferToken(offerToken).build()
        )).build()
        val result = billingClient.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            callback?.onPurchaseFailed(result.responseCode, result.debugMessage)
        }
    }

    /**
     * The purchase flow as a stream of its end: OnLaunchSuccess when the subscription is bought and
     * acknowledged, OnLaunchError with the store's result otherwise.
     */
    fun launchPurchase(activity: Activity, productId: String, productDetails: ProductDetails): Flow<LaunchEvent> = callbackFlow {
        launchPurchase(activity, productDetails, object : BillingCallback {
            override fun onPurchaseSucceeded(orderId: String?) {
                trySend(OnLaunchSuccess(productDetails.name, productId, orderId ?: "")); close()
            }
            override fun onPurchaseFailed(code: Int, message: String?) = fail(code, message)
            override fun onConnectionFailed(code: Int, message: String?) = fail(code, message)
            override fun onPrepayFailed(code: Int, message: String?) = fail(code, message)
            override fun onVerifyFailed(code: Int, message: String?) = fail(code, message)
            fun fail(code: Int, message: String?) {
                val result = BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message ?: "").build()
                trySend(OnLaunchError(result, message ?: "")); close()
            }
        })
        awaitClose()
    }
}
