/*
 * Wraps a payload of any type D with a status block, so one shape can carry different payloads;
 * status_result maps to statusResult.
 */
package com.dalsaren.worldroid.utils.network.bean.article.resp

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommonResp<D>(
        @SerializedName("status_result")
        val statusResult: StatusResult,
        val data: D
)
