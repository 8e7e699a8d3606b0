/*
 * Wraps only the device details, unlike FetchArticleReq, which also names one article.
 */
package com.dalsaren.worldroid.utils.network.bean.article.req

import androidx.annotation.Keep
import com.dalsaren.worldroid.utils.network.bean.article.Device

@Keep
data class GetArticlesReq(
    val device: Device,
)
