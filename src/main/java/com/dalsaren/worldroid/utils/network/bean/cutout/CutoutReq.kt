/*
 * Request body for a cutout call, with synchronous mode (0) as the default.
 */
package com.dalsaren.worldroid.utils.network.bean.cutout

import androidx.annotation.Keep

@Keep
data class CutoutReq(
    /**
     * 0: 同步请求（默认)
     * 1: 异步请求
     */
    val async: Int = 0,
    val image_url: String
)
