/*
 * Wraps a list of Long ids as the only field of one object.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep

@Keep
data class IdsRequest(
    val ids: List<Long>,
)
