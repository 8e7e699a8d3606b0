/*
 * Describes a paged records request for one user, sent as JSON.
 */
package com.dalsaren.worldroid.utils.network.bean.widget

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Callers must always pass userId and messageTypes, which may be null; size defaults to 30.
 */
@Keep
data class ChatRecordReq(
    val type: Int = 1,
    val cursor: Long? = null,
    val size:Int = 30,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("message_types")
    var messageTypes: Int?,
)
