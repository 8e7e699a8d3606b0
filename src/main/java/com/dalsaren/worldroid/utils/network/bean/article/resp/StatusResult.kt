/*
 * Status block of a response: the JSON key status_code maps to code, kept as a string, beside
 * message.
 */
package com.dalsaren.worldroid.utils.network.bean.article.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatusResult(
        @SerializedName("status_code")
        val code: String,
        val message: String
)
