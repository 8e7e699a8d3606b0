/*
 * Holds a single optional access token string, null by default.
 */
package com.dalsaren.worldroid.utils.network.bean.transaction

import androidx.annotation.Keep

@Keep
data class TransactionToken(
    val access_token: String? = null
)
