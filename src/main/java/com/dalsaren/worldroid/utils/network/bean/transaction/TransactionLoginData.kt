/*
 * Wraps an optional TransactionToken, which is null when none is given.
 */
package com.dalsaren.worldroid.utils.network.bean.transaction

import androidx.annotation.Keep

@Keep
data class TransactionLoginData(
    val token: TransactionToken? = null
)
