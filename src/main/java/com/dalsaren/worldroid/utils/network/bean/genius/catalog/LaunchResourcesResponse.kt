/*
 * Holds an optional list of launch resources, which is null unless one is given.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep

@Keep
data class LaunchResourcesResponse(
    val resources: List<LaunchResourceDto>? = null,
)
