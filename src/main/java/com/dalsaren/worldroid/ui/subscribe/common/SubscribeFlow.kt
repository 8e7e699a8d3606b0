package com.dalsaren.worldroid.ui.subscribe.common

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.BillingManager
import unnamed.ProductQueryCallback

/**
 * Loads the paywall's products from the store and turns them into plans, in the order of
 * productIdList. Without an answer from the store every plan shows "***" for its prices and the
 * failed attempt is counted (after maxAttempts the paywall stops asking).
 */
suspend fun performSubscribe(subscribeType: SubscribeType, viewModel: SubscribeViewModel, productIdList: List<String>) {
    viewModel.isLoading.value = true
    val found: List<ProductDetails>? = suspendCancellableCoroutine { cont ->
        BillingManager.queryProducts(productIdList, ProductQueryCallback { result, list ->
            if (cont.isActive) cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else null)
        })
    }
    if (found == null) viewModel.attemptCount++
    viewModel.products = found
    viewModel.plans.value = productIdList.map { id ->
        SubscribeViewModel.createPlanInfo(id, found?.firstOrNull { it.productId == id })
    }
    if (viewModel.selectedIndex.intValue < 0 && viewModel.plans.value.isNotEmpty()) {
        viewModel.selectedIndex.intValue = 0
    }
    viewModel.isLoading.value = false
}
