/*
 * Holds a nullable widget theme DTO list, null when not supplied.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep

@Keep
data class WidgetThemesByIdsResponse(
    val content: List<WidgetThemeDto>? = null
)
