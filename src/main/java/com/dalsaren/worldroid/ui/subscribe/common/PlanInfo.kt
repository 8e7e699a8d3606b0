package com.dalsaren.worldroid.ui.subscribe.common

import com.android.billingclient.api.ProductDetails

/**
 * The texts of one plan on a paywall: the button/recommend title ("Free trial", "per week"), the
 * price line under it, the plan's name ("Weekly plan"), the renewal line with the prices, the
 * delayed tip, the badge ("Most popular"), and the store's product behind it. "***" stands where
 * the store gave no price.
 */
data class PlanInfo(
    val productId: String,
    val recommendTitle: String,
    val recommendSubTitle: String,
    val title: String,
    val planTitle: String?,
    val tip: String? = null,
    val badge: String? = null,
    val details: ProductDetails? = null,
    val isRecommended: Boolean = false,
)

/** The paywall variant a user gets (stored by name in the DataStore; unknown names read as Default). */
enum class SubscribeType { Default, Special, Discount, Trial }
