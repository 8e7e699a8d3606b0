/*
 * Declares a class with no fields or members.
 */
package com.dalsaren.worldroid.utils.network.bean.transaction

import androidx.annotation.Keep

@Keep
class EmptyTransactionRequest
