/*
 * Wraps a nullable list of message contents read from a JSON response.
 */
package com.dalsaren.worldroid.utils.network.bean.widget

import androidx.annotation.Keep
import com.dalsaren.worldroid.utils.network.bean.chum.MessageContentBean

@Keep
data class PollMessageResp(
    var contents: List<MessageContentBean>? = null,
)
