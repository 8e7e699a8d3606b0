/*
 * Holds a nullable wallpaper theme DTO list, defaulting to null.
 */
package com.dalsaren.worldroid.utils.network.bean.genius.catalog

import androidx.annotation.Keep

@Keep
data class ThemesByIdsResponse(
    val content: List<WallpaperThemeDto>? = null
)
