/*
 * Ad settings: version bounds defaulting to 999, a retention flag defaulting to false, and styles.
 */
package com.dalsaren.worldroid.utils.network.bean.ads

import androidx.annotation.Keep

@Keep
data class AdConfig(
    val min_version: Int?=999,
    val max_version: Int?=999,
    val ab_retention: Boolean?=false, //留存
    val style: List<AdStyle>
)
