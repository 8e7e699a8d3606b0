/*
 * Login request whose type defaults to visitor, with a required account and an optional code.
 */
package com.dalsaren.worldroid.utils.network.bean.transaction

import androidx.annotation.Keep

@Keep
data class TransactionLoginRequest(
    val login_type: String = "visitor",
    val auth_account: String,
    val auth_code: String? = null
)
