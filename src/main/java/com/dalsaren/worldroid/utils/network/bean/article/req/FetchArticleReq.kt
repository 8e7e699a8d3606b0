/*
 * Bundles the shared device details with the id of one article to fetch.
 */
package com.dalsaren.worldroid.utils.network.bean.article.req

import androidx.annotation.Keep
import com.dalsaren.worldroid.utils.network.bean.article.Device

@Keep
data class FetchArticleReq(
    val device: Device,
    val article_id: Int,
)
