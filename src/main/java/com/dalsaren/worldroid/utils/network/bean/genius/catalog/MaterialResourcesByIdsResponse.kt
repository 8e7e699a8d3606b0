/*
 * Holds resources returned for a lookup by ids; an absent list stays null.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep

@Keep
data class MaterialResourcesByIdsResponse(
    val resources: List<ResourceDto>? = null,
)
