/*
 * Holds a claim status with an optional offer code and redemption link, both null by default.
 */
package com.dalsaren.worldroid.utils.network.bean.transaction

import androidx.annotation.Keep

@Keep
data class OfferCodeClaimData(
    val status: Int,
    val offer_code: String? = null,
    val redemption_link: String? = null
)
