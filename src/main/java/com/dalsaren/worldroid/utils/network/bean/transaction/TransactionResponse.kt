/*
 * Generic envelope with an error code, an optional message and an optional payload of type T.
 */
package com.dalsaren.worldroid.utils.network.bean.transaction

import androidx.annotation.Keep

@Keep
data class TransactionResponse<T>(
    val error_code: Int,
    val error_message: String? = null,
    val data: T? = null
)
